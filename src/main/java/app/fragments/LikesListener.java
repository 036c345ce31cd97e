/*
 * Routes LikesFragment events. A long press asks to delete the match, pull-to-refresh reloads
 * likes when online, and a character action opens either the details screen or a chat. The delete
 * dialog hands off to ConfirmDeleteListener, and a refresh ends through a delayed RefreshRunnable.
 * The chat path checks the shared cap before calling the fragment's openChat or its limit dialog.
 */
package app.fragments;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import selveno.waifinder.swiperefresh.RefreshListener;
import app.network.Connectivity;
import app.ui.background.DismissClickListener;
import app.ui.background.LoadLikesTask;
import session.Session;
import listener.CharacterActionListener;
import listener.CharacterClickListener;
import toast.ToastHelper;
import model.Character;

import selveno.waifinder.R;
import selveno.waifinder.activities.CharacterDetailsActivity;

/**
 * Applies the same chat rules as ChatsListener, for LikesFragment. Both share
 * Session.openedChats, so chats opened in either fragment count toward one limit.
 */
public final class LikesListener implements RefreshListener, CharacterActionListener, CharacterClickListener {
    public final int mode;
    public final LikesFragment fragment;

    public LikesListener(LikesFragment likesFragment, int mode) {
        this.mode = mode;
        this.fragment = likesFragment;
    }

    @Override // listener.CharacterClickListener
    public final void onLongClick(int position, Character character) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.fragment.requireActivity(), R.style.AlertDialogTheme);
        dialogBuilder.setMessage(this.fragment.getString(R.string.do_you_want_delete_match));
        // ConfirmDeleteListener mode 0 casts back to LikesFragment and forwards the long-pressed
        // adapter position to MatchRemover.
        dialogBuilder.setPositiveButton(this.fragment.getString(R.string.yes_i_do), new ConfirmDeleteListener(this.fragment, character, position, 0));
        dialogBuilder.setNegativeButton(this.fragment.getString(R.string.no_i_dont), new DismissClickListener(8));
        dialogBuilder.create().show();
    }

    @Override // RefreshListener
    public final void onRefresh() {
        if (Connectivity.online) {
            this.fragment.getClass();
            new LoadLikesTask(this.fragment).execute(new Void[0]);
            // RefreshRunnable mode 0 only clears the spinner. It is posted 2 seconds later on the
            // main thread without waiting for LoadLikesTask, so the spinner can stop before or
            // after the data arrives.
            new Handler().postDelayed(new RefreshRunnable(this.fragment, 0), 2000L);
            return;
        }
        // Offline, the spinner is cleared at once because no task or runnable was started to clear
        // it.
        this.fragment.swipeRefresh.setRefreshing(false);
        ToastHelper.make(this.fragment.requireActivity().getApplicationContext(), this.fragment.getString(R.string.not_connected), ToastHelper.ERROR).show();
    }

    @Override // listener.CharacterActionListener
    public final void onAction(Character character) {
        int mode = this.mode;
        LikesFragment likesFragment = this.fragment;
        switch (mode) {
            case 1: {
                likesFragment.getClass();
                try {
                    // The character is sent under the same W-Character key that the chat screen
                    // receives.
                    Intent intent = new Intent(likesFragment.getActivity(), CharacterDetailsActivity.class);
                    intent.putExtra("W-Character", character);
                    likesFragment.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(likesFragment.getActivity()).toBundle());
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    ToastHelper.make(likesFragment.requireActivity().getApplicationContext(), likesFragment.getString(R.string.could_not_open_character_details), ToastHelper.ERROR).show();
                    return;
                }
            }
            default: {
                likesFragment.getClass();
                try {
                    // Anonymous accounts may open fewer distinct chats than registered ones.
                    int limit;
                    if (Session.user.email.endsWith("@mail.example")) {
                        limit = 1;
                    } else {
                        limit = 3;
                    }
                    // Example: an anonymous user (limit 1) has opened id 7. Id 7 passes and
                    // reopens, while id 8 is new and size 1 reaches 1, so the limit dialog
                    // appears.
                    if (!Session.openedChats.contains(Integer.valueOf(character.id)) && Session.openedChats.size() >= limit) {
                        likesFragment.showChatLimitDialog(character);
                        return;
                    }
                    // The id is added only once, so reopening a chat never grows the count.
                    if (!Session.openedChats.contains(Integer.valueOf(character.id))) {
                        Session.openedChats.add(Integer.valueOf(character.id));
                    }
                    likesFragment.openChat(character);
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    ToastHelper.make(likesFragment.requireActivity().getApplicationContext(), likesFragment.getString(R.string.could_not_open_chat), ToastHelper.ERROR).show();
                    return;
                }
            }
        }
    }
}
