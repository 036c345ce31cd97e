/*
 * Turns a dialog button press into a preference change for one series, run off the UI thread: kind
 * 0 starts a delete and any other kind starts an add, each as a PreferenceUpdateTask on a new
 * thread.
 */
package app.ui.background;

import android.content.DialogInterface;

import app.models.Serie;
import selveno.waifinder.activities.PreferencesActivity;

public final class PreferenceDialogListener implements DialogInterface.OnClickListener {
    public final Serie series;
    public final PreferencesActivity activity;
    public final int kind;

    public PreferenceDialogListener(PreferencesActivity preferencesActivity, Serie serie, int type) {
        this.kind = type;
        this.activity = preferencesActivity;
        this.series = serie;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // Dialog kind 0 maps to update kind 1, the delete branch; other kinds map to
                // update kind 0, the add branch.
                Thread deleteThread = new Thread(new PreferenceUpdateTask(activity, series, 1));
                deleteThread.start();
                break;

            default:
                Thread addThread = new Thread(new PreferenceUpdateTask(activity, series, 0));
                addThread.start();
                break;
        }
    }
}
