// Stand-in for the car app library's NavigationManager (outside code, obfuscated name).
package androidx.car.app.navigation;

import androidx.car.app.HostDispatcher;
import androidx.car.app.j_2;

import java.util.concurrent.Executor;

public class b_2 {
    /** car context */
    public final j_2 a;
    /** host dispatcher */
    public final HostDispatcher c;
    /** callback */
    public NavigationManagerCallback d;
    /** callback executor */
    public Executor e;
    /** navigating */
    public boolean f;
    /** auto drive enabled */
    public boolean g;

    public b_2(j_2 carContext) {
        this.a = carContext;
        // Each instance makes its own HostDispatcher here, while the library is handed the car
        // context's shared dispatcher.
        this.c = new HostDispatcher();
    }

    /** navigationStarted */
    public void a() {
        A0.e_2.a();
        if (f) {
            return;
        }
        if (d == null) {
            throw new IllegalStateException("No callback has been set");
        }
        f = true;
        c.a("navigation", "navigationStarted", new u0.a_2(1));
    }

    /** onAutoDriveEnabled */
    public void b() {
        A0.e_2.a();
        g = true;
        NavigationManagerCallback callback = d;
        Executor executor = e;
        if (callback != null && executor != null) {
            executor.execute(callback::onAutoDriveEnabled);
        }
    }

    /** updateTrip */
    public void c(navmodel.TripInfo trip) {
        A0.e_2.a();
        if (!f) {
            throw new IllegalStateException("Navigation is not started");
        }
        c.a("navigation", "updateTrip", host -> {
            ((INavigationHost) host).updateTrip(trip);
            return null;
        });
    }

    /** Host side: the user stops navigation from the car. */
    public void onStopNavigation() {
        A0.e_2.a();
        if (!f) {
            return;
        }
        f = false;
        NavigationManagerCallback callback = d;
        Executor executor = e;
        if (callback != null && executor != null) {
            executor.execute(callback::onStopNavigation);
        }
    }
}
