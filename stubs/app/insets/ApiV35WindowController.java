// Stand-in for AndroidX WindowInsetsControllerCompat.Impl35 under a renamed package (outside code).
package app.insets;

import android.view.Window;

public class ApiV35WindowController extends ApiR30WindowController {
    public ApiV35WindowController(Window window, Object decor) {
        super(window, decor);
    }
}
