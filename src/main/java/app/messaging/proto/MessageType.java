package app.messaging.proto;

public enum MessageType implements i7.c_2 {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);
    
    public final int value;

    MessageType(int value) {
        this.value = value;
    }

    /**
     * The encoded number comes from value, not ordinal, so declaration order may change.
     */
    @Override // i7.c_2
    public final int a() {
        return this.value;
    }
}
