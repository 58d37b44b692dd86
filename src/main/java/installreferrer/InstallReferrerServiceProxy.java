/*
 * Client-side binder proxy that sends a Bundle to a remote service as transaction 1 and returns
 * the Bundle it replies with.
 */
package installreferrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import binder.ParcelHelper;

public final class InstallReferrerServiceProxy implements InstallReferrerService, IInterface {
    public final IBinder remote;

    public InstallReferrerServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Bundle requestReferrer(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        // The token must match the descriptor the remote side checks, or the call is refused
        // there.
        data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int flags = ParcelHelper.FLAGS;
        // The 1 marks a non-null Bundle ahead of its contents; bundle must not be null, since
        // writeToParcel is called on it.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make the call synchronous, and readException rethrows any exception the
            // remote side wrote into the reply.
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // data is recycled on every path; reply is recycled in the catch when a
            // RuntimeException escapes, and otherwise after it has been read.
            data.recycle();
        }

        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // A leading 0 in the reply means no Bundle, which is returned as null.
        Bundle result = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
        reply.recycle();
        return result;
    }
}
