package app.messaging.proto;

public enum SdkPlatform implements ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);
    
    public final int value;

    SdkPlatform(int value) {
        this.value = value;
    }

    /**
     * getNumber() returns the explicit value, so reordering constants never changes what is encoded.
     */
    @Override // ProtoEnum
    public final int getNumber() {
        return this.value;
    }
}
