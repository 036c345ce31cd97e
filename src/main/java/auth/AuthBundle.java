/*
 * Carries one Bundle of sign-in extras as a safe parcelable. writeToParcel stores the bundle as
 * field 2 inside an object header, and CREATOR is what Android's Parcelable readers use to rebuild
 * the object.
 */
package auth;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Extra values passed with a sign-in, as a bundle.
 */
public final class AuthBundle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthBundle> CREATOR = new TypedCreator(17);
    public final Bundle bundle;

    public AuthBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull set to false, a null bundle writes no field at all instead of an explicit
        // null.
        SafeParcelWriter.writeBundle(parcel, 2, this.bundle, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
