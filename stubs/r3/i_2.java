// Stand-in for Google Maps MapsInitializer, obfuscated name (outside code).
package r3;

import android.content.Context;

public class i_2 extends mapsinit.MapsInitializer {
    /** initialize */
    public static int e(Context context) {
        return initialize(context);
    }
}
