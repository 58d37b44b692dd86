// Stand-in for the Google Maps IPolygonDelegate, renamed (outside code).
package app.mapdelegate;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPolygonDelegate extends IInterface {
    Parcel obtainParcel();

    void transactVoid(Parcel data, int code) throws RemoteException;
}
