package app.helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Network and location-permission checks under the names the screens and receivers call.
 */
public class PermissionChecker extends NetworkChecker {

    /** A connected network. */
    public static boolean isEnabled(Context context) {
        return isNetworkAvailable(context);
    }

    /** A connected network. */
    public static boolean isAllowed(Context context) {
        return isNetworkAvailable(context);
    }

    /** A connected network. */
    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /** Fine or coarse location granted. */
    public static boolean hasPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Fine or coarse location granted. */
    public static boolean isGranted(Context context) {
        return hasPermission(context);
    }

    /** The CameraX main-thread check under this name: true on the main thread. */
    public static boolean isGranted() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }
}
