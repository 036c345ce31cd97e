package app.messaging.proto;

/**
 * A protocol-buffer enum: getNumber() is the number the constant is encoded as.
 */
public interface ProtoEnum {
    /**
     * Encoded data stores this number, so a constant's number must never change once data exists.
     */
    int getNumber();
}
