// Stand-in for the Google Maps icon factory on the map's side (outside code): a local binder that
// answers each request for an icon with a wrapped description of it (1 from a resource, 4 the
// default marker, 5 the default marker in a hue, 6 from a bitmap).
package mapsinit;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public class BitmapDescriptorFactoryBinder extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate";

    /** What an icon was made from. */
    public static final class Icon {
        public final int kind;
        public final Object value;

        public Icon(int kind, Object value) {
            this.kind = kind;
            this.value = value;
        }

        @Override
        public String toString() {
            return "Icon{kind=" + kind + ", value=" + value + "}";
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        Object value;
        switch (code) {
            case 1:
                value = data.readInt();
                break;
            case 5:
                value = data.readFloat();
                break;
            case 6:
                value = "bitmap";
                break;
            default:
                value = null;
                break;
        }
        if (reply != null) {
            reply.writeNoException();
            reply.writeStrongBinder(new P6.d_2(new Icon(code, value)));
        }
        return true;
    }
}
