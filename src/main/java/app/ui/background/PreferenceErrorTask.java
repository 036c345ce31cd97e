/*
 * Shows an error toast on the UI thread after a failed preference change. PreferenceUpdateTask
 * posts it with kind 0 when no stored preference matches the series, kind 1 when the delete call
 * throws, and kind 2 when the add call throws.
 */
package app.ui.background;

import toast.ToastHelper;
import selveno.waifinder.R;
import selveno.waifinder.activities.PreferencesActivity;

public final class PreferenceErrorTask implements Runnable {
    public final PreferencesActivity activity;
    public final int kind;

    public PreferenceErrorTask(PreferencesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kinds 0 and 1 show the same delete message; every other kind shows the add message.
            case 0:
                ToastHelper.make(activity.getApplicationContext(),
                              activity.getString(R.string.could_not_delete_preference),
                              ToastHelper.ERROR
                ).show();

                break;

            case 1:
                ToastHelper.make(activity.getApplicationContext(),
                              activity.getString(R.string.could_not_delete_preference),
                              ToastHelper.ERROR
                ).show();

                break;

            default:
                ToastHelper.make(activity.getApplicationContext(), activity.getString(R.string.could_not_add_preference), ToastHelper.ERROR)
                    .show();
        }
    }
}
