/*
 * Carries ten profile fields and writes each into a safe parcel under ids 1 to 10, in declaration
 * order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A user's profile fields.
 */
public final class UserProfile extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserProfile> CREATOR = new TypedCreator(12);
    public final String uid;
    public final String email;
    public final String displayName;
    public final String photoUrl;
    public final boolean emailVerified;
    public final String phoneNumber;
    public final boolean anonymous;
    public final String tenantId;
    public final int providerCount;
    public final String providerId;

    /**
     * The constructor takes its arguments in the same order as the field ids, so positional
     * mistakes between the many string arguments are easy to make and are not checked.
     */
    public UserProfile(String uid, String email, String displayName, String photoUrl, boolean emailVerified, String phoneNumber, boolean anonymous, String tenantId, int providerCount, String providerId) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.emailVerified = emailVerified;
        this.phoneNumber = phoneNumber;
        this.anonymous = anonymous;
        this.tenantId = tenantId;
        this.providerCount = providerCount;
        this.providerId = providerId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Strings use writeNull false and are dropped when null, while the two booleans and the
        // int are always written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.uid, false);
        SafeParcelWriter.writeString(parcel, 2, this.email, false);
        SafeParcelWriter.writeString(parcel, 3, this.displayName, false);
        SafeParcelWriter.writeString(parcel, 4, this.photoUrl, false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.emailVerified);
        SafeParcelWriter.writeString(parcel, 6, this.phoneNumber, false);
        SafeParcelWriter.writeBoolean(parcel, 7, this.anonymous);
        SafeParcelWriter.writeString(parcel, 8, this.tenantId, false);
        // For example, a user with two providers writes 2 under id 9.
        SafeParcelWriter.writeInt(parcel, 9, this.providerCount);
        SafeParcelWriter.writeString(parcel, 10, this.providerId, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
