package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's full-screen content callback.
 */
public abstract class FullScreenContentCallback {
    /**
     * No AdError argument here, unlike the SDK's callback.
     */
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent() {
    }
}
