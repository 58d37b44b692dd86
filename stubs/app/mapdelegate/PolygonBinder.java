// Stand-in for the Google Maps polygon service object (outside code): the binder a polygon is
// reached through; transaction 1 removes it from the map.
package app.mapdelegate;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Polygon;

public final class PolygonBinder extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolygonDelegate";
    public final Polygon polygon;

    public PolygonBinder(Polygon polygon) {
        this.polygon = polygon;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            data.enforceInterface(DESCRIPTOR);
            polygon.remove();
            if (reply != null) reply.writeNoException();
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
