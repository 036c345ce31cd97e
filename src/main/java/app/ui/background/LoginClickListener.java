/*
 * Handles taps on the login screen, with kind choosing the action. Kind 0 opens registration
 * through a LoginActionTask on a new thread, kind 1 opens the privacy policy page in a viewer app,
 * and kind 2 runs the credential check on the UI thread. Any other kind starts AuthTask with kinds
 * 1 and 0: at once when a local table is empty, otherwise after a dialog that offers a rewarded ad
 * first.
 */
package app.ui.background;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.parcel.DatabaseHelper;
import androidx.appcompat.app.AlertDialog;
import selveno.waifinder.R;
import selveno.waifinder.activities.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int kind;

    public LoginClickListener(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        switch (this.kind) {
            case 0:
                loginActivity.getClass();
                new Thread(new LoginActionTask(loginActivity, 1)).start();
                return;
            case 1:
                loginActivity.getClass();
                try {
                    // If no app can open the page, startActivity throws and the error is only
                    // printed.
                    loginActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/PrivacyPolicy/")));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                loginActivity.getClass();
                // LoginActionTask kind 0 reads views and shows toasts, so it is posted to the UI
                // thread.
                loginActivity.runOnUiThread(new LoginActionTask(loginActivity, 0));
                return;
            default:
                DatabaseHelper databaseHelper = new DatabaseHelper(loginActivity.getApplicationContext(), 4);
                databaseHelper.open();
                // The helper is closed before either branch, so the dialog path holds no open
                // database.
                int countEntries = databaseHelper.countEntries();
                databaseHelper.close();
                // A count of 0 starts AuthTask at once with no dialog or ad, while 1 or more asks
                // first.
                if (countEntries == 0) {
                    new AuthTask(loginActivity, 1, 0).execute(new Void[0]);
                    return;
                }
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(loginActivity, R.style.AlertDialogTheme);
                alertDialogBuilder.setMessage(loginActivity.getString(R.string.ad_anonymous_user_confirmation));
                // Yes goes to DialogActionListener action 3, whose default branch shows the
                // rewarded ad with LoginAdCallback kind 0, which then starts the same AuthTask; no
                // goes to DismissClickListener.
                alertDialogBuilder.setPositiveButton(loginActivity.getString(R.string.yes_i_do), new DialogActionListener(loginActivity, 3));
                alertDialogBuilder.setNegativeButton(loginActivity.getString(R.string.no_i_dont), new DismissClickListener(3));
                alertDialogBuilder.create().show();
                return;
        }
    }
}
