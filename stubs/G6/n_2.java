// Stand-in for the Play services RemoteCall, obfuscated name (outside code).
package G6;

public interface n_2 {
    void accept(Object client, Object completionSource) throws android.os.RemoteException;
}
