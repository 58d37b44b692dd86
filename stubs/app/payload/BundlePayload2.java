// Stand-in for a Play services identity-credentials parcelable (outside code).
package app.payload;

public class BundlePayload2 {
    public android.os.Bundle a;

    public BundlePayload2(android.os.Bundle a) {
        this.a = a;
    }
}
