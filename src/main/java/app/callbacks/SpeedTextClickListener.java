/*
 * Serves as the one click listener for many controls of SpeedTextActivity, with the action code
 * choosing the behaviour. The actions cover the unit choice (0 knots, 7 km/h, 8 mph), hiding the
 * info panel with or without a dialog, toggling the mirror layout, setting up or turning off the
 * average speed alert, switching to another speed screen, and starting camera recording. Most
 * branches play the activity's slideInAnimation on the clicked view, while action 6 plays it only
 * when recording starts. Several branches read and write static fields of DigitalMainActivity and
 * AlaramSpeedActivity, which outlive this activity instance.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.ToneGenerator;
import android.os.CountDownTimer;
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

import java.util.Locale;

import app.dispatch2.SwitchRunnable;
import app.car.GuidanceInfo;
import app.permissions.PermissionHelper;
import app.tasks.TaskCallback;

public final class SpeedTextClickListener
implements View.OnClickListener {
    public final int action;
    public final SpeedTextActivity activity;

    public SpeedTextClickListener(SpeedTextActivity speedTextActivity, int action) {
        this.action = action;
        this.activity = speedTextActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                view.startAnimation(this.activity.slideInAnimation);
                this.activity.setSpeedUnit("KNOT");
                return;
            }
            case 1: {
                view.startAnimation(this.activity.slideInAnimation);
                this.activity.infoLayout.setVisibility(View.GONE);
                // Turkish devices get their own dialog; every other language calls showDialog with
                // two empty strings.
                if (Locale.getDefault().getLanguage().equals("tr")) {
                    this.activity.showTurkishDialog();
                } else {
                    this.activity.showDialog("", "");
                }
                return;
            }
            case 2: {
                view.startAnimation(this.activity.slideInAnimation);
                this.activity.infoLayout.setVisibility(View.GONE);
                return;
            }
            case 3: {
                view.startAnimation(this.activity.slideInAnimation);
                // The flag is flipped first, so the branch below acts on the new state: on shows
                // the mirror layout with the saved tint, off hides it with the grey tint.
                this.activity.mirrorEnabled = !this.activity.mirrorEnabled;
                // -1 as ARGB is opaque white and is used when no colour is saved; the disabled
                // tint #4bbfbfbf is a light grey with alpha 0x4b, mostly transparent.
                int color = ((SharedPreferences) this.activity.prefsHelper.preferences).getInt("color", -1);
                int disabledColor = Color.parseColor("#4bbfbfbf");
                if (this.activity.mirrorEnabled) {
                    this.activity.mirrorLayout.setVisibility(View.VISIBLE);
                    this.activity.mirrorIcon.setColorFilter(color, PorterDuff.Mode.valueOf("SRC_IN"));
                } else {
                    this.activity.mirrorLayout.setVisibility(View.GONE);
                    this.activity.mirrorIcon.setColorFilter(disabledColor, PorterDuff.Mode.valueOf("SRC_IN"));
                }
                return;
            }
            case 4: {
                view.startAnimation(this.activity.slideInAnimation);
                // A value of 0 or less means the alert is off, so the click opens the setup
                // dialog; a positive value turns the alert off instead.
                if (DigitalMainActivity.avgLimitEnabled <= 0) {
                    // Pick the dialog layout matching the device language
                    String language = Locale.getDefault().getLanguage();
                    int layoutId;
                    switch (language) {
                        case "tr":
                            layoutId = 2131624039;
                            break;
                        case "de":
                            layoutId = 2131624029;
                            break;
                        case "fr":
                            layoutId = 2131624032;
                            break;
                        case "it":
                            layoutId = 2131624033;
                            break;
                        case "es":
                            layoutId = 2131624038;
                            break;
                        case "pt":
                            layoutId = 2131624034;
                            break;
                        default:
                            layoutId = 2131624031;
                            break;
                    }
                    // A full-screen dialog without a title bar holds the inflated layout, and the
                    // views below are looked up by id inside that layout.
                    Dialog dialog = new Dialog(this.activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    View content = this.activity.getLayoutInflater().inflate(layoutId, null);
                    dialog.setContentView(content);
                    TextView valueText = (TextView) content.findViewById(2131428469);
                    Slider slider = (Slider) content.findViewById(2131428314);
                    Button saveButton = (Button) content.findViewById(2131427562);
                    // The slider works on indices 0..16 into this 17-entry list rather than on
                    // speeds, so setValueTo(16) must stay in step with the list length.
                    String[] speeds = {"50", "60", "70", "75", "80", "85", "90", "95", "100", "105", "110", "115",
                            "120", "125", "130", "140", "150"};
                    slider.setValueFrom(0.0F);
                    slider.setValueTo(16);
                    slider.setStepSize(1.0F);
                    SharedPreferences sharedPreferences = this.activity.getSharedPreferences("df_prefs", 0);
                    // Maps the saved km/h value back to its index, so the default 110 gives index
                    // 10; a saved value not in the list, such as 65, leaves index 0 and shows 50.
                    int savedSpeed = sharedPreferences.getInt("avg_speed_alert_kmh", 110);
                    int index = 0;
                    for (int k = 0; k < speeds.length; k++) {
                        if (Integer.parseInt(speeds[k]) == savedSpeed) {
                            index = k;
                            break;
                        }
                    }
                    slider.setValue(index);
                    valueText.setText(speeds[index]);
                    // The change listener gets the label and the list so it can update the text as
                    // the slider moves; the save button gets the slider, list, preferences and
                    // dialog.
                    SliderTextListener sliderListener = new SliderTextListener(valueText, speeds, 1);
                    slider.addOnChangeListener(sliderListener);
                    saveButton.setOnClickListener(new SpeedLimitClick(this.activity, slider, speeds, sharedPreferences, dialog, 1));
                    dialog.show();
                    return;
                }
                // Turn the average speed alert off
                try {
                    // The tone plays for 2000 ms and is released 100 ms later; any failure in
                    // creating or playing it is ignored, so the alert is still turned off.
                    ToneGenerator tg = new ToneGenerator(3, 100);
                    tg.startTone(97, 2000);
                    new Handler(Looper.getMainLooper()).postDelayed(tg::release, 2100L);
                } catch (Throwable ignored) {}
                // Clears the enabled flag, the alert count and the counter, restores white (-1)
                // text, and cancels and nulls avgTimer so no timer keeps running after the alert
                // is off.
                DigitalMainActivity.avgLimitEnabled = 0;
                this.activity.speedText.clearAnimation();
                DigitalMainActivity.avgAlertCount = 0;
                this.activity.avgLimitIcon.setImageResource(2131231139);
                view.startAnimation(this.activity.slideInAnimation);
                Locale.getDefault().getLanguage();
                String currentLanguage = Locale.getDefault().getLanguage();
                this.activity.unitText.setTextColor(-1);
                this.activity.speedText.setTextColor(-1);
                DigitalMainActivity.avgCounter = 0;
                CountDownTimer timer = DigitalMainActivity.avgTimer;
                if (timer != null) {
                    timer.cancel();
                    DigitalMainActivity.avgTimer = null;
                }
                // The toast text follows the device language, falling back to English for any
                // language code not listed.
                String message = currentLanguage.equals("tr") ? "Ort. H\u0131z Limiti: KAPALI"
                        : currentLanguage.equals("de") ? "\u00d8 Tempolimit: AUS"
                        : currentLanguage.equals("it") ? "Limite Velocit\u00e0 Media: DISATTIVATO"
                        : currentLanguage.equals("fr") ? "Limite de Vitesse Moyenne : D\u00c9SACTIV\u00c9"
                        : currentLanguage.equals("es") ? "L\u00edmite de Velocidad Promedio: DESACTIVADO"
                        : currentLanguage.equals("pt") ? "Limite de Velocidade M\u00e9dia: OFF" : "Avg. Speed Limit: OFF";
                Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 5: {
                view.startAnimation(this.activity.slideInAnimation);
                try {
                    // A short beep, released after 200 ms, confirms the click before the screen
                    // switch.
                    ToneGenerator tg = new ToneGenerator(3, 100);
                    tg.startTone(33, 100);
                    new Handler(Looper.getMainLooper()).postDelayed(tg::release, 200L);
                } catch (Throwable ignored) {}
                // A positive recordingState leads to DigiSpeedActivity, with GuidanceInfo.ready
                // copied into routeState.guidanceMode first; otherwise AlaramSpeedActivity opens
                // with returnScreen set to 3. Both paths clear speedCheckFlag, set screenSwitched
                // to 1 and finish this activity.
                if (AlaramSpeedActivity.recordingState > 0) {
                    DigitalMainActivity.speedCheckFlag = 0;
                    this.activity.routeState.guidanceMode = GuidanceInfo.ready;
                    this.activity.startActivity(new Intent(this.activity, DigiSpeedActivity.class));
                    DigitalMainActivity.screenSwitched = 1;
                    this.activity.finish();
                } else {
                    DigitalMainActivity.speedCheckFlag = 0;
                    this.activity.startActivity(new Intent(this.activity, AlaramSpeedActivity.class));
                    DigitalMainActivity.screenSwitched = 1;
                    DigitalMainActivity.returnScreen = 3;
                    this.activity.finish();
                }
                return;
            }
            case 6: {
                try {
                    ToneGenerator tg = new ToneGenerator(3, 100);
                    tg.startTone(33, 100);
                    new Handler(Looper.getMainLooper()).postDelayed(tg::release, 200L);
                } catch (Throwable ignored) {}
                // Only acts while recordingBusy is below 1. Clicks during a recording do nothing.
                if (DigitalMainActivity.recordingBusy < 1) {
                    // 0 is PackageManager.PERMISSION_GRANTED. Recording starts only when the
                    // camera provider exists and neither isLoadingRoute nor isRouting is set;
                    // otherwise the click does nothing beyond the beep.
                    if (PermissionHelper.checkPermission(this.activity, "android.permission.CAMERA") == 0) {
                        if (this.activity.cameraProvider != null && !this.activity.isLoadingRoute && !this.activity.isRouting) {
                            this.activity.cameraLayout.setVisibility(View.VISIBLE);
                            this.activity.startRecording();
                            view.startAnimation(this.activity.slideInAnimation);
                            if (AlaramSpeedActivity.recordingState < 1) {
                                this.activity.alertIcon.clearAnimation();
                            }
                            // Setting recordingBusy to 1 makes later clicks skip this branch until
                            // the value drops below 1 again; a SwitchRunnable is posted on the
                            // main looper one second later.
                            DigitalMainActivity.recordingBusy = 1;
                            DigitalMainActivity.recordingStarted = true;
                            new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(this, 25), 1000L);
                        }
                    } else {
                        TaskCallback sharedCallback = SpeedTextActivity.sharedCallback;
                        // Without the permission, a request is made only when canRequestPermission
                        // allows it, and the click does not start recording either way.
                        if (this.activity.canRequestPermission()) {
                            this.activity.requestCameraPermission();
                        }
                    }
                }
                return;
            }
            case 7: {
                view.startAnimation(this.activity.slideInAnimation);
                this.activity.setSpeedUnit("KM/H");
                return;
            }
            case 8: {
                view.startAnimation(this.activity.slideInAnimation);
                this.activity.setSpeedUnit("MPH");
                return;
            }
            default: {
                // Any other action code only plays the animation.
                view.startAnimation(this.activity.slideInAnimation);
                return;
            }
        }
    }
}
