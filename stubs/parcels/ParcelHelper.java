// Stand-in for the Play services parcel helper (zzc) under a renamed package (outside code).
package parcels;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper {
    /** the helper's class-loading marker, read for its side effect of loading the class */
    public static final int marker = 0;

    private ParcelHelper() {
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        e7.j_2.d(parcel, value);
    }
}
