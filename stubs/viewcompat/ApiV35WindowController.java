// Stand-in for AndroidX WindowInsetsControllerCompat.Impl35 under another renamed package (outside code).
package viewcompat;

import android.view.Window;

public class ApiV35WindowController extends ApiR30WindowController {
    public ApiV35WindowController(Window window, Object decor) {
        super(window, decor);
    }
}
