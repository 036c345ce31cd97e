/*
 * Holds one enrolled phone factor and writes it as a safe parcel with fields 1 to 4.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A phone second factor: its id, display name, enrolment time and number.
 */
public final class PhoneCredential extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PhoneCredential> CREATOR = new TypedCreator(7);
    public final String uid;
    public final String displayName;
    public final long enrollmentTimestamp;
    public final String phoneNumber;

    /**
     * The timestamp comes first here but is written third, as field 3, after uid and display name.
     */
    public PhoneCredential(long enrollmentTimestamp, String uid, String displayName, String phoneNumber) {
        this.enrollmentTimestamp = enrollmentTimestamp;
        this.uid = uid;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field ids 1 uid, 2 display name, 3 timestamp and 4 phone number are what
        // ParcelCreator's typed-list reads depend on, so they must stay fixed.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.uid, false);
        SafeParcelWriter.writeString(parcel, 2, this.displayName, false);
        SafeParcelWriter.writeLong(parcel, 3, this.enrollmentTimestamp);
        // A null phone number or name is simply not written, because writeNull is false.
        SafeParcelWriter.writeString(parcel, 4, this.phoneNumber, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
