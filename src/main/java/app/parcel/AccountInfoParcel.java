package app.parcel;

import model.Challenge;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class AccountInfoParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountInfoParcel> CREATOR = new parcelcreator.ParcelCreator(
            27);
    public final Challenge metadata;
    public final List providerIds;
    public final AuthResponse settings;
    public final UserDataParcel session;
    public final String accessToken;
    public final List users;

    /**
     * The users, session and providerIds arguments go through the y_2.m check and accessToken
     * through y_2.j; metadata and settings are stored without a check.
     */
    public AccountInfoParcel(ArrayList users, UserDataParcel session, String accessToken, Challenge metadata,
            AuthResponse settings, ArrayList providerIds) {
        com.google.android.gms.common.api.y_2.m(users);
        this.users = users;
        com.google.android.gms.common.api.y_2.m(session);
        this.session = session;
        com.google.android.gms.common.api.y_2.j(accessToken);
        this.accessToken = accessToken;
        this.metadata = metadata;
        this.settings = settings;
        com.google.android.gms.common.api.y_2.m(providerIds);
        this.providerIds = providerIds;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written under numbers 1 to 6; readers match on those numbers, so they must
        // not be renumbered. v0 closes the header that s0 opens.
        int headerStart = com.bumptech.glide.e_2.s0(20293, parcel);
        com.bumptech.glide.e_2.r0(parcel, 1, this.users, false);
        com.bumptech.glide.e_2.l0(parcel, 2, this.session, flags, false);
        com.bumptech.glide.e_2.m0(parcel, 3, this.accessToken, false);
        com.bumptech.glide.e_2.l0(parcel, 4, this.metadata, flags, false);
        com.bumptech.glide.e_2.l0(parcel, 5, this.settings, flags, false);
        com.bumptech.glide.e_2.r0(parcel, 6, this.providerIds, false);
        com.bumptech.glide.e_2.v0(headerStart, parcel);
    }
}
