/*
 * Runs one CountDownTimer whose behaviour depends on a mode fixed by the constructor, with the
 * owner kept as an untyped target that each branch casts back. Mode 0 counts 2.5 s for
 * AlaramSpeedActivity, setting timerState to 1 on ticks and 2 at the end, then asks for an ad load
 * if none is loaded. Modes 1 to 4 use a single 1 s interval that onFinish restarts, so the timer
 * loops until cancelled; each pass can finish the activity when DigitalMainActivity flags a
 * request, and calls the activity's load method at most once per 15 s. The remaining branch waits
 * 18 s, then shows a localized saving toast and resets recording, location and sensor state on the
 * SpeedTextActivity.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import app.adapter.DelegatingAdapter;
import app.callback.AdHandle;
import app.car.GuidanceInfo;

import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.activity.AlaramSpeedActivity;
import com.demo.carhudspeedometer.activity.CalculateAreaActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.FindDistanceActivity;
import com.demo.carhudspeedometer.activity.LocationActivity;
import com.demo.carhudspeedometer.activity.MapTrackingActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;

import java.util.Locale;

public final class ActivityCountdownTimer extends CountDownTimer {
    public final int mode;
    /**
     * The owner is held as Object, and each branch casts it to the type its mode implies, so a
     * mode paired with another owner type throws ClassCastException in onFinish.
     */
    public final Object target;

    // Mode 0: AlaramSpeedActivity
    public ActivityCountdownTimer(AlaramSpeedActivity activity) {
        // 2.5 s in total with ticks about once a second, during which onTick keeps timerState at
        // 1.
        super(2500L, 1000L);
        this.mode = 0;
        this.target = activity;
    }

    // Modes 1-4: CalculateAreaActivity, FindDistanceActivity, LocationActivity, MapTrackingActivity
    public ActivityCountdownTimer(LocationPermissionActivity activity, int mode) {
        // Each run lasts a single 1 s interval; the looping comes from the start() calls in
        // onFinish, not from the timer itself.
        super(1000L, 1000L);
        this.mode = mode;
        this.target = activity;
    }

    // Mode 5: SpeedTextClickListener
    public ActivityCountdownTimer(SpeedTextClickListener activity) {
        // Waits 18 s with 1 s ticks, but onTick has no case for this mode, so only onFinish does
        // work.
        super(18000L, 1000L);
        this.mode = 5;
        this.target = activity;
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                {
                    AlaramSpeedActivity activity = (AlaramSpeedActivity) this.target;
                    // 2 marks that the countdown has ended; onTick sets 1 while it runs.
                    activity.timerState = 2;
                    // Loads only when no ad is already loaded, so repeated finishes do not stack
                    // requests; a DelegatingAdapter built with 26 is passed to the load call.
                    if (!activity.adManager.isAdLoaded()) {
                        activity.adManager.loadAd(new DelegatingAdapter(activity, 26));
                    }
                    // Only logs here; no load is issued on this path.
                    if (DigitalMainActivity.activeNavigationCount < 1) {
                        Log.e("INTER", "onResume -> loadInterstitial");
                    }
                    break;
                }
            case 1:
                {
                    // finish() does not cancel this timer, so the code below still runs and
                    // start() is still called.
                    if (DigitalMainActivity.recordRequest > 0) {
                        ((CalculateAreaActivity) this.target).finish();
                    }
                    // A load is only attempted while activeNavigationCount is below 1.
                    if (DigitalMainActivity.activeNavigationCount < 1) {
                        long currentTimeMillis = System.currentTimeMillis();
                        CalculateAreaActivity activity = (CalculateAreaActivity) this.target;
                        // Within 15 s of startTime this restarts the timer and returns, so the
                        // load is skipped but the 1 s loop goes on.
                        if (currentTimeMillis - activity.startTime < 15000L) { start(); return; }
                        // Storing the time before loading spaces loads at least 15 s apart: with a
                        // load at t=0, the passes at 1 s to 14 s restart without loading, and the
                        // pass at 15 s loads again because the check is strictly below 15000.
                        activity.startTime = currentTimeMillis;
                        activity.maybeLoadAd();
                    }
                    // Restarting from onFinish keeps the 1 s loop going until the timer is
                    // cancelled elsewhere.
                    start();
                    break;
                }
            case 2:
                {
                    if (DigitalMainActivity.recordRequest > 0) {
                        ((FindDistanceActivity) this.target).finish();
                    }
                    if (DigitalMainActivity.activeNavigationCount < 1) {
                        long currentTimeMillis = System.currentTimeMillis();
                        FindDistanceActivity activity = (FindDistanceActivity) this.target;
                        // Same 15 s throttle as mode 1, with the last load time kept in
                        // createdTime.
                        if (currentTimeMillis - activity.createdTime < 15000L) { start(); return; }
                        activity.createdTime = currentTimeMillis;
                        activity.loadAdIfDue();
                    }
                    start();
                    break;
                }
            case 3:
                {
                    if (DigitalMainActivity.recordRequest > 0) {
                        ((LocationActivity) this.target).finish();
                    }
                    if (DigitalMainActivity.activeNavigationCount < 1) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LocationActivity activity = (LocationActivity) this.target;
                        // Same throttle, using the startTime field of LocationActivity.
                        if (currentTimeMillis - activity.startTime < 15000L) { start(); return; }
                        activity.startTime = currentTimeMillis;
                        activity.loadAd();
                    }
                    start();
                    break;
                }
            case 4:
                {
                    // GuidanceInfo.ready also closes the map screen; before finishing, a positive
                    // unitIndexQ is moved over by setting unitIndexS to 1 and unitIndexQ to 0.
                    if (DigitalMainActivity.recordRequest > 0 || GuidanceInfo.ready) {
                        if (DigitalMainActivity.unitIndexQ > 0) {
                            DigitalMainActivity.unitIndexS = 1;
                            DigitalMainActivity.unitIndexQ = 0;
                        }
                        ((MapTrackingActivity) this.target).finish();
                    }
                    if (DigitalMainActivity.activeNavigationCount < 1) {
                        long currentTimeMillis = System.currentTimeMillis();
                        MapTrackingActivity activity = (MapTrackingActivity) this.target;
                        // Here elapsedMillis holds the time of the last load, not a duration, and
                        // the same 15 s rule applies.
                        if (currentTimeMillis - activity.elapsedMillis < 15000L) { start(); return; }
                        activity.elapsedMillis = currentTimeMillis;
                        activity.loadAds();
                    }
                    start();
                    break;
                }
            default:
                {
                    // Picks the toast text by the device language code; any language besides tr,
                    // de, es, it, fr and pt gets the English text.
                    String locale = Locale.getDefault().getLanguage();
                    String message = locale.equals("tr") ? "Video galeriye kaydediliyor..." :
                            locale.equals("de") ? "Video wird in der Galerie gespeichert..." :
                                    locale.equals("es") ? "El vídeo se está guardando en la galería..." :
                                            locale.equals("it") ? "Il video viene salvato nella galleria..." :
                                                    locale.equals("fr") ? "La vidéo est en cours d’enregistrement dans la galerie..." :
                                                            locale.equals("pt") ? "O vídeo está a ser guardado na galeria..." :
                                                                    "Saving video to gallery...";
                    Toast.makeText(((SpeedTextClickListener) this.target).activity, message, Toast.LENGTH_SHORT).show();
                    ((SpeedTextClickListener) this.target).activity.routeContainer.setVisibility(View.GONE);
                    // Marks recording as no longer busy before the cleanup below.
                    DigitalMainActivity.recordingBusy = 0;
                    ((SpeedTextClickListener) this.target).activity.fullscreenIcon.clearAnimation();

                    // Each release step has its own catch, so a failing recorder reset does not
                    // skip the location client release or the UI reset that follow.
                    try {
                        DashCamRecorder.getInstance(((SpeedTextClickListener) this.target).activity.getApplicationContext()).reset();
                    } catch (Throwable t) {}

                    try {
                        AdHandle client = ((SpeedTextClickListener) this.target).activity.locationClient;
                        // Nulling the field after release keeps a later pass from releasing the
                        // same client twice.
                        if (client != null) {
                            client.release();
                            ((SpeedTextClickListener) this.target).activity.locationClient = null;
                        }
                    } catch (Throwable t) {}

                    SpeedTextActivity activity = ((SpeedTextClickListener) this.target).activity;
                    // Drops both helpers and clears the routing and loading flags, then makes the
                    // sensor and orientation icons visible again.
                    activity.sensorHelper = null;
                    activity.orientationHelper = null;
                    activity.isRouting = false;
                    activity.isLoadingRoute = false;
                    activity.sensorIcon.setVisibility(View.VISIBLE);
                    ((SpeedTextClickListener) this.target).activity.orientationIcon.setVisibility(View.VISIBLE);

                    // Only when recordingState is below 1 does the sensor icon switch to
                    // slow_replay and start spinning.
                    if (AlaramSpeedActivity.recordingState < 1) {
                        ((SpeedTextClickListener) this.target).activity.sensorIcon.setImageResource(R.drawable.slow_replay);
                        Animation animation = AnimationUtils.loadAnimation(((SpeedTextClickListener) this.target).activity, R.anim.spin_anim);
                        ((SpeedTextClickListener) this.target).activity.sensorIcon.startAnimation(animation);
                    }
                    break;
                }
        }
    }

    private final void onTickCalculateArea(long millisUntilFinished) {
    }

    private final void onTickFindDistance(long millisUntilFinished) {
    }

    private final void onTickLocation(long millisUntilFinished) {
    }

    private final void onTickMapTracking(long millisUntilFinished) {
    }

    private final void onTickVideoSave(long millisUntilFinished) {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Only mode 0 reacts to ticks; every other mode ignores them.
        switch (this.mode) {
            case 0:
                ((AlaramSpeedActivity) this.target).timerState = 1;
                break;
        }
    }
}
