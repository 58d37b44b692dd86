// Stand-in for Play services GoogleApiClient.OnConnectionFailedListener, obfuscated name (outside code).
package F6;

public interface n_2 {
    /** onConnectionFailed */
    void p(E6.b_2 connectionResult);
}
