/*
 * Stands for a reply with no fields, written as a safe parcel header with nothing inside.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A result with no fields.
 */
public final class EmptyResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EmptyResult> CREATOR = new TypedCreator(13);

    public EmptyResult() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Even with no fields the header pair is written, so a reader still finds a valid object
        // of length zero.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
