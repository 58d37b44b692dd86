package com.demo.carhudspeedometer.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Toast;
import android.widget.VideoView;

import app.callbacks.FirstMenuClickListener;
import app.callbacks.LocationPermissionActivity;
import app.dispatch.DispatchTask;

import com.demo.carhudspeedometer.R;

/**
 * The home screen. "Digital speed" and "Map direction" record the wanted screen in pendingAction
 * and open it once LaunchGate is ready; the menu button opens the navigation popup. The intro video
 * plays once in a loading dialog when the screen is first created.
 */
public class FirstActivity extends LocationPermissionActivity {
    /** Two back presses within this many milliseconds close the app. */
    public static int TIME_INTERVAL = 2000;
    /** 1 once the digital screen was opened from here; DigitalMainActivity clears it. */
    public static int digitalLaunched;
    /** 1 when the digital screen should go on to the map hub; DashboardTimer consumes it. */
    public static int mapDirectionRequested;

    public Animation fadeInAnimation;
    /** "DigitalSpeed" or "MapDirection", set by the home buttons before the gate is passed. */
    public String pendingAction;
    private long backPressedAt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        findViewById(R.id.imgLogo).setOnClickListener(new FirstMenuClickListener(this, 0));
        findViewById(R.id.btnMenu).setOnClickListener(new FirstMenuClickListener(this, 1));
        findViewById(R.id.btnDigitalSpeed).setOnClickListener(new FirstMenuClickListener(this, 2));
        findViewById(R.id.btnMapDirection).setOnClickListener(new FirstMenuClickListener(this, 3));

        if (savedInstanceState == null) {
            showIntroVideo();
        }
    }

    /** Opens the screen recorded in pendingAction; the request is consumed. */
    public void openPendingScreen() {
        String action = pendingAction;
        pendingAction = null;
        if (action == null) {
            return;
        }
        if (action.equals("MapDirection")) {
            // The digital screen opens first and goes on to the map hub once it is ready.
            mapDirectionRequested = 1;
        } else {
            digitalLaunched = 1;
        }
        startActivity(new Intent(this, DigitalMainActivity.class));
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        if (backPressedAt + TIME_INTERVAL > now) {
            super.onBackPressed();
            return;
        }
        backPressedAt = now;
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
    }

    /** A full-screen black dialog holding the intro clip; DispatchTask 24 plays it and closes it. */
    private void showIntroVideo() {
        FrameLayout layout = new FrameLayout(this);
        layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        VideoView videoView = new VideoView(this);
        videoView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        videoView.setAlpha(0.0f);
        layout.addView(videoView);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(layout).setCancelable(false).create();
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFF000000));
        }
        layout.post(new DispatchTask(this, dialog, videoView, 24));
    }
}
