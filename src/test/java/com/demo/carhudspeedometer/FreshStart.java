/*
 * Puts every static the app keeps back to the value a new process starts with, in one call and
 * with no state of its own. GpsService goes first through resetTripStats and then field by field,
 * followed by the network and sensor services, the map activity, the dashboard and alarm-screen
 * flags and the owned purchases. Next come the guidance flags and the fields of the shared
 * MapState.DEFAULT, then the speed camera finder's cache, the dash-cam instance and the speed log.
 * Each test class calls reset from its setup before it touches the app.
 */
package com.demo.carhudspeedometer;

import com.demo.carhudspeedometer.activity.AlaramSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.MapTrackingActivity;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import com.demo.carhudspeedometer.services.ServiceSensor;

import app.callbacks.DashCamRecorder;
import app.callbacks.SpeedCameraFinder;
import app.callbacks.SpeedLog;
import app.car.GuidanceInfo;
import app.helpers.AdManager;
import app.navigation.MapState;

/**
 * Test helper: the app keeps its state in statics, which outlive a test class in the shared
 * Robolectric sandbox. Each test class's setup calls this first, so that its tests start from the
 * values a fresh process has, whichever classes ran before.
 */
public final class FreshStart {
    /**
     * Only the static reset is used, so no instances are made.
     */
    private FreshStart() {
    }

    public static void reset() {
        // resetTripStats runs first; the location, speed and alarm fields after it are set one by
        // one.
        GpsService.resetTripStats();
        GpsService.serviceInitialized = false;
        GpsService.lastLocationRef = null;
        GpsService.currentLocation = null;
        GpsService.lastFixElapsed = 0;
        GpsService.lastSpeedValue = 0;
        GpsService.currentSpeed = 0;
        GpsService.speedOverLimit = false;
        GpsService.absTriggered = 0;
        GpsService.speedUnitIndex = 0;
        // pathIndex restarts at -1, as MapState.lastStep does further down, while the other
        // counters restart at 0.
        GpsService.pathIndex = -1;
        NetworkBaseGpsService.lastLocation = null;
        NetworkBaseGpsService.running = false;
        ServiceSensor.running = false;
        // The chained assignment sets all three peak accelerations to 0f.
        ServiceSensor.peakAccelForLog = ServiceSensor.peakAccelPerTick = ServiceSensor.peakAccelPerFix = 0f;
        // Clearing the static map keeps a map from an earlier test's activity out of the next
        // test.
        MapTrackingActivity.map = null;

        DigitalMainActivity.premiumActive = false;
        DigitalMainActivity.premiumLevel = 0;
        DigitalMainActivity.alertStateD = 0;
        DigitalMainActivity.alertStateE = 0;
        DigitalMainActivity.activeNavigationCount = 0;
        DigitalMainActivity.recordingBusy = 0;
        DigitalMainActivity.counterK = 0;
        DigitalMainActivity.avgLimitEnabled = 0;
        DigitalMainActivity.colorIndexM2 = 0;
        DigitalMainActivity.avgOverLimit = 0;
        DigitalMainActivity.crashAlarmActive = 0;
        DigitalMainActivity.impactDetected = 0;
        DigitalMainActivity.alertShown = 0;
        DigitalMainActivity.phoneLaunchState = 0;
        DigitalMainActivity.dashcamStarted = false;
        DigitalMainActivity.hardEventDetected = 0;
        DigitalMainActivity.absAlarmActive = 0;
        DigitalMainActivity.countdownTimer = null;
        AlaramSpeedActivity.recordingState = 0;
        // The purchases collection is emptied in place rather than replaced.
        AdManager.ownedPurchases.clear();

        GuidanceInfo.ready = false;
        GuidanceInfo.offRoute = false;
        GuidanceInfo.announced = false;
        // DEFAULT is one shared MapState whose fields are reset in place; visible and
        // followLocation return to true, the rest to false, 0 or null.
        MapState state = MapState.DEFAULT;
        state.provider = null;
        state.position = null;
        state.title = null;
        state.index = 0;
        state.stepIndex = 0;
        state.enabled = false;
        state.locked = false;
        state.visible = true;
        state.dirty = false;
        state.count = 0;
        state.running = false;
        state.guidanceMode = false;
        state.followLocation = true;
        state.start = null;
        state.lastStep = -1;
        state.openedFromMain = false;

        // The finder's shared instance is kept and emptied, whereas DashCamRecorder's instance is
        // dropped to null; all four fetch times return to 0L.
        SpeedCameraFinder finder = SpeedCameraFinder.instance;
        finder.cameras.clear();
        finder.lastFetchLocation = null;
        finder.lastFetchTime = finder.lastOsmTime = finder.lastScdbTime = finder.lastTomTomTime = 0L;
        DashCamRecorder.instance = null;
        // Samples are cleared in place and the log file reference is dropped.
        SpeedLog.samples.clear();
        SpeedLog.logFile = null;
    }
}
