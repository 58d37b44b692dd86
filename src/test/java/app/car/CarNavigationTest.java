/*
 * Runs the car navigation screen end to end under Robolectric. Each test resets shared state,
 * starts the local servers and grants location, then feeds GPS fixes through CarHost and the
 * shadow location manager while advancing the main looper so timers fire. The tests cover search
 * to route with recents, camera and accident alerts gated by purchase, the simulated test drive,
 * rerouting and a geo text intent. Route and place replies come on worker threads, so each wait
 * polls with CarHost.waitFor rather than a single idle.
 */
package app.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;
import android.os.Looper;

import androidx.car.app.HostDispatcher;
import androidx.car.app.model.Row;
import androidx.car.app.model.SearchTemplate;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.car.app.navigation.model.TravelEstimate;

import com.android.billingclient.api.Purchase;
import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.services.GpsService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import com.google.android.gms.maps.model.LatLng;

import app.helpers.AdManager;
import app.helpers.AppUtils;
import server.LocalServers;

/** J28: destination search, route with guidance, alerts, test drive and reroute in the car. */
@RunWith(RobolectricTestRunner.class)
public class CarNavigationTest {
    private Application app;
    /**
     * Started fresh in setUp and stopped in tearDown, so no test sees another test's servers.
     */
    private LocalServers servers;

    @Before
    public void setUp() throws Exception {
        // App-wide state is cleared before CarHost.reset restores the car statics, so both halves
        // start clean.
        FreshStart.reset();
        app = RuntimeEnvironment.getApplication();
        CarHost.reset();
        servers = LocalServers.start();
        // Granted before any session exists, so the navigation screen renders its navigation
        // template rather than the permission message that NavigationScreenTest sees without fine
        // location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void searchedPlaceIsRoutedWithGuidanceAndTripUpdates() throws Exception {
        // gpsFix starts the GPS service if needed and delivers a fix, so the screen has a position
        // from the moment it is built.
        CarHost.gpsFix(41.0086, 28.9700);
        NavigationScreen screen = CarHost.navigationScreen();
        CarHost.click(screen.searchAction);
        DestinationSearchScreen search = (DestinationSearchScreen) screen.getScreenManager().getTop();
        ((SearchTemplate) search.lastTemplate).getSearchCallback().onSearchTextChanged("Galata");
        // idleFor advances the clock, unlike a plain idle, so work the search schedules within 400
        // ms runs and the result list fills before row 0 is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Row row = (Row) ((SearchTemplate) search.lastTemplate).getItemList().getItems().get(0);
        assertEquals("Galata Tower", row.getTitle().toString());

        row.getOnClickDelegate().sendClick();
        // Picking a place pops the search at once; the route arrives later from a server, hence
        // the waitFor on the next line.
        assertTrue(screen.getScreenManager().getTop() == screen);
        CarHost.waitFor(() -> screen.navigationState.enabled && screen.navigationState.provider != null);
        HostDispatcher.RecordingNavigationHost host = screen.navigationManager.c.navigationHost;
        assertTrue(host.navigating);
        // The picked place is stored as the newest recent destination, at index 0.
        assertEquals("Galata Tower", AppUtils.loadRecentDestinations(app).get(0).label);

        // Two seconds of clock let the screen push a trip update to the host; lastTrip stays null
        // until then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(host.lastTrip);
        // The destination's estimate is the remaining trip (the step's is the way to the turn).
        assertEquals(NavigationScreen.formatDistance(screen.rerouteTracker.lastGuidance.remainingDistance).toString(),
                ((TravelEstimate) host.lastTrip.getDestinationTravelEstimates().get(0)).getRemainingDistance().toString());
        // render must still give a NavigationTemplate carrying navigation info while guidance
        // runs.
        NavigationTemplate template = (NavigationTemplate) screen.render();
        assertNotNull(template.getNavigationInfo());

        // CLEAR in the reopened search empties the stored recents too.
        CarHost.click(screen.searchAction);
        search = (DestinationSearchScreen) screen.getScreenManager().getTop();
        java.util.List<?> rows = ((SearchTemplate) search.lastTemplate).getItemList().getItems();
        // In the reopened search the recents list ends with a CLEAR row, so the last item is read
        // rather than a fixed index.
        assertEquals("CLEAR", ((Row) rows.get(rows.size() - 1)).getTitle().toString());
        ((Row) rows.get(rows.size() - 1)).getOnClickDelegate().sendClick();
        // The click clears the stored list itself, not only the rows on screen.
        assertTrue(AppUtils.loadRecentDestinations(app).isEmpty());
    }

    /** A fix from the GPS at a driving speed, heading north, one second after the last. */
    private void drive(double latitude, double longitude, int seconds) {
        // Each pass sends the same position as a new fix at 20 m/s heading north with 5 m
        // accuracy, then advances the clock one second so fix times and the looper clock keep the
        // same pace.
        LocationManager manager = app.getSystemService(LocationManager.class);
        for (int i = 0; i < seconds; i++) {
            android.location.Location fix = CarHost.fix(latitude, longitude);
            fix.setSpeed(20f);
            fix.setBearing(0f);
            fix.setAccuracy(5f);
            fix.setTime(++fixTime * 1000L);
            shadowOf(manager).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /**
     * Shared by every drive call in a test; the pre-increment gives strictly rising fix times, the
     * first being 1001 s.
     */
    private long fixTime = 1000;

    /**
     * The phone has run five minutes (the camera finder waits that long before its first fetch);
     * the car host sends a navigation intent to a point north of the fix: the route runs through
     * the speed camera of the Overpass replacement at 41.0151,28.9795.
     */
    private NavigationScreen routeThroughCamera() throws Exception {
        // Advances the clock before the GPS service starts, so its fixes come after the wait
        // described above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        CarHost.gpsFix(41.0100, 28.9795);
        // The q coordinates name the destination; 0,0 is ignored, as the later check of latitude
        // 41.0300 shows.
        android.content.Intent navigate = new android.content.Intent("androidx.car.app.action.NAVIGATE",
                android.net.Uri.parse("geo:0,0?q=41.0300,28.9795"));
        androidx.car.app.Session session = CarHost.connect(0, navigate);
        NavigationScreen screen = (NavigationScreen) session.getCarContext().getScreenManager().getTop();
        CarHost.waitFor(() -> screen.navigationState.enabled && screen.navigationState.provider != null);
        // Four moving fixes at the start point, then a wait until the camera list that the
        // position triggers is filled.
        drive(41.0100, 28.9795, 4);
        CarHost.waitFor(() -> !screen.defaultState.cameras.isEmpty());
        return screen;
    }

    /** The trial was used up on an earlier drive (the flag the dashboard's 5-minute refresh writes). */
    private void trialUsedUp() {
        // commit writes synchronously, so the flag is stored before the dashboard starts and reads
        // it.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("aboutAppTip100", true).commit();
    }

    /** Android starts the dashboard the car launched on the phone; it sets the trial lock within 2.5 s. */
    private ActivityController<DigitalMainActivity> phoneStartsTheDashboard() {
        android.content.Intent phone = shadowOf(app).getNextStartedActivity();
        // The null guard turns "no activity started" into an assertion failure rather than a
        // NullPointerException.
        assertEquals(DigitalMainActivity.class.getName(), phone == null ? null : phone.getComponent().getClassName());
        ActivityController<DigitalMainActivity> dashboard =
                Robolectric.buildActivity(DigitalMainActivity.class, phone).setup();
        // Three seconds cover the 2.5 s the dashboard takes to set the trial lock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return dashboard;
    }

    @Test
    public void cameraOnRouteIsAnnouncedAndLeavingTheRouteReroutes() throws Exception {
        // After the trial, the test's own purchase (found by the dashboard's query) gives the full alerts.
        trialUsedUp();
        // Added before the dashboard exists, so its purchase query finds it once it starts.
        AdManager.ownedPurchases.add(new Purchase(1));
        NavigationScreen screen = routeThroughCamera();
        ActivityController<DigitalMainActivity> dashboard = phoneStartsTheDashboard();
        // The destination is still the intent's point after the dashboard starts.
        assertEquals(41.0300, screen.navigationState.position.latitude, 1e-6);
        // 41.0140 is 0.0011° of latitude, about 120 m, south of the camera at 41.0151, close
        // enough for the camera alert.
        drive(41.0140, 28.9795, 4);
        assertTrue(G4.m.shown.contains("Nearby SPEED CAMERA"));
        // The accident further along must not be announced this early.
        assertTrue(!G4.m.shown.contains("Accident reported ahead"));
        // Further on, the accident of the traffic replacement by the route. The phone's dashboard
        // checks the same alerts at most every 5 s; its check has just run, so the car's finds it.
        dashboard.get().lastLocationMillis = android.os.SystemClock.elapsedRealtime();
        // This position is further north along the route, near the traffic replacement's accident.
        drive(41.0195, 28.9795, 4);
        assertTrue(G4.m.shown.contains("Accident reported ahead"));

        // 900 m east of the route: two checks off route in a row ask for a new route from here.
        drive(41.0200, 28.9900, 8);
        // The new route starts from the off-route position at longitude 28.9900, so its first
        // point lies east of 28.989; the old route ran along 28.9795.
        CarHost.waitFor(() -> ((LatLng) screen.navigationState.provider.cameras.get(0)).longitude > 28.989);
        // A reroute keeps the same destination.
        assertEquals(41.0300, screen.navigationState.position.latitude, 1e-6);
    }

    @Test
    public void freeUserGetsThePremiumTextInsteadOfTheAlert() throws Exception {
        trialUsedUp();
        // No purchase is added here, so after the used-up trial only the upgrade text may appear.
        NavigationScreen screen = routeThroughCamera();
        phoneStartsTheDashboard();
        drive(41.0140, 28.9795, 4);
        // The same camera approach as the paid test yields the upgrade text and no camera alert.
        assertTrue(G4.m.shown.contains("Upgrade to PREMIUM to enable all alerts"));
        assertTrue(!G4.m.shown.contains("Nearby SPEED CAMERA"));
    }

    @Test
    public void testDriveStepsEveryHalfSecondSkipClampsAndItStopsOnArrival() throws Exception {
        CarHost.gpsFix(41.0086, 28.9700);
        NavigationScreen screen = CarHost.navigationScreen();
        CarHost.click(screen.testDriveAction);
        // The drive starts only once the route is in, which comes from a server, hence the wait.
        CarHost.waitFor(() -> DriveState.testDriveActive);
        java.util.List<?> points = screen.routePoints;
        // The test route ends 0.0105° north of the fix, at latitude 41.0191.
        assertEquals(41.0086 + 0.0105, ((LatLng) points.get(points.size() - 1)).latitude, 1e-5);
        // The drive places the GPS service's last location on the first route point at once.
        assertEquals(((LatLng) points.get(0)).latitude, GpsService.lastLocationRef.getLatitude(), 1e-9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // One 500 ms step moves the position to the second point.
        assertEquals(((LatLng) points.get(1)).latitude, GpsService.lastLocationRef.getLatitude(), 1e-9);
        // The drive reports 54 km/h, that is 15 m/s.
        assertEquals(54.0, GpsService.currentSpeedKmh, 1e-6);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NavigationTemplate template = (NavigationTemplate) screen.lastTemplate;
        assertTrue(template.getActionStrip().getActions().contains(screen.testDriveSkipAction));
        // Skip jumps straight to the last point's index.
        CarHost.click(screen.testDriveSkipAction);
        assertEquals(points.size() - 1, DriveState.testDriveIndex);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second later the last point counts as arrived; the index stays on the last point and
        // the drive stops itself.
        assertTrue(G4.m.shown.contains("Arrived"));
        assertEquals(points.size() - 1, DriveState.testDriveIndex);
        assertTrue(!DriveState.testDriveActive);

        HostDispatcher.RecordingNavigationHost host = screen.navigationManager.c.navigationHost;
        // Arrival ends the simulated drive but leaves host navigation running until the stop
        // action.
        assertTrue(host.navigating);
        CarHost.click(screen.testDriveStopAction);
        assertTrue(!host.navigating);
        assertTrue(!screen.navigationState.enabled);
    }

    @Test
    public void geoTextIsSearchedAndTheFirstPlaceRouted() throws Exception {
        CarHost.gpsFix(41.0086, 28.9700);
        // The session opens with an empty intent; the navigate intent comes later through
        // onNewIntent, as when the host hands a new destination to a running session.
        androidx.car.app.Session session = CarHost.connect(0, new android.content.Intent());
        NavigationScreen screen = (NavigationScreen) session.getCarContext().getScreenManager().getTop();
        // The q part is free text, Taksim%20Square, not coordinates, so the screen searches for it
        // and routes to the first place found.
        session.onNewIntent(new android.content.Intent("androidx.car.app.action.NAVIGATE",
                android.net.Uri.parse("geo:0,0?q=Taksim%20Square")));
        CarHost.waitFor(() -> screen.navigationState.enabled && screen.navigationState.provider != null);
        // The expected coordinates and title come from the local servers' reply for that text.
        assertEquals(41.0370, screen.navigationState.position.latitude, 1e-6);
        assertEquals(28.9850, screen.navigationState.position.longitude, 1e-6);
        assertEquals("Taksim Square", screen.navigationState.title);
    }
}
