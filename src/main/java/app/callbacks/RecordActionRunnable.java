/*
 * Runnable bound to a SpeedTextActivity that does one job chosen by kind: 0 builds an adaptive
 * banner sized to the ad container, 1 records a driving event, and any other value asks the
 * activity for a banner ad. Recording an event posts a notification that opens the event chart,
 * hands the event to the shared DashCamRecorder, posts an alert, saves the recent route and
 * schedules a track export after 15 s.
 */
package app.callbacks;

import app.ads.BannerRequest;
import app.ads.BannerSize;
import app.ads.BannerView;
import app.ads.AlertNotifier;
import app.maps.ActionDelegate;
import storage.BundleUnwrapper;
import app.text.TextJoiner;
import app.util.MapLoader;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.EventChartActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;
import com.demo.carhudspeedometer.services.GpsService;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

public final class RecordActionRunnable implements Runnable {
    public final int kind;
    public final SpeedTextActivity activity;

    public RecordActionRunnable(SpeedTextActivity speedTextActivity, int i) {
        this.kind = i;
        this.activity = speedTextActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SpeedTextActivity speedTextActivity = this.activity;
        switch (i) {
            case 0:
                int width = speedTextActivity.adContainer.getWidth();
                // With a width of 0, for example before layout, no banner is built and nothing
                // here retries.
                if (width > 0) {
                    // Converts pixels to dp; for example 1080 px at density 2.625 gives 411 dp.
                    int dpWidth = (int) (((float) width) / ((float) speedTextActivity.getResources().getDisplayMetrics().density));
                    BannerView adView = new BannerView(speedTextActivity);
                    speedTextActivity.adLoader = adView;
                    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                    BannerSize adSize = BannerSize.adaptive(speedTextActivity, dpWidth);
                    speedTextActivity.adLoader.setAdSize(adSize);
                    // Emptying the container first leaves this new banner as its only child.
                    speedTextActivity.adContainer.removeAllViews();
                    speedTextActivity.adContainer.addView(speedTextActivity.adLoader);
                    Bundle extras = MapLoader.bundleOf(1, "npa");
                    ActionDelegate requestBuilder = new ActionDelegate(28);
                    requestBuilder.addBundle(extras);
                    speedTextActivity.adLoader.load(new BannerRequest(requestBuilder));
                    return;
                }
                return;
            case 1:
                Animation animation = AnimationUtils.loadAnimation(speedTextActivity, 2130771986);
                speedTextActivity.recordBadge.startAnimation(animation);
                String time = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
                NotificationManager notificationManager = (NotificationManager) speedTextActivity.getSystemService("notification");
                Resources resources = speedTextActivity.getResources();
                Bitmap bitmap = ((BitmapDrawable) resources.getDrawable(2131231358, null)).getBitmap();
                long now = System.currentTimeMillis();
                // The remainder keeps the millisecond time within int range, for example
                // 2,147,483,650 gives 3, and gives each event its own request code so its
                // PendingIntent does not replace an earlier one.
                int requestCode = (int) (now % 2147483647L);
                Intent intent = new Intent(speedTextActivity, EventChartActivity.class);
                // Both extras carry the same millisecond time, which serves as the event's id.
                intent.putExtra("event_ts", now);
                intent.putExtra("event_id", now);
                intent.addFlags(335544320);
                // Samples within 15 s on either side of the event
                long windowStart = now - 15000L;
                long windowEnd = now + 15000L;
                long lastSampleTime;
                try {
                    // lastSampleTime becomes the timestamp of the newest logged sample in the
                    // window, falling back to now when the window is empty or the lookup throws.
                    ArrayList points = SpeedLog.samplesBetween(windowStart, windowEnd);
                    if (!points.isEmpty()) {
                        lastSampleTime = ((SensorSample) points.get(points.size() - 1)).timestamp;
                    } else {
                        lastSampleTime = now;
                    }
                } catch (Throwable e) {
                    lastSampleTime = now;
                }
                // The recorder receives the event start and the last sample time before the
                // notification is built.
                DashCamRecorder.getInstance(speedTextActivity.getApplicationContext()).scheduleEvent(now, lastSampleTime);
                PendingIntent contentIntent = PendingIntent.getActivity(speedTextActivity, requestCode, intent, 201326592);
                Notification notification = new Notification.Builder(speedTextActivity).setLargeIcon(bitmap)
                        .setSmallIcon(2131231358)
                        .setContentTitle("\ud83d\ude97 REC\n\ud83d\udccd " + DigitalMainActivity.currentCity + " "
                                + DigitalMainActivity.currentTemp + "\u00b0C" + DigitalMainActivity.roadConditionLabel
                                + " \u2022 \ud83d\udcca PDF (\u00b115 s)")
                        .setContentText(MapLoader.builderOf("\ud83d\udd52 ", time, "\n\ud83d\udcc8 Speed: ")
                                .append((int) GpsService.currentSpeed).append(" km/h").toString())
                        .setContentIntent(contentIntent).setChannelId("0").build();
                // The channel has to exist before a notification using id "0" is shown; creating
                // it again with the same id does not add a second channel.
                notificationManager.createNotificationChannel(new NotificationChannel("0", "Watch Alarm2", 2));
                com.facebook.appevents.o_2.g(speedTextActivity.getApplicationContext(), notification);
                Context appContext = speedTextActivity.getApplicationContext();
                String videoTitle = TextJoiner.appendPair(new StringBuilder("\ud83d\ude97 REC\n\ud83d\udccd ")
                                .append(DigitalMainActivity.currentCity).append(" ").append(DigitalMainActivity.currentTemp).append("\u00b0C"),
                        DigitalMainActivity.roadConditionLabel, " \u2022 \ud83d\udcf9 VIDEO (+15 s)");
                StringBuilder textBuilder = MapLoader.builderOf("\ud83d\udd52 ", time, "\n\ud83d\udcc8 Speed: ");
                // The id returned for the posted alert is passed to startEvent, tying the dash-cam
                // event to that alert.
                long eventId = AlertNotifier.postAlert(appContext, videoTitle,
                        TextJoiner.appendNumber((int) GpsService.currentSpeed, " km/h", textBuilder), now);
                DashCamRecorder.getInstance(appContext).startEvent(now, lastSampleTime, eventId);
                try {
                    // Only samples up to now are read here, so the saved route covers the 15 s
                    // before the event.
                    ArrayList points = SpeedLog.samplesBetween(windowStart, now);
                    ArrayList<double[]> route = new ArrayList<>();
                    int size = points.size();
                    // 999.0 marks that no point has been taken yet
                    double lastLatitude = 999.0;
                    double lastLongitude = 999.0;
                    int index = 0;
                    while (index < size) {
                        SensorSample point = (SensorSample) points.get(index);
                        index++;
                        // Samples marked invalid never reach the route and do not update the last
                        // position.
                        if (!point.valid) {
                            continue;
                        }
                        double latitude = point.latitude;
                        // Skip repeated positions
                        if (latitude == lastLatitude && point.longitude == lastLongitude) {
                            continue;
                        }
                        // Only back-to-back repeats are dropped; positions A, A, B, A give the
                        // route A, B, A.
                        lastLongitude = point.longitude;
                        route.add(new double[]{latitude, lastLongitude});
                        lastLatitude = latitude;
                    }
                    // The track is saved only when at least one point remains, and a failed save
                    // is ignored so the rest of the event still runs.
                    if (!route.isEmpty()) {
                        try {
                            BundleUnwrapper.saveTrack(appContext, now, now, route);
                        } catch (Throwable e) {
                        }
                    }
                } catch (Throwable e) {
                }
                // The 15 s delay matches the +15 s window, so the export runs after that period
                // has elapsed.
                new Handler(Looper.getMainLooper())
                        .postDelayed(new TrackExportTask(now, appContext, now, now, 9), 15000L);
                // The panel and hint are GONE, so they take no layout space.
                speedTextActivity.recordPanel.setVisibility(View.GONE);
                speedTextActivity.recordHint.setVisibility(View.GONE);
                new SpeedTextThread(speedTextActivity, 0).start();
                return;
            // Kind 2 and any other value both request a banner ad from the activity.
            case 2:
                speedTextActivity.requestBannerAd();
                return;
            default:
                speedTextActivity.requestBannerAd();
                return;
        }
    }
}
