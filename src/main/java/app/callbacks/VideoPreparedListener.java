/*
 * Starts a VideoView once its MediaPlayer is prepared, after turning looping off and setting the
 * volume to zero so the clip plays once without sound. All three modes run these same steps on the
 * player and the view.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.FirstActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;
    public final VideoView video;

    public VideoPreparedListener(VideoView view, int mode) {
        this.mode = mode;
        this.video = view;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0:
                int alertStateD = DigitalMainActivity.alertStateD;
                // Without looping, playback reaches its end, so a completion listener on the
                // VideoView fires after one pass; zero on both channels mutes it.
                mediaPlayer.setLooping(false);
                mediaPlayer.setVolume(0.0f, 0.0f);
                this.video.start();
                break;
            case 1:
                alertStateD = DigitalMainActivity.alertStateD;
                mediaPlayer.setLooping(false);
                mediaPlayer.setVolume(0.0f, 0.0f);
                this.video.start();
                break;
            default:
                int digitalLaunched = FirstActivity.digitalLaunched;
                mediaPlayer.setLooping(false);
                mediaPlayer.setVolume(0.0f, 0.0f);
                this.video.start();
                break;
        }
    }
}
