package com.google.android.gms.measurement.api;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Firebase Analytics measurement SDK, which cannot be had here: its client keeps
 * each logged event in memory instead of sending it to the analytics service.
 */
public final class AppMeasurementSdk {
    public final Client client = new Client();

    /** The measurement client: logs events under an origin. */
    public static final class Client {
        public final List<Object[]> logged = new ArrayList<>();

        public synchronized void zzy(String origin, String name, Bundle params) {
            logged.add(new Object[]{origin, name, new Bundle(params)});
        }
    }
}
