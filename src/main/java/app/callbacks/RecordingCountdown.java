/*
 * Runs an 18 s countdown, as EventRecordTask starts it, that acts only when it finishes. It shows
 * a saving-to-gallery toast in the given language and restores the listener's activity views. It
 * also resets DashCamRecorder, releases the camera controller and clears the camera references and
 * ad flags. Variant 0 also sets the recording indicator's image and animation when
 * AlaramSpeedActivity.recordingState is below 1. Other variants show the three controls first and
 * leave the indicator image alone.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.demo.carhudspeedometer.activity.AlaramSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;

public final class RecordingCountdown extends CountDownTimer {
    public final int variant;
    public final DigiSpeedClickListener listener;
    public final String language;

    public RecordingCountdown(DigiSpeedClickListener digiSpeedClickListener, String language, int variant) {
        // 18000 ms in total with a 1000 ms interval, so onFinish comes about 18 s after start.
        super(18000L, 1000L);
        this.variant = variant;
        this.listener = digiSpeedClickListener;
        this.language = language;
    }

    @Override
    public final void onFinish() {
        String message;
        String message2;
        // language must be non-null, since equals is called on it; codes other than tr, de, es,
        // it, fr and pt fall back to English, and so do differently cased ones such as TR.
        String languageCode = this.language;
        switch (this.variant) {
            case 0:
                if (languageCode.equals("tr")) {
                    message = "Video galeriye kaydediliyor...";
                } else if (languageCode.equals("de")) {
                    message = "Video wird in der Galerie gespeichert...";
                } else {
                    message = languageCode.equals("es") ? "El v\u00eddeo se est\u00e1 guardando en la galer\u00eda...": languageCode.equals("it") ? "Il video viene salvato nella galleria..." : languageCode.equals("fr") ? "La vid\u00e9o est en cours d\u2019enregistrement dans la galerie...": languageCode.equals("pt") ? "O v\u00eddeo est\u00e1 a ser guardado na galeria..." : "Saving video to gallery...";
                }
                Toast.makeText(this.listener.activity, message, Toast.LENGTH_SHORT).show();
                // Clearing recordingBusy first frees the shared flag even if a later step throws.
                DigitalMainActivity.recordingBusy = 0;
                // Stops the animation that EventRecordTask started on settingsButton.
                this.listener.activity.settingsButton.clearAnimation();
                this.listener.activity.topFrame.setVisibility(View.GONE);
                this.listener.activity.bottomFrame.setVisibility(View.GONE);
                this.listener.activity.sidePanel.setVisibility(View.VISIBLE);
                this.listener.activity.sideLayoutRight.setVisibility(View.VISIBLE);
                try {
                    // Recorder reset failures are ignored so that the camera release and the view
                    // restore still run.
                    DashCamRecorder.getInstance(this.listener.activity.getApplicationContext()).reset();
                } catch (Throwable unused) {
                }
                try {
                    if (this.listener.activity.cameraController != null) {
                        // h is called once and then the field is nulled, so a second onFinish
                        // skips it; a throw from h leaves the field set.
                        this.listener.activity.cameraController.h();
                        this.listener.activity.cameraController = null;
                    }
                } catch (Throwable unused2) {
                }
                // The camera setup and preview references are dropped, and both ad flags are reset
                // to false.
                this.listener.activity.cameraSetup = null;
                this.listener.activity.previewUseCase = null;
                this.listener.activity.adLoading = false;
                this.listener.activity.adLoaded = false;
                this.listener.activity.recordToggleButton.setVisibility(View.VISIBLE);
                this.listener.activity.hintButton.setVisibility(View.VISIBLE);
                this.listener.activity.recordingIndicator.setVisibility(View.VISIBLE);
                // The indicator gets the new image and the animation only when recordingState is
                // below 1; otherwise it is just shown.
                if (AlaramSpeedActivity.recordingState < 1) {
                    this.listener.activity.recordingIndicator.setImageResource(2131231305);
                    this.listener.activity.recordingIndicator.startAnimation(AnimationUtils.loadAnimation(this.listener.activity, 2130771986));
                    return;
                }
                return;
            default:
                // This variant shows the three controls before the toast and never changes the
                // indicator's image or animation.
                this.listener.activity.recordToggleButton.setVisibility(View.VISIBLE);
                this.listener.activity.hintButton.setVisibility(View.VISIBLE);
                this.listener.activity.recordingIndicator.setVisibility(View.VISIBLE);
                if (languageCode.equals("tr")) {
                    message2 = "Video galeriye kaydediliyor...";
                } else if (languageCode.equals("de")) {
                    message2 = "Video wird in der Galerie gespeichert...";
                } else {
                    message2 = languageCode.equals("es") ? "El v\u00eddeo se est\u00e1 guardando en la galer\u00eda...": languageCode.equals("it") ? "Il video viene salvato nella galleria..." : languageCode.equals("fr") ? "La vid\u00e9o est en cours d\u2019enregistrement dans la galerie...": languageCode.equals("pt") ? "O v\u00eddeo est\u00e1 a ser guardado na galeria..." : "Saving video to gallery...";
                }
                Toast.makeText(this.listener.activity, message2, Toast.LENGTH_SHORT).show();
                // From here on the cleanup matches variant 0.
                DigitalMainActivity.recordingBusy = 0;
                this.listener.activity.settingsButton.clearAnimation();
                this.listener.activity.topFrame.setVisibility(View.GONE);
                this.listener.activity.bottomFrame.setVisibility(View.GONE);
                this.listener.activity.sidePanel.setVisibility(View.VISIBLE);
                this.listener.activity.sideLayoutRight.setVisibility(View.VISIBLE);
                try {
                    DashCamRecorder.getInstance(this.listener.activity.getApplicationContext()).reset();
                } catch (Throwable unused3) {
                }
                try {
                    if (this.listener.activity.cameraController != null) {
                        this.listener.activity.cameraController.h();
                        this.listener.activity.cameraController = null;
                    }
                } catch (Throwable unused4) {
                }
                this.listener.activity.cameraSetup = null;
                this.listener.activity.previewUseCase = null;
                this.listener.activity.adLoading = false;
                this.listener.activity.adLoaded = false;
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Nothing to do on each tick
    }
}
