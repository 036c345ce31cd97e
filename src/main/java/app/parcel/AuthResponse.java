package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import model.Challenge;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzadr;

import java.util.ArrayList;

/**
 * A signed-in user as the auth service answers it; e holds the user infos, p whether the user is
 * new and q the pending challenge.
 */
public final class AuthResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthResponse> CREATOR = new TypedCreator(3);
    public final zzadr tokenState;
    public final UserInfo defaultUserInfo;
    public final String appName;
    public final String userType;
    public final ArrayList<UserInfo> e;
    public final ArrayList<String> providers;
    public final String version;
    public final Boolean anonymous;
    public final TimeRangeParcel metadata;
    public final boolean p;
    public final Challenge q;
    public final ExtraDetails extraDetails;

    public AuthResponse(zzadr tokenState, UserInfo defaultUserInfo, String appName, String userType, ArrayList<UserInfo> e, ArrayList<String> providers, String version, Boolean anonymous, TimeRangeParcel metadata, boolean p, Challenge q, ExtraDetails extraDetails) {
        this.tokenState = tokenState;
        this.defaultUserInfo = defaultUserInfo;
        this.appName = appName;
        this.userType = userType;
        this.e = e;
        this.providers = providers;
        this.version = version;
        this.anonymous = anonymous;
        this.metadata = metadata;
        this.p = p;
        this.q = q;
        this.extraDetails = extraDetails;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.tokenState, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.defaultUserInfo, flags, false);
        SafeParcelWriter.writeString(parcel, 3, this.appName, false);
        SafeParcelWriter.writeString(parcel, 4, this.userType, false);
        SafeParcelWriter.writeTypedList(parcel, 5, this.e, false);
        SafeParcelWriter.writeStringList(parcel, 6, this.providers, false);
        SafeParcelWriter.writeString(parcel, 7, this.version, false);
        SafeParcelWriter.writeBooleanObject(parcel, 8, this.anonymous, false);
        SafeParcelWriter.writeParcelable(parcel, 9, this.metadata, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 10, this.p);
        SafeParcelWriter.writeParcelable(parcel, 11, this.q, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 12, this.extraDetails, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
