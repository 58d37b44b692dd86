// Stand-in for the Media3 PlayerControlViewLayoutManager under a renamed name (outside code): the
// overflow show and hide animations and the auto-hide timer.
package app.dispatch2;

import android.animation.ValueAnimator;
import android.os.SystemClock;

public class ControlsLayoutManager {
    public final ValueAnimator overflowShowAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator overflowHideAnimator = ValueAnimator.ofFloat(1f, 0f);
    /** When the hide timer was last restarted. */
    public long hideTimerStart;

    public void resetHideTimer() {
        hideTimerStart = SystemClock.uptimeMillis();
    }
}
