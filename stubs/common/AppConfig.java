// Stand-in for the Media3 Util.SDK_INT constant under a renamed name (outside code).
package common;

import android.os.Build;

public final class AppConfig {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private AppConfig() {
    }
}
