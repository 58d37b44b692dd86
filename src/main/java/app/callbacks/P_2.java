package app.callbacks;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

/**
 * Retries the billing connection of the main screen after a failed setup (kind 15) or a
 * disconnect (kind 16). showAdIfReady starts the connection again unless one is pending or three
 * attempts have failed.
 */
public final class P_2 implements Runnable {
    public final DigitalMainActivity activity;
    public final int kind;

    public P_2(DigitalMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.showAdIfReady();
    }
}
