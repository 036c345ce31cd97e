/*
 * Handles a dialog button by starting a new background thread that runs a PreferenceTask for the
 * held serie. Its own action field picks add or remove, and the clicked button is ignored.
 */
package app.ui.background;

import android.content.DialogInterface;

import app.models.Serie;
import selveno.waifinder.activities.CharacterDetailsActivity;

public final class PreferenceToggleListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Serie serie;
    public final CharacterDetailsActivity activity;

    public PreferenceToggleListener(CharacterDetailsActivity activity, Serie serie, int action) {
        this.activity = activity;
        this.serie = serie;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {
        // 0 adds the preference, anything else removes it
        if (action == 0) {
            final PreferenceTask preferenceTask = new PreferenceTask(activity, serie, 0);
            // PreferenceTask waits on network requests and posts its results back through
            // runOnUiThread, so it runs on its own thread rather than the dialog's.
            new Thread(preferenceTask).start();
        } else {
            final PreferenceTask preferenceTask = new PreferenceTask(activity, serie, 1);
            new Thread(preferenceTask).start();
        }
    }
}
