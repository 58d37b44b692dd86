// Stand-in for the Google Maps RuntimeRemoteException, obfuscated name (outside code).
package I1;

public class o_2 extends RuntimeException {
    public o_2(android.os.RemoteException cause) {
        super(cause);
    }
}
