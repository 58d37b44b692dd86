/*
 * Handles broadcasts for DigitalMainActivity, with mode fixing the branch. Mode 0 starts
 * NetworkBaseGpsService in the foreground when permissions pass, GPS is on and GpsService has no
 * last location. Mode 1 latches an accepted impact with a toast, a DashboardTimer and two wake
 * locks, then folds, smooths and clamps sensor angles into the activity's pitch, currentSpeed and
 * lateralForce. Any other mode compares the average speed with the alarm speed: above it, and if a
 * long flag gate passes, it raises a latched alarm with sound, notification, background change and
 * delayed tasks; otherwise it only updates background and alarmIconState.
 */
package app.callbacks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.demo.carhudspeedometer.activity.AlaramSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.EventChartActivity;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import app.helpers.AppUtils;
import app.helpers.PermissionChecker;
import app.math.CameraMath;
import storage.BundleUnwrapper;

public final class TelemetryReceiver extends BroadcastReceiver {

    /**
     * Final, so each receiver instance always runs the same branch of onReceive: 0, 1 or anything
     * else.
     */
    public final int mode;
    public final DigitalMainActivity activity;

    public TelemetryReceiver(DigitalMainActivity activity, int mode) {
        super();

        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context ctx, Intent i) {
        switch (mode) {
            case 0: {

                // Three checks run in order: PermissionChecker.isAllowed, every entry of
                // locationPermissions, then the GPS provider. A null locationPermissions array
                // counts as all granted, and the loop stops at the first permission that is
                // denied.
                if (PermissionChecker.isAllowed(ctx)) {
                    boolean hasAllRequired = true;
                    if (activity.locationPermissions != null) {
                        for (String str : activity.locationPermissions) {
                            int permissionResult = AppUtils.checkSelfPermissionCompat(activity, str);
                            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                                hasAllRequired = false;
                                break;
                            }
                        }
                    }

                    if (hasAllRequired) {
                        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                        boolean isGpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

                        if (isGpsEnabled) {
                            // The network service is started only while GpsService has no last
                            // location and the service is not already running, so a running
                            // instance is not started again.
                            if (GpsService.lastLocationRef == null) {
                                if (!activity.isServiceRunning(NetworkBaseGpsService.class)) {
                                    // Any exception from startForegroundService is swallowed, so
                                    // the broadcast ends quietly and a later broadcast runs the
                                    // same checks again.
                                    try {
                                        activity.startForegroundService(new Intent(activity, NetworkBaseGpsService.class));
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                if (i != null) {
                    Bundle n = i.getExtras();

                    // Impact handling runs only when the IMPACT extra is true; the angle
                    // processing below runs for every broadcast of this mode.
                    if (n.getBoolean("IMPACT", false)) {
                        // A missing IMPACT_G reads as 0.
                        float g = n.getFloat("IMPACT_G", 0f);

                        long now = System.currentTimeMillis();
                        float delta = Math.abs(g - activity.lastSpeed);

                        // An impact is accepted only when g differs from lastSpeed by more than
                        // 0.01 and over 500 ms have passed since the last accepted one, because
                        // lastSpeedUpdate moves only on acceptance. E.g. with 2.5 accepted at time
                        // 0, a 3.0 at 300 ms is dropped and a 3.0 at 600 ms is accepted.
                        if (delta > 0.01f && now - activity.lastSpeedUpdate > 500) {
                            activity.lastSpeed = g;
                            activity.lastSpeedUpdate = now;

                            // impactDetected works as a latch. While it is 1 or more, later impacts
                            // update lastSpeed but skip the toast, timer and wake locks.
                            if (DigitalMainActivity.impactDetected < 1) {
                                DigitalMainActivity.impactDetected = 1;
                                Toast.makeText(activity, "IMPACT g=" + g, Toast.LENGTH_SHORT).show();
                                DigitalMainActivity.currentSpeedValue = g;
                                new DashboardTimer(activity, 2, (byte) 0).start();

                                PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                                // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on as
                                // the lock is taken, and ON_AFTER_RELEASE keeps it on briefly
                                // after release; the partial lock below keeps the CPU running.
                                activity.magnetWakeLock = pm.newWakeLock(
                                        PowerManager.FULL_WAKE_LOCK |
                                                PowerManager.ACQUIRE_CAUSES_WAKEUP |
                                                PowerManager.ON_AFTER_RELEASE,
                                        "MyLock");
                                activity.magnetWakeLock.acquire();

                                activity.gyroWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
                                activity.gyroWakeLock.acquire();
                            }
                        }
                    }

                    // Angles are read with getFloat, so a missing key gives 0 and overwrites the
                    // previous value.
                    activity.headingOffset = n.getFloat("SensorAngleXIntent");

                    float x = n.getFloat("SensorAngleYIntent");
                    DigitalMainActivity.foldedPitch = x;
                    DigitalMainActivity.rawPitch = x;

                    // Angles beyond ±90 are pulled 90 toward zero, so 120 becomes 30 and -100
                    // becomes -10. rawPitch keeps the raw angle.
                    if (Math.abs(x) > 90f) {
                        DigitalMainActivity.foldedPitch = DigitalMainActivity.foldedPitch > 0
                                ? DigitalMainActivity.foldedPitch - 90f
                                : DigitalMainActivity.foldedPitch + 90f;
                    }

                    long now = System.currentTimeMillis();
                    // dt is the seconds since the previous broadcast of this branch, capped at
                    // 0.05; the very first one (lastSaveTime 0) uses 0.016. E.g. 30 ms apart gives
                    // 0.03 and 200 ms apart gives 0.05.
                    float dt = (activity.lastSaveTime == 0L) ? 0.016f : Math.min(0.05f, (now - activity.lastSaveTime) / 1000f);
                    activity.lastSaveTime = now;
                    // The dead zone is applied to rawPitch only after foldedPitch was taken from
                    // it, so the folded value keeps small angles.
                    if (Math.abs(DigitalMainActivity.rawPitch) < 1.2f) {
                        DigitalMainActivity.rawPitch = 0.0f;
                    }
                    // alpha grows with dt: about 0.103 at dt 0.016 and about 0.263 at the 0.05
                    // cap.
                    float alpha = dt / (0.14f + dt);

                    // currentSpeed is passed both as the second and the last argument, and the
                    // result overwrites it, carrying state from one broadcast to the next.
                    activity.currentSpeed =
                            CameraMath.smooth(DigitalMainActivity.rawPitch, activity.currentSpeed, alpha, activity.currentSpeed);

                    // Results under 0.6 in magnitude are zeroed, then values beyond ±90 are pulled
                    // 90 toward zero, as foldedPitch is.
                    if (Math.abs(activity.currentSpeed) < 0.6f) {
                        activity.currentSpeed = 0.0f;
                    }

                    if (Math.abs(activity.currentSpeed) > 90f) {
                        activity.currentSpeed =
                                activity.currentSpeed > 0 ? activity.currentSpeed - 90f : activity.currentSpeed + 90f;
                    }

                    // lateralForce is currentSpeed / 30, clamped to [-1, 1] and zeroed below 0.05:
                    // 12 gives 0.4, 45 gives 1.0, -60 gives -1.0 and 1.2 gives 0.04, hence 0.
                    activity.lateralForce = activity.currentSpeed / 30.0f;
                    activity.lateralForce = Math.max(-1.0f, Math.min(1.0f, activity.lateralForce));
                    if (Math.abs(activity.lateralForce) < 0.05f) {
                        activity.lateralForce = 0.0f;
                    }

                    i.getExtras().getBoolean("SensorStopAngleXIntent");
                    i.getExtras().getBoolean("SensorStopAngleYIntent");
                }
                break;
            }
            default: {
                if (i != null) {
                    i.getStringExtra("SpeedIntent");

                    // AvgSpeedIntent must hold a whole-number string; Integer.parseInt below
                    // throws NumberFormatException for null or decimal text.
                    String avgSpeedStr = i.getStringExtra("AvgSpeedIntent");

                    i.getStringExtra("MaxSpeedIntent");
                    i.getStringExtra("CoveredDistance");

                    int sound = Integer.parseInt(""
                            + ((SharedPreferences) activity.mapController.preferences).getInt("Sound", 0));

                    // The comparison is strict and on integers: with an alarm speed of 80, an
                    // average of 81 enters this branch and 80 goes to the else branch below.
                    if (Integer.parseInt(avgSpeedStr) > Integer.parseInt("" + activity.mapController.getAlarmSpeed())) {
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.mapController.editor;
                        editor.putInt("Sound", Integer.parseInt("" + sound));
                        editor.commit();
                        // avgOverLimit is set on every over-limit broadcast, whether or not the
                        // gate below lets the alarm fire.
                        DigitalMainActivity.avgOverLimit = 1;

                        // Every flag must line up, and GpsService.startTimeMs must exceed 10000.
                        // Setting avgAlarmFired to 1 below closes this gate, so the alarm fires once
                        // until that flag is cleared.
                        if (DigitalMainActivity.avgLimitEnabled > 0
                                && DigitalMainActivity.recordingBusy < 1
                                && DigitalMainActivity.avgAlarmFired < 1
                                && DigitalMainActivity.weatherShown > 0
                                && DigitalMainActivity.notificationsEnabled > 0
                                && DigitalMainActivity.crashAlarmActive < 1
                                && DigitalMainActivity.tcsAlarmActive < 1
                                && DigitalMainActivity.absAlarmActive < 1
                                && DigitalMainActivity.espAlarmActive < 1
                                && GpsService.startTimeMs > 10000) {

                            PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                            activity.gpsWakeLock2 = pm.newWakeLock(
                                    PowerManager.FULL_WAKE_LOCK
                                            | PowerManager.ACQUIRE_CAUSES_WAKEUP
                                            | PowerManager.ON_AFTER_RELEASE,
                                    "MyLock");
                            activity.gpsWakeLock2.acquire();

                            activity.locationWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
                            activity.locationWakeLock.acquire();

                            // Set before the sound, notification and tasks, so an exception in any
                            // later step still leaves the alarm latched.
                            DigitalMainActivity.avgAlarmFired = 1;

                            MediaPlayer mediaPlayer = MediaPlayer.create(
                                    activity.getApplicationContext(),
                                    2131951630);
                            // Each player releases itself when playback completes, so no reference
                            // to it is kept.
                            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                            mediaPlayer.start();

                            // backgroundResId records the resource alongside applying it; tablets
                            // go through setBackgroundFromResource, other devices set the overlay
                            // background directly.
                            activity.backgroundResId = 2131231197;
                            if (activity.isTablet()) {
                                activity.setBackgroundFromResource(2131231197, activity.overlayLayout);
                            } else {
                                activity.overlayLayout.setBackgroundResource(2131231197);
                            }

                            Glide.with(activity.iconV1).b(activity.iconV1);
                            Glide.with(activity.iconV1).c(2131231392).v(activity.iconV1);

                            // 1 is set only here, when the alarm fires; the other paths set 2
                            // while AlaramSpeedActivity.recordingState is positive and 3
                            // otherwise.
                            DigitalMainActivity.alarmIconState = 1;

                            // One timestamp string feeds both the notification text and
                            // SpeedVideoRecorder.
                            String currentTime = LocalTime.now()
                                    .format(DateTimeFormatter.ofPattern("HH:mm:ss"));

                            // The int cast truncates the average, so 87.9 is shown as 87;
                            // speedText below uses the same truncation.
                            String message = "🕒 " + currentTime + "\n"
                                    + "📈 Avg Speed: " + (int) GpsService.averageSpeed + " km/h";

                            NotificationManager notificationManager =
                                    (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

                            int speedometerIcon = 2131231414;

                            // The drawable must be a BitmapDrawable, or this cast throws
                            // ClassCastException.
                            Bitmap largeIconBitmap =
                                    ((BitmapDrawable) activity.getResources().getDrawable(speedometerIcon, null)).getBitmap();

                            // eventId, the current epoch milliseconds, serves as event_ts and
                            // event_id and is passed to every delayed task. Its remainder modulo
                            // Integer.MAX_VALUE fits in an int and becomes the PendingIntent
                            // request code, so alerts fired at different times usually get
                            // separate PendingIntents instead of FLAG_UPDATE_CURRENT rewriting
                            // one.
                            long eventId = System.currentTimeMillis();
                            int _rc = (int) (eventId % Integer.MAX_VALUE);
                            Intent shareIntent = new Intent(activity, EventChartActivity.class);
                            shareIntent.putExtra("event_ts", eventId);
                            shareIntent.putExtra("event_id", eventId);
                            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            long[] eventTimes = {eventId};
                            // LocationCacheTask runs on the main thread 1000 ms later, receiving
                            // eventId twice and the one-element eventTimes array.
                            new Handler(Looper.getMainLooper())
                                    .postDelayed(new LocationCacheTask(activity, eventId, eventTimes, eventId, 4), 1000L);
                            PendingIntent contentIntent = PendingIntent.getActivity(
                                    activity,
                                    _rc,
                                    shareIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                            final String lastTitle = "Ø Speed\n📍 " + DigitalMainActivity.currentCity + " "
                                    + DigitalMainActivity.currentTemp + "°C"
                                    + DigitalMainActivity.roadConditionLabel + " • 📊 PDF (±15 s)";

                            Notification notification;
                            // The builder only records channel id "0"; the channel itself is
                            // created further down, before the notification is passed to o_2.g.
                            notification = new Notification.Builder(activity)
                                    .setLargeIcon(largeIconBitmap)
                                    .setSmallIcon(speedometerIcon)
                                    .setContentTitle(lastTitle)
                                    .setContentText(message)
                                    .setContentIntent(contentIntent)
                                    .setChannelId("0")
                                    .build();

                            long finalEventTs = eventId;

                            String speedText = String.valueOf((int) GpsService.averageSpeed);

                            DigitalMainActivity.carMessageCode = 1;

                            int volume = 100;
                            int duration = 300;
                            // The tone plays on its own thread, which waits out the 300 ms
                            // duration and then releases the generator, keeping the sleep off the
                            // receiver's thread.
                            final ToneGenerator tg = new ToneGenerator(AudioManager.STREAM_ALARM, volume);

                            new Thread(() -> {
                                tg.startTone(ToneGenerator.TONE_PROP_BEEP2, duration);
                                try {
                                    Thread.sleep(duration);
                                } catch (InterruptedException ignored) {
                                }
                                tg.release();
                            }).start();
                            DigitalMainActivity.alarmAvgSpeed = speedText;
                            // Channel "0" is created on every fired alarm; Android keeps a single
                            // channel per id.
                            NotificationChannel channel = new NotificationChannel(
                                    "0",
                                    "Watch Alarm2",
                                    NotificationManager.IMPORTANCE_HIGH);

                            notificationManager.createNotificationChannel(channel);

                            com.facebook.appevents.o_2.g(
                                    activity.getApplicationContext(),
                                    notification);

                            Context appCtx = activity.getApplicationContext();
                            // SpeedVideoRecorder also starts 1000 ms later on the main thread,
                            // with the timestamp string, speed text and event ids.
                            new Handler(Looper.getMainLooper()).postDelayed(new SpeedVideoRecorder(
                                    appCtx,
                                    currentTime,
                                    speedText,
                                    finalEventTs, eventId, eventTimes), 1000);

                            // Collect the distinct location points from the 15 s before the alert.
                            long to_ = eventId;
                            long from = to_ - 15_000L;
                            try {
                                ArrayList<SensorSample> hudRing = SpeedLog.samplesBetween(from, to_);
                                ArrayList<double[]> trail = new ArrayList<>();
                                // 999 is outside the latitude and longitude ranges, so a valid
                                // first sample never matches it. Only consecutive repeats are
                                // dropped: points A, A, B, A become A, B, A, and invalid samples
                                // are skipped without changing the comparison point.
                                double lastLa = 999.0, lastLo = 999.0;
                                for (SensorSample s : hudRing) {
                                    if (!s.valid) continue;
                                    if (s.latitude == lastLa && s.longitude == lastLo) continue;
                                    lastLa = s.latitude;
                                    lastLo = s.longitude;
                                    trail.add(new double[]{s.latitude, s.longitude});
                                }
                                // Nothing is saved when no point survives; any exception from
                                // collecting or saving is swallowed so the export and timer below
                                // are still scheduled.
                                if (!trail.isEmpty()) BundleUnwrapper.saveTrack(
                                        appCtx, eventId, finalEventTs, trail);
                            } catch (Throwable ignored) {
                            }

                            // The export runs 15 000 ms after the alert, the same length as the
                            // collected window.
                            new Handler(Looper.getMainLooper()).postDelayed(new TrackExportTask(eventId, appCtx, finalEventTs, finalEventTs, 4), 15_000L);

                            // The value returned by start() is stored in the static countdownTimer
                            // field.
                            DigitalMainActivity.countdownTimer = new DashboardTimer(activity, 0, false).start();
                        } else {
                            // Reached when the gate fails: the 2131230934 background is restored
                            // only with the average limit disabled, digiLayoutShown below 1 and no
                            // crash, TCS, ABS or ESP alarm; with the limit enabled, a failed gate
                            // changes nothing here.
                            if (DigitalMainActivity.avgLimitEnabled < 1
                                    && DigitalMainActivity.digiLayoutShown < 1
                                    && DigitalMainActivity.weatherShown > 0
                                    && DigitalMainActivity.crashAlarmActive < 1
                                    && DigitalMainActivity.tcsAlarmActive < 1
                                    && DigitalMainActivity.absAlarmActive < 1
                                    && DigitalMainActivity.espAlarmActive < 1) {

                                activity.backgroundResId = 2131230934;
                                if (activity.isTablet()) {
                                    activity.setBackgroundFromResource(2131230934, activity.overlayLayout);
                                } else {
                                    activity.overlayLayout.setBackgroundResource(2131230934);
                                }

                                if (AlaramSpeedActivity.recordingState > 0) {
                                    DigitalMainActivity.alarmIconState = 2;
                                } else {
                                    DigitalMainActivity.alarmIconState = 3;
                                }
                            }
                        }
                    } else {
                        // Below the threshold the alarm flag is cleared. The normal background is
                        // restored only while digiLayoutShown is below 1.
                        DigitalMainActivity.avgOverLimit = 0;
                        // Unlike the over-limit path, this check also needs speedTextSizeMode
                        // below 1 and does not look at avgLimitEnabled.
                        if (DigitalMainActivity.weatherShown > 0
                                && DigitalMainActivity.tcsAlarmActive < 1
                                && DigitalMainActivity.absAlarmActive < 1
                                && DigitalMainActivity.espAlarmActive < 1
                                && DigitalMainActivity.speedTextSizeMode < 1
                                && DigitalMainActivity.crashAlarmActive < 1) {

                            if (DigitalMainActivity.digiLayoutShown < 1) {
                                activity.backgroundResId = 2131230934;
                                if (activity.isTablet()) {
                                    activity.setBackgroundFromResource(2131230934, activity.overlayLayout);
                                } else {
                                    activity.overlayLayout.setBackgroundResource(2131230934);
                                }
                            }

                            // The icon state is updated even when digiLayoutShown blocks the
                            // background change above.
                            if (AlaramSpeedActivity.recordingState > 0) {
                                DigitalMainActivity.alarmIconState = 2;
                            } else {
                                DigitalMainActivity.alarmIconState = 3;
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
