package app.ui.background;

import app.model.Preference;
import app.models.Serie;

import org.json.JSONObject;

import selveno.waifinder.activities.CharacterDetailsActivity;
import selveno.waifinder.activities.PreferencesActivity;

import session.Session;

/**
 * After a serie was added to the preferences on the backend (the answer is the new preference):
 * marks the serie, keeps the preference in the session user and updates the list of the screen,
 * picked by kind: 2 details, 3 preferences.
 */
public final class PreferenceAddedTask implements Runnable {
    public final Object activity;
    public final Serie serie;
    public final JSONObject answer;
    public final int kind;

    public PreferenceAddedTask(Object activity, Serie serie, JSONObject answer, int kind) {
        this.activity = activity;
        this.serie = serie;
        this.answer = answer;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The serie is marked even if the preference below fails to parse or save.
        serie.preferenceStatus = 1;
        try {
            Session.user.preferences.add(new Preference(answer));
            Session.user.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any kind other than 2 casts to PreferencesActivity.
        if (kind == 2) {
            ((CharacterDetailsActivity) activity).animesAdapter.notifyDataSetChanged();
        } else {
            ((PreferencesActivity) activity).adapter.notifyDataSetChanged();
        }
    }
}
