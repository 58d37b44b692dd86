/*
 * Checks the maps the car draws on surfaces the host hands over. On the main display
 * CarSurfaceController shows a CarMapPresentation that follows zoom and pan and goes away with its
 * surface; that map also lists weather the phone dashboard fetched. On the cluster display
 * ClusterSurfaceController shows a ClusterPresentation that registers with NavigationHub for the
 * main screen's route and routing info. Only the weather and cluster tests start the local
 * servers, and they stop them in finally.
 */
package app.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Surface;

import androidx.car.app.AppManager;
import androidx.car.app.Session;
import androidx.car.app.SurfaceContainer;
import androidx.car.app.navigation.model.NavigationTemplate;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.LocalServers;
import state.AppContainer;

/** J30: the car map surface and the cluster display on surfaces the car host hands over. */
@RunWith(RobolectricTestRunner.class)
public class CarSurfaceTest {
    private Application app;

    @Before
    public void setUp() {
        FreshStart.reset();
        app = RuntimeEnvironment.getApplication();
        CarHost.reset();
        // Only fine location is granted; the surface tests need nothing more.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static SurfaceContainer surface(int width, int height) {
        // The surface wraps a texture, so no real display is needed; 160 is the dpi given to the
        // container.
        return new SurfaceContainer(new Surface(new SurfaceTexture(0)), width, height, 160);
    }

    @Test
    public void carMapIsShownOnTheHostSurfaceAndFollowsZoomAndPan() {
        Session session = CarHost.connect(0, new Intent());
        NavigationScreen screen = (NavigationScreen) session.getCarContext().getScreenManager().getTop();
        AppManager appManager = session.getCarContext().getCarService(AppManager.class);
        CarSurfaceController controller = (CarSurfaceController) appManager.surfaceCallback;
        // The visible area is given before the surface, as a host would, so the map knows its free
        // area when it first draws.
        controller.onVisibleAreaChanged(new Rect(0, 0, 800, 480));
        controller.onSurfaceAvailable(surface(800, 480));
        // Half a second of clock lets the presentation come up and register as the active surface.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertSame(controller, AppContainer.activeSurface);
        CarMapPresentation presentation = controller.presentation;
        assertTrue(presentation.isShowing());
        assertNotNull(presentation.map);

        // Zoom in then zoom out must bring this value back within 1e-4, each step being 0.12; the
        // 100 ms idle separates the two taps.
        float zoom = presentation.map.v().b;
        CarHost.click(screen.zoomInAction);
        assertEquals(zoom + 0.12f, presentation.map.v().b, 1e-4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        CarHost.click(screen.zoomOutAction);
        assertEquals(zoom, presentation.map.v().b, 1e-4);

        LatLng before = presentation.map.v().target;
        // A 200 px horizontal scroll pauses the phone's camera follow and moves the map target's
        // longitude.
        controller.onScroll(200f, 0f);
        assertTrue(DigitalMainActivity.cameraFollowPaused);
        assertTrue(presentation.map.v().target.longitude != before.longitude);

        // Losing the surface dismisses the presentation and clears the active surface, so nothing
        // draws on a gone surface.
        controller.onSurfaceDestroyed();
        assertTrue(!presentation.isShowing());
        assertEquals(null, AppContainer.activeSurface);
    }

    @Test
    public void carMapListsTheWeatherThePhoneFetchedAroundTheFix() throws Exception {
        // Started inside the test and stopped in finally, so a failed assertion still frees the
        // servers.
        LocalServers servers = LocalServers.start();
        try {
            // Cleared so the wait below sees a value the fetch in this test just set.
            DigitalMainActivity.currentCity = null;
            CarHost.gpsFix(51.5007, -0.1246);
            // The phone's dashboard asks for the weather here and 50 km around.
            Robolectric.buildActivity(DigitalMainActivity.class, new Intent(app, DigitalMainActivity.class)).setup();
            // 8.6 s of clock runs the dashboard's scheduled work; the waitFor then covers replies
            // that arrive on worker threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8600));
            CarHost.waitFor(() -> DigitalMainActivity.currentCity != null && DigitalMainActivity.southCity != null);
            Session session = CarHost.connect(0, new Intent());
            CarSurfaceController controller = (CarSurfaceController) session.getCarContext().getCarService(AppManager.class).surfaceCallback;
            // No visible area is given here; the surface alone is enough for the weather rows.
            controller.onSurfaceAvailable(surface(800, 480));
            // At 72 km/h the car map shows its weather rows.
            Location moving = CarHost.fix(51.5007, -0.1246);
            moving.setSpeed(20f);
            shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(moving);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            CarMapPresentation presentation = controller.presentation;
            // Rows 0 and 3 both name London, the fix's city.
            assertEquals("London", presentation.roadNameViews[0].getText().toString());
            assertEquals("11\u00B0C", presentation.temperatureViews[0].getText().toString());
            assertEquals("\ud83c\udf27\ufe0f", presentation.weatherViews[0].getText().toString());
            assertEquals("London", presentation.roadNameViews[3].getText().toString());
        } finally {
            servers.stop();
        }
    }

    @Test
    public void clusterShowsTheRouteAndTheRoutingInfoOfTheTrip() throws Exception {
        LocalServers servers = LocalServers.start();
        try {
            CarHost.gpsFix(41.0086, 28.9700);
            Session main = CarHost.connect(0, new Intent("androidx.car.app.action.NAVIGATE",
                    android.net.Uri.parse("geo:41.0256,28.9742")));
            NavigationScreen screen = (NavigationScreen) main.getCarContext().getScreenManager().getTop();
            CarHost.waitFor(() -> screen.navigationState.enabled && screen.navigationState.provider != null);

            // Display type 1 opens the cluster session beside the main one.
            Session cluster = CarHost.connect(1, new Intent());
            ClusterScreen clusterScreen = (ClusterScreen) cluster.getCarContext().getScreenManager().getTop();
            ClusterSurfaceController controller =
                    (ClusterSurfaceController) cluster.getCarContext().getCarService(AppManager.class).surfaceCallback;
            // The cluster screen and the host-side callback are the same controller object.
            assertSame(clusterScreen.surfaceController, controller);
            controller.onStableAreaChanged(new Rect(0, 0, 400, 240));
            controller.onSurfaceAvailable(surface(400, 240));
            ClusterPresentation presentation = controller.presentation;
            assertTrue(presentation.isShowing());
            // Registration with NavigationHub happens after showing, so the looper must run first.
            CarHost.idle();
            assertTrue(NavigationHub.mapListeners.contains(presentation));

            // Two seconds let the routing info and the route reach the cluster.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            NavigationTemplate template = (NavigationTemplate) clusterScreen.lastTemplate;
            // The cluster template shares the main screen's routing info object, not a copy.
            assertSame(screen.routingInfo, template.getNavigationInfo());
            assertNotNull(presentation.routeBorder);
            // The route border holds the route's points from the main screen's route.
            assertEquals(screen.navigationState.provider.cameras, presentation.routeBorder.getPoints());
            assertNotNull(presentation.destinationMarker);

            controller.onSurfaceDestroyed();
            // Destroying the surface unregisters the presentation, so route updates stop reaching
            // it.
            assertTrue(!NavigationHub.mapListeners.contains(presentation));
        } finally {
            servers.stop();
        }
    }
}
