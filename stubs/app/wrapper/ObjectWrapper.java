// Stand-in for Play services ObjectWrapper under a renamed package (outside code); the wrapper
// itself is P6.d_2.
package app.wrapper;

import android.os.IBinder;

public final class ObjectWrapper {
    private ObjectWrapper() {
    }

    public static IObjectWrapper asInterface(IBinder binder) {
        return P6.d_2.C3(binder);
    }

    /** The wrapped object, or null when the wrapper is not a local one. */
    public static Object unwrap(IObjectWrapper wrapper) {
        if (wrapper instanceof P6.d_2) return ((P6.d_2) wrapper).a;
        return null;
    }
}
