/*
 * Handles the user actions of one SuperLikesFragment: pull-to-refresh, long press to delete, and
 * row actions chosen by type. Type 1 opens the character's detail screen. Any other type applies
 * the chat limit, either recording the chat in Session.openedChats and opening it, or showing the
 * fragment's limit dialog. Failures in row actions are printed and turned into error toasts
 * instead of propagating.
 */
package app.fragments;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import app.network.Connectivity;
import app.ui.background.DismissClickListener;
import app.ui.background.LoadLikesTask;
import selveno.waifinder.swiperefresh.RefreshListener;
import listener.CharacterActionListener;
import listener.CharacterClickListener;
import model.Character;
import session.Session;
import toast.ToastHelper;

import selveno.waifinder.R;
import selveno.waifinder.activities.CharacterDetailsActivity;

public final class SuperLikesListener implements RefreshListener, CharacterActionListener, CharacterClickListener {

    public final SuperLikesFragment fragment;
    /**
     * Only onAction reads it. The fragment creates type 0 for refresh and types 1 to 3 for the
     * adapter.
     */
    public final int type;

    @Override
    public final void onLongClick(final int pos, final Character character) {
        final SuperLikesFragment fragment = this.fragment;
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.requireActivity(), R.style.AlertDialogTheme);
        alertDialogBuilder.setMessage(fragment.getString(R.string.do_you_want_delete_match));
        // The deletion itself happens in ConfirmDeleteListener if the user agrees; the row
        // position is passed along with the character.
        alertDialogBuilder.setPositiveButton(fragment.getString(R.string.yes_i_do), new ConfirmDeleteListener(fragment, character, pos, 1));
        alertDialogBuilder.setNegativeButton(fragment.getString(R.string.no_i_dont), new DismissClickListener(13));
        alertDialogBuilder.create().show();
    }

    @Override
    public final void onRefresh() {
        final SuperLikesFragment fragment = this.fragment;
        // Only connected devices load. The spinner is stopped two seconds later no matter whether
        // loading has finished; when offline, it is stopped at once and a toast is shown.
        if (Connectivity.online) {
            new LoadLikesTask(fragment).execute(new Void[0]);
            new Handler().postDelayed(new DelayedTask(fragment, 0), 2000L);
            return;
        }
        fragment.refreshLayout.setRefreshing(false);
        ToastHelper.make(fragment.requireActivity().getApplicationContext(), fragment.getString(R.string.not_connected), ToastHelper.ERROR).show();
    }

    @Override
    public final void onAction(final Character character) {
        final int type = this.type;
        final SuperLikesFragment fragment = this.fragment;
        switch (type) {
            case 1: {
                try {
                    final ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(fragment.getActivity());
                    final Intent intent = new Intent(fragment.getActivity(), CharacterDetailsActivity.class);
                    intent.putExtra("W-Character", character);
                    fragment.startActivity(intent, options.toBundle());
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    ToastHelper.make(fragment.requireActivity().getApplicationContext(), fragment.getString(R.string.could_not_open_character_details), ToastHelper.ERROR).show();
                }
                return;
            }
            default: {
                try {
                    // Session.user and its email must be set, or the exception reaches the catch
                    // below and shows the could-not-open toast. An email ending with the checked
                    // suffix allows one chat, and any other account allows three.
                    final int allowedChats = Session.user.email.endsWith("@mail.example") ? 1 : 3;
                    // Reopening a chat that is already in openedChats is always allowed. For a
                    // three-chat account with ids 4, 9 and 11 open, character 20 gets the limit
                    // dialog and character 9 opens directly.
                    if (!Session.openedChats.contains(character.id) && Session.openedChats.size() >= allowedChats) {
                        fragment.showChatLimitDialog(character);
                    }
                    else {
                        // Adding only absent ids keeps each chat counted once, so reopening a chat
                        // does not use up the limit.
                        if (!Session.openedChats.contains(character.id)) {
                            Session.openedChats.add(character.id);
                        }
                        fragment.openChat(character);
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    ToastHelper.make(fragment.requireActivity().getApplicationContext(), fragment.getString(R.string.could_not_open_chat), ToastHelper.ERROR).show();
                }
                return;
            }
        }
    }

    public SuperLikesListener(SuperLikesFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
