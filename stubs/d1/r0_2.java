// Stand-in for AndroidX WindowInsetsControllerCompat.Impl20, obfuscated name (outside code):
// n = setAppearanceLightStatusBars, m = setAppearanceLightNavigationBars.
package d1;

import android.view.Window;

public class r0_2 extends app.insets.LegacyWindowController {
    public r0_2(Window window, Object decor) {
        super(window, decor);
    }

    public void n(boolean light) {
        setAppearanceLightStatusBars(light);
    }

    public void m(boolean light) {
        setAppearanceLightNavigationBars(light);
    }
}
