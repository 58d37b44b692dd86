// Stand-in for Play services ObjectWrapper, obfuscated name (outside code).
package P6;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class d_2 extends Binder implements b_2 {
    public final Object a;

    public d_2(Object wrapped) {
        this.a = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** asInterface: wraps a binder as an IObjectWrapper. */
    public static b_2 C3(IBinder binder) {
        if (binder == null) return null;
        if (binder instanceof b_2) return (b_2) binder;
        IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        if (local instanceof b_2) return (b_2) local;
        final IBinder remote = binder;
        return new b_2() {
            @Override
            public IBinder asBinder() {
                return remote;
            }
        };
    }

    /** unwrap */
    public static Object D3(b_2 wrapper) {
        if (wrapper instanceof d_2) return ((d_2) wrapper).a;
        // Other wrappers give null here, while Play services instead reads its binder's single
        // field or throws.
        return null;
    }
}
