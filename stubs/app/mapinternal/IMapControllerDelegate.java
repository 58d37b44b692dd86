// Stand-in for the Google Maps IGoogleMapDelegate, renamed (outside code).
package app.mapinternal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMapControllerDelegate extends IInterface {
    Parcel obtainParcel();

    Parcel transactForResult(Parcel data, int code) throws RemoteException;
}
