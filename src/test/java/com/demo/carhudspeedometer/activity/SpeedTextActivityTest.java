/*
 * Exercises the HUD speed screen with Robolectric. The unit labels rewrite the SpeedUnit
 * preference, and with it the speed the GPS service reports for the next fix. Other tests cover
 * the mirror toggle, turn guidance from a route placed in MapState.DEFAULT, the weather banner
 * filled from what the dashboard fetched, the average-speed limit dialog, HUD mode with tilt
 * sensors and the record button. Speed tests start GpsService on a controller kept in a field and
 * feed fixes through the LocationManager shadow, then read modeText after the service's broadcast;
 * the controller is destroyed after each test.
 */
package com.demo.carhudspeedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.hardware.Sensor;
import android.hardware.camera2.CameraManager;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;

import java.time.Duration;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.services.GpsService;
import com.google.android.material.slider.Slider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import app.ads.AlertNotifier;
import app.callbacks.CameraListHolder;
import app.maps.ActionDelegate;
import app.navigation.MapState;
import config.AppSettings;
import server.LocalServers;

@RunWith(RobolectricTestRunner.class)
public class SpeedTextActivityTest {
    private Application app;
    /**
     * Set only by startGps, so stopGps destroys the service only in tests that started it.
     */
    private ServiceController<GpsService> gps;

    @Before
    public void reset() {
        // Clears static state left by earlier tests before the application is read.
        FreshStart.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopGps() {
        if (gps != null) gps.destroy();
    }

    /** Opened as MainClickListener kind 4 opens it. */
    private SpeedTextActivity open() {
        return Robolectric.buildActivity(SpeedTextActivity.class, new Intent(app, SpeedTextActivity.class)).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LocationManager startGps() {
        // The service needs fine location permission and an enabled GPS provider before
        // startCommand, or it has nothing to listen to.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps = Robolectric.buildService(GpsService.class).create().startCommand(0, 1);
        return lm;
    }

    /** A 20 m/s (72 km/h) fix, as the only fix of a new trip. */
    private static void drive(LocationManager lm) {
        // Zeroing the previous fix time before every fix lets a second call in the same test be
        // handled like the first, at the same 20 m/s.
        GpsService.lastFixElapsed = 0;
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.0);
        fix.setLongitude(29.0);
        fix.setAccuracy(5f);
        fix.setSpeed(20f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The shadow hands the fix to the service's registered listener; idling then delivers the
        // service's broadcast to the screen.
        shadowOf(lm).simulateLocation(fix);
        idle();
    }

    @Test
    public void mphTapShowsTheNextGpsFixInMilesPerHour() {
        LocationManager lm = startGps();
        SpeedTextActivity a = open();

        a.mphLabel.performClick();
        // The tap writes the unit straight into the default preferences, and the service reads it
        // for the next fix.
        assertEquals("MPH", PreferenceManager.getDefaultSharedPreferences(app).getString("SpeedUnit", ""));
        drive(lm);
        // 72 km/h = 44.8 mph, shown with the +2 band offset.
        assertEquals("47", a.modeText.getText().toString());
    }

    @Test
    public void knotAndKmhLabelsConvertTheNextFix() {
        LocationManager lm = startGps();
        SpeedTextActivity a = open();

        a.knotLabel.performClick();
        // 20 m/s is 72 km/h, and 72 / 1.852 ≈ 38.9 knots.
        drive(lm);
        // 20 m/s = 38.9 kn (+2).
        assertEquals("41", a.modeText.getText().toString());

        a.kmhLabel.performClick();
        // Back in km/h the same fix reads 72, and at 50 or more the offset is +3 rather than the
        // +2 used below it.
        drive(lm);
        // 72 km/h (+3 from 50 up).
        assertEquals("75", a.modeText.getText().toString());
    }

    @Test
    public void mirrorButtonTogglesTheWindshieldLayout() {
        SpeedTextActivity a = open();
        // The mirrored layout starts hidden; each tap on settingsIcon flips it.
        assertEquals(View.GONE, a.mirrorLayout.getVisibility());
        a.settingsIcon.performClick();
        assertEquals(View.VISIBLE, a.mirrorLayout.getVisibility());
        a.settingsIcon.performClick();
        assertEquals(View.GONE, a.mirrorLayout.getVisibility());
    }

    @Test
    public void fixNearTheFirstTurnAdvancesGuidanceToTheNextStep() throws Exception {
        // Takes the first route parsed from the directions JSON of the other dashboard test and
        // installs it as the active guidance provider.
        CameraListHolder route = (CameraListHolder) ActionDelegate.parseRoutes(DigiSpeedActivityTest.DIRECTIONS).get(0);
        MapState.DEFAULT.enabled = true;
        MapState.DEFAULT.provider = route;
        SpeedTextActivity a = open();
        // The guidance runs at most every 700 ms of uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.7);
        fix.setLongitude(-120.95);
        fix.setAccuracy(5f);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The fix is placed straight into GpsService.lastLocationRef rather than fed through a
        // location manager, since no service runs in this test.
        GpsService.lastLocationRef = fix;
        // A "displayevent" broadcast with zero speeds, restricted to the app package, makes the
        // screen run its guidance update against that fix.
        Intent event = new Intent("displayevent").setPackage(app.getPackageName());
        event.putExtra("SpeedIntent", "0");
        event.putExtra("AvgSpeedIntent", "0");
        app.sendBroadcast(event);
        idle();

        // The fix lies at the first turn, so guidance moves from step 0 to step 1 and shows that
        // step's distance and left-turn icon.
        assertEquals(1, MapState.DEFAULT.stepIndex);
        assertEquals("537 km", a.distanceText.getText().toString());
        assertEquals(R.drawable.ic_turn_left, shadowOf(a.turnIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bannerShowsTheWeatherTheDashboardFetchedForTheFix() throws Exception {
        LocalServers servers = LocalServers.start();
        DashboardDriver dashboard = new DashboardDriver();
        try {
            // Clearing currentCity makes the dashboard look up the city for the new fix instead of
            // reusing a stored one.
            DigitalMainActivity.currentCity = null;
            dashboard.launch(new Intent(app, DigitalMainActivity.class));
            // A standing fix at the given London coordinates; the idles and settle that follow let
            // the dashboard's requests to the local servers finish before the HUD opens.
            dashboard.fix(51.5007, -0.1246, 0f);
            dashboard.idle(9);
            dashboard.settle();
            dashboard.idle(5);
            SpeedTextActivity a = open();
            // Row 0 of the banner shows the city on the left, the temperature on the right and the
            // weather icon.
            assertEquals("London", a.leftLabels[0].getText().toString());
            assertEquals("11\u00B0C", a.rightLabels[0].getText().toString());
            assertEquals(R.drawable.ic_weather_rain, shadowOf(a.iconViews[0].getDrawable()).getCreatedFromResId());
        } finally {
            dashboard.close();
            servers.stop();
        }
    }

    @Test
    public void averageSpeedSliderOnTheHudSavesLimitAndSecondTapSwitchesItOff() {
        SpeedTextActivity a = open();
        // The first tap opens the average-speed dialog; its slider sets the limit and the save
        // button stores it and closes the dialog.
        a.voiceIcon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Slider) dialog.findViewById(R.id.avgSpeedSlider)).setValue(16f);
        dialog.findViewById(R.id.btnAvgSave).performClick();

        // The limit goes into two stores, the df_prefs file and the default preferences, and both
        // must hold 150.
        assertEquals(150, app.getSharedPreferences("df_prefs", Context.MODE_PRIVATE).getInt("avg_speed_alert_kmh", 0));
        assertEquals(150, PreferenceManager.getDefaultSharedPreferences(app).getInt("speedLimit", 0));
        assertEquals(1, DigitalMainActivity.avgLimitEnabled);
        assertTrue(!dialog.isShowing());

        // With the limit on, a second tap switches it off without a dialog and reports that in a
        // toast.
        a.voiceIcon.performClick();
        assertEquals(0, DigitalMainActivity.avgLimitEnabled);
        assertEquals("Avg. Speed Limit: OFF", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hudModeHidesTheMapCardAndBroadcastsTheTiltOfThePhone() {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors must exist in the SensorManager shadow for the screen to find them when HUD
        // mode registers its listeners.
        shadowOf(sm).addSensor(accel);
        shadowOf(sm).addSensor(magnet);
        // hudMode is static, so it is set before the screen opens and cleared in finally to keep
        // it from reaching other tests.
        AppSettings.hudMode = true;
        try {
            SpeedTextActivity a = open();
            assertEquals(View.GONE, a.smallCard.getVisibility());
            assertEquals(View.VISIBLE, a.cardView.getVisibility());
            assertEquals("Mount your phone horizontally.", ShadowToast.getTextOfLatestToast());

            // A magnetic reading followed by an accelerometer reading gives the screen both inputs
            // it combines into a tilt.
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(magnet).setValues(new float[] {0f, 20f, -40f}).build());
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accel).setValues(new float[] {0f, 3f, 9.3f}).build());
            idle();
            boolean sent = false;
            // Scans every broadcast sent so far and passes if any one has the "sensorEvent"
            // action.
            for (Intent i : shadowOf(app).getBroadcastIntents()) sent |= "sensorEvent".equals(i.getAction());
            assertTrue(sent);
        } finally {
            AppSettings.hudMode = false;
        }
    }

    @Test
    public void recordButtonWithoutCameraPermissionAsksForItWithCode101() {
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // A camera is registered but no permission is granted, so the record button must ask for
        // it.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        SpeedTextActivity a = open();
        a.fullscreenIcon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The explanation dialog has no view ids used here, so its button is found by its text.
        clickText(dialog.getWindow().getDecorView(), "Continue");
        // The request must use code 101 and ask for the camera permission first.
        assertEquals(101, shadowOf(a).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void recordButtonStartsASecondRecordingOnceTheFirstHasEnded() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        SpeedTextActivity a = open();
        a.fullscreenIcon.performClick();
        // With permission granted the first tap records; 20 s of looper time lets that recording
        // end before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        a.fullscreenIcon.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        try (AlertNotifier db = new AlertNotifier(app, 1);
             Cursor rows = db.getReadableDatabase().rawQuery("SELECT id FROM notifs WHERE title LIKE '%REC%'", null)) {
            assertEquals(2, rows.getCount());
        }
    }

    private static boolean clickText(View v, String text) {
        // contentEquals compares against the button's CharSequence text, so any CharSequence type
        // matches.
        if (v instanceof android.widget.Button && text.contentEquals(((android.widget.Button) v).getText())) return v.performClick();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Depth-first over the view tree; the first matching button is clicked and true is
            // returned up the chain, and false means no button had that text.
            for (int i = 0; i < g.getChildCount(); i++) if (clickText(g.getChildAt(i), text)) return true;
        }
        return false;
    }
}
