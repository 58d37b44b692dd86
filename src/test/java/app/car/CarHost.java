package app.car;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.car.app.Session;
import androidx.car.app.model.Action;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.car.DrFalconCarAppService;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.navigation.MapState;
import state.AppContainer;

/** The car host's part in the car tests: binds the car app service, opens sessions, taps actions. */
final class CarHost {
    static final String HOST = "com.google.android.projection.gearhead";

    private CarHost() {
    }

    /** The app's shared state back to a fresh start (statics outlive a test in one sandbox). */
    static void reset() {
        MapState state = MapState.DEFAULT;
        state.enabled = false;
        state.provider = null;
        state.position = null;
        state.title = null;
        state.count = 0;
        NavigationScreen.navigationStarted = false;
        NavigationScreen.followLocation = true;
        DriveState.testDriveActive = false;
        DriveState.testDriveIndex = 0;
        DriveState.reportMode = false;
        DriveState.alertLevel = 0;
        CarActionListener.muted = false;
        G4.m.shown.clear();
        GpsService.lastLocationRef = null;
        GpsService.serviceInitialized = false;
        GuidanceInfo.offRoute = false;
        GuidanceInfo.announced = false;
        GpsService.currentSpeed = 0;
        NetworkBaseGpsService.lastLocation = null;
        AppContainer.activeSurface = null;
        NavigationHub.mapListeners.clear();
        NavigationHub.screenListeners.clear();
        NavigationHub.currentRoutingInfo = null;
        DigitalMainActivity.phoneLaunchState = 0;
        DigitalMainActivity.counterP = 0;
        DigitalMainActivity.alertStateE = 0;
        DigitalMainActivity.activeNavigationCount = 0;
        DigitalMainActivity.premiumLevel = 0;
        app.callbacks.SpeedCameraFinder.instance.cameras.clear();
        app.callbacks.SpeedCameraFinder.instance.lastFetchTime = 0;
        app.callbacks.SpeedCameraFinder.instance.lastFetchLocation = null;
        app.callbacks.SpeedCameraFinder.instance.lastOsmTime = 0;
        app.callbacks.SpeedCameraFinder.instance.lastScdbTime = 0;
        app.callbacks.SpeedCameraFinder.instance.lastTomTomTime = 0;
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
