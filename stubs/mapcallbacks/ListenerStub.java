// Stand-in for a Google Maps listener stub (the binder a map listener is sent as), renamed
// (outside code): a local binder carrying the listener to the map's delegate.
package mapcallbacks;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class ListenerStub extends Binder implements IInterface {
    public final Object listener;

    public ListenerStub(Object listener) {
        this.listener = listener;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
