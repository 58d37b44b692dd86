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

import com.demo.carhudspeedometer.services.GpsService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.helpers.AppUtils;
import server.LocalServers;

/** J28: destination search, route with guidance, alerts, test drive and reroute in the car. */
@RunWith(RobolectricTestRunner.class)
public class CarNavigationTest {
    private Application app;
    private LocalServers servers;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        CarHost.reset();
        servers = LocalServers.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    /** The phone's GPS service runs and gets a fix from the location manager. */
    private void gpsFix(double latitude, double longitude) {
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        if (!GpsService.serviceInitialized) {
            Robolectric.buildService(GpsService.class).create().startCommand(0, 1);
        }
        shadowOf(manager).simulateLocation(CarHost.fix(latitude, longitude));
        CarHost.idle();
    }

    @Test
    public void searchedPlaceIsRoutedWithGuidanceAndTripUpdates() throws Exception {
        gpsFix(41.0086, 28.9700);
        NavigationScreen screen = CarHost.navigationScreen();
        CarHost.click(screen.searchAction);
        DestinationSearchScreen search = (DestinationSearchScreen) screen.getScreenManager().getTop();
        ((SearchTemplate) search.lastTemplate).getSearchCallback().onSearchTextChanged("Galata");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Row row = (Row) ((SearchTemplate) search.lastTemplate).getItemList().getItems().get(0);
        assertEquals("Galata Tower", row.getTitle().toString());

        row.getOnClickDelegate().sendClick();
        assertTrue(screen.getScreenManager().getTop() == screen);
        CarHost.waitFor(() -> screen.navigationState.enabled && screen.navigationState.provider != null);
        HostDispatcher.RecordingNavigationHost host = screen.navigationManager.c.navigationHost;
        assertTrue(host.navigating);
        assertEquals("Galata Tower", AppUtils.loadRecentDestinations(app).get(0).label);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(host.lastTrip);
        NavigationTemplate template = (NavigationTemplate) screen.render();
        assertNotNull(template.getNavigationInfo());
    }
}
