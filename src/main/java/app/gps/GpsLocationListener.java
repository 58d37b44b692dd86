/*
 * Turns each GPS fix into speed, acceleration, alarm, map and trip readings, most of which live in
 * static fields of GpsService. onLocationChanged runs one pipeline per fix: it derives a raw speed
 * in metres per second, estimates longitudinal acceleration, smooths the speed and converts it to
 * the chosen unit. It then drives the speed-limit alarm, the absTriggered and tcsTriggered flags,
 * the sensor log, the car marker, the display broadcast and the recorded path. Several
 * accumulators are read and then reset on every fix, so each fix sees only what built up since the
 * previous one. The previous fix's time, location and speed must be read before currentLocation
 * and lastFixElapsed are overwritten further down.
 */
package app.gps;

import app.remote.OffRouteCallback;

import app.notification.NotificationBuilder;

import app.model.ValueHolder;

import app.binder.BinderProxyBase;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import app.car.GuidanceInfo;
import app.car.NavigationHub;
import app.callbacks.SpeedLog;
import app.collections.ListCompat;
import app.dispatch4.TaskRunnable;
import app.helpers.NavigationUtils;

import com.applovin.sdk.AppLovinSdkUtils;
import com.demo.carhudspeedometer.activity.AlaramSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.MapTrackingActivity;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import com.demo.carhudspeedometer.services.ServiceSensor;
import com.google.android.gms.maps.model.LatLng;

import app.mapview.MapController;

import app.mapobjects.MapMarker;

import app.mapdelegates.MarkerProxy;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class GpsLocationListener implements LocationListener {
    /**
     * Service whose instance fields (timers, texts, notification objects, marker options) this
     * listener reads and writes on every fix.
     */
    public final GpsService service;

    public GpsLocationListener(GpsService gpsService) {
        this.service = gpsService;
    }

    @Override
    public void onLocationChanged(Location location) {
        // While guidance reports off-route, the fix is dropped before any state is touched, so
        // speeds, timers and the path all keep their previous values.
        if (GuidanceInfo.offRoute) return;
        for (ActivityManager.RunningServiceInfo info : ((ActivityManager) service.getApplicationContext()
                .getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)) {
            if (NetworkBaseGpsService.class.getName().equals(info.service.getClassName())) {
                break;
            }
        }
        GpsService.lastLongitude = location.getLongitude();
        GpsService.lastLatitude = location.getLatitude();
        // Maps the bearing to an 8-point compass label by 45° sectors, for example 100° / 45 =
        // 2.22, which rounds to 2 and gives "E". The % 8 folds bearings near 360 back to north:
        // 350° rounds to 8, which becomes 0 and gives "N".
        if (location.hasBearing()) GpsService.heading = new String[]{"N", "NE", "E", "SE", "S", "SW", "W", "NW"}[Math.round(location.getBearing() / 45f) % 8];
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long previousTime = service.lastPositionTime;
        // A gap of 3 s or more between fixes (by elapsedRealtime) sets cameraFollowing. That flag
        // blocks allowMovement below until it is cleared 3 s later.
        if (previousTime > 0 && elapsedRealtime - previousTime >= 3000) {
            service.cameraFollowing = true;
        }
        service.lastPositionTime = elapsedRealtime;
        // Only the first fix ever seen is kept here; later fixes do not replace it.
        if (GpsService.lastLocationRef == null) {
            GpsService.lastLocationRef = location;
        }
        float acc = location.hasAccuracy() ? location.getAccuracy() : -1f;
        // Tracking counts as active when accuracy is 30 m or better, or when the fix reports no
        // accuracy at all (-1).
        boolean tracking = acc <= 30f || acc < 0;
        GpsService.trackingActive = tracking;
        // Seconds since the previous fix, from the fixes' own timestamps; lastFixElapsed holds the
        // previous location.getTime().
        double dt = (location.getTime() - GpsService.lastFixElapsed) / 1000.0;
        double rawSpeedKmh = 0.0;
        if (location.hasSpeed()) {
            // Location.getSpeed is in metres per second, so rawSpeedKmh holds m/s here, and the
            // unit factors below convert from m/s.
            rawSpeedKmh = Math.max(0, location.getSpeed());
        } else {
            if (GpsService.currentLocation == null) {
                rawSpeedKmh = 0.0;
            } else {
                // Without a reported speed, speed is distance over time from the previous fix.
                // Gaps of 0 ms or less, gaps over 10 s and jumps over 50 m all give 0. For
                // example, 20 m in 2000 ms gives 10 m/s.
                long deltaMs = location.getTime() - GpsService.lastFixElapsed;
                if (deltaMs <= 0 || deltaMs > 10000) {
                    rawSpeedKmh = 0.0;
                } else {
                    float distanceM = GpsService.currentLocation.distanceTo(location);
                    if (distanceM > 50f) {
                        rawSpeedKmh = 0.0;
                    } else {
                        rawSpeedKmh = distanceM / (deltaMs / 1000.0);
                    }
                }
            }
        }
        // Treated as stationary below 0.6 m/s, unless the fix reports an accuracy worse than 25 m.
        boolean isStationary = (rawSpeedKmh < 0.6)
                && (!location.hasAccuracy() || location.getAccuracy() <= 25f);
        // Acceleration is only computed for gaps between 0.2 s and 2 s after a first fix, using
        // lastTripValue as the previous raw speed. For example, 10 m/s then 12 m/s one second
        // apart gives 2 m/s².
        if (GpsService.lastFixElapsed != 0 && dt > 0.2 && dt <= 2.0) {
            GpsService.longitudinalAccel = (rawSpeedKmh - GpsService.lastTripValue) / dt;
            // latitude and longitude both collect the largest acceleration seen; each is read and
            // then zeroed later in this method.
            if (GpsService.longitudinalAccel > GpsService.latitude) {
                GpsService.latitude = GpsService.longitudinalAccel;
            }
            if (GpsService.longitudinalAccel > GpsService.longitude) {
                GpsService.longitude = GpsService.longitudinalAccel;
            }
            // topSpeedInt becomes 1 on the first interval whose acceleration magnitude is 2.5 m/s²
            // or less, and once it is 1 it stays 1. It gates allowMovement below.
            if (!(Math.abs(GpsService.longitudinalAccel) > 2.5) || GpsService.topSpeedInt >= 1) {
                GpsService.topSpeedInt = 1;
            }
            GpsService.lastTripValue = rawSpeedKmh;
        }
        if (GpsService.lastFixElapsed == 0) {
            GpsService.lastSpeedValue = rawSpeedKmh;
        } else {
            // Exponential smoothing with a 0.25 s time constant: alpha = 1 - e^(-dt/0.25). For dt
            // = 0.1 s, alpha ≈ 0.33, so a previous 10 moving toward a raw 12 becomes about 10.66.
            // For dt = 1 s, alpha ≈ 0.98 and the new value almost replaces the old one.
            double tau = 0.25;
            double effectiveDt = Math.max(0.001, dt);
            double alpha = 1.0 - Math.exp(-effectiveDt / tau);
            GpsService.lastSpeedValue += (rawSpeedKmh - GpsService.lastSpeedValue) * alpha;
            GpsService.lastSpeedValue = GpsService.lastSpeedValue;
            // When stationary, each fix scales the smoothed speed by 0.4 and snaps it to 0 below
            // 0.25, so 0.5 becomes 0.2 and then 0.
            if (isStationary) {
                GpsService.lastSpeedValue *= 0.4;
                if (GpsService.lastSpeedValue < 0.25) GpsService.lastSpeedValue = 0.0;
            }
        }
        GpsService.currentLocation = location;
        GpsService.lastFixElapsed = location.getTime();
        GpsService.currentSpeed = GpsService.lastSpeedValue;
        if (GpsService.currentSpeed > GpsService.speedTotal) {
            GpsService.speedTotal = GpsService.currentSpeed;
        }
        float conversion;
        // Factors from metres per second: 2.24 for MPH, 1.943856 for KNOT, and 3.6 (km/h) for any
        // other unit string.
        switch (GpsService.prefsHolder.getSpeedUnit()) {
            case "MPH":
                conversion = 2.24f;
                break;
            case "KNOT":
                conversion = 1.943856f;
                break;
            default:
                conversion = 3.6f;
                break;
        }
        float speedLimitThreshold = GpsService.prefsHolder.getSpeedLimit();
        // averageSpeed still holds the average from earlier fixes, because it is recalculated only
        // further down.
        double avgSpeed = GpsService.averageSpeed;
        // The alarm only runs when settings are locked and the limit unit is KM/H. Any other limit
        // unit skips both starting and stopping the alarm.
        if (GpsService.settings.locked) {
            String limitUnit = ((SharedPreferences) GpsService.prefsHolder.preferences).getString("SpeedLimitUnit", "KM/H");
            if (limitUnit.equals("KM/H")) {
                if (avgSpeed > speedLimitThreshold) {
                    // After the first time over the limit, the stored builder is re-posted under
                    // id 3. The first time builds that notification and stores the builder and
                    // manager on the service.
                    if (GpsService.speedOverLimit) {
                        service.notificationManager.notify(3, service.notificationBuilder.build());
                    } else {
                        Intent alarmIntent = new Intent(service, AlaramSpeedActivity.class);
                        alarmIntent.putExtra("alarm", "clicked");
                        alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Context appCtx = service.getApplicationContext();
                        NotificationBuilder nb = new NotificationBuilder(appCtx, "gps_tracking2");
                        nb.contentIntent = PendingIntent.getActivity(service, 3, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
                        nb.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                        nb.contentTitle = NotificationBuilder.limitCharSequenceLength("Speedometer Alarm Speed ");
                        service.notificationBuilder = nb;
                        nb.notification.icon = 2131820544;
                        nb.contentText = NotificationBuilder.limitCharSequenceLength("Press here to stop speed alarm");
                        service.notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
                        service.notificationManager.notify(3, service.notificationBuilder.build());
                        GpsService.speedOverLimit = true;
                    }
                    try {
                        // The beep is started only if it is not already playing, so repeated fixes
                        // over the limit do not restart it.
                        if (GpsService.alarmPlayer != null) {
                            if (!GpsService.alarmPlayer.isPlaying()) {
                                GpsService.alarmPlayer.start();
                                NavigationUtils.logDebug("playBeep  if");
                            } else {
                                NavigationUtils.logDebug("playBeep  else");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        NavigationUtils.logDebug("Error " + e.getMessage());
                    }
                } else {
                    try {
                        // Below the limit, the player is paused and rewound so the next alarm
                        // starts from the beginning.
                        if (GpsService.alarmPlayer != null) {
                            GpsService.alarmPlayer.pause();
                            GpsService.alarmPlayer.seekTo(0);
                        }
                    } catch (IllegalStateException e2) {
                        e2.printStackTrace();
                        NavigationUtils.logDebug("Error" + e2.getMessage());
                    }
                }
            }
        }
        // From here on, currentSpeed is in the display unit.
        GpsService.currentSpeed *= conversion;
        // Adds a fixed offset in the display unit by band: +3 at 50 or more, +2 at 30 or more, +1
        // at 15 or more. For example, 20 m/s × 3.6 = 72 km/h is shown as 75.
        if (GpsService.currentSpeed >= 50.0) {
            GpsService.currentSpeed += 3.0;
        } else if (GpsService.currentSpeed >= 30.0) {
            GpsService.currentSpeed += 2.0;
        } else if (GpsService.currentSpeed >= 15.0) {
            GpsService.currentSpeed += 1.0;
        }
        SystemClock.elapsedRealtime();
        new DecimalFormat("###").format(GpsService.currentSpeed);
        GpsService.prefsHolder.getSpeedUnit();
        ((SharedPreferences) GpsService.prefsHolder.preferences).getString("CoveredDistanceSpeedUnit", "");
        try {
            // Despite its name, speedKmh is in the display unit; negatives are clamped to 0 before
            // the maximum and the average are updated.
            double speedKmh = GpsService.currentSpeed;
            if (speedKmh < 0.0) speedKmh = 0.0;
            if (speedKmh > GpsService.maxSpeedValue) {
                GpsService.maxSpeedValue = speedKmh;
            }
            GpsService.currentSpeedKmh = speedKmh;
            service.distanceText = GpsService.updateCoveredDistance(location);
            GpsService.sumSpeed += speedKmh;
            GpsService.sampleCount++;
            // Running mean over all fixes since the last trip reset, for example samples 60 and 80
            // give 70.
            GpsService.averageSpeed = GpsService.sumSpeed / GpsService.sampleCount;
            GpsService.maxSpeed = GpsService.currentSpeedKmh;
            if (GpsService.currentSpeedKmh > GpsService.maxSpeed) {
                GpsService.maxSpeed = GpsService.currentSpeedKmh;
            }
            boolean allowMovement;
            if (!service.routeDrawn && GpsService.trackingActive) {
                SystemClock.elapsedRealtime();
            }
            if (GpsService.trackingActive) {
                boolean isLowNoise = Math.abs(GpsService.longitudinalAccel) < 12.0;
                // Acceleration may set trigger flags only while tracking is active, topSpeedInt is
                // set, the acceleration magnitude is under 12 and cameraFollowing is off.
                allowMovement = GpsService.topSpeedInt > 0 && isLowNoise && !service.cameraFollowing;
            } else {
                allowMovement = false;
            }
            service.routeDrawn = GpsService.trackingActive;
            // Each sensitivity level sets smoothingFactor and its own thresholds for setting
            // absTriggered or tcsTriggered. Both are set only while allowMovement holds.
            if (DigitalMainActivity.currentTemp < 3 && DigitalMainActivity.currentCondition == 1) {
                service.smoothingFactor = 0.3f;
                if (GpsService.longitudinalAccel >= 3.0 && GpsService.currentSpeedKmh > 25.0) {
                    if (allowMovement) GpsService.absTriggered = 1;
                } else if (GpsService.longitudinalAccel <= -3.0 && GpsService.currentSpeedKmh > 15.0 && allowMovement) {
                    GpsService.tcsTriggered = 1;
                }
            } else if (DigitalMainActivity.currentCondition == 2) {
                service.smoothingFactor = 0.6f;
                if (GpsService.longitudinalAccel >= 3.75 && GpsService.currentSpeedKmh > 25.0) {
                    if (allowMovement) GpsService.absTriggered = 1;
                } else if (GpsService.longitudinalAccel <= -4.25 && GpsService.currentSpeedKmh > 15.0 && allowMovement) {
                    GpsService.tcsTriggered = 1;
                }
            } else {
                // At this default level, acceleration must reach 4.5 at over 30 for absTriggered,
                // or fall to -5.0 at over 15 for tcsTriggered.
                service.smoothingFactor = 0.8f;
                if (GpsService.longitudinalAccel >= 4.5 && GpsService.currentSpeedKmh > 30.0) {
                    if (allowMovement) GpsService.absTriggered = 1;
                } else if (GpsService.longitudinalAccel <= -5.0 && GpsService.currentSpeedKmh > 15.0 && allowMovement) {
                    GpsService.tcsTriggered = 1;
                }
            }
            // lastRouteTime works as a deadline: the first pass sets it 3 s ahead, and the first
            // fix at or after it clears cameraFollowing.
            if (service.cameraFollowing) {
                if (service.lastRouteTime == 0) {
                    service.lastRouteTime = SystemClock.elapsedRealtime() + 3000;
                }
                if (SystemClock.elapsedRealtime() >= service.lastRouteTime) {
                    service.cameraFollowing = false;
                    service.lastRouteTime = 0L;
                }
            }
            // Takes the largest acceleration since the last fix and zeroes the collector, so the
            // next fix starts fresh.
            double longitudeSpeedValue = GpsService.latitude;
            GpsService.latitude = 0.0;
            float dtReadLong = 0.0f;
            long currentPositionTime = SystemClock.elapsedRealtime();
            if (service.lastRouteUpdate != 0) {
                dtReadLong = (currentPositionTime - service.lastRouteUpdate) / 1000.0f;
            }
            service.lastRouteUpdate = currentPositionTime;
            // Gaps outside 0.02–0.8 s add nothing, so with fixes more than 0.8 s apart tiltFactor
            // never grows.
            if (dtReadLong < 0.02f || dtReadLong > 0.8f) {
                dtReadLong = 0.0f;
            }
            if (GpsService.trackingActive && DigitalMainActivity.impactDetected > 0) {
                // tiltFactor adds up the time during which the peak acceleration magnitude stays
                // at 7 or more. For example, two 0.2 s gaps reach 0.4 s, which passes 0.3 and sets
                // speedUnitIndex to 1. Any weaker fix resets the sum.
                if (Math.abs(longitudeSpeedValue) >= 7.0) {
                    service.tiltFactor += dtReadLong;
                } else {
                    service.tiltFactor = 0f;
                }
                if (service.tiltFactor >= 0.3f) {
                    GpsService.speedUnitIndex = 1;
                }
            }
            // Takes the sensor peak gathered since the previous fix and zeroes it for the next
            // interval.
            float lastZSpeedValue = ServiceSensor.peakAccelPerFix;
            ServiceSensor.peakAccelPerFix = 0f;
            double lastLongitudeSpeedValue = GpsService.longitude;
            GpsService.longitude = 0.0;
            float speedLimitBoundary = 7.0f;
            double trafficImbalanceSpeedValue = GpsService.maxSpeed;
            GpsService.maxSpeed = 0.0;
            long backgroundTimeNow = SystemClock.elapsedRealtime();
            // The first pass uses 0.016 s, as does any negative gap; gaps are capped at 0.5 s.
            if (service.lastSpeedTime == 0) {
                dtReadLong = 0.016f;
            } else {
                dtReadLong = (backgroundTimeNow - service.lastSpeedTime) / 1000.0f;
            }
            service.lastSpeedTime = backgroundTimeNow;
            if (dtReadLong < 0.0f) {
                dtReadLong = 0.016f;
            }
            if (dtReadLong > 0.5f) {
                dtReadLong = 0.5f;
            }
            // Scales the 7.0 boundary by sensitivity, for example 0.8 × 7 = 5.6.
            float speedLimitBoundaryBroken = service.smoothingFactor * speedLimitBoundary;
            double standardGravity = 9.80665f;
            // The sensor peak minus the peak GPS acceleration expressed in g (m/s² divided by
            // 9.80665), floored at 0.
            double ax = (double) lastZSpeedValue - (lastLongitudeSpeedValue / standardGravity);
            double axg = Math.max(0.0, ax);
            // The threshold scales with sensitivity, for example 0.25 × 0.8 = 0.2. smoothedSpeed
            // adds up the time spent above it and resets to 0 on the first fix below it.
            boolean poorTrafficConditions = axg >= 0.25f * service.smoothingFactor;
            if (poorTrafficConditions) {
                service.smoothedSpeed += dtReadLong;
            } else {
                service.smoothedSpeed = 0f;
            }
            float smoothed = service.smoothedSpeed;
            if (smoothed > 0f) {
                int sustainedOrder = smoothed < 0.2f ? -1 : smoothed == 0.2f ? 0 : 1;
            }
            if (lastLongitudeSpeedValue >= speedLimitBoundaryBroken) {
                int imbalanceOrder = trafficImbalanceSpeedValue > 12.0 ? 1 : trafficImbalanceSpeedValue == 12.0 ? 0 : -1;
            }
            // The logged sensor value is ServiceSensor.peakAccelForLog, which is zeroed after
            // logging so each log row covers one interval.
            lastZSpeedValue = ServiceSensor.peakAccelForLog;
            SpeedLog.addSample(System.currentTimeMillis(), (float) GpsService.currentSpeedKmh, (float) GpsService.averageSpeed, (float) GpsService.longitudinalAccel,
                    lastZSpeedValue, GpsService.lastLatitude, GpsService.lastLongitude);
            ServiceSensor.peakAccelForLog = 0;
            new DecimalFormat("###").format(GpsService.currentSpeed);
            double altitude = location.getAltitude();
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            long speedSampleMs = location.getTime();
            GpsService.segmentPoints.add(new ValueHolder(19));
            // Keeps at most 5000 segment entries by dropping the oldest.
            if (GpsService.segmentPoints.size() > 5000) {
                GpsService.segmentPoints.remove(0);
            }
            MapController mc = MapTrackingActivity.map;
            if (mc != null) {
                // The marker is created on the first fix that finds a map. Later fixes push the
                // title through the delegate's binder as a string with transact code 5.
                if (GpsService.carMarker == null) {
                    GpsService.carMarker = mc.addMarker(service.carMarkerOptions);
                    if (GpsService.carMarker != null) {
                        try {
                            MapMarker marker = GpsService.carMarker;
                            BinderProxyBase proxy = (MarkerProxy) marker.delegate;
                            proxy.transact(proxy.obtainParcel(), 11);
                        } catch (RemoteException e3) {
                            throw new OffRouteCallback(e3);
                        }
                    }
                } else {
                    // The title sent here was built on the previous fix, because the options title
                    // is only rebuilt after this block.
                    String title = service.carMarkerOptions.title;
                    try {
                        MapMarker marker = GpsService.carMarker;
                        BinderProxyBase proxy = (MarkerProxy) marker.delegate;
                        Parcel p = proxy.obtainParcel();
                        p.writeString(title);
                        proxy.transact(p, 5);
                    } catch (RemoteException e4) {
                        throw new OffRouteCallback(e4);
                    }
                }
                if (GpsService.currentSpeed >= 0.0) {
                    // "###" rounds to a whole number, for example 74.6 gives "75", and the unit
                    // string is appended.
                    service.carMarkerOptions.title = new DecimalFormat("###").format(GpsService.currentSpeed);
                    service.carMarkerOptions.title += GpsService.prefsHolder.getSpeedUnit();
                } else {
                    service.carMarkerOptions.title = "0";
                    service.carMarkerOptions.title += GpsService.prefsHolder.getSpeedUnit();
                }
            }
            if (GpsService.currentSpeed >= 0.0) {
                // A positive tripResetRequest requests a reset. The reset clears the trip totals once,
                // then sets the flag back to 0.
                if (DigitalMainActivity.tripResetRequest <= 0) {
                    // avgSpeedText takes maxSpeedValue, and maxSpeedText and lastUnit take
                    // averageSpeed. The broadcast sends speedText, avgSpeedText, lastUnit and
                    // distanceText in that order.
                    service.speedText = new DecimalFormat("###").format(GpsService.currentSpeed);
                    service.avgSpeedText = new DecimalFormat("###").format(GpsService.maxSpeedValue);
                    service.maxSpeedText = new DecimalFormat("###").format(GpsService.averageSpeed);
                    service.lastUnit = new DecimalFormat("###").format(GpsService.averageSpeed);
                } else {
                    // The flag is cleared before zeroing, so one request causes exactly one reset;
                    // averageSpeed itself is not zeroed here.
                    DigitalMainActivity.tripResetRequest = 0;
                    GpsService.sumSpeed = 0.0;
                    GpsService.maxSpeedValue = 0.0;
                    GpsService.sampleCount = 0;
                    GpsService.currentSpeed = 0.0;
                    service.speedText = "0";
                    service.avgSpeedText = "0";
                    service.maxSpeedText = new DecimalFormat("###").format(0L);
                    service.lastUnit = new DecimalFormat("###").format(0L);
                    service.distanceText = "0";
                }
                service.broadcastDisplayEvent(service.speedText, service.avgSpeedText, service.lastUnit, service.distanceText);
            } else {
                if (DigitalMainActivity.tripResetRequest > 0) {
                    DigitalMainActivity.tripResetRequest = 0;
                    GpsService.sumSpeed = 0.0;
                    GpsService.maxSpeedValue = 0.0;
                    GpsService.sampleCount = 0;
                    GpsService.currentSpeed = 0.0;
                    service.speedText = "0";
                    service.avgSpeedText = "0";
                    service.maxSpeedText = new DecimalFormat("###").format(0L);
                    service.lastUnit = new DecimalFormat("###").format(0L);
                    service.distanceText = "0";
                }
                // In this branch the speed slot always carries "0", and maxSpeedText is sent where
                // the other branch sends lastUnit.
                service.broadcastDisplayEvent("0", service.avgSpeedText, service.maxSpeedText, service.distanceText);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (!GpsService.settings.trackPathEnabled) return;
        // The recorded path is capped at 5000 points by dropping the first one.
        GpsService.pathPoints.add(new LatLng(location.getLatitude(), location.getLongitude()));
        if (GpsService.pathPoints.size() > 5000) {
            if (Build.VERSION.SDK_INT >= 35) {
                ListCompat.removeFirst(GpsService.pathPoints);
            } else {
                GpsService.pathPoints.remove(0);
            }
        }
        long currentTimeMs = SystemClock.elapsedRealtime();
        if (MapTrackingActivity.map != null || NavigationHub.isAnyMapActive()) {
            // Map updates are throttled to once per 200 ms and need more than 2 points. They start
            // at pathIndex when it is 0 or more, otherwise at the last two points.
            if (GpsService.pathPoints.size() > 2 && currentTimeMs - service.lastGpsTime > 200) {
                service.lastGpsTime = currentTimeMs;
                int fromIndex = GpsService.pathIndex >= 0 ? GpsService.pathIndex : Math.max(0, GpsService.pathPoints.size() - 2);
                // subList is a view, so it is copied into a new list before being handed to the UI
                // thread; later changes to pathPoints then cannot affect what is drawn.
                List<LatLng> deltaPoints = new ArrayList<LatLng>(GpsService.pathPoints.subList(fromIndex, GpsService.pathPoints.size()));
                AppLovinSdkUtils.runOnUiThread(new TaskRunnable(19, this, deltaPoints));
            }
        }
    }

    /**
     * Provider and status changes are ignored; only fixes drive this listener.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
