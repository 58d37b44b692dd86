/*
 * One listener class serves several DigiSpeedActivity buttons, and the action index given at
 * construction fixes which branch of onClick runs for that instance. Each branch works on the
 * activity's views and on static flags held by DigitalMainActivity, AlaramSpeedActivity and
 * DigiSpeedActivity, which other screens read and write too. Several branches play a short
 * ToneGenerator tone and post its release on the main looper once the tone has ended. The
 * average-speed branch either builds a slider dialog seeded from SharedPreferences or switches the
 * alert off and resets its state. The recording branch checks recordingBusy, camera permission,
 * preview and ad state, then posts an EventRecordTask one second later.
 */
package app.callbacks;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.demo.carhudspeedometer.activity.AlaramSpeedActivity;
import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;
import com.google.android.material.slider.Slider;

import app.helpers.AppUtils;
import app.navigation.MapState;

import java.util.Locale;

/**
 * Click listeners for {@link DigiSpeedActivity}; the action index picks
 * which button's behaviour runs.
 */
public final class DigiSpeedClickListener implements View.OnClickListener
{
    /**
     * Values 0 to 6 select a case; any other value, negative ones included, runs the default
     * branch.
     */
    public final int action;
    /**
     * Owner of the views, animation and helper methods that every branch uses.
     */
    public final DigiSpeedActivity activity;

    public DigiSpeedClickListener(DigiSpeedActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Every case ends in return, so no branch falls through into the next.
        switch (action) {
            // Only reads the gauge container's visibility; no other effect.
            case 0: {
                DigiSpeedActivity a = activity;
                if (a.gaugeContainer.getVisibility() != View.VISIBLE) {
                    a.gaugeContainer.getVisibility();
                }
                return;
            }
            // Flips the settings flag and rebuilds the views.
            case 1: {
                DigiSpeedActivity a = activity;
                // The clicked view plays the shared slide animation before the action itself runs.
                v.startAnimation(a.slideAnimation);
                MapState s = a.appSettings;
                if (s.dirty) s.dirty = false; else s.dirty = true;
                // Called after the flag changes, so the rebuild reads the new value.
                a.setupWindowAndViews();
                return;
            }
            // Beeps, then opens SpeedTextActivity or AlaramSpeedActivity
            // depending on AlaramSpeedActivity.recordingState, and closes
            // this screen.
            case 2: {
                DigiSpeedActivity a = activity;
                v.startAnimation(a.slideAnimation);
                // Any failure creating or playing the tone is swallowed, so the navigation below
                // still runs.
                try {
                    ToneGenerator tg = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
                    tg.startTone(33, 100);
                    // The generator is released 200 ms after a 100 ms tone, so playback finishes
                    // before release.
                    new Handler(Looper.getMainLooper()).postDelayed(tg::release, 200L);
                } catch (Throwable ignored) {}
                // Both routes set foregroundState to 0 and digiSpeedActive to 1 before finishing,
                // so only the target screen and alarmOpenerMode differ.
                if (AlaramSpeedActivity.recordingState > 0) {
                    DigitalMainActivity.foregroundState = 0;
                    a.startActivity(new Intent(a, SpeedTextActivity.class));
                    DigitalMainActivity.digiSpeedActive = 1;
                    a.finish();
                } else {
                    DigitalMainActivity.foregroundState = 0;
                    a.startActivity(new Intent(a, AlaramSpeedActivity.class));
                    DigitalMainActivity.digiSpeedActive = 1;
                    // alarmOpenerMode is only set on the AlaramSpeedActivity route: 2 when mapMode is
                    // positive, otherwise 1.
                    if (DigiSpeedActivity.mapMode > 0) {
                        DigitalMainActivity.alarmOpenerMode = 2;
                    } else {
                        DigitalMainActivity.alarmOpenerMode = 1;
                    }
                    a.finish();
                }
                return;
            }
            // Average-speed alert: shows the limit dialog while the alert is
            // off, otherwise turns the alert off.
            case 3: {
                DigiSpeedActivity a = activity;
                v.startAnimation(a.slideAnimation);
                // A positive avgLimitEnabled means the alert is on. With mapMode also positive, the
                // top panel is hidden before the alert is switched off.
                boolean cond = DigitalMainActivity.avgLimitEnabled > 0;
                if (cond && DigiSpeedActivity.mapMode > 0) {
                    a.topPanel.setVisibility(View.INVISIBLE);
                }
                // When the alert is off, the dialog path returns early, so the top panel is only
                // hidden on the switch-off path.
                if (DigitalMainActivity.avgLimitEnabled <= 0) {
                    // Resolve the average-speed dialog layout per current locale.
                    int cur;
                    // Any language code other than these six gets the default layout.
                    String lang2 = Locale.getDefault().getLanguage();
                    switch (lang2) {
                        case "tr": cur = 2131624028; break;
                        case "de": cur = 2131624024; break;
                        case "it": cur = 2131624025; break;
                        case "fr": cur = 2131624023; break;
                        case "es": cur = 2131624027; break;
                        case "pt": cur = 2131624035; break;
                        default:   cur = 2131624026; break;
                    }
                    Dialog dlg = new Dialog(a, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    View dv = a.getLayoutInflater().inflate(cur, null);
                    dlg.setContentView(dv);
                    TextView valText = (TextView) dv.findViewById(2131428469);
                    Slider slider = (Slider) dv.findViewById(2131428314);
                    // Held as a plain View because only its click listener is used.
                    View done = (Button) dv.findViewById(2131427562);
                    // Slider positions are indices into this array, and the text shown is the
                    // array entry, not the position.
                    final String[] opts = {"50", "60", "70", "75", "80", "85", "90", "95",
                        "100", "105", "110", "115", "120", "125", "130", "140", "150"};
                    slider.setValueFrom(0.0F);
                    android.content.SharedPreferences prefs =
                        a.getSharedPreferences("df_prefs", android.content.Context.MODE_PRIVATE);
                    // If nothing is saved, the 110 default is searched like a saved value; it sits
                    // at index 10.
                    int defKmh = 110;
                    int defIdx = 0;
                    int savedKmh = prefs.getInt("avg_speed_alert_kmh", defKmh);
                    // A saved value not in opts, such as 112, leaves defIdx at 0, so the slider
                    // opens at "50".
                    for (int k = 0; k < opts.length; k++) {
                        if (Integer.parseInt(opts[k]) == savedKmh) { defIdx = k; break; }
                    }
                    // From 0 to 16 in steps of 1 gives 17 positions, one per option. The range is
                    // set before setValue so the value falls inside it.
                    slider.setValueTo(opts.length - 1);
                    slider.setStepSize(1.0F);
                    slider.setValue(defIdx);
                    // Set once here because the listener added next only reacts to later changes.
                    valText.setText(opts[defIdx]);
                    slider.m.add(new SliderTextListener(valText, opts, 0));
                    // The chosen index, the preferences and the dialog all go to SpeedLimitClick,
                    // which runs on the done button.
                    done.setOnClickListener(new SpeedLimitClick(a, slider, opts, prefs, dlg, 0));
                    dlg.show();
                    // Returning here keeps the switch-off steps below from running while the
                    // dialog opens.
                    return;
                }
                try {
                    ToneGenerator tg = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
                    // A longer 2000 ms tone marks switching off, and release follows 100 ms after
                    // it ends.
                    tg.startTone(97, 2000);
                    new Handler(Looper.getMainLooper()).postDelayed(tg::release, 2100L);
                } catch (Throwable ignored) {}

                // Switching off clears avgLimitEnabled, digiAvgHighlight and avgAlarmFired and restores both
                // text colours.
                DigitalMainActivity.avgLimitEnabled = 0;
                a.topSpeedText.clearAnimation();
                DigitalMainActivity.digiAvgHighlight = 0;
                // The record toggle's image is reset along with the highlight flag.
                a.recordToggleButton.setImageResource(2131231139);
                v.startAnimation(a.slideAnimation);
                Locale.getDefault();
                // Read again because the language is needed for the toast text below.
                String lang = Locale.getDefault().getLanguage();
                // -1 is opaque white as an ARGB int.
                a.secondaryText.setTextColor(-1);
                a.topSpeedText.setTextColor(-1);
                DigitalMainActivity.avgAlarmFired = 0;
                // The null check covers the case where no countdown is running, and nulling it
                // lets a later check see that none is active.
                if (DigitalMainActivity.countdownTimer != null) {
                    DigitalMainActivity.countdownTimer.cancel();
                    DigitalMainActivity.countdownTimer = null;
                }
                // Any language outside the six listed falls back to the English message.
                String msg;
                if (lang.equals("tr")) {
                    msg = "Ort. Hız Limiti: KAPALI";
                } else if (lang.equals("de")) {
                    msg = "Ø Tempolimit: AUS";
                } else if (lang.equals("it")) {
                    msg = "Limite Velocità Media: DISATTIVATO";
                } else if (lang.equals("fr")) {
                    msg = "Limite de Vitesse Moyenne : DÉSACTIVÉ";
                } else if (lang.equals("es")) {
                    msg = "Límite de Velocidad Promedio: DESACTIVADO";
                } else if (lang.equals("pt")) {
                    msg = "Limite de Velocidade Média: DESLIGADO";
                } else {
                    msg = "Avg. Speed Limit: OFF";
                }
                Toast.makeText(a, msg, Toast.LENGTH_SHORT).show();
                return;
            }
            // Starts recording through the preview chosen by mapMode; without
            // camera permission, shows the recording dialog if a camera exists.
            case 4: {
                try {
                    ToneGenerator tg = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
                    tg.startTone(33, 100);
                    new Handler(Looper.getMainLooper()).postDelayed(tg::release, 200L);
                } catch (Throwable ignored) {}

                // mapMode decides the preview: at or below zero it uses previewFront, frameTop and
                // the side panels; above zero it uses previewRear and recordingFrame.
                int mapModeLocal = DigiSpeedActivity.mapMode;
                if (mapModeLocal <= 0) {
                    // recordingBusy below 1 means no recording is pending. It is set to 1 further down,
                    // so taps during the 1 s delay do nothing.
                    if (DigitalMainActivity.recordingBusy < 1) {
                        // Without camera permission, the dialog appears only when the device has a
                        // camera; otherwise the tap does nothing.
                        if (AppUtils.checkSelfPermissionCompat(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            if (!activity.hasCamera()) return;
                            activity.showVideoRecordingDialog();
                            return;
                        }
                        // Nothing changes when the preview is missing or an ad is loaded or
                        // loading, and recordingBusy stays below 1.
                        if (activity.previewFront == null || activity.adLoaded || activity.adLoading) {
                            return;
                        }
                        // Shows the top frame and hides both side panels before recording starts.
                        activity.frameTop.setVisibility(View.VISIBLE);
                        activity.sidePanel.setVisibility(View.GONE);
                        activity.sideLayoutRight.setVisibility(View.GONE);
                        activity.maybeLoadNativeAd();
                        DigitalMainActivity.dashcamStarted = true;
                        DigitalMainActivity.recordingBusy = 1;
                        // The toggle, hint and indicator are hidden so they cannot be tapped while
                        // recording is pending.
                        activity.recordToggleButton.setVisibility(View.GONE);
                        activity.hintButton.setVisibility(View.GONE);
                        activity.recordingIndicator.setVisibility(View.GONE);
                        String lg2 = Locale.getDefault().getLanguage();
                        String msg2;
                        if (lg2.equals("tr")) msg2 = "Kayıt yapılıyor, lütfen bekleyin...";
                        else if (lg2.equals("de")) msg2 = "Aufnahme läuft, bitte warten...";
                        else if (lg2.equals("es")) msg2 = "Grabando, por favor espere...";
                        else if (lg2.equals("it")) msg2 = "Registrazione in corso, attendere...";
                        else if (lg2.equals("fr")) msg2 = "Enregistrement en cours, veuillez patienter...";
                        else if (lg2.equals("pt")) msg2 = "A gravar, aguarde...";
                        else msg2 = "Recording, please wait...";
                        Toast.makeText(activity, msg2, Toast.LENGTH_SHORT).show();
                        v.startAnimation(activity.slideAnimation);
                        // The task receives this listener, the language code and 1 on this
                        // front-preview path, and runs on the main looper after 1000 ms.
                        new Handler(Looper.getMainLooper()).postDelayed(new EventRecordTask(this, lg2, 1), 1000L);
                    }
                } else {
                    if (DigitalMainActivity.recordingBusy < 1) {
                        if (AppUtils.checkSelfPermissionCompat(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            if (!activity.hasCamera()) return;
                            activity.showVideoRecordingDialog();
                            return;
                        }
                        // Same guard as the front path, checked against the rear preview.
                        if (activity.previewRear == null || activity.adLoaded || activity.adLoading) {
                            return;
                        }
                        activity.recordingFrame.setVisibility(View.VISIBLE);
                        activity.maybeLoadNativeAd();
                        DigitalMainActivity.dashcamStarted = true;
                        DigitalMainActivity.recordingBusy = 1;
                        activity.recordToggleButton.setVisibility(View.GONE);
                        activity.hintButton.setVisibility(View.GONE);
                        activity.recordingIndicator.setVisibility(View.GONE);
                        // Only on the rear path: the indicator's animation is cleared unless
                        // AlaramSpeedActivity.recordingState is at least 1.
                        if (AlaramSpeedActivity.recordingState < 1) {
                            activity.recordingIndicator.clearAnimation();
                        }
                        String lg3 = Locale.getDefault().getLanguage();
                        String msg3;
                        if (lg3.equals("tr")) msg3 = "Kayıt yapılıyor, lütfen bekleyin...";
                        else if (lg3.equals("de")) msg3 = "Aufnahme läuft, bitte warten...";
                        else if (lg3.equals("es")) msg3 = "Grabando, por favor espere...";
                        else if (lg3.equals("it")) msg3 = "Registrazione in corso, attendere...";
                        else if (lg3.equals("fr")) msg3 = "Enregistrement en cours, veuillez patienter...";
                        else if (lg3.equals("pt")) msg3 = "A gravar, aguarde...";
                        else msg3 = "Recording, please wait...";
                        Toast.makeText(activity, msg3, Toast.LENGTH_SHORT).show();
                        v.startAnimation(activity.slideAnimation);
                        // The rear path passes 0 where the front path passes 1.
                        new Handler(Looper.getMainLooper()).postDelayed(new EventRecordTask(this, lg3, 0), 1000L);
                    }
                }
                return;
            }
            // Sets the return flags and closes this screen.
            case 5: {
                DigitalMainActivity.colorIndexH = 1;
                DigitalMainActivity.digiSpeedClosed = 1;
                DigitalMainActivity.digiSpeedActive = 1;
                activity.finish();
                return;
            }
            // Dismiss-GPS-lost-layout button.
            case 6: {
                DigiSpeedActivity a = activity;
                v.startAnimation(a.slideAnimation);
                // INVISIBLE keeps the layout's space, unlike GONE.
                a.gpsLostLayout.setVisibility(View.INVISIBLE);
                return;
            }
            // Hides the GPS-lost layout, then runs the locale-specific action.
            default: {
                DigiSpeedActivity a = activity;
                v.startAnimation(a.slideAnimation);
                a.gpsLostLayout.setVisibility(View.INVISIBLE);
                // Each of the six language codes has its own activity method; any other language
                // calls showDefault with two empty strings.
                String lg4 = Locale.getDefault().getLanguage();
                if (lg4.equals("tr")) {
                    a.showTurkish();
                } else if (lg4.equals("de")) {
                    a.showGerman();
                } else if (lg4.equals("pt")) {
                    a.showPortuguese();
                } else if (lg4.equals("fr")) {
                    a.showFrench();
                } else if (lg4.equals("es")) {
                    a.showSpanish();
                } else if (lg4.equals("it")) {
                    a.showItalian();
                } else {
                    a.showDefault("", "");
                }
                return;
            }
        }
    }
}
