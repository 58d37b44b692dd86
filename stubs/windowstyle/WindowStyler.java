// Stand-in for AndroidX EdgeToEdge / WindowCompat.setDecorFitsSystemWindows under a renamed
// package (outside code): the content is laid out behind the system bars.
package windowstyle;

import android.os.Build;
import android.view.Window;

public class WindowStyler {
    public static void applyEdgeToEdge(Window window) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false);
        }
    }
}
