// Stand-in for AndroidX WindowInsetsCompat under a renamed package (outside code): wraps the
// platform insets; impl.getInsets(typeMask) answers with the inset sizes of those types.
package app.insets;

import android.os.Build;
import android.view.WindowInsets;

import app.graphics.EdgeInsets;

public class InsetsSnapshot {
    /** Every snapshot is a WindowInsetsSnapshot, the code's other name for this class. */
    public static final InsetsSnapshot CONSUMED = new WindowInsetsSnapshot(null);

    public final WindowInsets platform;
    public final Impl impl;

    protected InsetsSnapshot(WindowInsets platform) {
        this.platform = platform;
        this.impl = new Impl(platform);
    }

    public static InsetsSnapshot of(WindowInsets platform) {
        return new WindowInsetsSnapshot(platform);
    }

    public final WindowInsets toWindowInsets() {
        return platform != null ? platform : WindowInsets.CONSUMED;
    }

    public static final class Impl {
        private final WindowInsets platform;

        Impl(WindowInsets platform) {
            this.platform = platform;
        }

        /** Type bits as in WindowInsetsCompat.Type: 1 status bars, 2 navigation bars, 128 cutout. */
        public EdgeInsets getInsets(int typeMask) {
            if (platform == null) return EdgeInsets.NONE;
            if (Build.VERSION.SDK_INT >= 30) {
                android.graphics.Insets insets = platform.getInsets(typeMask);
                return new EdgeInsets(insets.left, insets.top, insets.right, insets.bottom);
            }
            return new EdgeInsets(platform.getSystemWindowInsetLeft(), platform.getSystemWindowInsetTop(),
                    platform.getSystemWindowInsetRight(), platform.getSystemWindowInsetBottom());
        }
    }
}
