// Stand-in for a parcel-backed saved state (outside code).
package wrappers;

public class ParcelWrapperB {
    public final android.os.Parcelable a;

    public ParcelWrapperB(android.os.Parcel p) {
        this.a = p.readParcelable(ParcelWrapperB.class.getClassLoader());
    }
}
