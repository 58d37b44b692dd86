// Stand-in for the Play services LocationRequestUpdateData (outside code).
package connection;

/**
 * Plain holder: unlike the Play services class, it cannot be parcelled.
 */
public class ConnectionRequest {
    public int a;
    public android.os.IBinder b;
    public android.os.IBinder c;
    public android.app.PendingIntent d;
    public String e;

    public ConnectionRequest(int a, android.os.IBinder b, android.os.IBinder c, android.app.PendingIntent d, String e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
