// Stand-in for a Play services FIDO response part (outside code).
package app.parcel;

public class PrimaryPart {
    public byte[] a;

    public PrimaryPart(byte[] a) {
        this.a = a;
    }

    public static final android.os.Parcelable.Creator<PrimaryPart> CREATOR = new android.os.Parcelable.Creator<PrimaryPart>() {
        @Override
        public PrimaryPart createFromParcel(android.os.Parcel p) {
            return new PrimaryPart(p.createByteArray());
        }

        @Override
        public PrimaryPart[] newArray(int size) {
            return new PrimaryPart[size];
        }
    };
}
