// Stand-in for a Google Mobile Ads SDK remote ad listener, obfuscated name (outside code).
package m6;

import android.os.RemoteException;

public interface x_2 {
    void zze(int errorCode) throws RemoteException;
}
