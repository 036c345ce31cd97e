/*
 * Holds a second-factor challenge and writes its seven values as safe-parcel fields 1 to 7, in
 * constructor order, between an object header and its finishing call. CREATOR is what Parcelable
 * readers use to rebuild it. Every value is a reference, and since writeNull is false throughout,
 * any null value simply leaves its field out of the parcel.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzaes;

/**
 * A second-factor challenge.
 */
public final class Challenge extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Challenge> CREATOR = new TypedCreator(14);
    public final String sessionId;
    public final String phoneNumber;
    public final String email;
    public final zzaes details;
    public final String tenantId;
    public final String factorId;
    public final String displayName;

    public Challenge(String sessionId, String phoneNumber, String email, zzaes details, String tenantId, String factorId, String displayName) {
        this.sessionId = sessionId;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.details = details;
        this.tenantId = tenantId;
        this.factorId = factorId;
        this.displayName = displayName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The ids follow the constructor's order: sessionId is 1 and displayName is 7. Readers
        // locate values by id, not by position.
        SafeParcelWriter.writeString(parcel, 1, this.sessionId, false);
        SafeParcelWriter.writeString(parcel, 2, this.phoneNumber, false);
        SafeParcelWriter.writeString(parcel, 3, this.email, false);
        // details, a zzaes, is written as a nested parcelable with the caller's flags; if it is
        // null, field 4 is left out.
        SafeParcelWriter.writeParcelable(parcel, 4, this.details, flags, false);
        SafeParcelWriter.writeString(parcel, 5, this.tenantId, false);
        SafeParcelWriter.writeString(parcel, 6, this.factorId, false);
        SafeParcelWriter.writeString(parcel, 7, this.displayName, false);
        // Fills in the total size recorded by beginObjectHeader, so a reader can skip the whole
        // object.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
