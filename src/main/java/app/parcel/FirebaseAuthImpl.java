/*
 * A concrete FirebaseAuth with no behavior of its own: the constructor passes the app, both
 * dependency providers and the four executors to the superclass, in the same order.
 */
package app.parcel;

import com.google.firebase.FirebaseApp;

import com.google.firebase.auth.FirebaseAuth;

import inject.DependencyProvider;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class FirebaseAuthImpl extends FirebaseAuth {
    public FirebaseAuthImpl(FirebaseApp app, DependencyProvider primaryProvider, DependencyProvider secondaryProvider, Executor backgroundExecutor, Executor blockingExecutor, ScheduledExecutorService scheduledExecutor, Executor uiExecutor) {
        super(app, primaryProvider, secondaryProvider, backgroundExecutor, blockingExecutor, scheduledExecutor, uiExecutor);
    }
}
