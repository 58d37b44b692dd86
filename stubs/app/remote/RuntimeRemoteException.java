// Stand-in for the Google Maps RuntimeRemoteException under a renamed package (outside code).
package app.remote;

public class RuntimeRemoteException extends I1.o_2 {
    public RuntimeRemoteException(android.os.RemoteException cause) {
        super(cause);
    }
}
