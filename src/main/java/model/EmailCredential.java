/*
 * Holds an e-mail credential, either with a password or with a link, and writes its five values as
 * safe-parcel fields 1 to 5. CREATOR is what Parcelable readers use to rebuild it.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * An address and password, or an address and link.
 */
public final class EmailCredential extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EmailCredential> CREATOR = new TypedCreator(15);
    public final String email;
    public final String password;
    public final String link;
    public final String tenantId;
    public final boolean linking;

    public EmailCredential(String email, String password, String link, String tenantId, boolean linking) {
        this.email = email;
        this.password = password;
        this.link = link;
        this.tenantId = tenantId;
        this.linking = linking;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Null strings are left out: a link credential with a null password and a non-null
        // tenantId writes fields 1, 3, 4 and 5.
        SafeParcelWriter.writeString(parcel, 1, this.email, false);
        SafeParcelWriter.writeString(parcel, 2, this.password, false);
        SafeParcelWriter.writeString(parcel, 3, this.link, false);
        SafeParcelWriter.writeString(parcel, 4, this.tenantId, false);
        // linking is a boolean, so it is always written, including when it is false.
        SafeParcelWriter.writeBoolean(parcel, 5, this.linking);
        // Fills in the object's size so that readers can find its end.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
