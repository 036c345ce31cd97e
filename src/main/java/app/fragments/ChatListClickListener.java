package app.fragments;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.common.api.y_2;

import b9.CardActionCallbacks;
import app.ui.background.DismissClickListener;
import app.ui.background.LoadLikesTask;
import u6.Session;
import u8.CharacterActionListener;
import u8.MatchDeleteListener;
import v7.ToastHelper;
import x8.Character2;

import selveno.waifinder.R;
import selveno.waifinder.activities.CharacterDetailsActivity;

/**
 * Applies the same chat rules as CharacterClickListener, for LikesFragment. Both share
 * Session.openedChats, so chats opened in either fragment count toward one limit.
 */
public final class ChatListClickListener implements CardActionCallbacks, CharacterActionListener, MatchDeleteListener {
    public final int mode;
    public final LikesFragment fragment;

    public ChatListClickListener(LikesFragment likesFragment, int mode) {
        this.mode = mode;
        this.fragment = likesFragment;
    }

    /**
     * Deletion happens only after the yes button, through ConfirmDeleteListener mode 0. position
     * is the adapter index at click time.
     */
    @Override // u8.MatchDeleteListener
    public final void onDeleteClick(int position, Character2 character) {
        int defaultMode = LikesFragment.DEFAULT_MODE;
        e.h_2 dialogBuilder = new e.h_2(this.fragment.K(), R.style.AlertDialogTheme);
        dialogBuilder.h(this.fragment.s(R.string.do_you_want_delete_match));
        dialogBuilder.k(this.fragment.s(R.string.yes_i_do), new ConfirmDeleteListener(this.fragment, character, position, 0));
        dialogBuilder.j(this.fragment.s(R.string.no_i_dont), new DismissClickListener(8));
        dialogBuilder.d().show();
    }

    @Override // b9.CardActionCallbacks
    public final void onRefresh() {
        int defaultMode = LikesFragment.DEFAULT_MODE;
        if (y_2.B) {
            this.fragment.getClass();
            new LoadLikesTask(this.fragment).execute(new Void[0]);
            // After 2 s, RefreshRunnable mode 0 stops the refresh indicator, whether or not
            // loading has finished.
            new Handler().postDelayed(new RefreshRunnable(this.fragment, 0), 2000L);
            return;
        }
        ToastHelper.make(this.fragment.K().getApplicationContext(), this.fragment.s(R.string.not_connected), 3).show();
    }

    @Override // u8.CharacterActionListener
    public final void onCharacterClick(Character2 character) {
        int mode = this.mode;
        LikesFragment likesFragment = this.fragment;
        switch (mode) {
            case 1: {
                int defaultMode = LikesFragment.DEFAULT_MODE;
                likesFragment.getClass();
                try {
                    Intent intent = new Intent(likesFragment.k(), CharacterDetailsActivity.class);
                    intent.putExtra("W-Character", character);
                    likesFragment.Q(intent, ActivityOptions.makeSceneTransitionAnimation(likesFragment.k()).toBundle());
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    ToastHelper.make(likesFragment.K().getApplicationContext(), likesFragment.s(R.string.could_not_open_character_details), 3).show();
                    return;
                }
            }
            default: {
                int defaultMode = LikesFragment.DEFAULT_MODE;
                likesFragment.getClass();
                try {
                    // Anonymous accounts may open fewer distinct chats than registered ones.
                    int limit;
                    // A null user or email throws into the catch below, which shows the
                    // could-not-open toast.
                    if (Session.user.email.endsWith("@guests.example")) {
                        limit = 1;
                    } else {
                        limit = 3;
                    }
                    // Already-opened ids bypass the limit. New ids are refused once the size
                    // reaches 1 for guests or 3 otherwise.
                    if (!Session.openedChats.contains(Integer.valueOf(character.id)) && Session.openedChats.size() >= limit) {
                        likesFragment.showLimitDialog(character);
                        return;
                    }
                    if (!Session.openedChats.contains(Integer.valueOf(character.id))) {
                        Session.openedChats.add(Integer.valueOf(character.id));
                    }
                    likesFragment.openChat(character);
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    ToastHelper.make(likesFragment.K().getApplicationContext(), likesFragment.s(R.string.could_not_open_chat), 3).show();
                    return;
                }
            }
        }
    }
}
