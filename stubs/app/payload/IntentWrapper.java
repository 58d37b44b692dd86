// Stand-in for a Play services identity-credentials parcelable (outside code).
package app.payload;

public class IntentWrapper {
    public android.app.PendingIntent a;

    public IntentWrapper(android.app.PendingIntent a) {
        this.a = a;
    }
}
