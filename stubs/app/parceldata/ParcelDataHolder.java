// Stand-in for a parcel-backed saved state (outside code).
package app.parceldata;

public class ParcelDataHolder {
    public final android.os.Parcelable a;

    public ParcelDataHolder(android.os.Parcel p) {
        this.a = p.readParcelable(ParcelDataHolder.class.getClassLoader());
    }
}
