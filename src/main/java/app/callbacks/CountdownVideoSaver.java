/*
 * Runs an 18-second countdown with one-second ticks and, when it ends, returns the
 * DigiSpeedActivity screen from its recording layout to the idle one. On finish it shows the
 * record, hint and indicator views and toasts a saving message in the activity's language. It then
 * clears the shared recordingBusy flag and swaps the top and bottom frames for the side panels.
 * Finally it resets the DashCamRecorder singleton, releases the camera controller and drops the
 * camera, preview and ad-state fields on the activity.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;

public final class CountdownVideoSaver extends CountDownTimer {
    public final int mode;
    public final DigiSpeedActivity activity;
    public final String language;

    public CountdownVideoSaver(DigiSpeedActivity activity, String str, int i) {
        // The total is 18000 ms with a tick every 1000 ms, so onFinish fires about 18 seconds
        // after start() and onTick fires roughly once per second until then.
        super(18000L, 1000L);
        this.mode = i;
        this.activity = activity;
        this.language = str;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        int mode = this.mode;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        finishFirst();
    }

    private final void tickFirst(long j) {
    }

    private final void tickSecond(long j) {
    }

    private final void finishFirst() {
        this.activity.recordToggleButton.setVisibility(View.VISIBLE);
        this.activity.hintButton.setVisibility(View.VISIBLE);
        this.activity.recordingIndicator.setVisibility(View.VISIBLE);
        // The toast text is chosen by an exact match on "tr", "de", "es", "it", "fr" or "pt". Any
        // other code, including a regional form such as "pt-BR", gets the English text. language
        // must be non-null because equals is called on it.
        String str = this.language.equals("tr") ? "Video galeriye kaydediliyor..." : this.language.equals("de") ? "Video wird in der Galerie gespeichert..." : this.language.equals("es") ? "El vídeo se está guardando en la galería..." : this.language.equals("it") ? "Il video viene salvato nella galleria..." : this.language.equals("fr") ? "La vidéo est en cours d’enregistrement dans la galerie..." : this.language.equals("pt") ? "O vídeo está a ser guardado na galeria..." : "Saving video to gallery...";
        Toast.makeText(this.activity, str, Toast.LENGTH_SHORT).show();
        // This is a static field on DigitalMainActivity, so the reset is seen by every instance
        // that reads it.
        DigitalMainActivity.recordingBusy = 0;
        this.activity.settingsButton.clearAnimation();
        this.activity.topFrame.setVisibility(View.GONE);
        this.activity.bottomFrame.setVisibility(View.GONE);
        this.activity.sidePanel.setVisibility(View.VISIBLE);
        this.activity.sideLayoutRight.setVisibility(View.VISIBLE);
        // A failure while resetting the recorder is swallowed so that the camera release below
        // still runs.
        try {
            DashCamRecorder.getInstance(this.activity.getApplicationContext()).reset();
        } catch (Throwable th) {
        }
        // The controller is released and nulled together, so a second finish skips the release.
        // Errors are ignored so the fields below are still cleared.
        try {
            if (this.activity.cameraController != null) {
                this.activity.cameraController.release();
                this.activity.cameraController = null;
            }
        } catch (Throwable th2) {
        }
        // These references are dropped only after the release above, so later code finds them
        // null.
        this.activity.cameraSetup = null;
        this.activity.previewUseCase = null;
        this.activity.adLoading = false;
        this.activity.adLoaded = false;
    }
}
