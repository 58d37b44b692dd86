// Stand-in for a parcel-backed saved state (outside code).
package records;

public class ParcelReaderHolder {
    public final android.os.Parcelable a;

    public ParcelReaderHolder(android.os.Parcel p) {
        this.a = p.readParcelable(ParcelReaderHolder.class.getClassLoader());
    }
}
