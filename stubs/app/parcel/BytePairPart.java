// Stand-in for a Play services FIDO response part (outside code).
package app.parcel;

public class BytePairPart {
    public bytes.ByteStringValue a;
    public bytes.ByteStringValue b;

    public BytePairPart(bytes.ByteStringValue a, bytes.ByteStringValue b) {
        this.a = a;
        this.b = b;
    }

    public static final android.os.Parcelable.Creator<Object> CREATOR = new ParcelCreatorDispatcher(1);
}
