/*
 * Adds or removes a user's preference for a serie, chosen by the action number. Action 0 posts the
 * preference and hands the response to a PreferenceAddedTask on the UI thread. Action 1 finds the
 * matching entry in Session.user.preferences, deletes it on the server by its id and posts this
 * class again with action 2. That UI-thread step clears the serie's status, refreshes the list and
 * removes and saves the local entry. Failures post a CharacterDetailsTask with action 2, 3 or 4 to
 * show a toast.
 */
package app.ui.background;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import app.models.Serie;
import app.model.Preference;
import app.network.BackendClient;
import session.Session;
import selveno.waifinder.activities.CharacterDetailsActivity;

public final class PreferenceTask implements Runnable {

    public final int action;
    public final Serie serie;
    public final CharacterDetailsActivity activity;

    public PreferenceTask(final CharacterDetailsActivity characterDetailsActivity, final Serie serie, final int action) {
        this.action = action;
        this.activity = characterDetailsActivity;
        this.serie = serie;
    }

    @Override
    public final void run() {
        // 0: add preference, 1: delete preference, other: update local state after deletion
        switch (this.action) {
            case 0: {
                // The user and serie ids are sent as strings in the request parameters.
                final HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("id_user", String.valueOf(Session.user.id));
                hashMap.put("id_serie", String.valueOf(this.serie.id));
                try {
                    final String baseUrl = "https://api.example/preferences/";
                    final JSONObject json = BackendClient.request("POST", hashMap, baseUrl);
                    // The server's response is passed on whole, and the follow-up runs on the UI
                    // thread with action 2.
                    final PreferenceAddedTask onAdded = new PreferenceAddedTask(activity, this.serie, json, 2);
                    activity.runOnUiThread(onAdded);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    // Action 4 falls to the default branch of CharacterDetailsTask, which shows
                    // the add-failed toast.
                    final CharacterDetailsTask task = new CharacterDetailsTask(activity, 4);
                    activity.runOnUiThread(task);
                }
                break;
            }
            case 1: {
                try {
                    final int serieId = this.serie.id;
                    final ArrayList<Preference> preferences = Session.user.preferences;
                    // -1 marks that no local preference matches this serie. The loop stops at
                    // the first match.
                    int serverId = -1;
                    Iterator<Preference> iterator = preferences.iterator();
                    // For example, with entries for series 3 and 7 and serie id 7, the first pass
                    // continues past 3, the second stores that entry's id and breaks; with no
                    // match the loop breaks once the iterator runs out.
                    while (true) {
                        if (iterator.hasNext()) {
                            final Preference next = iterator.next();
                            if (serieId != next.seriesId) {
                                continue;
                            }
                            serverId = next.id;
                        }
                        break;
                    }
                    Runnable runnable;
                    // No matching entry means no request is sent, and the user only sees the
                    // delete-failed toast.
                    if (serverId == -1) {
                        runnable = new CharacterDetailsTask(activity, 2);
                    } else {
                        // If the DELETE throws, the catch below posts action 3 and the local state
                        // is left unchanged.
                        BackendClient.request("DELETE", new HashMap<String, String>(), "https://api.example/preferences/" + serverId);
                        runnable = new PreferenceTask(activity, this.serie, 2);
                    }
                    activity.runOnUiThread(runnable);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    final CharacterDetailsTask task = new CharacterDetailsTask(activity, 3);
                    activity.runOnUiThread(task);
                }
                break;
            }
            default: {
                // The default step runs on the UI thread after a successful delete, so touching
                // the adapter here is allowed.
                this.serie.preferenceStatus = 0;
                // animesAdapter is set by CharacterDetailsTask action 1, so this assumes the list
                // was bound first.
                activity.animesAdapter.notifyDataSetChanged();
                // Only the first entry with this serie id is removed, and the change is then
                // saved.
                for (int i = 0; i < Session.user.preferences.size(); ++i) {
                    // remove is called with an int index, and the break right after keeps the
                    // shifted indexes from being read.
                    if (Session.user.preferences.get(i).seriesId == this.serie.id) {
                        Session.user.preferences.remove(i);
                        break;
                    }
                }
                Session.user.save();
            }
        }
    }
}
