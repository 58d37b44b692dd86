// Stand-in for a Play services FIDO response part (outside code).
package app.parcel;

public class TertiaryPart {
    public byte[] a;

    public TertiaryPart(byte[] a) {
        this.a = a;
    }

    public static final android.os.Parcelable.Creator<TertiaryPart> CREATOR = new android.os.Parcelable.Creator<TertiaryPart>() {
        @Override
        public TertiaryPart createFromParcel(android.os.Parcel p) {
            return new TertiaryPart(p.createByteArray());
        }

        @Override
        public TertiaryPart[] newArray(int size) {
            return new TertiaryPart[size];
        }
    };
}
