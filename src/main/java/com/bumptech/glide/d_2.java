package com.bumptech.glide;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * The reader half of safe parcels, handing on to basement's SafeParcelReader.
 */
public final class d_2 {
    private d_2() {
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int f0(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static String r(int header, Parcel parcel) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static boolean G(int header, Parcel parcel) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static Boolean H(int header, Parcel parcel) {
        return SafeParcelReader.readBooleanObject(parcel, header);
    }

    public static long P(int header, Parcel parcel) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static int N(int header, Parcel parcel) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static Bundle n(int header, Parcel parcel) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static ArrayList t(int header, Parcel parcel) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    public static Parcelable q(Parcel parcel, int header, Parcelable.Creator creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static ArrayList v(Parcel parcel, int header, Parcelable.Creator creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    /** Skips a field whose id the reader does not know. */
    public static void b0(int header, Parcel parcel) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /** Checks that reading stopped exactly at the object's end. */
    public static void w(int end, Parcel parcel) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
