/*
 * Pairs a provider id with a token and writes both strings into a safe parcel as fields 1 and 2.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A provider's id with its token.
 */
public final class ProviderToken extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProviderToken> CREATOR = new TypedCreator(10);
    public final String providerId;
    public final String token;

    public ProviderToken(String providerId, String token) {
        this.providerId = providerId;
        this.token = token;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Both writes pass writeNull false, so a null id or token is omitted rather than stored as
        // an explicit null.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.providerId, false);
        SafeParcelWriter.writeString(parcel, 2, this.token, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
