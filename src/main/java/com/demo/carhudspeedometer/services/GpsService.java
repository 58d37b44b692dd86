/*
 * Runs as a foreground Android service that requests GPS fixes at 200 ms intervals, keeps trip
 * statistics in public static fields that screens and tasks read and write, and draws the
 * travelled route with a follow camera on the tracking map. onCreate loads settings, starts the
 * trip clock thread, prepares the alarm sound and posts the ongoing notification. onStartCommand
 * then takes a wake lock and registers a GpsLocationListener. updateRoute, also reached through
 * updateTrackingMap, extends a hidden route line, smooths the heading, animates the car marker and
 * moves the camera with speed-based zoom and look-ahead. onDestroy releases the wake lock,
 * trackers, sound and location updates.
 */
package com.demo.carhudspeedometer.services;

import storage.SettingsStore;

import updates.CameraUpdateCallback;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import app.helpers.AppUtils;
import app.helpers.NavigationUtils;

import app.tasks2.SdkSetupTask;

import app.callbacks.CameraListHolder;
import app.callbacks.SpeedLog;
import app.callbacks.TaskRunnable;

import app.car.CarMapPresentation;
import app.car.CarSurfaceController;
import app.car.GuidanceInfo;
import app.car.NavigationHub;

import app.gps.AnchorCalibrator;
import app.gps.GpsLocationListener;
import app.gps.PositionAnimator;

import app.navigation.MapState;

import setup.AppSetup;

import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.MapTrackingActivity;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import maps.MapController;

import calc.CameraMath;

import notification.NotificationBuilder;

import overlays.MapMarker;
import overlays.CarMarkerOptions;
import overlays.MapPolyline;
import overlays.RouteLineOptions;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

/**
 * Android creates at most one instance of a service class; onCreate publishes it as
 * serviceInstance and onDestroy clears it. Most state is public static, so activities and
 * background tasks read speed, distance, heading and map objects directly, since onBind offers no
 * binding.
 */
public class GpsService extends Service {
    public LocationManager locationManager;

    public long lastGpsTime = 0L;

    /**
     * Covered distance in whole kilometres as text, rewritten by updateCoveredDistance; holds "0"
     * until the first call.
     */
    public static volatile String coveredText = "0";

    public GpsLocationListener locationListener;
    public CarMarkerOptions carMarkerOptions;

    public static GpsService serviceInstance;

    /**
     * Horizontal anchor ratios for the car marker. getCameraRatio returns nightCameraRatio while
     * GuidanceInfo.ready is true and normalCameraRatio otherwise. Both start at 0.49, so the
     * choice only matters once other code changes one of them.
     */
    public static volatile float normalCameraRatio = 0.49f;
    public static volatile float nightCameraRatio = 0.49f;

    /**
     * Static trip statistics; resetTripStats zeroes them all except maxSpeed and currentSpeed.
     * lastFrameDelta among them is an instance field that updateRoute's frame throttle sets.
     */
    public static volatile double averageSpeed;
    public static volatile float coveredMeters;
    public static double maxSpeed;
    public static double speedTotal;
    public static double currentSpeed;
    public long lastFrameDelta;
    public static long sampleCount;

    public static long startTimeMs;

    public static volatile String durationText = "00:00:00";
    /** Keeps the trip clock thread (TaskRunnable kind 9) ticking; cleared in onDestroy. */
    public volatile boolean timerActive = true;


    public static volatile double lastSpeedSample;
    public static volatile double speedAccumulator;

    /**
     * Created in onCreate before the asset is opened, so it is non-null after onCreate even when
     * loading the sound fails; onDestroy stops and releases it.
     */
    public static MediaPlayer alarmPlayer;

    /**
     * Created in onCreate; its prefs and editor are cast to SharedPreferences and
     * SharedPreferences.Editor wherever used. Being static lets static methods such as
     * updateCoveredDistance read settings, which therefore needs onCreate to have run first.
     */
    public static SettingsStore prefsHolder;

    public static volatile double maxSpeedValue;
    public static volatile int topSpeedInt;
    public static double sumSpeed;

    public static volatile double currentSpeedKmh;

    public NotificationBuilder notificationBuilder;

    /**
     * Points at MapState.DEFAULT after onCreate; its locked flag mirrors the speedAlarm
     * preference.
     */
    public static MapState settings;

    public NotificationManager systemNotifications;

    public static Location lastKnownLocation;
    public static long lastFixTime;


    /**
     * settings and prefsHolder are assigned before the preference read that fills settings.locked,
     * and serviceInstance is set before the trip clock thread starts. A failure to load the sound
     * or to enter the foreground is only logged, and onCreate still completes.
     */
    @Override
    public void onCreate() {


        settings = MapState.DEFAULT;

        prefsHolder = new SettingsStore(this, 27);

        AppSetup.init(this);

        // Fresh lists on every onCreate, so a recreated service starts with no path points even
        // though the fields are static.
        pathPoints = new ArrayList<>();
        segmentPoints = new ArrayList<>();

        carMarkerOptions = new CarMarkerOptions();

        ((SharedPreferences) prefsHolder.prefs).getBoolean("notificationSpeed", true);

        settings.getClass();
        // The speedAlarm preference, false when never set, is copied into the shared
        // MapState.locked flag once here; this line does not follow later changes to the
        // preference.
        settings.locked = ((SharedPreferences) prefsHolder.prefs).getBoolean("speedAlarm", false);

        serviceInstance = this;

        Thread alarmThread = new Thread(
                new TaskRunnable(this, 9)
        );
        alarmThread.start();

        // setDataSource with the descriptor's start offset and length plays only the sound's range
        // inside the packaged assets. The descriptor may be closed once setDataSource returns, and
        // prepare loads synchronously on this thread.
        try {
            alarmPlayer = new MediaPlayer();
            AssetFileDescriptor afd = getAssets().openFd("sound/sound.mp3");
            alarmPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            alarmPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            NavigationUtils.logDebug("Error " + e.getMessage());
        }


        settings.getClass();
        Intent i = new Intent("displayevent");
        String CHANNEL_ID = "gps_tracking2";
        String CHANNEL_NAME = "Foreground Service Channel";
        int importance = NotificationManager.IMPORTANCE_LOW;

        // A channel must exist before a notification is posted on it on Android 8 and later;
        // IMPORTANCE_LOW shows it without sound.
        getSystemService(NotificationManager.class)
                .createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance));

        // Tapping the notification opens DigitalMainActivity. Request code 2 and a flag value
        // chosen by SDK level, with API 31 as the threshold, build the PendingIntent.
        Intent intent = new Intent(this, DigitalMainActivity.class);
        final PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(this, 2, intent, 67108864) : PendingIntent.getActivity(this, 2, intent, 134217728);

        // Notification bildirim özellikleri
        SpeedLog.lastTime = System.currentTimeMillis();

        // A local variable that hides the notificationBuilder field, so the field stays unset
        // after onCreate.
        NotificationBuilder notificationBuilder = new NotificationBuilder(this, CHANNEL_ID);
                        notificationBuilder.contentTitle = NotificationBuilder.limitLength("Nova Drive");
                        notificationBuilder.contentText = NotificationBuilder.limitLength("GPS Active");
                        notificationBuilder.notification.icon = R.drawable.notification;
                        notificationBuilder.contentIntent = pendingIntent;
                        // Ongoing and not auto-cancelled, so tapping does not dismiss the
                        // notification while the service is in the foreground.
                        notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
                        notificationBuilder.priority = 2;
                        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
                        final Notification notification = notificationBuilder.build();

                         try {
                             // The notificationManager field is assigned here. The same channel is
                             // then registered twice more, which Android treats as no change when
                             // the values match. startForeground uses id 2; if it throws, the
                             // error is only logged and the service keeps running without
                             // foreground status.
                             notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                             NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
                             NotificationManager manager = getSystemService(NotificationManager.class);
                            manager.createNotificationChannel(channel);

                            notificationManager.createNotificationChannel(channel);
                            startForeground(2, notification);
                        } catch (Exception e) {
                            NavigationUtils.logDebug("Failed to start foreground service: " + e.getMessage());
                        }


        super.onCreate();
    }

    public NotificationManager notificationManager;

    public float smoothedSpeed = 0f;
    public long lastSpeedTime = 0;
    public float tiltFactor = 0f;
    public float smoothingFactor = 0.8f;
    /**
     * Passed unchanged as the last argument of both NavigationHub.updateCamera calls; it is
     * separate from the normal and night ratios that getCameraRatio picks between.
     */
    public static volatile float cameraRatio = 0.49f;

    public static volatile double latitude;
    public static volatile double longitude;

    public static ArrayList<LatLng> pathPoints;

    /** Receives the last route points for the tracking map (set by the tracking screen). */
    public interface RouteListener {
        void onRouteUpdated(java.util.List<LatLng> points);
    }

    public static RouteListener routeListener;
    public static ArrayList<Object> segmentPoints;

    /**
     * Binding is not offered; clients use the static fields and the displayevent broadcast
     * instead.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



    public static volatile double lastSpeedValue;
    /**
     * Previous fix for distance accumulation. updateCoveredDistance measures the new fix from it
     * and then replaces it, so it must be set before the first call.
     */
    public static volatile Location lastLocationRef;

    public static volatile int absTriggered;
    /** The fix before the current one. */
    public static volatile double lastLatitude;
    public static volatile double lastLongitude;
    /** A GPS fix is being received and tracked. */
    public static volatile boolean trackingActive;
    /** Time (Location.getTime) of the last processed fix; 0 before the first. */
    public static volatile long lastFixElapsed;
    public static volatile Location currentLocation;
    /** Speed (km/h) at the last fix, for the acceleration between fixes. */
    public static volatile double lastTripValue;
    /** Set to 1 by a harsh acceleration/braking event; the dashboard clears it. */
    public static volatile int tcsTriggered;
    /** Set to 1 by a sustained high-g event; the dashboard clears it. */
    public static volatile int speedUnitIndex;
    /** Last speed (m/s) before a simulated fix. */
    public static volatile float lastSpeed;
    /** Covered distance in whole kilometres, as text (the same value as coveredText). */
    public static volatile String tripDistance = "0";
    /** Travel direction as compass text for the digital speed screen (N, NE, E, ...); empty until known. */
    public static volatile String heading = "";


    /**
     * Adds the straight-line distance from lastLocationRef to addedLoc to coveredMeters, makes
     * addedLoc the new reference, and stores the total as whole kilometres in coveredText and
     * tripDistance. Both unit branches floor the same metres/1000 value, so 2200 m gives "2" and
     * 999 m gives "0" whatever CoveredDistanceSpeedUnit holds.
     */
    public static String updateCoveredDistance(Location addedLoc) {
        float distance = coveredMeters;
        distance += addedLoc.distanceTo(lastLocationRef);
        coveredMeters = distance;
        lastLocationRef = addedLoc;

        String format1 = ((SharedPreferences) prefsHolder.prefs).getString("CoveredDistanceSpeedUnit", "");

        settings.getClass();
        if (format1.equals("KM")) {
            coveredText = String.valueOf((int)Math.floor(distance / 1000.0));
        } else {
            DecimalFormat distancedf = new DecimalFormat("###");
            coveredText = String.valueOf((int)Math.floor(Double.valueOf(distance / 1000.0f)));
        }
        tripDistance = coveredText;
        return coveredText;
    }
    public static boolean serviceInitialized;

    /**
     * Zeroes the sums, counts, top and current speed values and covered metres, then posts
     * SdkSetupTask 16 to the main looper 300 ms later. coveredText, tripDistance, durationText,
     * maxSpeed, currentSpeed and lastLocationRef keep their values.
     */
    public static void resetTripStats() {
        sumSpeed = 0.0;
        sampleCount = 0;
        topSpeedInt = 0;
        startTimeMs = 0;
        maxSpeedValue = 0.0;
        averageSpeed = 0.0;
        coveredMeters = 0.0f;
        speedTotal = 0.0;
        currentSpeedKmh = 0.0;

        // The handler is bound to the main looper, so the task runs on the UI thread even when
        // this method is called from another thread.
        new Handler(Looper.getMainLooper()).postDelayed(new SdkSetupTask(16), 300); // 300ms gecikmeli
    }

    /**
     * Called when the app's task is removed from recents. Trip statistics are reset, the
     * notification is removed and the service stops itself, after which onDestroy does the
     * remaining cleanup.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        resetTripStats();

        stopForeground(true);

        stopSelf();
        super.onTaskRemoved(rootIntent);

    }

    /**
     * Read on every updateRoute frame for the marker anchor and the anchor tracker, so a change to
     * GuidanceInfo.ready takes effect on the next frame.
     */
    public static float getCameraRatio() {
        if(GuidanceInfo.ready){

            return nightCameraRatio;
        } else {
            return normalCameraRatio;
        }

    }

    /**
     * -1 until updatePathIndex first runs.
     */
    public static int pathIndex = -1;
    public static MapMarker startMarker;
    public static MapMarker carMarker;

    /**
     * NaN means no heading yet. updateRoute seeds it from the first route bearing and resets it to
     * NaN when the tracking map object changes.
     */
    public static float bearingDegrees = Float.NaN;
    public static MapPolyline routeLine;
    public boolean cameraFollowing = false;

    public long lastCameraMoveTime = 0;

    /**
     * False until the first updateRoute call on a map jumps the camera there; cleared again when
     * the map object changes.
     */
    public static boolean cameraInitialized;
    /**
     * Set by updateRoute's follow branch: 1 for a wide screen, 2 narrow, 3 middle, 0 when no
     * screen class applies.
     */
    public static volatile int cameraMode;

    /**
     * Points at the second-to-last path point: with 5 points it becomes 3. With a null list or
     * fewer than two points it becomes 0.
     */
    public static void updatePathIndex() {
        if (pathPoints != null && pathPoints.size() >= 2) {
            pathIndex = pathPoints.size() - 2;
        } else {
            pathIndex = 0;
        }
    }
    public boolean routeDrawn = false;
    public long lastRouteTime = 0;
    public long lastAnimTime = 0L;
    public long lastPositionTime = 0;
    public static boolean speedOverLimit;
    public static volatile double longitudinalAccel;


    /**
     * Destination point on a sphere of radius 6378137 m, starting at baseLatLng and travelling
     * offsetMeters along the initial bearing. Example: bearing 0 and 111 m give an angular
     * distance of about 1.74e-5 rad, so latitude grows by about 0.001 degrees and longitude stays
     * the same. A negative offset moves the opposite way.
     */
    public static LatLng offsetPosition(LatLng baseLatLng, float bearingDegrees, float offsetMeters) {
        final double R = 6378137.0; // Dünya yarıçapı (metre)

        double baseLat = Math.toRadians(baseLatLng.latitude);
        double baseLng = Math.toRadians(baseLatLng.longitude);
        double bearing = Math.toRadians(bearingDegrees);
        double distRatio = offsetMeters / R;

        double lat2 = Math.asin(Math.sin(baseLat) * Math.cos(distRatio) +
                Math.cos(baseLat) * Math.sin(distRatio) * Math.cos(bearing));
        double lon2 = baseLng + Math.atan2(Math.sin(bearing) * Math.sin(distRatio) * Math.cos(baseLat),
                Math.cos(distRatio) - Math.sin(baseLat) * Math.sin(lat2));

        double newLat = Math.toDegrees(lat2);
        double newLng = Math.toDegrees(lon2);

        return new LatLng(newLat, newLng);
    }

    /**
     * Moves 10 m ahead along bearingDegrees, then lateralMeters at bearing + 90, so positive
     * values land right of travel and negative values left. Even with 0 the result is 10 m ahead;
     * with bearing 0 and -30 the point is 10 m north and then 30 m west.
     */
    public static LatLng offsetPositionLateral(LatLng baseLatLng, float bearingDegrees, float lateralMeters) {
        float forwardOffset = 10.0f;
        LatLng forwardOffsetPosition = offsetPosition(baseLatLng, bearingDegrees, forwardOffset);
        return offsetPosition(forwardOffsetPosition, bearingDegrees + 90, lateralMeters);
    }

    /**
     * A null marker is ignored and any Throwable from setVisible is swallowed, so the call never
     * fails its caller.
     */
    public static void setCarMarkerVisible(boolean visible) {
        try {
            MapMarker marker = carMarker;
            if (marker != null) {
                marker.setVisible(visible);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Sends the four text values as extras on a displayevent broadcast; ShadowIntent is always
     * empty.
     */
    public void broadcastDisplayEvent(String speedValue, String maxValue, String avgValue, String distanceValue) {
        settings.getClass();
        Intent intent = new Intent("displayevent");
        settings.getClass();
        intent.putExtra("SpeedIntent", speedValue);
        settings.getClass();
        intent.putExtra("MaxSpeedIntent", maxValue);
        settings.getClass();
        intent.putExtra("AvgSpeedIntent", avgValue);
        settings.getClass();
        intent.putExtra("ShadowIntent", "");
        settings.getClass();
        intent.putExtra("CoveredDistance", distanceValue);
        // Setting the package limits delivery to this app's own receivers.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /** Follow-camera state of the path task (dispatch4.TaskRunnable kind 19) while no tracking screen is open. */
    public static volatile float smoothedBearing = Float.NaN;
    public CameraPosition cameraPosition;
    public long lastFrameTime;
    public long lastAnimateTime;

    /** The name the path task uses for updateRoute; its points are LatLng. */
    @SuppressWarnings("unchecked")
    public void updateTrackingMap(ArrayList points) {
        updateRoute((ArrayList<LatLng>) points);
    }

    /**
     * Takes the whole point list on each call, with the first point as the start and the last as
     * the current position. It updates the hidden route line and start marker, ensures a car
     * marker, and smooths the heading. It then either forwards to NavigationHub while the camera
     * is locked, or animates the marker and camera. A call that arrives sooner than about 220 ms
     * after the last frame with guidance, or 180 ms without, returns early once the line and
     * heading are updated.
     */
    public void updateRoute(ArrayList<LatLng> points) {
        // Nothing is drawn until a tracking screen has set MapTrackingActivity.map.
        if (MapTrackingActivity.map == null) return;

        // Harita objesi değiştiyse routeLine referansını sıfırla

        if (mapInstance != MapTrackingActivity.map) {
            // Runs when the tracking map differs from the one the markers were added to. The line,
            // markers, trackers and animator belong to the previous map, so they are dropped and
            // the following steps rebuild them. cameraInitialized is cleared so the new map gets
            // one initial camera jump.
            primaryTracker.cancel();
            secondaryTracker.cancel();
            if (cameraAnimator != null) {
                cameraAnimator.cancel();
                cameraAnimator = null;
            }
            mapInstance = MapTrackingActivity.map;
            routeLine = null;
            startMarker = null;
            carMarker = null;
            cameraInitialized = false; // kamera da sıfırlansın
            bearingDegrees = Float.NaN;
        }



        // With fewer than two points, only the map reset above has happened; the line and markers
        // wait for a longer list.
        if (points.size() < 2) return;


        LatLng start = points.get(0);
        LatLng end = points.get(points.size() - 1);

        // The line is built once from the whole list. Later calls append only the newest point, so
        // other points added between two calls are not copied in. Example: the list grows from 10
        // to 13 points between calls and only point 13 is appended.
        if (routeLine == null) {

            // Rota çizimleri

            RouteLineOptions routeOptions = new RouteLineOptions();
            routeOptions.color = getColor(android.R.color.holo_blue_light);
            routeOptions.width = 8;
            routeOptions.addAll(points);
            routeLine = MapTrackingActivity.map.addPolyline(routeOptions);
            routeLine.setVisible(false);
        } else {
            // Mevcut rota polyline'ını güncelle (incremental)

            List<LatLng> currentPoints = routeLine.getPoints();
            LatLng lastPoint = currentPoints.isEmpty() ? null : currentPoints.get(currentPoints.size() - 1);

            // Exact coordinate equality skips a repeated end point. Otherwise the point is
            // appended only if it lies at least 2 m from the line's last point, so a stationary
            // car does not grow the line.
            if (lastPoint == null || lastPoint.latitude != end.latitude || lastPoint.longitude != end.longitude) {
                boolean tooClose = false;

                if (lastPoint != null) {
                    float[] distance = new float[1];
                    android.location.Location.distanceBetween(
                            lastPoint.latitude, lastPoint.longitude,
                            end.latitude, end.longitude,
                            distance
                    );

                    // 2 metreden az ise "çok yakın" kabul edilir
                    if (distance[0] < 2) {
                        tooClose = true;
                    }
                }

                if (!tooClose) {
                    currentPoints.add(end);
                    // The edited list is written back with setPoints, and the line stays hidden.
                    routeLine.setPoints(currentPoints);
                    routeLine.setVisible(false);
                }
            }

        }

        // Başlangıç marker'ı
        if (startMarker == null) {
            // Added hidden once per map and then only repositioned, so it follows the list's first
            // point.
            CarMarkerOptions startOptions = new CarMarkerOptions();
            startOptions.position(start);
            startOptions.icon = AppUtils.newBitmapDescriptorFromFloat(210f);
            startMarker = MapTrackingActivity.map.addMarker(startOptions);
            startMarker.setVisible(false);
        } else {
            startMarker.setPosition(start);
        }

        prefsHolder.refresh();

        // Negative speeds clamp to 0. Below 20 one decimal is kept and from 20 none, so 12.34
        // formats as "12.3" and 57.8 as "58".
        double rawSpeed = Math.max(0, currentSpeed);
        double newSpeed = rawSpeed;

        DecimalFormat df;
        if (newSpeed < 20) {
            df = decimalFormat;
        } else {
            df = integerFormat;
        }

// Formatlı sayı
        String formattedSpeed = df.format(newSpeed);

        ArrayList<LatLng> finalPoints = points;

        // Only the shared carMarkerOptions position is refreshed here; the car marker itself is
        // created below.
        carMarkerOptions.position(finalPoints.get(finalPoints.size() - 1));

        // The car marker is created once per map. With GuidanceInfo.ready the icon is
        // R.drawable.car, and the wide, narrow and default branches build identical options.
        // Otherwise custom_car_marker1 is used for both colorIndexG cases. In all cases the marker
        // is flat and anchored at getCameraRatio() horizontally and 0.5 vertically.
        if (GuidanceInfo.ready) {

            float realScreenRatio = 0.0f;

            if (MapTrackingActivity.map.getProjection().getVisibleRegion().latLngBounds != null) {
                // Width-to-height ratio of the car screen, left at 0 when the map reports no
                // visible bounds. Example: 2400 by 900 gives about 2.67, a wide screen; 1920 by
                // 1080 gives about 1.78, a narrow one. Below a width of 1700 neither flag is set.
                realScreenRatio = CarSurfaceController.referenceWidth / (float) CarSurfaceController.screenHeight;
            }

            boolean wideScreen = CarSurfaceController.referenceWidth >= 1700 && realScreenRatio >= 2.45f;
            boolean narrowScreen = CarSurfaceController.referenceWidth >= 1700 && realScreenRatio < 2.45f;

            if (carMarker == null ) {

                if (wideScreen) {
                    CarMarkerOptions carOptions = new CarMarkerOptions();
                    carOptions.position(finalPoints.get(finalPoints.size() - 1));
                    carOptions.flat = true;
                    carOptions.anchorU = getCameraRatio();
                    carOptions.anchorV = 0.5f;
                    carOptions.icon = AppUtils.newBitmapDescriptorFromResource(R.drawable.car);
                    carMarker = MapTrackingActivity.map.addMarker(carOptions);

                } else if (narrowScreen) {
                    CarMarkerOptions carOptions = new CarMarkerOptions();
                    carOptions.position(finalPoints.get(finalPoints.size() - 1));
                    carOptions.flat = true;
                    carOptions.anchorU = getCameraRatio();
                    carOptions.anchorV = 0.5f;
                    carOptions.icon = AppUtils.newBitmapDescriptorFromResource(R.drawable.car);
                    carMarker = MapTrackingActivity.map.addMarker(carOptions);

                } else {
                    // Varsayılan araç marker'ı
                    CarMarkerOptions carOptions = new CarMarkerOptions();
                    carOptions.position(finalPoints.get(finalPoints.size() - 1));
                    carOptions.flat = true;
                    carOptions.anchorU = getCameraRatio();
                    carOptions.anchorV = 0.5f;
                    carOptions.icon = AppUtils.newBitmapDescriptorFromResource(R.drawable.car);
                    carMarker = MapTrackingActivity.map.addMarker(carOptions);
                }
            }
        } else {

            if (DigitalMainActivity.colorIndexG > 0) {
                if (carMarker == null) {
                    CarMarkerOptions carOptions = new CarMarkerOptions();
                    carOptions.position(finalPoints.get(finalPoints.size() - 1));
                    carOptions.flat = true;
                    carOptions.anchorU = getCameraRatio();
                    carOptions.anchorV = 0.5f;
                    carOptions.icon = AppUtils.newBitmapDescriptorFromResource(R.drawable.custom_car_marker1);
                    carMarker = MapTrackingActivity.map.addMarker(carOptions);
                }
            } else {
                if (carMarker == null) {
                    CarMarkerOptions carOptions = new CarMarkerOptions();
                    carOptions.position(finalPoints.get(finalPoints.size() - 1));
                    carOptions.flat = true;
                    carOptions.anchorU = getCameraRatio();
                    carOptions.anchorV = 0.5f;
                    carOptions.icon = AppUtils.newBitmapDescriptorFromResource(R.drawable.custom_car_marker1);
                    carMarker = MapTrackingActivity.map.addMarker(carOptions);
                }
            }

        }

// routeLine üzerinden açı hesapla
        float routeBearing = Float.NaN;
        // The heading comes from the line's last two points, not from the raw list, so a point
        // skipped as too close does not change it. results[1] from distanceBetween is the initial
        // bearing in degrees.
        List<LatLng> points1 = routeLine != null ? routeLine.getPoints() : null;
        if (points1 != null && points1.size() >= 2) {
            LatLng last = points1.get(points1.size() - 2);
            LatLng current = points1.get(points1.size() - 1);
            float[] results = new float[2];
            android.location.Location.distanceBetween(last.latitude, last.longitude, current.latitude, current.longitude, results);
            routeBearing = results[1]; // 0-360 yön
        }

// NaN ve yavaş hızda eski açıyı koru
        if (!Float.isNaN(routeBearing)) {
            // Below speed 12, a new bearing within 25 degrees of the current one is ignored, which
            // keeps the heading steady against small wobble while slow. Example: heading 90, route
            // bearing 100 and speed 8 give diff 10, so the heading stays 90.
            if (currentSpeed < 12 && !Float.isNaN(bearingDegrees)) {
                float currentBearing = bearingDegrees;
                // Adding 540 before the modulo keeps the left operand non-negative and yields the
                // shortest angle: 350 and 10 give (10 - 350 + 540) % 360 - 180 = 20.
                float diff = Math.abs((routeBearing - currentBearing + 540) % 360 - 180);
                if (diff < 25f) {
                    routeBearing = currentBearing;
                }
            }

            // The first bearing is taken as is, which makes delta 0 below.
            if (Float.isNaN(bearingDegrees)) bearingDegrees = routeBearing;

            // Turns under 45 degrees move 40 percent of the way, wrapped into 0 to 360. From 350
            // towards 10, delta is 20 and the new heading is (350 + 8 + 360) % 360 = 358. Larger
            // turns jump straight to the route bearing.
            float delta = ((routeBearing - bearingDegrees + 540) % 360) - 180;

            // Aşırı açı değişimini atla
            if (Math.abs(delta) < 45f) {
                float smooth = 0.4f;
                bearingDegrees = (bearingDegrees + delta * smooth + 360f) % 360f;
            } else {
                bearingDegrees = routeBearing;
            }
        }

// Kamera yalnızca bir kez başlangıç konumuna ayarlanır
        if (!cameraInitialized) {
            // One jump per map to the current point, without animation. A zoom below 5 is replaced
            // by 18; otherwise the map's own zoom is kept.
            float currentZoom = MapTrackingActivity.map.getCameraPosition().zoom;
            if (currentZoom < 5) currentZoom = 18f;
            cameraInitialized = true;
            MapTrackingActivity.map
                    .moveCamera(ComparisonsKt.m(end, currentZoom));
        }

        if (carMarker == null) {
            // Marker yoksa gidecek yer yok
            return;
        }

        // Kamera kilitliyken yalnızca harita dinleyicilerine ilet
        if (SystemClock.elapsedRealtime() < CarMapPresentation.cameraLockUntil || DigitalMainActivity.cameraFollowPaused) {
            // This branch runs while CarMapPresentation.cameraLockUntil is in the future or
            // DigitalMainActivity.cameraFollowPaused is set. The map camera and marker are left
            // alone; only with guidance and registered listeners is NavigationHub fed, at most
            // every 220 ms, with 250 ms assumed for the first frame. cameraSkip is 95 percent of
            // the gap clamped to 300–1050 ms: a 400 ms gap gives 380 and a 2 s gap gives 1050.
            if (GuidanceInfo.ready && !NavigationHub.mapListeners.isEmpty()) {
                long now = SystemClock.elapsedRealtime();
                // Önceki kareden bu yana geçen süre
                lastFrameDelta = (lastAnimTime == 0) ? 250 : (now - lastAnimTime);



                // Gereksiz mikro güncellemeleri önle
                if (lastFrameDelta < 220) return;

                lastAnimTime = now;
                cameraSkip = (int) Math.max(300f, Math.min(1050f, lastFrameDelta * 0.95f));

                // Without an earlier lastCamera, zoom 16 and tilt 45 are used; the target is the
                // current point with the smoothed heading.
                CameraPosition lockedCamera = new CameraPosition(
                        end,
                        lastCamera != null ? lastCamera.zoom : 16f,
                        lastCamera != null ? lastCamera.tilt : 45f,
                        bearingDegrees);

                NavigationHub.updateCamera(
                        end,
                        bearingDegrees,
                        lastFrameDelta,
                        lockedCamera,
                        true,
                        cameraSkip,
                        cameraRatio
                );

            }
        } else {
            // Follow branch. With guidance, frames closer than 220 ms are dropped, with the first
            // gap taken as 250 ms. Without guidance the limit is 180 ms and the first gap 200 ms.
            // lastAnimTime is shared with the locked branch, so switching between the two keeps
            // one timing.
            long now = SystemClock.elapsedRealtime();

            if (GuidanceInfo.ready) {
                if (lastAnimTime != 0) {
                    lastFrameDelta = now - lastAnimTime;
                } else {
                    lastFrameDelta = 250;
                }

                if (lastFrameDelta < 220) return;

            } else {
                if (lastAnimTime != 0) {
                    lastFrameDelta = now - lastAnimTime;
                } else {
                    lastFrameDelta = 200;
                }

                if (lastFrameDelta < 180) return;
            }

            lastAnimTime = now;

            // Animation length follows the gap. With guidance it is 0.95 times the gap clamped to
            // 300–1050 ms; without, 1.1 times clamped to 260–1200 ms. A 500 ms gap gives 475 or
            // 550 ms.
            if (GuidanceInfo.ready) {
                cameraSkip = (int) Math.max(300f, Math.min(1050f, lastFrameDelta * 0.95f));
            } else {
                cameraSkip = (int) Math.max(260f, Math.min(1200f, lastFrameDelta * 1.1f));
            }

            float bearing = bearingDegrees;

            // 1. Veri Hazırlığı
            if (MapTrackingActivity.map == null || carMarker == null)
                return;

            // Reapplied every frame because getCameraRatio depends on GuidanceInfo.ready, which
            // can change while the marker exists.
            carMarker.setAnchorRatio(getCameraRatio());


            // Marker'dan referansları al
            LatLng fromPos = carMarker.getPosition();
            // The animation starts from where the marker is now, which may be part-way through the
            // previous animation. bearingDiff is the signed shortest turn, so 350 to 10 rotates
            // +20 rather than -340; PositionAnimator receives the end position and that turn.
            float fromBearing = carMarker.getRotation();

            // Açı farkını hesapla
            float bearingDiff = (bearing - fromBearing + 540) % 360 - 180f;

            // 2. Marker animasyonunu başlat
            if (cameraAnimator != null) {
                // Cancelling first keeps a single animator driving the marker. The new one runs
                // from 0 to 1 linearly over cameraSkip ms.
                cameraAnimator.cancel();
            }


            cameraAnimator = ValueAnimator.ofFloat(0f, 1f);
            cameraAnimator.setDuration(cameraSkip);
            cameraAnimator.setInterpolator(new LinearInterpolator());

            cameraAnimator.addUpdateListener(
                    new PositionAnimator(
                            fromPos,
                            end,
                            fromBearing,
                            bearingDiff
                    )
            );

            cameraAnimator.start();

            // 3. Dinamik Zoom
            float dynamicTargetZoom;
            // Target zoom steps down as currentSpeedKmh rises, from 17 below 30 km/h to 14 at 180
            // km/h and above. At 85 km/h the under-90 step applies and gives 15.8.
            float speedKmh = (float) currentSpeedKmh;

            // Hıza göre zoom (Yüksek hızda uzaklaş)
            if (speedKmh < 30) dynamicTargetZoom = 17.0f;
            else if (speedKmh < 50) dynamicTargetZoom = 16.6f;
            else if (speedKmh < 70) dynamicTargetZoom = 16.2f;
            else if (speedKmh < 90) dynamicTargetZoom = 15.8f;
            else if (speedKmh < 110) dynamicTargetZoom = 15.4f;
            else if (speedKmh < 130) dynamicTargetZoom = 15.0f;
            else if (speedKmh < 150) dynamicTargetZoom = 14.6f;
            else if (speedKmh < 180) dynamicTargetZoom = 14.2f;
            else dynamicTargetZoom = 14.0f;

            // Zoom geçişini yumuşat
            float finalTargetZoom;
            {
                float currentZoom = MapTrackingActivity.map.getCameraPosition().zoom; // mevcut zoom
                // The factor grows linearly with speed, capped at 150 km/h: 75 km/h gives 75 / 150
                // × 0.12 + 0.3 = 0.36. It is passed with the current zoom to CameraMath.smooth.
                float zoomSmoothFactor = (float) Math.max(0, Math.min(150, currentSpeedKmh)) / 150f * 0.12f + 0.3f; // 0.3 - 0.42 arası
                finalTargetZoom = CameraMath.smooth(dynamicTargetZoom, currentZoom, zoomSmoothFactor, currentZoom);
            }

            // 4. Konumlandırma
            MapState state = MapState.DEFAULT;
            CameraListHolder cameraList = state.provider;
            // The shorter look-ahead table applies only when MapState.DEFAULT is enabled and its
            // provider lists more than one camera.
            boolean hasCameras = state.enabled && cameraList != null && cameraList.cameras != null && cameraList.cameras.size() > 1;

            double speed1 = Math.max(0, currentSpeedKmh);

            // Hıza göre ileri bakış mesafesi
            double lookAheadMeters;
            // Both tables are piecewise linear and continuous at their breakpoints. At 90 km/h the
            // value is 30.5 + 40 × 0.5 = 50.5 m with cameras and 50 + 40 × 0.5 = 70 m without.
            // From 160 km/h they cap at 90 m and 110 m.
            if (hasCameras) {
                if (speed1 <= 30.0) lookAheadMeters = 20.0 + (speed1 / 30.0) * 5.0;       // 20–25m
                else if (speed1 <= 50.0) lookAheadMeters = 25.0 + ((speed1 - 30.0) / 20.0) * 5.5;   // 25–30.5m
                else if (speed1 <= 130.0) lookAheadMeters = 30.5 + ((speed1 - 50.0) * 0.5);         // 30.5–70.5m
                else if (speed1 <= 160.0) lookAheadMeters = 70.5 + (((speed1 - 130.0) / 30.0) * 19.5); // 70.5–90m
                else lookAheadMeters = 90.0;
            } else {
                if (speed1 <= 50.0) lookAheadMeters = 30.0 + (speed1 * 0.4);           // 30→50m
                else if (speed1 <= 130.0) lookAheadMeters = 50.0 + ((speed1 - 50.0) * 0.5);  // 50→90m
                else if (speed1 <= 160.0) lookAheadMeters = 90.0 + (((speed1 - 130.0) / 30.0) * 20.0); // 90→110m
                else lookAheadMeters = 110.0;
            }

            float realScreenRatio = 0.0f;

            if (MapTrackingActivity.map.getProjection().getVisibleRegion().latLngBounds != null) {
                realScreenRatio = CarSurfaceController.referenceWidth / (float) CarSurfaceController.screenHeight;
            }

            // Screen classes by referenceWidth: from 1700 wide or narrow, split at ratio 2.45;
            // 1000 to 1699 middle; below 1000 none.
            boolean wideScreen = CarSurfaceController.referenceWidth >= 1700 && realScreenRatio >= 2.45f;
            boolean narrowScreen = CarSurfaceController.referenceWidth >= 1700 && realScreenRatio < 2.45f;
            boolean middleScreen = CarSurfaceController.referenceWidth >= 1000 && CarSurfaceController.referenceWidth < 1700;

            Rect visibleRect = CarSurfaceController.visibleArea;

            // wideAds holds when the visible area's centre lies left of half the reference width;
            // narrowAds holds when its width is at most 1.8 times its height. Both are false for a
            // null or empty area.
            boolean wideAds = (visibleRect != null && !visibleRect.isEmpty() && visibleRect.exactCenterX() < (CarSurfaceController.referenceWidth / 2.0f));
            boolean narrowAds = (visibleRect != null && !visibleRect.isEmpty() && visibleRect.width() <= visibleRect.height() * 1.8f);

            // The first matching branch picks the camera target. offsetPositionLateral puts it 10
            // m ahead and shifts it sideways, negative to the left of travel, so the car shows
            // off-centre. Example: guidance, cameras and a wide screen at 90 km/h give -50.5 m, or
            // -404 m when narrowAds holds; wideAds keeps the shift at 0.
            if (GuidanceInfo.ready && hasCameras && wideScreen) {
                cameraMode = 1;
                if (wideAds) {
                    targetPosition = offsetPositionLateral(end, bearing, 0);
                } else if (narrowAds) {
                    targetPosition = offsetPositionLateral(end, bearing, (float) (-lookAheadMeters * 8));
                } else {
                    targetPosition = offsetPositionLateral(end, bearing, (float)-lookAheadMeters);
                }
            } else if (GuidanceInfo.ready && hasCameras && middleScreen) {
                cameraMode = 3;
                if (wideAds) {
                    targetPosition = offsetPositionLateral(end, bearing, 0);
                } else {
                    targetPosition = offsetPositionLateral(end, bearing, (float)-lookAheadMeters);
                }
            } else if (GuidanceInfo.ready && hasCameras && narrowScreen) {
                cameraMode = 2;
                if (wideAds) {
                    targetPosition = offsetPositionLateral(end, bearing, 0);
                } else {
                    targetPosition = offsetPositionLateral(end, bearing, (float)-lookAheadMeters);
                }
            } else if (GuidanceInfo.ready && hasCameras && CarSurfaceController.surfaceState == 0) {
                // Reached with guidance and cameras only when none of the three screen classes
                // matched above, so a fixed 15 m left shift is used and cameraMode ends as 0.
                targetPosition = offsetPositionLateral(end, bearing, -15);
                if (wideScreen) {
                    cameraMode = 1;
                } else if (narrowScreen) {
                    cameraMode = 2;
                } else if (middleScreen) {
                    cameraMode = 3;
                } else {
                    cameraMode = 0;
                }
            } else if (CarSurfaceController.surfaceState == 1) {
                // surfaceState 1, like the final else, shifts left by the look-ahead distance,
                // five times as far when narrowAds holds on a wide screen. cameraMode records the
                // screen class.
                if (narrowAds && wideScreen) {
                    targetPosition = offsetPositionLateral(end, bearing, (float) (-lookAheadMeters * 5));
                } else {
                    targetPosition = offsetPositionLateral(end, bearing, (float)-lookAheadMeters);
                }
                if (wideScreen) {
                    cameraMode = 1;
                } else if (middleScreen) {
                    cameraMode = 3;
                } else if (narrowScreen) {
                    cameraMode = 2;
                } else {
                    cameraMode = 0;
                }
            } else if (CarSurfaceController.surfaceState == 2) {
                // surfaceState 2 shifts right of travel by the look-ahead distance. On a wide
                // screen with narrowAds, the same fivefold left shift as the other states applies.
                if (narrowAds && wideScreen) {
                    targetPosition = offsetPositionLateral(end, bearing, (float) (-lookAheadMeters * 5));
                } else {
                    targetPosition = offsetPositionLateral(end, bearing, (float)lookAheadMeters);
                }
                if (wideScreen) {
                    cameraMode = 1;
                } else if (narrowScreen) {
                    cameraMode = 2;
                } else if (middleScreen) {
                    cameraMode = 3;
                } else {
                    cameraMode = 0;
                }
            } else {
                if (narrowAds && wideScreen) {
                    targetPosition = offsetPositionLateral(end, bearing, (float) (-lookAheadMeters * 5));
                } else {
                    targetPosition = offsetPositionLateral(end, bearing, (float)-lookAheadMeters);
                }
                if (wideScreen) {
                    cameraMode = 1;
                } else if (narrowScreen) {
                    cameraMode = 2;
                } else if (middleScreen) {
                    cameraMode = 3;
                } else {
                    cameraMode = 0;
                }
            }

            // Güncel durumu cache'e al
            if (GuidanceInfo.ready) {
                // With guidance, the camera aims at the shifted target, tilted 30 for narrowAds on
                // a wide screen, 50 on other wide screens and 40 elsewhere. lastCamera keeps the
                // unshifted point at tilt 45 for NavigationHub and the locked branch. Without
                // guidance, the camera centres on the car at tilt 25 or 45 and lastCamera is not
                // updated.
                if (narrowAds && wideScreen) {
                    pendingCamera = new CameraPosition(targetPosition, finalTargetZoom, 30, bearing);
                } else if (wideScreen) {
                    pendingCamera = new CameraPosition(targetPosition, finalTargetZoom, 50, bearing);
                } else {
                    pendingCamera = new CameraPosition(targetPosition, finalTargetZoom, 40, bearing);
                }
                lastCamera = new CameraPosition(end, finalTargetZoom, 45, bearing);
            } else if (DigitalMainActivity.colorIndexG > 0) {
                pendingCamera = new CameraPosition(end, finalTargetZoom, 25, bearing);
            } else {
                pendingCamera = new CameraPosition(end, finalTargetZoom, 45, bearing);
            }

            // 5. Yalnızca Kamera Hareketi ile Sınırla
            long nowCamera = SystemClock.elapsedRealtime();
            // Example: cameraSkip 380 at 100 km/h gives 380 + 70 = 450 ms, and 62 percent of that
            // is 279 ms, inside the 240–650 ms window. The camera then moves at most every 279 ms,
            // and each move animates for 450 ms. GuidanceInfo.offRoute bypasses the limit.
            int baseCameraMinMs = cameraSkip + (int) Math.max(20, Math.min(120, currentSpeedKmh * 0.7f));
            long swiftMinIntervalMs = (long) (baseCameraMinMs * 0.62f);
            long minCameraMoveMs = GuidanceInfo.ready ? Math.max(240, Math.min(650, swiftMinIntervalMs)) : Math.max(180, Math.min(650, swiftMinIntervalMs));

            boolean isCritical = GuidanceInfo.offRoute;
            boolean cameraMoved = isCritical || (nowCamera - lastCameraMoveTime >= minCameraMoveMs);
            if (cameraMoved) {
                lastCameraMoveTime = nowCamera;
                MapTrackingActivity.map.animateCamera(
                        ComparisonsKt.k(pendingCamera),
                        baseCameraMinMs
                );
            }

            if (GuidanceInfo.ready) {
                // NavigationHub receives lastCamera, whether the map camera moved on this frame,
                // and the move duration.
                NavigationHub.updateCamera(
                        end,
                        bearing,
                        lastFrameDelta,
                        lastCamera,
                        cameraMoved,
                        baseCameraMinMs,
                        cameraRatio
                );
            }

            // Only one AnchorCalibrator runs: the secondary with guidance and the primary without,
            // and the other is cancelled first. Its icon matches the marker icon chosen above for
            // the same GuidanceInfo.ready state.
            boolean ready = GuidanceInfo.ready;
            if (ready) {
                primaryTracker.cancel();
            } else {
                secondaryTracker.cancel();
            }
            AnchorCalibrator activeTracker = ready
                    ? secondaryTracker
                    : primaryTracker;


            activeTracker.start(
                    this,
                    MapTrackingActivity.map,
                    carMarker,
                    !ready ? R.drawable.custom_car_marker1 : R.drawable.car,
                    getCameraRatio(),
                    new CameraUpdateCallback(ready, 2));

        }
}
    /**
     * Created with the service. updateRoute alternates between the two, and both a map change and
     * onDestroy cancel both.
     */
    public final AnchorCalibrator primaryTracker = new AnchorCalibrator();
    public final AnchorCalibrator secondaryTracker = new AnchorCalibrator();
    public static volatile int mapViewId;
    public static volatile int colorIndex;

    public long lastUpdateTime = 0;

    // --- Kamera Takibi ---
    public ValueAnimator cameraAnimator;
    public LatLng targetPosition;

    /**
     * Marker animation length in ms, derived from the latest frame gap; it is also the base of the
     * camera move duration.
     */
    public int cameraSkip;
    public CameraPosition pendingCamera;
    /**
     * Written only when GuidanceInfo.ready; until then it stays null, and the locked branch falls
     * back to zoom 16 and tilt 45.
     */
    public CameraPosition lastCamera;
    /**
     * The map the current line and markers were added to; null until updateRoute first sees a map,
     * so the first call always runs the reset.
     */
    public MapController mapInstance = null;
    public String distanceText = "0 M";
    public long lastRouteUpdate = 0;
    public String lastUnit;


    public boolean gpsEnabled = false;

    public final DecimalFormat integerFormat    = new DecimalFormat("0"); // ondalıksız
    public final DecimalFormat decimalFormat   = new DecimalFormat("0.0"); // tek ondalık


    public static volatile boolean mainBlock;

    /**
     * Partial wake lock, acquired without a timeout in onStartCommand; released on the early
     * returns there or in onDestroy.
     */
    public PowerManager.WakeLock wakeLock;

    public static volatile double averageMaxSpeedTotal;

    public boolean serviceActive = true;
    public String speedText = "";
    public String maxSpeedText = "0", avgSpeedText = "0";
    /**
     * Every path returns START_STICKY, so the system may recreate the service after killing it and
     * call this again with a null intent; the intent is never read.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // serviceInitialized is static and cleared in onDestroy or after an early return when GPS
        // is off or no location permission is granted. Repeated start commands otherwise do no work.
        if (serviceInitialized) {
            Log.d("GpsService", "Zaten çalışıyor, yeniden init atlandı");
            return START_STICKY;
        }

        // The wake lock is taken before the provider check, and released again when GPS turns out
        // to be disabled.
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "myapp:MyWakelockTag");
        wakeLock.acquire();

        serviceInitialized = true;

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (gpsEnabled == false) {
            serviceInitialized = false;
            wakeLock.release();
            return START_STICKY;
        }

        // Either fine or coarse permission is enough. Only when both are missing does setup stop,
        // clearing the flag so a later start command retries.
        if (AppUtils.checkSelfPermissionCompat(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && AppUtils.checkSelfPermissionCompat(getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            serviceInitialized = false;
            wakeLock.release();
            return START_STICKY;
        }

        // Created only after both checks pass. onDestroy tests this field before removing updates.
        locationListener = new GpsLocationListener(this);

        // A SecurityException here is swallowed: the listener exists and serviceInitialized stays
        // true, but no updates are registered until the service is destroyed and started again.
        try {
            if (AppUtils.checkSelfPermissionCompat(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || AppUtils.checkSelfPermissionCompat(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                // 200 ms aralıkla, mesafe sınırı olmadan güncelle
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 200, 0, locationListener);

            }
        } catch (SecurityException e) {

        }

        NavigationUtils.logDebug("GPS Provider.. GPS is ON");

        return START_STICKY;
    }

    /**
     * Releases what onCreate and onStartCommand took: the wake lock, anchor trackers, trip clock
     * flag, static references, foreground state, sound, notifications and location updates. If
     * stopForeground or stopSelf throws and logging that error throws IllegalStateException, the
     * method returns before the counter, player and location cleanup.
     */
    @Override
    public void onDestroy() {

        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        primaryTracker.cancel();
        secondaryTracker.cancel();

        timerActive = false;
        // The static route line and markers are dropped so that a later updateRoute rebuilds them
        // on whatever map is current.
        serviceInstance = null;
        serviceInitialized = false;
        routeLine =null;
        startMarker = null;
        carMarker = null;

        try {
            stopForeground(true);
            stopSelf();
        } catch (Exception e) {
            try {
                NavigationUtils.logDebug("error " + e.getMessage() );
            } catch (IllegalStateException e2) {
                NavigationUtils.logDebug("Error " + e2.getMessage());
                e2.printStackTrace();

                return;
            }
        }

        // After serviceActive is cleared, the onDestroryCounter preference is incremented and
        // written synchronously with commit on each destroy that gets this far.
        serviceActive = false;

        ((SharedPreferences.Editor) prefsHolder.editor).putInt("onDestroryCounter", ((SharedPreferences) prefsHolder.prefs).getInt("onDestroryCounter", 0) + 1).commit();

        NavigationUtils.logDebug("Service onDestroy");

        // Stopped only while playing, then released, so the player cannot be reused until the next
        // onCreate creates a new one.
        if (alarmPlayer.isPlaying()) {
            alarmPlayer.stop();
        }
        alarmPlayer.release();

        if (systemNotifications != null) 
            systemNotifications.cancelAll();

        // locationManager is always set when a listener exists, since onStartCommand assigns it
        // first; without a listener no updates were requested.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

}
