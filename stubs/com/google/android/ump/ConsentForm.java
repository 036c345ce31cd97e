package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for the UMP consent SDK's consent form: showing it records consent as obtained and
 * tells the listener the form was dismissed.
 */
public final class ConsentForm {
    public final ConsentInformation information;

    public ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener dismissedListener) {
        information.status = ConsentInformation.ConsentStatus.OBTAINED;
        information.formsShown++;
        // Reports dismissal at once, with no user input.
        dismissedListener.onConsentFormDismissed(null);
    }

    /** Told when the form was dismissed; the error is null when it closed normally. */
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
