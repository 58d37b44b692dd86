package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;

import java.util.Locale;

/**
 * The end of a black-box recording on SpeedTextActivity (RecordActionRunnable kind 1): 18 s after
 * the event it tells the user the clip is being saved, resets the recorder and the camera, and
 * brings the record controls back. Ticks do nothing.
 */
public final class SpeedTextThread extends CountDownTimer {
    public final SpeedTextActivity activity;
    public final int mode;

    public SpeedTextThread(SpeedTextActivity activity, int mode) {
        super(18000L, 1000L);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        String lang = Locale.getDefault().getLanguage();
        String message = lang.equals("tr") ? "Video galeriye kaydediliyor..." :
                lang.equals("de") ? "Video wird in der Galerie gespeichert..." :
                lang.equals("es") ? "El vídeo se está guardando en la galería..." :
                lang.equals("it") ? "Il video viene salvato nella galleria..." :
                lang.equals("fr") ? "La vidéo est en cours d’enregistrement dans la galerie..." :
                lang.equals("pt") ? "O vídeo está a ser guardado na galeria..." :
                "Saving video to gallery...";
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        // The driving alarms wait for recordingBusy < 1, so clearing it lets them fire again.
        DigitalMainActivity.recordingBusy = 0;
        activity.routeContainer.setVisibility(View.GONE);
        activity.fullscreenIcon.clearAnimation();

        // Each reset has its own try, so a failing recorder reset still lets the camera go.
        try {
            DashCamRecorder.getInstance(activity.getApplicationContext()).reset();
        } catch (Throwable ignore) {
        }
        try {
            if (activity.locationClient != null) {
                activity.locationClient.unbindAll();
                activity.locationClient = null;
            }
        } catch (Throwable ignore) {
        }
        activity.sensorHelper = null;
        activity.orientationHelper = null;
        activity.isRouting = false;
        activity.isLoadingRoute = false;

        // The record panel and hint were hidden when the recording started.
        activity.sensorIcon.setVisibility(View.VISIBLE);
        activity.orientationIcon.setVisibility(View.VISIBLE);
    }
}
