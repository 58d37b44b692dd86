package com.demo.carhudspeedometer.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.demo.carhudspeedometer.services.GpsService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Test helper: the dashboard as the home screen opens it, with location granted, GpsService started
 * as the dashboard asks, and fixes fed through the location shadow. The test's setup puts the app's
 * statics back first (FreshStart).
 */
final class DashboardDriver {
    final Application app = RuntimeEnvironment.getApplication();
    final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    ServiceController<GpsService> gps;
    ActivityController<DigitalMainActivity> controller;
    DigitalMainActivity activity;

    DashboardDriver() {
        // A phone has been up for a while: the app's throttles count from boot.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        // The app's sound clips play for a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Opens the dashboard with the intent and starts the GpsService it asks for. */
    DigitalMainActivity launch(Intent intent) {
        controller = Robolectric.buildActivity(DigitalMainActivity.class, intent).setup();
        activity = controller.get();
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (GpsService.class.getName().equals(started.getComponent().getClassName())) {
                gps = Robolectric.buildService(GpsService.class, started).create().startCommand(0, 1);
            }
        }
        return activity;
    }

    /** A GPS fix heading west, then the main looper for a second. */
    void fix(double lat, double lng, float speedMps) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setSpeed(speedMps);
        location.setBearing(270f);
        location.setAccuracy(5f);
        location.setTime(1_700_000_000_000L + SystemClock.elapsedRealtime());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        idle(1);
    }

    void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Waits for a server answer that arrives on a worker thread, then runs what it posted. */
    void settle() throws InterruptedException {
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void close() {
        if (gps != null) {
            gps.destroy();
        }
    }
}
