package c4;

import android.app.Activity;
import android.content.Context;

import ads.AdRequest;
import ads.OnUserEarnedRewardListener;

import k3.m_2;

/**
 * Stand-in for the AdMob SDK's rewarded ad (ads are not served here): every load succeeds at once,
 * and showing reports the ad shown, the reward earned and the ad dismissed, in that order.
 */
public final class c_2 {
    public final String adUnitId;
    public m_2 fullScreenContentCallback;

    public c_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, d_2 callback) {
        callback.onAdLoaded(new c_2(adUnitId));
    }

    public void setFullScreenContentCallback(m_2 callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        m_2 callback = fullScreenContentCallback;
        if (callback != null) {
            callback.b();
        }
        listener.onUserEarnedReward(1);
        if (callback != null) {
            callback.a();
        }
    }
}
