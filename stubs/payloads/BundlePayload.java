// Stand-in for a Play services identity-credentials parcelable (outside code).
package payloads;

public class BundlePayload {
    public android.os.Bundle a;

    public BundlePayload(android.os.Bundle a) {
        this.a = a;
    }
}
