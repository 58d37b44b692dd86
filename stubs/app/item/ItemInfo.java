// Stand-in for a Play services Location ClientIdentity list element (outside code).
package app.item;

public class ItemInfo {
    public int a;
    public String b;

    public ItemInfo(int a, String b) {
        this.a = a;
        this.b = b;
    }

    public static final android.os.Parcelable.Creator<ItemInfo> CREATOR = new android.os.Parcelable.Creator<ItemInfo>() {
        @Override
        public ItemInfo createFromParcel(android.os.Parcel p) {
            // Reads bare values, unlike Play services' tagged safe-parcel fields.
            return new ItemInfo(p.readInt(), p.readString());
        }

        @Override
        public ItemInfo[] newArray(int size) {
            return new ItemInfo[size];
        }
    };
}
