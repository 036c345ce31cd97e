package com.google.android.ump;

import android.content.Context;

/**
 * Stand-in for the UMP consent SDK's entry point: the consent information, one for the process,
 * and the form loader.
 */
public final class UserMessagingPlatform {
    private static ConsentInformation information;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (information == null) {
            information = new ConsentInformation();
        }
        return information;
    }

    /** Loads the consent form. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener loadedListener,
            OnConsentFormLoadFailureListener failureListener) {
        // Always succeeds synchronously; the failure listener is never called.
        loadedListener.onConsentFormLoadSuccess(new ConsentForm(getConsentInformation(context)));
    }

    /** Told when the consent form was loaded. */
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    /** Told when the consent form could not be loaded. */
    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
