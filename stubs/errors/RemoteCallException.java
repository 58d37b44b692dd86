// Stand-in for the Google Maps RuntimeRemoteException under a renamed package (outside code).
package errors;

public class RemoteCallException extends I1.o_2 {
    public RemoteCallException(android.os.RemoteException cause) {
        super(cause);
    }
}
