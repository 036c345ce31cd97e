package app.rewards;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import android.util.Log;

/**
 * The reward listener of the chat's rewarded ad (kind 20); the reward gives nothing more, so it is
 * only logged.
 */
public final class RewardListener implements OnUserEarnedRewardListener {
    public final int kind;

    public RewardListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(int amount) {
        // Nothing is granted; the amount only appears in the log.
        Log.d("WAIFINDER-LOG", "Reward earned: " + amount);
    }
}
