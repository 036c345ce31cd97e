/*
 * Casts the stored fragment to the type that kind names and calls its openChat with the stored
 * character. The reward amount is ignored; earning the reward is enough to open the chat.
 */
package app.rewards;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.fragments.ChatsFragment;
import app.fragments.LikesFragment;
import app.fragments.SuperLikesFragment;

import model.Character;

/**
 * The reward of the chat-limit ad opens the chat, on the list picked by kind: 5 chats, 6 likes,
 * 7 super likes.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final int kind;
    public final Object fragment;
    public final Character character;

    public RewardEarnedListener(int kind, Object fragment, Character character) {
        this.kind = kind;
        this.fragment = fragment;
        this.character = character;
    }

    @Override
    public void onUserEarnedReward(int amount) {
        // Kinds other than 5 and 6, not only 7, fall to the super-likes cast. The fragment passed
        // in must match the kind, or the cast throws ClassCastException.
        switch (kind) {
            case 5:
                ((ChatsFragment) fragment).openChat(character);
                return;
            case 6:
                ((LikesFragment) fragment).openChat(character);
                return;
            default:
                ((SuperLikesFragment) fragment).openChat(character);
        }
    }
}
