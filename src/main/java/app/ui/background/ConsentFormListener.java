package app.ui.background;

import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zzd;

import app.callback.ErrorCallback;
import selveno.waifinder.activities.MainActivity;

public final class ConsentFormListener implements s6.b_2 {
    public final MainActivity activity;

    public ConsentFormListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The status check only logs; the form is reloaded in every case, with the same load listener
     * handling the result.
     */
    public final void loadConsentForm() {
        if (activity.consentForm.getConsentStatus() == 3) {
            Log.d("loadForm OBTAINED", "OBTAINED");
        }

        ConsentLoadListener loadListener = new ConsentLoadListener(activity);
        ErrorCallback errorListener = new ErrorCallback(22);
        zzd.zza(activity).zzc().zza(loadListener, errorListener);
    }
}
