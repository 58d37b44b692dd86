/*
 * Runs as a foreground service that starts an impact-detector thread on creation, and
 * sendSensorBroadcast publishes roll, pitch and impact values as throttled broadcasts. onCreate
 * builds the detector, the reusable broadcast intent and the ongoing notification. onStartCommand
 * takes the wake lock once and toggles the paused flag from pause and resume actions. onDestroy
 * and task removal undo this by releasing the wake lock, and onDestroy also unregisters the
 * detector's sensor listener.
 */
package com.demo.carhudspeedometer.services;

import compat.NotificationBuilder;

import settings.SettingsStore;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Surface;

import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;

import app.navigation.SmoothingFilter;
import app.navigation.SensorListener;
import app.navigation.MapState;

import app.gps.ImpactDetector;

import app.helpers.NavigationUtils;

public class ServiceSensor extends Service {

    /**
     * Static and set on the first start command, so it gates wake-lock setup across instances
     * until onDestroy clears it.
     */
    public static boolean running;
    /** Read by DelayedRecordTimer; nothing in the service plays sound, so it stays false. */
    public static volatile boolean playing;
    public MapState settings;
    public ImpactDetector sensorThread;
    public SmoothingFilter orientationHelper;
    public float angleOffset = 0f;
    /**
     * Volatile so that writes from start commands on the main thread are seen by readers on other
     * threads.
     */
    public volatile boolean paused = false;
    public PowerManager.WakeLock wakeLock;
    public Intent broadcastIntent;
    public static volatile float peakAccelForLog;
    public static volatile float peakAccelPerTick;
    public static volatile float peakAccelPerFix;
    public SettingsStore gpsStatus;
    public SharedPreferences pref;
    /**
     * Elapsed-realtime timestamp of the last broadcast sent. Its starting value of 0 lets the
     * first call through.
     */
    public long lastSendTime = 0;

    public int displayOrientation;

    public ServiceSensor() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        this.settings = MapState.DEFAULT;
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        gpsStatus = new SettingsStore(this, 27);
        // Stored display rotation, defaulting to ROTATION_0 when the preference is absent.
        displayOrientation = pref.getInt("disporient", Surface.ROTATION_0);


        Context ctx = getBaseContext();
        sensorThread = new ImpactDetector(this, ctx);
        // The active flag is raised before start() so it is already set when the thread runs.
        // onDestroy lowers it.
        sensorThread.active = true;
        sensorThread.start();

        // One intent is reused for every broadcast, and each send overwrites the same extras.
        broadcastIntent = new Intent("sensorEvent");

        NotificationManager notificationManager;

        String CHANNEL_ID = "service_sensor_v1";

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                "Handling Control (Sensor)",
                NotificationManager.IMPORTANCE_LOW
        );
        notificationManager.createNotificationChannel(channel);


        Intent notificationIntent = new Intent(this, DigitalMainActivity.class);
        // Request code 4003 with UPDATE_CURRENT and IMMUTABLE, so an existing matching
        // PendingIntent is updated rather than duplicated.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 4003, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        NotificationBuilder builder = new NotificationBuilder(this, CHANNEL_ID);
        builder.contentTitle = NotificationBuilder.limitLength("Nova Drive");
        builder.contentText = NotificationBuilder.limitLength("Driver Assistance Ready");
        builder.notification.icon = R.drawable.attactivity;
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.category = "service";
        builder.priority = Notification.PRIORITY_LOW;
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
        builder.contentIntent = pendingIntent;
        Notification notification = builder.build();


        try {
            // If entering the foreground fails, the stack trace is logged and creation continues.
            startForeground(3003, notification);
        } catch (Exception e) {
           NavigationUtils.logDebug("startForeground FAIL:\n" + Log.getStackTraceString(e));
        }

        super.onCreate();
    }


    @Override
    public void onDestroy() {
        running = false;
        try {
            stopForeground(true);
            stopSelf();
        } catch (Exception e) {
            NavigationUtils.logDebug("error " + e.getMessage());
        }
        // Released here as well as on task removal. The isHeld check keeps a second release from
        // throwing.
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        if (sensorThread != null) {
            sensorThread.active = false;
            SensorListener listener = sensorThread.listener;
            Sensor mainSensor = sensorThread.accelerometer;
            SensorManager sensorManager = sensorThread.sensorManager;
            // The same listener instance is unregistered from the accelerometer and the
            // magnetometer, and from the linear accelerometer only when the detector obtained one.
            sensorManager.unregisterListener(listener, mainSensor);
            sensorManager.unregisterListener(listener, sensorThread.magnetometer);
            Sensor extraSensor = sensorThread.linearAccelerometer;
            if (extraSensor != null) {
                sensorManager.unregisterListener(listener, extraSensor);
            }
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        // Only the first start command after creation acquires the wake lock; later commands
        // only read the intent action.
        if (running) {
            Log.d("GpsService", "Zaten çalışıyor, yeniden init atlandı");
            // Null intents, as delivered on a sticky restart, are skipped, and an unknown action
            // leaves paused unchanged.
            if (intent != null && "CMD_PAUSE_ORIENTATION".equals(intent.getAction())) paused = true;
            if (intent != null && "CMD_RESUME_ORIENTATION".equals(intent.getAction())) paused = false;
            return START_STICKY;
        }
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "myapp:MyWakelockTag");
        wakeLock.acquire();

        // Set right after acquiring so any later start command takes the early-return branch above
        // instead of creating another wake lock.
        running = true;

        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();

            if ("CMD_PAUSE_ORIENTATION".equals(action)) {
                paused = true;
            }

            if ("CMD_RESUME_ORIENTATION".equals(action)) {
                paused = false;
            }
        }

        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        stopForeground(true);
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    // Throttled to at most one broadcast every 40 ms.
    public void sendSensorBroadcast(float roll, float pitch,boolean isImpact, int g){
        long now = SystemClock.elapsedRealtime();

        // Returns without sending when fewer than 40 ms have passed. For calls at t=1000, 1025 and
        // 1045 ms, only the first and third go out, since 1045 − 1000 = 45.
        if (now - lastSendTime < 40) return;
        lastSendTime = now;


        broadcastIntent.putExtra("SensorAngleXIntent", roll);
        broadcastIntent.putExtra("SensorAngleYIntent", pitch);

        // The impact flag and the int g travel under the SensorStopAngleX and SensorStopAngleY
        // keys, and IMPACT is always sent as false.
        broadcastIntent.putExtra("SensorStopAngleXIntent", isImpact);
        broadcastIntent.putExtra("SensorStopAngleYIntent", g);
        broadcastIntent.putExtra("IMPACT", false);
        sendBroadcast(broadcastIntent);

    }


}
