/*
 * Drives the home screen's buttons and dialogs under Robolectric. home() builds a fresh
 * FirstActivity through setup(), and started() pops the next started intent and names its target
 * class. The map-direction test follows two screens: the home screen opens the dashboard with a
 * map request counted in a static field, and the dashboard then opens the map hub and clears that
 * count. The other tests cover the popup menu's help dialog and the intro video dialog shown at
 * launch, which findVideo() finds by walking the dialog's view tree.
 */
package com.demo.carhudspeedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.VideoView;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** J2: the home screen (FirstActivity) as the splash opens it. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    private static FirstActivity home() {
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so its launch dialog is
        // already showing.
        return Robolectric.buildActivity(FirstActivity.class, new Intent(app, FirstActivity.class)).setup().get();
    }

    private static String started(FirstActivity home) {
        // getNextStartedActivity removes the intent from the queue, so each call sees the next
        // one; the result is null when nothing is left.
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Before
    public void setUp() {
        FreshStart.reset();
        // These static counters survive from one test to the next, so they are zeroed before each
        // test.
        FirstActivity.digitalLaunched = 0;
        FirstActivity.mapDirectionRequested = 0;
    }

    @Test
    public void digitalSpeedOpensTheDashboard() {
        FirstActivity home = home();
        home.findViewById(R.id.btnDigitalSpeed).performClick();
        assertEquals(DigitalMainActivity.class.getName(), started(home));
        assertNull(home.pendingAction);
        // The direct launch leaves no pending action and is counted once.
        assertEquals(1, FirstActivity.digitalLaunched);
    }

    @Test
    public void mapDirectionGoesThroughTheDashboardToTheMapHub() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the home screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FirstActivity home = home();
        home.findViewById(R.id.btnMapDirection).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DigitalMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, FirstActivity.mapDirectionRequested);

        // The dashboard is built from the exact intent the home screen sent, so it carries the map
        // request.
        DigitalMainActivity dashboard = Robolectric.buildActivity(DigitalMainActivity.class, next).setup().get();
        // Three emulated seconds for the dashboard to act on the request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent map = null;
        // Drains every intent the dashboard started and keeps the last one aimed at
        // MapMainActivity; intents with no component are skipped.
        for (Intent i; (i = shadowOf(dashboard).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(MapMainActivity.class.getName())) {
                map = i;
            }
        }
        assertNotNull("the map hub was not opened", map);
        // The counter back at 0 shows that the dashboard used up the request.
        assertEquals(0, FirstActivity.mapDirectionRequested);
    }

    @Test
    public void popupItemOpensTheHelpDialog() {
        FirstActivity home = home();
        // The intro dialog from launch is kept so that the help dialog can be told apart from it.
        AlertDialog intro = ShadowAlertDialog.getLatestAlertDialog();
        home.findViewById(R.id.btnMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(popup);
        assertTrue(shadowOf(popup).isShowing());
        // The menu listener is called directly with the help item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_language_help));

        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help != intro && help.isShowing());
        help.findViewById(R.id.btnContinue).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void introVideoPlaysInItsDialogAndClosesIt() {
        FirstActivity home = home();
        AlertDialog intro = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(intro.isShowing());
        shadowOf(Looper.getMainLooper()).idle();

        VideoView video = findVideo(intro.getWindow().getDecorView());
        assertNotNull(video);
        // The video plays this package's raw splash_video resource.
        assertEquals("android.resource://" + home.getPackageName() + "/" + R.raw.splash_video, shadowOf(video).getVideoURIString());
        // Firing the prepared callback by hand is what starts playback here.
        shadowOf(video).getOnPreparedListener().onPrepared(new android.media.MediaPlayer());
        assertTrue(video.isPlaying());
        // Completion, reported with a null player, closes the dialog.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertFalse(intro.isShowing());
    }

    /**
     * Depth-first search: returns the view itself if it is a VideoView, otherwise the first match
     * among its children in order, or null when there is none.
     */
    private static VideoView findVideo(android.view.View view) {
        if (view instanceof VideoView) {
            return (VideoView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                VideoView found = findVideo(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
