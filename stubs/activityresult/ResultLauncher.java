// Stand-in for AndroidX ActivityResultLauncher under a renamed package (outside code).
package activityresult;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

public class ResultLauncher extends ActivityResultLauncher {
    public ResultLauncher(Activity activity, int requestCode, ActivityResultContract contract) {
        super(activity, requestCode, contract);
    }
}
