// Stand-in for the car app library's HostDispatcher.HostCall (outside code).
package carapp;

import android.os.IInterface;
import android.os.RemoteException;

public interface HostCall {
    Object dispatch(IInterface host) throws RemoteException;
}
