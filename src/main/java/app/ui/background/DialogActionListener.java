/*
 * Handles a dialog button press for one of four actions fixed at construction; each action casts
 * target to the activity it expects. Action 0 starts a ChatTask on a new thread and inserts a row
 * into the read table. Action 1 shows the chat's rewarded ad, action 2 closes the chat, and any
 * other value shows the login screen's rewarded ad. The button index is ignored, so one listener
 * type serves both the positive and the negative button.
 */
package app.ui.background;

import android.content.ContentValues;
import android.content.DialogInterface;

import actions.ActionHolder;
import app.parcel.DatabaseHelper;
import app.rewards.RewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import androidx.appcompat.app.AppCompatActivity;
import selveno.waifinder.activities.ChatActivity;
import selveno.waifinder.activities.LoginActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Must be a ChatActivity for actions 0 to 2 and a LoginActivity otherwise, or the cast throws
     * ClassCastException.
     */
    public final AppCompatActivity target;

    public DialogActionListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                ChatActivity chatActivity = (ChatActivity) this.target;
                // The ChatTask thread runs on its own, and the database write below does not wait
                // for it.
                new Thread(new ChatTask(chatActivity, 1)).start();
                DatabaseHelper databaseHelper = new DatabaseHelper(chatActivity.getApplicationContext(), 5);
                databaseHelper.open();
                // The helper is opened and then opened for writing before the insert, and it is
                // closed after the single row is written.
                databaseHelper.openWritable();
                ContentValues contentValues = new ContentValues();
                contentValues.put("read", 1);
                databaseHelper.database.insert("read", null, contentValues);
                databaseHelper.close();
                return;
            case 1:
                ChatActivity rewardChatActivity = (ChatActivity) this.target;
                RewardedAd chatRewardedAd = rewardChatActivity.rewardedAd;
                // With no loaded ad the press does nothing beyond closing the dialog. The callback
                // is attached before show; its kind 0 finishes the chat once the ad appears and
                // reloads a new ad when it goes away.
                if (chatRewardedAd != null) {
                    chatRewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(rewardChatActivity, 0));
                    rewardChatActivity.rewardedAd.show(rewardChatActivity, new RewardListener(20));
                    return;
                }
                return;
            case 2:
                ChatActivity closingChatActivity = (ChatActivity) this.target;
                closingChatActivity.finish();
                return;
            default:
                LoginActivity loginActivity = (LoginActivity) this.target;
                RewardedAd loginRewardedAd = loginActivity.rewardedAd;
                // Same pattern for login: LoginAdCallback kind 0 starts AuthTask with kinds 1 and
                // 0 as soon as the ad is shown, and it clears and reloads the ad when the ad
                // closes or fails.
                if (loginRewardedAd != null) {
                    loginRewardedAd.setFullScreenContentCallback(new LoginAdCallback(loginActivity, 0));
                    loginActivity.rewardedAd.show(loginActivity, new ActionHolder(loginActivity, 16));
                    return;
                }
                return;
        }
    }
}
