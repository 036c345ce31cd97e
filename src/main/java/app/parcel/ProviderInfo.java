/*
 * Writes its three values as SafeParcelable fields 1 to 3 inside an object header.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The provider details a sign-in result carries: provider id, raw user info and whether the user is new.
 */
public final class ProviderInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProviderInfo> CREATOR = new TypedCreator(0);
    public final String providerId;
    public final String rawUserInfo;
    public final boolean isNewUser;

    public ProviderInfo(String providerId, String rawUserInfo, boolean isNewUser) {
        this.providerId = providerId;
        this.rawUserInfo = rawUserInfo;
        this.isNewUser = isNewUser;
    }

    public ProviderInfo(boolean isNewUser) {
        // Only the new-user flag is known here. providerId and rawUserInfo stay null, and
        // writeToParcel then leaves fields 1 and 2 out of the parcel.
        this(null, null, isNewUser);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields are written between beginObjectHeader and finishObjectHeader, which records the
        // object's length at the start position.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.providerId, false);
        SafeParcelWriter.writeString(parcel, 2, this.rawUserInfo, false);
        // Written even when false, since a primitive boolean has no null case.
        SafeParcelWriter.writeBoolean(parcel, 3, this.isNewUser);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
