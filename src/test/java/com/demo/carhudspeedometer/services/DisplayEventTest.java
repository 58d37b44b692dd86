/*
 * Checks the extras of the "displayevent" broadcast that GpsService sends for each fix: the speed
 * in the unit from the SpeedUnit preference, the peak, the average and the whole kilometres
 * covered. Each test starts the service with location permission after FreshStart.reset and
 * destroys it afterwards. The fix helper writes the unit, advances the looper 2 s, feeds one fix
 * at 52.52° N through the LocationManager shadow and returns the newest broadcast.
 */
package com.demo.carhudspeedometer.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.demo.carhudspeedometer.FreshStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

/** J3 rules: what GpsService's "displayevent" tells the dashboard about speed, max, average and distance. */
@RunWith(RobolectricTestRunner.class)
public class DisplayEventTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<GpsService> gps;

    @Before
    public void setUp() {
        FreshStart.reset();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The service must be started after the permission is granted, or it cannot register for
        // fixes.
        gps = Robolectric.buildService(GpsService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        gps.destroy();
    }

    @Test
    public void speedIsShownInTheChosenUnit() {
        // The same 20 m/s fix in three units: 72 km/h, about 44.7 mph and about 38.9 knots, each
        // shown with its offset.
        assertEquals("75", fix(13.41, 20f, "KM/H").getStringExtra("SpeedIntent"));
        assertEquals("47", fix(13.41, 20f, "MPH").getStringExtra("SpeedIntent"));
        assertEquals("41", fix(13.41, 20f, "KNOT").getStringExtra("SpeedIntent"));
    }

    @Test
    public void maxAverageAndWholeKilometresCovered() {
        // Longitude steps of 0.0075° at 52.52° N are about 508 m each, so the two legs cover about
        // 1016 m and report the whole "1".
        fix(13.41, 10f, "KM/H");
        fix(13.4025, 20f, "KM/H");
        Intent last = fix(13.395, 10f, "KM/H");
        // 10, 20 and 10 m/s are 36, 72 and 36 km/h; the last fix shows 38 and the peak 75 after
        // the offsets.
        assertEquals("38", last.getStringExtra("SpeedIntent"));
        assertEquals("75", last.getStringExtra("MaxSpeedIntent"));
        assertEquals("50", last.getStringExtra("AvgSpeedIntent"));
        assertEquals("1", last.getStringExtra("CoveredDistance"));
    }

    /** A fix 2 s after the last one, with the unit chosen on the HUD screen; returns the broadcast. */
    private Intent fix(double lng, float speedMps, String unit) {
        // commit() writes synchronously, so the service already reads the new unit for this fix.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("SpeedUnit", unit).commit();
        // Advancing 2 s of looper time spaces the fixes apart, and their times and
        // elapsed-realtime values follow that clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(52.52);
        location.setLongitude(lng);
        location.setSpeed(speedMps);
        location.setAccuracy(5f);
        location.setTime(1_700_000_000_000L + SystemClock.elapsedRealtime());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
        Intent display = null;
        // Broadcasts accumulate across calls, so the loop keeps the last matching one, the
        // broadcast for this fix; null if none was sent.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("displayevent".equals(sent.getAction())) display = sent;
        }
        return display;
    }
}
