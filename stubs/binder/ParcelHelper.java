// Stand-in for the Play services parcel helper under another renamed package (outside code).
package binder;

public class ParcelHelper extends app.binder.ParcelHelper {
    /** The flags written with a parcelable value (none). */
    public static final int FLAGS = 0;

    protected ParcelHelper() {
    }
}
