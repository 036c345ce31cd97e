/*
 * Logs each consent failure from the User Messaging Platform under the app's log tag, with one
 * handler per failure listener. Neither handler reads kind, so one instance could serve both
 * listeners.
 */
package app.callback;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Logs a consent failure: kind 21 the consent update, 22 the consent form load.
 */
public final class ErrorCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener {
    /**
     * Set once in the constructor; the handlers shown log the same way whatever it holds.
     */
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w("WAIFINDER-LOG", "Consent update failed: " + error.getMessage());
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        Log.w("WAIFINDER-LOG", "Consent form failed: " + error.getMessage());
    }
}
