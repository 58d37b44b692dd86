// Stand-in for a Play services identity-credentials parcelable (outside code); payloads.BundleStringPayload is the same class.
package app.payload;

public class BundleStringPayload {
    public android.os.Bundle a;
    public String b;

    public BundleStringPayload(android.os.Bundle a, String b) {
        this.a = a;
        this.b = b;
    }

    public static final android.os.Parcelable.Creator<Object> CREATOR = new app.parcel.ParcelCreatorDispatcher(8);
}
