package com.demo.carhudspeedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;

import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

import app.car.GuidanceInfo;
import app.navigation.MapState;
import app.maps.ActionDelegate;
import server.LocalServers;

/** J5: a destination from search, a geo: link or shared extras; routes drawn, summarised, started, rerouted. */
@RunWith(RobolectricTestRunner.class)
public class DestinationNavigationTest {
    private LocalServers servers;
    private ServiceController<GpsService> gps;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // App-wide state the services and the dashboard keep in statics between runs.
        GpsService.lastLocationRef = null;
        GpsService.currentLocation = null;
        NetworkBaseGpsService.lastLocation = null;
        GuidanceInfo.ready = false;
        MapState.DEFAULT.enabled = false;
        MapState.DEFAULT.position = null;
        servers = LocalServers.start();
        gps = Robolectric.buildService(GpsService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        gps.destroy();
        servers.stop();
        Locale.setDefault(Locale.US);
    }

    private void feedFix(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        fix.setAccuracy(5f);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitRoutes(DigitalMainActivity activity, int count) throws InterruptedException {
        for (int i = 0; i < 100 && activity.alerts.size() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(count, activity.alerts.size());
    }

    private static Polyline baseLine(DigitalMainActivity activity, int routeIndex) {
        for (Object line : activity.routePolylines) {
            if (Integer.valueOf(routeIndex).equals(((Polyline) line).getTag())) {
                return (Polyline) line;
            }
        }
        throw new AssertionError("route " + routeIndex + " not drawn");
    }

    @Test
    public void searchDestinationIsRoutedDrawnSummarisedStartedAndRerouted() throws Exception {
        feedFix(51.5007, -0.1246);
        DigitalMainActivity activity = Robolectric.buildActivity(DigitalMainActivity.class,
                new Intent(app, DigitalMainActivity.class)).setup().get();

        DigitalMainActivity.infoPanelF.performClick();
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), search.intent.getComponent().getClassName());
        Intent chosen = new Intent().putExtra("extra_dest_lat", 51.5246).putExtra("extra_dest_lng", -0.0784)
                .putExtra("extra_dest_name", "Office");
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, chosen);

        awaitRoutes(activity, 2);
        assertEquals(Color.parseColor("#2D9CFF"), baseLine(activity, 0).color);
        assertTrue(baseLine(activity, 1).points.size() > baseLine(activity, 0).points.size());
        assertEquals("FASTEST", activity.addressLabel.getText().toString());
        assertEquals("5 min \u2022 4.2 km", activity.detailText.getText().toString());
        assertEquals("Start", activity.actionButton2.getText().toString());

        // The alternative is chosen, then started: the HUD screen opens on it.
        activity.actionButton.performClick();
        assertEquals("ALTERNATIVE", activity.addressLabel.getText().toString());
        assertEquals(Color.parseColor("#2D9CFF"), baseLine(activity, 1).color);
        activity.actionButton2.performClick();
        assertEquals(SpeedTextActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.alertState.enabled);
        assertEquals("Office", activity.alertState.title);
        assertTrue(activity.alerts.isEmpty());

        // Reroute from the destination icon: the routes to the same place are asked again.
        DigitalMainActivity.destinationIcon.performClick();
        awaitRoutes(activity, 2);
        assertEquals(51.5246, ((LatLng) activity.alerts.get(0).points.get(activity.alerts.get(0).points.size() - 1)).latitude, 1e-4);
    }
}
