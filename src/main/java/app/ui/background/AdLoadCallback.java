package app.ui.background;

import app.fragments.SwipeCardsFragment;
import interstitial.InterstitialAd;

import k3.n_2;
import v3.b_2;
import selveno.waifinder.activities.ChatActivity;

public final class AdLoadCallback extends b_2 {
    public final Object owner;
    public final int kind;

    public AdLoadCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onAdFailedToLoad(n_2 loadAdError) {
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
