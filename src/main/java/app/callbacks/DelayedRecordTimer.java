/*
 * Runs one of two countdown jobs, chosen by mode. In mode 1, built with the main activity and the
 * power manager, a 1 s timer runs runAlarmCheck from onFinish and then restarts itself, so the
 * check repeats about once a second. Each pass may launch a speed screen, handle radar alerts,
 * update the guidance and destination views, and raise at most one crash, ABS, TCS, ESP, weather
 * or normal-state icon. Driving alarms post delayed tasks that share an event id and a one-element
 * time cell. Other modes wait 17 s, then show a save toast and reset the host activity's recorder
 * and UI.
 */
package app.callbacks;

import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import app.car.GuidanceInfo;
import storage.BundleUnwrapper;

import com.bumptech.glide.a_2;
import com.demo.carhudspeedometer.activity.AlaramSpeedActivity;
import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.EventChartActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.ServiceSensor;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The constructor sets both the duration and what host and payload hold. Keep these pairs: mode 1
 * with a DigitalMainActivity and a PowerManager; mode 0 with a RecordingCountdownTimer and a
 * language string; any other mode with a UiCountdownTimer and a language string. The casts in
 * onFinish and runAlarmCheck depend on these pairs.
 */
public final class DelayedRecordTimer extends CountDownTimer {

    /**
     * Selects the onFinish branch: 0, 1, or any other value, which goes to the default branch.
     */
    public final int mode;
    /**
     * Cast in onFinish to DigitalMainActivity, RecordingCountdownTimer or UiCountdownTimer,
     * depending on mode. A host of the wrong type makes that cast throw ClassCastException when
     * the countdown ends.
     */
    public final Object host;
    /**
     * Holds either the PowerManager that mode 1 reads for screen state, or a language code that
     * the other modes compare with tr, de, es, it, fr and pt to pick the toast text. A null string
     * makes the first equals call throw.
     */
    public final Object payload;

    /**
     * Runs 17 s with 1 s ticks, and all the work waits for onFinish. mode is stored as given, so
     * callers must pass a value other than 1. Mode 1 would cast this CountDownTimer host to
     * DigitalMainActivity in runAlarmCheck.
     */
    public DelayedRecordTimer(CountDownTimer timer, String s, int mode) {
        super(17000, 1000);
        this.mode = mode;
        this.host = timer;
        this.payload = s;
    }

    /**
     * Runs 1 s with 1 s ticks, so onFinish fires about one second after each start. runAlarmCheck
     * calls start again at its end, which turns this one-shot timer into a repeating poll.
     */
    public DelayedRecordTimer(DigitalMainActivity mainActivity, PowerManager powerManager) {
        super(1000, 1000);
        this.mode = 1;
        this.host = mainActivity;
        this.payload = powerManager;
    }

    /**
     * One pass of the poll. It runs on the thread whose looper created the timer, and its steps
     * keep a fixed order: auto-launch, nearby alert, radar, guidance refresh, icons and
     * destination text, screen state, auto-open, guidance panel, the alarm chain, the two resets
     * and the restart. Every value read here is a static or a host field shared with other code.
     */
    private final void runAlarmCheck() {

        DigitalMainActivity activity = (DigitalMainActivity) host;
        PowerManager pm;
        PowerManager.WakeLock cpuWakeLock;

        // Each of the three auto-launch branches needs autoLaunched below 1 and autoStart above 0,
        // and sets autoLaunched to 1 before it starts an activity. So a launch happens at most
        // once while the flag stays at 1. displayMode 1 and 2 open DigiSpeedActivity, 3 opens
        // SpeedTextActivity, and any other value launches nothing.
        if (DigitalMainActivity.autoLaunched < 1 && DigitalMainActivity.displayMode == 1 && DigitalMainActivity.autoStart > 0) {
            DigitalMainActivity.autoLaunched = 1;

            // In displayMode 1 both branches do the same thing: openedFromMain is set true whether
            // or not guidance is ready.
            if (GuidanceInfo.ready) {
                DigitalMainActivity act1 = (DigitalMainActivity) host;
                act1.navigation.openedFromMain = true;
                act1.launchIntent = new Intent(act1, DigiSpeedActivity.class);
                act1.startActivity(act1.launchIntent);
            } else {
                DigitalMainActivity act2 = (DigitalMainActivity) host;
                act2.navigation.openedFromMain = true;
                act2.launchIntent = new Intent(act2, DigiSpeedActivity.class);
                act2.startActivity(act2.launchIntent);
            }
        } else if (DigitalMainActivity.autoLaunched < 1 && DigitalMainActivity.displayMode == 2 && DigitalMainActivity.autoStart > 0) {
            DigitalMainActivity.autoLaunched = 1;

            // Only displayMode 2 ties openedFromMain to guidance: it is true when
            // GuidanceInfo.ready is set and false otherwise. For example, ready false still
            // launches DigiSpeedActivity, but with openedFromMain false.
            if (GuidanceInfo.ready) {
                DigitalMainActivity act1 = (DigitalMainActivity) host;
                act1.navigation.openedFromMain = true;
                act1.launchIntent = new Intent(act1, DigiSpeedActivity.class);
                act1.startActivity(act1.launchIntent);
            } else {
                DigitalMainActivity act2 = (DigitalMainActivity) host;
                act2.navigation.openedFromMain = false;
                act2.launchIntent = new Intent(act2, DigiSpeedActivity.class);
                act2.startActivity(act2.launchIntent);
            }
        } else if (DigitalMainActivity.autoLaunched < 1 && DigitalMainActivity.displayMode == 3 && DigitalMainActivity.autoStart > 0) {
            DigitalMainActivity.autoLaunched = 1;

            // displayMode 3 leaves navigation.openedFromMain as it was, and both branches start
            // SpeedTextActivity.
            if (GuidanceInfo.ready) {
                DigitalMainActivity act1 = (DigitalMainActivity) host;
                act1.launchIntent = new Intent(act1, SpeedTextActivity.class);
                act1.startActivity(act1.launchIntent);
            } else {
                DigitalMainActivity act2 = (DigitalMainActivity) host;
                act2.launchIntent = new Intent(act2, SpeedTextActivity.class);
                act2.startActivity(act2.launchIntent);
            }
        }

        // The roadside alert for the fix (speed camera or hazard on the route, throttled to 5 s).
        DigitalMainActivity.updateNearbyAlert(activity);

        // Radar work runs only while guidance is ready. When it is not, the else-if further down
        // may request a guidance refresh instead.
        if (GuidanceInfo.ready) {
            // radarPending is used up here: it is set back to 0 and recorded in radarTriggered, so
            // each pending request gets one pass of alert work and later passes skip it until it
            // is raised again.
            if (DigitalMainActivity.radarPending > 0) {
                DigitalMainActivity.radarPending = 0;
                DigitalMainActivity.radarTriggered = 1;

                // The beep path needs counterK 1 and either the trial still on or a purchase.
                // Every other combination takes the else branch, which plays the sound with no
                // throttle.
                if (DigitalMainActivity.counterK == 1 && (DigitalMainActivity.alertStateE < 1 || DigitalMainActivity.activeNavigationCount > 0)) {
                    // radarBeeped records which path last ran for a radar request: 1 for this tone
                    // path, 0 for the media-player path.
                    DigitalMainActivity.radarBeeped = 1;

                    // elapsedRealtime does not go backwards and keeps counting through deep sleep,
                    // so changes to the wall clock do not affect the throttle. With the last alert
                    // at 1,000,000 ms, a request at 1,100,000 ms (a gap of 100,000) is dropped,
                    // and one at 1,110,000 ms (a gap of 110,000) passes.
                    long now = SystemClock.elapsedRealtime();
                    if (now - DigitalMainActivity.getLastRadarAlertTime(activity) >= 110000L) {
                        // The new time is stored before the tone and notification are made. The
                        // 110 s window therefore starts at this pass even if a later step throws.
                        DigitalMainActivity.setLastRadarAlertTime(activity, now);

                        // A new ToneGenerator at volume 100 on the alarm stream is made for each
                        // alert and handed to BeepRunnable with argument 2. The runnable runs on
                        // its own thread, so the tone does not hold up the rest of this pass.
                        ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, 100);
                        new Thread(new BeepRunnable(toneGenerator, 2)).start();

                        // The radar notification and its wake locks are used only when
                        // notifications are on and none of the crash, ABS, TCS or ESP alarms is
                        // active. The tone above plays either way.
                        if (DigitalMainActivity.notificationsEnabled > 0 && DigitalMainActivity.crashAlarmActive < 1
                                && DigitalMainActivity.absAlarmActive < 1 && DigitalMainActivity.tcsAlarmActive < 1
                                && DigitalMainActivity.espAlarmActive < 1) {

                            pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                            // acquire() with no timeout holds the lock until it is released.
                            // ACQUIRE_CAUSES_WAKEUP turns the screen on, and ON_AFTER_RELEASE
                            // keeps it on briefly after release. The field keeps only the newest
                            // lock; an older one still held is released first.
                            if (activity.radarScreenLock != null && activity.radarScreenLock.isHeld()) activity.radarScreenLock.release();
                            if (activity.radarCpuLock != null && activity.radarCpuLock.isHeld()) activity.radarCpuLock.release();
                            activity.radarScreenLock = pm.newWakeLock(
                                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                                            PowerManager.ACQUIRE_CAUSES_WAKEUP |
                                            PowerManager.ON_AFTER_RELEASE,
                                    "MyLock");
                            activity.radarScreenLock.acquire();

                            // The partial lock keeps the CPU running after the screen lock ends.
                            // It is stored in radarCpuLock, which the release step above checks on
                            // the next alert.
                            cpuWakeLock = pm.newWakeLock(
                                    PowerManager.PARTIAL_WAKE_LOCK,
                                    "MyCpuLock");
                            activity.radarCpuLock = cpuWakeLock;
                            cpuWakeLock.acquire();

                            // The time of day for the notification text, in 24-hour HH:mm:ss form,
                            // so a quarter past two in the afternoon reads 14:15:00.
                            LocalTime currentTime = LocalTime.now();
                            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
                            String timeString = currentTime.format(formatter);

                            NotificationManager notificationManager =
                                    (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

                            // One drawable provides both the large icon bitmap and the small icon.
                            // The cast assumes it is a BitmapDrawable; any other drawable type
                            // throws ClassCastException and ends the pass.
                            android.graphics.Bitmap icon = ((BitmapDrawable)
                                    activity.getResources().getDrawable(2131231352, null)
                            ).getBitmap();

                            // Speed is cast to int, which truncates, so 57.9 is shown as 57. The
                            // builder names channel "0", which is created just below. That order
                            // works because the channel only has to exist when notify is called.
                            android.app.Notification notification =
                                    new android.app.Notification.Builder(activity)
                                            .setLargeIcon(icon)
                                            .setSmallIcon(2131231352)
                                            .setContentTitle("🚦 RADAR")
                                            .setContentText("🕒 " + timeString + "\n📈 Speed: "
                                                    + (int) GpsService.currentSpeedKmh
                                                    + " km/h")
                                            .setChannelId("0")
                                            .build();

                            // createNotificationChannel with an id that already exists does not
                            // add a second channel or change that channel's importance. Calling it
                            // on every alert therefore leaves one channel "0", shared with the
                            // driving alarms below.
                            NotificationChannel channel =
                                    new NotificationChannel("0", "Watch Alarm2",
                                            NotificationManager.IMPORTANCE_HIGH);
                            notificationManager.createNotificationChannel(channel);
                            // Notification id 0 is reused, so each radar notification replaces the
                            // previous one instead of stacking.
                            notificationManager.notify(0, notification);
                        }
                    }
                } else {
                    // This path plays a sound for each radar request, with no 110 s throttle. The
                    // completion listener releases each player when its playback ends, so players
                    // from quick repeats do not pile up.
                    MediaPlayer radarPlayer = MediaPlayer.create(activity.getApplicationContext(), 2131951630);
                    radarPlayer.setOnCompletionListener(MediaPlayer::release);
                    radarPlayer.start();
                    DigitalMainActivity.radarBeeped = 0;
                }
            }
        } else if (DigitalMainActivity.autoStart > 0 || DigitalMainActivity.activeNavigationCount > 0) {
            // When guidance is not ready, a refresh is requested on every pass while autoStart or
            // activeNavigationCount is above 0, so the request repeats about once a second until
            // guidance becomes ready.
            DigitalMainActivity.refreshGuidance(activity);
        }

        // The mode icon follows activeNavigationCount on every pass: a count above 0 picks one
        // image, 0 or below picks the other.
        if (DigitalMainActivity.activeNavigationCount > 0) {
            activity.modeIcon.setImageResource(2131230772);
        } else {
            activity.modeIcon.setImageResource(2131230773);
        }

        // When alertState is active and has a title, the destination line shows that title with
        // its arrow. Otherwise a localized placeholder replaces it and the arrow is removed from
        // the layout.
        if (activity.alertState.isActive() && activity.alertState.title != null) {
            DigitalMainActivity.destinationText.setText(activity.alertState.title);
            DigitalMainActivity.destinationArrow.setVisibility(View.VISIBLE);
            DigitalMainActivity.navigationIcon.setImageResource(2131230863);
        } else {
            // The language is read from the default locale on each pass, so a locale change shows
            // within about a second. es and pt share the same text, and any other language,
            // English included, gets the English text.
            String lang = Locale.getDefault().getLanguage();

            if (lang.equals("tr")) {
                DigitalMainActivity.destinationText.setText("Varış noktası ➤");
            } else if (lang.equals("de")) {
                DigitalMainActivity.destinationText.setText("Ziel ➤");
            } else if (lang.equals("es")) {
                DigitalMainActivity.destinationText.setText("Destino ➤");
            } else if (lang.equals("it")) {
                DigitalMainActivity.destinationText.setText("Destinazione ➤");
            } else if (lang.equals("fr")) {
                DigitalMainActivity.destinationText.setText("Destination ➤");
            } else if (lang.equals("pt")) {
                DigitalMainActivity.destinationText.setText("Destino ➤");
            } else {
                DigitalMainActivity.destinationText.setText("Destination ➤");
            }

            DigitalMainActivity.destinationArrow.setVisibility(View.GONE);
            DigitalMainActivity.navigationIcon.setImageResource(2131231181);
        }

        boolean isPlaying = ServiceSensor.playing;

        KeyguardManager keyguardManager =
                (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);

        // The screen counts as active only when the device is interactive, a keyguard manager
        // exists and the keyguard is not locked. A lit but locked screen, or a missing keyguard
        // service, gives 0. The PowerManager comes from payload, which only the mode 1 constructor
        // fills with one.
        if (((PowerManager) payload).isInteractive()
                && keyguardManager != null
                && !keyguardManager.isKeyguardLocked()) {
            DigitalMainActivity.screenActive = 1;
        } else {
            DigitalMainActivity.screenActive = 0;
        }

        // Auto-open is gated by its own autoOpened flag, not by autoLaunched, so it can start
        // DigiSpeedActivity in a pass even after a display-mode launch. It also sets autoLaunched,
        // which stops the display-mode launch in every later pass.
        if (DigitalMainActivity.autoOpenRequested > 0
                && !DigitalMainActivity.autoOpenBlocked
                && DigitalMainActivity.autoOpened < 1) {

            DigitalMainActivity.autoOpened = 1;
            DigitalMainActivity.autoLaunched = 1;

            DigitalMainActivity act = (DigitalMainActivity) host;
            act.navigation.openedFromMain = true;
            act.launchIntent = new Intent(act, DigiSpeedActivity.class);
            act.startActivity(act.launchIntent);
        }

        // guidanceShown is set to 1 on every pass where guidance is ready; nothing in this method
        // sets it back.
        if (GuidanceInfo.ready) {

            DigitalMainActivity.guidanceShown = 1;

            if (DigitalMainActivity.activeNavigationCount > 0) {
                activity.guidanceIcon.setImageResource(2131230865);
            } else {
                activity.guidanceIcon.setImageResource(2131230866);
            }

            // When not collapsed, the panel is INVISIBLE rather than VISIBLE, so it keeps its
            // layout space but draws nothing; GONE also gives up the space. Only when guidance is
            // not ready is it set VISIBLE.
            DigitalMainActivity.guidancePanel.setVisibility(
                    DigitalMainActivity.shouldCollapseGuidance(activity)
                            ? View.GONE
                            : View.INVISIBLE);

        } else {

            activity.guidanceIcon.setImageResource(2131230864);
            DigitalMainActivity.guidancePanel.setVisibility(View.VISIBLE);
        }

        // Declared once and set by each of the crash, ABS, TCS and ESP branches, each of which
        // formats its own time of day.
        String timeString;

        // The branches of this chain exclude each other. A pass raises at most one of crash, ABS,
        // TCS, ESP, a weather warning or the normal icon, in that order of priority. Each driving
        // alarm needs recordingBusy < 1, recordingState > 0, notificationsEnabled > 0, no active crash alarm,
        // and its own active flag still 0. Setting that flag inside the branch makes the alarm
        // fire once until the flag is cleared. A crash fires on an impact when speedUnitIndex > 0,
        // or when an ABS or ESP event has already set hardEventDetected.
        if (DigitalMainActivity.recordingBusy < 1
                && DigitalMainActivity.impactDetected > 0
                && (GpsService.speedUnitIndex > 0
                || DigitalMainActivity.hardEventDetected > 0)
                && DigitalMainActivity.crashAlarmActive < 1
                && DigitalMainActivity.notificationsEnabled > 0
                && AlaramSpeedActivity.recordingState > 0) {

            // alarmType 2 and alarmState 7 mark the crash alarm in the shared statics. The ABS,
            // TCS and ESP branches use 3 and 5, 4 and 6, and 5 and 4 for type and state.
            DigitalMainActivity.alarmTriggered = 1;
            DigitalMainActivity.alarmType = 2;

            // The crash branch passes 6 to BeepRunnable. ABS, TCS and ESP pass 3, 4 and 5, and
            // radar passes 2. Each tone runs on its own new thread.
            ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, 100);
            new Thread(new BeepRunnable(toneGenerator, 6)).start();

            // The driving alarms share the alarmScreenLock and alarmCpuLock fields and acquire
            // them with no timeout, so the locks stay held until they are released. Each later
            // alarm stores its new locks in the same two fields.
            pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            activity.alarmScreenLock = pm.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP |
                            PowerManager.ON_AFTER_RELEASE,
                    "MyLock");
            activity.alarmScreenLock.acquire();
            activity.alarmCpuLock = pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "MyCpuLock");
            activity.alarmCpuLock.acquire();

            // Set before the UI work. From the next pass on, radar notifications and weather icons
            // are skipped while it stays at 1, and the ABS, TCS and ESP branches need it below 1
            // before they can fire.
            DigitalMainActivity.crashAlarmActive = 1;

            // ───────────────── SES ─────────────────
            MediaPlayer.create(activity.getApplicationContext(), 2131951630).start();

            // ───────────────── UI / RENK ─────────────────
            activity.backgroundRes = 2131230949;

            // backgroundRes is stored first, so the activity records which background is shown.
            // Tablets apply it through setBackgroundFromResource with the overlay layout; other
            // devices set the resource on the overlay directly.
            if (activity.isTablet()) {
                activity.setBackgroundFromResource(
                        2131230949,
                        DigitalMainActivity.getOverlayLayout(activity));
            } else {
                DigitalMainActivity.getOverlayLayout(activity).setBackgroundResource(2131230949);
            }

            // The four main panels and all four warning label and icon pairs are hidden, leaving
            // the alarm image as the only thing shown in that area.
            DigitalMainActivity.infoPanel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.statusPanel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.gaugePanel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.badgePanel.setVisibility(View.INVISIBLE);

            a_2.c(activity.alarmImage).b(activity.alarmImage);
            a_2.c(activity.alarmImage)
                    .c(2131231398)
                    .v(activity.alarmImage);

            DigitalMainActivity.alarmState = 7;

            DigitalMainActivity.firstWarningLabel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.firstWarningIcon.setVisibility(View.INVISIBLE);
            DigitalMainActivity.secondWarningLabel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.secondWarningIcon.setVisibility(View.INVISIBLE);
            DigitalMainActivity.thirdWarningLabel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.thirdWarningIcon.setVisibility(View.INVISIBLE);
            DigitalMainActivity.fourthWarningLabel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.fourthWarningIcon.setVisibility(View.INVISIBLE);

            // The crash branch calls handleImpactAlarm; the ABS, TCS and ESP branches call
            // handleDrivingAlarm instead.
            activity.handleImpactAlarm();

            LocalTime localTime = LocalTime.now();
            DateTimeFormatter formatters =
                    DateTimeFormatter.ofPattern("HH:mm:ss");

            timeString = localTime.format(formatters);

            NotificationManager notificationManagers =
                    (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

            // The notification icon is the same drawable as the crash alarm image. The cast needs
            // a BitmapDrawable.
            android.graphics.Bitmap icons = ((BitmapDrawable)
                    activity.getResources().getDrawable(2131231398, null)
            ).getBitmap();

            // ───────────────── 🔥 EVENT ID ─────────────────
            final long eventId = System.currentTimeMillis();
            // currentTimeMillis is a long. Taking it modulo Integer.MAX_VALUE before the cast
            // keeps the request code between 0 and 2,147,483,646, so it never wraps to a negative
            // number. For eventId 4,294,967,300 the code is 6. Distinct codes matter because
            // PendingIntents that differ only in their extras count as equal, and
            // FLAG_UPDATE_CURRENT would then overwrite an older event's extras.
            final int notifId = (int) (eventId % Integer.MAX_VALUE);

            // ───────────────── 🔥 EVENT CHART INTENT ─────────────────
            Intent openChart =
                    new Intent(activity, EventChartActivity.class);

            // Both extras carry the same eventId. The same value is passed to the delayed tasks
            // and to saveTrack, so the chart, the tasks and the saved track refer to one event.
            openChart.putExtra("event_ts", eventId);
            openChart.putExtra("event_id", eventId);
            // NEW_TASK lets the activity start from the notification outside an existing task.
            // CLEAR_TOP removes the activities above an EventChartActivity already in its task.
            openChart.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // The one-element array gives the two tasks posted below a single shared, changeable
            // long that starts at eventId. LocationCacheTask and AlertTask both receive this same
            // array.
            final long[] lastGpsWhen = {eventId};

            // Posted on the main looper to run one second later. It is posted before AlertTask
            // with the same delay, so on that looper it runs first. The crash branch passes 3 as
            // the last argument.
            new Handler(Looper.getMainLooper()).postDelayed(new LocationCacheTask(DelayedRecordTimer.this,
                    eventId,
                    lastGpsWhen,
                    eventId, 3), 1000);

            // FLAG_IMMUTABLE stops the receiver from changing the intent, and recent Android
            // versions require a mutability flag. FLAG_UPDATE_CURRENT means a PendingIntent with
            // the same request code and intent gets these extras.
            PendingIntent openChartIntent =
                    PendingIntent.getActivity(
                            activity,
                            notifId,
                            openChart,
                            PendingIntent.FLAG_UPDATE_CURRENT |
                                    PendingIntent.FLAG_IMMUTABLE
                    );

            // The title holds the city, temperature and road condition. The text adds the time,
            // the truncated speed and the impact value, formatted with Locale.US so the decimal
            // separator is a dot, as in 1.25 g.
            android.app.Notification notification2 =
                    new android.app.Notification.Builder(activity)
                            .setLargeIcon(icons)
                            .setSmallIcon(2131231398)
                            .setContentTitle("🚗💥\n" + "📍 " + DigitalMainActivity.currentCity + " "
                                    + DigitalMainActivity.currentTemp + "°C" + DigitalMainActivity.roadConditionLabel
                                    + " • 📊 PDF (±15 s)")
                            .setContentText(
                                    "🕒 " + timeString +
                                            "\n📈 Speed: " + (int) (GpsService.currentSpeedKmh) + " km/h" +
                                            " -  " +
                                            "Impact: " + String.format(Locale.US, "%.2f g", DigitalMainActivity.currentSpeedValue)
                            )
                            .setContentIntent(openChartIntent)
                            .setChannelId("0")
                            .build();

            // Channel "0" is the id the radar path also uses, so every alert in this class posts
            // to one channel with one set of settings.
            NotificationChannel notificationChannels =
                    new NotificationChannel("0", "Watch Alarm2", NotificationManager.IMPORTANCE_HIGH);

            // These strings repeat the speed and impact values from the notification text and are
            // passed to AlertTask below.
            String s1Sp = String.valueOf((int) (GpsService.currentSpeedKmh));
            String s2Sp = String.format(Locale.US, "%.2f g", DigitalMainActivity.currentSpeedValue);

            notificationManagers.createNotificationChannel(notificationChannels);
            com.facebook.appevents.o_2.g(activity.getApplicationContext(), notification2);

            // AlertTask also runs after one second. It gets the time, the speed and value strings,
            // the event id twice and the shared array. The crash branch passes 0; ABS, TCS and ESP
            // pass 1, 2 and 3.
            new Handler(Looper.getMainLooper()).postDelayed(new AlertTask(activity.getApplicationContext(),
                    timeString, s1Sp, s2Sp, eventId, eventId, lastGpsWhen,
                    0), 1000);

            // ───────────────── GPS EXPORT (last 15 s) ─────────────────
            try {
                // The window covers the 15 s before the event and ends at it: for an eventId of
                // 100,000 it runs from 85,000 to 100,000 ms.
                long tStart = eventId - 15_000L;
                long tEnd = eventId + 0L;

                ArrayList<SensorSample> list =
                        SpeedLog.samplesBetween(tStart, tEnd);

                ArrayList<double[]> latLonPoints = new ArrayList<>();
                // 999 is outside every valid latitude and longitude, so the first valid sample can
                // never match it and is always kept.
                double lastLat = 999, lastLng = 999;
                for (SensorSample smp : list) {
                    if (!smp.valid) continue;
                    // Only back-to-back repeats are dropped. Valid points A, A, B give two points,
                    // while A, B, A give three, because the check compares each point only with
                    // the previous one kept.
                    if (smp.latitude == lastLat && smp.longitude == lastLng) continue;
                    lastLat = smp.latitude;
                    lastLng = smp.longitude;
                    latLonPoints.add(new double[]{lastLat, lastLng});
                }

                // No track is saved when the window has no valid samples, so saveTrack is only
                // called with at least one point.
                if (!latLonPoints.isEmpty()) {
                    BundleUnwrapper.saveTrack(
                            activity.getApplicationContext(),
                            eventId,
                            eventId,
                            latLonPoints
                    );
                }
            } catch (Throwable ignored) {
            }

            // Any Throwable in the export above is swallowed, so this scheduling and the timer
            // restart still run. The export task fires 15 s after the event. The crash branch
            // passes 5; ABS, TCS and ESP pass 6, 7 and 8.
            new Handler(Looper.getMainLooper()).postDelayed(new TrackExportTask(eventId,
                    activity.getApplicationContext(), eventId, eventId, 5), 15000);


        } else if (DigitalMainActivity.recordingBusy < 1
                && GpsService.absTriggered == 1
                && DigitalMainActivity.absAlarmActive < 1
                && AlaramSpeedActivity.recordingState > 0
                && DigitalMainActivity.crashAlarmActive < 1
                && DigitalMainActivity.notificationsEnabled > 0) {

            // ABS needs absTriggered to be exactly 1, plus the shared alarm gates.
            DigitalMainActivity.alarmTriggered = 1;
            // ABS is marked with type 3 here and alarmState 5 further down.
            DigitalMainActivity.alarmType = 3;

            ToneGenerator toneGenerators = new ToneGenerator(AudioManager.STREAM_ALARM, 100);
            new Thread(new BeepRunnable(toneGenerators, 3)).start();


            // The lock handling matches the crash branch: new locks with no timeout go into the
            // shared alarm fields, replacing the ones stored before.
            pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            activity.alarmScreenLock = pm.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP |
                            PowerManager.ON_AFTER_RELEASE,
                    "MyLock");
            activity.alarmScreenLock.acquire();

            activity.alarmCpuLock = pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "MyCpuLock");
            activity.alarmCpuLock.acquire();

            // Ses
            MediaPlayer.create(activity.getApplicationContext(), 2131951630).start();


            // Setting hardEventDetected lets a later impact raise the crash alarm even when
            // speedUnitIndex is 0.
            DigitalMainActivity.hardEventDetected = 1;
            // absAlarmActive blocks this branch on later passes while it stays at 1. It also stops
            // radar notifications, weather icons and the normal icon from being shown.
            DigitalMainActivity.absAlarmActive = 1;

            // Arka plan rengi
            activity.backgroundRes = 2131230949;
            // Like the crash branch, backgroundRes is set first and tablets use
            // setBackgroundFromResource.
            if (activity.isTablet()) {
                activity.setBackgroundFromResource(
                        2131230949,
                        DigitalMainActivity.getOverlayLayout(activity));
            } else {
                DigitalMainActivity.getOverlayLayout(activity).setBackgroundResource(2131230949);
            }

            // UI gizle / göster
            DigitalMainActivity.infoPanel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.statusPanel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.gaugePanel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.badgePanel.setVisibility(View.INVISIBLE);

            a_2.c(activity.alarmImage).b(activity.alarmImage);
            a_2.c(activity.alarmImage)
                    .c(2131230853)
                    .v(activity.alarmImage);

            DigitalMainActivity.alarmState = 5;

            DigitalMainActivity.firstWarningLabel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.firstWarningIcon.setVisibility(View.INVISIBLE);
            DigitalMainActivity.secondWarningLabel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.secondWarningIcon.setVisibility(View.INVISIBLE);
            DigitalMainActivity.thirdWarningLabel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.thirdWarningIcon.setVisibility(View.INVISIBLE);
            DigitalMainActivity.fourthWarningLabel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.fourthWarningIcon.setVisibility(View.INVISIBLE);


            // Called after the panels and warnings are hidden, as the crash branch does with
            // handleImpactAlarm.
            activity.handleDrivingAlarm();


            LocalTime localTime = LocalTime.now();
            DateTimeFormatter formatters =
                    DateTimeFormatter.ofPattern("HH:mm:ss");

            timeString = localTime.format(formatters);

            NotificationManager notificationManagers =
                    (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

            // Unlike the crash branch, the notification icon here is a different drawable from the
            // alarm image. The cast still needs a BitmapDrawable.
            android.graphics.Bitmap icons = ((BitmapDrawable)
                    activity.getResources().getDrawable(2131231112, null)
            ).getBitmap();


            // ───────────────── 🔥 EVENT ID ─────────────────
            final long eventId = System.currentTimeMillis();
            // The same modulo step as the crash branch gives each event a request code between 0
            // and 2,147,483,646.
            final int notifId = (int) (eventId % Integer.MAX_VALUE);

            // ───────────────── 🔥 EVENT CHART INTENT ─────────────────
            Intent openChart =
                    new Intent(activity, EventChartActivity.class);

            openChart.putExtra("event_ts", eventId);
            openChart.putExtra("event_id", eventId);
            openChart.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);

            final long[] lastGpsWhen = {eventId};

            // ABS passes 0 to LocationCacheTask; crash, TCS and ESP pass 3, 1 and 2. The shared
            // array and the one-second delay are the same as in the crash branch.
            new Handler(Looper.getMainLooper()).postDelayed(new LocationCacheTask(DelayedRecordTimer.this,
                    eventId, lastGpsWhen, eventId, 0), 1000);

            PendingIntent openChartIntent =
                    PendingIntent.getActivity(
                            activity,
                            notifId,
                            openChart,
                            PendingIntent.FLAG_UPDATE_CURRENT |
                                    PendingIntent.FLAG_IMMUTABLE
                    );

            // The value part reads GpsService.longitudinalAccel with two decimals and a dot
            // separator, so 7.5 is shown as 7.50 m/s².
            android.app.Notification notification2 =
                    new android.app.Notification.Builder(activity)
                            .setLargeIcon(icons)
                            .setSmallIcon(2131231112)
                            .setContentTitle("🛑 ABS\n" + "📍 " + DigitalMainActivity.currentCity + " "
                                    + DigitalMainActivity.currentTemp + "°C" + DigitalMainActivity.roadConditionLabel
                                    + " • 📊 PDF (±15 s)")
                            .setContentText(
                                    "🕒 " + timeString +
                                            "\n📈 Speed: " + (int) (GpsService.currentSpeedKmh) + " km/h" +
                                            " -  " +
                                            "Acc: " + String.format(Locale.US, "%.2f m/s²", GpsService.longitudinalAccel)
                            )
                            .setContentIntent(openChartIntent)
                            .setChannelId("0")
                            .build();


            NotificationChannel notificationChannels =
                    new NotificationChannel("0", "Watch Alarm2", NotificationManager.IMPORTANCE_HIGH);

            String s1Sp = String.valueOf((int) (GpsService.currentSpeedKmh));
            String s2Sp = String.format(Locale.US, "%.2f m/s²", GpsService.longitudinalAccel);

            notificationManagers.createNotificationChannel(notificationChannels);
            com.facebook.appevents.o_2.g(activity.getApplicationContext(), notification2);


            // ABS passes 1 to AlertTask and posts it after LocationCacheTask with the same
            // one-second delay, so it runs second.
            new Handler(Looper.getMainLooper()).postDelayed(new AlertTask(activity.getApplicationContext(),
                    timeString, s1Sp, s2Sp, eventId, eventId, lastGpsWhen, 1), 1000);

            // ───────────────── GPS EXPORT (last 15 s) ─────────────────
            try {
                // The same 15 s window, validity check and back-to-back duplicate filter as the
                // crash branch. Failures are swallowed so the export task below is still
                // scheduled.
                long tStart = eventId - 15_000L;
                long tEnd = eventId + 0L;

                ArrayList<SensorSample> list =
                        SpeedLog.samplesBetween(tStart, tEnd);

                ArrayList<double[]> latLonPoints = new ArrayList<>();
                double lastLat = 999, lastLng = 999;
                for (SensorSample smp : list) {
                    if (!smp.valid) continue;
                    if (smp.latitude == lastLat && smp.longitude == lastLng) continue;
                    lastLat = smp.latitude;
                    lastLng = smp.longitude;
                    latLonPoints.add(new double[]{lastLat, lastLng});
                }

                if (!latLonPoints.isEmpty()) {
                    BundleUnwrapper.saveTrack(
                            activity.getApplicationContext(),
                            eventId,
                            eventId,
                            latLonPoints
                    );
                }
            } catch (Throwable ignored) {
            }

            // ABS passes 6 to its export task, which runs 15 s after the event.
            new Handler(Looper.getMainLooper()).postDelayed(new TrackExportTask(eventId,
                    activity.getApplicationContext(), eventId, eventId, 6), 15000);

        } else if (DigitalMainActivity.recordingBusy < 1
                && GpsService.tcsTriggered == 1
                && DigitalMainActivity.tcsAlarmActive < 1
                && AlaramSpeedActivity.recordingState > 0
                && DigitalMainActivity.crashAlarmActive < 1
                && DigitalMainActivity.notificationsEnabled > 0) {

            // TCS uses type 4 and state 6. Unlike ABS and ESP, it does not set hardEventDetected,
            // so a TCS event on its own never lets the crash alarm fire when speedUnitIndex is 0.
            DigitalMainActivity.alarmTriggered = 1;
            DigitalMainActivity.alarmType = 4;

            ToneGenerator toneGenerators = new ToneGenerator(AudioManager.STREAM_ALARM, 100);
            new Thread(new BeepRunnable(toneGenerators, 4)).start();

            // The locks go into the same shared alarm fields as the other driving alarms, again
            // with no timeout.
            pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            activity.alarmScreenLock = pm.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP |
                            PowerManager.ON_AFTER_RELEASE,
                    "MyLock");
            activity.alarmScreenLock.acquire();

            activity.alarmCpuLock = pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "MyCpuLock");
            activity.alarmCpuLock.acquire();

            MediaPlayer.create(activity.getApplicationContext(), 2131951630).start();


            // tcsAlarmActive stops this branch from firing again while it stays at 1, and it also
            // blocks the weather and normal icons.
            DigitalMainActivity.tcsAlarmActive = 1;

            // TCS has its own background resource, stored in backgroundRes before it is applied.
            activity.backgroundRes = 2131231411;
            if (activity.isTablet()) {
                activity.setBackgroundFromResource(
                        2131231411,
                        DigitalMainActivity.getOverlayLayout(activity));
            } else {
                DigitalMainActivity.getOverlayLayout(activity).setBackgroundResource(2131231411);
            }

            DigitalMainActivity.infoPanel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.statusPanel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.gaugePanel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.badgePanel.setVisibility(View.INVISIBLE);

            a_2.c(activity.alarmImage).b(activity.alarmImage);
            a_2.c(activity.alarmImage)
                    .c(2131230921)
                    .v(activity.alarmImage);

            DigitalMainActivity.alarmState = 6;

            DigitalMainActivity.firstWarningLabel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.firstWarningIcon.setVisibility(View.INVISIBLE);
            DigitalMainActivity.secondWarningLabel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.secondWarningIcon.setVisibility(View.INVISIBLE);
            DigitalMainActivity.thirdWarningLabel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.thirdWarningIcon.setVisibility(View.INVISIBLE);
            DigitalMainActivity.fourthWarningLabel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.fourthWarningIcon.setVisibility(View.INVISIBLE);


            // Called after the panels and warnings are hidden, like the ABS branch.
            activity.handleDrivingAlarm();


            LocalTime localTime = LocalTime.now();
            DateTimeFormatter formatters =
                    DateTimeFormatter.ofPattern("HH:mm:ss");

            timeString = localTime.format(formatters);

            NotificationManager notificationManagers =
                    (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

            // The notification icon differs from the alarm image, and the cast needs a
            // BitmapDrawable.
            android.graphics.Bitmap icons = ((BitmapDrawable)
                    activity.getResources().getDrawable(2131231402, null)
            ).getBitmap();


            // ───────────────── 🔥 EVENT ID ─────────────────
            final long eventId = System.currentTimeMillis();
            final int notifId = (int) (eventId % Integer.MAX_VALUE);

            // ───────────────── 🔥 EVENT CHART INTENT ─────────────────
            Intent openChart =
                    new Intent(activity, EventChartActivity.class);

            openChart.putExtra("event_ts", eventId);
            openChart.putExtra("event_id", eventId);
            openChart.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);

            final long[] lastGpsWhen = {eventId};

            // TCS passes 1 here, 2 to AlertTask and 7 to the export task.
            new Handler(Looper.getMainLooper()).postDelayed(new LocationCacheTask(DelayedRecordTimer.this,
                    eventId, lastGpsWhen, eventId, 1), 1000);

            PendingIntent openChartIntent =
                    PendingIntent.getActivity(
                            activity,
                            notifId,
                            openChart,
                            PendingIntent.FLAG_UPDATE_CURRENT |
                                    PendingIntent.FLAG_IMMUTABLE
                    );

            // Built like the ABS notification, with the TCS title and the same acceleration value.
            android.app.Notification notification2 =
                    new android.app.Notification.Builder(activity)
                            .setLargeIcon(icons)
                            .setSmallIcon(2131231402)
                            .setContentTitle("🔄 TCS\n" + "📍 " + DigitalMainActivity.currentCity + " "
                                    + DigitalMainActivity.currentTemp + "°C" + DigitalMainActivity.roadConditionLabel
                                    + " • 📊 PDF (±15 s)")
                            .setContentText(
                                    "🕒 " + timeString +
                                            "\n📈 Speed: " + (int) (GpsService.currentSpeedKmh) + " km/h" +
                                            " -  " +
                                            "Acc: " + String.format(Locale.US, "%.2f m/s²", GpsService.longitudinalAccel)
                            )
                            .setContentIntent(openChartIntent)
                            .setChannelId("0")
                            .build();


            NotificationChannel notificationChannels =
                    new NotificationChannel("0", "Watch Alarm2", NotificationManager.IMPORTANCE_HIGH);

            String s1Sp = String.valueOf((int) (GpsService.currentSpeedKmh));
            String s2Sp = String.format(Locale.US, "%.2f m/s²", GpsService.longitudinalAccel);

            notificationManagers.createNotificationChannel(notificationChannels);
            com.facebook.appevents.o_2.g(activity.getApplicationContext(), notification2);


            new Handler(Looper.getMainLooper()).postDelayed(new AlertTask(activity.getApplicationContext(),
                    timeString, s1Sp, s2Sp, eventId, eventId, lastGpsWhen, 2), 1000);

            // ───────────────── GPS EXPORT (last 15 s) ─────────────────
            try {
                // The same 15 s window and duplicate filter as the other driving alarms, with
                // failures swallowed.
                long tStart = eventId - 15_000L;
                long tEnd = eventId + 0L;

                ArrayList<SensorSample> list =
                        SpeedLog.samplesBetween(tStart, tEnd);

                ArrayList<double[]> latLonPoints = new ArrayList<>();
                double lastLat = 999, lastLng = 999;
                for (SensorSample smp : list) {
                    if (!smp.valid) continue;
                    if (smp.latitude == lastLat && smp.longitude == lastLng) continue;
                    lastLat = smp.latitude;
                    lastLng = smp.longitude;
                    latLonPoints.add(new double[]{lastLat, lastLng});
                }

                if (!latLonPoints.isEmpty()) {
                    BundleUnwrapper.saveTrack(
                            activity.getApplicationContext(),
                            eventId,
                            eventId,
                            latLonPoints
                    );
                }
            } catch (Throwable ignored) {
            }

            new Handler(Looper.getMainLooper()).postDelayed(new TrackExportTask(eventId,
                    activity.getApplicationContext(), eventId, eventId, 7), 15000);


        } else if (DigitalMainActivity.recordingBusy < 1
                && DigitalMainActivity.corneringCheck > 0
                && Math.abs(activity.corneringAngle) < 60
                && Math.abs(DigitalMainActivity.getLateralForce(activity)) >= DigitalMainActivity.corneringThreshold
                && DigitalMainActivity.espAlarmActive < 1
                && AlaramSpeedActivity.recordingState > 0
                && DigitalMainActivity.crashAlarmActive < 1
                && DigitalMainActivity.notificationsEnabled > 0
                && Math.abs(DigitalMainActivity.getTiltAngle(activity).floatValue()) < 30
                && GpsService.currentSpeedKmh > 30) {

            // ESP fires on a hard corner. It needs the cornering check on, an absolute
            // corneringAngle below 60, an absolute lateral force of at least corneringThreshold,
            // an absolute tilt below 30 and a speed above 30, on top of the shared gates. For
            // example, angle 20, tilt 5 and speed 45 pass when the force meets the threshold, but
            // tilt 35 blocks the alarm.
            DigitalMainActivity.alarmType = 5;
            DigitalMainActivity.alarmTriggered = 1;

            // Here the locks are taken before the tone starts; the other driving alarms start the
            // tone first. The fields are the same shared alarm locks.
            pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            activity.alarmScreenLock = pm.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP |
                            PowerManager.ON_AFTER_RELEASE,
                    "MyLock");
            activity.alarmScreenLock.acquire();

            activity.alarmCpuLock = pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "MyCpuLock");
            activity.alarmCpuLock.acquire();

            ToneGenerator toneGenerators = new ToneGenerator(AudioManager.STREAM_ALARM, 100);
            new Thread(new BeepRunnable(toneGenerators, 5)).start();


            MediaPlayer.create(activity.getApplicationContext(), 2131951630).start();

            // Like ABS, ESP sets hardEventDetected, so a later impact can raise the crash alarm
            // even when speedUnitIndex is 0.
            DigitalMainActivity.hardEventDetected = 1;
            DigitalMainActivity.espAlarmActive = 1;

            // ESP has its own background resource, stored in backgroundRes before it is applied.
            activity.backgroundRes = 2131231197;
            if (activity.isTablet()) {
                activity.setBackgroundFromResource(
                        2131231197,
                        DigitalMainActivity.getOverlayLayout(activity));
            } else {
                DigitalMainActivity.getOverlayLayout(activity).setBackgroundResource(2131231197);
            }

            DigitalMainActivity.infoPanel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.statusPanel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.gaugePanel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.badgePanel.setVisibility(View.INVISIBLE);

            a_2.c(activity.alarmImage).b(activity.alarmImage);
            a_2.c(activity.alarmImage)
                    .c(2131231020)
                    .v(activity.alarmImage);

            DigitalMainActivity.alarmState = 4;

            DigitalMainActivity.firstWarningLabel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.firstWarningIcon.setVisibility(View.INVISIBLE);
            DigitalMainActivity.secondWarningLabel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.secondWarningIcon.setVisibility(View.INVISIBLE);
            DigitalMainActivity.thirdWarningLabel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.thirdWarningIcon.setVisibility(View.INVISIBLE);
            DigitalMainActivity.fourthWarningLabel.setVisibility(View.INVISIBLE);
            DigitalMainActivity.fourthWarningIcon.setVisibility(View.INVISIBLE);


            // Called after the panels and warnings are hidden, like the ABS and TCS branches.
            activity.handleDrivingAlarm();


            LocalTime localTime = LocalTime.now();
            DateTimeFormatter formatters =
                    DateTimeFormatter.ofPattern("HH:mm:ss");

            timeString = localTime.format(formatters);

            NotificationManager notificationManagers =
                    (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

            // The notification icon is the same drawable as the ESP alarm image, and the cast
            // needs a BitmapDrawable.
            android.graphics.Bitmap icons = ((BitmapDrawable)
                    activity.getResources().getDrawable(2131231020, null)
            ).getBitmap();


            // ───────────────── 🔥 EVENT ID ─────────────────
            final long eventId = System.currentTimeMillis();
            final int notifId = (int) (eventId % Integer.MAX_VALUE);

            // ───────────────── 🔥 EVENT CHART INTENT ─────────────────
            Intent openChart =
                    new Intent(activity, EventChartActivity.class);

            openChart.putExtra("event_ts", eventId);
            openChart.putExtra("event_id", eventId);
            openChart.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);

            final long[] lastGpsWhen = {eventId};

            // ESP passes 2 here, 3 to AlertTask and 8 to the export task.
            new Handler(Looper.getMainLooper()).postDelayed(new LocationCacheTask(DelayedRecordTimer.this,
                    eventId, lastGpsWhen, eventId, 2), 1000);

            PendingIntent openChartIntent =
                    PendingIntent.getActivity(
                            activity,
                            notifId,
                            openChart,
                            PendingIntent.FLAG_UPDATE_CURRENT |
                                    PendingIntent.FLAG_IMMUTABLE
                    );

            // The cornering figure is the absolute corneringAngle times 1.667 with two decimals,
            // and %% prints a literal percent sign. An angle of 30 gives 50.01 %. Because the gate
            // keeps the angle below 60, the figure stays close to 100 or below.
            android.app.Notification notification2 =
                    new android.app.Notification.Builder(activity)
                            .setLargeIcon(icons)
                            .setSmallIcon(2131231020)
                            .setContentTitle("⚠️ ESP\n" + "📍 " + DigitalMainActivity.currentCity + " "
                                    + DigitalMainActivity.currentTemp + "°C" + DigitalMainActivity.roadConditionLabel
                                    + " • 📊 PDF (±15 s)")
                            .setContentText(
                                    "🕒 " + timeString +
                                            "\n📈 Speed: " + (int) (GpsService.currentSpeedKmh) + " km/h" +
                                            " -  " +
                                            "Cornering "
                                            + String.format(Locale.US, "%.2f %%", (Math.abs(activity.corneringAngle) * 1.667))
                            )
                            .setContentIntent(openChartIntent)
                            .setChannelId("0")
                            .build();


            NotificationChannel notificationChannels =
                    new NotificationChannel("0", "Watch Alarm2", NotificationManager.IMPORTANCE_HIGH);

            String s1Sp = String.valueOf((int) (GpsService.currentSpeedKmh));
            // The same cornering percentage as the notification text, passed to AlertTask as its
            // value string.
            String s2Sp = String.format(Locale.US, "%.2f %%", (Math.abs(activity.corneringAngle) * 1.667));

            notificationManagers.createNotificationChannel(notificationChannels);
            com.facebook.appevents.o_2.g(activity.getApplicationContext(), notification2);

            new Handler(Looper.getMainLooper()).postDelayed(new AlertTask(activity.getApplicationContext(),
                    timeString, s1Sp, s2Sp, eventId, eventId, lastGpsWhen, 3), 1000);

            // ───────────────── GPS EXPORT (last 15 s) ─────────────────
            try {
                // The same 15 s window and duplicate filter as the other driving alarms, with
                // failures swallowed.
                long tStart = eventId - 15_000L;
                long tEnd = eventId + 0L;

                ArrayList<SensorSample> list =
                        SpeedLog.samplesBetween(tStart, tEnd);

                ArrayList<double[]> latLonPoints = new ArrayList<>();
                double lastLat = 999, lastLng = 999;
                for (SensorSample smp : list) {
                    if (!smp.valid) continue;
                    if (smp.latitude == lastLat && smp.longitude == lastLng) continue;
                    lastLat = smp.latitude;
                    lastLng = smp.longitude;
                    latLonPoints.add(new double[]{lastLat, lastLng});
                }

                if (!latLonPoints.isEmpty()) {
                    BundleUnwrapper.saveTrack(
                            activity.getApplicationContext(),
                            eventId,
                            eventId,
                            latLonPoints
                    );
                }
            } catch (Throwable ignored) {
            }

            new Handler(Looper.getMainLooper()).postDelayed(new TrackExportTask(eventId,
                    activity.getApplicationContext(), eventId, eventId, 8), 15000);

        } else if (DigitalMainActivity.currentCondition == 1 && DigitalMainActivity.currentTemp < 3) {

            // Ice needs condition 1 and a temperature below 3. The warned flag is tested inside
            // this branch, so once the warning is given the branch still matches on every pass
            // while ice conditions last and does nothing. That keeps the rain, fog and normal
            // branches below from running.
            if (DigitalMainActivity.iceWarned < 1) {

                // The flag is set before the locks, so the ice warning is raised only while
                // iceWarned is below 1.
                DigitalMainActivity.iceWarned = 1;

                pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                // Weather warnings use their own weatherScreenLock and weatherCpuLock fields,
                // acquired with no timeout. These are separate from the driving-alarm locks.
                activity.weatherScreenLock = pm.newWakeLock(
                        PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                                PowerManager.ACQUIRE_CAUSES_WAKEUP |
                                PowerManager.ON_AFTER_RELEASE,
                        "MyLock");
                activity.weatherScreenLock.acquire();

                activity.weatherCpuLock = pm.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "MyCpuLock");
                activity.weatherCpuLock.acquire();


                // The weather icon is drawn only when no driving alarm is active, so a standing
                // alarm image is not replaced. The wake locks above are taken either way.
                if (DigitalMainActivity.tcsAlarmActive < 1
                        && DigitalMainActivity.absAlarmActive < 1
                        && DigitalMainActivity.espAlarmActive < 1
                        && DigitalMainActivity.crashAlarmActive < 1) {

                    a_2.c(activity.alarmImage).b(activity.alarmImage);
                    a_2.c(activity.alarmImage)
                            .c(2131231185)
                            .v(activity.alarmImage);

                }
            }

        } else if (DigitalMainActivity.currentCondition == 2 && DigitalMainActivity.rainWarned < 1) {

            // Unlike ice, rain tests its flag in the condition. Once warned, a rain pass falls
            // through, and because the fog and normal branches need conditions 3 and 0, nothing
            // else in the chain runs.
            DigitalMainActivity.rainWarned = 1;

            pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            activity.weatherScreenLock = pm.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP |
                            PowerManager.ON_AFTER_RELEASE,
                    "MyLock");
            activity.weatherScreenLock.acquire();

            activity.weatherCpuLock = pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "MyCpuLock");
            activity.weatherCpuLock.acquire();


            if (DigitalMainActivity.tcsAlarmActive < 1
                    && DigitalMainActivity.absAlarmActive < 1
                    && DigitalMainActivity.espAlarmActive < 1
                    && DigitalMainActivity.crashAlarmActive < 1) {

                a_2.c(activity.alarmImage).b(activity.alarmImage);
                a_2.c(activity.alarmImage)
                        .c(2131231353)
                        .v(activity.alarmImage);

            }

        } else if (DigitalMainActivity.currentCondition == 3 && DigitalMainActivity.fogWarned < 1) {

            // Fog follows the rain pattern: the fogWarned flag is in the condition, the weather
            // lock fields are reused, and its own icon shows only when no driving alarm is active.
            DigitalMainActivity.fogWarned = 1;

            pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            activity.weatherScreenLock = pm.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP |
                            PowerManager.ON_AFTER_RELEASE,
                    "MyLock");
            activity.weatherScreenLock.acquire();

            activity.weatherCpuLock = pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "MyCpuLock");
            activity.weatherCpuLock.acquire();


            if (DigitalMainActivity.tcsAlarmActive < 1
                    && DigitalMainActivity.absAlarmActive < 1
                    && DigitalMainActivity.espAlarmActive < 1
                    && DigitalMainActivity.crashAlarmActive < 1) {

                a_2.c(activity.alarmImage).b(activity.alarmImage);
                a_2.c(activity.alarmImage)
                        .c(2131231246)
                        .v(activity.alarmImage);

            }

            // ───────── NORMAL DURUM (ALARM YOK) ─────────
        } else if (DigitalMainActivity.currentCondition == 0
                && DigitalMainActivity.tcsAlarmActive < 1
                && DigitalMainActivity.absAlarmActive < 1
                && DigitalMainActivity.espAlarmActive < 1
                && DigitalMainActivity.crashAlarmActive < 1
                && (DigitalMainActivity.warningShown < 1 || DigitalMainActivity.warningHeld < 1)) {

            // A used-up trial without a purchase picks one icon; any other combination picks the
            // other. This branch also needs weatherCode 0, no active driving alarm, and
            // warningShown or warningHeld below 1.
            if (DigitalMainActivity.alertStateE > 0 && DigitalMainActivity.activeNavigationCount < 1) {

                a_2.c(activity.alarmImage).b(activity.alarmImage);
                a_2.c(activity.alarmImage)
                        .c(2131231305)
                        .v(activity.alarmImage);

            } else {

                a_2.c(activity.alarmImage).b(activity.alarmImage);
                a_2.c(activity.alarmImage)
                        .c(2131231383)
                        .v(activity.alarmImage);

            }
        }

        // These two shared values are set to zero at the end of every pass, after the alarm checks
        // have read them. peakAccelPerTick therefore covers about one poll interval.
        GpsService.latitude = 0;
        ServiceSensor.peakAccelPerTick = 0;

        // Restarting from inside onFinish is what makes mode 1 repeat. Any exception earlier in
        // the pass skips this call and stops the polling.
        DelayedRecordTimer.this.start();
    }

    private final void handleTimeStep(long millisUntilFinished) {
    }

    private final void handleTimeLeft(long secondsLeft) {
    }

    private final void handleRemainingTime(long millisUntilFinished) {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    /**
     * Runs once each time the countdown reaches zero, on the thread whose looper created the
     * timer.
     */
    @Override
    public final void onFinish() {
        // Mode 0, and every mode other than 1, shows a toast, resets recordingBusy, and resets the host
        // activity's recorder and UI. Mode 1 runs the alarm poll.
        switch (mode) {
            // Mode 0 reaches its DigiSpeedActivity through the RecordingCountdownTimer held in
            // host.
            case 0 -> {
                // ───────── Stop and finalize video recording ─────────
                DigiSpeedActivity act0 = ((RecordingCountdownTimer) host).activity;
                // mapZoom goes back to 0 before the record toggle, hint button and indicator are
                // made visible again.
                act0.mapZoom = 0;

                // Restore recording-related UI elements
                act0.recordToggleButton.setVisibility(View.VISIBLE);
                act0.hintButton.setVisibility(View.VISIBLE);
                act0.recordingIndicator.setVisibility(View.VISIBLE);

                // ───────── Initialize localized toast message ─────────
                String lang = (String) payload;
                String toastText;

                // Unlike the destination placeholders, the es and pt toast texts differ here. Any
                // other language code, English included, gets the English text.
                if (lang.equals("tr")) {
                    toastText = "Video galeriye kaydediliyor...";
                } else if (lang.equals("de")) {
                    toastText = "Video wird in der Galerie gespeichert...";
                } else if (lang.equals("es")) {
                    toastText = "El vídeo se está guardando en la galería...";
                } else if (lang.equals("it")) {
                    toastText = "Il video viene salvato nella galleria...";
                } else if (lang.equals("fr")) {
                    toastText = "La vidéo est en cours d\u2019enregistrement dans la galerie...";
                } else if (lang.equals("pt")) {
                    toastText = "O vídeo está a ser guardado na galeria...";
                } else {
                    toastText = "Saving video to gallery...";
                }

                // The toast is shown before the recorder reset below, so the user sees it even if
                // the reset fails.
                Toast.makeText(act0, toastText, Toast.LENGTH_SHORT).show();

                // Reset internal recording state
                DigitalMainActivity.recordingBusy = 0;

                // Stop any remaining UI animations
                act0.settingsButton.clearAnimation();

                // ───────── Hide overlays and expose side controls ─────────
                act0.topFrame.setVisibility(View.GONE);
                // Both frames are removed from the layout and both side panels are shown, giving
                // the controls used when no recording is running.
                act0.bottomFrame.setVisibility(View.GONE);
                act0.sidePanel.setVisibility(View.VISIBLE);
                act0.sideLayoutRight.setVisibility(View.VISIBLE);

                // ───────── Reset recorder/camera (best-effort) ─────────
                try {
                    // The reset is best-effort: any Throwable is swallowed, so the camera and
                    // state cleanup below still runs.
                    DashCamRecorder.getInstance(act0.getApplicationContext()).reset();
                } catch (Throwable ignore) {
                }

                // cameraController is set to null only after its call returns. If the call throws,
                // the field keeps its old value and the error is swallowed.
                try {
                    if (act0.cameraController != null) {
                        act0.cameraController.h();
                        act0.cameraController = null;
                    }
                } catch (Throwable ignore) {
                }

                // Clean camera-related helpers/state
                act0.cameraSetup = null;
                // The camera helpers and both ad flags are cleared, so no state from the ended
                // session is left on the activity.
                act0.previewUseCase = null;
                act0.adLoading = false;
                act0.adLoaded = false;

                // Reset on-screen hint state
                act0.tipState = 0;
            }

            // Mode 1 runs the poll, and runAlarmCheck restarts this timer at the end of each pass.
            case 1 -> runAlarmCheck();

            // Every mode other than 0 and 1 comes here and casts host to UiCountdownTimer, whose
            // activity is a SpeedTextActivity.
            default -> {
                ((UiCountdownTimer) host).activity.pauseCount = 0;

                // ───────── Determine localized toast message ─────────
                String lang = (String) payload;
                String toastText;

                // The same language chain as mode 0: es and pt get different texts, and any other
                // code gets English.
                if (lang.equals("tr")) {
                    toastText = "Video galeriye kaydediliyor...";
                } else if (lang.equals("de")) {
                    toastText = "Video wird in der Galerie gespeichert...";
                } else if (lang.equals("es")) {
                    toastText = "El vídeo se está guardando en la galería...";
                } else if (lang.equals("it")) {
                    toastText = "Il video viene salvato nella galleria...";
                } else if (lang.equals("fr")) {
                    toastText = "La vidéo est en cours d’enregistrement dans la galerie...";
                } else if (lang.equals("pt")) {
                    toastText = "O vídeo está a ser guardado na galeria...";
                } else {
                    toastText = "Saving video to gallery...";
                }

                // The toast is shown on the SpeedTextActivity before its recorder and location
                // cleanup runs.
                android.widget.Toast.makeText(((UiCountdownTimer) host).activity, toastText, android.widget.Toast.LENGTH_SHORT).show();

                // Every driving alarm in runAlarmCheck requires recordingBusy < 1. Resetting it here,
                // as mode 0 also does, lets those alarms fire again.
                DigitalMainActivity.recordingBusy = 0;

                // Hide the route container and show the sensor icon
                ((UiCountdownTimer) host).activity.routeContainer.setVisibility(View.GONE);
                ((UiCountdownTimer) host).activity.sensorIcon.setVisibility(View.VISIBLE);

                // Stop blinking indicators and restore controls
                ((UiCountdownTimer) host).activity.fullscreenIcon.clearAnimation();
                ((UiCountdownTimer) host).activity.orientationIcon.setVisibility(View.VISIBLE);

                // ───────── Reset recorder / camera resources ─────────
                try {
                    // The same best-effort reset as mode 0: a failure is swallowed so the rest of
                    // the cleanup still runs.
                    DashCamRecorder.getInstance(((UiCountdownTimer) host).activity.getApplicationContext()).reset();
                } catch (Throwable ignore) {
                }

                try {
                    // locationClient follows the same pattern as mode 0's camera: it is set to
                    // null only after its call returns without throwing.
                    if (((UiCountdownTimer) host).activity.locationClient != null) {
                        ((UiCountdownTimer) host).activity.locationClient.h();
                        ((UiCountdownTimer) host).activity.locationClient = null;
                    }
                } catch (Throwable ignore) {
                }

                // Clear sensors and orientation state
                SpeedTextActivity textActivity = ((UiCountdownTimer) host).activity;
                // The sensor and orientation helpers are dropped, and the routing flags and
                // stopCount are reset, so the screen starts with no route in progress.
                textActivity.sensorHelper = null;
                textActivity.orientationHelper = null;

                // Reset routing and state flags
                textActivity.isRouting = false;
                textActivity.isLoadingRoute = false;
                textActivity.stopCount = 0;
            }
        }
    }
}
