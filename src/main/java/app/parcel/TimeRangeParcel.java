/*
 * Holds a start and an end time in milliseconds as an immutable safe parcel that CREATOR reads
 * back. Both values are set once in the constructor and are written as two longs.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public final class TimeRangeParcel implements SafeParcelable {
   public static final Parcelable.Creator<TimeRangeParcel> CREATOR = new parcelcreator.ParcelCreator(26);
   public final long startMillis;
   public final long endMillis;

   @Override
   public final int describeContents() {
      // The parcel holds no file descriptors, so the contents flag is 0.
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Field numbers 1 and 2 form the wire layout; the header opened by beginObjectHeader is closed by finishObjectHeader.
      int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeLong(parcel, 1, this.startMillis);
      SafeParcelWriter.writeLong(parcel, 2, this.endMillis);
      SafeParcelWriter.finishObjectHeader(parcel, headerStart);
   }

   /**
    * Both values are stored as given, with no check that they are in range or that start comes
    * before end.
    */
   public TimeRangeParcel(long startOfTokenRefreshWindowMillis, long endOfTokenRefreshWindowMillis) {
      this.startMillis = startOfTokenRefreshWindowMillis;
      this.endMillis = endOfTokenRefreshWindowMillis;
   }
}
