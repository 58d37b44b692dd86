/*
 * Tests GpsService end to end through the LocationManager shadow. A started service posts its
 * foreground notification and turns every accepted fix into a "displayevent" broadcast carrying
 * speed, peak, average and distance. Other tests cover speed derived from positions when the fix
 * has no speed, dropped jumps, harsh acceleration and braking flags, the MPH unit, trip resets,
 * listener registration and the running trip clock. Fixes are built one second apart from a fixed
 * epoch, fed one at a time with the main looper idled, and read back by the order of the
 * broadcasts. Because the service keeps its trip in static fields, setUp zeroes those FreshStart
 * does not cover.
 */
package com.demo.carhudspeedometer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.car.GuidanceInfo;
import app.navigation.MapState;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GpsServiceTest {
    /**
     * A fixed epoch so fix times do not depend on the wall clock.
     */
    private static final long T0 = 1_700_000_000_000L;
    private Application app;
    private LocationManager locationManager;
    private ServiceController<GpsService> controller;

    @Before
    public void setUp() {
        FreshStart.reset();
        app = RuntimeEnvironment.getApplication();
        // Permission and an enabled GPS provider are both needed before start, or no listener is
        // registered.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The rest of the trip that FreshStart leaves alone.
        GpsService.lastTripValue = 0;
        GpsService.longitudinalAccel = 0;
        GpsService.latitude = GpsService.longitude = 0;
        GpsService.durationText = "00:00:00";
        GpsService.tcsTriggered = 0;
    }

    @After
    public void tearDown() {
        // Null when the test already destroyed the controller itself.
        if (controller != null) controller.destroy();
    }

    private GpsService start() {
        controller = Robolectric.buildService(GpsService.class, new Intent(app, GpsService.class)).create().startCommand(0, 1);
        return controller.get();
    }

    /** A fix at second s of the trip, lat degrees north of 41°; speed < 0 leaves the speed unset. */
    private static Location fix(int s, double lat, float speed) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(41.0 + lat);
        l.setLongitude(29.0);
        l.setTime(T0 + s * 1000L);
        // Elapsed time runs one second ahead of s, so fix(2, ...) has time T0 + 2000 ms and
        // elapsed 3 s; consecutive fixes are 1 s apart on both clocks.
        l.setElapsedRealtimeNanos((s + 1) * 1_000_000_000L);
        // Left unset, the fix reports no speed, and the service has to work it out from the
        // distance between fixes.
        if (speed >= 0) l.setSpeed(speed);
        l.setAccuracy(5f);
        return l;
    }

    private void feed(Location... fixes) {
        for (Location l : fixes) {
            shadowOf(locationManager).simulateLocation(l);
            // Idling after each fix lets the service's broadcast go out before the next fix
            // arrives.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private List<Intent> displayEvents() {
        List<Intent> out = new ArrayList<>();
        // Every broadcast sent so far, oldest first, so index n is the broadcast of the n-th
        // accepted fix.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("displayevent".equals(i.getAction())) out.add(i);
        }
        return out;
    }

    /** speed/max/avg/distance of the n-th display event. */
    private String event(int n) {
        Intent i = displayEvents().get(n);
        return i.getStringExtra("SpeedIntent") + "/" + i.getStringExtra("MaxSpeedIntent") + "/"
                + i.getStringExtra("AvgSpeedIntent") + "/" + i.getStringExtra("CoveredDistance");
    }

    @Test
    public void startShowsNotificationAndFixesBecomeDisplayEvents() {
        GpsService service = start();
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertNotNull(n);
        assertEquals("Nova Drive", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("GPS Active", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(DigitalMainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // 0.0001° of latitude is about 11 m, a plausible move at these speeds.
        feed(fix(0, 0, 10f), fix(1, 0.0001, 20f));

        assertEquals(2, displayEvents().size());
        // 10 m/s = 36 km/h (+2 display offset); the second fix is smoothed towards 20 m/s.
        assertEquals("38/38/38/0", event(0));
        assertEquals("74/74/56/0", event(1));
    }

    @Test
    public void maxHoldsThePeakAverageAllFixesAndDistanceAccumulates() {
        start();
        // 0.005° of latitude is about 556 m.
        feed(fix(0, 0, 10f), fix(1, 0.005, 20f), fix(2, 0.010, 5f));
        // The third fix at 5 m/s is 18 km/h, shown as 20; the peak stays at the 74 of the second
        // fix and two legs of about 556 m give 1 whole km.
        assertEquals("20/74/44/1", event(2));
        assertEquals(1112, GpsService.coveredMeters, 2);
    }

    @Test
    public void speedWithoutDopplerComesFromDistanceAndJumpsAreDropped() {
        start();
        // 10 m in 1 s is 10 m/s; a 200 m jump in 1 s is a glitch and counts as standing still.
        feed(fix(0, 0, -1), fix(1, 0.00009, -1), fix(2, 0.0019, -1));
        // The first fix has no earlier position, so no speed can be worked out and it reads 0.
        assertEquals("0", displayEvents().get(0).getStringExtra("SpeedIntent"));
        assertEquals("37", displayEvents().get(1).getStringExtra("SpeedIntent"));
        assertEquals("0", displayEvents().get(2).getStringExtra("SpeedIntent"));

        // Off route, fixes are ignored altogether.
        GuidanceInfo.offRoute = true;
        feed(fix(3, 0.002, 30f));
        // The count stays at three: no broadcast goes out for the fix taken while off route.
        assertEquals(3, displayEvents().size());
    }

    @Test
    public void harshAccelerationAndBrakingRaiseTheEventFlags() {
        start();
        // +1 m/s² settles the filter; +5 m/s² above 30 km/h is harsh at the default sensitivity
        // (4.5), but a +14 m/s² jump is GPS noise and raises nothing.
        feed(fix(0, 0, 10f), fix(1, 0.0001, 11f), fix(2, 0.0002, 25f));
        assertEquals(0, GpsService.absTriggered);
        // 25 to 26 is +1, then 26 to 31 is +5 at about 112 km/h, which raises absTriggered.
        feed(fix(3, 0.0003, 26f), fix(4, 0.0004, 31f));
        assertEquals(1, GpsService.absTriggered);
        assertEquals(0, GpsService.tcsTriggered);
        // -6 m/s² above 15 km/h is harsh braking (-5).
        feed(fix(5, 0.0005, 25f));
        assertEquals(1, GpsService.tcsTriggered);
    }

    @Test
    public void speedUnitMph() {
        // The unit is written before start, so the first fix is already shown in mph.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("SpeedUnit", "MPH").commit();
        start();
        feed(fix(0, 0, 10f));
        // 10 m/s × 2.24 = 22.4 (+1 display offset).
        assertEquals("23", displayEvents().get(0).getStringExtra("SpeedIntent"));
    }

    @Test
    public void tripResetClearsStatisticsAndRepeats() {
        start();
        feed(fix(0, 0, 20f), fix(1, 0.005, 20f));
        // A running trip time is set so the delayed resets can be seen clearing it.
        GpsService.durationText = "00:10:00";

        // The reset clears the peak, average and distance at once.
        GpsService.resetTripStats();
        assertEquals(0, GpsService.maxSpeedValue, 0);
        assertEquals(0, GpsService.averageSpeed, 0);
        assertEquals(0, GpsService.coveredMeters, 0);
        // SdkSetupTask 16 resets again after 300 ms (then twice more), clearing the trip clock too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("00:00:00", GpsService.durationText);
        GpsService.durationText = "00:00:07";
        // Another 600 ms covers the later repeats, which clear the value set in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("00:00:00", GpsService.durationText);

        // The next fix starts a new trip: its speed alone is the max and the average.
        feed(fix(2, 0.005, 5f));
        // Index 2 is the first broadcast after the reset; equal speed, peak and average show the
        // new trip began from this fix.
        String[] e = event(2).split("/");
        assertEquals(e[0], e[1]);
        assertEquals(e[0], e[2]);
    }

    @Test
    public void repeatedStartRegistersOnceAndGpsOffRegistersNothing() {
        GpsService service = start();
        Object listener = service.locationListener;
        // A second start command must reuse the same listener rather than register another.
        controller.startCommand(0, 2);
        assertSame(listener, service.locationListener);
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());
        controller.destroy();
        controller = null;
        // Destroying the service removes its listener from the location manager.
        assertEquals(0, shadowOf(locationManager).getLocationUpdateListeners().size());

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        GpsService off = start();
        // Started while GPS is off, the service creates no listener at all.
        assertEquals(null, off.locationListener);

        // Once GPS is switched on, the next start registers the listener.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Uses the controller of the service started while GPS was off; the new start command
        // registers the single listener.
        controller.startCommand(0, 2);
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());
    }

    @Test
    public void elapsedTimeTextCountsSecondsWhileTheDashboardRuns() throws Exception {
        // 3,725,000 ms is 1 h, 2 min and 5 s, so the text should read 01:02:05.
        GpsService.startTimeMs = 3_725_000L;
        MapState.DEFAULT.running = true;
        start();
        long deadline = System.currentTimeMillis() + 3000;
        // Polls in real time for up to 3 s, since the test waits with Thread.sleep rather than by
        // idling the main looper, until the text leaves its reset value.
        while ("00:00:00".equals(GpsService.durationText) && System.currentTimeMillis() < deadline) {
            Thread.sleep(2);
        }
        // 3,725,000 ms shows as 01:02:05 (a clock left running by another test's service may
        // have added a second or two).
        String shown = GpsService.durationText;
        assertTrue(shown, shown.matches("01:02:0[5-9]"));

        // Paused dashboard: the clock stands still.
        MapState.DEFAULT.running = false;
        // The first wait lets a tick already under way finish, so the two snapshots compared below
        // are both taken while paused.
        Thread.sleep(1100);
        String frozen = GpsService.durationText;
        long frozenMs = GpsService.startTimeMs;
        Thread.sleep(1100);
        assertEquals(frozen, GpsService.durationText);
        // While paused, neither the text nor the start time moves.
        assertEquals(frozenMs, GpsService.startTimeMs);
    }
}
