// Stand-in for AndroidX WindowInsetsControllerCompat.Impl under a renamed package (outside code).
package insets;

import android.view.Window;

public class LegacyWindowController extends app.insets.LegacyWindowController {
    public LegacyWindowController(Window window, Object decor) {
        super(window, decor);
    }
}
