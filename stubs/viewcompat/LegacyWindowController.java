// Stand-in for AndroidX WindowInsetsControllerCompat.Impl under another renamed package (outside code).
package viewcompat;

import android.view.Window;

public class LegacyWindowController extends app.insets.LegacyWindowController {
    public LegacyWindowController(Window window, Object decor) {
        super(window, decor);
    }
}
