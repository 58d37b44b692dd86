// Stand-in for an AndroidX intent-sender parcelable (outside code).
package app.intent;

public class IntentFlagHolder {
    public android.app.PendingIntent a;
    public boolean b;

    public IntentFlagHolder(android.app.PendingIntent a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
