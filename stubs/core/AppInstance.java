package core;

/**
 * Stand-in for the Firebase app (FirebaseApp), which cannot be had here: a named app that is live
 * until deleted.
 */
public final class AppInstance {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static AppInstance defaultInstance;

    public final String appName;
    public volatile boolean deleted;

    public AppInstance(String appName) {
        this.appName = appName;
    }

    public static synchronized AppInstance getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new AppInstance(DEFAULT_APP_NAME);
        }
        return defaultInstance;
    }

    /** Throws when the app was deleted. */
    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
