// Stand-in for a Play services identity-credentials parcelable (outside code).
package app.payload;

public class IntentPayload {
    public android.app.PendingIntent a;
    public BundleStringPayload b;

    public IntentPayload(android.app.PendingIntent a, BundleStringPayload b) {
        this.a = a;
        this.b = b;
    }
}
