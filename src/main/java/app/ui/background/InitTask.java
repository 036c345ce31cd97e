/*
 * Runs one of three start-up jobs for the launch screen, chosen by kind. Kind 0 starts the token
 * service and kind 1 registers a network callback with the system. Any other kind decides where
 * the app opens: with no stored user it goes to login; otherwise it logs in again with the stored
 * email and password, puts the returned preferences on Session.user and opens the main screen. A
 * failed login clears Session.user and opens login.
 */
package app.ui.background;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import app.model.Preference;
import app.model.User;
import app.network.BackendClient;
import app.network.NetworkCallback;
import app.parcel.DatabaseHelper;
import session.Session;
import app.tasks.PreferenceSyncTask;
import selveno.waifinder.activities.InitActivity;
import selveno.waifinder.activities.LoginActivity;
import selveno.waifinder.activities.MainActivity;
import selveno.waifinder.services.TokenService;

public final class InitTask implements Runnable {
    public final InitActivity activity;
    /**
     * 0 is the service job and 1 the network job; any other value runs the login decision.
     */
    public final int kind;

    public InitTask(InitActivity initActivity, int kind) {
        this.kind = kind;
        this.activity = initActivity;
    }

    @Override
    public final void run() {
        InitActivity initActivity = this.activity;
        switch (this.kind) {
            case 0:
                initActivity.getClass();
                try {
                    // A failure to start the service is only printed, and start-up goes on.
                    Intent intent = new Intent(initActivity.getApplicationContext(), TokenService.class);
                    initActivity.startService(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                ConnectivityManager connectivityManager = (ConnectivityManager) initActivity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                // getSystemService can return null; then no callback is registered and the job
                // ends quietly.
                if (connectivityManager != null) {
                    connectivityManager.registerNetworkCallback(builder.build(), new NetworkCallback());
                }
                return;
            default:
                DatabaseHelper databaseHelper = new DatabaseHelper(initActivity.getApplicationContext(), 6);
                databaseHelper.open();
                // The first query only decides whether a user exists; the second query reads the
                // row itself.
                Cursor countQuery = databaseHelper.database.rawQuery("SELECT * FROM user", null);
                boolean hasUser = countQuery.getCount() > 0;
                countQuery.close();
                Cursor rawQuery = databaseHelper.database.rawQuery("SELECT * FROM user", null);
                User user = null;
                if (rawQuery.getCount() <= 0) {
                    rawQuery.close();
                } else {
                    // Only the first row is used, read by position: column 0 is skipped, and
                    // columns 1 to 7 give id, name, email, gender, login, password and device
                    // token, so changing the user table's column order breaks this mapping.
                    rawQuery.moveToFirst();
                    int id = rawQuery.getInt(1);
                    String name = rawQuery.getString(2);
                    String email = rawQuery.getString(3);
                    int gender = rawQuery.getInt(4);
                    int login = rawQuery.getInt(5);
                    String password = rawQuery.getString(6);
                    String deviceToken = rawQuery.getString(7);
                    rawQuery.close();
                    // The user starts with an empty string as the sixth constructor argument and
                    // an empty preference list, which a successful login replaces.
                    user = new User(id, name, email, gender, login, "", password, new ArrayList(), deviceToken);
                }
                databaseHelper.close();
                if (!hasUser) {
                    initActivity.startActivity(new Intent(initActivity, LoginActivity.class));
                } else {
                    ArrayList arrayList = new ArrayList();
                    try {
                        HashMap hashMap = new HashMap();
                        // The stored credentials are sent as they are, and isAdmin is always the
                        // string "false".
                        hashMap.put("email", user.email);
                        hashMap.put("password", user.password);
                        hashMap.put("isAdmin", "false");
                        // Any exception here, whether a failed request or a response without a
                        // preferences array, jumps to the catch below and leads to login.
                        JSONArray jsonArray = BackendClient.request("POST", hashMap, "https://api.developer.example/auth/login").getJSONArray("preferences");
                        int index = 0;
                        while (index < jsonArray.length()) {
                            // A preference that fails to parse is printed and skipped, so three
                            // items with one bad entry leave two in the list.
                            try {
                                arrayList.add(new Preference(jsonArray.getJSONObject(index)));
                            } catch (Exception itemError) {
                                itemError.printStackTrace();
                            }
                            index++;
                        }
                        // Session.user is set only after all preferences are parsed, and the sync
                        // thread starts before the main screen opens.
                        Session.user = user;
                        user.preferences = arrayList;
                        new Thread(new PreferenceSyncTask(2)).start();
                        initActivity.startActivity(new Intent(initActivity, MainActivity.class));
                    } catch (Exception loginError) {
                        loginError.printStackTrace();
                        // Only a login the server refuses drops the stored user; when the server
                        // cannot be reached or fails, the user is kept for the next start.
                        if (loginError instanceof BackendClient.StatusException && ((BackendClient.StatusException) loginError).status == 401) {
                            try {
                                // Emptying the user table makes the next start find no user and go
                                // straight to login.
                                DatabaseHelper userDbHelper = new DatabaseHelper(initActivity, 6);
                                userDbHelper.open();
                                userDbHelper.clearTable();
                                DatabaseHelper extraDbHelper = new DatabaseHelper(initActivity, 7);
                                extraDbHelper.open();
                                extraDbHelper.openWritable();
                                extraDbHelper.close();
                                userDbHelper.close();
                            } catch (Exception cleanupError) {
                                cleanupError.printStackTrace();
                            }
                        }
                        try {
                            // Session.user is cleared on every failed login, whether refused or
                            // not, and a failure to open login is only printed.
                            Session.user = null;
                            Intent loginIntent = new Intent(initActivity, LoginActivity.class);
                            initActivity.startActivity(loginIntent);
                        } catch (Exception navigationError) {
                            navigationError.printStackTrace();
                        }
                    }
                }
                // Reached after either destination has been started, so Back does not return to
                // the launch screen.
                initActivity.finish();
                return;
        }
    }
}
