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
import app.callbacks.LocationClickListener;
import app.callbacks.LocationPermissionActivity;
import app.callbacks.MapReadyHandler;
import app.dispatch2.SwitchRunnable;

import com.demo.carhudspeedometer.R;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * "My location": the address of the map centre, looked up whenever the camera stops (GeocodeTask),
 * with share, copy, open in maps, a traffic toggle and the map-type menu.
 */
public class LocationActivity extends LocationPermissionActivity {
    /** The map centre last looked up; 0 until the first lookup. */
    public double latitude;
    public double longitude;
    /** Locality, full address and coordinates of the map centre. */
    public TextView labelText;
    public TextView speedText;
    public TextView unitText;
    public View loadingBar;
    /** The centre pin; it drops back into place when the camera stops. */
    public View trafficIcon;
    public Animation fadeAnimation;
    /** Traffic layer on or off. */
    public boolean firstLoad;
    public f4.f_2 mapController;
    public View mapView;
    /** Time of the last ad load. */
    public long startTime;
    public ViewGroup adContainer;
    public AdBase adLoader;
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        getWindow().addFlags(128);
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        labelText = findViewById(R.id.placeText);
        speedText = findViewById(R.id.addressText);
        unitText = findViewById(R.id.coordinatesText);
        loadingBar = findViewById(R.id.loadingBar);
        trafficIcon = findViewById(R.id.centerPin);
        adContainer = findViewById(R.id.adContainer);

        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.btnShare).setOnClickListener(new LocationClickListener(this, 0));
        findViewById(R.id.btnTraffic).setOnClickListener(new LocationClickListener(this, 1));
        findViewById(R.id.btnMapType).setOnClickListener(new LocationClickListener(this, 2));
        findViewById(R.id.btnCopy).setOnClickListener(new LocationClickListener(this, 3));
        findViewById(R.id.btnNavigate).setOnClickListener(new LocationClickListener(this, 4));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapView = mapFragment.getView();
        mapFragment.getMapAsync(new MapReadyHandler(this, mapFragment, 2));

        if (DigitalMainActivity.activeNavigationCount < 1) {
            loadAd();
            countDownTimer = new ActivityCountdownTimer(this, 3).start();
        }
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        mapController = null;
        super.onDestroy();
    }

    /** The map, under the name the map-loaded callback reads. */
    public f4.f_2 getMap() {
        return mapController;
    }

    /** Creates the banner ad once its container has a size. */
    public void loadAd() {
        if (adLoader == null) {
            adContainer.post(new SwitchRunnable(this, 21));
        }
    }
}
