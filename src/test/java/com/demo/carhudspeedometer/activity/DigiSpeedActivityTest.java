/*
 * Robolectric tests for the digital speed screen: how it is opened from the dashboard, how it
 * reacts to the displayevent and sensorEvent broadcasts, its permission requests, dialogs and
 * upsell, and a map mode that draws and reroutes a navigation route. Route state goes in through
 * the static MapState.DEFAULT, and speed and location through static GpsService fields. These are
 * set before open() builds the screen, which is why each test starts with FreshStart.reset.
 * DIRECTIONS is parsed by ActionDelegate.parseRoutes into a CameraListHolder for the map tests,
 * and the reroute test also starts LocalServers so the new route request gets a local answer.
 */
package com.demo.carhudspeedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.services.GpsService;
import com.google.android.material.slider.Slider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.LocalServers;

import app.callbacks.CameraListHolder;
import app.maps.ActionDelegate;
import app.navigation.MapState;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * Each test builds its own screen, either with open() or through DashboardDriver; no screen is
 * kept between tests.
 */
@RunWith(RobolectricTestRunner.class)
public class DigiSpeedActivityTest {
    private Application app;

    @Before
    public void reset() {
        // Shared static state is cleared before any screen is built, because several tests preset
        // static fields right before open().
        FreshStart.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /** A Directions answer with one route of two steps, in the shape the directions server sends. */
    static final String DIRECTIONS = "{\"routes\":[{\"summary\":\"A1\",\"legs\":[{"
            + "\"distance\":{\"value\":5200},\"duration\":{\"value\":600},\"steps\":["
            + "{\"html_instructions\":\"Head <b>north</b>\",\"start_location\":{\"lat\":38.5,\"lng\":-120.2},"
            + "\"end_location\":{\"lat\":40.7,\"lng\":-120.95},\"distance\":{\"value\":3000},\"duration\":{\"value\":300},"
            + "\"polyline\":{\"points\":\"_p~iF~ps|U_ulLnnqC\"}},"
            + "{\"html_instructions\":\"Turn left\",\"maneuver\":\"turn-left\",\"start_location\":{\"lat\":40.7,\"lng\":-120.95},"
            + "\"end_location\":{\"lat\":43.252,\"lng\":-126.453},\"distance\":{\"value\":2200},\"duration\":{\"value\":300},"
            + "\"polyline\":{\"points\":\"_ulLnnqC_mqNvxq`@\"}}]}]}]}";

    /** Opened by the main screen's "digital speed" button, as MainClickListener kind 3 does. */
    private DigiSpeedActivity open() {
        // setup() runs create, start and resume, so the returned screen is already live.
        return Robolectric.buildActivity(DigiSpeedActivity.class, new Intent(app, DigiSpeedActivity.class)).setup().get();
    }

    private static void idle() {
        // Runs every task already queued on the main looper without advancing fake time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gaugesOpensTheMapModeAndGaugesPlusTheGaugeMode() {
        DashboardDriver driver = new DashboardDriver();
        try {
            DigitalMainActivity main = driver.launch(new Intent(app, DigitalMainActivity.class));
            // The shadow only records each start, so the recorded intent is replayed to build the
            // screen, and mapMode, a static field, is read once the new screen is set up.
            main.findViewById(R.id.modeGaugesButton).performClick();
            Robolectric.buildActivity(DigiSpeedActivity.class, shadowOf(main).getNextStartedActivity()).setup();
            assertEquals(1, DigiSpeedActivity.mapMode);
            main.findViewById(R.id.bottomInnerLayout).performClick();
            Robolectric.buildActivity(DigiSpeedActivity.class, shadowOf(main).getNextStartedActivity()).setup();
            assertEquals(0, DigiSpeedActivity.mapMode);
        } finally {
            // The driver is closed in finally, so it is released even when an assertion fails.
            driver.close();
        }
    }

    @Test
    public void gpsServiceFixShowsSpeedAndDismissesGpsLostPanel() {
        DigiSpeedActivity a = open();
        // Before any fix, the GPS-lost panel is visible.
        assertEquals(View.VISIBLE, a.gpsLostLayout.getVisibility());

        // The broadcast is limited to this package, and every value travels as a string.
        Intent fix = new Intent("displayevent").setPackage(app.getPackageName());
        fix.putExtra("SpeedIntent", "87");
        fix.putExtra("MaxSpeedIntent", "95");
        fix.putExtra("AvgSpeedIntent", "60");
        fix.putExtra("CoveredDistance", "1.2");
        app.sendBroadcast(fix);
        idle();

        // The speed extra (87) appears in secondaryText and the average (60) in topSpeedText; the
        // max speed and distance extras are not checked.
        assertEquals("87", a.secondaryText.getText().toString());
        assertEquals("60", a.topSpeedText.getText().toString());
        assertEquals(View.INVISIBLE, a.gpsLostLayout.getVisibility());
        assertEquals(null, a.pulseLayer);
    }

    @Test
    public void averageSpeedSliderSavesLimitAndSecondTapSwitchesAlertOff() {
        DigiSpeedActivity a = open();
        // recordToggleButton opens the average-speed dialog while the alert is off.
        a.recordToggleButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Slider slider = dialog.findViewById(R.id.avgSpeedSlider);
        // The slider starts on the stored 110 km/h; moving it updates the label.
        assertEquals(10f, slider.getValue(), 0f);
        // Slider value 12 is shown as 120, while the starting value 10 stands for the stored 110.
        slider.setValue(12f);
        assertEquals("120", ((TextView) dialog.findViewById(R.id.txtAvgValue)).getText().toString());
        // Saving writes 120 under avg_speed_alert_kmh in df_prefs and under speedLimit in the
        // default preferences, sets avgLimitEnabled to 1 and dismisses the dialog.
        dialog.findViewById(R.id.btnAvgSave).performClick();

        assertEquals(120, app.getSharedPreferences("df_prefs", Context.MODE_PRIVATE).getInt("avg_speed_alert_kmh", 0));
        assertEquals(120, PreferenceManager.getDefaultSharedPreferences(app).getInt("speedLimit", 0));
        assertEquals(1, DigitalMainActivity.avgLimitEnabled);
        assertTrue(!dialog.isShowing());

        // A second tap while the alert is on sets avgLimitEnabled back to 0.
        a.recordToggleButton.performClick();
        assertEquals(0, DigitalMainActivity.avgLimitEnabled);
    }

    @Test
    public void recordButtonWithoutCameraPermissionAsksForItWithCode101() {
        // One camera with id 0 is registered with the shadow CameraManager before the screen
        // opens.
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics rear = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(cameras).addCamera("0", rear);
        DigiSpeedActivity a = open();

        // settingsButton first shows a dialog, and its Continue button is found by its text.
        a.settingsButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        Button cont = findButton(dialog.getWindow().getDecorView(), "Continue");
        cont.performClick();

        // No camera permission has been granted, so Continue requests CAMERA with code 101.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
    }

    @Test
    public void grantingTheAskedLocationPermissionStartsTheGpsService() {
        DigiSpeedActivity a = open();
        // Opening the screen asks for location with request code 34.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(34, request.requestCode);
        // Pops every service start queued so far, so the next one read comes from the permission
        // result alone.
        while (shadowOf(app).getNextStartedService() != null) {
            // Services the screen started on its own are not what this checks.
        }
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        // An all-zero result array means every permission was granted, since PERMISSION_GRANTED is
        // 0.
        a.onRequestPermissionsResult(34, request.requestedPermissions, granted);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(GpsService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void unpaidUserTappingTheRecordingIndicatorGetsTheUpsellScreen() {
        DigiSpeedActivity a = open();
        // Without a purchase, the tap opens AlaramSpeedActivity and finishes this screen.
        a.recordingIndicator.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AlaramSpeedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void mapModeDrawsTheRouteAsCasingAndLineWithItsSummary() throws Exception {
        // The first parsed route from DIRECTIONS becomes the active navigation, and position is
        // set to the end of its second step.
        CameraListHolder route = (CameraListHolder) ActionDelegate.parseRoutes(DIRECTIONS).get(0);
        MapState.DEFAULT.visible = false;
        MapState.DEFAULT.enabled = true;
        MapState.DEFAULT.provider = route;
        MapState.DEFAULT.position = new LatLng(43.252, -126.453);
        DigiSpeedActivity a = open();
        idle();

        // An enabled MapState that has a route makes the screen open in map mode 1.
        assertEquals(1, DigiSpeedActivity.mapMode);
        GoogleMap map = DigiSpeedActivity.googleMap;
        assertNotNull(map);
        // Two polylines are drawn, primaryRoute at width 18 and secondaryRoute at width 10 holding
        // the route's points, together with one marker.
        assertEquals(2, map.polylines.size());
        assertEquals(18f, a.primaryRoute.getWidth(), 0f);
        assertEquals(10f, a.secondaryRoute.getWidth(), 0f);
        assertEquals(route.points, a.secondaryRoute.getPoints());
        assertEquals(1, map.markers.size());
        // The first step's HTML instruction is shown with its tags removed, and the time text
        // contains the bullet separator.
        assertEquals("Head north", a.routeNameText.getText().toString());
        assertTrue(a.routeTimeText.getText().toString().contains("\u2022"));
    }

    @Test
    public void offRouteTwiceInARowFetchesAndDrawsANewRouteFromThePosition() throws Exception {
        LocalServers servers = LocalServers.start();
        try {
            CameraListHolder route = (CameraListHolder) ActionDelegate.parseRoutes(DIRECTIONS).get(0);
            MapState.DEFAULT.visible = false;
            MapState.DEFAULT.enabled = true;
            MapState.DEFAULT.provider = route;
            MapState.DEFAULT.index = 0;
            MapState.DEFAULT.timestamp = 0;
            // position lies near the route, while the location fed below lies about 5 km away from
            // it.
            MapState.DEFAULT.position = new LatLng(41.02, 29.02);
            DigiSpeedActivity a = open();
            idle();

            // 60 km/h, 5 km off the route: checked every 3 s, the second miss asks for a route.
            GpsService.currentSpeedKmh = 60;
            GpsService.trackingActive = true;
            Location off = new Location("gps");
            off.setLatitude(41.0);
            off.setLongitude(29.0);
            off.setAccuracy(5f);
            // The off-route location is placed in GpsService.lastLocationRef, and each broadcast
            // carries a speed of 60.
            GpsService.lastLocationRef = off;
            Intent fix = new Intent("displayevent").setPackage(app.getPackageName());
            fix.putExtra("SpeedIntent", "60");
            fix.putExtra("AvgSpeedIntent", "60");
            // Each of the two rounds runs 3 s of fake time and then broadcasts a fix, which gives
            // two misses in a row.
            for (int i = 0; i < 2; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                app.sendBroadcast(fix);
                idle();
            }
            // The new route is fetched off the main thread, so this polls up to 100 × 50 ms of
            // real time until the provider changes.
            for (int i = 0; i < 100 && MapState.DEFAULT.provider == route; i++) {
                Thread.sleep(50);
                idle();
            }

            CameraListHolder rerouted = MapState.DEFAULT.provider;
            assertTrue(rerouted != route);
            // The new route starts at the off-route location 41.0, 29.0 (to within 1e-4), and its
            // points replace those of the drawn line.
            LatLng start = (LatLng) rerouted.points.get(0);
            assertEquals(41.0, start.latitude, 1e-4);
            assertEquals(29.0, start.longitude, 1e-4);
            assertEquals(rerouted.points, a.secondaryRoute.getPoints());
            // After the reroute, sensorRunning is false.
            assertTrue(!a.sensorRunning);
        } finally {
            servers.stop();
        }
    }

    /**
     * Builds a straight route of 11 evenly spaced points at one longitude; from 41.00 to 41.10 the
     * step is 0.01 degrees.
     */
    private static CameraListHolder line(double lat0, double lat1, double lng) {
        CameraListHolder r = new CameraListHolder();
        r.points = new java.util.ArrayList();
        for (int i = 0; i <= 10; i++) r.points.add(new LatLng(lat0 + (lat1 - lat0) * i / 10, lng));
        return r;
    }

    @Test
    public void closestAlternativeFollowsTheRouteStillAheadOfThePosition() {
        CameraListHolder current = line(41.00, 41.10, 29.0);
        java.util.ArrayList candidates = new java.util.ArrayList();
        candidates.add(line(41.00, 41.10, 29.5));    // parallel, 40 km east
        candidates.add(line(41.05, 41.10, 29.0005)); // along the part still ahead
        candidates.add(line(41.00, 41.04, 29.0));    // along the part already driven
        LatLng position = new LatLng(41.05, 29.0);
        // From 41.05, candidate 1 follows the remaining 41.05–41.10 stretch about 0.0005 degrees
        // to the side, so it wins over the parallel line and over the one that covers only ground
        // already driven.
        assertEquals(1, DigiSpeedActivity.findClosestRouteIndex(null, current, candidates, position));
        // Without a usable current route the first candidate is taken.
        assertEquals(0, DigiSpeedActivity.findClosestRouteIndex(null, new CameraListHolder(), candidates, position));
    }

    @Test
    public void gpsLostPanelClosesAndItsStatusTextOpensTheHelpDialog() {
        DigiSpeedActivity a = open();
        // The close button hides the panel.
        a.findViewById(R.id.gpsLostClose).performClick();
        assertEquals(View.INVISIBLE, a.gpsLostLayout.getVisibility());

        a.gpsLostLayout.setVisibility(View.VISIBLE);
        // Tapping the status text both hides the panel and shows the help dialog.
        a.statusText.performClick();
        assertEquals(View.INVISIBLE, a.gpsLostLayout.getVisibility());
        Dialog help = ShadowDialog.getLatestDialog();
        assertNotNull(help);
        assertTrue(help.isShowing());
    }

    @Test
    public void sensorBroadcastMovesTheGBarsOnlyWhileDriving() {
        DigiSpeedActivity a = open();
        // gaugeReady is set to 1, and 50 km/h counts as driving here, so the tilt should move the
        // lateral bar.
        a.gaugeReady = 1;
        GpsService.currentSpeedKmh = 50;
        Intent tilt = new Intent("sensorEvent").setPackage(app.getPackageName());
        tilt.putExtra("SensorAngleXIntent", 2f);
        tilt.putExtra("SensorAngleYIntent", 90f);
        app.sendBroadcast(tilt);
        idle();
        assertTrue(a.lateralGauge.getValue() > 0f);

        GpsService.currentSpeedKmh = 5;
        // At 5 km/h, with lastSpeedTime cleared, the same tilt leaves the lateral bar at 0.
        a.lastSpeedTime = 0;
        app.sendBroadcast(tilt);
        idle();
        assertEquals(0f, a.lateralGauge.getValue(), 0f);
    }

    private static Button findButton(View v, String text) {
        // Depth-first search: contentEquals compares the button's CharSequence text with the
        // string, and the first match in child order is returned, or null if there is none.
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                Button b = findButton(g.getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
