// Stand-in for the Play services Location ClientIdentity (outside code).
package app.location;

public class ListingInfo {
    public int a;
    public String b;
    public String c;
    public String d;
    public java.util.ArrayList<app.item.ItemInfo> e;
    public ListingInfo f;

    public ListingInfo(int a, String b, String c, String d, java.util.ArrayList<app.item.ItemInfo> e, ListingInfo f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public static final android.os.Parcelable.Creator<Object> CREATOR = new app.parcel.ParcelCreator(24);
}
