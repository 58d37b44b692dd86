// Stand-in for a Play services status result parcelable (outside code).
package connection;

public class StatusResult {
    public com.google.android.gms.common.api.Status a;

    public StatusResult(com.google.android.gms.common.api.Status a) {
        this.a = a;
    }
}
