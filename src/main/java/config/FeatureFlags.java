package config;

/**
 * Switches the backend sets at start-up (GET /config): whether chats are open, the text shown
 * while they are not, and whether the matches screen shows its third tab.
 */
public final class FeatureFlags {
    /**
     * Volatile so that a write from the start-up job's thread is seen by readers on other threads.
     */
    public static volatile boolean chatsEnabled = true;
    public static volatile String chatsUnavailableInfo = "";
    public static volatile boolean thirdTabEnabled = true;

    private FeatureFlags() {
    }
}
