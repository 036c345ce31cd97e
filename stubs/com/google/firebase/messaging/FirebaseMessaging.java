package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

import instanceid.InstanceIdProvider;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Messaging (no push service here): it makes this device's push token once
 * and keeps it in its token store.
 */
public final class FirebaseMessaging {
    /** The token store, one for the process. */
    public static final TokenStore store = new TokenStore();
    private static FirebaseMessaging instance;

    public final FirebaseApp app;
    /** The instance id, absent in this stand-in: the token is fetched on the executor instead. */
    public final InstanceIdProvider instanceId = null;
    /** The executor that fetches the token. */
    public final Executor executor = Executors.newSingleThreadExecutor();

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    /** The device's push token, made on first use. */
    public String blockingGetToken() {
        synchronized (store) {
            if (store.token == null) {
                // A random UUID, not a token from the push service.
                store.token = UUID.randomUUID().toString();
            }
            return store.token;
        }
    }

    /** Where the push token is kept. */
    public static final class TokenStore {
        public String token;
    }
}
