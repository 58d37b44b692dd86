package com.demo.carhudspeedometer.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.admob.AdBase;
import app.callbacks.ActivityCountdownTimer;
import app.callbacks.FindDistanceClickListener;
import app.callbacks.LocationPermissionActivity;
import app.callbacks.MapReadyHandler;
import app.dispatch2.SwitchRunnable;

import com.demo.carhudspeedometer.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Distance measurement on the map: each tap adds a point, the points are joined by a line and the
 * total length is shown. Undo drops the last point, clear starts over, and the menu sets the map
 * type.
 */
public class FindDistanceActivity extends LocationPermissionActivity {
    /** The tapped points, in order. */
    public ArrayList points = new ArrayList();
    /** Length of each segment between consecutive points, in kilometres. */
    public ArrayList history = new ArrayList();
    /** Sum of history, in kilometres. */
    public double totalDistance;
    public TextView distanceText;
    public f4.f_2 map;
    public View mapView;
    public Animation slideAnimation;
    /** Time of the last ad load. */
    public long createdTime;
    public ViewGroup adContainer;
    public AdBase interstitial;
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_distance);
        getWindow().addFlags(128);
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        distanceText = findViewById(R.id.distanceText);
        adContainer = findViewById(R.id.adContainer);

        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.btnUndo).setOnClickListener(new FindDistanceClickListener(this, 0));
        findViewById(R.id.btnClear).setOnClickListener(new FindDistanceClickListener(this, 1));
        findViewById(R.id.btnMapType).setOnClickListener(new FindDistanceClickListener(this, 2));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapView = mapFragment.getView();
        mapFragment.getMapAsync(new MapReadyHandler(this, mapFragment, 1));

        if (DigitalMainActivity.activeNavigationCount < 1) {
            loadAdIfDue();
            countDownTimer = new ActivityCountdownTimer(this, 2).start();
        }
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        map = null;
        super.onDestroy();
    }

    /** Creates the banner ad once its container has a size. */
    public void loadAdIfDue() {
        if (interstitial == null) {
            adContainer.post(new SwitchRunnable(this, 20));
        }
    }

    /** Redraws the measured path: a marker on every point and one line through them all. */
    public void drawPath(ArrayList path) {
        if (map == null) {
            return;
        }
        map.t();
        for (Object point : path) {
            l7.h_2 marker = new l7.h_2();
            marker.j((LatLng) point);
            map.o(marker);
        }
        if (path.size() > 1) {
            l7.m line = new l7.m();
            line.j(path);
            line.b = 8.0f;
            line.c = 0xFF1976D2;
            line.f = true;
            map.p(line);
        }
    }
}
