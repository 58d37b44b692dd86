// Stand-in for the Play services binder proxy base (zza) under a renamed package (outside code):
// this name's transact reports RemoteException to its callers (the marker and polygon proxies).
package app.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxyBase extends U6.R3_2 {
    /** the remote binder */
    public final IBinder remote;

    public BinderProxyBase(IBinder remote, String descriptor) {
        super(remote, descriptor);
        this.remote = remote;
    }

    /** A request parcel carrying the interface token. */
    public Parcel obtainParcel() {
        return a3();
    }

    /** Sends the request and returns the reply; the request is recycled. */
    public Parcel transact(Parcel data, int code) throws RemoteException {
        return M2(data, code);
    }

    public Parcel transactForResult(Parcel data, int code) throws RemoteException {
        return M2(data, code);
    }

    /** Sends the request, reads the reply's status and recycles the reply. */
    public void transactVoid(Parcel data, int code) throws RemoteException {
        M2(data, code).recycle();
    }
}
