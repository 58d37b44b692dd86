package com.demo.carhudspeedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.R;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import alerts.AlertHolder;
import app.callbacks.CameraListHolder;
import app.callbacks.SpeedCameraFinder;
import app.callbacks.TripStats;
import server.LocalServers;

/** J4: speed-camera and hazard alerts near the fix while a route is followed. */
@RunWith(RobolectricTestRunner.class)
public class RoadsideAlertTest {
    private DashboardDriver driver;
    private LocalServers servers;

    @Before
    public void setUp() {
        FreshStart.reset();
        driver = new DashboardDriver();
    }

    @After
    public void tearDown() {
        driver.close();
        if (servers != null) servers.stop();
    }

    @Test
    public void cameraOnTheRouteRaisesTheAlert() throws Exception {
        servers = LocalServers.start();
        // A destination chosen in SearchActivity, west along the road past the camera at 13.40.
        Intent intent = new Intent(driver.app, DigitalMainActivity.class);
        intent.putExtra("extra_dest_lat", 52.52);
        intent.putExtra("extra_dest_lng", 13.38);
        intent.putExtra("extra_dest_name", "West");
        DigitalMainActivity activity = driver.launch(intent);
        driver.fix(52.52, 13.41, 0f);
        driver.settle();
        activity.findViewById(2131427563).performClick();
        assertTrue(activity.alertState.enabled);

        // The alarm pass starts with the refresh cycle and asks the Overpass server for cameras.
        driver.idle(9);
        driver.settle();
        double lng = 13.41;
        for (int i = 0; i < 30 && DigitalMainActivity.alertShown < 1; i++) {
            lng -= 0.000247;
            driver.fix(52.52, lng, 16.7f);
        }
        assertTrue(ShadowToast.showedToast("Nearby SPEED CAMERA"));
        assertEquals(R.drawable.ic_camera_normal, DigitalMainActivity.alertIconRes);
        assertTrue(lng > 13.40);
        boolean radar = false;
        for (Notification n : shadowOf((NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            radar |= "🚦 RADAR".equals(shadowOf(n).getContentTitle());
        }
        assertTrue(radar);
        // Meanwhile the dashboard's alarm pass keeps showing the destination and the stop arrow.
        assertEquals("West", DigitalMainActivity.destinationLabel.getText().toString());
        assertEquals(View.VISIBLE, DigitalMainActivity.destinationArrow.getVisibility());

        // The 5-minute refresh asks the directions server again for the route to the target.
        CameraListHolder followed = activity.alertState.provider;
        driver.idle(300);
        driver.settle();
        assertNotSame(followed, activity.alertState.provider);
        assertSame(activity.alertState.provider, AlertHolder.alert);

        // Further west the road passes the roadworks of the traffic replacement: the hazard alert.
        // The queue 550 m south of the road, off the route, gives none.
        DigitalMainActivity.alertShown = 0;
        for (lng = 13.392; lng > 13.385 && DigitalMainActivity.alertShown < 1; lng -= 0.000247) {
            driver.fix(52.52, lng, 16.7f);
        }
        assertTrue(ShadowToast.showedToast("Roadwork ahead"));
        assertFalse(ShadowToast.showedToast("Slow traffic possible ahead"));
    }

    @Test
    public void alertTextFollowsCategoryAndTier() {
        DigitalMainActivity activity = driver.launch(new Intent(driver.app, DigitalMainActivity.class));
        CameraListHolder route = new CameraListHolder();
        route.cameras = new ArrayList<>(Arrays.asList(new LatLng(52.52, 13.41), new LatLng(52.52, 13.38)));
        activity.alertState.provider = route;
        activity.alertState.enabled = true;
        driver.fix(52.52, 13.41, 16.7f);

        // A police report 250 m ahead on the route: the category text, no radar tone.
        addReport("TOMTOM", "POLICE");
        DigitalMainActivity.updateNearbyAlert(activity);
        assertEquals("Police reported ahead", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DigitalMainActivity.counterK);

        // Once the free period is over without a subscription, the text asks for PREMIUM.
        DigitalMainActivity.alertStateE = 1;
        addReport("OSM", "SPEED_CAMERA");
        driver.idle(5);
        DigitalMainActivity.updateNearbyAlert(activity);
        assertEquals("Upgrade to PREMIUM to enable all alerts", ShadowToast.getTextOfLatestToast());
        assertEquals(2131230919, DigitalMainActivity.alertIconRes);

        // Within 5 s of the last check nothing more is said.
        addReport("SCDB", "SPEED_CAMERA");
        int toasts = ShadowToast.shownToastCount();
        driver.idle(2);
        DigitalMainActivity.updateNearbyAlert(activity);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(SpeedCameraFinder.instance.cameras.get(2).saved);
    }

    /** A record as the camera sources file it, 250 m ahead on the route, valid for an hour. */
    private static void addReport(String source, String type) {
        TripStats report = new TripStats();
        report.title = source + type;
        report.maxSpeed = 52.52;
        report.avgSpeed = 13.4063;
        report.note = source;
        report.details = type;
        report.color = -1;
        report.durationMs = System.currentTimeMillis() + 3_600_000L;
        SpeedCameraFinder.instance.cameras.add(report);
    }
}
