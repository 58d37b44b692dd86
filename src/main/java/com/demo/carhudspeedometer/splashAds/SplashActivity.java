package com.demo.carhudspeedometer.splashAds;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.TaskRunnable;

import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.activity.FirstActivity;

/**
 * The launcher screen. It shows the splash layout for a moment, then TaskRunnable kind 10 calls
 * proceed(), which opens the home screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 10), 1500L);
    }

    /** Continues to the home screen; the splash is closed so back does not return to it. */
    public void proceed() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        startActivity(new Intent(this, FirstActivity.class));
        finish();
    }
}
