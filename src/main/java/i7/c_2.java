package i7;

/**
 * A protocol-buffer enum: a() is the number the constant is encoded as.
 */
public interface c_2 {
    int a();
}
