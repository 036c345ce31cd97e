/*
 * Reacts to a chat screen's full-screen ad being shown, dismissed or failing to show. Kind 0
 * treats the ad as the rewarded ad and closes the chat once it appears; any other kind treats it
 * as the interstitial. Either way the used or failed ad is dropped and a new one is loaded,
 * because an ad object from this library is shown only once.
 */
package app.ui.background;

import com.google.android.gms.ads.FullScreenContentCallback;
import selveno.waifinder.activities.ChatActivity;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final ChatActivity activity;
    public final int kind;

    public FullScreenAdCallback(ChatActivity chatActivity, int kind) {
        this.kind = kind;
        this.activity = chatActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                // Dismissal and failure run the same steps, so the next request always starts from
                // a fresh load.
                ChatActivity chatActivity = this.activity;
                chatActivity.rewardedAd = null;
                chatActivity.loadRewardedAd();
                return;
            default:
                ChatActivity interstitialActivity = this.activity;
                interstitialActivity.interstitialAd = null;
                interstitialActivity.loadInterstitialAd();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            // With any other kind the interstitial leaves the chat open.
            default:
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        switch (this.kind) {
            case 0:
                ChatActivity chatActivity = this.activity;
                chatActivity.rewardedAd = null;
                chatActivity.loadRewardedAd();
                return;
            default:
                ChatActivity interstitialActivity = this.activity;
                interstitialActivity.interstitialAd = null;
                interstitialActivity.loadInterstitialAd();
                return;
        }
    }
}
