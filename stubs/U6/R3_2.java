// Stand-in for the Play services binder proxy base (zza), obfuscated name (outside code).
package U6;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class R3_2 implements IInterface {
    public final IBinder a;
    public final String b;

    public R3_2(IBinder remote, String descriptor) {
        this.a = remote;
        this.b = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }

    /** Obtains a request parcel carrying the interface token. */
    public Parcel a3() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(b);
        return data;
    }

    /** Sends the request and returns the reply; the request is recycled. */
    public Parcel M2(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            a.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** One-way send. */
    public void N2(Parcel data, int code) throws RemoteException {
        try {
            a.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    /** obtainAndWriteInterfaceToken under its other obfuscated name */
    public Parcel x() {
        return a3();
    }

    /** one-way transact under its other obfuscated name */
    public void h2(Parcel data, int code) throws RemoteException {
        N2(data, code);
    }
}
