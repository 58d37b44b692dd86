/*
 * Robolectric tests that drive the dashcam from a button tap to a saved event clip, and that check
 * the recorder's rolling segment list and its clip window directly. Each test starts from
 * FreshStart.reset. The recorder is reached through DashCamRecorder.getInstance, so its segments
 * list is shared between the screen and the test. Recorded files get their video content from
 * ShadowMediaExtractor through giveVideo, and fake main-looper time moves the recorder's scheduled
 * steps forward, while the gallery copy is awaited with real sleeps. Results are read back from
 * app files, the notifs table, the shadow content resolver and the posted notifications.
 */
package com.demo.carhudspeedometer.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import app.ads.AlertNotifier;
import app.callbacks.DashCamRecorder;
import app.callbacks.FileInfo;
import effects.SpannedOverlay;

import com.demo.carhudspeedometer.FreshStart;
import com.demo.carhudspeedometer.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** J18: the dashcam's rolling recorder, the event clip and its export to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class DashcamTest {
    private Application app;

    @Before
    public void setUp() {
        // Shared app state is reset first, so a recorder or history row left by an earlier test
        // cannot change the counts asserted below.
        FreshStart.reset();
        app = RuntimeEnvironment.getApplication();
        // Emptied so that overlayTexts, which reads the last entry of this list, only sees entries
        // added during this test.
        Y2.Z_2.started.clear();
    }

    @Test
    public void recordButtonSavesTheEventClipToTheGalleryWithTheFreeWatermark() throws Exception {
        // Both permissions are granted before the screen is built, so the tap records instead of
        // asking, and the REC notification can be posted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
        ByteArrayOutputStream galleryFile = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // The stream has to be registered for the row URI the first gallery insert is expected to
        // get (id 1) before the tap, so that the exported bytes land in galleryFile.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1"), galleryFile);
        DigiSpeedActivity activity = Robolectric.buildActivity(DigiSpeedActivity.class, new Intent()).setup().get();
        // btnSettings is the view that starts recording on this screen; its toast appears at once,
        // before the looper runs.
        activity.findViewById(R.id.btnSettings).performClick();
        assertEquals("Recording, please wait...", ShadowToast.getTextOfLatestToast());
        // Running the queued main-looper tasks binds the camera, so the first segment file exists
        // before its content is set.
        shadowOf(Looper.getMainLooper()).idle();
        File[] segments = new File(app.getFilesDir(), "dashcam_segments").listFiles();
        assertEquals("the camera bound by the tap records a segment", 1, segments.length);
        // The segment's video track must be registered before time is advanced, because the export
        // reads the file through the media extractor.
        giveVideo(segments[0], new byte[]{7, 7, 7});
        // Advances fake time by 17 seconds so that the recorder's delayed steps after the tap run.
        idle(17);

        // row[0] is the history id and row[1] the event timestamp that names both the events
        // folder and the clip file.
        long[] row = onlyRow("REC");
        long ts = row[1];
        File clip = new File(app.getFilesDir(), "events/" + ts + "/final_" + ts + ".mp4");
        assertArrayEquals(new byte[]{7, 7, 7}, Files.readAllBytes(clip.toPath()));
        // The same clip name is looked up under the row id: for ts 1700 and id 3, both
        // events/1700/final_1700.mp4 and events/3/final_1700.mp4 must exist.
        assertTrue("the clip is also kept under the history row", new File(app.getFilesDir(), "events/" + row[0] + "/" + clip.getName()).exists());

        // The gallery copy finishes off the main looper, so this waits in real time, at most 100 ×
        // 20 ms = 2 s, and stops as soon as an update statement is recorded.
        for (int i = 0; i < 100 && resolver.getUpdateStatements().isEmpty(); i++) {
            Thread.sleep(20);
        }
        ContentValues gallery = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("Movies/Roadcam", gallery.getAsString("relative_path"));
        assertTrue(gallery.getAsString("_display_name").startsWith("Roadcam_BlackBox_"));
        // The update sets is_pending to 0, which marks the MediaStore item complete after its
        // bytes were written.
        assertEquals(Integer.valueOf(0), resolver.getUpdateStatements().get(0).getContentValues().getAsInteger("is_pending"));
        assertArrayEquals(new byte[]{7, 7, 7}, galleryFile.toByteArray());
        assertTrue(overlayTexts().contains("NORTHWIND FREE VERSION"));

        // Every posted notification is scanned and the last one whose title contains REC is kept;
        // if none matches, rec stays null and the next line throws.
        Notification rec = null;
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)).contains("REC")) {
                rec = n;
            }
        }
        // getSavedIntent returns the intent wrapped by the PendingIntent, so a tap on the
        // notification opens EventChartActivity for this event's timestamp.
        Intent tap = shadowOf(rec.contentIntent).getSavedIntent();
        assertEquals(EventChartActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(ts, tap.getLongExtra("event_ts", 0L));
    }

    @Test
    public void dashcamScreenAsksForTheCameraAndKeepsTheThreeNewestSegments() {
        Intent fromCar = new Intent(app, DashcamActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DashcamActivity refused = Robolectric.buildActivity(DashcamActivity.class, fromCar).setup().get();
        // No camera permission has been granted yet, so setup asks for it with request code 101,
        // and a denial must finish the screen.
        assertEquals(101, shadowOf(refused).getLastRequestedPermission().requestCode);
        refused.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());

        DashcamActivity activity = Robolectric.buildActivity(DashcamActivity.class, fromCar).setup().get();
        // The grant is given to the shadow application before the result callback, so the
        // permission is already held while the callback is handled.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // One second lets the camera bind and the first segment file appear; that file is kept so
        // its deletion can be checked later.
        idle(1);
        File first = new File(app.getFilesDir(), "dashcam_segments").listFiles()[0];
        // 125 more seconds of fake time rotate through more segments than the recorder keeps, so
        // only the three newest stay in recorder.segments.
        idle(125);
        DashCamRecorder recorder = DashCamRecorder.getInstance(app);
        assertEquals(3, recorder.segments.size());
        assertFalse("the oldest segment is deleted", first.exists());
        assertNotNull("the next segment is recording", recorder.recording);
    }

    @Test
    public void eventClipTakesOnlyTheSegmentsInsideTheFifteenSecondWindow() throws Exception {
        DashCamRecorder recorder = DashCamRecorder.getInstance(app);
        long event = System.currentTimeMillis();
        // With an empty segments list, no clip file is written.
        recorder.exportEvent(event, event);
        assertFalse("no segment, no clip", new File(app.getFilesDir(), "events/" + event + "/final_" + event + ".mp4").exists());

        // Three segments around the event: one ends 30 s before it, one runs from 5 s before to 25
        // s after, and one starts 15 s after; only the middle one's bytes {3, 3} may end up in the
        // clip.
        recorder.segments.add(segment(event - 60_000, event - 30_000, new byte[]{1}));
        recorder.segments.add(segment(event - 5_000, event + 25_000, new byte[]{3, 3}));
        recorder.segments.add(segment(event + 15_000, event + 45_000, new byte[]{4}));
        recorder.exportEvent(event, event);
        File clip = new File(app.getFilesDir(), "events/" + event + "/final_" + event + ".mp4");
        assertArrayEquals(new byte[]{3, 3}, Files.readAllBytes(clip.toPath()));
    }

    private FileInfo segment(long start, long end, byte[] video) throws Exception {
        File file = new File(app.getFilesDir(), "seg_" + start + ".mp4");
        // Sixteen zero bytes only make the file exist on disk; the content the codec reads comes
        // from the registered track.
        Files.write(file.toPath(), new byte[16]);
        giveVideo(file, video);
        return new FileInfo(start, end, file);
    }

    /** What the codec reads from a recorded file: one video track holding these bytes. */
    private static void giveVideo(File file, byte[] video) {
        // The track is keyed by absolute path, so it is found when the same file is opened;
        // 240×135 is only the track's format.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getAbsolutePath()),
                MediaFormat.createVideoFormat("video/avc", 240, 135), video);
    }

    private static List<String> overlayTexts() {
        // Uses the most recently added entry, which is the last export this test triggered.
        Y2.Z_2 export = Y2.Z_2.started.get(Y2.Z_2.started.size() - 1);
        List<String> texts = new ArrayList<>();
        // Walks the overlay list reached through editedItem and collects each SpannedOverlay's
        // text, in order.
        for (Object overlay : ((Z1.P_2) export.editedItem.f.b.get(0)).a) {
            texts.add(((SpannedOverlay) overlay).text.toString());
        }
        return texts;
    }

    /** The single history row whose title holds the text: {id, ts}. */
    private long[] onlyRow(String titlePart) {
        // Opens the history database as AlertNotifier version 1; try-with-resources closes both
        // the cursor and the helper.
        try (AlertNotifier db = new AlertNotifier(app, 1);
             Cursor c = db.getReadableDatabase().rawQuery("SELECT id, ts, title FROM notifs", null)) {
            // Exactly one row is required, so a duplicate or missing history entry fails here;
            // when the substring check fails, the title becomes the assertion message.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertTrue(c.getString(2), c.getString(2).contains(titlePart));
            return new long[]{c.getLong(0), c.getLong(1)};
        }
    }

    /**
     * Runs the main-looper tasks that fall due within this span of fake time, in order, without
     * any real waiting.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
