/*
 * Reloads the consent form each time the shown form is dismissed and hands the load result to
 * ConsentLoadListener, which shows the form again only while consent is still required; the show,
 * dismiss and reload cycle stops once the status leaves REQUIRED.
 */
package app.ui.background;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.callback.ErrorCallback;
import selveno.waifinder.activities.MainActivity;

public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentFormListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        loadConsentForm();
    }

    public final void loadConsentForm() {
        // Only logs the obtained status; the form is loaded in every case.
        if (activity.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            Log.d("loadForm OBTAINED", "OBTAINED");
        }

        ConsentLoadListener loadListener = new ConsentLoadListener(activity);
        ErrorCallback errorListener = new ErrorCallback(22);
        UserMessagingPlatform.loadConsentForm(activity, loadListener, errorListener);
    }
}
