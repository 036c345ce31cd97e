/*
 * Holds one provider's account details and writes them as eight SafeParcelable fields, each under
 * a fixed id.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One provider's view of a user.
 */
public final class UserInfo extends AbstractSafeParcelable {
    /**
     * Android finds the creator through this static CREATOR field; it is a TypedCreator built with
     * 2.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new TypedCreator(2);
    public final String uid;
    public final String providerId;
    public final String displayName;
    public final String photoUrl;
    public final String email;
    public final String phoneNumber;
    public final boolean emailVerified;
    public final String rawUserInfo;

    /**
     * The constructor takes email third and displayName fifth. writeToParcel puts displayName
     * under id 3 and email under id 5. Callers must match arguments by position, not by field id.
     */
    public UserInfo(String uid, String providerId, String email, String photoUrl, String displayName, String phoneNumber, boolean emailVerified, String rawUserInfo) {
        this.uid = uid;
        this.providerId = providerId;
        this.email = email;
        this.photoUrl = photoUrl;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
        this.emailVerified = emailVerified;
        this.rawUserInfo = rawUserInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Every field write sits between the header start and finishObjectHeader, which fills in
        // the object's length.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.uid, false);
        SafeParcelWriter.writeString(parcel, 2, this.providerId, false);
        SafeParcelWriter.writeString(parcel, 3, this.displayName, false);
        SafeParcelWriter.writeString(parcel, 4, this.photoUrl, false);
        SafeParcelWriter.writeString(parcel, 5, this.email, false);
        SafeParcelWriter.writeString(parcel, 6, this.phoneNumber, false);
        // A primitive, so field 7 is written even when false. Null strings are left out, since
        // each string write passes false for writing nulls.
        SafeParcelWriter.writeBoolean(parcel, 7, this.emailVerified);
        SafeParcelWriter.writeString(parcel, 8, this.rawUserInfo, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
