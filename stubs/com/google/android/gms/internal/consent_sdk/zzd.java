package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import s6.FailureListener;
import s6.c_2;
import s6.i_2;

/**
 * Stand-in for the UMP consent SDK's entry point: zzb() the consent information, zzc() the form
 * loader, one of each for the process.
 */
public final class zzd {
    private static zzd instance;
    private final zzk information = new zzk();

    public static synchronized zzd zza(Context context) {
        if (instance == null) {
            instance = new zzd();
        }
        return instance;
    }

    public zzk zzb() {
        return information;
    }

    public zzd zzc() {
        return this;
    }

    /** Loads the consent form. */
    public void zza(i_2 loadedListener, FailureListener failureListener) {
        loadedListener.onConsentFormLoadSuccess(new c_2(information));
    }
}
