package app.ui.background;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import toast.ToastHelper;
import androidx.appcompat.app.AlertDialog;
import selveno.waifinder.R;
import selveno.waifinder.activities.ChatActivity;

public final class ChatUiUpdater implements Runnable {
    public final ChatActivity activity;
    public final int mode;
    public final String username;
    public final int showAdFlag;

    public ChatUiUpdater(ChatActivity chatActivity, int mode, String username, int showAdFlag) {
        this.activity = chatActivity;
        this.mode = mode;
        this.username = username;
        this.showAdFlag = showAdFlag;
    }

    @Override
    public final void run() {
        ChatActivity chatActivity = this.activity;
        if (this.mode != 1) {
            RecyclerView recyclerView = chatActivity.messageList;
            recyclerView.setLayoutManager(new LinearLayoutManager(chatActivity.getApplicationContext()));
            chatActivity.messageList.setAdapter(chatActivity.messageAdapter);
            chatActivity.messageList.scrollToPosition(chatActivity.messages.size() - 1);
            if (chatActivity.messages.size() == 0) {
                chatActivity.rulesLayout.setVisibility(0);
            } else {
                chatActivity.rulesLayout.setVisibility(8);
            }
        } else {
            chatActivity.blockedLayout.setVisibility(0);
            chatActivity.blockedView.setText(String.format(chatActivity.getString(R.string.has_blocked_you_due_to_disrespectful_behavior), this.username));
            chatActivity.messageList.setVisibility(8);
            chatActivity.messageInput.setEnabled(false);
            chatActivity.sendButton.setEnabled(false);
        }
        if (this.showAdFlag == 1 && chatActivity.messages.size() == 0) {
            try {
                if (!chatActivity.isBlocked) {
                    chatActivity.isBlocked = true;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(chatActivity, R.style.AlertDialogTheme);
                    alertDialogBuilder.setMessage(chatActivity.getString(R.string.show_deleted_by_user_ad_confirmation));
                    alertDialogBuilder.setPositiveButton(chatActivity.getString(R.string.yes_i_do), new DialogActionListener(chatActivity, 1));
                    alertDialogBuilder.setNegativeButton(chatActivity.getString(R.string.no_i_dont), new DialogActionListener(chatActivity, 2));
                    alertDialogBuilder.create().show();
                }
            } catch (Exception e) {
                ToastHelper.make(chatActivity.getApplicationContext(), chatActivity.getString(R.string.something_went_wrong), 3).show();
            }
        }
    }
}
