package app.ui.background;

import selveno.waifinder.activities.MainActivity;

public final class ConsentLoadListener implements s6.e_2, s6.i_2 {
    public final MainActivity activity;

    public ConsentLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        new ConsentFormListener(activity).loadConsentForm();
    }

    @Override
    public final void onConsentFormLoadSuccess(s6.c_2 consentForm) {
        // The form is shown only when the consent status equals 2; other statuses skip it.
        if (activity.consentForm.getConsentStatus() == 2) {
            consentForm.show(activity, new ConsentFormListener(activity));
        }
    }
}
