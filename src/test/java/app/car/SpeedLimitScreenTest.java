/*
 * Opens the speed limit screen through the navigation screen's settings action and taps its pane
 * rows by index: row 0 is OFF/RESET, rows 1 to 6 the limits 50 to 130 km/h. Each choice is checked
 * where the phone reads it, in SettingsStore and DigitalMainActivity statics, and in the pane's
 * title and checkmark. A busy recording blocks a new limit but not a reset.
 */
package app.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.CountDownTimer;

import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.Row;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J29: the car's speed limit screen stores the limit where the phone screens read it. */
@RunWith(RobolectricTestRunner.class)
public class SpeedLimitScreenTest {
    private Application app;

    @Before
    public void setUp() {
        FreshStart.reset();
        app = RuntimeEnvironment.getApplication();
        CarHost.reset();
        // One active navigation gives the driving strip, which holds the settings action that open
        // relies on.
        DigitalMainActivity.activeNavigationCount = 1;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static SpeedLimitScreen open() {
        NavigationScreen screen = CarHost.navigationScreen();
        CarHost.click(screen.settingsAction);
        return (SpeedLimitScreen) screen.getScreenManager().getTop();
    }

    private static List<String> titles(PaneTemplate pane) {
        List<String> titles = new ArrayList<>();
        for (Object row : pane.getRows().getItems()) {
            titles.add(((Row) row).getTitle().toString());
        }
        return titles;
    }

    /**
     * lastTemplate is read on each tap, so taps always hit the pane rebuilt after the previous
     * choice.
     */
    private static void tap(SpeedLimitScreen screen, int row) {
        ((Row) ((PaneTemplate) screen.lastTemplate).getRows().getItems().get(row)).getOnClickDelegate().sendClick();
    }

    @Test
    public void chosenLimitIsStoredForThePhoneAndMarked() {
        SpeedLimitScreen screen = open();
        PaneTemplate pane = (PaneTemplate) screen.lastTemplate;
        assertEquals("Avg. Speed Limit: OFF", pane.getTitle().toString());
        assertEquals(java.util.Arrays.asList("\u2713 OFF/RESET", "50 km/h", "70 km/h", "90 km/h", "110 km/h", "120 km/h", "130 km/h"),
                titles(pane));

        // Row 3 is 90 km/h.
        tap(screen, 3);
        assertEquals(90, new app.prefs.SettingsStore(app, 27).getSpeedLimit());
        assertEquals(1, DigitalMainActivity.avgLimitEnabled);
        pane = (PaneTemplate) screen.lastTemplate;
        assertEquals("Avg. Speed Limit: 90 km/h", pane.getTitle().toString());
        // The checkmark moves from OFF/RESET to the chosen row.
        assertEquals("\u2713 90 km/h", titles(pane).get(3));
        assertEquals("OFF/RESET", titles(pane).get(0));
        assertTrue(G4.m.shown.contains("Avg. Speed Limit: 90 km/h"));
    }

    @Test
    public void resetTurnsTheLimitOffAndCancelsTheCountdownAndRecordingRefusesChanges() {
        SpeedLimitScreen screen = open();
        tap(screen, 4);
        // A timer that does nothing stands as the phone's running countdown, so the reset can be
        // seen to clear it.
        DigitalMainActivity.countdownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
            }
        };
        DigitalMainActivity.recordingBusy = 1;
        // Row 6, 130 km/h, is refused while a recording is busy; the stored limit stays 110.
        tap(screen, 6);
        assertEquals(110, new app.prefs.SettingsStore(app, 27).getSpeedLimit());
        assertEquals("Recording, please wait...", G4.m.shown.get(G4.m.shown.size() - 1).toString());

        // OFF/RESET still works with recordingBusy still 1.
        tap(screen, 0);
        assertEquals(0, DigitalMainActivity.avgLimitEnabled);
        assertNull(DigitalMainActivity.countdownTimer);
        PaneTemplate pane = (PaneTemplate) screen.lastTemplate;
        assertEquals("Avg. Speed Limit: OFF", pane.getTitle().toString());
        assertEquals("\u2713 OFF/RESET", titles(pane).get(0));
        // After the reset the 110 row shows no checkmark, although 110 is the value the store last
        // held.
        assertEquals("110 km/h", titles(pane).get(4));
    }
}
