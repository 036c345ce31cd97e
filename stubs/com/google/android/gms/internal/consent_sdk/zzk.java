package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import s6.FailureListener;
import s6.e_2;
import s6.f_2;

/**
 * Stand-in for the UMP consent SDK's consent information (no consent server here): an update
 * finds consent not required unless a test set the status first, then tells the listener on the
 * main thread; formsShown counts the forms shown.
 */
public final class zzk {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    public int status = UNKNOWN;
    public int formsShown;

    public void requestConsentInfoUpdate(Activity activity, f_2 params, e_2 updatedListener, FailureListener failureListener) {
        if (status == UNKNOWN) {
            status = NOT_REQUIRED;
        }
        new Handler(Looper.getMainLooper()).post(updatedListener::onConsentInfoUpdateSuccess);
    }

    public int getConsentStatus() {
        return status;
    }
}
