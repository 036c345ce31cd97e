package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.AdRequest;

import k3.m_2;

import v3.b_2;

/**
 * Stand-in for the AdMob SDK's interstitial ad (ads are not served here): every load succeeds at
 * once, and showing reports the ad shown, then dismissed.
 */
public final class InterstitialAd {
    public final String adUnitId;
    public m_2 fullScreenContentCallback;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, b_2 callback) {
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    public void setFullScreenContentCallback(m_2 callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        m_2 callback = fullScreenContentCallback;
        if (callback != null) {
            callback.b();
            callback.a();
        }
    }
}
