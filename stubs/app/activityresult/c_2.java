// Stand-in for AndroidX ActivityResultLauncher, obfuscated name (outside code).
package app.activityresult;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContract;

public class c_2 extends activityresult.ResultLauncher {
    public c_2(Activity activity, int requestCode, ActivityResultContract contract) {
        super(activity, requestCode, contract);
    }
}
