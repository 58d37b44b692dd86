/*
 * Exercises the alarm settings screen under Robolectric. reset restores the statics, makes every
 * sound a one-second clip and records each new player shadow in players, so a test can inspect the
 * newest one. open builds the screen with a plain intent through setup, and idle drains the main
 * looper so spinner callbacks and posted work run before the asserts. The tests cover saving the
 * limit and sound from the spinners, the dialog behind the alarm notification's tap, the icons
 * chosen from the trial and purchase statics, and which buttons close the screen.
 */
package com.demo.carhudspeedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlaramSpeedActivityTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void reset() {
        FreshStart.reset();
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Every sound is a one-second clip to the player shadow; the players made are kept.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The create listener lives on ShadowMediaPlayer and outlasts the test, so it is set again
        // each time to feed this instance's list.
        players.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** Opened as the speed screens open it (DigiSpeedClickListener 2, SpeedTextClickListener 5). */
    private ActivityController<AlaramSpeedActivity> open() {
        return Robolectric.buildActivity(AlaramSpeedActivity.class, new Intent(app, AlaramSpeedActivity.class)).setup();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickingLimitAndSoundSavesBothAndPreviewsTheSound() {
        AlaramSpeedActivity a = open().get();
        // The last entry of the limit spinner is expected to save 300 km/h.
        a.sp.setSelection(a.sp.getCount() - 1);
        // Index 3 is saved as "Sound" = 3 and plays R.raw.sound_4: the spinner index counts from
        // zero, the resource names from one.
        a.sounds_spinner.setSelection(3);
        // Selection callbacks are posted to the looper, so preferences and players change only
        // after this.
        idle();

        assertEquals(300, prefs.getInt("speedLimit", 0));
        assertEquals(3, prefs.getInt("Sound", -1));
        // The preview is the newest player created.
        ShadowMediaPlayer preview = players.get(players.size() - 1);
        assertEquals(R.raw.sound_4, preview.getSourceResId());
        // isReallyPlaying checks that the shadow reached the started state.
        assertTrue(preview.isReallyPlaying());
    }

    @Test
    public void alarmNotificationTapShowsTheLastAlarmDialog() throws Exception {
        ActivityController<AlaramSpeedActivity> c = open();
        // The speed alarm notification's tap (GpsLocationListener), delivered as Android does: a
        // singleTop screen on top gets it in onNewIntent, a standard one is re-created by CLEAR_TOP.
        Intent tap = new Intent(app, AlaramSpeedActivity.class).putExtra("alarm", "clicked")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The manifest's launch mode decides the delivery path, so the test follows whichever one
        // Android would use.
        ActivityInfo info = app.getPackageManager().getActivityInfo(new ComponentName(app, AlaramSpeedActivity.class), 0);
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
            c.newIntent(tap);
        } else {
            Robolectric.buildActivity(AlaramSpeedActivity.class, tap).setup();
        }
        // Both delivery paths are expected to leave the same dialog as the latest one shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(app.getString(R.string.information), shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(R.string.last_alarm), shadowOf(dialog).getMessage().toString());
        // The positive button dismisses it; idle runs the dismissal before isShowing is checked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void featureIconsFollowTheTrialAndPurchaseState() {
        // Trial used up and nothing bought (the billing stand-in finds no purchase): locked icon,
        // flickering feature icons.
        DigitalMainActivity.alertStateE = 1;
        // The statics are read while the screen is created, so they must be set before open.
        AlaramSpeedActivity locked = open().get();
        idle();
        // recordingState 0 and activeNavigationCount 0 together describe the locked state.
        assertEquals(0, AlaramSpeedActivity.recordingState);
        assertEquals(0, DigitalMainActivity.activeNavigationCount);
        assertEquals(R.drawable.google_alert_3, shadowOf(locked.ivAlarmSpeed.getDrawable()).getCreatedFromResId());
        // The locked screen runs six animators for the flickering icons.
        assertEquals(6, locked.animators.size());

        // A verified subscription (activeNavigationCount 1) unlocks the screen: no flicker.
        DigitalMainActivity.activeNavigationCount = 1;
        // A new screen is opened because the state is read at creation; the locked instance would
        // not change.
        AlaramSpeedActivity paid = open().get();
        assertEquals(1, AlaramSpeedActivity.recordingState);
        assertEquals(R.drawable.google_alert_4, shadowOf(paid.ivAlarmSpeed.getDrawable()).getCreatedFromResId());
        // The unlocked screen starts no animators.
        assertTrue(paid.animators.isEmpty());
    }

    @Test
    public void alarmButtonClosesOnlyWithTheAlarmOnWhileIceAlwaysCloses() {
        AlaramSpeedActivity a = open().get();
        // With "speedAlarm" unset, so read as false, the alarm button leaves the screen open.
        a.ivAlarmSpeed.performClick();
        assertFalse(a.isFinishing());

        // commit writes synchronously, so the next click reads true.
        prefs.edit().putBoolean("speedAlarm", true).commit();
        a.ivAlarmSpeed.performClick();
        assertTrue(a.isFinishing());
        // Closing through the alarm button also sets alertStateD to 1.
        assertEquals(1, DigitalMainActivity.alertStateD);

        AlaramSpeedActivity b = open().get();
        // The ice button finishes whatever "speedAlarm" holds and stores "aboutAppTip2" as true.
        b.ice.performClick();
        assertTrue(b.isFinishing());
        assertTrue(prefs.getBoolean("aboutAppTip2", false));
    }
}
