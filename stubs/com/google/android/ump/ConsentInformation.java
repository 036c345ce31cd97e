package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the UMP consent SDK's consent information (no consent server here): an update
 * finds consent not required unless a test set the status first, then tells the listener on the
 * main thread; formsShown counts the forms shown.
 */
public final class ConsentInformation {
    /** The consent statuses. */
    public @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public int status = ConsentStatus.UNKNOWN;
    public int formsShown;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener updatedListener, OnConsentInfoUpdateFailureListener failureListener) {
        // Never contacts a server or calls the failure listener; UNKNOWN simply becomes
        // NOT_REQUIRED.
        if (status == ConsentStatus.UNKNOWN) {
            status = ConsentStatus.NOT_REQUIRED;
        }
        new Handler(Looper.getMainLooper()).post(updatedListener::onConsentInfoUpdateSuccess);
    }

    public int getConsentStatus() {
        return status;
    }

    /** Told when the consent information was updated. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Told when the consent information could not be updated. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
