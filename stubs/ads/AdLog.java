// Stand-in for the Mobile Ads internal logger, renamed (outside code).
package ads;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
