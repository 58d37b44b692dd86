/*
 * Waits five seconds, ticking once a second, then clears the static DigitalMainActivity.alertShown
 * flag and the owner activity's alertRunnable field. Nothing happens on ticks; all the work is in
 * onFinish.
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

public final class CountdownResetTimer extends CountDownTimer {
    public final int mode;
    public final UiCountdownTimer owner;

    public CountdownResetTimer(UiCountdownTimer owner, int mode) {
        // 5000 ms total with a 1000 ms interval, so onFinish fires about five seconds after
        // start().
        super(5000L, 1000L);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onTick(long l) {
        int mode = this.mode;
    }

    @Override
    public final void onFinish() {
        // Every case, including default, sets the same two fields to 0, so the result is the same
        // whatever the mode.
        switch (mode) {
            case 0:
                DigitalMainActivity.alertShown = 0;
                owner.activity.alertRunnable = 0;
                return;
            case 1:
                DigitalMainActivity.alertShown = 0;
                owner.activity.alertRunnable = 0;
                return;
            case 2:
                DigitalMainActivity.alertShown = 0;
                owner.activity.alertRunnable = 0;
                return;
            case 3:
                DigitalMainActivity.alertShown = 0;
                owner.activity.alertRunnable = 0;
                return;
            default:
                DigitalMainActivity.alertShown = 0;
                owner.activity.alertRunnable = 0;
        }
    }
}
