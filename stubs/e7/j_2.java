// Stand-in for the Google Maps parcel helper (zzc), obfuscated name (outside code).
package e7;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class j_2 {
    private j_2() {
    }

    /** Writes a parcelable with its presence flag. */
    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Writes a binder interface. */
    public static void d(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
