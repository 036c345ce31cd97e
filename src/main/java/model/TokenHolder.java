/*
 * Wraps one token string and writes it into a safe parcel as field 1, the same layout SessionToken
 * uses.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A token as the service hands it back.
 */
public final class TokenHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenHolder> CREATOR = new TypedCreator(4);
    public final String token;

    public TokenHolder(String token) {
        this.token = token;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false a null token leaves the object empty apart from its header.
        SafeParcelWriter.writeString(parcel, 1, this.token, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
