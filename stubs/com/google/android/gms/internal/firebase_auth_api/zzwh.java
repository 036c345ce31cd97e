package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for the Firebase Auth SDK's internal parse error: a token or answer that did not parse.
 */
public class zzwh extends Exception {
    public zzwh(String message) {
        super(message);
    }

    public zzwh(String message, Throwable cause) {
        super(message, cause);
    }
}
