// Stand-in for AndroidX WindowInsetsCompat under another renamed name (outside code).
package app.insets;

import android.view.WindowInsets;

public class WindowInsetsSnapshot extends InsetsSnapshot {
    public WindowInsetsSnapshot(WindowInsets platform) {
        super(platform);
    }
}
