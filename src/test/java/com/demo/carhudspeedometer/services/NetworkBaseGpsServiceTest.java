/*
 * Tests NetworkBaseGpsService under Robolectric with only coarse location granted. When the
 * network provider is enabled, starting the service brings it to the foreground with a
 * notification, shows toasts and asks for network fixes every 5000 ms. The fixes that arrive then
 * fill the static fields lastLocation, latitude and longitude. When the provider is off, each
 * start only shows a waiting toast and registers no listener. tearDown destroys whichever service
 * a test started, so none outlives its test.
 */
package com.demo.carhudspeedometer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.demo.carhudspeedometer.FreshStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkBaseGpsServiceTest {
    private Application app;
    private LocationManager locationManager;
    private ServiceController<NetworkBaseGpsService> controller;

    @Before
    public void setUp() {
        FreshStart.reset();
        app = RuntimeEnvironment.getApplication();
        // Only the coarse permission is granted, which matches the network provider the service is
        // expected to use.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    @After
    public void tearDown() {
        // controller stays null if a test never started the service.
        if (controller != null) controller.destroy();
    }

    private NetworkBaseGpsService start() {
        // The controller is kept in a field so that tearDown can destroy it and a test can send a
        // second start command.
        controller = Robolectric.buildService(NetworkBaseGpsService.class, new Intent(app, NetworkBaseGpsService.class))
                .create().startCommand(0, 1);
        return controller.get();
    }

    /**
     * Builds a network fix s seconds after a fixed base. The wall time is base + s·1000 ms, and
     * the elapsed realtime is (s+1) seconds in nanoseconds. For s = 5 that gives base + 5000 ms
     * and 6_000_000_000 ns; the +1 keeps the first fix above zero.
     */
    private static Location fix(int s, double lat, double lng) {
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(1_700_000_000_000L + s * 1000L);
        l.setElapsedRealtimeNanos((s + 1) * 1_000_000_000L);
        return l;
    }

    @Test
    public void networkFixesEveryFiveSecondsFillTheFallbackPosition() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        NetworkBaseGpsService service = start();
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertNotNull(n);
        assertEquals("Vehicle Dynamics Active", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Toasts and other posted work run only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Preparing Driver Assistance..", ShadowToast.getTextOfLatestToast());
        // The first request on the network provider must use a 5000 ms interval.
        assertEquals(5000, shadowOf(locationManager).getLocationRequests(LocationManager.NETWORK_PROVIDER).get(0).getIntervalMillis());

        // Two fixes are sent 5 s apart, matching the requested interval, with different
        // coordinates so the first and the latest can be told apart.
        shadowOf(locationManager).simulateLocation(fix(0, 41.0, 29.0));
        shadowOf(locationManager).simulateLocation(fix(5, 41.5, 29.5));
        shadowOf(Looper.getMainLooper()).idle();

        // The first fix stays the fallback location; the latest is kept under its own names, as
        // DashboardTimer reads it back.
        assertEquals(41.0, NetworkBaseGpsService.lastLocation.getLatitude(), 1e-9);
        assertEquals(41.5, NetworkBaseGpsService.latitude, 1e-9);
        assertEquals(29.5, NetworkBaseGpsService.longitude, 1e-9);
    }

    @Test
    public void networkOffOnlyWaitsAndRepeatedStartDoesNothing() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        start();
        // A second start command with startId 2 goes to the same service instance.
        controller.startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Each start while the provider is off checks again, so each one says it waits.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Waiting for GPS..", ShadowToast.getTextOfLatestToast());
        // With the provider off, no location listener is registered by either start.
        assertEquals(0, shadowOf(locationManager).getLocationUpdateListeners().size());
    }
}
