// Stand-in for the Media3 Util.SDK_INT under another renamed name (outside code).
package app.ads;

import android.os.Build;

public final class RuntimeInfo {
    public static final int version = Build.VERSION.SDK_INT;

    private RuntimeInfo() {
    }
}
