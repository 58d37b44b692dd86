// Stand-in for a Play services LocationAvailability entry (outside code).
package location;

public class LocationBatch {
    public int a;
    public int b;
    public long c;

    public LocationBatch(int a, int b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /**
     * Reads two ints then a long, in that order; the class has no writeToParcel.
     */
    public static final android.os.Parcelable.Creator<LocationBatch> CREATOR = new android.os.Parcelable.Creator<LocationBatch>() {
        @Override
        public LocationBatch createFromParcel(android.os.Parcel p) {
            return new LocationBatch(p.readInt(), p.readInt(), p.readLong());
        }

        @Override
        public LocationBatch[] newArray(int size) {
            return new LocationBatch[size];
        }
    };
}
