/*
 * Holds one enrolled factor whose details are a nested parcelable, and writes it as a safe parcel
 * with fields 1 to 4.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzaeq;

/**
 * A one-time-password second factor: its id, display name, enrolment time and details.
 */
public final class SecondFactor extends AbstractSafeParcelable {
    /**
     * ParcelCreator reads lists of this class through CREATOR for kind 27 field 6 and kind 28
     * field 4.
     */
    public static final Parcelable.Creator<SecondFactor> CREATOR = new TypedCreator(9);
    public final String uid;
    public final String displayName;
    public final long enrollmentTimestamp;
    public final zzaeq details;

    public SecondFactor(String uid, String displayName, long enrollmentTimestamp, zzaeq details) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
        this.details = details;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field ids must stay as they are, since the readers match on them.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.uid, false);
        SafeParcelWriter.writeString(parcel, 2, this.displayName, false);
        SafeParcelWriter.writeLong(parcel, 3, this.enrollmentTimestamp);
        // The nested details object is written with the caller's flags passed through; when
        // details is null, the field is left out because writeNull is false.
        SafeParcelWriter.writeParcelable(parcel, 4, this.details, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
