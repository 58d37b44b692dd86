/*
 * Tests the tracking map screen against a running GpsService. startGpsAndScreen resets shared
 * state, grants location permissions and starts the service before any screen exists. Each test
 * then opens the screen with open, and some feed it fixes through drive. The cases check that the
 * camera follows the car and the travelled polyline grows, that a car session finishes the screen
 * once ads have loaded, that the trip clock ticks, and that a route left in MapState.DEFAULT is
 * drawn with its summary while the go button returns to the dashboard. stop relies on open having
 * set screen.
 */
package com.demo.carhudspeedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.R;

import com.demo.carhudspeedometer.services.GpsService;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import app.callbacks.CameraListHolder;
import app.car.GuidanceInfo;
import app.navigation.MapState;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MapTrackingActivityTest {
    /**
     * Kept so stop can drive both lifecycles to destruction after each test.
     */
    private ServiceController<GpsService> service;
    private ActivityController<MapTrackingActivity> screen;
    /**
     * The shadowed system service that drive pushes simulated fixes into.
     */
    private LocationManager locationManager;

    @Before
    public void startGpsAndScreen() {
        FreshStart.reset();
        Context app = RuntimeEnvironment.getApplication();
        // Granted before the service is started, so the permissions are in place whenever it asks
        // for location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // startCommand(0, 1) calls onStartCommand with flags 0 and start id 1 after onCreate.
        service = Robolectric.buildService(GpsService.class).create().startCommand(0, 1);
    }

    private MapTrackingActivity open() {
        // MapClickListener kind 2 opens the screen with this intent.
        screen = Robolectric.buildActivity(MapTrackingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MapTrackingActivity.class)).setup();
        // Runs what the screen posted while starting before the test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    @After
    public void stop() {
        // The screen is taken down through pause, stop and destroy, in lifecycle order, before the
        // service it was opened against.
        screen.pause().stop().destroy();
        service.destroy();
    }

    /**
     * Builds a GPS fix at 15 m/s (54 km/h) with 5 m accuracy, stamped with both wall-clock time
     * and elapsed-realtime nanoseconds. The shadow LocationManager delivers it to registered
     * listeners. The 300 ms of virtual time then lets callbacks posted to the main looper run.
     */
    private void drive(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setSpeed(15f);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void followsTheCarAndDrawsTheTravelledPath() {
        MapTrackingActivity activity = open();
        f4.f_2 map = MapTrackingActivity.map;
        // The static map must be the very object this activity attached, so the reads through it
        // below describe this screen.
        assertTrue(map == activity.attachedMap);
        // The four fixes lie 0.0005 degrees of latitude apart, about 55 m each, moving the car due
        // north along longitude 29.
        drive(41.0000, 29.0000);
        drive(41.0005, 29.0000);
        drive(41.0010, 29.0000);
        drive(41.0015, 29.0000);

        // Index 0 is the travelled path. Its last point must equal the final fix exactly, while
        // the camera target only has to be within 0.001 degrees of it.
        Polyline path = map.polylines.get(0);
        assertTrue(path.getPoints().size() >= 2);
        assertEquals(new LatLng(41.0015, 29.0000), path.getPoints().get(path.getPoints().size() - 1));
        LatLng centre = map.getCameraPosition().target;
        assertEquals(41.0015, centre.latitude, 0.001);
        assertEquals(29.0, centre.longitude, 0.001);
    }

    @Test
    public void closesWhenACarSessionStartsAfterTheFirstAdPass() {
        MapTrackingActivity activity = open();
        // The 1 s pass has loaded ads once and keeps going within the 15 s between loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Twenty seconds of virtual time alone do not close the screen.
        assertFalse(activity.isFinishing());
        // Marks a car session as started; the next two seconds give the 1 s pass time to see it
        // and finish the screen.
        GuidanceInfo.ready = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheTripClock() throws InterruptedException {
        // The dashboard marks the trip running; GpsService's clock then counts each second.
        MapState.DEFAULT.running = true;
        MapTrackingActivity activity = open();
        // The clock runs in real time, not on the looper, so the test sleeps. 2.3 s leaves room
        // for two ticks, and idle then runs the posted label updates.
        Thread.sleep(2300);
        shadowOf(Looper.getMainLooper()).idle();
        String shown = activity.timeText.getText().toString();
        // Must read as hh:mm:ss and differ from zero, so at least one second was counted.
        assertTrue(shown, shown.matches("\\d\\d:\\d\\d:\\d\\d"));
        assertNotEquals("00:00:00", shown);
    }

    @Test
    public void drawsThePlannedRouteWithItsSummaryAndGoReturnsToTheDashboard() {
        // The dashboard's navigation leaves its route in the shared state.
        CameraListHolder route = new CameraListHolder();
        route.points = new ArrayList<>(Arrays.asList(new LatLng(41.0, 29.0), new LatLng(41.05, 29.02), new LatLng(41.1, 29.05)));
        route.distanceMeters = 12500;
        route.durationSeconds = 900;
        MapState.DEFAULT.provider = route;
        MapState.DEFAULT.enabled = true;
        MapState.DEFAULT.position = new LatLng(41.1, 29.05);
        MapState.DEFAULT.title = "Airport";

        MapTrackingActivity activity = open();
        f4.f_2 map = MapTrackingActivity.map;
        // Two polylines are expected: index 0 for the travelled path, as in the first test, and
        // index 1 carrying exactly the planned route's points.
        assertEquals(2, map.polylines.size());
        assertEquals(route.points, map.polylines.get(1).getPoints());
        assertEquals("Airport", activity.routeOverlay.getTitle());
        String summary = ((TextView) activity.findViewById(R.id.routeSummary)).getText().toString();
        // 12500 m is shown as 12.5 km and 900 s as 15 min; whatever follows the second bullet is
        // not checked.
        assertTrue(summary, summary.startsWith("12.5 km \u2022 15 min \u2022 "));

        View go = activity.findViewById(R.id.go_btn);
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DigitalMainActivity.class.getName(), next.getComponent().getClassName());
        // Going back to the dashboard also finishes this screen.
        assertTrue(activity.isFinishing());
    }
}
