/*
 * Runs one of many actions on DigitalMainActivity, picked by the mode fixed at construction,
 * whenever some caller hands it to a thread, a Handler, runOnUiThread or runInPortrait. Several
 * modes chain: PurchaseListener mode 4 reposts mode 9 after a delay, mode 9 queries subscriptions
 * into PurchaseListener mode 6, and PurchaseListener's default branch starts mode 10 on a new
 * thread, which posts mode 12 back to the UI thread. Modes 6 and 8 build the same full-screen
 * video dialog and differ only in the mode passed to its listener and layout runnable. State is
 * shared through the activity's instance fields and DigitalMainActivity static fields.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

import app.car.GuidanceInfo;
import app.tasks2.SdkSetupTask;
import app.ui.PremiumResultRunnable;

/**
 * Both fields are final, so one instance always performs the same action; build a new instance to
 * run a different mode.
 */
public final class ActionRunnable implements Runnable {
    public final DigitalMainActivity activity;
    public final int mode;

    public ActionRunnable(DigitalMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void run() {
        boolean removeAds = false;
        DigitalMainActivity activity;
        switch (this.mode) {
            case 0:
                activity = this.activity;
                // Mode 0 shows the upgrade prompt only if the activity has flagged it as pending;
                // otherwise it does nothing.
                if (activity.promptPending) {
                    activity.showUpgradePrompt();
                    return;
                }
                return;
            case 1:
                int i = DigitalMainActivity.alertStateD;
                this.activity.startGoogleSignIn();
                return;
            case 2:
                int i2 = DigitalMainActivity.alertStateD;
                this.activity.runPendingAction();
                return;
            case 3:
                int i3 = DigitalMainActivity.alertStateD;
                this.activity.retryPendingLocation();
                return;
            case 4:
                // Mode 4 delegates to the activity's dataStore runnable and is a no-op while that
                // field is null.
                DialogLayoutUpdater dialogLayoutUpdater = this.activity.dataStore;
                if (dialogLayoutUpdater != null) {
                    dialogLayoutUpdater.run();
                    return;
                }
                return;
            case 5:
                i2 = DigitalMainActivity.alertStateD;
                activity = this.activity;
                activity.getClass();
                // Any failure of the premium check leaves removeAds false, so the result is still
                // delivered and is treated as not premium.
                try {
                    removeAds = PremiumCheck.isPremium(activity.getApplicationContext());
                } catch (Exception e) {
                }
                // The result is handed to the UI thread, so mode 5 can be started from a
                // background thread.
                activity.runOnUiThread(new PremiumResultRunnable(activity, removeAds, 2));
                return;
            case 6:
                i = DigitalMainActivity.alertStateD;
                activity = this.activity;
                // A dialog is only built while the activity is alive, because showing a window for
                // a finishing or destroyed activity can fail.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // Full-screen dialog holding an invisible video view on a black background
                    FrameLayout layout = new FrameLayout(activity);
                    layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    VideoView videoView = new VideoView(activity);
                    videoView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    // The video view takes its full size in the layout but starts fully
                    // transparent.
                    videoView.setAlpha(0.0f);
                    layout.addView(videoView);
                    // The dialog is not cancelable, so back presses and outside taps do not close
                    // it; it closes only through a dismiss, which fires the mode-1 dismiss
                    // listener.
                    AlertDialog dialog = new AlertDialog.Builder(activity).setView(layout).setCancelable(false).create();
                    dialog.setOnDismissListener(new VideoDialogDismissListener(activity, 1));
                    dialog.show();
                    // The window is only touched after show(), and only when it exists.
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
                    }
                    // Posting to the layout's queue defers this step until after the dialog has
                    // been attached and laid out.
                    layout.post(new VideoDialogLayoutRunnable(activity, dialog, videoView, layout, 1));
                }
                return;
            case 7:
                activity = this.activity;
                i = DigitalMainActivity.alertStateD;
                // Mode 7 needs all five conditions: the activity is alive, GuidanceInfo is not
                // ready, no navigation is running, and there is no web premium session; it then
                // sets colorIndexM2 to 1 before showing the prompt.
                if (!activity.isFinishing() && !activity.isDestroyed() && !GuidanceInfo.ready && !activity.isNavigating && !WebSessionHelper.isPremium(activity.getApplicationContext())) {
                    DigitalMainActivity.colorIndexM2 = 1;
                    activity.showUpgradePrompt();
                    return;
                }
                return;
            case 8:
                i = DigitalMainActivity.alertStateD;
                activity = this.activity;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // Full-screen dialog holding an invisible video view on a black background
                    FrameLayout layout = new FrameLayout(activity);
                    layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    VideoView videoView = new VideoView(activity);
                    videoView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    videoView.setAlpha(0.0f);
                    layout.addView(videoView);
                    AlertDialog dialog = new AlertDialog.Builder(activity).setView(layout).setCancelable(false).create();
                    dialog.setOnDismissListener(new VideoDialogDismissListener(activity, 0));
                    dialog.show();
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
                    }
                    layout.post(new VideoDialogLayoutRunnable(activity, dialog, videoView, layout, 0));
                }
                return;
            case 9:
                // Mode 9 does nothing once premium is active or when there is no adController; if
                // w() returns false it shows an ad instead of querying.
                if (!DigitalMainActivity.premiumActive) {
                    activity = this.activity;
                    if (activity.adController != null) {
                        if (!activity.adController.w()) {
                            activity.showAdIfReady();
                            return;
                        }
                        a4.a_2 adManager = activity.adController;
                        a4.m queryParams = new a4.m(0);
                        queryParams.b = "subs";
                        // Listener mode 6 falls into PurchaseListener's default branch, which may
                        // clear the cached subscription flag.
                        adManager.d(queryParams.a(), new PurchaseListener(activity, 6));
                        return;
                    }
                    return;
                }
                return;
            case 10:
                i2 = DigitalMainActivity.alertStateD;
                activity = this.activity;
                try {
                    // Mode 10 makes a blocking premium check, so it belongs off the UI thread; a
                    // failed check ends it silently, and a non-premium result posts mode 12 to the
                    // UI thread.
                    if (!PremiumCheck.isPremium(activity.getApplicationContext())) {
                        activity.runOnUiThread(new ActionRunnable(activity, 12));
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    return;
                }
            case 11:
                int i4 = DigitalMainActivity.alertStateD;
                this.activity.moveTaskToBack(true);
                return;
            case 12:
                if (!DigitalMainActivity.premiumActive) {
                    activity = this.activity;
                    // With neither an own subscription nor a web premium session, the active
                    // navigation count is reset to 0.
                    if (!DigitalMainActivity.hasOwnSubscription(activity.getApplicationContext()) && !WebSessionHelper.isPremium(activity.getApplicationContext())) {
                        DigitalMainActivity.activeNavigationCount = 0;
                        return;
                    }
                    return;
                }
                this.activity.getClass();
                return;
            case 13:
                activity = this.activity;
                // Mode 13 is mode 9 without the premiumActive check, and it uses listener mode 4,
                // which schedules mode 9 again 15 s later if no purchase matches.
                if (activity.adController != null) {
                    if (!activity.adController.w()) {
                        activity.showAdIfReady();
                        return;
                    }
                    a4.a_2 adManager2 = activity.adController;
                    a4.m queryParams2 = new a4.m(0);
                    queryParams2.b = "subs";
                    adManager2.d(queryParams2.a(), new PurchaseListener(activity, 4));
                    return;
                }
                return;
            case 14:
                i = DigitalMainActivity.alertStateD;
                activity = this.activity;
                // Unlike modes 5 and 10, this check is not wrapped in a try block, so an exception
                // from it propagates to the caller.
                if (PremiumCheck.isPremium(activity.getApplicationContext())) {
                    activity.runOnUiThread(new SdkSetupTask(15));
                    return;
                }
                return;
            case 15:
                int i5 = DigitalMainActivity.alertStateD;
                // Mode 15 and any unlisted mode both just show an ad if one is ready.
                this.activity.showAdIfReady();
                return;
            default:
                i = DigitalMainActivity.alertStateD;
                this.activity.showAdIfReady();
                return;
        }
    }
}
