// Stand-in for AndroidX WindowInsetsControllerCompat.Impl under a renamed package (outside code):
// light status / navigation bar icons. The API-level subclasses only carry the code's names.
package app.insets;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class LegacyWindowController {
    public final Window window;
    /** The decor view helper (U.v_2 or app.recording.DecorViewHelper); the window is used directly. */
    public final Object decor;

    public LegacyWindowController(Window window, Object decor) {
        this.window = window;
        this.decor = decor;
    }

    private void setLight(boolean light, int appearanceBit, int legacyFlag) {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                controller.setSystemBarsAppearance(light ? appearanceBit : 0, appearanceBit);
                return;
            }
        }
        View view = window.getDecorView();
        int flags = view.getSystemUiVisibility();
        view.setSystemUiVisibility(light ? (flags | legacyFlag) : (flags & ~legacyFlag));
    }

    public void setAppearanceLightStatusBars(boolean light) {
        setLight(light, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setAppearanceLightNavigationBars(boolean light) {
        setLight(light, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    public void setLightStatusBars(boolean light) {
        setAppearanceLightStatusBars(light);
    }

    public void setLightNavigationBars(boolean light) {
        setAppearanceLightNavigationBars(light);
    }
}
