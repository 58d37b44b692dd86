// Stand-in for the Google Maps IMarkerDelegate, renamed (outside code).
package app.mapdelegate;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMarkerDelegate extends IInterface {
    Parcel obtainParcel();

    Parcel transactForResult(Parcel data, int code) throws RemoteException;
}
