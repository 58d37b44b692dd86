// Stand-in for Google Maps MapsInitializer under another name (outside code); see mapsinit.MapsInitializer.
package setup;

import android.content.Context;

public class AppSetup extends mapsinit.MapsInitializer {
    public static int init(Context context) {
        return initialize(context);
    }
}
