// Stand-in for the Google Maps RuntimeRemoteException under a renamed package (outside code).
package app.errors;

public class MapRemoteException extends I1.o_2 {
    public MapRemoteException(android.os.RemoteException cause) {
        super(cause);
    }
}
