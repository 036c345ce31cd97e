package app.messaging.proto;

public enum SdkPlatform implements i7.c_2 {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);
    
    public final int value;

    SdkPlatform(int value) {
        this.value = value;
    }

    /**
     * a() returns the explicit value, so reordering constants never changes what is encoded.
     */
    @Override // i7.c_2
    public final int a() {
        return this.value;
    }
}
