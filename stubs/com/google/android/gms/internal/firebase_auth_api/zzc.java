package com.google.android.gms.internal.firebase_auth_api;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Firebase Auth SDK's internal handler: a Handler on the given looper.
 */
public class zzc extends Handler {
    public zzc(Looper looper) {
        super(looper);
    }
}
