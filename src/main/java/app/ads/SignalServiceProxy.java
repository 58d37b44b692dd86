/*
 * Binder proxy whose getSession sends a request with no arguments as transaction 4 and reads an
 * object wrapper from the reply.
 */
package app.ads;

import android.os.IBinder;

import app.binder.ParcelHelper;
import app.dynamic.IWrappedObject;

public final class SignalServiceProxy extends BinderProxyBase implements SignalService {
    @Override
    public final IWrappedObject getSession() {
        return ParcelHelper.readObjectWrapper(transact(obtainParcel(), 4));
    }

    public SignalServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
