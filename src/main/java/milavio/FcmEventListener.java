package milavio;

import analyticsrules.ReservedNames;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Implementation of the {@link AnalyticsEventListener} interface that logs events under the
 * "fcm" origin.
 */
public final class FcmEventListener implements AnalyticsEventListener {

  public static volatile FcmEventListener instance;
  public final AppMeasurementSdk analytics;

  /** Constructs a new {@link FcmEventListener} instance. */
  public FcmEventListener(AppMeasurementSdk analytics) {
    // Called on the sdk before it is stored in the final field.
    Preconditions.checkNotNull(analytics);
    this.analytics = analytics;
    // The map is created but never kept.
    new ConcurrentHashMap<>();
  }

  @Override
  public void onEvent(String events, Bundle bundle) {
    // Checked before anything else, so when "fcm" is a reserved origin no event is logged at all,
    // whatever its name or params.
    if (ReservedNames.reservedOrigins.contains("fcm")) {
      return; // Events from a reserved origin are not logged.
    }
    if (ReservedNames.reservedEvents.contains(events)) {
      return; // Reserved event names are not logged.
    }
    boolean hasUnsupportedParam = false;
    // A single reserved param key in the bundle drops the whole event; the bundle must be non-null
    // here, since containsKey is called on it directly.
    for (Object param : ReservedNames.reservedParams) {
      if (bundle.containsKey((String) param)) {
        hasUnsupportedParam = true;
        break;
      }
    }
    if (hasUnsupportedParam) {
      return;
    }

    String eventName = events;
    Bundle eventParams = bundle;

    // Campaign events are skipped when they carry reserved params; otherwise they get tagged.
    if ("_cmp".equals(eventName)) {
      if (ReservedNames.reservedOrigins.contains("fcm")) {
        return;
      }
      for (Object excludedParam : ReservedNames.reservedParams) {
        if (eventParams.containsKey((String) excludedParam)) {
          return;
        }
      }
      // Reached only for "_cmp" events that passed the checks above; the bundle passed in is
      // modified in place before it is logged.
      eventParams.putString("_cis", "fcm_integration");
    }
    // Every logged event goes out under the "fcm" origin, whatever listener called this method.
    analytics.client.zzy("fcm", eventName, eventParams);
  }
}
