/*
 * Drives the dashboard under Robolectric to check that driving events land in the notifs table.
 * The cases are an impact broadcast followed by a hard speed jump, a harsh GPS acceleration with
 * nothing recorded, and a trip average over the saved alert limit. Each test gets a new
 * DashboardDriver after FreshStart.reset() and closes it afterwards. Tests that expect a row call
 * startRecording() before open(): it runs a dashcam recording to its end and then deletes the
 * notification database, so rows() sees only what the test itself caused. Location fixes reach the
 * emulated location manager through the driver or through fixIn(), which first advances the main
 * looper's clock.
 */
package com.demo.carhudspeedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.services.GpsService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AlertNotifier;
import storage.BundleUnwrapper;

/** J19: impacts and harsh GPS events on the dashboard, stored with their speed log in notifs. */
@RunWith(RobolectricTestRunner.class)
public class DrivingEventTest {
    /**
     * Gives the tests the application, the location manager and the launch, fix and idle helpers;
     * it is built fresh for each test and closed in tearDown.
     */
    private DashboardDriver driver;

    @Before
    public void setUp() {
        // The reset runs before the driver is built, so the driver starts from the reset state.
        FreshStart.reset();
        driver = new DashboardDriver();
    }

    @After
    public void tearDown() {
        driver.close();
    }

    @Test
    public void impactWithHardAccelerationIsStoredAsCrashWithItsTrack() throws Exception {
        // The recording comes first so that the impact is saved as an event; the harsh-GPS test
        // shows that without one no row is stored.
        startRecording();
        open();
        // The sensor service's impact broadcast, then fixes half a second apart gaining 8 m/s².
        Intent impact = new Intent("sensorEvent");
        impact.putExtra("IMPACT", true);
        // The 8 g sent here is what later appears in the row text, with two decimals, as "Impact:
        // 8.00 g".
        impact.putExtra("IMPACT_G", 8f);
        driver.app.sendBroadcast(impact);
        // 13.4086 is where open() left the car (13.41 - 14 × 0.0001), so this fix repeats that
        // spot at 10 m/s. The next fix, 0.5 s later at 14 m/s, gives (14 - 10) / 0.5 = 8 m/s².
        fixIn(500, 13.4086, 10f);
        fixIn(500, 13.4085, 14f);
        // Three emulated seconds let the event be handled and written before the table is read.
        driver.idle(3);

        List<Object[]> rows = rows();
        assertEquals(1, rows.size());
        // The title is passed as the assertion message, so a failed prefix check prints what was
        // stored.
        assertTrue((String) rows.get(0)[0], ((String) rows.get(0)[0]).startsWith("🚗💥"));
        assertTrue((String) rows.get(0)[1], ((String) rows.get(0)[1]).contains("Impact: 8.00 g"));
        // The row's ts is the key both for its stored speed track and for its notification's tap
        // intent.
        long ts = (Long) rows.get(0)[2];
        // A non-empty track for the range [ts, ts] shows that the speed log was saved with the
        // event.
        assertFalse(BundleUnwrapper.loadTrack(ts, ts, driver.app).isEmpty());

        // The event's notification opens its report: the row's title, the no-clip status, and once
        // the window ends a chart across the report (inside the image's 4 dp margins), stored on
        // the row.
        EventChartActivity report = null;
        // Scans every posted notification and builds the report from the saved tap intent whose
        // event_ts equals the row's ts; report stays null unless one matches.
        for (Notification n : shadowOf((NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            Intent tap = shadowOf(n.contentIntent).getSavedIntent();
            if (tap.getLongExtra("event_ts", 0) == ts) {
                report = Robolectric.buildActivity(EventChartActivity.class, tap).setup().get();
            }
        }
        assertEquals(rows.get(0)[0], ((TextView) report.findViewById(R.id.titleLine)).getText().toString());
        assertTrue(report.statusText.isShown());
        assertEquals(report.getString(R.string.no_clip), report.statusText.getText().toString());
        // Fifteen emulated seconds let the window after the event close, so the chart can be
        // drawn.
        driver.idle(15);
        // The chart is decoded off the main thread, so real time has to pass. The loop makes up to
        // 100 tries 20 ms apart (about 2 s), idling the looper each time so the bitmap posted back
        // gets applied.
        for (int i = 0; i < 100 && !(report.previewImage.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The expected width is the button row minus 8 dp in pixels, e.g. 16 px at density 2.0.
        assertEquals(report.buttonLayout.getWidth() - Math.round(8 * report.getResources().getDisplayMetrics().density),
                ((BitmapDrawable) report.previewImage.getDrawable()).getBitmap().getWidth());
        // Re-reads the table: png_path is filled in once the chart image is stored.
        assertNotNull(rows().get(0)[3]);
    }

    @Test
    public void harshGpsAccelerationRaisesAbsButStoresNoRowBeforeAnyRecording() {
        open();
        // drive() jumps from 10 to 15 m/s in a second, which is enough for exactly one hard event.
        drive();
        assertEquals(1, DigitalMainActivity.hardEventDetected);
        assertTrue("no event row before any recording", rows().isEmpty());
    }

    @Test
    public void averageOverTheAlertLimitWhileRecordingStoresItsVideoEvent() {
        startRecording();
        open();
        // The speed screen's average alert, saved at the slider's stored 110 km/h.
        Robolectric.buildActivity(DigiSpeedActivity.class, new Intent()).setup().get().recordToggleButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAvgSave).performClick();
        driver.fix(52.52, 13.4085, 10f);
        GpsService.startTimeMs = 11_000L; // the trip clock has run 11 s
        // GpsService's display broadcast, with the trip's average at 120 km/h.
        Intent display = new Intent("displayevent").setPackage(driver.app.getPackageName());
        display.putExtra("AvgSpeedIntent", "120");
        driver.app.sendBroadcast(display);
        driver.idle(2);

        List<Object[]> rows = rows();
        assertEquals(1, rows.size());
        // 120 km/h is over the 110 km/h limit, so one row is stored; VIDEO in its title goes with
        // the recording made first.
        assertTrue((String) rows.get(0)[0], ((String) rows.get(0)[0]).startsWith("Ø Speed") && ((String) rows.get(0)[0]).contains("VIDEO"));
        assertTrue((String) rows.get(0)[1], ((String) rows.get(0)[1]).contains("Avg Speed: "));
    }

    /**
     * The dashboard at a steady 10 m/s, until its start-up timers (8.5 s, then 4.5 s) have armed
     * the driving alarms.
     */
    private void open() {
        driver.launch(new Intent(driver.app, DigitalMainActivity.class));
        for (int i = 0; i < 15; i++) {
            // Each fix moves 0.0001° of longitude west at a steady 10 m/s, from 13.41 for i = 0
            // down to 13.4086 for i = 14.
            driver.fix(52.52, 13.41 - i * 0.0001, 10f);
        }
    }

    /** 15 m/s a second later: 5 m/s² at 54 km/h. */
    private void drive() {
        // One more 0.0001° step west of open()'s last fix, now at 15 m/s.
        driver.fix(52.52, 13.4085, 15f);
        driver.idle(2);
    }

    /** A dashcam recording from the speed screen's record button; its 17 s end frees the alarms. */
    private void startRecording() {
        // Camera permission is granted before the record button is clicked.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA);
        DigiSpeedActivity speed = Robolectric.buildActivity(DigiSpeedActivity.class, new Intent()).setup().get();
        speed.findViewById(R.id.btnSettings).performClick();
        // Twenty emulated seconds outlast the 17 s recording, so recordingBusy is back to 0 when
        // checked.
        driver.idle(20);
        assertTrue(DigitalMainActivity.dashcamStarted);
        assertEquals(0, DigitalMainActivity.recordingBusy);
        // Deleting the database drops anything written during the recording, so each test's row
        // count starts at zero.
        driver.app.deleteDatabase(AlertNotifier.DATABASE_NAME);
    }

    private void fixIn(long millis, double lng, float speedMps) {
        // Advancing the looper clock first moves SystemClock by millis, so this fix's time stamps
        // sit exactly that far after the previous fix's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(52.52);
        location.setLongitude(lng);
        location.setSpeed(speedMps);
        location.setAccuracy(5f);
        // A fixed base plus uptime keeps the fix's wall time moving in step with the emulated
        // clock.
        location.setTime(1_700_000_000_000L + SystemClock.elapsedRealtime());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(driver.locationManager).simulateLocation(location);
    }

    /** title, text, ts and png_path of each notifs row. */
    private List<Object[]> rows() {
        List<Object[]> rows = new ArrayList<>();
        // A new helper and cursor are opened on each call and both are closed by the try block, so
        // every call reads what is currently stored.
        try (AlertNotifier db = new AlertNotifier(driver.app, 1);
             Cursor c = db.getReadableDatabase().rawQuery("SELECT title, text, ts, png_path FROM notifs", null)) {
            while (c.moveToNext()) {
                rows.add(new Object[]{c.getString(0), c.getString(1), c.getLong(2), c.getString(3)});
            }
        }
        return rows;
    }
}
