/*
 * A CountDownTimer that ticks every 1000 ms and acts only when it finishes, updating its owner's
 * activity. The one-argument constructor runs 5000 ms as kind 0; the two-argument one runs 3000 ms
 * with the given kind. On finish, every kind shows secondaryText and hides infoRow. Kind 0 also
 * resets the static DigitalMainActivity.countdownActive and the activity's frameCount to 0, while
 * every other kind sets the static DigiSpeedActivity.countdownDone to 1.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;

public final class PhaseTimer extends CountDownTimer {
    public final int kind;
    public final RecordingCountdownTimer owner;

    public PhaseTimer(RecordingCountdownTimer recordingCountdownTimer) {
        super(5000L, 1000L);
        this.kind = 0;
        this.owner = recordingCountdownTimer;
    }

    public PhaseTimer(RecordingCountdownTimer recordingCountdownTimer, int i) {
        super(3000L, 1000L);
        this.kind = i;
        this.owner = recordingCountdownTimer;
    }

    private final void skipTick(long millis) {
    }

    private final void ignoreTick(long millis) {
    }

    private final void dropTick(long millis) {
    }

    private final void passTick(long millis) {
    }

    @Override
    public final void onFinish() {
        // Kinds 1 and 2 and the default branch run identical steps, so any kind other than 0 ends
        // the same way.
        switch (this.kind) {
            case 0:
                // countdownActive is static, so this reset is visible to every DigitalMainActivity
                // instance.
                DigitalMainActivity.countdownActive = 0;
                DigiSpeedActivity digiSpeedActivity = this.owner.activity;
                digiSpeedActivity.frameCount = 0;
                digiSpeedActivity.secondaryText.setVisibility(View.VISIBLE);
                this.owner.activity.infoRow.setVisibility(View.GONE);
                return;
            case 1:
                RecordingCountdownTimer recordingCountdownTimer = this.owner;
                recordingCountdownTimer.activity.secondaryText.setVisibility(View.VISIBLE);
                recordingCountdownTimer.activity.infoRow.setVisibility(View.GONE);
                DigiSpeedActivity.countdownDone = 1;
                return;
            case 2:
                RecordingCountdownTimer recordingCountdownTimer2 = this.owner;
                recordingCountdownTimer2.activity.secondaryText.setVisibility(View.VISIBLE);
                recordingCountdownTimer2.activity.infoRow.setVisibility(View.GONE);
                DigiSpeedActivity.countdownDone = 1;
                return;
            default:
                RecordingCountdownTimer recordingCountdownTimer3 = this.owner;
                recordingCountdownTimer3.activity.secondaryText.setVisibility(View.VISIBLE);
                recordingCountdownTimer3.activity.infoRow.setVisibility(View.GONE);
                DigiSpeedActivity.countdownDone = 1;
                return;
        }
    }

    // Ticks are ignored; only completion matters.
    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.kind) {
        }
    }
}
