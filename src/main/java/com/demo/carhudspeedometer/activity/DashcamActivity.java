/*
 * Shows a camera preview for dash-cam recording once the camera permission is granted. With the
 * permission, onCreate gets the camera provider future and runs DispatchRunnable on the main
 * executor when the future completes. Without it, the permission is requested with code 101, and
 * onRequestPermissionsResult either starts the same setup or finishes the activity. onDestroy
 * stops the shared DashCamRecorder and releases cameraProvider.
 */
package com.demo.carhudspeedometer.activity;

import app.helpers.AppUtils;

import app.callback.AdHandle;

import app.concurrent.ProviderFuture;

import app.recording.PreviewUseCase;
import app.recording.RecordingSession;
import app.recording.UseCaseGroup;

import app.dispatch3.DispatchRunnable;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;

import app.callbacks.DashCamRecorder;

import com.demo.carhudspeedometer.R;

public class DashcamActivity extends AppCompatActivity {

    public static final int defaultValue = 0;

    public PreviewView previewView;
    public AdHandle cameraProvider;
    public PreviewUseCase cameraController;
    public UseCaseGroup recorder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_selection);

        previewView = findViewById(R.id.osmdroidMapView);

        // request camera permission
        if (AppUtils.checkSelfPermissionCompat(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            final ProviderFuture cameraProviderFuture = AdHandle.getInstance(this);
            // Setup waits on the future; the listener runs through the main executor once the
            // provider is available.
            cameraProviderFuture.addListener(new DispatchRunnable(24, this, cameraProviderFuture), AppUtils.getMainExecutor(this));
        } else {
            AppUtils.requestPermissionsCompat(this,
                    new String[]{Manifest.permission.CAMERA}, 101);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DashCamRecorder dashCamRecorder = DashCamRecorder.getInstance(getApplicationContext());
        dashCamRecorder.started = false;
        dashCamRecorder.segmentStarting = false;
        // Clearing both flags and removing every pending callback and message on the recorder's
        // handler stops queued recorder work.
        dashCamRecorder.handler.removeCallbacksAndMessages(null);
        try {
            // The recording is detached before it is closed, so later code finds null. Any error
            // from close is swallowed so that cameraProvider is still released.
            RecordingSession recording = dashCamRecorder.recording;
            dashCamRecorder.recording = null;
            if (recording != null) {
                recording.close();
            }
        } catch (Throwable e) {
        }
        if (cameraProvider != null) {
            cameraProvider.release();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, an empty result such as a cancelled dialog, or a different request code
        // finishes the activity.
        if ((requestCode == 101) &&
                (grantResults.length > 0) &&
                (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            final ProviderFuture cameraProviderFuture = AdHandle.getInstance(this);
            cameraProviderFuture.addListener(new DispatchRunnable(24, this, cameraProviderFuture), AppUtils.getMainExecutor(this));
        } else {
            this.finish();
        }
    }

    /* The bind task (Kotlin) names the recording use case videoCapture. */
    public final PreviewUseCase getVideoCapture() {
        return cameraController;
    }

    public final void setVideoCapture(PreviewUseCase videoCapture) {
        cameraController = videoCapture;
    }
}
