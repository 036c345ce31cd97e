package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Only metadata and uid are final; displayName and the two lists can be replaced after
 * construction.
 */
public final class UserDataParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<UserDataParcel> CREATOR = new parcelcreator.ParcelCreator(
            28);
    public String displayName;
    public List providers;
    public List tokens;
    public final AuthResponse metadata;
    public final String uid;

    public UserDataParcel(String uid, String displayName, ArrayList providers, ArrayList tokens,
            AuthResponse metadata) {
        this.uid = uid;
        this.displayName = displayName;
        this.providers = providers;
        this.tokens = tokens;
        this.metadata = metadata;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Written under field numbers 1 to 5 in a fixed order; a reader expects the same numbers.
        int s0 = com.bumptech.glide.e_2.s0(20293, parcel);
        com.bumptech.glide.e_2.m0(parcel, 1, this.uid, false);
        com.bumptech.glide.e_2.m0(parcel, 2, this.displayName, false);
        com.bumptech.glide.e_2.r0(parcel, 3, this.providers, false);
        com.bumptech.glide.e_2.r0(parcel, 4, this.tokens, false);
        com.bumptech.glide.e_2.l0(parcel, 5, this.metadata, flags, false);
        com.bumptech.glide.e_2.v0(s0, parcel);
    }
}
