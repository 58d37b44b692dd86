// Stand-in for a Google Mobile Ads SDK remote ad listener, obfuscated name (outside code).
package U6;

import android.os.RemoteException;

public interface eb {
    void zze(int errorCode) throws RemoteException;
}
