// Stand-in for AndroidX WindowInsetsControllerCompat.Impl30 under another renamed package (outside code).
package viewcompat;

import android.view.Window;

public class ApiR30WindowController extends LegacyWindowController {
    public ApiR30WindowController(Window window, Object decor) {
        super(window, decor);
    }
}
