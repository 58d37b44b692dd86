/*
 * Runs the dashboard against local servers with a simulated GPS fix and checks the weather it
 * shows. The first test lets the dashboard fetch the weather on its own timers, then checks the
 * toast, labels, warning icon, and that the live weather banner opens MapMainActivity with
 * matching icons. The second calls the weather task directly for one place at a time and checks
 * the condition, message code, toast and road label. The results sit in static fields of
 * DigitalMainActivity, so setUp resets them and tearDown waits for queued requests before the
 * servers stop.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ImageView;

import com.android.billingclient.api.Purchase;
import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.MapMainActivity;
import com.demo.carhudspeedometer.services.GpsService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.helpers.AdManager;
import server.LocalServers;

/** J6: the weather around the car (WeatherTask = ActivityRef) from the weather replacement, its banner and warnings. */
@RunWith(RobolectricTestRunner.class)
public class WeatherBannerTest {
    /**
     * Toast texts matched exactly by ShadowToast.showedToast, one per warned condition.
     */
    private static final String RAIN = "Driving alerts optimized for rainy conditions.";
    private static final String SNOW = "Driving alerts optimized for snow conditions.";
    private static final int RAIN_ICON = 2131231353;
    private static final String FOG = "Driving alerts optimized for fog conditions.";

    private LocalServers servers;
    private ServiceController<GpsService> gps;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Static fields live as long as the test JVM, so every field the weather code writes is
        // reset here; otherwise one test's city, condition or warned flags would carry into the
        // next.
        FreshStart.reset();
        app = RuntimeEnvironment.getApplication();
        // Without both location permissions the service and dashboard could not read the simulated
        // fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DigitalMainActivity.currentCity = null;
        DigitalMainActivity.northWestCity = null;
        DigitalMainActivity.northEastCity = null;
        DigitalMainActivity.southCity = null;
        DigitalMainActivity.roadConditionLabel = "";
        DigitalMainActivity.currentCondition = 0;
        DigitalMainActivity.carMessageCode = 0;
        DigitalMainActivity.iceWarned = 0;
        DigitalMainActivity.rainWarned = 0;
        DigitalMainActivity.fogWarned = 0;
        servers = LocalServers.start();
        // The GPS service is created and started before any activity, so the dashboard finds it
        // running.
        gps = Robolectric.buildService(GpsService.class).create().startCommand(0, 1);
    }

    /** Lets the weather requests the dashboard queued finish while their server still runs. */
    static void drainBackgroundTasks() throws InterruptedException {
        // The serial executor runs its tasks one at a time in order, so this countdown runs only
        // after every task queued before it has finished.
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // The wait gives up after 20 s and the result is not checked, so a stuck request delays
        // teardown but does not fail it.
        done.await(20, java.util.concurrent.TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        // Draining comes first so no queued request reaches a stopped server; the service is then
        // destroyed before the servers stop.
        drainBackgroundTasks();
        gps.destroy();
        servers.stop();
    }

    private DigitalMainActivity startNear(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        fix.setAccuracy(5f);
        // The fix is pushed before the activity is built, so it is already the last known location
        // when setup runs.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        return Robolectric.buildActivity(DigitalMainActivity.class, new Intent(app, DigitalMainActivity.class)).setup().get();
    }

    @Test
    public void weatherAroundTheCarIsShownWithItsWarningAndTheBannerOpensTheMap() throws Exception {
        // A subscriber: the hub's weather panels are open to them.
        AdManager.ownedPurchases.add(new Purchase(1));
        DigitalMainActivity activity = startNear(51.5007, -0.1246);

        // The dashboard asks for the weather here and 50 km ahead-left, ahead-right and behind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8600));
        // The answers arrive on background threads that looper time does not advance, so this
        // polls up to 100 × 50 ms = 5 s of real time until all four city fields are filled.
        for (int i = 0; i < 100 && (DigitalMainActivity.currentCity == null || DigitalMainActivity.northWestCity == null
                || DigitalMainActivity.northEastCity == null || DigitalMainActivity.southCity == null); i++) {
            Thread.sleep(50);
        }
        // Another 4.6 s of looper time lets the UI passes that read those fields run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));

        assertTrue(ShadowToast.showedToast(RAIN));
        assertEquals("\uD83D\uDCCDLondon \u25CE", DigitalMainActivity.distanceValue.getText().toString());
        assertEquals("11\u00B0C", DigitalMainActivity.satelliteValue.getText().toString());
        assertEquals("\u2196 London \u2196", DigitalMainActivity.northWestCityValue.getText().toString());
        assertEquals(" - Rain", DigitalMainActivity.roadConditionLabel);
        // The rain warning of the 1 s alarm pass stays on the warning icon.
        assertEquals(1, DigitalMainActivity.rainWarned);
        assertEquals(RAIN_ICON, shadowOf(activity.iconV1.getDrawable()).getCreatedFromResId());

        assertNotNull(activity.liveWeatherBanner);
        activity.liveWeatherBanner.performClick();
        // The banner's click is captured as the next started intent instead of opening a screen,
        // so the hub is built from that intent by hand.
        Intent hubIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapMainActivity.class.getName(), hubIntent.getComponent().getClassName());
        // The hub's four icons (here, ahead-left, ahead-right, behind) show the rain around the car.
        MapMainActivity hub = Robolectric.buildActivity(MapMainActivity.class, hubIntent).setup().get();
        // 1.1 s of looper time lets the hub fill its icons before they are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        for (ImageView icon : new ImageView[] {hub.leftIcon, hub.centerIcon, hub.rightIcon, hub.extraIcon}) {
            assertEquals(RAIN_ICON, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    /** Runs the weather of the car's own place, then the dashboard's weather phase that labels it. */
    private static void weatherAt(DigitalMainActivity activity, double lat, double lng) {
        // Clearing the toast record and the message code lets each call be checked on its own
        // result alone.
        ShadowToast.reset();
        DigitalMainActivity.carMessageCode = 0;
        activity.lastLat = lat;
        activity.lastLng = lng;
        // The task's background step runs directly on the test thread; idling the main looper then
        // runs the UI work it posted.
        new ActivityRef(activity, 3).doInBackground();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void warningsFollowTheConditionAndTheIceThreshold() {
        DigitalMainActivity activity = startNear(41.0082, 28.9784);

        weatherAt(activity, 59.91, 10.75);
        assertEquals("Oslo", DigitalMainActivity.currentCity);
        assertEquals(-2, DigitalMainActivity.currentTemp);
        // A snowy reading at -2 degrees gives condition 1, message code 6 and the snow toast.
        assertEquals(1, DigitalMainActivity.currentCondition);
        assertEquals(6, DigitalMainActivity.carMessageCode);
        assertTrue(ShadowToast.showedToast(SNOW));
        // The road label is set only by the dashboard's timer phase, not by the weather task
        // itself.
        new DashboardTimer(activity, 5).onFinish();
        assertEquals(" - Ice/Snow", DigitalMainActivity.roadConditionLabel);

        // Snow at 3 degrees is no ice: no snow warning.
        weatherAt(activity, 47.27, 11.40);
        assertEquals(3, DigitalMainActivity.currentTemp);
        assertEquals(1, DigitalMainActivity.currentCondition);
        // Same condition 1 as before, but at 3 degrees the code stays 0, so the ice threshold lies
        // between -2 and 3 degrees.
        assertEquals(0, DigitalMainActivity.carMessageCode);
        assertEquals(0, ShadowToast.shownToastCount());

        weatherAt(activity, 37.77, -122.42);
        // Condition 3 is fog here, with message code 8.
        assertEquals(3, DigitalMainActivity.currentCondition);
        assertEquals(8, DigitalMainActivity.carMessageCode);
        assertTrue(ShadowToast.showedToast(FOG));
        new DashboardTimer(activity, 5).onFinish();
        assertEquals(" - Fog", DigitalMainActivity.roadConditionLabel);

        weatherAt(activity, 41.01, 28.98);
        assertEquals("Istanbul", DigitalMainActivity.currentCity);
        assertEquals(18, DigitalMainActivity.currentTemp);
        // A clear reading gives condition 0, no warning toast, and an empty road label once the
        // timer phase runs.
        assertEquals(0, DigitalMainActivity.currentCondition);
        assertEquals(0, DigitalMainActivity.carMessageCode);
        assertFalse(ShadowToast.showedToast(RAIN) || ShadowToast.showedToast(SNOW) || ShadowToast.showedToast(FOG));
        new DashboardTimer(activity, 5).onFinish();
        assertEquals("", DigitalMainActivity.roadConditionLabel);
    }
}
