// Stand-in for the Play services binder proxy base (zza) under a renamed package (outside code):
// the readable names of U6.R3_2's parcel and transaction helpers; app.binder.BinderProxyBase serves
// it, and this name's transact reports a RemoteException as an IllegalStateException.
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxyBase extends app.binder.BinderProxyBase {
    public BinderProxyBase(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor);
    }

    public BinderProxyBase(IBinder remote, String descriptor) {
        this(remote, descriptor, 0);
    }

    public Parcel obtainRequest() {
        return a3();
    }

    public Parcel obtainData() {
        return a3();
    }

    @Override
    public Parcel transact(Parcel data, int code) {
        try {
            return M2(data, code);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public Parcel transactForReply(Parcel data, int code) throws RemoteException {
        return M2(data, code);
    }

    public void sendTransaction(Parcel data, int code) throws RemoteException {
        M2(data, code).recycle();
    }
}
