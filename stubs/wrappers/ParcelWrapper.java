// Stand-in for a parcel-backed saved state (outside code).
package wrappers;

public class ParcelWrapper {
    public final android.os.Parcelable a;

    public ParcelWrapper(android.os.Parcel p) {
        this.a = p.readParcelable(ParcelWrapper.class.getClassLoader());
    }
}
