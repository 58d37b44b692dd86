package com.demo.carhudspeedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;

import java.time.Duration;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.CameraListHolder;
import app.maps.ActionDelegate;
import app.navigation.MapState;

@RunWith(RobolectricTestRunner.class)
public class SpeedTextActivityTest {
    private Application app;
    private ServiceController<GpsService> gps;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        DigitalMainActivity.colorIndexJ = 0;
        GpsService.lastFixElapsed = 0;
        GpsService.currentLocation = null;
        GpsService.lastLocationRef = null;
        MapState.DEFAULT.enabled = false;
        MapState.DEFAULT.provider = null;
        MapState.DEFAULT.stepIndex = 0;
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

    @Test
    public void mphTapShowsTheNextGpsFixInMilesPerHour() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps = Robolectric.buildService(GpsService.class).create().startCommand(0, 1);
        SpeedTextActivity a = open();

        a.mphLabel.performClick();
        assertEquals("MPH", PreferenceManager.getDefaultSharedPreferences(app).getString("SpeedUnit", ""));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.0);
        fix.setLongitude(29.0);
        fix.setAccuracy(5f);
        fix.setSpeed(20f); // 72 km/h = 44.8 mph, shown with the +2 band offset
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
        idle();

        assertEquals("47", a.modeText.getText().toString());
    }

    @Test
    public void mirrorButtonTogglesTheWindshieldLayout() {
        SpeedTextActivity a = open();
        assertEquals(View.GONE, a.mirrorLayout.getVisibility());
        a.settingsIcon.performClick();
        assertEquals(View.VISIBLE, a.mirrorLayout.getVisibility());
        a.settingsIcon.performClick();
        assertEquals(View.GONE, a.mirrorLayout.getVisibility());
    }

    @Test
    public void fixNearTheFirstTurnAdvancesGuidanceToTheNextStep() throws Exception {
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
        GpsService.lastLocationRef = fix;
        Intent event = new Intent("displayevent").setPackage(app.getPackageName());
        event.putExtra("SpeedIntent", "0");
        event.putExtra("AvgSpeedIntent", "0");
        app.sendBroadcast(event);
        idle();

        assertEquals(1, MapState.DEFAULT.stepIndex);
        assertEquals("537 km", a.distanceText.getText().toString());
        assertEquals(R.drawable.ic_turn_left, shadowOf(a.turnIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void averageSpeedSliderOnTheHudSavesLimitAndSecondTapSwitchesItOff() {
        SpeedTextActivity a = open();
        a.voiceIcon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Slider) dialog.findViewById(R.id.avgSpeedSlider)).setValue(16f);
        dialog.findViewById(R.id.btnAvgSave).performClick();

        assertEquals(150, app.getSharedPreferences("df_prefs", Context.MODE_PRIVATE).getInt("avg_speed_alert_kmh", 0));
        assertEquals(150, PreferenceManager.getDefaultSharedPreferences(app).getInt("speedLimit", 0));
        assertEquals(1, DigitalMainActivity.colorIndexJ);
        assertTrue(!dialog.isShowing());

        a.voiceIcon.performClick();
        assertEquals(0, DigitalMainActivity.colorIndexJ);
        assertEquals("Avg. Speed Limit: OFF", ShadowToast.getTextOfLatestToast());
    }
}
