// Stand-in for a Play services identity-credentials parcelable (outside code).
package payloads;

public class PendingIntentPayload {
    public android.app.PendingIntent a;

    public PendingIntentPayload(android.app.PendingIntent a) {
        this.a = a;
    }
}
