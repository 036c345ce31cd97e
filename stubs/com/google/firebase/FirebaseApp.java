package com.google.firebase;

/**
 * Stand-in for the Firebase app, which cannot be had here: a named app that is live
 * until deleted.
 */
public final class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static FirebaseApp defaultInstance;

    public final String appName;
    public volatile boolean deleted;

    public FirebaseApp(String appName) {
        this.appName = appName;
    }

    public static synchronized FirebaseApp getInstance() {
        // Creates it; Firebase throws if never initialized.
        if (defaultInstance == null) {
            defaultInstance = new FirebaseApp(DEFAULT_APP_NAME);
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
