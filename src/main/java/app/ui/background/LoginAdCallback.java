/*
 * Reacts to full-screen ad events for the login screen and several fragments, chosen by kind.
 * Kinds 0 to 3 own a rewarded ad on LoginActivity, ChatsFragment, LikesFragment and
 * SuperLikesFragment, and any other kind owns the SwipeCardsFragment interstitial. Dismissal and
 * failure to show both drop the used ad and load a new one through the owner. Only kind 0 reacts
 * to the ad being shown, by starting AuthTask.
 */
package app.ui.background;

import app.fragments.ChatsFragment;
import app.fragments.LikesFragment;
import app.fragments.SuperLikesFragment;
import app.fragments.SwipeCardsFragment;
import com.google.android.gms.ads.FullScreenContentCallback;
import selveno.waifinder.activities.LoginActivity;

public final class LoginAdCallback extends FullScreenContentCallback {
    /**
     * The runtime type must match kind, or the cast in each callback throws ClassCastException.
     */
    public final Object owner;
    /**
     * This numbering differs from RewardedLoadCallback, where 0 is ChatActivity and ChatsFragment
     * is 2, so a kind value cannot be passed between the two classes.
     */
    public final int kind;

    public LoginAdCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) this.owner;
                loginActivity.rewardedAd = null;
                // LoginActivity reloads through loadAnonymousAd, the three fragments through
                // loadAd, and the swipe screen through loadInterstitialAd.
                loginActivity.loadAnonymousAd();
                return;
            case 1:
                ChatsFragment chatsFragment = (ChatsFragment) this.owner;
                chatsFragment.rewardedAd = null;
                chatsFragment.loadAd();
                return;
            case 2:
                LikesFragment likesFragment = (LikesFragment) this.owner;
                likesFragment.rewardedAd = null;
                likesFragment.loadAd();
                return;
            case 3:
                SuperLikesFragment superLikesFragment = (SuperLikesFragment) this.owner;
                superLikesFragment.rewardedAd = null;
                superLikesFragment.loadAd();
                return;
            default:
                SwipeCardsFragment swipeCardsFragment = (SwipeCardsFragment) this.owner;
                swipeCardsFragment.interstitialAd = null;
                swipeCardsFragment.loadInterstitialAd();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                // Authentication starts as soon as the ad appears, without waiting for dismissal,
                // using the same AuthTask kinds 1 and 0 as the login click path when no dialog is
                // needed.
                new AuthTask((LoginActivity) this.owner, 1, 0).execute(new Void[0]);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        // Kept the same as the dismissal handler, so a failed ad is cleared and replaced the same
        // way.
        switch (this.kind) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) this.owner;
                loginActivity.rewardedAd = null;
                loginActivity.loadAnonymousAd();
                return;
            case 1:
                ChatsFragment chatsFragment = (ChatsFragment) this.owner;
                chatsFragment.rewardedAd = null;
                chatsFragment.loadAd();
                return;
            case 2:
                LikesFragment likesFragment = (LikesFragment) this.owner;
                likesFragment.rewardedAd = null;
                likesFragment.loadAd();
                return;
            case 3:
                SuperLikesFragment superLikesFragment = (SuperLikesFragment) this.owner;
                superLikesFragment.rewardedAd = null;
                superLikesFragment.loadAd();
                return;
            default:
                SwipeCardsFragment swipeCardsFragment = (SwipeCardsFragment) this.owner;
                swipeCardsFragment.interstitialAd = null;
                swipeCardsFragment.loadInterstitialAd();
                return;
        }
    }
}
