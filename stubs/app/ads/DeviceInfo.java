// Stand-in for the Media3 Util.SDK_INT, renamed (outside code).
package app.ads;

import android.os.Build;

public final class DeviceInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}
