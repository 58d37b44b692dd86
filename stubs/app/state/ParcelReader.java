// Stand-in for a parcel-backed saved state (outside code).
package app.state;

public class ParcelReader {
    public final android.os.Parcelable a;

    public ParcelReader(android.os.Parcel p) {
        this.a = p.readParcelable(ParcelReader.class.getClassLoader());
    }
}
