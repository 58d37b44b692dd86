// Stand-in for a parcel-backed saved state (outside code).
package records;

public class ParcelBackedItem {
    public final android.os.Parcelable a;

    public ParcelBackedItem(android.os.Parcel p) {
        this.a = p.readParcelable(ParcelBackedItem.class.getClassLoader());
    }
}
