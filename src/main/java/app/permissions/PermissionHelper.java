/*
 * Returns the platform's granted-or-denied code from the context's own check of one runtime
 * permission.
 */
package app.permissions;

import android.content.Context;

/**
 * Runtime permission check: PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
 */
public class PermissionHelper {

    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
