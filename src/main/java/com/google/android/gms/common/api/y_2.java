package com.google.android.gms.common.api;

/**
 * The app's "online" flag, set by app.network.NetworkCallback.
 */
public final class y_2 {
    public static volatile boolean B;

    private y_2() {
    }
}
