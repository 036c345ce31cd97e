/*
 * Wraps a single token string and writes it as field 1 of a safe parcel.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A session token.
 */
public final class SessionToken extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SessionToken> CREATOR = new TypedCreator(8);
    public final String token;

    public SessionToken(String token) {
        this.token = token;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // A null token is not written, so the parcel then holds only the empty header.
        SafeParcelWriter.writeString(parcel, 1, this.token, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
