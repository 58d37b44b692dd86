// Stand-in for one obfuscated outside class the code calls for two things (outside code): the
// Google Maps BitmapDescriptorFactory (n default marker, s from a bitmap) and AndroidX ContextCompat
// (f checkSelfPermission, v getColorStateList).
package A4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Process;

public class d_2 {
    protected d_2() {
    }

    /** BitmapDescriptorFactory.defaultMarker() */
    public static j7.a_2 n() {
        return app.helpers.AppUtils.newDefaultBitmapDescriptor();
    }

    /** BitmapDescriptorFactory.fromBitmap(bitmap) */
    public static j7.a_2 s(Bitmap bitmap) {
        return app.helpers.AppUtils.newBitmapDescriptorFromBitmap(bitmap);
    }

    /** ContextCompat.checkSelfPermission */
    public static int f(Context context, String permission) {
        if (permission == null) throw new NullPointerException("permission must be non-null");
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** ContextCompat.getColorStateList */
    public static ColorStateList v(Context context, int resId) {
        return context.getColorStateList(resId);
    }
}
