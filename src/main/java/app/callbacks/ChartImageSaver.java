/*
 * Renders the chart for the event held by EventChartActivity, writes it as a PNG under the app's
 * files directory, stores that path in the notifs table and, once per event, saves the route
 * driven in the activity's range. Variant 0 only starts a new thread running a variant-1 copy, and
 * any other variant does the work on the current thread. All inputs come from the activity's
 * eventTimestamp, eventId, rangeStart and rangeEnd, and the bitmap is finally handed to the UI
 * thread.
 */
package app.callbacks;

import app.ads.AlertNotifier;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import camera.CameraMath;

import com.demo.carhudspeedometer.activity.EventChartActivity;

import samples.SpeedSampleQuery;

import storage.BundleUnwrapper;

import text.TextUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class ChartImageSaver implements Runnable {
    public final int variant;
    public final EventChartActivity activity;
    public final int width;
    public final int height;
    public final Context context;

    public ChartImageSaver(EventChartActivity eventChartActivity, int width, int height, Context context, int variant) {
        this.variant = variant;
        this.activity = eventChartActivity;
        this.width = width;
        this.height = height;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                // Copies every field but sets variant 1, so the new thread runs the default branch
                // and cannot spawn again.
                new Thread(new ChartImageSaver(this.activity, this.width, this.height, this.context, 1)).start();
                return;
            default:
                EventChartActivity eventChartActivity = this.activity;
                int chartWidth = this.width;
                int chartHeight = this.height;
                Context context = this.context;
                long eventTimestamp = eventChartActivity.eventTimestamp;
                // Samples span 15 s on either side of the event, e.g. an event at 100000 ms loads
                // 85000 to 115000; the bitmap comes from k_2.E with these samples, the requested
                // size, the event time and SpeedLog.lastTime.
                Bitmap chartBitmap = com.facebook.appevents.k_2.E(SpeedSampleQuery.load(eventTimestamp - 15000, eventTimestamp + 15000, eventChartActivity), chartWidth, chartHeight, eventChartActivity.eventTimestamp, SpeedLog.lastTime);
                long eventId = eventChartActivity.eventId;
                long fileTimestamp = eventChartActivity.eventTimestamp;
                File dir = new File(context.getFilesDir(), "blackbox_charts");
                // Creates the folder on first use; if it still cannot be written, opening the
                // stream throws and that exception is swallowed below.
                if (!dir.exists()) dir.mkdirs();
                // The name is built from the event id and the event timestamp with a .png suffix,
                // so a second save for the same event overwrites the first file.
                File file = new File(dir, TextUtil.concat(CameraMath.joinAround(eventId, "bb_", "_"), fileTimestamp, ".png"));
                FileOutputStream fileOutputStream = null;
                String pngPath = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    chartBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    // pngPath is set only after compress and flush return, so it stays null
                    // whenever any write step throws.
                    pngPath = file.getAbsolutePath();
                } catch (Exception ignored) {
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (Exception ignored2) {
                        }
                    }
                }
                // Skipping on null keeps a failed write from pointing the notification row at a
                // missing file.
                if (pngPath != null) {
                    long notificationId = eventChartActivity.eventId;
                    SQLiteDatabase writableDatabase = new AlertNotifier(context, 1).getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("png_path", pngPath);
                    // Updates the notifs row whose id equals eventId; if no row matches, nothing
                    // changes.
                    writableDatabase.update("notifs", contentValues, "id=?", new String[]{String.valueOf(notificationId)});
                    writableDatabase.close();
                }
                if (eventChartActivity.eventId > 0) {
                    Context applicationContext = eventChartActivity.getApplicationContext();
                    // Store the route only when none was saved for this event yet
                    if (BundleUnwrapper.loadTrack(eventChartActivity.eventId, eventChartActivity.eventTimestamp, applicationContext).isEmpty()) {
                        ArrayList<SensorSample> rangeSamples = SpeedSampleQuery.load(eventChartActivity.rangeStart, eventChartActivity.rangeEnd, eventChartActivity);
                        ArrayList arrayList = new ArrayList();
                        // 999 lies outside any real latitude or longitude, so the first valid
                        // sample is always added.
                        double lastLatitude = 999.0;
                        double lastLongitude = 999.0;
                        for (SensorSample sensorSample : rangeSamples) {
                            if (sensorSample.valid) {
                                double latitude = sensorSample.latitude;
                                // Drops only consecutive repeats: positions A, A, B, A give A, B,
                                // A.
                                if (latitude != lastLatitude || sensorSample.longitude != lastLongitude) {
                                    lastLongitude = sensorSample.longitude;
                                    arrayList.add(new double[]{latitude, lastLongitude});
                                    lastLatitude = latitude;
                                }
                            }
                        }
                        // When no sample between rangeStart and rangeEnd is valid, nothing is
                        // written, so a later run will try again.
                        if (!arrayList.isEmpty()) BundleUnwrapper.saveTrack(eventChartActivity.getApplicationContext(), eventChartActivity.eventId, eventChartActivity.eventTimestamp, arrayList);
                    }
                }
                // Views may only be touched on the main thread, so the bitmap reaches
                // ChartImageUpdate through runOnUiThread; this happens even if the PNG write
                // failed.
                eventChartActivity.runOnUiThread(new ChartImageUpdate(eventChartActivity, chartBitmap, 1));
                return;
        }
    }
}
