package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

import inject.DependencyProvider;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for Firebase Auth's client (a sign-in service, not rebuilt here): it keeps the app,
 * providers and executors it is made with.
 */
public class FirebaseAuth {
    public final FirebaseApp app;
    public final DependencyProvider primaryProvider;
    public final DependencyProvider secondaryProvider;
    public final Executor backgroundExecutor;
    public final Executor blockingExecutor;
    public final ScheduledExecutorService scheduledExecutor;
    public final Executor uiExecutor;

    /**
     * Only stores its arguments, unlike Firebase Auth, whose constructor also restores the
     * persisted signed-in user; this one does no setup.
     */
    public FirebaseAuth(FirebaseApp app, DependencyProvider primaryProvider, DependencyProvider secondaryProvider, Executor backgroundExecutor, Executor blockingExecutor, ScheduledExecutorService scheduledExecutor, Executor uiExecutor) {
        this.app = app;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.backgroundExecutor = backgroundExecutor;
        this.blockingExecutor = blockingExecutor;
        this.scheduledExecutor = scheduledExecutor;
        this.uiExecutor = uiExecutor;
    }
}
