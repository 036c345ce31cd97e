/*
 * Holds one user's uid, display name, provider list, token list and AuthResponse, and writes them
 * as a safe parcel. Only uid and metadata are final. displayName and both lists are public and can
 * be changed, so the parcel reflects their values at the moment writeToParcel runs.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class UserDataParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<UserDataParcel> CREATOR = new parcelcreator.ParcelCreator(
            28);
    public String displayName;
    public List providers;
    public List tokens;
    public final AuthResponse metadata;
    public final String uid;

    /**
     * No argument is checked, so a null is stored as given.
     */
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
        // Field numbers 1 to 5 are the layout that the reader matches on, so they must stay fixed.
        // With false as the last argument, a null field is left out of the parcel instead of being
        // written as null.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.uid, false);
        SafeParcelWriter.writeString(parcel, 2, this.displayName, false);
        SafeParcelWriter.writeTypedList(parcel, 3, this.providers, false);
        SafeParcelWriter.writeTypedList(parcel, 4, this.tokens, false);
        SafeParcelWriter.writeParcelable(parcel, 5, this.metadata, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
