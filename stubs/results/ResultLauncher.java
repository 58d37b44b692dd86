// Stand-in for AndroidX ActivityResultLauncher under another renamed package (outside code).
package results;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContract;

public class ResultLauncher extends activityresult.ResultLauncher {
    public ResultLauncher(Activity activity, int requestCode, ActivityResultContract contract) {
        super(activity, requestCode, contract);
    }
}
