// Stand-in for the Play services LocationRequestUpdateData (outside code).
package connection;

/**
 * Unlike the Play services class, this holder cannot be parcelled.
 */
public class ExtendedConnectionRequest {
    public int a;
    public ConnectionDescriptor b;
    public android.os.IBinder c;
    public android.os.IBinder d;
    public android.app.PendingIntent e;
    public android.os.IBinder f;
    public String g;

    public ExtendedConnectionRequest(int a, ConnectionDescriptor b, android.os.IBinder c, android.os.IBinder d, android.app.PendingIntent e, android.os.IBinder f, String g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
