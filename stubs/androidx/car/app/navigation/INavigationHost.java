// Stand-in for the car app library's INavigationHost (outside code).
package androidx.car.app.navigation;

import android.os.IInterface;
import android.os.RemoteException;

public interface INavigationHost extends IInterface {
    void navigationStarted() throws RemoteException;

    void navigationEnded() throws RemoteException;

    void updateTrip(navmodel.TripInfo trip) throws RemoteException;
}
