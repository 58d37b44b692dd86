/*
 * Drives the digital dashboard through DashboardDriver. setUp restores the statics and creates the
 * driver, which advances the clock, makes sounds one-second clips and grants location. Each test
 * launches DigitalMainActivity together with the GpsService it starts, and tearDown destroys that
 * service and stops the local servers when a test started them. The first test feeds a fix, reads
 * the "displayevent" broadcast and the dashboard statics, runs 13 seconds of the refresh cycle and
 * then broadcasts a "sensorEvent" impact. The other two rotate the screen through configuration
 * changes, and launch from the notification while GpsService is listed as running.
 */
package com.demo.carhudspeedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.services.GpsService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import server.LocalServers;

/** J3: the digital dashboard fed by GpsService's fixes and ServiceSensor's events. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private DashboardDriver driver;
    private LocalServers servers;

    @Before
    public void setUp() {
        FreshStart.reset();
        driver = new DashboardDriver();
    }

    @After
    public void tearDown() {
        driver.close();
        // Only the first test starts servers, so servers is null elsewhere.
        if (servers != null) servers.stop();
    }

    @Test
    public void fixesAndSensorEventsDriveTheDashboard() throws Exception {
        // The refresh cycle asks the weather server for the points around the fix.
        servers = LocalServers.start();
        // Average-speed alarm limit 50 km/h.
        PreferenceManager.getDefaultSharedPreferences(driver.app).edit().putInt("speedLimit", 50).commit();
        // launch also builds GpsService from the started-service intent, so the next fix reaches
        // the service.
        DigitalMainActivity activity = driver.launch(new Intent(driver.app, DigitalMainActivity.class));
        // destinationLabel is static, so it is read off the class.
        assertEquals("Destination ➤", DigitalMainActivity.destinationLabel.getText().toString());

        // 20 m/s is shown as 75 km/h; GpsService's "displayevent" tells the dashboard the average is
        // above the alarm limit.
        driver.fix(52.52, 13.41, 20f);
        // The last "displayevent" wins, since the fix may send more than one.
        Intent display = null;
        for (Intent sent : shadowOf(driver.app).getBroadcastIntents()) {
            if ("displayevent".equals(sent.getAction())) display = sent;
        }
        assertNotNull(display);
        assertEquals("75", display.getStringExtra("SpeedIntent"));
        // With the limit at 50 km/h, the flag set from that broadcast is 1.
        assertEquals(1, DigitalMainActivity.avgOverLimit);

        // The refresh cycle: panels and map shown, first-run alarm settings opened, the weather
        // points 50 km around the fix, then the dashboard's advice toast.
        driver.idle(13);
        assertEquals(View.VISIBLE, activity.mapContainer.getVisibility());
        assertEquals(View.VISIBLE, DigitalMainActivity.searchPanel.getVisibility());
        // Every started activity is drained; only one of them needs to be the alarm screen.
        boolean alarmSettings = false;
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            alarmSettings |= AlaramSpeedActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(alarmSettings);
        float[] aheadLeft = new float[2];
        // distanceBetween fills [0] with the distance in metres and [1] with the initial bearing
        // in degrees.
        Location.distanceBetween(52.52, 13.41, DigitalMainActivity.northEastPoint[0], DigitalMainActivity.northEastPoint[1], aheadLeft);
        assertEquals(50_000f, aheadLeft[0], 300f);
        // northEastPoint lies about 50 km from the fix at an initial bearing of 50°, within 300 m
        // and 1°.
        assertEquals(50f, aheadLeft[1], 1f);
        assertTrue(ShadowToast.showedToast("Choose a destination for traffic alerts."));

        // An impact from ServiceSensor: toast, then the collision state is cleared 5 s later.
        Intent sensor = new Intent("sensorEvent");
        // These extras carry the tilt angles, the impact flag and its strength in g, which the
        // toast echoes.
        sensor.putExtra("SensorAngleXIntent", 3f);
        sensor.putExtra("SensorAngleYIntent", 12f);
        sensor.putExtra("IMPACT", true);
        sensor.putExtra("IMPACT_G", 2.5f);
        driver.app.sendBroadcast(sensor);
        // One second of looper time delivers the broadcast to the dashboard's receiver.
        driver.idle(1);
        assertEquals("IMPACT g=2.5", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DigitalMainActivity.impactDetected);
        // Five more seconds run the delayed reset of impactDetected.
        driver.idle(5);
        assertEquals(0, DigitalMainActivity.impactDetected);
    }

    @Test
    public void rotationReLaysTheDashboardWithoutRestart() {
        DigitalMainActivity activity = driver.launch(new Intent(driver.app, DigitalMainActivity.class));
        View column = activity.findViewById(R.id.linearlaoutalt);
        // The portrait width is kept so the return to portrait can be compared.
        int portraitWidth = column.getLayoutParams().width;

        // "+land" adds the landscape qualifier; configurationChange then dispatches it to the
        // running activity.
        RuntimeEnvironment.setQualifiers("+land");
        driver.controller.configurationChange();
        // The same instance means the activity handles the change itself rather than being
        // recreated.
        assertSame(activity, driver.controller.get());
        assertTrue(activity.alertsActive);
        LinearLayout.LayoutParams columnParams = (LinearLayout.LayoutParams) column.getLayoutParams();
        // Width 0 with weight 1 lets the column share the row by weight in landscape.
        assertEquals(0, columnParams.width);
        assertEquals(1f, columnParams.weight, 0f);
        // The ad frame must still exist after the relayout.
        assertNotNull(activity.adFrame);

        RuntimeEnvironment.setQualifiers("+port");
        driver.controller.configurationChange();
        // Back in portrait, alertsActive returns to false and the column regains its original
        // width.
        assertFalse(activity.alertsActive);
        assertEquals(portraitWidth, column.getLayoutParams().width);
    }

    @Test
    public void notificationLaunchOffersToStopTracking() {
        // GpsService is running, as when its notification is tapped.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(driver.app, GpsService.class);
        shadowOf((ActivityManager) driver.app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        DigitalMainActivity activity = driver.launch(
                new Intent(driver.app, DigitalMainActivity.class).putExtra("isFromNotification", true));

        // The launch with "isFromNotification" is expected to show this prompt straight away.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Clicking the view with this id inside the prompt stops GpsService, closes the prompt and
        // finishes the dashboard, as the next asserts check.
        prompt.findViewById(2131427705).performClick();
        // getNextStoppedService returns the intent passed to stopService.
        assertEquals(GpsService.class.getName(), shadowOf(driver.app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prompt.isShowing());
        assertTrue(activity.isFinishing());
    }
}
