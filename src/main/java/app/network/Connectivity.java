package app.network;

/**
 * The app's "online" flag, set by app.network.NetworkCallback.
 */
public final class Connectivity {
    /**
     * volatile makes a write from the callback's thread visible to readers on other threads. It
     * starts false, so the app treats itself as offline until the first callback.
     */
    public static volatile boolean online;

    private Connectivity() {
    }
}
