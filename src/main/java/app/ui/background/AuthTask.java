/*
 * Runs one of three account flows against the backend on an AsyncTask: mode 0 logs in with the
 * typed email and password, mode 1 creates and logs in a guest account, and any other mode
 * registers from the registration form and then logs in. onPreExecute fills params from the screen
 * on the UI thread, doInBackground calls sendRequests on a worker thread, and onPostExecute calls
 * handleResult back on the UI thread. sendRequests leaves its outcome in failed, succeeded and
 * errorMessage and sets Session.user. handleResult reads those fields to either store the login
 * and open MainActivity or show errorMessage.
 */
package app.ui.background;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.Preference;
import app.model.User;
import app.network.BackendClient;
import app.parcel.DatabaseHelper;
import session.Session;
import toast.ToastHelper;
import selveno.waifinder.R;
import selveno.waifinder.activities.LoginActivity;
import selveno.waifinder.activities.MainActivity;
import selveno.waifinder.activities.RegistrationActivity;

public final class AuthTask extends AsyncTask<Void, Void, Void> {
    /**
     * Holds a LoginActivity for modes 0 and 1 and a RegistrationActivity otherwise; every branch
     * casts it according to mode, so a mismatched pairing throws ClassCastException.
     */
    public final Object activity;
    /**
     * Written on the worker thread in sendRequests and read on the UI thread in handleResult.
     */
    public boolean failed = false;
    /**
     * Set as soon as the first request returns, before its response is parsed, so a parse failure
     * leaves both this and failed true; handleResult therefore checks both.
     */
    public boolean succeeded = false;
    /**
     * Stays empty until a failure, then holds the localized text shown in the error toast.
     */
    public String errorMessage = "";
    /**
     * Request body for every backend call of this task; filled in onPreExecute, so it is complete
     * before sendRequests reads it.
     */
    public final HashMap<String, String> params = new HashMap<>();
    /**
     * 0 is login, 1 is guest registration, any other value is form registration.
     */
    public int mode;

    public AuthTask(LoginActivity activity, int type) {
        this.mode = type;
        this.activity = activity;
    }

    /**
     * Any type other than 1 becomes mode 0, so for example type 5 starts a plain login; the third
     * argument is ignored.
     */
    public AuthTask(LoginActivity activity, int type, int unused) {
        this(activity, type != 1 ? 0 : 1);
    }

    public AuthTask(RegistrationActivity activity) {
        this.mode = 2;
        this.activity = activity;
    }

    /**
     * The int argument is ignored and the task always runs in registration mode.
     */
    public AuthTask(RegistrationActivity activity, int unused) {
        this(activity);
    }

    /**
     * Success needs succeeded true and failed false: a guest or registration task whose create
     * call worked but whose login call threw has both flags set and takes the error path.
     */
    public final void handleResult() {
        switch (mode) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) activity;
                // Passes (4, true) to LoginViewUpdater, the counterpart of the (0, false) call in
                // onPreExecute, before either outcome is handled.
                loginActivity.runOnUiThread(new LoginViewUpdater(loginActivity, 4, true));

                if (!failed && succeeded) {
                    DatabaseHelper databaseHelper = new DatabaseHelper(loginActivity.getApplicationContext(), 6);

                    databaseHelper.open();
                    // saveLogin is written before MainActivity starts and before finishAffinity
                    // finishes this screen and those below it in the task.
                    databaseHelper.saveLogin();
                    databaseHelper.close();

                    loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
                    loginActivity.finishAffinity();
                } else {
                    ToastHelper.make(loginActivity.getApplicationContext(), errorMessage, ToastHelper.ERROR).show();
                }
                break;
            case 1:
                LoginActivity guestActivity = (LoginActivity) activity;
                guestActivity.runOnUiThread(new LoginViewUpdater(guestActivity, 4, true));
                if (!failed && succeeded) {
                    ToastHelper.make(guestActivity.getApplicationContext(),
                                     guestActivity.getString(R.string.successfully_registered), ToastHelper.SUCCESS).show();

                    DatabaseHelper databaseHelper = new DatabaseHelper(guestActivity.getApplicationContext(), 6);
                    databaseHelper.open();
                    // A guest success writes both the guest record and the login record during one
                    // open and close of the same helper.
                    databaseHelper.saveGuest();
                    databaseHelper.saveLogin();
                    databaseHelper.close();

                    databaseHelper = new DatabaseHelper(guestActivity.getApplicationContext(), 4);
                    databaseHelper.open();

                    // Reads the stored count and adds one, then clears the table and inserts a row
                    // with the new value; a read of 3 leaves a row holding 4.
                    int count = databaseHelper.getCount() + 1;
                    databaseHelper.clear();

                    ContentValues values = new ContentValues();
                    values.put("count", count);
                    databaseHelper.database.insert("count", null, values);
                    databaseHelper.close();

                    Toast.makeText(guestActivity.getApplicationContext(),
                                      R.string.successfully_logged_in,
                                      Toast.LENGTH_SHORT).show();

                    // Here finishAffinity runs before MainActivity is started, and finish is
                    // called on this activity afterwards as well.
                    guestActivity.finishAffinity();
                    guestActivity.startActivity(new Intent(guestActivity, MainActivity.class));
                    guestActivity.finish();
                } else {
                    ToastHelper.make(guestActivity.getApplicationContext(), errorMessage, ToastHelper.ERROR).show();
                }
                break;
            default:
                RegistrationActivity registrationActivity = (RegistrationActivity) activity;
                // Passes (4, true) to setFormState, the counterpart of the (0, false) call in
                // onPreExecute, on both outcomes.
                RegistrationActivity.setFormState(registrationActivity, 4, true);

                if (!failed && succeeded) {
                    ToastHelper.make(registrationActivity.getApplicationContext(),
                                     registrationActivity.getString(R.string.successfully_registered), ToastHelper.SUCCESS).show();

                    DatabaseHelper databaseHelper = new DatabaseHelper(
                        registrationActivity.getApplicationContext(), 6);
                    databaseHelper.open();
                    databaseHelper.saveLogin();
                    databaseHelper.close();

                    registrationActivity.finishAffinity();
                    registrationActivity.startActivity(new Intent(registrationActivity, MainActivity.class));
                    registrationActivity.finish();
                } else {
                    ToastHelper.make(registrationActivity.getApplicationContext(), errorMessage, ToastHelper.ERROR).show();
                }
                break;
        }
    }

    /**
     * Runs on the worker thread and uses the activity only for getString on failure. Every mode
     * catches all exceptions, so nothing propagates to the AsyncTask; a failure just sets
     * errorMessage and failed.
     */
    public final void sendRequests() {
        switch (mode) {
            case 0:
                try {
                    JSONObject response = BackendClient.request("POST", params,
                                                                   "https://api.backend.example/auth/login");
                    // Set before any field is read; a missing field below still throws and sets
                    // failed as well.
                    succeeded = true;

                    String token = response.getString("token");
                    int id = response.getInt("id_user");
                    String name = response.getString("name");
                    String email = response.getString("email");
                    int gender = response.getInt("gender");
                    int login = response.getInt("login");

                    ArrayList<Preference> preferences = new ArrayList<>();
                    JSONArray prefArray = response.getJSONArray("preferences");

                    // Each preference is parsed on its own: an entry that throws is logged and
                    // skipped, so two good entries around one bad entry still yield a list of two.
                    int i = 0;
                    while (i < prefArray.length()) {
                        try {
                            Preference preference = new Preference(prefArray.getJSONObject(i));
                            preferences.add(preference);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        i += 1;
                    }

                    // device_token is optional in the response and defaults to the empty string.
                    String deviceToken = response.has("device_token") ?
                                         response.getString("device_token") : "";

                    // The password comes from the request params, not the response, so the session
                    // keeps what was sent.
                    Session.user =
                        new User(id, name, email, gender, login, token, params.get("password"),
                                    preferences, deviceToken);
                } catch (Exception e) {
                    // Whatever threw in this branch, the user sees the wrong-credentials message.
                    errorMessage =
                        ((LoginActivity) activity).getString(R.string.wrong_login_credentials);
                    failed = true;
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    // The create response is replaced without being read; only the following login
                    // response fills the session.
                    JSONObject response =
                        BackendClient.request("POST", params,
                                                   "https://api.backend.example/users");
                    succeeded = true;
                    // Logs in with the same params that just created the user, so the new
                    // account's email and password are used for the login.
                    response = BackendClient.request("POST", params,
                                                          "https://api.backend.example/auth/login");

                    String token = response.getString("token");
                    int id = response.getInt("id_user");
                    String name = response.getString("name");
                    String email = response.getString("email");
                    int gender = response.getInt("gender");
                    int login = response.getInt("login");

                    ArrayList<Preference> preferences = new ArrayList<>();
                    JSONArray prefArray = response.getJSONArray("preferences");

                    int i = 0;
                    while (i < prefArray.length()) {
                        try {
                            Preference preference = new Preference(prefArray.getJSONObject(i));
                            preferences.add(preference);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        i += 1;
                    }

                    String deviceToken = response.has("device_token") ?
                                         response.getString("device_token") : "";

                    Session.user =
                        new User(id, name, email, gender, login, token, params.get("password"),
                                    preferences, deviceToken);
                } catch (Exception e) {
                    // A failure in either the create call or the login call gives the
                    // could-not-create message.
                    errorMessage = ((LoginActivity) activity)
                                       .getString(R.string.could_not_create_user);
                    failed = true;
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    JSONObject response =
                        BackendClient.request("POST", params,
                                                   "https://api.backend.example/users");
                    succeeded = true;
                    response = BackendClient.request("POST", params,
                                                          "https://api.backend.example/auth/login");

                    String token = response.getString("token");
                    int id = response.getInt("id_user");
                    String name = response.getString("name");
                    String email = response.getString("email");
                    int gender = response.getInt("gender");
                    int login = response.getInt("login");

                    String deviceToken = response.has("device_token") ?
                                         response.getString("device_token") : "";

                    // Form registrations start with an empty preference list instead of parsing
                    // preferences from the login response.
                    Session.user = new User(id, name, email, gender, login, token, params.get("password"),
                                             new ArrayList<>(), deviceToken);
                } catch (Exception e) {
                    errorMessage = ((RegistrationActivity) activity).getString(R.string.could_not_create_user);
                    failed = true;
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public final Void doInBackground(Void... unused) {
        sendRequests();
        return null;
    }

    @Override
    public final void onPostExecute(Void unused) {
        handleResult();
    }

    /**
     * Runs on the UI thread before doInBackground, which is why the form fields can be read here.
     */
    @Override
    public final void onPreExecute() {
        super.onPreExecute();

        switch (mode) {
            case 0:
                final LoginActivity loginActivity = (LoginActivity) activity;
                loginActivity.runOnUiThread(new LoginViewUpdater(loginActivity, 0, false));
                // The email is trimmed but the password is sent exactly as typed.
                params.put("email", loginActivity.emailInput.getText().toString().trim());
                params.put("password", loginActivity.passwordInput.getText().toString());
                params.put("isAdmin", "false");
                break;
            case 1:
                final LoginActivity guestActivity = (LoginActivity) activity;
                guestActivity.runOnUiThread(new LoginViewUpdater(guestActivity, 0, false));
                DatabaseHelper databaseHelper = new DatabaseHelper(guestActivity.getApplicationContext(), 7);
                databaseHelper.open();
                databaseHelper.clear();

                // Guest account: a fresh random UUID serves as name and password
                ContentValues values = new ContentValues();
                values.put("uuid", UUID.randomUUID().toString());
                databaseHelper.database.insert("uuid", null, values);

                // The UUID is read back from the table rather than taken from the local value;
                // column index 1 of the first row is used.
                Cursor cursor = databaseHelper.database.rawQuery("SELECT * FROM uuid", null);
                String uuid;

                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    uuid = cursor.getString(1);
                } else {
                    uuid = null;
                }

                cursor.close();

                databaseHelper.close();

                this.params.put("name", uuid);
                this.params.put("email", uuid + "@mail.example");
                this.params.put("password", uuid);
                // Guests are sent with login 0, gender 2 and activated 1, the same login and
                // activated values as form registration.
                this.params.put("login", String.valueOf(0));
                this.params.put("gender", String.valueOf(2));
                this.params.put("activated", String.valueOf(1));
                this.params.put("isAdmin", "false");
                break;
            default:
                final RegistrationActivity registrationActivity = (RegistrationActivity) activity;
                RegistrationActivity.setFormState(registrationActivity, 0, false);

                this.params.put("name", registrationActivity.nameInput.getText().toString());
                this.params.put("email", registrationActivity.emailInput.getText().toString().trim());
                this.params.put("password", registrationActivity.passwordInput.getText().toString());
                this.params.put("login", String.valueOf(0));
                this.params.put("isAdmin", "false");
                this.params.put("activated", String.valueOf(1));

                // A checked waifu radio gives 1, otherwise a checked husbando radio gives 0, and
                // neither gives 2, the value guests are sent.
                this.params.put("gender", registrationActivity.waifuRadio.isChecked() ? String
                                                                                                                      .valueOf(1) :
                                                                                                      registrationActivity
                                                                                                              .husbandoRadio
                                                                                                          .isChecked() ?
                                                                                                      String.valueOf(0) :
                                                                                                      String.valueOf(2));
                break;
        }
    }
}
