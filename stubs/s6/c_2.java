package s6;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzk;

/**
 * Stand-in for the UMP consent SDK's consent form: showing it records consent as obtained and
 * tells the listener the form was dismissed.
 */
public final class c_2 {
    public final zzk information;

    public c_2(zzk information) {
        this.information = information;
    }

    public void show(Activity activity, b_2 dismissedListener) {
        information.status = zzk.OBTAINED;
        information.formsShown++;
        dismissedListener.loadConsentForm();
    }
}
