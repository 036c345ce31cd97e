/*
 * Builds one of four parcel classes from a safe parcel, with the class picked by the kind given at
 * construction. createFromParcel walks each field header, routes it by kind and field id into a
 * small set of shared local slots, and then passes those slots to the chosen constructor. Kinds 27
 * and 28 map different ids onto the same slots.
 */
package parcelcreator;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AccountInfoParcel;
import app.parcel.AuthResponse;
import app.parcel.ExtraDetails;
import app.parcel.TimeRangeParcel;
import app.parcel.UserDataParcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import model.Challenge;
import model.PhoneCredential;
import model.SecondFactor;

/**
 * Reads the safe parcels of one class, picked by kind: 26 TimeRangeParcel, 27 AccountInfoParcel,
 * 28 UserDataParcel, 29 ExtraDetails. Unknown field ids are skipped.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // validateObjectHeader reads the object header and returns the end position; the loop
        // below reads fields until the parcel reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long startMillis = 0;
        long endMillis = 0;
        // The slots are reused across kinds: first holds PhoneCredential entries for kind 27 or 28
        // but strings for kind 29, and object holds a UserDataParcel for 27 but a String for 28.
        ArrayList first = null;
        ArrayList second = null;
        Object object = null;
        String text = null;
        Challenge challenge = null;
        AuthResponse response = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (kind == 26 && id == 1) {
                startMillis = SafeParcelReader.readLong(parcel, header);
            } else if (kind == 26 && id == 2) {
                endMillis = SafeParcelReader.readLong(parcel, header);
            } else if (kind == 27 && id == 1 || kind == 28 && id == 3) {
                first = SafeParcelReader.createTypedList(parcel, header, PhoneCredential.CREATOR);
            } else if (kind == 27 && id == 6 || kind == 28 && id == 4) {
                second = SafeParcelReader.createTypedList(parcel, header, SecondFactor.CREATOR);
            } else if (kind == 27 && id == 2) {
                object = SafeParcelReader.createParcelable(parcel, header, UserDataParcel.CREATOR);
            } else if (kind == 27 && id == 3 || kind == 28 && id == 1) {
                text = SafeParcelReader.createString(parcel, header);
            } else if (kind == 27 && id == 4) {
                challenge = SafeParcelReader.createParcelable(parcel, header, Challenge.CREATOR);
            } else if (kind == 27 && id == 5 || kind == 28 && id == 5) {
                response = SafeParcelReader.createParcelable(parcel, header, AuthResponse.CREATOR);
            } else if (kind == 28 && id == 2) {
                // For kind 28 this String in object is what the cast at the constructor call
                // relies on; kind 27 stores a UserDataParcel here instead.
                object = SafeParcelReader.createString(parcel, header);
            } else if (kind == 29 && id == 1) {
                first = SafeParcelReader.createStringList(parcel, header);
            } else {
                // Any id not matched for the current kind is skipped by its length, so newer
                // writers can add fields without breaking this reader.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // ensureAtEnd fails if the reads ran past the header's end, which catches a corrupt
        // length.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Slots that never appeared stay null or zero, so a parcel missing a field still builds
        // its object with that default.
        switch (kind) {
            case 26:
                return new TimeRangeParcel(startMillis, endMillis);
            case 27:
                return new AccountInfoParcel(first, (UserDataParcel) object, text, challenge, response, second);
            case 28:
                return new UserDataParcel(text, (String) object, first, second, response);
            // Any kind other than 26, 27 or 28, not only 29, builds ExtraDetails here and in
            // newArray.
            default:
                return new ExtraDetails(first);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 26:
                return new TimeRangeParcel[size];
            case 27:
                return new AccountInfoParcel[size];
            case 28:
                return new UserDataParcel[size];
            default:
                return new ExtraDetails[size];
        }
    }
}
