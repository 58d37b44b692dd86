package app.callbacks;

import com.demo.carhudspeedometer.activity.DigiSpeedActivity;

/**
 * The auto-record start on DigiSpeedActivity: runs the same event recording as the record
 * indicator's click (EventRecordTask), for the front (1) or rear (0) preview.
 */
public final class RecordingRunnable implements Runnable {
    public final DigiSpeedActivity activity;
    public final String language;
    public final int variant;

    public RecordingRunnable(DigiSpeedActivity activity, String language, int variant) {
        this.activity = activity;
        this.language = language;
        this.variant = variant;
    }

    @Override
    public final void run() {
        new EventRecordTask(new DigiSpeedClickListener(this.activity, 2), this.language, this.variant).run();
    }
}
