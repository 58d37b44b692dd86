// Stand-in for AndroidX EdgeToEdgeApi29 under a renamed package (outside code): the navigation bar
// gets no contrast scrim. The code calls it under four names.
package app.window;

import android.os.Build;
import android.view.Window;

public class WindowStyler {
    public static void disableNavBarContrast(Window window) {
        if (Build.VERSION.SDK_INT >= 29) {
            window.setNavigationBarContrastEnforced(false);
        }
    }

    public static void apply(Window window) {
        disableNavBarContrast(window);
    }

    public static void applyEdgeToEdge(Window window) {
        disableNavBarContrast(window);
    }

    public static void enableEdgeToEdge(Window window) {
        disableNavBarContrast(window);
    }
}
