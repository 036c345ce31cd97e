/*
 * Stores the result of a rewarded ad load in the rewardedAd field of the screen that asked for it.
 * Kind selects the owner type: 0 ChatActivity, 1 LoginActivity, 2 ChatsFragment, 3 LikesFragment,
 * anything else SuperLikesFragment. A successful load passes the ad to setAd, and a failed one
 * writes null, so a later null check knows no ad is ready.
 */
package app.ui.background;

import app.fragments.ChatsFragment;
import app.fragments.LikesFragment;
import app.fragments.SuperLikesFragment;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import selveno.waifinder.activities.ChatActivity;
import selveno.waifinder.activities.LoginActivity;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    /**
     * This numbering differs from LoginAdCallback, where LoginActivity is 0 and ChatsFragment is
     * 1.
     */
    public final int kind;
    public final Object owner;

    public RewardedLoadCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Casts the owner according to kind, so an owner of the wrong type throws ClassCastException.
     */
    public final void setAd(RewardedAd ad) {
        switch (this.kind) {
            case 0:
                ((ChatActivity) this.owner).rewardedAd = ad;
                return;
            case 1:
                ((LoginActivity) this.owner).rewardedAd = ad;
                return;
            case 2:
                ((ChatsFragment) this.owner).rewardedAd = ad;
                return;
            case 3:
                ((LikesFragment) this.owner).rewardedAd = ad;
                return;
            default:
                ((SuperLikesFragment) this.owner).rewardedAd = ad;
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Writing null rather than keeping the old value lets null checks such as
        // DialogActionListener's skip showing.
        switch (this.kind) {
            case 0:
                ((ChatActivity) this.owner).rewardedAd = null;
                return;
            case 1:
                ((LoginActivity) this.owner).rewardedAd = null;
                return;
            case 2:
                ((ChatsFragment) this.owner).rewardedAd = null;
                return;
            case 3:
                ((LikesFragment) this.owner).rewardedAd = null;
                return;
            default:
                ((SuperLikesFragment) this.owner).rewardedAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // Every branch makes the same call, so setAd alone picks the owner; obj must be a
        // RewardedAd, or the cast throws.
        switch (this.kind) {
            case 0:
                setAd((RewardedAd) obj);
                return;
            case 1:
                setAd((RewardedAd) obj);
                return;
            case 2:
                setAd((RewardedAd) obj);
                return;
            case 3:
                setAd((RewardedAd) obj);
                return;
            default:
                setAd((RewardedAd) obj);
                return;
        }
    }
}
