/*
 * Carries out a preference add or delete for one series against the backend and then updates the
 * UI. Kinds 0 and 1 make the network call on a background thread and post their follow-up to the
 * UI thread. Kind 0 posts PreferenceAddedTask or an error. Kind 1 posts this class again with kind
 * 2, which on the UI thread resets the series status and removes the matching preference from the
 * session user before saving it.
 */
package app.ui.background;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import app.models.Serie;
import app.model.Preference;
import app.model.User;
import app.network.BackendClient;
import session.Session;
import selveno.waifinder.activities.PreferencesActivity;

public final class PreferenceUpdateTask implements Runnable {
    public final Serie series;
    public final PreferencesActivity activity;
    public final int kind;

    public PreferenceUpdateTask(PreferencesActivity activity, Serie series, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.series = series;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:
                HashMap<String, String> params = new HashMap<>();

                params.put("id_user", String.valueOf(Session.user.id));
                params.put("id_serie", String.valueOf(series.id));

                try {
                    JSONObject request = BackendClient.request("POST", params,
                                                               "https://api.backend.example/preferences/"
                    );
                    activity.runOnUiThread(
                        new PreferenceAddedTask(activity, series, request, 3)
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(
                        new PreferenceErrorTask(activity, 2)
                    );
                }

                break;

            case 1:
                try {
                    User user = Session.user;
                    int id_series = series.id;

                    // Find the id of the preference that belongs to this series
                    Iterator<Preference> iterator = user.preferences.iterator();
                    // index holds the matching preference's own id, not a list position; -1 means
                    // no preference in the list has this series id, and the first match wins.
                    int index;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        } else {
                            Preference pref = iterator.next();

                            if (pref.seriesId == id_series) {
                                index = pref.id;
                                break;
                            }
                        }
                    }

                    // With no match no request is sent, and error kind 0 is shown instead.
                    if (index != -1) {
                        BackendClient.request("DELETE", new HashMap<>(),
                                                  "https://api.backend.example/preferences/" + index
                        );

                        // The local removal is posted to the UI thread because it notifies the
                        // adapter.
                        activity.runOnUiThread(
                            new PreferenceUpdateTask(activity, series, 2)
                        );

                        // Returning here means the kind 1 error toast below runs only on the catch
                        // path.
                        return;
                    }

                    activity.runOnUiThread(
                        new PreferenceErrorTask(activity, 0)
                    );

                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                activity.runOnUiThread(
                    new PreferenceErrorTask(activity, 1)
                );

                break;

            default:
                // Runs on the UI thread. Only the first preference with this series id is removed,
                // and the break stops the loop right after remove shifts the list.
                series.preferenceStatus = 0;
                activity.adapter.notifyDataSetChanged();
                User user = Session.user;

                for (int i = 0; i < user.preferences.size(); i++) {
                    if (user.preferences.get(i).seriesId == series.id) {
                        user.preferences.remove(i);
                        break;
                    }
                }

                user.save();

                break;
        }
    }
}
