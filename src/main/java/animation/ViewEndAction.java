package animation;

import android.view.View;

/**
 * End action of the intro "scan" sweep (tasks.TaskRunnable kind 17). Kind 1 receives the scan
 * container once the sweep has crossed it: the container fades out and is then hidden.
 */
public final class ViewEndAction implements Runnable {
    public final int kind;
    public final View view;

    public ViewEndAction(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        if (kind == 1) {
            view.animate().alpha(0.0f).setDuration(300L).withEndAction(new ViewEndAction(2, view)).start();
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
