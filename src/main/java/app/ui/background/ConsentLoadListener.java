/*
 * Links the consent callbacks into one chain: a successful consent-info update starts a form load
 * through ConsentFormListener, and a successful load shows the form with a ConsentFormListener
 * that reloads it on dismissal.
 */
package app.ui.background;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import selveno.waifinder.activities.MainActivity;

public final class ConsentLoadListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final MainActivity activity;

    public ConsentLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // loadConsentForm reads activity.consentInformation, so that field must be set before the
        // update request, as StartupTask does.
        new ConsentFormListener(activity).loadConsentForm();
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // The form is shown only when consent is required; other statuses skip it.
        if (activity.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(activity, new ConsentFormListener(activity));
        }
    }
}
