/*
 * Shows or hides a profile save button as the user types in one text field, chosen by kind: 0 is
 * the name, 1 is the email, and any other kind is the password. The name and email buttons appear
 * only while the field differs from the value stored in Session.user. The password button appears
 * whenever that field holds text.
 */
package app.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import session.Session;

public final class FieldTextWatcher implements TextWatcher {
    public final ProfileFragment fragment;
    public final int kind;

    public FieldTextWatcher(ProfileFragment profile, int kind) {
        this.kind = kind;
        this.fragment = profile;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int visibility = View.VISIBLE;
        ProfileFragment profile;
        switch (this.kind) {
            case 0:
                profile = this.fragment;
                // Example: with a saved name "Ann", typing "Anna" shows the button, and deleting
                // back to "Ann" hides it again. The comparison is exact and case-sensitive.
                if (!profile.nameField.getText().toString().equals(Session.user.name)) {
                    profile.saveNameButton.setVisibility(visibility);
                    return;
                }

                visibility = View.INVISIBLE;
                profile.saveNameButton.setVisibility(visibility);
                return;
            case 1:
                profile = this.fragment;
                if (!profile.emailField.getText().toString().equals(Session.user.email)) {
                    profile.saveEmailButton.setVisibility(visibility);
                    return;
                }

                visibility = View.INVISIBLE;
                profile.saveEmailButton.setVisibility(visibility);
                return;
            default:
                profile = this.fragment;
                // The password is not compared with the session value, so any non-empty text
                // counts as a change.
                if (profile.passwordField.getText().toString().length() <= 0) {
                    visibility = View.INVISIBLE;
                }
                profile.savePasswordButton.setVisibility(visibility);
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
