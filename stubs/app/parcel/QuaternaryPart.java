// Stand-in for a Play services FIDO response part (outside code).
package app.parcel;

public class QuaternaryPart {
    public byte[] a;

    public QuaternaryPart(byte[] a) {
        this.a = a;
    }

    public static final android.os.Parcelable.Creator<QuaternaryPart> CREATOR = new android.os.Parcelable.Creator<QuaternaryPart>() {
        @Override
        public QuaternaryPart createFromParcel(android.os.Parcel p) {
            return new QuaternaryPart(p.createByteArray());
        }

        @Override
        public QuaternaryPart[] newArray(int size) {
            return new QuaternaryPart[size];
        }
    };
}
