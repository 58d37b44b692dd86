/*
 * Builds one event report end to end under Robolectric. A 51-second speed log, an alert row and a
 * small clip file are prepared, and then the report activity is opened on that row. The test
 * checks the route drawn for the ±15 s window, that the clip is queued for the player, that the
 * chart image is stored and shown, and that export writes a PDF and names it in a toast.
 * PdfDocument's native calls are replaced by the PdfWriter shadow, installed through @Config.
 * pngPath() and the image loop wait in real time because the chart work runs on worker threads,
 * while idle() only advances the main looper's emulated clock.
 */
package com.demo.carhudspeedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import app.ads.AlertNotifier;
import app.callbacks.SpeedLog;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** J21: the report of one event, its ±15 s chart and route, its clip and its PDF. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EventChartActivityTest.PdfWriter.class)
public class EventChartActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        FreshStart.reset();

    }

    @Test
    public void reportChartsTheWindowDrawsItsRoutePlaysTheClipAndExportsThePdf() throws Exception {
        long now = System.currentTimeMillis();
        // The event lies 20 s back, so the 15 s after it are already in the log.
        long event = now - 20_000;
        // One fix a second for the last 50 s, each a little further north.
        for (int s = 50; s >= 0; s--) {
            // At s seconds back the sample has time now - s × 1000 ms, speed 60 - s/2, latitude
            // 41.0 + (50 - s) × 0.0001 and longitude 29.0; the other arguments are the same for
            // every sample.
            SpeedLog.addSample(now - s * 1000L, 60 - s / 2f, 50, 0, 0.1f, 41.0 + (50 - s) * 0.0001, 29.0);
        }
        // The returned id names the clip folder, the report's event_id and the exported PDF.
        long id = AlertNotifier.postAlert(app, "🚗💥 Impact", "Speed: 52 km/h", event);
        // The clip goes to events/<id>/final_<event ts>.mp4; two bytes are enough for the report
        // to find it.
        File clip = new File(app.getFilesDir(), "events/" + id + "/final_" + event + ".mp4");
        clip.getParentFile().mkdirs();
        Files.write(clip.toPath(), new byte[]{1, 2});

        Intent intent = new Intent(app, EventChartActivity.class)
                .putExtra("event_id", id).putExtra("event_ts", event)
                .putExtra("title_line", "Impact").putExtra("text_line", "Speed: 52 km/h");
        EventChartActivity activity = Robolectric.buildActivity(EventChartActivity.class, intent).setup().get();
        // Three emulated seconds let the map and the player set themselves up.
        idle(3);

        List<LatLng> route = ((Polyline) ((GoogleMap) activity.map).polylines.get(0)).getPoints();
        // The window runs from 35 down to 5 seconds back, which is 31 fixes. The first fix has
        // latitude 41.0 + (50 - 35) × 0.0001 and the last 41.0 + (50 - 5) × 0.0001.
        assertEquals("the fixes of event-15 s .. event+15 s", 31, route.size());
        assertEquals(41.0 + 15 * 0.0001, route.get(0).latitude, 1e-9);
        assertEquals(41.0 + 45 * 0.0001, route.get(30).latitude, 1e-9);

        // The single clip file becomes the player's single media item.
        assertEquals(1, activity.downloader.mediaItems.size());
        assertEquals(View.VISIBLE, activity.playerView.getVisibility());

        // The saved chart is read back on a worker thread; give it a few moments of real time.
        for (int i = 0; i < 50 && !(activity.previewImage.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(100);
            idle(1);
        }
        // Waits until the row's png_path is set, then checks that the file has content.
        String png = pngPath(id);
        assertTrue(new File(png).length() > 0);
        assertNotNull(((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap());
        // listFiles() gives null when the folder can't be listed, and that counts as no image
        // here.
        File[] reportImages = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertTrue("the automatic report image is for subscribers", reportImages == null || reportImages.length == 0);

        activity.findViewById(R.id.btnExport).performClick();
        idle(1);
        // Export writes BlackBox_<id>.pdf in the app's external documents folder; its bytes come
        // from PdfWriter.
        File pdf = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "BlackBox_" + id + ".pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
        assertEquals(pdf.getName(), ShadowToast.getTextOfLatestToast());
    }

    private String pngPath(long id) throws InterruptedException {
        // The chart is drawn and stored on a worker thread.
        for (int i = 0; i < 100; i++) {
            try (AlertNotifier db = new AlertNotifier(app, 1);
                 Cursor c = db.getReadableDatabase().rawQuery("SELECT png_path FROM notifs WHERE id = ?", new String[]{String.valueOf(id)})) {
                // A null png_path means the chart isn't stored yet; the loop retries every 20 ms,
                // up to 100 times (about 2 s).
                if (c.moveToFirst() && c.getString(0) != null) {
                    // Idling before returning applies anything the worker posted to the main
                    // thread.
                    shadowOf(Looper.getMainLooper()).idle();
                    return c.getString(0);
                }
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no chart image stored");
    }

    private static void idle(int seconds) {
        // Runs every main-looper task due within the given seconds of emulated time; no real time
        // passes for worker threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The device's PDF writer: pages are accepted and the document is written as a minimal PDF. */
    @Implements(PdfDocument.class)
    public static class PdfWriter {
        @Implementation
        protected long nativeCreateDocument() {
            // Every document gets the same handle, 1; the other methods ignore it.
            return 1L;
        }

        @Implementation
        protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
            return 1L;
        }

        @Implementation
        protected void nativeFinishPage(long document) {
        }

        @Implementation
        protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
            // Writes the same header and end marker however many pages were started; the export
            // check reads back only the leading %PDF.
            out.write("%PDF-1.4\n%%EOF\n".getBytes());
        }

        @Implementation
        protected void nativeClose(long document) {
        }
    }
}
