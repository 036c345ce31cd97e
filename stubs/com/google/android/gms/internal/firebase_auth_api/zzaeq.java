package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Firebase Auth SDK's internal parcel of a one-time-password factor's details (its JSON), which
 * no registry serves here.
 */
public final class zzaeq extends StringParcel {
    public static final Parcelable.Creator<zzaeq> CREATOR = new Parcelable.Creator<zzaeq>() {
        @Override
        public zzaeq createFromParcel(Parcel parcel) {
            return new zzaeq(read(parcel));
        }

        @Override
        public zzaeq[] newArray(int size) {
            return new zzaeq[size];
        }
    };

    public zzaeq(String value) {
        super(value);
    }
}
