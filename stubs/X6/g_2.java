// Stand-in for the Google Places parcel helper, obfuscated name (outside code).
package X6;

public final class g_2 {
    private g_2() {
    }

    public static void c(android.os.Parcel parcel, Object value) {
        if (value instanceof android.os.Parcelable) {
            parcel.writeInt(1);
            ((android.os.Parcelable) value).writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}
