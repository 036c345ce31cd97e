/*
 * Holds an email address and a link and writes them into a safe parcel as fields 1 and 2, for
 * reading back through the shared CREATOR.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * An address with the sign-in link sent to it.
 */
public final class EmailLink extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EmailLink> CREATOR = new TypedCreator(5);
    public final String email;
    public final String link;

    public EmailLink(String email, String link) {
        this.email = email;
        this.link = link;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves a length header and returns its position, and
        // finishObjectHeader fills in the size, so every field write must sit between the two
        // calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false a null string is left out of the parcel entirely, so the reader
        // sees the field as absent.
        SafeParcelWriter.writeString(parcel, 1, this.email, false);
        SafeParcelWriter.writeString(parcel, 2, this.link, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
