// Stand-in for the same outside helpers as A4.d_2 under readable names (outside code): the Google
// Maps BitmapDescriptorFactory and AndroidX ContextCompat.
package support;

import android.content.Context;

public class CompatUtils extends A4.d_2 {
    private CompatUtils() {
    }

    /** BitmapDescriptorFactory.defaultMarker(hue) */
    public static j7.a_2 defaultMarker(float hue) {
        return app.helpers.AppUtils.newBitmapDescriptorFromFloat(hue);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return f(context, permission);
    }
}
