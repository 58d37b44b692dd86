// Stand-in for the Play services parcel helper (zzc) under a renamed package (outside code).
package app.parcels;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        e7.j_2.d(parcel, value);
    }
}
