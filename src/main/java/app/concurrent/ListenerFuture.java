/*
 * A Future that also accepts callbacks, each run on a given Executor.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenerFuture extends Future {
    void addListener(Runnable runnable, Executor executor);
}
