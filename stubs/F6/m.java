// Stand-in for Play services GoogleApiClient.ConnectionCallbacks, obfuscated name (outside code).
package F6;

public interface m {
    /** onConnected */
    void h2(android.os.Bundle bundle);

    /** onConnectionSuspended */
    void x(int cause);
}
