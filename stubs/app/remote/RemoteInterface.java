// Stand-in for the support IResultReceiver (outside code).
package app.remote;

public interface RemoteInterface extends android.os.IInterface {
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
}
