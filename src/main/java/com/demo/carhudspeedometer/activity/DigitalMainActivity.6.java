package com.demo.carhudspeedometer.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.os.Process;
import android.view.WindowManager;
import android.view.animation.Animation;
import app.callbacks.LocationPermissionActivity;
import app.callbacks.TelemetryReceiver;
import app.navigation.MapState;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import com.demo.carhudspeedometer.services.ServiceSensor;
import com.google.android.gms.maps.MapView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class DigitalMainActivity extends LocationPermissionActivity {
    /**
     * These static volatile fields are shared across activities and threads. resumeState and
     * transitionState are reset to 0 whenever this activity pauses.
     */
    public static volatile int audioButtonActive;
    public static int selectedScreen;
    public static volatile int gpsStatus;
    public static volatile int transitionState;
    public static volatile int resumeState = 0;
    public PowerManager.WakeLock cpuWakeLock;
    public PowerManager.WakeLock sensorWakeLock;
    public AlertDialog alertDialog;
    public PowerManager.WakeLock speedWakeLock;
    public PowerManager.WakeLock textWakeLock;
    public PowerManager.WakeLock mapWakeLock;
    public PowerManager.WakeLock dialWakeLock;
    public PowerManager.WakeLock compassWakeLock;
    public PowerManager.WakeLock altitudeWakeLock;
    public PowerManager.WakeLock tripWakeLock;
    public PowerManager.WakeLock odometerWakeLock;
    public PowerManager.WakeLock clockWakeLock;
    public PowerManager.WakeLock alarmWakeLock;
    public int counterM;
    public PowerManager.WakeLock chartWakeLock;
    public PowerManager.WakeLock unitWakeLock;
    public PowerManager.WakeLock themeWakeLock;
    public FirebaseAnalytics firebaseAnalytics;
    public PowerManager.WakeLock brightnessWakeLock;
    public PowerManager.WakeLock voiceWakeLock;
    public PowerManager.WakeLock headingWakeLock;
    public PowerManager.WakeLock limitWakeLock;
    public PowerManager.WakeLock trackingWakeLock;
    public PowerManager.WakeLock calibrationWakeLock;
    public PowerManager.WakeLock displayWakeLock;
    public PowerManager.WakeLock routeWakeLock;
    public PowerManager.WakeLock signalWakeLock;
    public PowerManager.WakeLock batteryWakeLock;
    public PowerManager.WakeLock networkWakeLock;
    public PowerManager.WakeLock screenWakeLock;
    public PowerManager.WakeLock bluetoothWakeLock;
    public Animation dimAnimation;
    public PowerManager.WakeLock navWakeLock;
    public PowerManager.WakeLock audioWakeLock;
    public PowerManager.WakeLock vibrationWakeLock;
    public MapView mapView;
    public PowerManager.WakeLock soundWakeLock;
    public PowerManager.WakeLock lightWakeLock;
    public PowerManager.WakeLock backgroundWakeLock;
    public PowerManager.WakeLock backgroundCpuWakeLock;
    public PowerManager.WakeLock temperatureWakeLock;
    public PowerManager.WakeLock proximityWakeLock;
    public PowerManager.WakeLock gyroWakeLock;
    public PowerManager.WakeLock magnetWakeLock;
    public PowerManager.WakeLock accelWakeLock;
    public PowerManager.WakeLock backgroundWakeLock2;
    public Intent launchIntent;
    public MapState alertState;
    public CountDownTimer countDownTimer;
    public CountDownTimer countdownTimer2;
    public PowerManager.WakeLock gpsWakeLock;
    public PowerManager.WakeLock gpsWakeLock2;
    public PowerManager.WakeLock locationWakeLock;
    public PowerManager.WakeLock alertWakeLock;
    public PowerManager.WakeLock cpuWakeLock2;
    /**
     * The second constructor argument (0, 1, 2) differs per receiver. All three are unregistered
     * together in onDestroy.
     */
    public final TelemetryReceiver clickListenerE = new TelemetryReceiver(this, 0);
    public final TelemetryReceiver sensorReceiver = new TelemetryReceiver(this, 1);
    public final TelemetryReceiver clickListenerG = new TelemetryReceiver(this, 2);
    public long lastEventTime = 0L;
    public boolean isStartup;

    @Override
    public final void onDestroy() {
        // MapView needs the host's lifecycle calls forwarded to it; mapView may be null if the map
        // was never set up.
        if (mapView != null) mapView.onDestroy();

        isStartup = false;
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countdownTimer2 != null) {
            countdownTimer2.cancel();
            countdownTimer2 = null;
        }
        // Each lock is checked for null because it may never have been created, and checked with
        // isHeld() because releasing a reference-counted lock that isn't held throws a
        // RuntimeException.
        if (gpsWakeLock != null && gpsWakeLock.isHeld()) gpsWakeLock.release();
        if (cpuWakeLock != null && cpuWakeLock.isHeld()) cpuWakeLock.release();
        if (sensorWakeLock != null && sensorWakeLock.isHeld()) sensorWakeLock.release();
        if (mapWakeLock != null && mapWakeLock.isHeld()) mapWakeLock.release();
        if (dialWakeLock != null && dialWakeLock.isHeld()) dialWakeLock.release();
        if (compassWakeLock != null && compassWakeLock.isHeld()) compassWakeLock.release();
        if (altitudeWakeLock != null && altitudeWakeLock.isHeld()) altitudeWakeLock.release();
        if (tripWakeLock != null && tripWakeLock.isHeld()) tripWakeLock.release();
        if (odometerWakeLock != null && odometerWakeLock.isHeld()) odometerWakeLock.release();
        if (clockWakeLock != null && clockWakeLock.isHeld()) clockWakeLock.release();
        if (alarmWakeLock != null && alarmWakeLock.isHeld()) alarmWakeLock.release();
        if (chartWakeLock != null && chartWakeLock.isHeld()) chartWakeLock.release();
        if (unitWakeLock != null && unitWakeLock.isHeld()) unitWakeLock.release();
        if (themeWakeLock != null && themeWakeLock.isHeld()) themeWakeLock.release();
        if (brightnessWakeLock != null && brightnessWakeLock.isHeld()) brightnessWakeLock.release();
        if (voiceWakeLock != null && voiceWakeLock.isHeld()) voiceWakeLock.release();
        if (headingWakeLock != null && headingWakeLock.isHeld()) headingWakeLock.release();
        if (limitWakeLock != null && limitWakeLock.isHeld()) limitWakeLock.release();
        if (trackingWakeLock != null && trackingWakeLock.isHeld()) trackingWakeLock.release();
        if (calibrationWakeLock != null && calibrationWakeLock.isHeld())
            calibrationWakeLock.release();
        if (bluetoothWakeLock != null && bluetoothWakeLock.isHeld()) bluetoothWakeLock.release();
        if (navWakeLock != null && navWakeLock.isHeld()) navWakeLock.release();
        if (audioWakeLock != null && audioWakeLock.isHeld()) audioWakeLock.release();
        if (vibrationWakeLock != null && vibrationWakeLock.isHeld()) vibrationWakeLock.release();
        if (soundWakeLock != null && soundWakeLock.isHeld()) soundWakeLock.release();
        if (lightWakeLock != null && lightWakeLock.isHeld()) lightWakeLock.release();
        if (backgroundWakeLock != null && backgroundWakeLock.isHeld()) backgroundWakeLock.release();
        if (backgroundCpuWakeLock != null && backgroundCpuWakeLock.isHeld())
            backgroundCpuWakeLock.release();
        if (temperatureWakeLock != null && temperatureWakeLock.isHeld())
            temperatureWakeLock.release();
        if (proximityWakeLock != null && proximityWakeLock.isHeld()) proximityWakeLock.release();
        if (speedWakeLock != null && speedWakeLock.isHeld()) speedWakeLock.release();
        if (textWakeLock != null && textWakeLock.isHeld()) textWakeLock.release();
        if (gpsWakeLock2 != null && gpsWakeLock2.isHeld()) gpsWakeLock2.release();
        if (locationWakeLock != null && locationWakeLock.isHeld()) locationWakeLock.release();
        if (alertWakeLock != null && alertWakeLock.isHeld()) alertWakeLock.release();
        if (cpuWakeLock2 != null && cpuWakeLock2.isHeld()) cpuWakeLock2.release();
        if (magnetWakeLock != null && magnetWakeLock.isHeld()) magnetWakeLock.release();
        if (gyroWakeLock != null && gyroWakeLock.isHeld()) gyroWakeLock.release();
        if (accelWakeLock != null && accelWakeLock.isHeld()) accelWakeLock.release();
        if (backgroundWakeLock2 != null && backgroundWakeLock2.isHeld())
            backgroundWakeLock2.release();
        if (displayWakeLock != null && displayWakeLock.isHeld()) displayWakeLock.release();
        if (routeWakeLock != null && routeWakeLock.isHeld()) routeWakeLock.release();
        if (signalWakeLock != null && signalWakeLock.isHeld()) signalWakeLock.release();
        if (batteryWakeLock != null && batteryWakeLock.isHeld()) batteryWakeLock.release();
        if (networkWakeLock != null && networkWakeLock.isHeld()) networkWakeLock.release();
        if (screenWakeLock != null && screenWakeLock.isHeld()) screenWakeLock.release();

        isServiceRunning(NetworkBaseGpsService.class);
        isServiceRunning(ServiceSensor.class);

        // Clearing this flag lets the screen turn off again once this window is gone.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // alertState must be non-null here, or onDestroy throws before the receivers are
        // unregistered and the process is killed.
        alertState.selected = false;
        // unregisterReceiver() throws IllegalArgumentException for a receiver that isn't
        // registered, so all three receivers must be registered by the time onDestroy runs.
        unregisterReceiver(clickListenerE);
        unregisterReceiver(sensorReceiver);
        unregisterReceiver(clickListenerG);
        // This ends the app's whole process, so every teardown step that has to happen must come
        // before it; nothing placed after this call can be relied on to run.
        Process.killProcess(Process.myPid());
        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // This forwards the low-memory signal so the map can free its caches.
        if (mapView != null) mapView.onLowMemory();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent() makes later getIntent() calls return this intent instead of the one that
        // first started the activity. It runs before the three handlers so they all see the same
        // intent.
        setIntent(intent);
        handleDestinationExtras(intent);
        handleGeoIntent(intent);
        handleActivationIntent(intent);
    }

    @Override
    public final void onPause() {
        // Both shared states drop to 0 before super.onPause(), so other code that reads them sees
        // this activity as not in the foreground.
        resumeState = 0;
        if (mapView != null) {
            mapView.onPause();
        }
        transitionState = 0;
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101 is handled, and only the first grant result is checked.
        // grantResults is empty when the request is interrupted, so the length check keeps index 0
        // in bounds.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // counterM selects the screen to open. 1 opens DigiSpeedActivity with alertState
            // hidden, 2 opens SpeedTextActivity and leaves alertState.visible as it was, and 3
            // opens DigiSpeedActivity with alertState visible. Any other value launches nothing.
            if (counterM == 1) {
                audioButtonActive = 1;

                alertState.visible = false;
                launchIntent = new Intent(this, DigiSpeedActivity.class);
                startActivity(launchIntent);
            } else if (counterM == 2) {
                audioButtonActive = 1;

                launchIntent = new Intent(this, SpeedTextActivity.class);
                startActivity(launchIntent);
            } else if (counterM == 3) {
                audioButtonActive = 1;
                alertState.visible = true;
                launchIntent = new Intent(this, DigiSpeedActivity.class);
                startActivity(launchIntent);
            }
        }
    }
}
