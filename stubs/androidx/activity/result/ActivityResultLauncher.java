// Stand-in for AndroidX ActivityResultLauncher (outside code): launch() starts the contract's
// intent for result under the request code the activity registered.
package androidx.activity.result;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContract;

public class ActivityResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final ActivityResultContract contract;

    public ActivityResultLauncher(Activity activity, int requestCode, ActivityResultContract contract) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    public void launch(Object input) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    /** Obfuscated name of launch. */
    public void a(Object input) {
        launch(input);
    }

    public void unregister() {
    }
}
