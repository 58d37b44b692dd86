// Stand-in for Google Maps MapsInitializer under a renamed package (outside code). There is no
// renderer to load; it sets up the icon factory that BitmapDescriptor calls go through (a local
// binder, see BitmapDescriptorFactoryBinder) and answers 0, success.
package mapsinit;

import android.content.Context;

public class MapsInitializer {
    public static int initialize(Context context) {
        initFactory();
        return 0;
    }

    /** Sets the icon factory once; a map also does this when it is created. */
    public static synchronized void initFactory() {
        if (app.helpers.AppUtils.mBitmapDescriptorFactory == null) {
            app.helpers.AppUtils.mBitmapDescriptorFactory = new e7.k_2(new BitmapDescriptorFactoryBinder());
        }
    }
}
