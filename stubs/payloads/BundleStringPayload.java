// Stand-in for a Play services identity-credentials parcelable (outside code); the same class as app.payload.BundleStringPayload.
package payloads;

public class BundleStringPayload extends app.payload.BundleStringPayload {
    public BundleStringPayload(android.os.Bundle a, String b) {
        super(a, b);
    }
}
