// Stand-in for the Play services Location ClientIdentity list element (outside code).
package app.child;

public class ChildItem {
    public int a;
    public String b;

    public ChildItem(int a, String b) {
        this.a = a;
        this.b = b;
    }

    public static final android.os.Parcelable.Creator<ChildItem> CREATOR = new android.os.Parcelable.Creator<ChildItem>() {
        @Override
        public ChildItem createFromParcel(android.os.Parcel p) {
            // Reads a plain int and then a string, where Play services reads safe-parcel field
            // headers.
            return new ChildItem(p.readInt(), p.readString());
        }

        @Override
        public ChildItem[] newArray(int size) {
            return new ChildItem[size];
        }
    };
}
