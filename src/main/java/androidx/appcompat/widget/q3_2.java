package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.bottomsheet.SheetSavedState;

/**
 * Parcel creators, one kind per saved state class: 7 the bottom sheet's saved state.
 */
@SuppressWarnings("rawtypes")
public final class q3_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public q3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new SheetSavedState(parcel, classLoader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new SheetSavedState(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new SheetSavedState[size];
    }
}
