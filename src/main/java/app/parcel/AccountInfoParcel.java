package app.parcel;

import model.Challenge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
     * The users, session and providerIds arguments go through Preconditions.checkNotNull and accessToken
     * through checkNotEmpty; metadata and settings are stored without a check.
     */
    public AccountInfoParcel(ArrayList users, UserDataParcel session, String accessToken, Challenge metadata,
            AuthResponse settings, ArrayList providerIds) {
        Preconditions.checkNotNull(users);
        this.users = users;
        Preconditions.checkNotNull(session);
        this.session = session;
        Preconditions.checkNotEmpty(accessToken);
        this.accessToken = accessToken;
        this.metadata = metadata;
        this.settings = settings;
        Preconditions.checkNotNull(providerIds);
        this.providerIds = providerIds;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written under numbers 1 to 6; readers match on those numbers, so they must
        // not be renumbered. finishObjectHeader closes the header that beginObjectHeader opens.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, this.users, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.session, flags, false);
        SafeParcelWriter.writeString(parcel, 3, this.accessToken, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.metadata, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 5, this.settings, flags, false);
        SafeParcelWriter.writeTypedList(parcel, 6, this.providerIds, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
