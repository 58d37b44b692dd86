/*
 * Handles one event at the current moment. It posts a notification whose tap opens
 * EventChartActivity for that time, stores an alert through AlertNotifier.postAlert and starts
 * DashCamRecorder for the event. It then saves the route driven in the last 15 s, posts a
 * TrackExportTask 15 s later and starts an 18 s RecordingCountdown. Both variants run the same
 * steps and differ only in the variant passed on: 2 or 3 to TrackExportTask, and 0 or 1 to
 * RecordingCountdown. The event time in milliseconds serves as both id and timestamp wherever it
 * is passed. The listener's activity supplies the context and the animated settings button, and
 * language is handed to the countdown.
 */
package app.callbacks;

import app.ads.AlertNotifier;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import camera.CameraMath;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.EventChartActivity;
import com.demo.carhudspeedometer.services.GpsService;

import storage.BundleUnwrapper;

import text.TextUtil;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

public final class EventRecordTask implements Runnable {
    public final int variant;
    public final DigiSpeedClickListener listener;
    public final String language;

    public EventRecordTask(DigiSpeedClickListener digiSpeedClickListener, String language, int variant) {
        this.variant = variant;
        this.listener = digiSpeedClickListener;
        this.language = language;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                final DigiSpeedClickListener digiSpeedClickListener = this.listener;
                String eventLanguage = this.language;
                // The animation on settingsButton keeps running until RecordingCountdown.onFinish
                // clears it.
                Animation loadAnimation = AnimationUtils.loadAnimation(digiSpeedClickListener.activity, 2130771986);
                digiSpeedClickListener.activity.settingsButton.startAnimation(loadAnimation);
                // Local wall-clock time, e.g. 14:05:09, shown in both notification texts.
                String timeText = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
                NotificationManager notificationManager = (NotificationManager) digiSpeedClickListener.activity.getSystemService(Context.NOTIFICATION_SERVICE);
                Bitmap bitmap = ((BitmapDrawable) digiSpeedClickListener.activity.getResources().getDrawable(2131231358, null)).getBitmap();
                long jCurrentTimeMillis = System.currentTimeMillis();
                // Taking the remainder by Integer.MAX_VALUE keeps the request code in int range
                // before the cast, e.g. 4294967300 ms gives 6; different codes keep the
                // PendingIntents of different events apart.
                int requestCode = (int) (jCurrentTimeMillis % 2147483647L);
                Intent intent = new Intent(digiSpeedClickListener.activity, EventChartActivity.class);
                // Both extras carry the same millisecond value, which is also the key used for the
                // saved track below.
                intent.putExtra("event_ts", jCurrentTimeMillis);
                intent.putExtra("event_id", jCurrentTimeMillis);
                intent.addFlags(335544320);
                // A window of 15 s on either side of now, e.g. now at 100000 gives 85000 to
                // 115000.
                long windowStart = jCurrentTimeMillis - 15000L;
                long windowEnd = jCurrentTimeMillis + 15000L;
                long lastSampleTime = jCurrentTimeMillis;
                try {
                    // lastSampleTime falls back to now when the window is empty or the lookup
                    // throws, so scheduleEvent always gets a value.
                    ArrayList<SensorSample> samples = SpeedLog.samplesBetween(windowStart, windowEnd);
                    if (!samples.isEmpty()) lastSampleTime = ((SensorSample) samples.get(samples.size() - 1)).timestamp;
                } catch (Throwable unused) {
                }
                // scheduleEvent runs before the notifications are built and before startEvent
                // below, and both get the same pair of times.
                DashCamRecorder.getInstance(digiSpeedClickListener.activity.getApplicationContext()).scheduleEvent(jCurrentTimeMillis, lastSampleTime);
                PendingIntent contentIntent = PendingIntent.getActivity(digiSpeedClickListener.activity, requestCode, intent, 67108864 | 134217728);
                // The title reads the shared city, temperature and road label from
                // DigitalMainActivity at this moment; roadConditionLabel is appended with no
                // separating space.
                String pdfTitle = "\ud83d\udccd " + DigitalMainActivity.currentCity + " " + DigitalMainActivity.currentTemp + "\u00b0C" + DigitalMainActivity.roadConditionLabel + " \u2022 \ud83d\udcca PDF (\u00b115 s)";
                // The speed is cast to int, which truncates, e.g. 57.9 km/h is shown as 57.
                Notification notificationBuild = new Notification.Builder(digiSpeedClickListener.activity).setLargeIcon(bitmap).setSmallIcon(2131231358).setContentTitle("\ud83d\udcf1 REC\n" + pdfTitle).setContentText(TextUtil.startBuilder("\ud83d\udd52 ", timeText, "\n\ud83d\udcc8 Speed: ").append((int) GpsService.currentSpeedKmh).append(" km/h").toString()).setContentIntent(contentIntent).setChannelId("0").build();
                // The channel with id 0 that the notification names is created here; creating it
                // again with the same id does not make a second channel.
                notificationManager.createNotificationChannel(new NotificationChannel("0", "Watch Alarm2", 4));
                com.facebook.appevents.o_2.g(digiSpeedClickListener.activity.getApplicationContext(), notificationBuild);
                Context applicationContext = digiSpeedClickListener.activity.getApplicationContext();
                String videoTitle = CameraMath.appendAndBuild(new StringBuilder("\ud83d\udcf1 REC\n\ud83d\udccd ").append(DigitalMainActivity.currentCity).append(" ").append(DigitalMainActivity.currentTemp).append("\u00b0C"), DigitalMainActivity.roadConditionLabel, " \u2022 \ud83d\udcf9 VIDEO (+15 s)");
                StringBuilder speedText = TextUtil.startBuilder("\ud83d\udd52 ", timeText, "\n\ud83d\udcc8 Speed: ");
                // postAlert receives the video title, the speed text and the event time, and the
                // id it returns goes to startEvent.
                long notificationId = AlertNotifier.postAlert(applicationContext, videoTitle, CameraMath.appendIntAndBuild((int) GpsService.currentSpeedKmh, " km/h", speedText), jCurrentTimeMillis);
                DashCamRecorder.getInstance(applicationContext).startEvent(jCurrentTimeMillis, lastSampleTime, notificationId);
                try {
                    // Only the 15 s before now are read here, unlike the window on both sides used
                    // above.
                    ArrayList<SensorSample> trackSamples = SpeedLog.samplesBetween(windowStart, jCurrentTimeMillis);
                    ArrayList arrayList = new ArrayList();
                    // 999 is outside any real coordinate, so the first valid sample is always
                    // kept; e.g. positions A, A, B, A yield A, B, A.
                    double lastLatitude = 999.0d;
                    double lastLongitude = 999.0d;
                    // Collect valid positions, skipping consecutive duplicates
                    for (SensorSample sensorSample : trackSamples) {
                        if (sensorSample.valid) {
                            double latitude = sensorSample.latitude;
                            if (latitude != lastLatitude || sensorSample.longitude != lastLongitude) {
                                lastLongitude = sensorSample.longitude;
                                arrayList.add(new double[]{latitude, lastLongitude});
                                lastLatitude = latitude;
                            }
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        // The track is saved with the event time as both id and timestamp, and
                        // nothing is written when no sample was valid.
                        BundleUnwrapper.saveTrack(applicationContext, jCurrentTimeMillis, jCurrentTimeMillis, arrayList);
                    }
                } catch (Throwable unused2) {
                }
                // Errors while saving the track are swallowed, so the export is still posted; it
                // runs on the main looper 15000 ms later, matching the +15 s video window, with
                // variant 2.
                new Handler(Looper.getMainLooper()).postDelayed(new TrackExportTask(jCurrentTimeMillis, applicationContext, jCurrentTimeMillis, jCurrentTimeMillis, 2), 15000L);
                // The countdown outlasts the export delay by 3 s; variant 0 selects the first
                // branch of its onFinish.
                new RecordingCountdown(digiSpeedClickListener, eventLanguage, 0).start();
                return;
            default:
                // Same steps as variant 0; only the TrackExportTask variant (3) and the
                // RecordingCountdown variant (1) differ.
                final DigiSpeedClickListener digiSpeedClickListener2 = this.listener;
                String eventLanguage2 = this.language;
                Animation loadAnimation2 = AnimationUtils.loadAnimation(digiSpeedClickListener2.activity, 2130771986);
                digiSpeedClickListener2.activity.settingsButton.startAnimation(loadAnimation2);
                String timeText2 = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
                NotificationManager notificationManager2 = (NotificationManager) digiSpeedClickListener2.activity.getSystemService(Context.NOTIFICATION_SERVICE);
                Bitmap bitmap2 = ((BitmapDrawable) digiSpeedClickListener2.activity.getResources().getDrawable(2131231358, null)).getBitmap();
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                // The same remainder as above keeps the request code in int range.
                int requestCode2 = (int) (jCurrentTimeMillis2 % 2147483647L);
                Intent intent2 = new Intent(digiSpeedClickListener2.activity, EventChartActivity.class);
                intent2.putExtra("event_ts", jCurrentTimeMillis2);
                intent2.putExtra("event_id", jCurrentTimeMillis2);
                intent2.addFlags(335544320);
                long windowStart2 = jCurrentTimeMillis2 - 15000L;
                long windowEnd2 = jCurrentTimeMillis2 + 15000L;
                long lastSampleTime2 = jCurrentTimeMillis2;
                try {
                    ArrayList<SensorSample> samples2 = SpeedLog.samplesBetween(windowStart2, windowEnd2);
                    if (!samples2.isEmpty()) lastSampleTime2 = ((SensorSample) samples2.get(samples2.size() - 1)).timestamp;
                } catch (Throwable unused3) {
                }
                DashCamRecorder.getInstance(digiSpeedClickListener2.activity.getApplicationContext()).scheduleEvent(jCurrentTimeMillis2, lastSampleTime2);
                PendingIntent contentIntent2 = PendingIntent.getActivity(digiSpeedClickListener2.activity, requestCode2, intent2, 67108864 | 134217728);
                String pdfTitle2 = "\ud83d\udccd " + DigitalMainActivity.currentCity + " " + DigitalMainActivity.currentTemp + "\u00b0C" + DigitalMainActivity.roadConditionLabel + " \u2022 \ud83d\udcca PDF (\u00b115 s)";
                Notification notificationBuild2 = new Notification.Builder(digiSpeedClickListener2.activity).setLargeIcon(bitmap2).setSmallIcon(2131231358).setContentTitle("\ud83d\udcf1 REC\n" + pdfTitle2).setContentText(TextUtil.startBuilder("\ud83d\udd52 ", timeText2, "\n\ud83d\udcc8 Speed: ").append((int) GpsService.currentSpeedKmh).append(" km/h").toString()).setContentIntent(contentIntent2).setChannelId("0").build();
                notificationManager2.createNotificationChannel(new NotificationChannel("0", "Watch Alarm2", 4));
                com.facebook.appevents.o_2.g(digiSpeedClickListener2.activity.getApplicationContext(), notificationBuild2);
                Context applicationContext2 = digiSpeedClickListener2.activity.getApplicationContext();
                String videoTitle2 = CameraMath.appendAndBuild(new StringBuilder("\ud83d\udcf1 REC\n\ud83d\udccd ").append(DigitalMainActivity.currentCity).append(" ").append(DigitalMainActivity.currentTemp).append("\u00b0C"), DigitalMainActivity.roadConditionLabel, " \u2022 \ud83d\udcf9 VIDEO (+15 s)");
                StringBuilder speedText2 = TextUtil.startBuilder("\ud83d\udd52 ", timeText2, "\n\ud83d\udcc8 Speed: ");
                long notificationId2 = AlertNotifier.postAlert(applicationContext2, videoTitle2, CameraMath.appendIntAndBuild((int) GpsService.currentSpeedKmh, " km/h", speedText2), jCurrentTimeMillis2);
                DashCamRecorder.getInstance(applicationContext2).startEvent(jCurrentTimeMillis2, lastSampleTime2, notificationId2);
                try {
                    ArrayList<SensorSample> trackSamples2 = SpeedLog.samplesBetween(windowStart2, jCurrentTimeMillis2);
                    ArrayList arrayList2 = new ArrayList();
                    double lastLatitude2 = 999.0d;
                    double lastLongitude2 = 999.0d;
                    // Collect valid positions, skipping consecutive duplicates
                    for (SensorSample sensorSample2 : trackSamples2) {
                        if (sensorSample2.valid) {
                            double latitude2 = sensorSample2.latitude;
                            if (latitude2 != lastLatitude2 || sensorSample2.longitude != lastLongitude2) {
                                lastLongitude2 = sensorSample2.longitude;
                                arrayList2.add(new double[]{latitude2, lastLongitude2});
                                lastLatitude2 = latitude2;
                            }
                        }
                    }
                    if (!arrayList2.isEmpty()) {
                        BundleUnwrapper.saveTrack(applicationContext2, jCurrentTimeMillis2, jCurrentTimeMillis2, arrayList2);
                    }
                } catch (Throwable unused4) {
                }
                // Variant 3 here instead of the 2 used above.
                new Handler(Looper.getMainLooper()).postDelayed(new TrackExportTask(jCurrentTimeMillis2, applicationContext2, jCurrentTimeMillis2, jCurrentTimeMillis2, 3), 15000L);
                // Variant 1 makes onFinish leave the recording indicator's image and animation
                // unchanged.
                new RecordingCountdown(digiSpeedClickListener2, eventLanguage2, 1).start();
                return;
        }
    }
}
