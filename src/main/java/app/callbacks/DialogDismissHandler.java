/*
 * Cleans up when a billing prompt dialog closes: it marks the controller inactive, bumps its
 * attempt count, drops its pending handler work, detaches the layout watcher from the anchor view
 * and releases the activity's reference to this dialog's layout updater.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.View;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

import layout.LayoutChangeWatcher;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    public final DigitalMainActivity activity;
    public final BillingPromptController alertState;
    public final View anchorView;
    public final LayoutChangeWatcher layoutListener;
    public final DialogLayoutUpdater updater;

    public DialogDismissHandler(DigitalMainActivity digitalMainActivity, BillingPromptController billingPromptController, View view, LayoutChangeWatcher layoutChangeWatcher, DialogLayoutUpdater dialogLayoutUpdater) {
        this.activity = digitalMainActivity;
        this.alertState = billingPromptController;
        this.anchorView = view;
        this.layoutListener = layoutChangeWatcher;
        this.updater = dialogLayoutUpdater;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = DigitalMainActivity.alertStateD;
        DigitalMainActivity activity = this.activity;
        activity.getClass();
        BillingPromptController billingPromptController = this.alertState;
        billingPromptController.attempt++;
        billingPromptController.active = false;
        // A null token removes every pending message and runnable on that handler, so delayed
        // prompt work queued earlier cannot run after dismissal.
        billingPromptController.handler.removeCallbacksAndMessages(null);
        this.anchorView.removeOnLayoutChangeListener(this.layoutListener);
        // Identity check: the field is cleared only while it still holds this dialog's updater, so
        // an updater stored there by a later dialog is kept.
        if (activity.dataStore == this.updater) {
            activity.dataStore = null;
        }
    }
}
