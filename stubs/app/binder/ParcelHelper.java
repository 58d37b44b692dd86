// Stand-in for the Play services parcel helper under another renamed package (outside code).
package app.binder;

import android.os.Parcel;

import app.dynamic.IWrappedObject;
import app.dynamic.WrappedObject;

public class ParcelHelper {
    protected ParcelHelper() {
    }

    /** Reads the object wrapper from the reply and recycles it. */
    public static IWrappedObject readObjectWrapper(Parcel reply) {
        IWrappedObject wrapper = WrappedObject.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
