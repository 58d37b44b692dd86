package com.demo.carhudspeedometer.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.admob.AdBase;
import app.callbacks.ActivityCountdownTimer;
import app.callbacks.CameraListHolder;
import app.callbacks.LocationPermissionActivity;
import app.callbacks.MapReadyHandler;
import app.callbacks.TaskRunnable;
import app.dispatch2.SwitchRunnable;
import app.navigation.MapState;
import app.tracking.TrackingController;
import app.ui.click.MapTrackingHolder;

import com.demo.carhudspeedometer.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The live tracking map: follows the car while GpsService draws the travelled path into the shared
 * map, shows the trip clock, and draws the planned route with its summary and a "go" button.
 */
public class MapTrackingActivity extends LocationPermissionActivity {
    /** The map the tracking path is drawn on; whichever map screen is showing publishes its map here. */
    public static f4.f_2 map;
    /** The live tracking screen, or null. */
    public static MapTrackingActivity instance;
    /** The tracking controller of the live tracking screen, or null. */
    public static TrackingController trackingMap;
    /** Single worker for choosing between alternative routes off the UI thread. */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /** True while the trip clock loop (TaskRunnable kind 2) should keep running. */
    public boolean active;
    public TextView timeText;
    public ViewGroup adContainer;
    public AdBase adView;
    public MapState appSettings;
    public f4.f_2 attachedMap;
    public View mapView;
    public l7.g_2 routeOverlay;
    public final TrackingController trackingController = new TrackingController();
    /** Time of the last ad load. */
    public long elapsedMillis;
    public boolean isRouteLoading;
    private l7.l routeCasing;
    private l7.l routeLine;
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_tracking);
        instance = this;
        trackingMap = trackingController;
        appSettings = MapState.DEFAULT;
        getWindow().addFlags(128);

        timeText = findViewById(R.id.timeText);
        adContainer = findViewById(R.id.adContainer);
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.btnMapType).setOnClickListener(new MapTrackingHolder(this));
        findViewById(R.id.go_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back to the digital screen, which guides along the planned route.
                Intent intent = new Intent(MapTrackingActivity.this, DigitalMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapView = mapFragment.getView();
        mapFragment.getMapAsync(new MapReadyHandler(this, mapFragment, 3));

        if (DigitalMainActivity.activeNavigationCount < 1) {
            loadAds();
            countDownTimer = new ActivityCountdownTimer(this, 4).start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!active) {
            active = true;
            new Thread(new TaskRunnable(this, 2)).start();
        }
    }

    @Override
    public void onPause() {
        active = false;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        active = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The shared map is released only when it is still this screen's map.
        if (map != null && map == attachedMap) {
            map = null;
        }
        attachedMap = null;
        trackingController.detach();
        if (instance == this) {
            instance = null;
            trackingMap = null;
        }
        super.onDestroy();
    }

    /** Creates the banner ad once its container has a size. */
    public void loadAds() {
        if (adView == null) {
            adContainer.post(new SwitchRunnable(this, 23));
        }
    }

    /**
     * Draws the planned route as a wide casing under a narrower line, in day or night colours
     * (night is 18:00 to 05:59). Later calls move the existing lines to the new points.
     */
    public static void drawRoute(MapTrackingActivity activity, ArrayList points) {
        if (map == null || points == null || points.size() < 2) {
            return;
        }
        if (activity.routeCasing != null && activity.routeLine != null) {
            activity.routeCasing.d(points);
            activity.routeLine.d(points);
            return;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        boolean isNight = hour >= 18 || hour < 6;
        l7.m casing = new l7.m();
        casing.j(points);
        casing.b = 18.0f;
        casing.c = isNight ? 0xCCFFFFFF : 0x80000000;
        casing.d = 10.0f;
        casing.f = false;
        activity.routeCasing = map.p(casing);
        l7.m line = new l7.m();
        line.j(points);
        line.b = 10.0f;
        line.c = isNight ? 0xFF2D8CFF : 0xFF1976D2;
        line.d = 11.0f;
        line.f = false;
        activity.routeLine = map.p(line);
    }

    /** Shows "distance • duration • arrival HH:mm" for the route. */
    public static void showRouteSummary(MapTrackingActivity activity, CameraListHolder route) {
        TextView summary = activity.findViewById(R.id.routeSummary);
        if (route == null || summary == null) {
            return;
        }
        long meters = Math.round(route.distanceMeters);
        long seconds = Math.round(route.durationSeconds);
        String distance = meters >= 1000 ? String.format(Locale.US, "%.1f km", meters / 1000.0) : meters + " m";
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        String duration = minutes >= 60 ? (minutes / 60) + " h " + (minutes % 60) + " min" : minutes + " min";
        String arrival = DateFormat.format("HH:mm", new Date(System.currentTimeMillis() + seconds * 1000L)).toString();
        summary.setText(distance + " \u2022 " + duration + " \u2022 " + arrival);
        summary.setVisibility(View.VISIBLE);
    }

    /**
     * Finds the point of the current route nearest to the position, then returns the index of
     * the candidate whose points lie, on average, closest to the rest of the current route. Index
     * 0 is returned without a usable current route or candidates.
     */
    public static int findNearestRouteIndex(MapTrackingActivity activity, CameraListHolder current, ArrayList candidates, LatLng position) {
        if (current == null || current.points == null || current.points.size() < 2 || candidates.isEmpty()) {
            return 0;
        }
        ArrayList route = current.points;
        float[] result = new float[1];
        int nearest = 0;
        float nearestDistance = Float.MAX_VALUE;
        for (int i = 0; i < route.size(); i++) {
            LatLng point = (LatLng) route.get(i);
            Location.distanceBetween(position.latitude, position.longitude, point.latitude, point.longitude, result);
            if (result[0] < nearestDistance) {
                nearestDistance = result[0];
                nearest = i;
            }
        }
        // About eight samples from the nearest point to the end of the current route.
        int step = Math.max(1, (route.size() - nearest) / 8);
        int bestIndex = 0;
        float bestScore = Float.MAX_VALUE;
        for (int c = 0; c < candidates.size(); c++) {
            CameraListHolder candidate = (CameraListHolder) candidates.get(c);
            if (candidate == null || candidate.points == null || candidate.points.size() < 2) {
                continue;
            }
            ArrayList other = candidate.points;
            float total = 0.0f;
            int samples = 0;
            for (int s = nearest; s < route.size() && samples < 8; s += step) {
                LatLng sample = (LatLng) route.get(s);
                float minDistance = Float.MAX_VALUE;
                for (int k = 0; k < other.size(); k++) {
                    LatLng point = (LatLng) other.get(k);
                    if (point == null) {
                        continue;
                    }
                    Location.distanceBetween(sample.latitude, sample.longitude, point.latitude, point.longitude, result);
                    minDistance = Math.min(minDistance, result[0]);
                }
                total += minDistance;
                samples++;
            }
            float score = samples == 0 ? Float.MAX_VALUE : total / samples;
            if (score < bestScore) {
                bestScore = score;
                bestIndex = c;
            }
        }
        return bestIndex;
    }
}
