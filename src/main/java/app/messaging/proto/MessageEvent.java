package app.messaging.proto;

public enum MessageEvent implements i7.c_2 {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    
    public final int value;

    MessageEvent(int value) {
        this.value = value;
    }

    /**
     * a() returns the explicit value, so reordering the constants keeps the encoded numbers
     * stable.
     */
    @Override // i7.c_2
    public final int a() {
        return this.value;
    }
}
