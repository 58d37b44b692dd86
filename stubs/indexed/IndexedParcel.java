// Stand-in for a parcel-backed saved state with an index (outside code).
package indexed;

public class IndexedParcel {
    public final android.os.Parcelable a;
    public int index;

    public IndexedParcel(android.os.Parcel p) {
        this.a = p.readParcelable(IndexedParcel.class.getClassLoader());
    }
}
