/*
 * Runs the same recovery task as CompletionListener when a MediaPlayer reports an error: kinds 0
 * and 1 expect a VideoAdSequence, and any other kind expects a DialogDismissTask.
 */
package app.callbacks;

import android.media.MediaPlayer;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final Runnable task;

    public ErrorListener(Runnable runnable, int kind) {
        this.kind = kind;
        this.task = runnable;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (this.kind) {
            case 0:
                ((VideoAdSequence) this.task).run();
                return true;
            case 1:
                ((VideoAdSequence) this.task).run();
                return true;
            default:
                ((DialogDismissTask) this.task).run();
                return true;
        }
    }
}
