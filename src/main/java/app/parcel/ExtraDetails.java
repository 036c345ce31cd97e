/*
 * Wraps a list of strings as a SafeParcelable with one field, id 1, which holds the whole list.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/**
 * Further details of a signed-in user, as a list of values.
 */
public final class ExtraDetails extends AbstractSafeParcelable {
    /**
     * Android finds the creator through this static CREATOR field; it is a
     * parcelcreator.ParcelCreator built with 29.
     */
    public static final Parcelable.Creator<ExtraDetails> CREATOR = new parcelcreator.ParcelCreator(29);
    public final ArrayList<String> values;

    public ExtraDetails(ArrayList<String> values) {
        this.values = values;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false as the last argument, a null list writes no field at all.
        SafeParcelWriter.writeStringList(parcel, 1, this.values, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
