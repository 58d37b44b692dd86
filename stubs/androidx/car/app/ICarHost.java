// Stand-in for the car app library's ICarHost binder interface (outside code).
package androidx.car.app;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICarHost extends IInterface {
    IBinder getHost(String type) throws RemoteException;
}
