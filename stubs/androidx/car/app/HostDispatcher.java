// Stand-in for the car app library's HostDispatcher (outside code). The car host side is a
// recorder that keeps what the app sent.
package androidx.car.app;

import android.os.IBinder;
import android.os.IInterface;

import androidx.car.app.navigation.INavigationHost;

import java.util.ArrayList;

import carapp.HostCall;

public class HostDispatcher {
    /** The car host's navigation side: it keeps the navigation state and the trips it received. */
    public static class RecordingNavigationHost implements INavigationHost {
        public boolean navigating;
        public navmodel.TripInfo lastTrip;
        public final ArrayList<navmodel.TripInfo> trips = new ArrayList<>();

        @Override
        public void navigationStarted() {
            navigating = true;
        }

        @Override
        public void navigationEnded() {
            navigating = false;
        }

        @Override
        public void updateTrip(navmodel.TripInfo trip) {
            lastTrip = trip;
            trips.add(trip);
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    public final RecordingNavigationHost navigationHost = new RecordingNavigationHost();

    /** dispatch(hostType, methodName, call) */
    public Object a(String hostType, String methodName, HostCall call) {
        IInterface host = "navigation".equals(hostType) ? navigationHost : null;
        if (host == null) {
            throw new IllegalArgumentException("Unknown host type: " + hostType);
        }
        try {
            return call.dispatch(host);
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException("Host call " + methodName + " failed", e);
        }
    }
}
