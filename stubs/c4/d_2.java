package c4;

import k3.n_2;

/**
 * Stand-in for the AdMob SDK's rewarded ad load callback.
 */
public abstract class d_2 {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(n_2 error) {
    }
}
