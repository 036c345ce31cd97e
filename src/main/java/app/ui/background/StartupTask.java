/*
 * Runs one of two startup checks for MainActivity, chosen by kind. Kind 0 requests a consent-info
 * update that leads into the consent form flow. Any other kind fetches the server's app version
 * and opens NewVersionActivity when it is newer. Exceptions in either branch are only logged, so a
 * failed check leaves the current screen running.
 */
package app.ui.background;

import android.content.Intent;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.HashMap;

import org.json.JSONObject;

import app.callback.ErrorCallback;
import app.model.AppVersion;
import app.network.BackendClient;
import selveno.waifinder.activities.MainActivity;
import selveno.waifinder.version.NewVersionActivity;

public final class StartupTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public StartupTask(MainActivity activity, int type) {
        this.kind = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 0:
                try {
                    // The consent information is stored on the activity before the update call,
                    // because ConsentFormListener and ConsentLoadListener read
                    // activity.consentInformation when their callbacks arrive.
                    ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                            .setTagForUnderAgeOfConsent(false).build();
                    (activity.consentInformation = UserMessagingPlatform.getConsentInformation(activity))
                        .requestConsentInfoUpdate(activity, params,
                                                                     new ConsentLoadListener(
                                                                         activity),
                                                                     new ErrorCallback(21)
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            default:
                try {
                    JSONObject response = BackendClient.request("GET", new HashMap<String, String>(),
                                                "https://api.backend.example/version");

                    AppVersion appVersion = new AppVersion(response);

                    // The server reports a newer version than this build
                    if (appVersion.versionCode > 26) {
                        Intent intent = new Intent(activity, NewVersionActivity.class);
                        // The parsed AppVersion travels as the "version" extra, so
                        // NewVersionActivity receives the server's version details.
                        intent.putExtra("version", appVersion);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }
}
