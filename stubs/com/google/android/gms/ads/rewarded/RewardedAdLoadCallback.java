package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the AdMob SDK's rewarded ad load callback.
 */
public abstract class RewardedAdLoadCallback {
    /**
     * Takes Object; the SDK passes a RewardedAd.
     */
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
