/*
 * Checks which record SpeedCameraFinder.findNearestCamera returns for a fix heading west along a
 * westward route. A helper places each record by metres ahead of the fix and off the route. The
 * tests show the pick range growing with speed, each record returned once, a slow car passing over
 * a camera for a police report, and records off the route or facing away being skipped.
 */
package app.callbacks;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.location.Location;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.services.GpsService;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** J4 rules: which camera or report SpeedCameraFinder picks for the fix and the route. */
@RunWith(RobolectricTestRunner.class)
public class CameraRangeTest {
    // One metre of longitude at 52.52° N, in degrees.
    private static final double M = 1 / 67_800.0;
    private final SpeedCameraFinder finder = new SpeedCameraFinder();
    /**
     * Both points share the fix's latitude, so the route runs due west from 13.41 to 13.30.
     */
    private final ArrayList<LatLng> route = new ArrayList<>(Arrays.asList(new LatLng(52.52, 13.41), new LatLng(52.52, 13.30)));
    private Location fix;

    @Before
    public void setUp() {
        FreshStart.reset();
        finder.lastOsmTime = finder.lastScdbTime = finder.lastTomTomTime = -1_000_000L;
        fix = new Location("gps");
        fix.setLatitude(52.52);
        fix.setLongitude(13.41);
        // A bearing of 270 is due west, where the route and every added record lie.
        fix.setBearing(270f);
    }

    @Test
    public void rangeGrowsWithSpeedAndSlowTrafficIsLeftAlone() {
        TripStats camera = add("OSM", "SPEED_CAMERA", 600, 0, -1);
        GpsService.currentSpeedKmh = 63;
        // At 63 km/h a camera 600 m ahead is still out of range; at 95 km/h it is picked.
        assertNull(finder.findNearestCamera(fix, route));
        GpsService.currentSpeedKmh = 95;
        assertSame(camera, finder.findNearestCamera(fix, route));
        // Picked once only.
        assertNull(finder.findNearestCamera(fix, route));

        TripStats near = add("SCDB", "SPEED_CAMERA", 150, 0, -1);
        TripStats report = add("TOMTOM", "POLICE", 200, 0, -1);
        GpsService.currentSpeedKmh = 40;
        // At 40 km/h the nearer speed camera at 150 m is passed over and the police report at 200
        // m is returned.
        assertSame(report, finder.findNearestCamera(fix, route));
        GpsService.currentSpeedKmh = 55;
        // At 55 km/h the camera at 150 m is returned; the report was already picked once.
        assertSame(near, finder.findNearestCamera(fix, route));
    }

    @Test
    public void offRouteAndFacingAwayAreSkipped() {
        GpsService.currentSpeedKmh = 80;
        fix.setBearing(270f);
        add("OSM", "SPEED_CAMERA", 200, 0, 90);
        add("TOMTOM", "POLICE", 150, 180, -1);
        // Neither the camera facing east nor the report 180 m off the route is returned.
        assertNull(finder.findNearestCamera(fix, route));
        TripStats camera = add("SCDB", "SPEED_CAMERA", 250, 180, -1);
        // The 180 m offset that excluded the police report does not exclude this speed camera.
        assertSame(camera, finder.findNearestCamera(fix, route));
    }

    /** A record metresAhead west of the fix and metresOff north of the route. */
    private TripStats add(String source, String type, double metresAhead, double metresOff, int facing) {
        TripStats record = new TripStats();
        record.title = source + type + metresAhead;
        record.note = source;
        record.details = type;
        // 180 m north adds 180 / 111,200 ≈ 0.00162° of latitude.
        record.maxSpeed = 52.52 + metresOff / 111_200.0;
        // 600 m ahead takes 600 × M ≈ 0.00885° off the longitude, giving about 13.40115.
        record.avgSpeed = 13.41 - metresAhead * M;
        record.color = facing;
        record.durationMs = System.currentTimeMillis() + 3_600_000L;
        finder.cameras.add(record);
        return record;
    }
}
