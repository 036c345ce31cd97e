package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Firebase Auth SDK's internal parcel of a challenge's details (its JSON), which
 * no registry serves here.
 */
public final class zzaes extends StringParcel {
    public static final Parcelable.Creator<zzaes> CREATOR = new Parcelable.Creator<zzaes>() {
        @Override
        public zzaes createFromParcel(Parcel parcel) {
            return new zzaes(read(parcel));
        }

        @Override
        public zzaes[] newArray(int size) {
            return new zzaes[size];
        }
    };

    public zzaes(String value) {
        super(value);
    }
}
