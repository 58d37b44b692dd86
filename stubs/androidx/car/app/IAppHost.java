// Stand-in for the car app library's IAppHost binder interface (outside code).
package androidx.car.app;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAppHost extends IInterface {
    void invalidate() throws RemoteException;
}
