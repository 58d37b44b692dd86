/*
 * Runs follow-up work when a MediaPlayer finishes, chosen by kind. Kinds 0 and 1 both run a
 * VideoAdSequence, kind 2 runs a DialogDismissTask, and any other kind treats target as a
 * NavigationScreen and gives up its audio focus. For kinds 0 to 2, ErrorListener runs the same
 * tasks, so failed and completed playback end the same way.
 */
package app.callbacks;

import android.media.AudioManager;
import android.media.MediaPlayer;

import app.car.NavigationScreen;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public CompletionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                ((VideoAdSequence) this.target).run();
                break;
            case 1:
                ((VideoAdSequence) this.target).run();
                break;
            case 2:
                ((DialogDismissTask) this.target).run();
                break;
            default:
                NavigationScreen navigationScreen = (NavigationScreen) this.target;
                // A null audioManager is skipped and any Throwable is swallowed, so this branch
                // never throws out of the callback.
                try {
                    AudioManager audioManager = navigationScreen.audioManager;
                    if (audioManager != null) {
                        audioManager.abandonAudioFocus(null);
                        break;
                    }
                } catch (Throwable ignored) {
                }
                break;
        }
    }
}
