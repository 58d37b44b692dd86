// Stand-in for the support IResultReceiver proxy (outside code).
package app.remote;

public class RemoteProxy implements RemoteInterface {
    public android.os.IBinder remote;

    @Override
    public android.os.IBinder asBinder() {
        return remote;
    }
}
