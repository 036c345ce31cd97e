/*
 * Message kinds whose encoded numbers come from each constant's explicit value, not its ordinal.
 */
package app.messaging.proto;

public enum MessageType implements ProtoEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);
    
    public final int value;

    MessageType(int value) {
        this.value = value;
    }

    @Override // ProtoEnum
    public final int getNumber() {
        return this.value;
    }
}
