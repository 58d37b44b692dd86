/*
 * Click handler whose constructor int picks the action: 0 starts a billing attempt on the shared
 * controller, and any other value opens a checkout web page and dismisses the controller's dialog.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final int name;
    public final BillingPromptController owner;

    public ButtonClickListener(BillingPromptController alertState, int i) {
        this.name = i;
        this.owner = alertState;
    }

    @Override
    public final void onClick(View view) {
        int i = this.name;
        final BillingPromptController alertState = this.owner;
        switch (i) {
            case 0:
                alertState.startAttempt();
                break;
            default:
                // The checkout opens only while the static colorIndexM2 is positive, the dialog is
                // showing and no earlier click is in progress, so repeated taps launch one browser
                // intent.
                if (DigitalMainActivity.colorIndexM2 > 0 && alertState.isDialogShowing() && !alertState.cancelled) {
                    // Set before the launch and paired with disabling the button, so a second tap
                    // cannot pass the check above.
                    alertState.cancelled = true;
                    alertState.actionButton.setEnabled(false);
                    try {
                        alertState.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://shop.example/").buildUpon().appendQueryParameter("df_app_checkout", "1").appendQueryParameter("df_app_lang", alertState.trialLabel).build()));
                        alertState.dialog.dismiss();
                    } catch (Exception e) {
                        Log.w("DF_DODO", "Unable to open checkout website", e);
                        // If startActivity throws, for example when nothing handles the VIEW
                        // intent, the guard is cleared; the button and the labels[4] toast come
                        // back only while the dialog is still up.
                        alertState.cancelled = false;
                        if (alertState.isDialogShowing()) {
                            alertState.actionButton.setEnabled(true);
                            Toast.makeText(alertState.activity, alertState.labels[4], Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
        }
    }
}
