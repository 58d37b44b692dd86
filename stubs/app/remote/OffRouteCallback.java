// Stand-in for the Google Maps RuntimeRemoteException under a renamed package (outside code).
package app.remote;

public class OffRouteCallback extends I1.o_2 {
    public OffRouteCallback(android.os.RemoteException cause) {
        super(cause);
    }
}
