/*
 * Routes ChatsFragment events. Pull-to-refresh reloads data when online. One mode opens the
 * details screen, and the other opens a chat under a per-session cap on distinct chats kept in
 * Session.openedChats. When the cap is hit, the fragment's limit dialog takes over. Failures in
 * either action are logged and shown as an error toast.
 */
package app.fragments;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Handler;

import selveno.waifinder.swiperefresh.RefreshListener;
import app.network.Connectivity;
import app.ui.background.LoadLikesTask;
import app.ui.background.ScreenWork;
import listener.CharacterActionListener;
import toast.ToastHelper;
import model.Character;
import session.Session;

import selveno.waifinder.R;
import selveno.waifinder.activities.CharacterDetailsActivity;

/**
 * onCharacterClick opens details for mode 1 and a chat for every other mode. ChatsFragment
 * passes mode 0 only as its refresh listener.
 */
public final class ChatsListener implements RefreshListener, CharacterActionListener {
    public final int mode;
    public final ChatsFragment fragment;

    public ChatsListener(ChatsFragment chatsFragment, int mode) {
        this.mode = mode;
        this.fragment = chatsFragment;
    }

    @Override // RefreshListener
    public final void onRefresh() {
        ChatsFragment chatsFragment = this.fragment;
        if (Connectivity.online) {
            chatsFragment.getClass();
            new LoadLikesTask(chatsFragment).execute(new Void[0]);
            // This repeats the load and delayed ScreenWork from onCreateView, so a refresh reruns
            // the first load.
            new Handler().postDelayed(new ScreenWork(chatsFragment, 13), 2000L);
            return;
        }
        // No task was started, so the spinner is stopped here to end the refresh.
        chatsFragment.refreshLayout.setRefreshing(false);
        ToastHelper.make(chatsFragment.requireActivity().getApplicationContext(), chatsFragment.getString(R.string.not_connected), ToastHelper.ERROR).show();
    }

    @Override // listener.CharacterActionListener
    public final void onAction(Character character) {
        int mode = this.mode;
        ChatsFragment chatsFragment = this.fragment;
        switch (mode) {
            case 1: {
                chatsFragment.getClass();
                try {
                    Intent intent = new Intent(chatsFragment.getActivity(), CharacterDetailsActivity.class);
                    intent.putExtra("W-Character", character);
                    chatsFragment.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(chatsFragment.getActivity()).toBundle());
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    ToastHelper.make(chatsFragment.requireActivity().getApplicationContext(), chatsFragment.getString(R.string.could_not_open_character_details), ToastHelper.ERROR).show();
                    return;
                }
            }
            default: {
                chatsFragment.getClass();
                try {
                    // Anonymous accounts may open fewer distinct chats than registered ones.
                    int limit;
                    if (Session.user.email.endsWith("@mail.example")) {
                        limit = 1;
                    } else {
                        limit = 3;
                    }
                    // A character already in openedChats always reopens, even at the cap; only a
                    // new character past the cap gets the dialog. Example: a registered user has
                    // ids 4, 9 and 12 opened. Id 9 opens, while id 15 gets the dialog because size
                    // 3 reaches the limit of 3.
                    if (!Session.openedChats.contains(Integer.valueOf(character.id)) && Session.openedChats.size() >= limit) {
                        chatsFragment.showChatLimitDialog(character);
                        return;
                    }
                    // The id is recorded before openChat, so it counts toward the cap even when
                    // openChat only shows the disabled toast.
                    if (!Session.openedChats.contains(Integer.valueOf(character.id))) {
                        Session.openedChats.add(Integer.valueOf(character.id));
                    }
                    chatsFragment.openChat(character);
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    ToastHelper.make(chatsFragment.requireActivity().getApplicationContext(), chatsFragment.getString(R.string.could_not_open_chat), ToastHelper.ERROR).show();
                    return;
                }
            }
        }
    }
}
