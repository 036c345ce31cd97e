/*
 * Saves the profile form to the backend with a PUT. When that succeeds, it copies the new values
 * into Session.user and refreshes the screen. onPreExecute reads the form on the UI thread into
 * both the fields and params, and doInBackground sends params, setting success only if no
 * exception was thrown. onPostExecute applies the result. The constructor seeds the fields from
 * Session.user, so a signed-in user must exist before the task is built.
 */
package app.fragments;

import android.os.AsyncTask;
import android.view.View;

import java.util.HashMap;

import session.Session;

import selveno.waifinder.R;

import app.network.BackendClient;

import toast.ToastHelper;

public final class UpdateProfileTask extends AsyncTask<Void, Void, Void> {
    public final ProfileFragment fragment;
    public int gender;
    public String name;
    public String email;
    public String password;
    public boolean success = false;
    public final HashMap<String, String> params = new HashMap();

    public UpdateProfileTask(ProfileFragment profile) {
        this.fragment = profile;
        this.gender = Session.user.gender;
        this.name = Session.user.name;
        this.email = Session.user.email;
        this.password = Session.user.password;
    }

    @Override
    public final Void doInBackground(Void[] voidArr) {
        try {
            BackendClient.request("PUT", this.params, "https://backoffice-api.example/users");
            this.success = true;
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onPostExecute(Void aVoid) {
        // On failure only the error toast is shown, and Session.user and the save buttons stay as
        // they were.
        if (this.success) {
            // Each follow-up step sits in its own try, so a failure in one still lets the later
            // steps run.
            try {
                Session.user.gender = this.gender;
                Session.user.name = this.name;
                Session.user.email = this.email;
                // An empty password field leaves the session's previous password in place.
                if (this.fragment.passwordField.getText().toString().length() > 0) {
                    Session.user.password = this.password;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // This passes false, where account deletion and logout pass true.
                this.fragment.updateLocalData(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                this.fragment.showToast(R.string.profile_udpated, ToastHelper.SUCCESS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The cards are reset and reloaded only when a cards fragment is attached.
                SwipeCardsFragment cardsFragment = this.fragment.cardsFragment;

                if (cardsFragment != null) {
                    cardsFragment.clearCards();
                    new LoadCharactersTask(cardsFragment).execute(new Void[0]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Saved values now match the form, so all save buttons are hidden.
                this.fragment.saveGenderButton.setVisibility(View.INVISIBLE);
                this.fragment.saveNameButton.setVisibility(View.INVISIBLE);
                this.fragment.saveEmailButton.setVisibility(View.INVISIBLE);
                this.fragment.savePasswordButton.setVisibility(View.INVISIBLE);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        this.fragment.showToast(R.string.something_went_wrong, ToastHelper.ERROR);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // id_user identifies the record that the PUT updates.
        this.params.put("id_user", String.valueOf(Session.user.id));

        // Example: if husbandos is checked and waifus is not, the gender is 0 and is sent as "0".
        // If neither is checked, it is 2.
        if (this.fragment.waifusRadio.isChecked()) {
            this.gender = 1;
        } else {
            this.gender = this.fragment.husbandosRadio.isChecked() ? 0 : 2;
        }

        this.params.put("gender", String.valueOf(this.gender));
        this.name = this.fragment.nameField.getText().toString();
        this.params.put("name", this.name);
        this.email = this.fragment.emailField.getText().toString();
        this.params.put("email", this.email);
        this.password = this.fragment.passwordField.getText().toString();
        this.params.put("password", this.password);
        // login is copied unchanged from the session, and activated is always sent as 1.
        this.params.put("login", String.valueOf(Session.user.login));
        this.params.put("activated", String.valueOf(1));
    }
}
