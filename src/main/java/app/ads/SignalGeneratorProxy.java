/*
 * Binder proxy that sends a wrapped object and a signal request to a remote service as transaction
 * 2 and turns the returned binder into a RemoteSignalGenerator.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.dynamic.WrappedObject;

public final class SignalGeneratorProxy extends BinderProxyBase implements SignalGenerator {
    public final RemoteSignalGenerator generateSignals(WrappedObject wrappedObject, SignalRequest signalRequest) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, wrappedObject);
        ParcelUtils.writeStrongInterface(data, signalRequest);
        // A fixed int is written after the two interfaces as part of the request Parcel.
        data.writeInt(233012000);
        Parcel reply = transact(data, 2);
        IBinder binder = reply.readStrongBinder();
        RemoteSignalGenerator generator;
        if (binder == null) {
            generator = null;
        } else {
            // A binder in this process yields its local interface directly. Any other binder is
            // wrapped in a SignalGeneratorClient, and a null binder yields null.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");
            generator = localInterface instanceof RemoteSignalGenerator ? (RemoteSignalGenerator) localInterface : new SignalGeneratorClient(binder);
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return generator;
    }

    public SignalGeneratorProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
