package app.messaging.proto;

public enum MessageEvent implements ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    
    public final int value;

    MessageEvent(int value) {
        this.value = value;
    }

    /**
     * getNumber() returns the explicit value, so reordering the constants keeps the encoded numbers
     * stable.
     */
    @Override // ProtoEnum
    public final int getNumber() {
        return this.value;
    }
}
