/*
 * Holds the settings of an e-mailed action code and writes them as a safe parcel with field ids 2
 * to 5. CREATOR is the object Parcelable readers use to rebuild it.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The settings of an e-mailed action code.
 */
public final class ActionCode extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActionCode> CREATOR = new TypedCreator(11);
    public final String url;
    public final String packageName;
    public final boolean installApp;
    public final boolean handleInApp;

    public ActionCode(String url, String packageName, boolean installApp, boolean handleInApp) {
        this.url = url;
        this.packageName = packageName;
        this.installApp = installApp;
        this.handleInApp = handleInApp;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Readers find each value by its field id, so these ids must stay stable; a null string
        // writes no field because writeNull is false.
        SafeParcelWriter.writeString(parcel, 2, this.url, false);
        SafeParcelWriter.writeString(parcel, 3, this.packageName, false);
        // Booleans are always written, so fields 4 and 5 are present even when both values are
        // false.
        SafeParcelWriter.writeBoolean(parcel, 4, this.installApp);
        SafeParcelWriter.writeBoolean(parcel, 5, this.handleInApp);
        // finishObjectHeader fills in the object's total size, which lets a reader skip it as a
        // whole.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
