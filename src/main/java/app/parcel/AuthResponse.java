/*
 * Carries a signed-in user's details as a SafeParcelable. The constructor stores twelve values.
 * writeToParcel writes each one under its own field id, 1 to 12, between an object header and its
 * finish. The nested UserInfo, TimeRangeParcel, Challenge and ExtraDetails values are written as
 * parcelables inside that header.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import model.Challenge;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzadr;

import java.util.ArrayList;

/**
 * A signed-in user as the auth service answers it.
 */
public final class AuthResponse extends AbstractSafeParcelable {
    /**
     * Android finds a Parcelable's creator through this static field named CREATOR; here it is a
     * TypedCreator built with 3.
     */
    public static final Parcelable.Creator<AuthResponse> CREATOR = new TypedCreator(3);
    public final zzadr tokenState;
    public final UserInfo defaultUserInfo;
    public final String appName;
    public final String userType;
    public final ArrayList<UserInfo> userInfos;
    public final ArrayList<String> providers;
    public final String version;
    /**
     * A Boolean object rather than a primitive, so it can be null. writeBooleanObject with false
     * leaves the field out instead of writing a null.
     */
    public final Boolean anonymous;
    public final TimeRangeParcel metadata;
    public final boolean isNewUser;
    public final Challenge challenge;
    public final ExtraDetails extraDetails;

    public AuthResponse(zzadr tokenState, UserInfo defaultUserInfo, String appName, String userType, ArrayList<UserInfo> userInfos, ArrayList<String> providers, String version, Boolean anonymous, TimeRangeParcel metadata, boolean isNewUser, Challenge challenge, ExtraDetails extraDetails) {
        this.tokenState = tokenState;
        this.defaultUserInfo = defaultUserInfo;
        this.appName = appName;
        this.userType = userType;
        this.userInfos = userInfos;
        this.providers = providers;
        this.version = version;
        this.anonymous = anonymous;
        this.metadata = metadata;
        this.isNewUser = isNewUser;
        this.challenge = challenge;
        this.extraDetails = extraDetails;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves the header and returns its position. finishObjectHeader at
        // the end fills in the object's length, so every field write must sit between the two.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // A reader matches fields by id, so each id must stay with its value. Renumbering would
        // break parcels written with these ids.
        SafeParcelWriter.writeParcelable(parcel, 1, this.tokenState, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.defaultUserInfo, flags, false);
        SafeParcelWriter.writeString(parcel, 3, this.appName, false);
        SafeParcelWriter.writeString(parcel, 4, this.userType, false);
        SafeParcelWriter.writeTypedList(parcel, 5, this.userInfos, false);
        SafeParcelWriter.writeStringList(parcel, 6, this.providers, false);
        SafeParcelWriter.writeString(parcel, 7, this.version, false);
        SafeParcelWriter.writeBooleanObject(parcel, 8, this.anonymous, false);
        SafeParcelWriter.writeParcelable(parcel, 9, this.metadata, flags, false);
        // isNewUser is a primitive, so field 10 is written even when it is false.
        SafeParcelWriter.writeBoolean(parcel, 10, this.isNewUser);
        SafeParcelWriter.writeParcelable(parcel, 11, this.challenge, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 12, this.extraDetails, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
