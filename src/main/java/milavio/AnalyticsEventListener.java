package milavio;

import android.os.Bundle;

/**
 * Receives analytics events by name with their params.
 */
public interface AnalyticsEventListener {
    /**
     * One call per event: the name picks the event and params carry its values.
     */
    void onEvent(String name, Bundle params);
}
