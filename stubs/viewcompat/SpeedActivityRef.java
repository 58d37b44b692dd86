// Stand-in for AndroidX ViewCompat.requestApplyInsets under a renamed name (outside code).
package viewcompat;

import android.view.View;

public class SpeedActivityRef {
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
