/*
 * Creates bottom sheet saved state from a parcel; every method builds SheetSavedState whatever
 * kind holds.
 */
package com.google.android.material.bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creators, one kind per saved state class: 7 the bottom sheet's saved state.
 */
@SuppressWarnings("rawtypes")
public final class SheetSavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SheetSavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new SheetSavedState(parcel, classLoader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Without a class loader, null is passed on to the constructor.
        return new SheetSavedState(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        // Parcel uses this typed array when it reads arrays of this state.
        return new SheetSavedState[size];
    }
}
