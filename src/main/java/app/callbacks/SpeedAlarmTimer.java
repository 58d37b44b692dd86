/*
 * Countdown timer whose ticks do nothing; when it finishes it may set
 * DigitalMainActivity.foregroundState to 1. That happens only if
 * AlaramSpeedActivity.recordingState is above 0 and a second static condition, chosen by the mode,
 * also holds.
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.demo.carhudspeedometer.activity.AlaramSpeedActivity;
import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;

import app.car.GuidanceInfo;

public final class SpeedAlarmTimer extends CountDownTimer {
    public final int mode;

    public SpeedAlarmTimer(long millisInFuture, long countDownInterval, int mode) {
        super(millisInFuture, countDownInterval);
        this.mode = mode;
    }

    private void skipTick(long millisUntilFinished) {
    }

    private void resetTick(long millisUntilFinished) {
    }

    /**
     * The switch has no cases, so ticks have no effect in any mode.
     */
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
        }
    }

    public final void onFinish() {
        switch (this.mode) {
            case 0:
                // Mode 0 also needs DigiSpeedActivity.mapMode below 1, while every other mode
                // needs GuidanceInfo.ready.
                if (AlaramSpeedActivity.recordingState > 0 && DigiSpeedActivity.mapMode < 1) {
                    DigitalMainActivity.foregroundState = 1;
                    return;
                }
                return;
            default:
                if (AlaramSpeedActivity.recordingState > 0 && GuidanceInfo.ready) {
                    DigitalMainActivity.foregroundState = 1;
                    return;
                }
                return;
        }
    }
}
