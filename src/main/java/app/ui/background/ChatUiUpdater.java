/*
 * Applies a chat screen's loaded state to its views as one Runnable, so it can be posted to the UI
 * thread once the data is ready. A blocked value of 1 replaces the message list with a blocked
 * notice and disables input; any other value binds the list and toggles the rules panel.
 * Separately, a deleted-by-user value of 1 with no messages asks once per activity whether to
 * watch an ad, and DialogActionListener handles both answers.
 */
package app.ui.background;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import toast.ToastHelper;
import androidx.appcompat.app.AlertDialog;
import selveno.waifinder.R;
import selveno.waifinder.activities.ChatActivity;

public final class ChatUiUpdater implements Runnable {
    public final ChatActivity activity;
    /**
     * The flags are ints compared only with 1, so any other value, 0 included, counts as false.
     */
    public final int blocked;
    public final String characterName;
    public final int deletedByUser;

    public ChatUiUpdater(ChatActivity chatActivity, int blocked, String characterName, int deletedByUser) {
        this.activity = chatActivity;
        this.blocked = blocked;
        this.characterName = characterName;
        this.deletedByUser = deletedByUser;
    }

    @Override
    public final void run() {
        if (this.blocked != 1) {
            // Each run attaches a fresh LinearLayoutManager and the activity's adapter, then jumps
            // to the last message.
            activity.messageList.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
            activity.messageList.setAdapter(activity.messageAdapter);
            activity.messageList.scrollToPosition(activity.messages.size() - 1);
            // The rules show only for an empty chat: 0 messages gives VISIBLE and 3 messages gives
            // GONE.
            if (activity.messages.size() == 0) {
                activity.rulesLayout.setVisibility(View.VISIBLE);
            } else {
                activity.rulesLayout.setVisibility(View.GONE);
            }
        } else {
            activity.blockedLayout.setVisibility(View.VISIBLE);
            // The character name is the format string's only argument.
            activity.blockedView.setText(String.format(activity.getString(R.string.has_blocked_you_due_to_disrespectful_behavior), this.characterName));
            activity.messageList.setVisibility(View.GONE);
            activity.messageInput.setEnabled(false);
            activity.sendButton.setEnabled(false);
        }
        // This check runs after either branch, so a blocked chat that was deleted with no messages
        // still gets the dialog.
        if (this.deletedByUser == 1 && activity.messages.size() == 0) {
            try {
                // The flag is set before the dialog is built, so repeated runs on the same
                // activity never stack dialogs, even when showing fails.
                if (!activity.deletedDialogShown) {
                    activity.deletedDialogShown = true;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
                    alertDialogBuilder.setMessage(activity.getString(R.string.show_deleted_by_user_ad_confirmation));
                    // Yes maps to DialogActionListener action 1, which shows the rewarded ad; no
                    // maps to action 2, which finishes the activity.
                    alertDialogBuilder.setPositiveButton(activity.getString(R.string.yes_i_do), new DialogActionListener(activity, 1));
                    alertDialogBuilder.setNegativeButton(activity.getString(R.string.no_i_dont), new DialogActionListener(activity, 2));
                    alertDialogBuilder.create().show();
                }
            } catch (Exception e) {
                // Any failure while building or showing the dialog becomes an error toast instead
                // of a crash.
                ToastHelper.make(activity.getApplicationContext(), activity.getString(R.string.something_went_wrong), ToastHelper.ERROR).show();
            }
        }
    }
}
