/*
 * Drives the map hub screen under Robolectric. Each test builds the hub with openHub, which also
 * runs work posted to the main looper. It then clicks buttons and reads, through opened, which
 * activity each click started. The cases cover routing while online, the toast-only path while
 * offline, a tip dialog shown once and then remembered in preferences, and weather panels that
 * stay covered for a user without premium. setUp clears shared static state, so no test sees what
 * an earlier one left behind.
 */
package com.demo.carhudspeedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MapMainActivityTest {
    /** The dashboard's map button opens the hub with this intent. */
    private static MapMainActivity openHub() {
        // setup() takes the new activity through create, start, postCreate and resume before get()
        // returns it.
        MapMainActivity hub = Robolectric.buildActivity(MapMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MapMainActivity.class)).setup().get();
        // Runs the tasks queued during start-up at the current virtual time; delayed tasks stay
        // queued until a test advances the clock with idleFor.
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    /**
     * Returns the class name of the activity the click started, or null when none was started.
     * getNextStartedActivity removes the intent it returns, so consecutive calls each see only
     * their own click.
     */
    private static String opened(MapMainActivity hub, int button) {
        hub.findViewById(button).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Before
    public void setUp() {
        FreshStart.reset();
    }

    @Test
    public void menuOpensEachMapToolWhenOnline() {
        MapMainActivity hub = openHub();
        assertEquals(MapTrackingActivity.class.getName(), opened(hub, R.id.btnTracking));
        assertEquals(FindDistanceActivity.class.getName(), opened(hub, R.id.btnDistance));
        assertEquals(LocationActivity.class.getName(), opened(hub, R.id.btnLocation));
        assertEquals(CalculateAreaActivity.class.getName(), opened(hub, R.id.btnArea));
        // The four tool buttons leave the hub running; only the dashboard button below finishes
        // it, which is why isFinishing is checked on both sides of that click.
        assertFalse(hub.isFinishing());
        assertEquals(DigitalMainActivity.class.getName(), opened(hub, R.id.btnDigital));
        assertTrue(hub.isFinishing());
    }

    @Test
    public void offlineEachToolOnlyShowsTheNoInternetToast() {
        // Removing every network and the active network info before the hub is built makes its
        // connectivity check report no connection.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MapMainActivity hub = openHub();
        for (int button : new int[]{R.id.btnTracking, R.id.btnDistance, R.id.btnLocation, R.id.btnArea}) {
            // Cleared for each button so the assertion reads the toast this click raised, not one
            // from the previous pass of the loop.
            ShadowToast.reset();
            assertNull(opened(hub, button));
            assertEquals(hub.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void tipShowsOnceAndIsRemembered() {
        MapMainActivity hub = openHub();
        // Fade in, hold, fade out: then the tip closes itself and is remembered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two seconds of virtual time the latest dialog is the tip; it has already closed
        // itself.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertNotNull(tip.findViewById(R.id.ivTip));
        assertFalse(tip.isShowing());
        // The holder's preferences are cast to SharedPreferences; true here shows the hub stored
        // that the tip was seen.
        assertTrue(((SharedPreferences) hub.preferenceHolder.preferences).getBoolean("aboutAppTip5", false));

        // With the dialog record cleared, a null result after reopening shows that the stored flag
        // kept the second hub from showing the tip.
        ShadowDialog.reset();
        openHub();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void weatherPanelsStayCoveredForFreeUsers() {
        MapMainActivity hub = openHub();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The pulsing layer still covers the panels and nothing was copied into them.
        assertNotNull(hub.overlayLayer);
        // Identity comparison checks that the overlay's parent is this exact panel view.
        assertTrue(hub.overlayLayer.getParent() == hub.findViewById(R.id.weatherPanel));
        assertEquals(1, hub.alertCounterD);
        // The label still shows its placeholder dash, so no temperature was written into it.
        assertEquals("-", hub.currentTempLabel.getText().toString());
        assertEquals(View.GONE, hub.findViewById(R.id.driverAssistBanner).getVisibility());
    }
}
