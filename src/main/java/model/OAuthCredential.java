/*
 * Carries a provider id, ID token, access token, secret and a pending flag, and writes them into a
 * safe parcel under fixed field ids.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A credential from an identity provider.
 */
public final class OAuthCredential extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OAuthCredential> CREATOR = new TypedCreator(6);
    public final String providerId;
    public final String idToken;
    public final String accessToken;
    public final boolean pending;
    public final String secret;

    /**
     * The arguments come in a different order from the field ids (secret before pending), so
     * callers must match them by name and not by parcel order.
     */
    public OAuthCredential(String providerId, String idToken, String accessToken, String secret, boolean pending) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.secret = secret;
        this.pending = pending;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1, 2, 4, 5 and 6 are used and 3 is skipped; readers match on these ids, so
        // renumbering breaks any parcel already written.
        SafeParcelWriter.writeString(parcel, 1, this.providerId, false);
        SafeParcelWriter.writeString(parcel, 2, this.idToken, false);
        SafeParcelWriter.writeString(parcel, 4, this.accessToken, false);
        // Booleans and longs are always written, while null strings are left out.
        SafeParcelWriter.writeBoolean(parcel, 5, this.pending);
        SafeParcelWriter.writeString(parcel, 6, this.secret, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
