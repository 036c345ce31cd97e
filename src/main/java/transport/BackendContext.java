package transport;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * What every backend is made with: the application context and the two clocks.
 */
public final class BackendContext {
    public final Context applicationContext;
    public final Clock wallClock;
    public final Clock monotonicClock;

    /**
     * Every backend gets these three values as given. None is checked here, so a null is passed on
     * unchanged.
     */
    public BackendContext(Context applicationContext, Clock wallClock, Clock monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
