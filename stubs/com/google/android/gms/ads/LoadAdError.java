package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad load error.
 */
public final class LoadAdError {
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}
