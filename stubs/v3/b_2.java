package v3;

import k3.n_2;

/**
 * Stand-in for the AdMob SDK's interstitial ad load callback.
 */
public abstract class b_2 {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(n_2 error) {
    }
}
