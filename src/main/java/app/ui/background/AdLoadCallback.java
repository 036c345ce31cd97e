/*
 * Hands the result of an interstitial ad load back to the screen that asked for it by writing that
 * screen's public interstitialAd field. The kind set at construction picks the owner type: 0 means
 * a ChatActivity and any other value means a SwipeCardsFragment.
 */
package app.ui.background;

import app.fragments.SwipeCardsFragment;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import selveno.waifinder.activities.ChatActivity;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * The runtime type must match kind, or the cast in each callback throws ClassCastException.
     */
    public final Object owner;
    public final int kind;

    public AdLoadCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load leaves the owner's field null, so a later null check skips showing.
        switch (this.kind) {
            case 0:
                ((ChatActivity) this.owner).interstitialAd = null;
                return;
            default:
                ((SwipeCardsFragment) this.owner).interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // Both outer branches cast the same way and then switch on the same kind, so kind 0 always
        // ends in ChatActivity and any other kind ends in SwipeCardsFragment.
        switch (this.kind) {
            case 0:
                InterstitialAd interstitialAd = (InterstitialAd) obj;
                switch (this.kind) {
                    case 0:
                        ((ChatActivity) this.owner).interstitialAd = interstitialAd;
                        return;
                    default:
                        ((SwipeCardsFragment) this.owner).interstitialAd = interstitialAd;
                        return;
                }
            default:
                InterstitialAd loadedAd = (InterstitialAd) obj;
                switch (this.kind) {
                    case 0:
                        ((ChatActivity) this.owner).interstitialAd = loadedAd;
                        return;
                    default:
                        ((SwipeCardsFragment) this.owner).interstitialAd = loadedAd;
                        return;
                }
        }
    }
}
