package app.ui.background;

import k3.m_2;
import selveno.waifinder.activities.ChatActivity;

public final class FullScreenAdCallback extends m_2 {
    public final ChatActivity activity;
    public final int kind;

    public FullScreenAdCallback(ChatActivity chatActivity, int i) {
        this.kind = i;
        this.activity = chatActivity;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                ChatActivity chatActivity = this.activity;
                chatActivity.bonifiedAd = null;
                chatActivity.loadBonifiedAd();
                return;
            default:
                ChatActivity interstitialActivity = this.activity;
                interstitialActivity.interstitialAd = null;
                interstitialActivity.loadInterstitialAd();
                return;
        }
    }

    @Override
    public final void b() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                return;
        }
    }

    @Override
    public final void c() {
        switch (this.kind) {
            case 0:
                ChatActivity chatActivity = this.activity;
                chatActivity.bonifiedAd = null;
                chatActivity.loadBonifiedAd();
                return;
            default:
                ChatActivity interstitialActivity = this.activity;
                interstitialActivity.interstitialAd = null;
                interstitialActivity.loadInterstitialAd();
                return;
        }
    }
}
