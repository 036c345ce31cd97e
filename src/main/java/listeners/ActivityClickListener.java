/*
 * Handles the clicks of two buttons, and the kind chooses which activity the stored activity is
 * cast to. For a send, empty input is ignored. A local store then decides whether the message goes
 * out at once through ChatTask kind 1 on a new thread, or a rules dialog is shown first, whose yes
 * button is a DialogActionListener. For registration the form is checked in a fixed order:
 * connection, passwords, e-mail, name. The first check that fails shows an error toast; if all
 * pass, AuthTask runs.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.network.Connectivity;
import app.parcel.DatabaseHelper;
import app.ui.background.AuthTask;
import app.ui.background.ChatTask;
import app.ui.background.DialogActionListener;
import app.ui.background.DismissClickListener;
import app.util.TextChecks;

import java.util.regex.Pattern;

import selveno.waifinder.R;
import selveno.waifinder.activities.ChatActivity;
import selveno.waifinder.activities.RegistrationActivity;

import toast.ToastHelper;

/**
 * Button clicks of two screens, picked by kind: 3 the chat's send button (the first send asks the
 * chat rules first), 4 the registration button (checks the form as the profile does, then
 * registers).
 */
public final class ActivityClickListener implements View.OnClickListener {
    public static final Pattern EMAIL = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

    public final AppCompatActivity activity;
    public final int kind;

    public ActivityClickListener(AppCompatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind other than 3 is treated as the registration button.
        if (kind == 3) {
            send((ChatActivity) activity);
        } else {
            register((RegistrationActivity) activity);
        }
    }

    private static void send(ChatActivity chat) {
        // Messages that are empty or only whitespace do nothing at all; no store is opened and no
        // dialog is shown.
        if (chat.messageInput.getText().toString().trim().isEmpty()) {
            return;
        }
        DatabaseHelper read = new DatabaseHelper(chat.getApplicationContext(), 5);
        read.open();
        // Any row at all in the store opened with 5 counts as the rules having been accepted.
        boolean rulesRead = read.countEntries() > 0;
        // The store is closed before branching, so both the send path and the dialog path leave it
        // closed.
        read.close();
        if (rulesRead) {
            new Thread(new ChatTask(chat, 1)).start();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(chat, R.style.AlertDialogTheme);
        builder.setMessage(R.string.chat_rules);
        builder.setPositiveButton(chat.getString(R.string.yes_i_do), new DialogActionListener(chat, 0));
        builder.setNegativeButton(chat.getString(R.string.no_i_dont), new DismissClickListener(2));
        builder.create().show();
    }

    private static void register(RegistrationActivity registration) {
        String password = registration.passwordInput.getText().toString();
        int error;
        if (!Connectivity.online) {
            error = R.string.not_connected;
        } else if (!TextChecks.lengthBetween(5, 30, password) || !password.equals(registration.passwordConfirmationInput.getText().toString())) {
            error = R.string.fill_passwords_correctly;
        } else if (!EMAIL.matcher(registration.emailInput.getText().toString().trim()).matches()) {
            error = R.string.fill_email_correctly;
        } else if (!TextChecks.lengthBetween(3, 150, registration.nameInput.getText().toString())) {
            error = R.string.fill_name_correctly;
        } else {
            new AuthTask(registration).execute();
            return;
        }
        // This is reached only when a check failed, and error then holds that check's message.
        ToastHelper.make(registration.getApplicationContext(), registration.getString(error), ToastHelper.ERROR).show();
    }
}
