package app.parcel;

import model.Challenge;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public final class CredentialBundle implements SafeParcelable {
    /**
     * Index 1 selects the CredentialBundle cases in TypedCreator for both reading and array
     * allocation.
     */
    public static final Parcelable.Creator<CredentialBundle> CREATOR = new TypedCreator(1);
    public final Challenge challenge;

    public ProviderInfo providerInfo;
    public final AuthResponse authResponse;

    /**
     * Builds providerInfo from the response's entries. The null-field constructor below instead
     * takes all three values as given.
     */
    public CredentialBundle(AuthResponse authResponse) {
        Preconditions.checkNotNull(authResponse);
        this.authResponse = authResponse;
        // The last user info entry with a non-empty value wins; otherwise fall back to a default.
        ProviderInfo found = null;
        // Every entry is scanned, so the last entry with a non-empty raw user info wins. For example,
        // with raw user infos "", "a" and "b", the third entry's provider id and raw user info are used.
        for (int i = 0; i < authResponse.userInfos.size(); i++) {
            if (!TextUtils.isEmpty(authResponse.userInfos.get(i).rawUserInfo)) {
                found = new ProviderInfo(authResponse.userInfos.get(i).providerId, authResponse.userInfos.get(i).rawUserInfo, authResponse.isNewUser);
            }
        }
        // When no entry has a non-empty raw user info, only authResponse.isNewUser is used.
        this.providerInfo = found == null ? new ProviderInfo(authResponse.isNewUser) : found;
        this.challenge = authResponse.challenge;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field ids written here, 1 to 3, must match those read by TypedCreator case 1.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.authResponse, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.providerInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.challenge, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public CredentialBundle(AuthResponse authResponse, ProviderInfo providerInfo, Challenge challenge) {
        this.authResponse = authResponse;
        this.providerInfo = providerInfo;
        this.challenge = challenge;
    }
}
