/*
 * Robolectric tests for picking a destination, drawing and choosing between routes, starting,
 * rerouting and stopping navigation, and parsing geo: links and shared extras. setUp grants
 * location, starts LocalServers so that route requests get a local reply, and starts GpsService.
 * tearDown drains the serial AsyncTask queue before those servers stop and restores the US locale.
 * Fixes reach the screen through the shadow LocationManager in feedFix. Route replies come back
 * off the main thread, so awaitRoutes mixes real sleeps with fake looper time. Several checks read
 * static views and fields of DigitalMainActivity as well as the instance's route list, alerts.
 */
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

import com.demo.carhudspeedometer.FreshStart;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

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
        FreshStart.reset();
        app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the service starts, so it can receive
        // simulated fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        servers = LocalServers.start();
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1, so the service is
        // running before any fix is fed.
        gps = Robolectric.buildService(GpsService.class).create().startCommand(0, 1);
    }

    /** Lets the weather requests the dashboard queued finish while their server still runs. */
    static void drainBackgroundTasks() throws InterruptedException {
        // The serial executor runs its tasks one at a time in order, so this countDown only runs
        // after every task queued before it; await gives up after 20 s instead of hanging.
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await(20, java.util.concurrent.TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        // Draining first keeps queued requests from reaching a server that has already stopped.
        drainBackgroundTasks();
        gps.destroy();
        servers.stop();
        // routeSummaryIsFormattedPerRouteAndLanguage switches the default to Locale.GERMANY, so it
        // is put back here for later tests.
        Locale.setDefault(Locale.US);
    }

    private void feedFix(double lat, double lng) {
        // A GPS-provider fix stamped with the current time and 5 m accuracy; the idle afterwards
        // delivers it on the main looper.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        fix.setAccuracy(5f);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitRoutes(DigitalMainActivity activity, int count) throws InterruptedException {
        // Route replies arrive from a background thread, so each round sleeps 50 ms of real time
        // and then runs 50 ms of looper time, for at most 100 rounds (about 5 s), before the count
        // is asserted.
        for (int i = 0; i < 100 && activity.alerts.size() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(count, activity.alerts.size());
    }

    private static Polyline baseLine(DigitalMainActivity activity, int routeIndex) {
        for (Object line : activity.routePolylines) {
            // Integer.valueOf(...).equals also copes with a line whose tag is null.
            if (Integer.valueOf(routeIndex).equals(((Polyline) line).getTag())) {
                return (Polyline) line;
            }
        }
        throw new AssertionError("route " + routeIndex + " not drawn");
    }

    @Test
    public void searchDestinationIsRoutedDrawnSummarisedStartedAndRerouted() throws Exception {
        // A fix near the start comes first, so the destination can be routed as soon as it is
        // chosen.
        feedFix(51.5007, -0.1246);
        DigitalMainActivity activity = Robolectric.buildActivity(DigitalMainActivity.class,
                new Intent(app, DigitalMainActivity.class)).setup().get();

        DigitalMainActivity.searchPanel.performClick();
        // The search screen is started for a result; its reply passes the destination through the
        // extra_dest_* extras.
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), search.intent.getComponent().getClassName());
        Intent chosen = new Intent().putExtra("extra_dest_lat", 51.5246).putExtra("extra_dest_lng", -0.0784)
                .putExtra("extra_dest_name", "Office");
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, chosen);

        awaitRoutes(activity, 2);
        // The selected route, index 0 at first, is drawn in #2D9CFF, and in this reply route 1 has
        // more points than route 0.
        assertEquals(Color.parseColor("#2D9CFF"), baseLine(activity, 0).color);
        assertTrue(baseLine(activity, 1).points.size() > baseLine(activity, 0).points.size());
        assertEquals("FASTEST", activity.addressLabel.getText().toString());
        // Time and distance of the selected route are joined by a bullet (U+2022).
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
        // Starting hands the route over: alertState keeps it enabled under the destination name,
        // and this screen's route list is emptied.
        assertTrue(activity.alerts.isEmpty());

        // Reroute from the destination icon: the routes to the same place are asked again.
        DigitalMainActivity.destinationIcon.performClick();
        awaitRoutes(activity, 2);
        // The last point of the first new route must match the destination latitude to within 1e-4
        // degrees.
        assertEquals(51.5246, ((LatLng) activity.alerts.get(0).points.get(activity.alerts.get(0).points.size() - 1)).latitude, 1e-4);

        // The stop arrow ends the navigation: route gone and no longer enabled, label back, the car
        // asked to stop too.
        DigitalMainActivity.carNavStopRequest = 0;
        // carNavStopRequest was zeroed just above, so the expected value of 1 counts only this
        // tap's stop request.
        DigitalMainActivity.destinationArrow.performClick();
        assertEquals("Navigation stopped", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.alerts.isEmpty());
        assertEquals("Destination \u27A4", DigitalMainActivity.destinationLabel.getText().toString());
        assertEquals(1, DigitalMainActivity.carNavStopRequest);
        assertFalse(activity.alertState.enabled);
        // provider is cleared as well, so no route stays attached to the alert state.
        assertNull(activity.alertState.provider);
    }

    private static void assertAt(LatLng p, double lat, double lng) {
        assertEquals(lat, p.latitude, 1e-9);
        assertEquals(lng, p.longitude, 1e-9);
    }

    @Test
    public void geoLinkVariantsAreParsed() {
        // Spaces around each number are trimmed.
        assertAt(DigitalMainActivity.parseLatLng(" 41.0082 , 28.9784 "), 41.0082, 28.9784);
        // Both a //loc: prefix and a label in parentheses are skipped, which leaves 41,29.
        assertAt(DigitalMainActivity.parseLatLng("//loc:41,29 (Home)"), 41, 29);
        // Text trailing a number rejects the whole input, and 95 is rejected because latitude must
        // lie within ±90.
        assertNull(DigitalMainActivity.parseLatLng("41,29abc"));
        assertNull(DigitalMainActivity.parseLatLng("95,10"));
        // The query key matches without regard to case (Q), and its value is URL-decoded: %26
        // becomes & and + becomes a space, and z does not appear in the result.
        assertEquals("a&b c", DigitalMainActivity.parseGeoQuery(Uri.parse("geo:0,0?z=3&Q=a%26b+c")));
        // An empty query gives null rather than an empty string.
        assertNull(DigitalMainActivity.parseGeoQuery(Uri.parse("geo:41,29?")));
        // The label comes from the parentheses; coordinates without one fall back to Location, and
        // with no LatLng the trimmed text itself is the label.
        assertEquals("Home", DigitalMainActivity.resolveLocationLabel(new LatLng(41, 29), "41,29 (Home)"));
        assertEquals("Location", DigitalMainActivity.resolveLocationLabel(new LatLng(41, 29), "41,29"));
        assertEquals("Taksim", DigitalMainActivity.resolveLocationLabel(null, " Taksim "));

        // Without a fix the parsed destination waits as the pending shared location.
        org.robolectric.android.controller.ActivityController<DigitalMainActivity> controller =
                Robolectric.buildActivity(DigitalMainActivity.class, new Intent(app, DigitalMainActivity.class)).setup();
        DigitalMainActivity activity = controller.get();
        // With a non-zero path, the geo: coordinates are used rather than q's 40,30, while the
        // name still comes from q's parentheses.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:41.0082,28.9784?q=40,30(Old%20Town)")));
        assertAt(activity.lastCameraPos, 41.0082, 28.9784);
        assertEquals("Old Town", activity.lastMessage);
        // With a 0,0 path, the coordinates in q are used instead.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=59.9139,10.7522(Oslo)")));
        assertAt(activity.lastCameraPos, 59.9139, 10.7522);
        assertEquals("Oslo", activity.lastMessage);
        // Starts queued during setup are cleared, so the next read returns the search launched by
        // the place-name link.
        shadowOf(activity).clearNextStartedActivities();
        Uri placeName = Uri.parse("geo:0,0?q=Taksim+Square");
        // A q without coordinates is handed to SearchActivity, with the original Uri as its data.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, placeName));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(placeName, search.getData());
        // A bare geo:0,0 carries neither coordinates nor a query, so no activity is started.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void destinationWithoutFixAsksForOpenSkyOrWaitsForTheFix() throws Exception {
        org.robolectric.android.controller.ActivityController<DigitalMainActivity> controller =
                Robolectric.buildActivity(DigitalMainActivity.class, new Intent(app, DigitalMainActivity.class)).setup();
        DigitalMainActivity activity = controller.get();
        // No fix has been fed in this test, so the chosen destination cannot be routed.
        DigitalMainActivity.searchPanel.performClick();
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("extra_dest_lat", 51.5246).putExtra("extra_dest_lng", -0.0784));
        assertEquals("Move to an open area and try again.", ShadowToast.getTextOfLatestToast());
        // After the refusal, the destination is not kept.
        assertNull(activity.destinationLatLng);

        // A shared location waits for the fix, then is routed under its name.
        controller.newIntent(new Intent(app, DigitalMainActivity.class).putExtra("extra_dest_lat", 51.5246)
                .putExtra("extra_dest_lng", -0.0784).putExtra("extra_dest_name", " Office "));
        // Two seconds of looper time without a fix still produce no routes, so the shared
        // destination waits instead of being routed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.alerts.isEmpty());
        // The fix arrives, and 500 ms of looper time let the waiting destination be routed.
        feedFix(51.5007, -0.1246);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        awaitRoutes(activity, 2);
        // The shared name is trimmed, and lastCameraPos stays null because this destination came
        // from extras, not from a geo: link.
        assertEquals("Office", activity.destinationName);
        assertNull(activity.lastCameraPos);
    }

    @Test
    public void routeSummaryIsFormattedPerRouteAndLanguage() throws Exception {
        DigitalMainActivity activity = Robolectric.buildActivity(DigitalMainActivity.class,
                new Intent(app, DigitalMainActivity.class)).setup().get();
        // Two routes with leg totals only, 12345 m in 45 s and 950 m in 754 s; their steps are
        // empty because only the summary is checked.
        String reply = "{\"routes\":["
                + "{\"legs\":[{\"distance\":{\"value\":12345},\"duration\":{\"value\":45},\"steps\":[]}]},"
                + "{\"legs\":[{\"distance\":{\"value\":950},\"duration\":{\"value\":754},\"steps\":[]}]}]}";
        // Routes are added straight to alerts without any network call, and updateRouteInfo is
        // called by hand after each change.
        activity.alerts.addAll(ActionDelegate.parseRoutes(reply));

        activity.selectedRouteIndex = 0;
        activity.updateRouteInfo();
        assertEquals("FASTEST", activity.addressLabel.getText().toString());
        // 45 s is shown as 1 min, and 12345 m as 12.3 km with one decimal.
        assertEquals("1 min \u2022 12.3 km", activity.detailText.getText().toString());
        activity.selectedRouteIndex = 1;
        activity.updateRouteInfo();
        assertEquals("ALTERNATIVE", activity.addressLabel.getText().toString());
        // 754 s is shown as 12 min, and 950 m as 0.9 km.
        assertEquals("12 min \u2022 0.9 km", activity.detailText.getText().toString());

        // Under the German locale the unit reads Min and the first route's label reads SCHNELLSTE,
        // while ALTERNATIVE is the same word in both languages.
        Locale.setDefault(Locale.GERMANY);
        // With alertsActive true the second button reads OK, and once it is false again it reads
        // Start.
        activity.alertsActive = true;
        activity.updateRouteInfo();
        assertEquals("ALTERNATIVE", activity.addressLabel.getText().toString());
        assertEquals("12 Min \u2022 0.9 km", activity.detailText.getText().toString());
        assertEquals("OK", activity.actionButton2.getText().toString());
        activity.selectedRouteIndex = 0;
        activity.alertsActive = false;
        activity.updateRouteInfo();
        assertEquals("SCHNELLSTE", activity.addressLabel.getText().toString());
        assertEquals("Start", activity.actionButton2.getText().toString());
    }
}
