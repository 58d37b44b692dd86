// Stand-in for the Google Maps marker delegate on the map's side (outside code): a local binder
// serving the marker transactions the code sends (1 remove, 5 setTitle, 11 showInfoWindow,
// 30 getTag as a wrapped object).
package app.mapdelegates;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Marker;

public class MarkerBinder extends Binder {
    public final Marker marker;

    public MarkerBinder(Marker marker) {
        this.marker = marker;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(MarkerProxy.DESCRIPTOR);
        switch (code) {
            case 1:
                marker.remove();
                break;
            case 5:
                marker.setTitle(data.readString());
                break;
            case 11:
                marker.showInfoWindow();
                break;
            case 30:
                if (reply != null) {
                    reply.writeNoException();
                    reply.writeStrongBinder(new P6.d_2(marker.getTag()));
                }
                return true;
            default:
                break;
        }
        if (reply != null) reply.writeNoException();
        return true;
    }
}
