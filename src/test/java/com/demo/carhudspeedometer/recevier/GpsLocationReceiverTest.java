/*
 * Checks the receiver that reacts to location provider changes. Turning GPS on posts an ongoing
 * notification with id 202 on the gps_foreground channel, built from the GPS layout, whose tap
 * opens the dashboard. Turning GPS off, or turning it on while MapState.DEFAULT.running is set,
 * leaves no such notification. The nested shadow makes provider checks through Settings.Secure
 * answer from the LocationManager shadow, and the gps helper flips the provider and idles so the
 * broadcast is handled before assertions.
 */
package com.demo.carhudspeedometer.recevier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import app.navigation.MapState;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GpsLocationReceiverTest.ShadowSecureProviders.class)
public class GpsLocationReceiverTest {
    /**
     * From API 30 Settings.Secure.isLocationProviderEnabled asks the location system service,
     * which Robolectric leaves answering false; this answers from the LocationManager shadow.
     */
    @Implements(Settings.Secure.class)
    public static class ShadowSecureProviders extends ShadowSettings.ShadowSecure {
        @Implementation
        protected static boolean isLocationProviderEnabled(ContentResolver resolver, String provider) {
            // Answers from the LocationManager shadow, so the receiver sees the same provider
            // state that gps() sets.
            return RuntimeEnvironment.getApplication().getSystemService(LocationManager.class).isProviderEnabled(provider);
        }
    }

    private Application app;
    private LocationManager locationManager;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        // Clears static state such as MapState.DEFAULT.running, which the second test sets and
        // which keeps the notification from being posted.
        FreshStart.reset();
        app = RuntimeEnvironment.getApplication();
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Switching the provider makes the system send PROVIDERS_CHANGED to the manifest receiver. */
    private void gps(boolean on) {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        // Idling delivers the broadcast to the receiver before the test looks for the
        // notification.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gpsTurnedOnPostsTheNotification() {
        // Switching off first makes the following switch-on a real change of state.
        gps(false);
        gps(true);
        Notification n = shadowOf(notifications).getNotification(202);
        assertNotNull(n);
        assertEquals("gps_foreground", n.getChannelId());
        // The ongoing flag keeps the user from swiping the notification away.
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(com.demo.carhudspeedometer.R.layout.notification_gps, n.contentView.getLayoutId());
        // The saved intent is what the pending intent launches when tapped; it must target the
        // dashboard.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(DigitalMainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("", open.getStringExtra("pkgname"));
    }

    @Test
    public void gpsOffOrDashboardAliveCancelsIt() {
        gps(false);
        gps(true);
        assertNotNull(shadowOf(notifications).getNotification(202));
        // Switching off cancels the notification posted by the switch-on above.
        gps(false);
        assertNull(shadowOf(notifications).getNotification(202));

        gps(true);
        // With the dashboard marked as running, an off-then-on switch must not post the
        // notification again.
        MapState.DEFAULT.running = true;
        gps(false);
        gps(true);
        assertNull(shadowOf(notifications).getNotification(202));
    }
}
