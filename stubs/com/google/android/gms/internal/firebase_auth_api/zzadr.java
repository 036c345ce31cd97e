package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Firebase Auth SDK's internal parcel of the token state the auth service answers (its JSON), which
 * no registry serves here.
 */
public final class zzadr extends StringParcel {
    public static final Parcelable.Creator<zzadr> CREATOR = new Parcelable.Creator<zzadr>() {
        @Override
        public zzadr createFromParcel(Parcel parcel) {
            return new zzadr(read(parcel));
        }

        @Override
        public zzadr[] newArray(int size) {
            return new zzadr[size];
        }
    };

    public zzadr(String value) {
        super(value);
    }
}
