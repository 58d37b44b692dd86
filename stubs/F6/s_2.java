// Stand-in for a Play services helper that prepares ActivityOptions for a background start,
// obfuscated name (outside code).
package F6;

import android.app.ActivityOptions;

public final class s_2 {
    private s_2() {
    }

    public static ActivityOptions d(ActivityOptions options) {
        return options;
    }

    /** As a Media3 API-34 helper (same obfuscated name): a new surface sync group. */
    public static android.window.SurfaceSyncGroup l() {
        return new android.window.SurfaceSyncGroup("exo-sync");
    }
}
