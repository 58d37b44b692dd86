package app.car;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.car.app.Session;
import androidx.car.app.model.Action;

import com.demo.carhudspeedometer.car.DrFalconCarAppService;
import com.demo.carhudspeedometer.services.GpsService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import state.AppContainer;

/** The car host's part in the car tests: binds the car app service, opens sessions, taps actions. */
final class CarHost {
    static final String HOST = "com.google.android.projection.gearhead";

    private CarHost() {
    }

    /** The car's shared state back to a fresh start (statics outlive a test in one sandbox). */
    static void reset() {
        NavigationScreen.navigationStarted = false;
        NavigationScreen.followLocation = true;
        DriveState.testDriveActive = false;
        DriveState.testDriveIndex = 0;
        DriveState.reportMode = false;
        DriveState.alertLevel = 0;
        CarActionListener.muted = false;
        G4.m.shown.clear();
        AppContainer.activeSurface = null;
        NavigationHub.mapListeners.clear();
        NavigationHub.screenListeners.clear();
        NavigationHub.currentRoutingInfo = null;
    }

    /** The host binds the service and opens a session on the given display (0 main, 1 cluster). */
    static Session connect(int displayType, Intent intent) {
        // The phone has been up a while (the service drops starts within 5 s of clock 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        DrFalconCarAppService service = Robolectric.buildService(DrFalconCarAppService.class).create().get();
        Session session = service.connect(HOST, intent, displayType);
        idle();
        return session;
    }

    static NavigationScreen navigationScreen() {
        return (NavigationScreen) connect(0, new Intent()).getCarContext().getScreenManager().getTop();
    }

    static void click(Action action) {
        action.getOnClickDelegate().sendClick();
        idle();
    }

    /** The phone's GPS service runs and gets a fix from the location manager. */
    static void gpsFix(double latitude, double longitude) {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        if (!GpsService.serviceInitialized) {
            Robolectric.buildService(GpsService.class).create().startCommand(0, 1);
        }
        shadowOf(manager).simulateLocation(fix(latitude, longitude));
        idle();
    }

    static Location fix(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return location;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (server replies come on worker threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            idle();
        }
    }
}
