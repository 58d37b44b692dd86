/*
 * Checks the speed alarm from GPS fix to notification and sound under Robolectric. setUp restores
 * the app's statics, grants fine location, enables the GPS provider, makes every media source a
 * 600 ms clip and stores a 50 km/h limit in the default preferences. The test starts GpsService
 * and opens AlaramSpeedActivity. It then feeds fixes through the location shadow with feed, which
 * drains the main looper after each fix so the service has handled it before the asserts run. The
 * asserts read notification id 3, the intent behind its tap and the static GpsService.alarmPlayer.
 * tearDown destroys the service when one was built.
 */
package app.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.activity.AlaramSpeedActivity;
import com.demo.carhudspeedometer.services.GpsService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SpeedAlarmTest {
    /**
     * Base wall-clock time in milliseconds for the fix timestamps; feed adds s × 1000, so
     * consecutive fixes are exactly one second apart.
     */
    private static final long T0 = 1_700_000_000_000L;
    private Application app;
    private LocationManager locationManager;
    private NotificationManager notifications;
    private ServiceController<GpsService> gps;

    @Before
    public void setUp() {
        // Runs before anything else so trip statistics and alarm flags left by earlier test
        // classes start from fresh-process values.
        FreshStart.reset();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every data source reports a 600 ms duration at position 0, so the alarm player can
        // prepare and play on the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600, 0));
        // The user's speed alarm limit: 50 km/h.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("speedLimit", 50).commit();
    }

    @After
    public void tearDown() {
        // gps stays null when the test fails before the service is built.
        if (gps != null) gps.destroy();
    }

    /** A fix at second s of the trip, moving north at the given speed in m/s. */
    private void feed(int s, float speed) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        // Each second moves the fix 0.0002° north, about 22 m (0.0002 × ~111 km), so position
        // keeps changing along with the speed field.
        l.setLatitude(41.0 + s * 0.0002);
        l.setLongitude(29.0);
        l.setTime(T0 + s * 1000L);
        // Elapsed time is (s + 1) seconds, so even the fix at s = 0 carries a nonzero elapsed
        // timestamp (1 s).
        l.setElapsedRealtimeNanos((s + 1) * 1_000_000_000L);
        l.setSpeed(speed);
        l.setAccuracy(5f);
        shadowOf(locationManager).simulateLocation(l);
        // Runs the location callback queued on the main looper, so the service has processed the
        // fix when feed returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void averageAboveTheLimitPostsTheAlarmThatOpensTheAlarmScreenAndPlaysTheSound() {
        gps = Robolectric.buildService(GpsService.class, new Intent(app, GpsService.class)).create().startCommand(0, 1);
        // Opening the alarm screen arms the alarm.
        Robolectric.buildActivity(AlaramSpeedActivity.class).setup();
        feed(0, 25f); // 90 km/h; the average before this fix is still 0
        // Id 3 is the alarm's notification id; it is read again after the next fix.
        assertNull(shadowOf(notifications).getNotification(3));

        // Now the average known before this fix reflects 90 km/h, above the 50 km/h limit, so the
        // alarm is posted.
        feed(1, 25f);
        Notification alarm = shadowOf(notifications).getNotification(3);
        assertNotNull(alarm);
        // getSavedIntent gives the intent wrapped in the PendingIntent, which is what a tap on the
        // notification would deliver.
        Intent tap = shadowOf(alarm.contentIntent).getSavedIntent();
        assertTrue(shadowOf(alarm.contentIntent).isActivityIntent());
        assertEquals(AlaramSpeedActivity.class.getName(), tap.getComponent().getClassName());
        // This "alarm" = "clicked" extra is what AlaramSpeedActivityTest's dialog test delivers to
        // the alarm screen.
        assertEquals("clicked", tap.getStringExtra("alarm"));
        // alarmPlayer is static on GpsService, so the test reads it without a service reference.
        assertTrue(GpsService.alarmPlayer.isPlaying());

        // Standing still brings the average down under the limit: the sound pauses and rewinds.
        for (int s = 2; s < 6; s++) feed(s, 0f);
        assertFalse(GpsService.alarmPlayer.isPlaying());
        // Position 0 shows the sound was rewound as well as paused.
        assertEquals(0, GpsService.alarmPlayer.getCurrentPosition());
    }
}
