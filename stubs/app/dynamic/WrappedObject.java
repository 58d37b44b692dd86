// Stand-in for the Play services ObjectWrapper under another renamed package (outside code): a
// binder that carries a local object.
package app.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class WrappedObject extends Binder implements IWrappedObject {
    private static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public final Object wrapped;

    public WrappedObject(Object wrapped) {
        this.wrapped = wrapped;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static IWrappedObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof IWrappedObject) {
            return (IWrappedObject) local;
        }
        final IBinder remote = binder;
        return new IWrappedObject() {
            @Override
            public IBinder asBinder() {
                return remote;
            }
        };
    }

    /** The wrapped object, or null when the wrapper is not a local one. */
    public static Object unwrap(IWrappedObject wrapper) {
        return wrapper instanceof WrappedObject ? ((WrappedObject) wrapper).wrapped : null;
    }
}
