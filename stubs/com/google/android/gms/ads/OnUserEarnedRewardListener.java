package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's reward listener: told when the user earned a rewarded ad's reward.
 */
public interface OnUserEarnedRewardListener {
    /**
     * The SDK passes a RewardItem here, not an int.
     */
    void onUserEarnedReward(int amount);
}
