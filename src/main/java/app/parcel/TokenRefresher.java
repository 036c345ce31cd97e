/*
 * Sets up token refresh for one FirebaseApp: the constructor starts a dedicated HandlerThread,
 * binds a handler to that thread's looper and creates the RefreshTask with this refresher and the
 * app's name. nextRefreshMillis and retryDelayMillis are volatile, so a write on one thread is
 * seen by reads on the others.
 */
package app.parcel;

import android.os.HandlerThread;

import com.google.firebase.FirebaseApp;

import com.google.android.gms.internal.firebase_auth_api.zzc;

import logging.TaggedLogger;

import refresh.RefreshTask;

public final class TokenRefresher {

    public static final TaggedLogger LOGGER = new TaggedLogger("TokenRefresher", "FirebaseAuth:");
    public final RefreshTask refreshTask;
    public final zzc handler;
    public volatile long nextRefreshMillis;
    public volatile long retryDelayMillis;

    public TokenRefresher(FirebaseApp app) {
        Object[] args = new Object[0];
        TaggedLogger logger = LOGGER;
        logger.info("Initializing TokenRefresher", args);
        // The 10 is passed to HandlerThread as the thread's Android priority.
        HandlerThread handlerThread = new HandlerThread("TokenRefresher", 10);
        handlerThread.start();
        this.handler = new zzc(handlerThread.getLooper());
        // The app is checked as active before its name is read.
        app.ensureActive();
        this.refreshTask = new RefreshTask(this, app.appName);
    }
}
