/*
 * Sets the login form's busy state in one Runnable for the UI thread: the progress bar gets the
 * given visibility, and the button and both inputs share one enabled flag.
 */
package app.ui.background;

import selveno.waifinder.activities.LoginActivity;

public final class LoginViewUpdater implements Runnable {
    public final LoginActivity activity;
    public final boolean enabled;
    public final int visibility;

    /**
     * The argument order is visibility, then enabled; for example, View.VISIBLE with false shows
     * the bar and locks the form.
     */
    public LoginViewUpdater(LoginActivity loginActivity, int visibility, boolean enabled) {
        this.activity = loginActivity;
        this.visibility = visibility;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = this.activity;
        loginActivity.progressBar.setVisibility(this.visibility);
        loginActivity.loginButton.setEnabled(this.enabled);
        loginActivity.emailInput.setEnabled(this.enabled);
        loginActivity.passwordInput.setEnabled(this.enabled);
    }
}
