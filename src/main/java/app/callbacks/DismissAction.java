/*
 * Dismiss listener that picks its behaviour from kind: 0 resets a billing prompt controller, while
 * 1 and any other value pass the target and the dialog to static ad SDK helpers.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

public final class DismissAction implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0: {
                int i = DigitalMainActivity.alertStateD;
                // The same reset as DialogDismissHandler: it counts the attempt, marks the prompt
                // inactive and cancels all pending handler messages.
                BillingPromptController controller = (BillingPromptController) this.target;
                controller.attempt++;
                controller.active = false;
                controller.handler.removeCallbacksAndMessages(null);
                break;
            }
            case 1:
                com.applovin.impl.l.b((com.applovin.impl.l) this.target, dialog);
                break;
            default:
                com.applovin.impl.adview.a_2.r((com.applovin.impl.adview.a_2) this.target, dialog);
                break;
        }
    }
}
