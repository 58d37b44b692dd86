package app.helpers;

import android.app.Activity;
import android.os.SystemClock;
import android.view.WindowManager;

import com.demo.carhudspeedometer.activity.DigiSpeedActivity;

/**
 * The digital speed screen's refresh loop (kind 29): while the screen is active it renews the
 * keep-screen-on flag every 30 s and runs again after a second on the screen's UI handler.
 */
public final class RefreshRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public RefreshRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        DigiSpeedActivity screen = (DigiSpeedActivity) activity;
        if (!screen.isActive || screen.isFinishing() || screen.isDestroyed()) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (now - screen.lastWakeRefreshTime >= 30000L) {
            screen.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            screen.lastWakeRefreshTime = now;
        }
        screen.uiHandler.postDelayed(this, 1000L);
    }
}
