// Stand-in for the Media3 Util.SDK_INT, renamed (outside code).
package graphics;

import android.os.Build;

public final class SystemInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private SystemInfo() {
    }
}
