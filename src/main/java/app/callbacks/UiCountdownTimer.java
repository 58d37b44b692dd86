/*
 * Drives the speed-display screen with Android countdowns whose behaviour is chosen by an integer
 * state. States 1, 2 and 3 call start() again in onFinish, so they repeat at their countdown
 * length; the two-argument constructor gives 18, 15 and 18 seconds. State 1 arms automatic dashcam
 * recording, state 2 loads an interstitial ad while no navigation is active, and state 3 refreshes
 * the status icons and consumes one-shot record requests. State 0 runs once: it shows the saving
 * toast and releases recording and location resources. Any other state, such as 4, runs once and
 * sets countdownState to 1 on each tick and to 2 when it finishes. All branches read and write
 * public fields of the activity and static flags on DigitalMainActivity, AlaramSpeedActivity and
 * GuidanceInfo, and those flags are the state this timer shares with the rest of the app.
 */
package app.callbacks;

import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import app.car.GuidanceInfo;
import app.helpers.AppUtils;
import com.bumptech.glide.Glide;
import com.demo.carhudspeedometer.activity.AlaramSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;

import java.util.Locale;

/**
 * CountDownTimer delivers onTick and onFinish through a Handler on the looper of the thread that
 * created it. The view, Toast and Glide calls below therefore need the timer to be created and
 * started on the main thread.
 */
public final class UiCountdownTimer extends CountDownTimer {

    // Selects the countdown length and what runs on each tick and at the end.
    public final int state;
    /**
     * The screen whose views, flags and helpers every branch reads and mutates directly; the timer
     * keeps no state of its own apart from the state selector.
     */
    public final SpeedTextActivity activity;

    /**
     * Builds a one-second countdown whatever the state, so the chosen state's onFinish runs after
     * about one second. A looping state built this way restarts every second instead of at its
     * usual length.
     */
    public UiCountdownTimer(SpeedTextActivity activity, int state, boolean d) {
        super(1000, 1000);
        this.state = state;
        this.activity = activity;
    }

    public UiCountdownTimer(SpeedTextActivity activity, int state) {
        // Picks the length from the state: 2 gives 15000 ms, 4 gives 2500 ms, and every other
        // value, including 0, 1 and 3, gives 18000 ms. Ticks are requested every 1000 ms, so state
        // 2 raises roughly fifteen ticks before onFinish.
        super(state == 2 ? 15000 : (state == 4 ? 2500 : 18000), 1000);
        this.state = state;
        this.activity = activity;
    }

    private void stepFour(long n) {}
    private void stepThree(long n) {}
    private void stepTwo(long n) {}
    private void stepOne(long n) {}

    @Override
    public void onTick(long n) {
        // States 0 to 3 do all their work in onFinish and ignore ticks. Any other state writes
        // countdownState on every tick.
        switch (this.state) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            default:
                // countdownState stays 1 while a non-looping timer counts down; the default branch
                // of onFinish then moves it to 2.
                this.activity.countdownState = 1;
                return;
        }
    }

    @Override
    public void onFinish() {
        // Cases 1, 2 and 3 end by calling start(), which reruns the same countdown length, so they
        // keep cycling until something cancels the timer. Cases 0 and default do not restart.
        switch (this.state) {
            case 0: {
                // Teardown after a recording: the sensor and orientation icons come back, since
                // they are hidden while recording is armed in case 1.
                this.activity.sensorIcon.setVisibility(View.VISIBLE);
                this.activity.orientationIcon.setVisibility(View.VISIBLE);
                // The saving message is chosen from the default locale's language code, with
                // English for any language that is not matched.
                String lang = Locale.getDefault().getLanguage();
                String saving = lang.equals("tr") ? "Video galeriye kaydediliyor..." :
                        lang.equals("de") ? "Video wird in der Galerie gespeichert..." :
                        lang.equals("es") ? "El vídeo se está guardando en la galería..." :
                        lang.equals("it") ? "Il video viene salvato nella galleria..." :
                        lang.equals("fr") ? "La vidéo est en cours d’enregistrement dans la galerie..." :
                        lang.equals("pt") ? "O vídeo está a ser guardado na galeria..." :
                        "Saving video to gallery...";
                Toast.makeText(this.activity, saving, Toast.LENGTH_SHORT).show();
                // Hiding the route container and clearing recordingBusy undo what case 3 sets when
                // it starts a recording.
                this.activity.routeContainer.setVisibility(View.GONE);
                DigitalMainActivity.recordingBusy = 0;
                // Stops the pulse animation that case 1 starts on the fullscreen icon.
                this.activity.fullscreenIcon.clearAnimation();
                try {
                    // Any Throwable from the reset is swallowed so the location release and field
                    // resets below still run.
                    AdManagerProvider.getInstance(this.activity.getApplicationContext()).reset();
                } catch (Throwable ignored) {}
                try {
                    // The client is nulled only after release returns. If release throws, the
                    // field keeps its old value and the exception is ignored.
                    if (this.activity.locationClient != null) {
                        this.activity.locationClient.release();
                        this.activity.locationClient = null;
                    }
                } catch (Throwable ignored) {}
                // Dropping the helpers together with clearing both route flags lets the preview
                // and routing checks in cases 1 and 3 pass again on a later cycle.
                this.activity.sensorHelper = null;
                this.activity.orientationHelper = null;
                this.activity.isRouting = false;
                this.activity.isLoadingRoute = false;
                return;
            }
            case 1: {
                // The view is shown only when routing is enabled, a provider exists, and guidance
                // does not report off-route. offRoute counts only once GuidanceInfo.ready is true,
                // so an unready guidance state leaves the view visible.
                if (activity.routeState.enabled && activity.routeState.provider != null) {
                    View fullscreenView = activity.findViewById(2131428034);
                    boolean offRoute = GuidanceInfo.ready && GuidanceInfo.offRoute;
                    fullscreenView.setVisibility(offRoute ? View.GONE : View.VISIBLE);
                } else {
                    activity.findViewById(2131428034).setVisibility(View.GONE);
                }
                // Auto-record arms only when it is enabled, nothing has paused it yet, and the
                // dashcam has been started; any failed check skips straight to the restart.
                if (DigitalMainActivity.autoRecordState > 0) {
                    if (activity.pauseCount < 1) {
                        if (DigitalMainActivity.dashcamStarted) {
                            // The preview and permission check only decides whether the route
                            // container is refreshed. The icon hiding, counters, animation, toast
                            // and DelayedRecordTimer below run whether or not this check passes.
                            if (activity.cameraPreview != null && !activity.isLoadingRoute && !activity.isRouting) {
                                if (AppUtils.checkSelfPermissionCompat(activity, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                    activity.routeContainer.setVisibility(View.VISIBLE);
                                    activity.requestRouteRefresh();
                                } else {
                                    // Without camera permission the system permission request is
                                    // raised with request code 101, and the route container is
                                    // left unchanged.
                                    AppUtils.requestPermissionsCompat(activity, new String[]{android.Manifest.permission.CAMERA}, 101);
                                }
                            }
                            activity.sensorIcon.setVisibility(View.GONE);
                            activity.orientationIcon.setVisibility(View.GONE);
                            // Setting pauseCount to 1 makes the pauseCount < 1 check fail on later
                            // 18-second cycles, so this block runs once until pauseCount is
                            // lowered again.
                            activity.pauseCount = 1;
                            activity.stopCount = 1;
                            Animation pulse = AnimationUtils.loadAnimation(activity, 2130771986);
                            activity.fullscreenIcon.startAnimation(pulse);
                            // The variable holds the language code; it picks the toast text and is
                            // also handed to DelayedRecordTimer.
                            String spaceCountdown = Locale.getDefault().getLanguage();
                            String recordingMsg = spaceCountdown.equals("tr") ? "Kayıt yapılıyor, lütfen bekleyin..." :
                                    spaceCountdown.equals("de") ? "Aufnahme läuft, bitte warten..." :
                                    spaceCountdown.equals("es") ? "Grabando, por favor espere..." :
                                    spaceCountdown.equals("it") ? "Registrazione in corso, attendere..." :
                                    spaceCountdown.equals("fr") ? "Enregistrement en cours, veuillez patienter..." :
                                    spaceCountdown.equals("pt") ? "A gravar, aguarde..." :
                                    "Recording, please wait...";
                            Toast.makeText(activity, recordingMsg, Toast.LENGTH_SHORT).show();
                            // DelayedRecordTimer receives this timer, the language code and the
                            // value 2, and runs alongside this timer.
                            new DelayedRecordTimer(this, spaceCountdown, 2).start();
                        }
                    }
                }
                // Restarting keeps case 1 polling: with the two-argument constructor the view
                // visibility above is recomputed every 18 seconds.
                start();
                return;
            }
            case 2: {
                // The interstitial load is attempted on each 15-second cycle, but only while no
                // navigation is active.
                if (DigitalMainActivity.activeNavigationCount < 1) {
                    activity.loadInterstitialAd();
                }
                start();
                return;
            }
            case 3: {
                // The sensor icon pulse starts only while recordingState and iconState are both
                // below 1, and iconState is then set to 1, so the animation is not restarted on
                // every cycle.
                if (AlaramSpeedActivity.recordingState < 1 && activity.iconState < 1) {
                    activity.sensorIcon.setVisibility(View.VISIBLE);
                    Glide.with(activity.sensorIcon).clear(activity.sensorIcon);
                    // Clearing first cancels any pending Glide load into the view, so an older
                    // request cannot overwrite the new image.
                    Glide.with(activity.sensorIcon).load(2131231305).into(activity.sensorIcon);
                    Animation pulse = AnimationUtils.loadAnimation(activity, 2130771986);
                    activity.sensorIcon.startAnimation(pulse);
                    activity.iconState = 1;
                }
                // recordRequest is zeroed before the permission check, so this one-shot request is
                // consumed even when permission is missing or the preview is not ready.
                if (DigitalMainActivity.recordRequest > 0) {
                    DigitalMainActivity.recordRequest = 0;
                    if (AppUtils.checkSelfPermissionCompat(activity, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        // If the preview is missing or a route is loading or active, the consumed
                        // request does nothing and no recording starts.
                        if (activity.cameraPreview != null && !activity.isLoadingRoute && !activity.isRouting) {
                            activity.routeContainer.setVisibility(View.VISIBLE);
                            activity.requestRouteRefresh();
                            DigitalMainActivity.recordingBusy = 1;
                            DigitalMainActivity.dashcamStarted = true;
                            Handler handler = new Handler(Looper.getMainLooper());
                            // recordingBusy and dashcamStarted are set before posting, so the delayed
                            // runnable sees them already updated.
                            handler.postDelayed(new RecordActionRunnable(activity, 1), 1000);
                        }
                    } else if (activity.hasCamera()) {
                        activity.showCameraPermissionDialog();
                    }
                }
                // finish() does not return from this method, so the icon updates and the restart
                // below still run on the cycle that closes the screen.
                if (GuidanceInfo.ready && activity.mapMode == 1) {
                    activity.finish();
                }
                // The orientation icon is reset on every cycle, choosing between two images by
                // whether avgLimitEnabled is positive.
                if (DigitalMainActivity.avgLimitEnabled > 0) {
                    activity.orientationIcon.setImageResource(2131231142);
                } else {
                    activity.orientationIcon.setImageResource(2131231139);
                }
                // alarmIconState values 7, 1, 4, 5 and 6 are tested before currentCondition and override
                // it. In these branches the right icon depends only on GuidanceInfo.ready. If no
                // branch matches, both arrows keep their previous images.
                if (DigitalMainActivity.alarmIconState == 7) {
                    Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                    Glide.with(activity.leftArrowIcon).load(2131231398).into(activity.leftArrowIcon);
                    if (GuidanceInfo.ready) {
                        Glide.with(activity.rightArrowIcon).clear(activity.rightArrowIcon);
                        Glide.with(activity.rightArrowIcon).load(2131230865).into(activity.rightArrowIcon);
                    } else {
                        Glide.with(activity.rightArrowIcon).clear(activity.rightArrowIcon);
                        Glide.with(activity.rightArrowIcon).load(2131231383).into(activity.rightArrowIcon);
                    }
                } else if (DigitalMainActivity.alarmIconState == 1) {
                    Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                    Glide.with(activity.leftArrowIcon).load(2131231142).into(activity.leftArrowIcon);
                    if (GuidanceInfo.ready) {
                        Glide.with(activity.rightArrowIcon).clear(activity.rightArrowIcon);
                        Glide.with(activity.rightArrowIcon).load(2131230865).into(activity.rightArrowIcon);
                    } else {
                        Glide.with(activity.rightArrowIcon).clear(activity.rightArrowIcon);
                        Glide.with(activity.rightArrowIcon).load(2131231383).into(activity.rightArrowIcon);
                    }
                } else if (DigitalMainActivity.alarmIconState == 4) {
                    Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                    Glide.with(activity.leftArrowIcon).load(2131231020).into(activity.leftArrowIcon);
                    Glide.with(activity.rightArrowIcon).clear(activity.rightArrowIcon);
                    if (GuidanceInfo.ready) {
                        Glide.with(activity.rightArrowIcon).clear(activity.rightArrowIcon);
                        Glide.with(activity.rightArrowIcon).load(2131230865).into(activity.rightArrowIcon);
                    } else {
                        Glide.with(activity.rightArrowIcon).clear(activity.rightArrowIcon);
                        Glide.with(activity.rightArrowIcon).load(2131231383).into(activity.rightArrowIcon);
                    }
                } else if (DigitalMainActivity.alarmIconState == 5) {
                    Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                    Glide.with(activity.leftArrowIcon).load(2131231112).into(activity.leftArrowIcon);
                    Glide.with(activity.rightArrowIcon).clear(activity.rightArrowIcon);
                    if (GuidanceInfo.ready) {
                        Glide.with(activity.rightArrowIcon).clear(activity.rightArrowIcon);
                        Glide.with(activity.rightArrowIcon).load(2131230865).into(activity.rightArrowIcon);
                    } else {
                        Glide.with(activity.rightArrowIcon).clear(activity.rightArrowIcon);
                        Glide.with(activity.rightArrowIcon).load(2131231383).into(activity.rightArrowIcon);
                    }
                } else if (DigitalMainActivity.alarmIconState == 6) {
                    Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                    Glide.with(activity.leftArrowIcon).load(2131231402).into(activity.leftArrowIcon);
                    Glide.with(activity.rightArrowIcon).clear(activity.rightArrowIcon);
                    if (GuidanceInfo.ready) {
                        Glide.with(activity.rightArrowIcon).clear(activity.rightArrowIcon);
                        Glide.with(activity.rightArrowIcon).load(2131230865).into(activity.rightArrowIcon);
                    } else {
                        Glide.with(activity.rightArrowIcon).clear(activity.rightArrowIcon);
                        Glide.with(activity.rightArrowIcon).load(2131231383).into(activity.rightArrowIcon);
                    }
                } else if (DigitalMainActivity.currentCondition == 1 && DigitalMainActivity.currentTemp < 3) {
                    // This condition-1 branch needs currentTemp below 3; with currentCondition 1
                    // and currentTemp 3 or more it falls through to the later alarmIconState 2 and
                    // 3 checks. Before an alert is shown, a fixed image is loaded. After one is
                    // shown, the left arrow takes the first match of: alertStateE positive with no
                    // active navigation, then alertPlaying positive, then alertIconRes.
                    if (DigitalMainActivity.alertShown < 1) {
                        Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                        Glide.with(activity.leftArrowIcon).load(2131231185).into(activity.leftArrowIcon);
                    } else {
                        if (DigitalMainActivity.alertStateE > 0 && DigitalMainActivity.activeNavigationCount < 1) {
                            Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                            Glide.with(activity.leftArrowIcon).load(2131230919).into(activity.leftArrowIcon);
                        } else if (DigitalMainActivity.alertPlaying > 0) {
                            Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                            Glide.with(activity.leftArrowIcon).load(2131231352).into(activity.leftArrowIcon);
                        } else {
                            Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                            Glide.with(activity.leftArrowIcon).load(DigitalMainActivity.alertIconRes).into(activity.leftArrowIcon);
                        }
                        // timerStarted guards against starting a second CountdownResetTimer on
                        // later cycles; the index passed, 0 here and 1 to 4 in the branches below,
                        // tells which branch started it.
                        if (activity.timerStarted < 1) {
                            CountdownResetTimer timer = new CountdownResetTimer(this, 0);
                            timer.start();
                            activity.timerStarted = 1;
                        }
                    }
                } else if (DigitalMainActivity.currentCondition == 2) {
                    // Condition 2 has no temperature test, unlike condition 1, and follows the
                    // same alert-priority order for the left arrow.
                    if (DigitalMainActivity.alertShown < 1) {
                        Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                        Glide.with(activity.leftArrowIcon).load(2131231353).into(activity.leftArrowIcon);
                    } else {
                        if (DigitalMainActivity.alertStateE > 0 && DigitalMainActivity.activeNavigationCount < 1) {
                            Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                            Glide.with(activity.leftArrowIcon).load(2131230919).into(activity.leftArrowIcon);
                        } else if (DigitalMainActivity.alertPlaying > 0) {
                            Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                            Glide.with(activity.leftArrowIcon).load(2131231352).into(activity.leftArrowIcon);
                        } else {
                            Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                            Glide.with(activity.leftArrowIcon).load(DigitalMainActivity.alertIconRes).into(activity.leftArrowIcon);
                        }
                        if (activity.timerStarted < 1) {
                            CountdownResetTimer timer = new CountdownResetTimer(this, 1);
                            timer.start();
                            activity.timerStarted = 1;
                        }
                    }
                } else if (DigitalMainActivity.currentCondition == 3) {
                    // Condition 3 follows the same order and starts the reset timer with index 2.
                    if (DigitalMainActivity.alertShown < 1) {
                        Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                        Glide.with(activity.leftArrowIcon).load(2131231246).into(activity.leftArrowIcon);
                    } else {
                        if (DigitalMainActivity.alertStateE > 0 && DigitalMainActivity.activeNavigationCount < 1) {
                            Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                            Glide.with(activity.leftArrowIcon).load(2131230919).into(activity.leftArrowIcon);
                        } else if (DigitalMainActivity.alertPlaying > 0) {
                            Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                            Glide.with(activity.leftArrowIcon).load(2131231352).into(activity.leftArrowIcon);
                        } else {
                            Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                            Glide.with(activity.leftArrowIcon).load(DigitalMainActivity.alertIconRes).into(activity.leftArrowIcon);
                        }
                        if (activity.timerStarted < 1) {
                            CountdownResetTimer timer = new CountdownResetTimer(this, 2);
                            timer.start();
                            activity.timerStarted = 1;
                        }
                    }
                } else if (DigitalMainActivity.alarmIconState == 2) {
                    // Before an alert, state 2 also sets the right arrow to a fixed image, and the
                    // left arrow's image depends on GuidanceInfo.ready. After an alert the right
                    // arrow keeps whatever it already showed.
                    if (DigitalMainActivity.alertShown < 1) {
                        if (GuidanceInfo.ready) {
                            Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                            Glide.with(activity.leftArrowIcon).load(2131230865).into(activity.leftArrowIcon);
                        } else {
                            Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                            Glide.with(activity.leftArrowIcon).load(2131231383).into(activity.leftArrowIcon);
                        }
                        Glide.with(activity.rightArrowIcon).clear(activity.rightArrowIcon);
                        Glide.with(activity.rightArrowIcon).load(2131231022).into(activity.rightArrowIcon);
                    } else {
                        if (DigitalMainActivity.alertStateE > 0 && DigitalMainActivity.activeNavigationCount < 1) {
                            Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                            Glide.with(activity.leftArrowIcon).load(2131230919).into(activity.leftArrowIcon);
                        } else if (DigitalMainActivity.alertPlaying > 0) {
                            Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                            Glide.with(activity.leftArrowIcon).load(2131231352).into(activity.leftArrowIcon);
                        } else {
                            Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                            Glide.with(activity.leftArrowIcon).load(DigitalMainActivity.alertIconRes).into(activity.leftArrowIcon);
                        }
                        if (activity.timerStarted < 1) {
                            CountdownResetTimer timer = new CountdownResetTimer(this, 3);
                            timer.start();
                            activity.timerStarted = 1;
                        }
                    }
                } else if (DigitalMainActivity.alarmIconState == 3) {
                    // State 3 sets both arrows to fixed images before an alert, with no dependence
                    // on guidance readiness.
                    if (DigitalMainActivity.alertShown < 1) {
                        Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                        Glide.with(activity.leftArrowIcon).load(2131231305).into(activity.leftArrowIcon);
                        Glide.with(activity.rightArrowIcon).clear(activity.rightArrowIcon);
                        Glide.with(activity.rightArrowIcon).load(2131231022).into(activity.rightArrowIcon);
                    } else {
                        if (DigitalMainActivity.alertStateE > 0 && DigitalMainActivity.activeNavigationCount < 1) {
                            Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                            Glide.with(activity.leftArrowIcon).load(2131230919).into(activity.leftArrowIcon);
                        } else if (DigitalMainActivity.alertPlaying > 0) {
                            Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                            Glide.with(activity.leftArrowIcon).load(2131231352).into(activity.leftArrowIcon);
                        } else {
                            Glide.with(activity.leftArrowIcon).clear(activity.leftArrowIcon);
                            Glide.with(activity.leftArrowIcon).load(DigitalMainActivity.alertIconRes).into(activity.leftArrowIcon);
                        }
                        if (activity.timerStarted < 1) {
                            CountdownResetTimer timer = new CountdownResetTimer(this, 4);
                            timer.start();
                            activity.timerStarted = 1;
                        }
                    }
                }
                // Restarting makes this icon refresh and the one-shot recordRequest check run once
                // per countdown, every 18 seconds with the two-argument constructor.
                start();
                return;
            }
            default: {
                // Marks the countdown as finished for any state not handled above, such as the
                // 2.5-second state 4.
                activity.countdownState = 2;
                // A banner ad is requested only when the location request reports it is not ready;
                // nothing restarts this countdown afterwards.
                if (!activity.locationRequest.isReady()) {
                    activity.requestBannerAd();
                }
            }
        }
    }
}
