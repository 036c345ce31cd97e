/*
 * Runs one of two login-screen actions as a Runnable. Kind 0 checks the typed email and password,
 * shows at most one error toast, and starts AuthTask only when both checks pass and the device is
 * online. Any other kind opens the registration screen.
 */
package app.ui.background;

import android.content.Intent;

import java.util.regex.Pattern;

import toast.ToastHelper;
import selveno.waifinder.R;
import selveno.waifinder.activities.LoginActivity;
import selveno.waifinder.activities.RegistrationActivity;

import app.network.Connectivity;
import app.util.TextChecks;

public final class LoginActionTask implements Runnable {
    public final LoginActivity activity;
    public final int kind;

    public LoginActionTask(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Both inputs are trimmed first, so surrounding spaces neither fail the checks nor
                // reach the server.
                String email = loginActivity.emailInput.getText().toString().trim();
                String password = loginActivity.passwordInput.getText().toString().trim();
                boolean matches = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(email).matches();
                // Stays 1 unless both checks pass; the email is checked first, so a bad email
                // hides any password error.
                int failed = 1;
                if (!matches) {
                    ToastHelper.make(loginActivity.getApplicationContext(), loginActivity.getString(R.string.fill_email_correctly), ToastHelper.ERROR).show();
                } else if (TextChecks.lengthBetween(5, 30, password)) {
                    failed = 0;
                } else {
                    ToastHelper.make(loginActivity.getApplicationContext(), loginActivity.getString(R.string.fill_password_correctly), ToastHelper.ERROR).show();
                }
                if (failed == 0) {
                    // When the static online flag is false, an error toast is shown instead of the
                    // request.
                    if (!Connectivity.online) {
                        ToastHelper.make(loginActivity.getApplicationContext(), loginActivity.getString(R.string.not_connected), ToastHelper.ERROR).show();
                        return;
                    }
                    new AuthTask(loginActivity, 0, 0).execute(new Void[0]);
                    return;
                }
                return;
            default:
                loginActivity.getClass();
                loginActivity.startActivity(new Intent(loginActivity, RegistrationActivity.class));
                return;
        }
    }
}
