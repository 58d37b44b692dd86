/*
 * Carries out the speed screen's work each time a countdown ends, with the behaviour fixed by the
 * mode given at construction. Mode 0 polls static state shared with DigitalMainActivity,
 * DigiSpeedActivity and AlaramSpeedActivity. It updates the activity's indicator, toggle icon,
 * info row and logo, acts on a pending one-shot record request, and then restarts itself. Mode 2
 * offers an interstitial ad when no navigation is active and restarts, while mode 1 sets
 * startCount and retries an ad that has not loaded. Any other mode opens the camera preview and
 * starts a delayed recording once, guarded by tipState and by dashcamStarted, which mode 0 sets;
 * recording begins by posting RecordingRunnable or starting DelayedRecordTimer with the device
 * language code.
 */
package app.callbacks;

import android.os.CountDownTimer;

import app.helpers.AppUtils;
import app.car.GuidanceInfo;
import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.activity.AlaramSpeedActivity;
import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;

/**
 * Timer driving DigiSpeedActivity; the mode selects what is done when it finishes.
 */
public final class RecordingCountdownTimer extends CountDownTimer {
    /**
     * Selects the branch of onFinish and onTick. 0 is the repeating status poll, 1 the ad start
     * count, 2 the repeating interstitial check, and any other value the one-time preview and
     * recording start.
     */
    public final int mode;
    /**
     * Activity whose views and fields the branches read and write directly; the timer holds it for
     * its whole life.
     */
    public final DigiSpeedActivity activity;

    /**
     * Builds a timer lasting one second with one-second ticks; the mode decides which branch of
     * onFinish and onTick runs.
     */
    public RecordingCountdownTimer(DigiSpeedActivity activity, int mode, boolean pauseTicks) {
        super(1000, 1000);
        this.mode = mode;
        this.activity = activity;
    }
    /**
     * The length depends on mode, but the tick interval stays one second. A 15-second mode 2 run
     * therefore gets several onTick calls, which that mode ignores.
     */
    public RecordingCountdownTimer(DigiSpeedActivity activity, int mode) {
        // mode 2 runs for 15 seconds, every other mode for 2.5 seconds
        super(mode == 2 ? 15000 : 2500, 1000);
        this.mode = mode;
        this.activity = activity;
    }
    /**
     * Runs the action for the mode. Mode 0, mode 2 and other values end by calling start() again,
     * so they repeat at the timer's length; mode 1 does not restart.
     */
    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                // Shows the blinking indicator only when neither
                // AlaramSpeedActivity.recordingState nor the activity's flashState is at least 1.
                // Setting flashState to 1 below keeps later passes from restarting the animation.
                if (!(AlaramSpeedActivity.recordingState >= 1 || RecordingCountdownTimer.this.activity.flashState >= 1)) {
                    RecordingCountdownTimer.this.activity.recordingIndicator.setVisibility(android.view.View.VISIBLE);
                    // Clears any earlier Glide request on the view before loading the new
                    // drawable. Every image change in this class uses the same clear-then-load
                    // pair.
                    com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.recordingIndicator).clear(RecordingCountdownTimer.this.activity.recordingIndicator);
                    com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.recordingIndicator).load(R.drawable.eyeanimicon2).into(RecordingCountdownTimer.this.activity.recordingIndicator);
                    android.view.animation.Animation blinkAnim = android.view.animation.AnimationUtils.loadAnimation(RecordingCountdownTimer.this.activity, R.anim.blink_animation);
                    RecordingCountdownTimer.this.activity.recordingIndicator.startAnimation(blinkAnim);
                    RecordingCountdownTimer.this.activity.flashState = 1;
                }
                // Refreshes the toggle icon from avgLimitEnabled on every pass, so a change to
                // that shared value shows within one period.
                if (DigitalMainActivity.avgLimitEnabled < 1) {
                    RecordingCountdownTimer.this.activity.recordToggleButton.setImageResource(R.drawable.noeyes);
                } else {
                    RecordingCountdownTimer.this.activity.recordToggleButton.setImageResource(R.drawable.yokeyes);
                }
                // recordRequest > 0 is a one-shot request. It is reset to 0 before anything else, so
                // it is consumed even when no preview is shown. That happens when the preview is
                // null or an ad is loaded or loading.
                if (DigitalMainActivity.recordRequest > 0) {
                    DigitalMainActivity.recordRequest = 0;
                    DigitalMainActivity.speedLimitL = 0;
                    // mapMode > 0 uses the front preview and topFrame. Otherwise the rear preview
                    // and bottomFrame are used and the side panels are hidden.
                    if (DigiSpeedActivity.mapMode > 0) {
                        // A missing camera permission is not requested here. The video recording
                        // dialog is shown instead, and only if hasCamera() reports a camera.
                        if (AppUtils.checkSelfPermissionCompat(RecordingCountdownTimer.this.activity, "android.permission.CAMERA")
                                == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                            // x ^ true is !x, so recording starts only when a front preview is
                            // present and no native ad is loaded or loading.
                            if ((RecordingCountdownTimer.this.activity.previewFront != null) && (RecordingCountdownTimer.this.activity.adLoaded ^ true) && (RecordingCountdownTimer.this.activity.adLoading ^ true)) {
                                RecordingCountdownTimer.this.activity.topFrame.setVisibility(android.view.View.VISIBLE);
                                RecordingCountdownTimer.this.activity.maybeLoadNativeAd();
                                // These static flags are shared with DigitalMainActivity.
                                // dashcamStarted = true is one of the conditions the default-mode
                                // branch of this class needs before its one-time start.
                                DigitalMainActivity.dashcamStarted = true;
                                DigitalMainActivity.recordingBusy = 1;
                                // Hides the record toggle, hint and indicator views while
                                // recording starts.
                                RecordingCountdownTimer.this.activity.recordToggleButton.setVisibility(android.view.View.GONE);
                                RecordingCountdownTimer.this.activity.hintButton.setVisibility(android.view.View.GONE);
                                RecordingCountdownTimer.this.activity.recordingIndicator.setVisibility(android.view.View.GONE);
                                // Only the language part of the default locale is compared. Every
                                // regional variant of a listed language gets the same message, and
                                // any unlisted language gets English; the same code is handed on
                                // to RecordingRunnable.
                                java.lang.String lang = java.util.Locale.getDefault().getLanguage();
                                java.lang.String msgRecording;
                                if (lang.equals("tr")) {
                                    msgRecording = "Kayıt yapılıyor, lütfen bekleyin...";
                                } else if (lang.equals("de")) {
                                    msgRecording = "Aufnahme läuft, bitte warten...";
                                } else if (lang.equals("es")) {
                                    msgRecording = "Grabando, por favor espere...";
                                } else if (lang.equals("it")) {
                                    msgRecording = "Registrazione in corso, attendere...";
                                } else if (lang.equals("fr")) {
                                    msgRecording = "Enregistrement en cours, veuillez patienter...";
                                } else if (lang.equals("pt")) {
                                    msgRecording = "A gravar, aguarde...";
                                } else {
                                    msgRecording = "Recording, please wait...";
                                }
                                android.widget.Toast.makeText(RecordingCountdownTimer.this.activity, msgRecording, android.widget.Toast.LENGTH_SHORT).show();
                                // Posts RecordingRunnable to the main thread one second after the
                                // toast. The last argument is 0 on this front path and 1 on the
                                // rear path.
                                new android.os.Handler(android.os.Looper.getMainLooper())
                                        .postDelayed(new RecordingRunnable(RecordingCountdownTimer.this.activity, lang, 0), 1000L);
                            }
                        } else if (RecordingCountdownTimer.this.activity.hasCamera()) {
                            RecordingCountdownTimer.this.activity.showVideoRecordingDialog();
                        }
                    } else {
                        if (AppUtils.checkSelfPermissionCompat(RecordingCountdownTimer.this.activity, "android.permission.CAMERA")
                                == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                            // Same gate as the front path, but on previewRear.
                            if ((RecordingCountdownTimer.this.activity.previewRear != null) && (RecordingCountdownTimer.this.activity.adLoaded ^ true) && (RecordingCountdownTimer.this.activity.adLoading ^ true)) {
                                // Besides showing bottomFrame, the rear path hides sidePanel and
                                // sideLayoutRight; the front path leaves them as they are.
                                RecordingCountdownTimer.this.activity.bottomFrame.setVisibility(android.view.View.VISIBLE);
                                RecordingCountdownTimer.this.activity.sidePanel.setVisibility(android.view.View.GONE);
                                RecordingCountdownTimer.this.activity.sideLayoutRight.setVisibility(android.view.View.GONE);
                                RecordingCountdownTimer.this.activity.maybeLoadNativeAd();
                                DigitalMainActivity.dashcamStarted = true;
                                DigitalMainActivity.recordingBusy = 1;
                                RecordingCountdownTimer.this.activity.recordToggleButton.setVisibility(android.view.View.GONE);
                                RecordingCountdownTimer.this.activity.hintButton.setVisibility(android.view.View.GONE);
                                RecordingCountdownTimer.this.activity.recordingIndicator.setVisibility(android.view.View.GONE);
                                java.lang.String lang = java.util.Locale.getDefault().getLanguage();
                                java.lang.String msgRecording;
                                if (lang.equals("tr")) {
                                    msgRecording = "Kayıt yapılıyor, lütfen bekleyin...";
                                } else if (lang.equals("de")) {
                                    msgRecording = "Aufnahme läuft, bitte warten...";
                                } else if (lang.equals("es")) {
                                    msgRecording = "Grabando, por favor espere...";
                                } else if (lang.equals("it")) {
                                    msgRecording = "Registrazione in corso, attendere...";
                                } else if (lang.equals("fr")) {
                                    msgRecording = "Enregistrement en cours, veuillez patienter...";
                                } else if (lang.equals("pt")) {
                                    msgRecording = "A gravar, aguarde...";
                                } else {
                                    msgRecording = "Recording, please wait...";
                                }
                                android.widget.Toast.makeText(RecordingCountdownTimer.this.activity, msgRecording, android.widget.Toast.LENGTH_SHORT).show();
                                new android.os.Handler(android.os.Looper.getMainLooper())
                                        .postDelayed(new RecordingRunnable(RecordingCountdownTimer.this.activity, lang, 1), 1000L);
                            }
                        } else if (RecordingCountdownTimer.this.activity.hasCamera()) {
                            RecordingCountdownTimer.this.activity.showVideoRecordingDialog();
                        }
                    }
                }
                // When GuidanceInfo.ready is set and mapVisible equals 1, the activity is
                // finished. The rest of this pass, including the final start(), still runs because
                // nothing returns here.
                if (GuidanceInfo.ready) {
                    if (RecordingCountdownTimer.this.activity.mapVisible == 1) {
                        this.activity.finish();
                    }
                }
                // These checks run in priority order: alarmIconState values 7, 4, 5 and 6 first,
                // then alertShown, then currentCondition. Only the first match changes the info row on
                // each pass.
                if (DigitalMainActivity.alarmIconState == 7) {
                    RecordingCountdownTimer.this.activity.secondaryText.setVisibility(android.view.View.GONE);
                    RecordingCountdownTimer.this.activity.infoRow.setVisibility(android.view.View.VISIBLE);
                    com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).clear(RecordingCountdownTimer.this.activity.logoImage);
                    com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).load(R.drawable.save).into(RecordingCountdownTimer.this.activity.logoImage);
                    // recordState = 1 records that the info row has replaced secondaryText. A
                    // later currentCondition pass uses it to switch back.
                    DigiSpeedActivity.recordState = 1;
                } else if (DigitalMainActivity.alarmIconState == 4) {
                    RecordingCountdownTimer.this.activity.secondaryText.setVisibility(android.view.View.GONE);
                    RecordingCountdownTimer.this.activity.infoRow.setVisibility(android.view.View.VISIBLE);
                    com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).clear(RecordingCountdownTimer.this.activity.logoImage);
                    com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).load(R.drawable.picne).into(RecordingCountdownTimer.this.activity.logoImage);
                    DigiSpeedActivity.recordState = 1;
                } else if (DigitalMainActivity.alarmIconState == 5) {
                    RecordingCountdownTimer.this.activity.secondaryText.setVisibility(android.view.View.GONE);
                    RecordingCountdownTimer.this.activity.infoRow.setVisibility(android.view.View.VISIBLE);
                    com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).clear(RecordingCountdownTimer.this.activity.logoImage);
                    com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).load(R.drawable.ct5).into(RecordingCountdownTimer.this.activity.logoImage);
                    DigiSpeedActivity.recordState = 1;
                } else if (DigitalMainActivity.alarmIconState == 6) {
                    RecordingCountdownTimer.this.activity.secondaryText.setVisibility(android.view.View.GONE);
                    RecordingCountdownTimer.this.activity.infoRow.setVisibility(android.view.View.VISIBLE);
                    com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).clear(RecordingCountdownTimer.this.activity.logoImage);
                    com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).load(R.drawable.picnf).into(RecordingCountdownTimer.this.activity.logoImage);
                    DigiSpeedActivity.recordState = 1;
                } else if (DigitalMainActivity.alertShown > 0) {
                    RecordingCountdownTimer.this.activity.secondaryText.setVisibility(android.view.View.GONE);
                    RecordingCountdownTimer.this.activity.infoRow.setVisibility(android.view.View.VISIBLE);
                    // Icon choice is bye when alertStateE is positive and no navigation is active,
                    // else movesign while alertPlaying is positive, else the resource id held in
                    // DigitalMainActivity.alertIconRes.
                    if ((DigitalMainActivity.alertStateE > 0) && (DigitalMainActivity.activeNavigationCount < 1)) {
                        com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).clear(RecordingCountdownTimer.this.activity.logoImage);
                        com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).load(R.drawable.bye).into(RecordingCountdownTimer.this.activity.logoImage);
                    } else if (DigitalMainActivity.alertPlaying > 0) {
                        com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).clear(RecordingCountdownTimer.this.activity.logoImage);
                        com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).load(R.drawable.movesign).into(RecordingCountdownTimer.this.activity.logoImage);
                    } else {
                        com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).clear(RecordingCountdownTimer.this.activity.logoImage);
                        com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).load(DigitalMainActivity.alertIconRes).into(RecordingCountdownTimer.this.activity.logoImage);
                    }
                    // frameCount makes PhaseTimer start once rather than on every pass while
                    // alertShown stays positive. Nothing in this class sets frameCount back below
                    // 1.
                    if (RecordingCountdownTimer.this.activity.frameCount < 1) {
                        new PhaseTimer(this).start();
                        RecordingCountdownTimer.this.activity.frameCount = 1;
                    }
                } else {
                    // Each currentCondition value has its own one-shot flag: lastSpeedIndex for 1,
                    // gpsRetryCount for 2 and lastCheckSecond for 3. Entering a value sets its own
                    // flag and clears the other two, so switching away and back shows the banner
                    // again. Value 1 counts only while currentTemp is below 3.
                    if ((DigitalMainActivity.currentCondition == 1) && (DigitalMainActivity.currentTemp < 3)) {
                        // On the first pass with condition 1, this shows the radar banner and
                        // clears recordState, since the info row now belongs to this banner. It
                        // also starts PhaseTimer with argument 1.
                        if (RecordingCountdownTimer.this.activity.lastSpeedIndex < 1) {
                            RecordingCountdownTimer.this.activity.lastSpeedIndex = 1;
                            RecordingCountdownTimer.this.activity.gpsRetryCount = 0;
                            RecordingCountdownTimer.this.activity.lastCheckSecond = 0;
                            DigiSpeedActivity.recordState = 0;
                            RecordingCountdownTimer.this.activity.secondaryText.setVisibility(android.view.View.GONE);
                            RecordingCountdownTimer.this.activity.infoRow.setVisibility(android.view.View.VISIBLE);
                            com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).clear(RecordingCountdownTimer.this.activity.logoImage);
                            com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).load(R.drawable.radar).into(RecordingCountdownTimer.this.activity.logoImage);
                            new PhaseTimer(this, 1).start();
                        } else if (DigiSpeedActivity.recordState > 0) {
                            RecordingCountdownTimer.this.activity.secondaryText.setVisibility(android.view.View.VISIBLE);
                            RecordingCountdownTimer.this.activity.infoRow.setVisibility(android.view.View.GONE);
                            DigiSpeedActivity.recordState = 0;
                        }
                    } else if (DigitalMainActivity.currentCondition == 2) {
                        // Same pattern as condition 1 with the life banner and PhaseTimer argument
                        // 2, but with no temperature check.
                        if (RecordingCountdownTimer.this.activity.gpsRetryCount < 1) {
                            RecordingCountdownTimer.this.activity.gpsRetryCount = 1;
                            RecordingCountdownTimer.this.activity.lastSpeedIndex = 0;
                            RecordingCountdownTimer.this.activity.lastCheckSecond = 0;
                            DigiSpeedActivity.recordState = 0;
                            RecordingCountdownTimer.this.activity.secondaryText.setVisibility(android.view.View.GONE);
                            RecordingCountdownTimer.this.activity.infoRow.setVisibility(android.view.View.VISIBLE);
                            com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).clear(RecordingCountdownTimer.this.activity.logoImage);
                            com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).load(R.drawable.life).into(RecordingCountdownTimer.this.activity.logoImage);
                            new PhaseTimer(this, 2).start();
                        } else if (DigiSpeedActivity.recordState > 0) {
                            RecordingCountdownTimer.this.activity.secondaryText.setVisibility(android.view.View.VISIBLE);
                            RecordingCountdownTimer.this.activity.infoRow.setVisibility(android.view.View.GONE);
                            DigiSpeedActivity.recordState = 0;
                        }
                    } else if (DigitalMainActivity.currentCondition == 3) {
                        // Same pattern for condition 3, with the wcht banner and PhaseTimer
                        // argument 3.
                        if (RecordingCountdownTimer.this.activity.lastCheckSecond < 1) {
                            RecordingCountdownTimer.this.activity.lastCheckSecond = 1;
                            RecordingCountdownTimer.this.activity.lastSpeedIndex = 0;
                            RecordingCountdownTimer.this.activity.gpsRetryCount = 0;
                            DigiSpeedActivity.recordState = 0;
                            RecordingCountdownTimer.this.activity.secondaryText.setVisibility(android.view.View.GONE);
                            RecordingCountdownTimer.this.activity.infoRow.setVisibility(android.view.View.VISIBLE);
                            com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).clear(RecordingCountdownTimer.this.activity.logoImage);
                            com.bumptech.glide.Glide.with(RecordingCountdownTimer.this.activity.logoImage).load(R.drawable.wcht).into(RecordingCountdownTimer.this.activity.logoImage);
                            new PhaseTimer(this, 3).start();
                        } else if (DigiSpeedActivity.recordState > 0) {
                            RecordingCountdownTimer.this.activity.secondaryText.setVisibility(android.view.View.VISIBLE);
                            RecordingCountdownTimer.this.activity.infoRow.setVisibility(android.view.View.GONE);
                            DigiSpeedActivity.recordState = 0;
                        }
                    } else {
                        // Reached for any other condition, or for condition 1 with currentTemp at
                        // 3 or more. It restores secondaryText and clears all three flags and
                        // recordState, so the next matching condition shows its banner at once.
                        RecordingCountdownTimer.this.activity.secondaryText.setVisibility(android.view.View.VISIBLE);
                        RecordingCountdownTimer.this.activity.infoRow.setVisibility(android.view.View.GONE);
                        RecordingCountdownTimer.this.activity.lastSpeedIndex = 0;
                        RecordingCountdownTimer.this.activity.gpsRetryCount = 0;
                        RecordingCountdownTimer.this.activity.lastCheckSecond = 0;
                        DigiSpeedActivity.recordState = 0;
                    }
                }
                // Restarts the same timer for the next poll; CountDownTimer allows start() again
                // after it has finished.
                start();
                break;
            case 1:
                // Marks the finished state with 2; onTick sets startCount to 1 during the run.
                RecordingCountdownTimer.this.activity.startCount = 2;
                // An ad that has not loaded by the end of the run is retried here. This mode does
                // not restart itself, so each mode-1 timer retries at most once.
                if (!RecordingCountdownTimer.this.activity.adLoader.isLoaded()) {
                    RecordingCountdownTimer.this.activity.retryAdLoad();
                }
                break;
            case 2:
                // The interstitial is offered only while activeNavigationCount is below 1. The
                // timer restarts either way, so the check repeats every period.
                if (DigitalMainActivity.activeNavigationCount < 1) {
                    RecordingCountdownTimer.this.activity.maybeShowInterstitialAd();
                }
                start();
                break;
            default:
                // This proceeds only when colorIndexFF >= 1, tipState < 1 and dashcamStarted is true.
                // tipState is set to 1 below, so it runs once until something else resets it.
                if (!((DigitalMainActivity.colorIndexFF < 1) || (RecordingCountdownTimer.this.activity.tipState >= 1) || (!DigitalMainActivity.dashcamStarted))) {
                    // Unlike mode 0, the preview checks come before the permission check here. A
                    // missing permission triggers a runtime request with code 101 instead of the
                    // video dialog, and with no usable preview nothing in this inner block is
                    // shown or requested.
                    if (DigiSpeedActivity.mapMode > 0) {
                        if ((RecordingCountdownTimer.this.activity.previewFront != null) && (RecordingCountdownTimer.this.activity.adLoaded ^ true) && (RecordingCountdownTimer.this.activity.adLoading ^ true)) {
                            if (AppUtils.checkSelfPermissionCompat(RecordingCountdownTimer.this.activity, "android.permission.CAMERA")
                                    == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                                RecordingCountdownTimer.this.activity.topFrame.setVisibility(android.view.View.VISIBLE);
                                RecordingCountdownTimer.this.activity.maybeLoadNativeAd();
                            } else {
                                AppUtils.requestPermissionsCompat(RecordingCountdownTimer.this.activity, new java.lang.String[]{"android.permission.CAMERA"}, 101);
                            }
                        }
                    } else {
                        if ((RecordingCountdownTimer.this.activity.previewRear != null) && (RecordingCountdownTimer.this.activity.adLoaded ^ true) && (RecordingCountdownTimer.this.activity.adLoading ^ true)) {
                            if (AppUtils.checkSelfPermissionCompat(RecordingCountdownTimer.this.activity, "android.permission.CAMERA")
                                    == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                                RecordingCountdownTimer.this.activity.bottomFrame.setVisibility(android.view.View.VISIBLE);
                                RecordingCountdownTimer.this.activity.sidePanel.setVisibility(android.view.View.GONE);
                                RecordingCountdownTimer.this.activity.sideLayoutRight.setVisibility(android.view.View.GONE);
                                RecordingCountdownTimer.this.activity.maybeLoadNativeAd();
                            } else {
                                AppUtils.requestPermissionsCompat(RecordingCountdownTimer.this.activity, new java.lang.String[]{"android.permission.CAMERA"}, 101);
                            }
                        }
                    }
                    // tipState and recordingStarted are set whether or not a preview frame was
                    // shown, so the block runs once even when the camera was not usable.
                    RecordingCountdownTimer.this.activity.tipState = 1;
                    RecordingCountdownTimer.this.activity.recordingStarted = 1;
                    android.view.animation.Animation fadeBlink = android.view.animation.AnimationUtils.loadAnimation(RecordingCountdownTimer.this.activity, R.anim.blink_animation);
                    // The settings button blinks, while the toggle, hint and indicator are hidden
                    // as in mode 0.
                    RecordingCountdownTimer.this.activity.settingsButton.startAnimation(fadeBlink);
                    RecordingCountdownTimer.this.activity.recordToggleButton.setVisibility(android.view.View.GONE);
                    RecordingCountdownTimer.this.activity.hintButton.setVisibility(android.view.View.GONE);
                    RecordingCountdownTimer.this.activity.recordingIndicator.setVisibility(android.view.View.GONE);
                    // Same language selection as mode 0.
                    java.lang.String lang = java.util.Locale.getDefault().getLanguage();
                    java.lang.String msgRecording;
                    if (lang.equals("tr")) {
                        msgRecording = "Kayıt yapılıyor, lütfen bekleyin...";
                    } else if (lang.equals("de")) {
                        msgRecording = "Aufnahme läuft, bitte warten...";
                    } else if (lang.equals("es")) {
                        msgRecording = "Grabando, por favor espere...";
                    } else if (lang.equals("it")) {
                        msgRecording = "Registrazione in corso, attendere...";
                    } else if (lang.equals("fr")) {
                        msgRecording = "Enregistrement en cours, veuillez patienter...";
                    } else if (lang.equals("pt")) {
                        msgRecording = "A gravar, aguarde...";
                    } else {
                        msgRecording = "Recording, please wait...";
                    }
                    android.widget.Toast.makeText(RecordingCountdownTimer.this.activity, msgRecording, android.widget.Toast.LENGTH_SHORT).show();
                    // Starts recording through DelayedRecordTimer rather than a posted
                    // RecordingRunnable, passing this timer, the language code and 0.
                    new DelayedRecordTimer(this, lang, 0).start();
                }
                // Restarts even after the one-time block has run; later passes only re-check the
                // guard.
                start();
                break;
        }
    }

    private final void skipStatusTick(long millisDiff) {
    }

    private final void skipInterstitialTick(long millisDiff) {
    }

    private final void skipRecordTick(long millisDiff) {
    }

    /**
     * Mode 1 sets startCount to 1 on each tick. Mode 0 ignores ticks, and every other mode returns
     * at once.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                RecordingCountdownTimer.this.activity.startCount = 1;
                break;
            default:
                return;
        }
    }
}
