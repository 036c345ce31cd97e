/*
 * Rebuilds eighteen parcelable types from SafeParcel-encoded Parcels and allocates arrays of them,
 * with one creator class serving all of them through an integer code. Each instance keeps its code
 * in a final field set at construction. Both newArray and createFromParcel switch on that code, so
 * the two must keep the same code-to-class mapping. CredentialBundle, for example, passes 1 and
 * writes ids 1 to 3, which case 1 reads back. Every read case validates the object header,
 * consumes field headers up to the object's end, stores the ids it knows, skips the rest and
 * checks that reading stopped at the end before calling a constructor. Codes outside 0 to 17 fall
 * to ParcelFallback in both methods.
 */
package app.parcel;

import model.Challenge;
import model.ActionCode;
import model.CustomToken;
import model.EmailCredential;
import model.EmailLink;
import model.EmptyResult;
import model.OAuthCredential;
import model.PhoneCredential;
import model.ProviderToken;
import model.SecondFactor;
import model.SessionToken;
import model.TokenHolder;
import model.UserProfile;
import auth.AuthBundle;
import fallback.ParcelFallback;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzadr;
import com.google.android.gms.internal.firebase_auth_api.zzaeq;
import com.google.android.gms.internal.firebase_auth_api.zzaes;

import java.util.ArrayList;

/**
 * The Creator is used as a raw type, so both methods return Object. A caller's cast to its
 * expected class only succeeds when the code given at construction matches that class.
 */
public final class TypedCreator implements android.os.Parcelable.Creator {
    // Selects which parcelable class this creator reads and allocates.
    public final int type;

    /**
     * Returns an array of size null elements whose element class is the one createFromParcel
     * builds for the same code. A negative size makes the array creation throw
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        // The codes and classes here must match createFromParcel case by case; adding a class
        // means adding the same code to both switches.
        switch (type) {
            case 0: return new ProviderInfo[size];
            case 1: return new CredentialBundle[size];
            case 2: return new UserInfo[size];
            case 3: return new AuthResponse[size];
            case 4: return new TokenHolder[size];
            case 5: return new EmailLink[size];
            case 6: return new OAuthCredential[size];
            case 7: return new PhoneCredential[size];
            case 8: return new SessionToken[size];
            case 9: return new SecondFactor[size];
            case 10: return new ProviderToken[size];
            case 11: return new ActionCode[size];
            case 12: return new UserProfile[size];
            case 13: return new EmptyResult[size];
            case 14: return new Challenge[size];
            case 15: return new EmailCredential[size];
            case 16: return new CustomToken[size];
            case 17: return new AuthBundle[size];
            // Any code other than 0 to 17, negative ones included, gets a ParcelFallback array,
            // matching the default branch of createFromParcel.
            default: return new ParcelFallback[size];
        }
    }

    /**
     * Every numbered case follows the same pattern. validateObjectHeader checks the header at the
     * current position and returns where the object's data ends. The loop consumes fields until
     * that position, and ensureAtEnd then checks the final position. Fields that never appear keep
     * their Java defaults (null, false or 0) and reach the constructor that way. A field id seen
     * twice keeps its last value, because each read simply overwrites the local.
     */
    @Override
    public final Object createFromParcel(Parcel p) {
        // Only the case selected by type runs. The braces scope each case's locals, so every case
        // can reuse the names end, header and fieldN.
        switch (type) {
            // ProviderInfo is read as two strings and a boolean, passed in id order. An encoding
            // that carries only ids 1 and 3 yields a null second string.
            case 0: {
                String field2 = null;
                // end is an absolute position, not a length. If the body after the header begins
                // at 100 and spans 40 bytes, the loop runs while dataPosition is below 140.
                int end = SafeParcelReader.validateObjectHeader(p);
                String field1 = null;
                boolean field3 = false;
                // An object with no fields ends at once, and the constructor then receives all
                // defaults.
                while (p.dataPosition() < end) {
                    // Each field begins with the int header read here. The reader called in the
                    // matching branch then consumes the rest of the field and advances
                    // dataPosition toward end.
                    int header = p.readInt();
                    // The char cast keeps the low 16 bits, which hold the field id in the
                    // SafeParcel format, so a header of 0x00040003 selects case 3. The whole
                    // header, not just the id, is passed to the reader so that it can find the
                    // field's size.
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.createString(p, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(p, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.readBoolean(p, header);
                            break;
                        default:
                            // Unknown ids are skipped by the size in their header, so encodings
                            // that carry extra ids still parse and leave the known fields intact.
                            SafeParcelReader.skipUnknownField(p, header);
                            break;
                    }
                }
                // After the loop the position is at or past end. ensureAtEnd fails when it is
                // past, which happens when the last field's size ran beyond the object's declared
                // length.
                SafeParcelReader.ensureAtEnd(p, end);
                return new ProviderInfo(field1, field2, field3);
            }
            // Reads back the ids 1, 2 and 3 that CredentialBundle.writeToParcel writes for
            // authResponse, providerInfo and challenge, each built through the nested class's own
            // CREATOR.
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(p);
                AuthResponse authResponse = null;
                ProviderInfo providerInfo = null;
                Challenge challenge = null;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            authResponse = (AuthResponse) SafeParcelReader.createParcelable(p, header, AuthResponse.CREATOR);
                            break;
                        case 2:
                            providerInfo = (ProviderInfo) SafeParcelReader.createParcelable(p, header, ProviderInfo.CREATOR);
                            break;
                        case 3:
                            challenge = (Challenge) SafeParcelReader.createParcelable(p, header, Challenge.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                // This is the three-argument constructor, so providerInfo is stored exactly as
                // read rather than derived from authResponse.userInfos, and authResponse is not
                // checked for null. A missing id leaves the matching field null.
                return new CredentialBundle(authResponse, providerInfo, challenge);
            }
            // UserInfo is read as seven strings and one boolean, at ids 1 to 8.
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(p);
                String field6 = null;
                String field1 = null;
                String field2 = null;
                String field5 = null;
                String field4 = null;
                String field3 = null;
                String field8 = null;
                boolean field7 = false;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.createString(p, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(p, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(p, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createString(p, header);
                            break;
                        case 5:
                            field5 = SafeParcelReader.createString(p, header);
                            break;
                        case 6:
                            field6 = SafeParcelReader.createString(p, header);
                            break;
                        case 7:
                            field7 = SafeParcelReader.readBoolean(p, header);
                            break;
                        case 8:
                            field8 = SafeParcelReader.createString(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                // The constructor takes the id 5 string third and the id 3 string fifth, so the
                // arguments are not in id order. Keep this pairing when either the ids or the
                // constructor change.
                return new UserInfo(field1, field2, field5, field4, field3, field6, field7, field8);
            }
            // AuthResponse is read as twelve ids that mix nested parcelables, strings, a typed
            // list of UserInfo, a string list, a Boolean object and a primitive boolean.
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(p);
                zzadr field1 = null;
                UserInfo userInfo = null;
                String field3 = null;
                // This is an object Boolean read with readBooleanObject. When id 8 is absent it
                // stays null and can be told apart from false, unlike field10, which defaults to
                // false.
                Boolean field8 = null;
                TimeRangeParcel timeRangeParcel = null;
                ExtraDetails extraDetails = null;
                Challenge challenge = null;
                String field4 = null;
                ArrayList field5 = null;
                ArrayList field6 = null;
                String field7 = null;
                boolean field10 = false;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = (zzadr) SafeParcelReader.createParcelable(p, header, zzadr.CREATOR);
                            break;
                        case 2:
                            userInfo = (UserInfo) SafeParcelReader.createParcelable(p, header, UserInfo.CREATOR);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(p, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createString(p, header);
                            break;
                        case 5:
                            // Each list element is built with UserInfo.CREATOR. The list stays
                            // null when id 5 is absent, rather than becoming an empty list.
                            field5 = SafeParcelReader.createTypedList(p, header, UserInfo.CREATOR);
                            break;
                        case 6:
                            // This is a plain list of strings, null when id 6 is absent.
                            field6 = SafeParcelReader.createStringList(p, header);
                            break;
                        case 7:
                            field7 = SafeParcelReader.createString(p, header);
                            break;
                        case 8:
                            field8 = SafeParcelReader.readBooleanObject(p, header);
                            break;
                        case 9:
                            timeRangeParcel = (TimeRangeParcel) SafeParcelReader.createParcelable(p, header, TimeRangeParcel.CREATOR);
                            break;
                        case 10:
                            field10 = SafeParcelReader.readBoolean(p, header);
                            break;
                        case 11:
                            challenge = (Challenge) SafeParcelReader.createParcelable(p, header, Challenge.CREATOR);
                            break;
                        case 12:
                            extraDetails = (ExtraDetails) SafeParcelReader.createParcelable(p, header, ExtraDetails.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                // The arguments follow id order 1 to 12, so a new id must go into the matching
                // constructor position.
                return new AuthResponse(field1, userInfo, field3, field4, field5, field6, field7, field8, timeRangeParcel, field10, challenge, extraDetails);
            }
            // TokenHolder is read as a single string at id 1; any other id is skipped.
            case 4: {
                String field1 = null;
                int end = SafeParcelReader.validateObjectHeader(p);
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.createString(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new TokenHolder(field1);
            }
            // EmailLink is read as strings at ids 1 and 2, passed in id order.
            case 5: {
                String field2 = null;
                String field1 = null;
                int end = SafeParcelReader.validateObjectHeader(p);
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.createString(p, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new EmailLink(field1, field2);
            }
            // OAuthCredential reads ids 1, 2, 4, 5 and 6. Id 3 has no branch, so it is skipped if
            // present.
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(p);
                String field1 = null;
                String field2 = null;
                String field4 = null;
                String field6 = null;
                boolean field5 = false;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.createString(p, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(p, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createString(p, header);
                            break;
                        case 5:
                            field5 = SafeParcelReader.readBoolean(p, header);
                            break;
                        case 6:
                            field6 = SafeParcelReader.createString(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                // The id 5 boolean is passed last, after the id 6 string, so the argument order is
                // 1, 2, 4, 6, 5.
                return new OAuthCredential(field1, field2, field4, field6, field5);
            }
            // PhoneCredential is read as three strings and a long at id 3.
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(p);
                String field1 = null;
                String field2 = null;
                String field4 = null;
                // The long stays 0 when id 3 is missing.
                long field3 = 0;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.createString(p, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(p, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.readLong(p, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createString(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                // The id 3 long goes first, followed by the strings from ids 1, 2 and 4.
                return new PhoneCredential(field3, field1, field2, field4);
            }
            // SessionToken is read as only the string at id 1.
            case 8: {
                String field1 = null;
                int end = SafeParcelReader.validateObjectHeader(p);
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.createString(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new SessionToken(field1);
            }
            // SecondFactor is read as two strings, a long and a zzaeq parcelable, passed in id
            // order 1 to 4.
            case 9: {
                String field1 = null;
                String field2 = null;
                long field3 = 0;
                zzaeq field4 = null;
                int end = SafeParcelReader.validateObjectHeader(p);
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.createString(p, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(p, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.readLong(p, header);
                            break;
                        case 4:
                            // This field is built by zzaeq.CREATOR and stays null when id 4 is
                            // absent.
                            field4 = (zzaeq) SafeParcelReader.createParcelable(p, header, zzaeq.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new SecondFactor(field1, field2, field3, field4);
            }
            // ProviderToken is read as strings at ids 1 and 2, in id order.
            case 10: {
                String field2 = null;
                int end = SafeParcelReader.validateObjectHeader(p);
                String field1 = null;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.createString(p, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new ProviderToken(field1, field2);
            }
            // ActionCode reads only ids 2 to 5, and its arguments follow that order. A field with
            // id 1 would be skipped.
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(p);
                boolean field4 = false;
                String field2 = null;
                boolean field5 = false;
                String field3 = null;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = SafeParcelReader.createString(p, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(p, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.readBoolean(p, header);
                            break;
                        case 5:
                            field5 = SafeParcelReader.readBoolean(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new ActionCode(field2, field3, field4, field5);
            }
            // UserProfile is read as ten ids: strings, booleans at 5 and 7 and an int at 9, all
            // passed in id order.
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(p);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field6 = null;
                String field8 = null;
                String field10 = null;
                // The int stays 0 when id 9 is absent.
                int field9 = 0;
                boolean field7 = false;
                boolean field5 = false;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.createString(p, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(p, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(p, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createString(p, header);
                            break;
                        case 5:
                            field5 = SafeParcelReader.readBoolean(p, header);
                            break;
                        case 6:
                            field6 = SafeParcelReader.createString(p, header);
                            break;
                        case 7:
                            field7 = SafeParcelReader.readBoolean(p, header);
                            break;
                        case 8:
                            field8 = SafeParcelReader.createString(p, header);
                            break;
                        case 9:
                            field9 = SafeParcelReader.readInt(p, header);
                            break;
                        case 10:
                            field10 = SafeParcelReader.createString(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new UserProfile(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10);
            }
            // EmptyResult keeps no data. Every field is still read and skipped so the position
            // reaches end and ensureAtEnd passes for any body whose field sizes add up.
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(p);
                while (p.dataPosition() < end) {
                    // The header must be read before skipping, because skipUnknownField uses it to
                    // find how far to advance.
                    SafeParcelReader.skipUnknownField(p, p.readInt());
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new EmptyResult();
            }
            // Challenge is read as six strings and a zzaes parcelable at id 4, passed in id order
            // 1 to 7.
            case 14: {
                String field1 = null;
                String field2 = null;
                String field3 = null;
                zzaes field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                int end = SafeParcelReader.validateObjectHeader(p);
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.createString(p, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(p, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(p, header);
                            break;
                        case 4:
                            field4 = (zzaes) SafeParcelReader.createParcelable(p, header, zzaes.CREATOR);
                            break;
                        case 5:
                            field5 = SafeParcelReader.createString(p, header);
                            break;
                        case 6:
                            field6 = SafeParcelReader.createString(p, header);
                            break;
                        case 7:
                            field7 = SafeParcelReader.createString(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new Challenge(field1, field2, field3, field4, field5, field6, field7);
            }
            // EmailCredential is read as four strings and a boolean at id 5, all in id order.
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(p);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                boolean field5 = false;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.createString(p, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(p, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(p, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createString(p, header);
                            break;
                        case 5:
                            field5 = SafeParcelReader.readBoolean(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new EmailCredential(field1, field2, field3, field4, field5);
            }
            // CustomToken is read as only the string at id 1.
            case 16: {
                String field1 = null;
                int end = SafeParcelReader.validateObjectHeader(p);
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.createString(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new CustomToken(field1);
            }
            // AuthBundle reads only id 2, as a Bundle. Id 1 and any other id are skipped, and the
            // bundle stays null when id 2 is missing.
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(p);
                Bundle bundle = null;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch ((char) header) {
                        case 2:
                            bundle = SafeParcelReader.createBundle(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new AuthBundle(bundle);
            }
            // No header is validated in this branch. The Parcel goes to ParcelFallback at whatever
            // position it was passed in, so how much is read is decided by that class.
            default: return new ParcelFallback(p);
        }
    }

    /**
     * The code is stored without any range check. Any value outside 0 to 17 selects the
     * ParcelFallback branches of both methods for the whole life of the creator.
     */
    public TypedCreator(int type) {
        this.type = type;
    }
}
