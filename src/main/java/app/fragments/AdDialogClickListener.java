/*
 * Handles the yes button of a fragment's chat-limit dialog. If that fragment already holds a
 * loaded rewarded ad, it shows the ad with a full-screen callback and a reward listener bound to
 * the chosen character. Otherwise it opens the chat straight away. Each fragment kind gets its own
 * pair of codes for the callback and the listener, so one class serves all three lists.
 */
package app.fragments;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.rewards.RewardEarnedListener;
import app.ui.background.LoginAdCallback;
import model.Character;

/**
 * The mode picks the fragment type: 0 is ChatsFragment, 1 is LikesFragment, and any other
 * value is SuperLikesFragment. A mismatch throws ClassCastException in onClick.
 */
public final class AdDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Fragment fragment;
    public final Character character;

    public AdDialogClickListener(Fragment fragment, Character character, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.character = character;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        Character character = this.character;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                ChatsFragment chatsFragment = (ChatsFragment) fragment;
                if (chatsFragment.rewardedAd != null) {
                    // The callback is set before show() so the ad's full-screen events reach it.
                    // LoginAdCallback gets 1 here, 2 for likes and 3 for super likes. The reward
                    // listener gets 5, 6 and 7 in the same order.
                    chatsFragment.rewardedAd.setFullScreenContentCallback(new LoginAdCallback(chatsFragment, 1));
                    chatsFragment.rewardedAd.show(chatsFragment.requireActivity(), new RewardEarnedListener(5, chatsFragment, character));
                    return;
                }
                // With no loaded ad the chat still opens, so a failed ad load does not block the
                // user.
                chatsFragment.openChat(character);
                return;
            case 1:
                LikesFragment likesFragment = (LikesFragment) fragment;
                if (likesFragment.rewardedAd != null) {
                    likesFragment.rewardedAd.setFullScreenContentCallback(new LoginAdCallback(likesFragment, 2));
                    likesFragment.rewardedAd.show(likesFragment.requireActivity(), new RewardEarnedListener(6, likesFragment, character));
                    return;
                }
                likesFragment.openChat(character);
                return;
            default:
                SuperLikesFragment superLikesFragment = (SuperLikesFragment) fragment;
                if (superLikesFragment.rewardedAd != null) {
                    superLikesFragment.rewardedAd.setFullScreenContentCallback(new LoginAdCallback(superLikesFragment, 3));
                    superLikesFragment.rewardedAd.show(superLikesFragment.requireActivity(), new RewardEarnedListener(7, superLikesFragment, character));
                    return;
                }
                superLikesFragment.openChat(character);
                return;
        }
    }
}
