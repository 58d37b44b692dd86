// Stand-in for a Google Mobile Ads SDK remote listener, obfuscated name (outside code).
package U6;

import android.os.RemoteException;

import java.util.List;

public interface Z7_2 {
    void t2(List list) throws RemoteException;
}
