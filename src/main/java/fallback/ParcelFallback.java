/*
 * Reads a safe-parcel object by validating its header and then skipping every field up to the
 * object's end, so nothing is kept. Writing produces an empty object that holds only the header.
 */
package fallback;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * What a creator of unknown type reads: a safe parcel whose fields are all skipped.
 */
public final class ParcelFallback extends AbstractSafeParcelable {
    public ParcelFallback(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            // readHeader gives the field's id and size, and skipUnknownField uses that size to
            // move past the field.
            SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
        }
        // Throws if reading ended past the object's declared end, so a malformed parcel fails
        // here.
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
