// Stand-in for the Google Maps map delegate on the map's side (outside code): a local binder that
// serves the transactions the code sends through a map's delegate proxy. Transaction 10 adds a
// polygon and answers with the polygon's binder; any other transaction that carries a listener
// stub registers the listener on the map for each map listener interface it implements.
package mapinternal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

public class MapDelegateBinder extends Binder {
    public final GoogleMap map;

    public MapDelegateBinder(GoogleMap map) {
        this.map = map;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(app.mapdelegate.MapDelegateProxy.DESCRIPTOR);
        if (code == app.mapdelegate.MapTransactions.POLYGON_TRANSACTION) {
            PolygonOptions options = app.mapdelegate.ParcelUtil.readOptions(data);
            Polygon polygon = map.addPolygon(options != null ? options : new PolygonOptions());
            if (reply != null) {
                reply.writeNoException();
                reply.writeStrongBinder(new app.mapdelegate.PolygonBinder(polygon));
            }
            return true;
        }
        if (data.dataAvail() > 0) {
            IBinder binder = data.readStrongBinder();
            if (binder instanceof mapcallbacks.ListenerStub) {
                map.registerListener(((mapcallbacks.ListenerStub) binder).listener);
            }
        }
        if (reply != null) reply.writeNoException();
        return true;
    }

}
