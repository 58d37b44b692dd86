/*
 * Sets up the maps hub by binding its six buttons to MapClickListener kinds 0 to 5, then
 * optionally covering the weather panel, starting countdown timers, loading the banner ad and
 * showing a one-time tip. Static values on DigitalMainActivity decide which of these run. An
 * alertStateE below 1 adds the overlay, a mapSessionState above 0 adds the return timer, and an
 * activeNavigationCount below 1 enables the ad and its timer. Each started timer and overlay
 * animator is kept in a list, so onDestroy can cancel them all and none calls back into a
 * destroyed screen.
 */
package com.demo.carhudspeedometer.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.admob.AdBase;
import app.callbacks.MapClickListener;
import app.callbacks.MapCountdownTimer;
import app.callbacks.MapDialogButtonListener;
import app.callbacks.MapTipRunnable;
import app.dispatch2.SwitchRunnable;

import com.demo.carhudspeedometer.R;

import java.util.ArrayList;

import settings.SettingsStore;

/**
 * The maps hub: its menu opens the tracking map, distance, my location and area screens, or goes
 * back to the digital screen. The weather side panels are filled by MapCountdownTimer kind 1,
 * which also removes the loading overlay once weather alerts are on.
 */
public class MapMainActivity extends AppCompatActivity {
    /** Weather tab shown in the side panels. */
    public static int activeWeatherTab;

    /**
     * Loaded once in onCreate and reused each time showDriverAssistBanner runs.
     */
    public Animation slideInAnimation;
    public Intent pendingIntent;
    public ViewGroup adContainer;
    /**
     * Null until the ad is created; loadAd checks it so repeated calls post no second setup.
     */
    public AdBase adHandle;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public ImageView centerIcon;
    public ImageView extraIcon;
    public View indicatorLeft;
    public View indicatorRight;
    public View leftPanel;
    public View rightPanel;
    public TextView currentTempLabel;
    public TextView northWestTempLabel;
    public TextView northEastTempLabel;
    public TextView southTempLabel;
    public TextView speedLabelTop1;
    public TextView speedLabelTop2;
    public TextView speedLabelTop3;
    public TextView speedLabelTop4;
    /** 1 while the loading overlay covers the weather panels. */
    public int alertCounterD;
    /**
     * Reset to 0 each time showOverlay adds the layer.
     */
    public int overlayResetState;
    /**
     * Holds the overlay's infinite pulse, which would keep running unless onDestroy cancels it.
     */
    public final ArrayList<Animator> overlayAnimators = new ArrayList<>();
    /**
     * The dim view added by showOverlay; it stays null when no overlay was added.
     */
    public View overlayLayer;
    /**
     * Built in onCreate; its preferences field is cast to SharedPreferences to read the tip flag.
     */
    public SettingsStore preferenceHolder;
    /**
     * Every timer started in onCreate, kept so onDestroy can cancel them together.
     */
    private final ArrayList<CountDownTimer> timers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_main);
        preferenceHolder = new SettingsStore(this, 27);
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in);

        adContainer = findViewById(R.id.adContainer);
        leftIcon = findViewById(R.id.leftIcon);
        rightIcon = findViewById(R.id.rightIcon);
        centerIcon = findViewById(R.id.centerIcon);
        extraIcon = findViewById(R.id.extraIcon);
        indicatorLeft = findViewById(R.id.indicatorLeft);
        indicatorRight = findViewById(R.id.indicatorRight);
        leftPanel = findViewById(R.id.leftPanel);
        rightPanel = findViewById(R.id.rightPanel);
        currentTempLabel = findViewById(R.id.speedLabelA);
        northWestTempLabel = findViewById(R.id.speedLabelB);
        northEastTempLabel = findViewById(R.id.speedLabelC);
        southTempLabel = findViewById(R.id.speedLabelD);
        speedLabelTop1 = findViewById(R.id.speedLabelTop1);
        speedLabelTop2 = findViewById(R.id.speedLabelTop2);
        speedLabelTop3 = findViewById(R.id.speedLabelTop3);
        speedLabelTop4 = findViewById(R.id.speedLabelTop4);

        findViewById(R.id.btnBack).setOnClickListener(new MapClickListener(this, 0));
        findViewById(R.id.btnDigital).setOnClickListener(new MapClickListener(this, 1));
        findViewById(R.id.btnTracking).setOnClickListener(new MapClickListener(this, 2));
        findViewById(R.id.btnDistance).setOnClickListener(new MapClickListener(this, 3));
        findViewById(R.id.btnLocation).setOnClickListener(new MapClickListener(this, 4));
        findViewById(R.id.btnArea).setOnClickListener(new MapClickListener(this, 5));

        // Until weather alerts are on, a pulsing layer covers the weather panels.
        if (DigitalMainActivity.alertStateE < 1) {
            showOverlay();
        }

        // A map session opened by the digital screen returns to it after 4 s.
        if (DigitalMainActivity.mapSessionState > 0) {
            timers.add(new MapCountdownTimer(this, 0).start());
        }
        // The weather timer starts on every visit, unlike the return and ad timers, which depend
        // on DigitalMainActivity's state.
        timers.add(new MapCountdownTimer(this, 1).start());
        if (DigitalMainActivity.activeNavigationCount < 1) {
            loadAd();
            timers.add(new MapCountdownTimer(this, 2).start());
        }

        SharedPreferences preferences = (SharedPreferences) preferenceHolder.preferences;
        // A missing key reads as false, so the tip appears on each visit until aboutAppTip5 has
        // been stored as true.
        if (!preferences.getBoolean("aboutAppTip5", false)) {
            showTip();
        }
    }

    @Override
    public void onDestroy() {
        // CountDownTimer keeps ticking after the activity is gone, so each one is cancelled here
        // before the list is cleared.
        for (CountDownTimer timer : timers) {
            timer.cancel();
        }
        timers.clear();
        // The pulse repeats forever, so it must be cancelled here or it would keep animating the
        // detached layer.
        for (Animator animator : overlayAnimators) {
            animator.cancel();
        }
        overlayAnimators.clear();
        super.onDestroy();
    }

    /** Creates the banner ad once its container has a size; later calls keep the loaded one. */
    public void loadAd() {
        if (adHandle == null) {
            adContainer.post(new SwitchRunnable(this, 22));
        }
    }

    /** Slides in the driver-assistance banner. */
    public void showDriverAssistBanner() {
        View banner = findViewById(R.id.driverAssistBanner);
        banner.setVisibility(View.VISIBLE);
        banner.startAnimation(slideInAnimation);
    }

    private void showOverlay() {
        FrameLayout weatherPanel = findViewById(R.id.weatherPanel);
        View layer = new View(this);
        // ARGB with alpha 0x99, about 60% opaque black, so the panels stay faintly visible
        // underneath.
        layer.setBackgroundColor(0x99000000);
        weatherPanel.addView(layer, new FrameLayout.LayoutParams(-1, -1));
        // With REVERSE and INFINITE, alpha runs 1.0 to 0.4 over 700 ms, then back to 1.0, and
        // repeats until cancelled.
        ObjectAnimator pulse = ObjectAnimator.ofFloat(layer, View.ALPHA, 1.0f, 0.4f);
        pulse.setDuration(700L);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        overlayAnimators.add(pulse);
        pulse.start();
        overlayLayer = layer;
        // Showing the overlay sets this state and alertCounterD together, marking that the panels
        // are covered.
        overlayResetState = 0;
        alertCounterD = 1;
    }

    /** The one-time tip: fades in, holds, fades out, then MapTipRunnable stores aboutAppTip5. */
    private void showTip() {
        View tipView = getLayoutInflater().inflate(R.layout.dialog_map_tip, null);
        ImageView tipImage = tipView.findViewById(R.id.ivTip);
        // Starts fully transparent so MapTipRunnable can fade it in.
        tipImage.setAlpha(0.0f);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(tipView).create();
        tipView.findViewById(R.id.btnTipClose).setOnClickListener(new MapDialogButtonListener(this, dialog, 0));
        dialog.show();
        if (dialog.getWindow() != null) {
            // A transparent window background, so only the tip layout shows rather than the
            // dialog's default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Posting to the image delays the fade sequence until the dialog's view is attached and
        // laid out.
        tipImage.post(new MapTipRunnable(this, tipImage, dialog, 0));
    }
}
