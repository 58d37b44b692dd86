/*
 * Walks the main car screen through its templates. Without fine location it shows a parked-only
 * permission message; once granted, a navigation template whose action strip depends on whether
 * phone navigation is active. Tests tap the actions through CarHost.click and check their effects:
 * mute, the GPS-not-ready text, the search screen, close, launching the phone dashboard, the
 * camera permission, the dashcam and the speed limit screen.
 */
package app.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.car.app.model.Action;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.navigation.model.NavigationTemplate;
import org.robolectric.RuntimeEnvironment;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.activity.DashcamActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.services.GpsService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;

/** J27: the car app service, its session, NavigationScreen's templates and the car actions. */
@RunWith(RobolectricTestRunner.class)
public class NavigationScreenTest {
    private Application app;

    @Before
    public void setUp() {
        FreshStart.reset();
        app = RuntimeEnvironment.getApplication();
        CarHost.reset();
    }

    @Test
    public void permissionTemplateThenNavigationTemplateAndIdleActions() {
        // setUp grants nothing, so the screen opens on the permission message.
        NavigationScreen screen = CarHost.navigationScreen();
        ShadowApplication shadowApp = shadowOf(app);
        // The session starts the GPS service even before location is granted.
        assertEquals(GpsService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());

        MessageTemplate permission = (MessageTemplate) screen.lastTemplate;
        assertEquals("Permission Required", permission.getTitle().toString());
        Action grant = permission.getActions().get(0);
        assertTrue(grant.getOnClickDelegate().isParkedOnly());
        // Tapping before the grant only requests the permission; the screen stays on the message.
        CarHost.click(grant);
        assertTrue(screen.a.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertTrue(screen.lastTemplate instanceof MessageTemplate);

        shadowApp.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The same action after the grant switches to the navigation template.
        CarHost.click(grant);
        NavigationTemplate template = (NavigationTemplate) screen.lastTemplate;
        // With no phone navigation active, test drive leads the strip.
        assertEquals(Arrays.asList(screen.testDriveAction, screen.searchAction, screen.closeAction),
                template.getActionStrip().getActions());
        assertEquals(Arrays.asList(Action.PAN, screen.zoomInAction, screen.zoomOutAction, screen.muteAction),
                template.getMapActionStrip().getActions());

        CarHost.click(screen.muteAction);
        assertTrue(CarActionListener.muted);
        assertEquals("Sound OFF", G4.m.shown.get(G4.m.shown.size() - 1).toString());
        CarHost.click(screen.testDriveAction);
        // No fix was delivered in this test, so the test drive refuses to start.
        assertEquals("GPS not ready", G4.m.shown.get(G4.m.shown.size() - 1).toString());
        CarHost.click(screen.searchAction);
        assertTrue(screen.getScreenManager().getTop() instanceof DestinationSearchScreen);
        // Popping the search returns to the navigation screen before close is tapped.
        screen.getScreenManager().pop();
        CarHost.click(screen.closeAction);
        assertTrue(screen.a.finished);
    }

    @Test
    public void drivingActionsLaunchPhoneAndOpenDashcamAndSettings() {
        // One active phone navigation gives the driving strip, with camera and settings in place
        // of test drive.
        DigitalMainActivity.activeNavigationCount = 1;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        NavigationScreen screen = CarHost.navigationScreen();
        ShadowApplication shadowApp = shadowOf(app);
        Intent phone = shadowApp.getNextStartedActivity();
        assertEquals(DigitalMainActivity.class.getName(), phone.getComponent().getClassName());
        // The car launches the phone dashboard with a background flag set.
        assertTrue(phone.getBooleanExtra("AA_AUTO_BACKGROUND", false));

        NavigationTemplate template = (NavigationTemplate) screen.lastTemplate;
        assertEquals(Arrays.asList(screen.grantCameraAction, screen.settingsAction, screen.searchAction, screen.closeAction),
                template.getActionStrip().getActions());
        CarHost.click(screen.grantCameraAction);
        assertTrue(screen.a.requestedPermissions.contains(Manifest.permission.CAMERA));

        shadowApp.grantPermissions(Manifest.permission.CAMERA);
        // The camera action opens the dashcam once the camera permission is held.
        CarHost.click(screen.cameraAction);
        assertEquals(DashcamActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());

        CarHost.click(screen.settingsAction);
        assertTrue(screen.getScreenManager().getTop() instanceof SpeedLimitScreen);
    }
}
