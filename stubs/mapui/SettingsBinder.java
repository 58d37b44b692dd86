// Stand-in for the Google Maps IUiSettingsDelegate proxy under a renamed package (outside code):
// obtainData and transact over the binder proxy base; transact reports RemoteException as its
// callers expect.
package mapui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class SettingsBinder extends U6.R3_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IUiSettingsDelegate";

    public SettingsBinder(IBinder remote) {
        super(remote, DESCRIPTOR);
    }

    public Parcel obtainData() {
        return a3();
    }

    public void transact(Parcel data, int code) throws RemoteException {
        M2(data, code).recycle();
    }
}
