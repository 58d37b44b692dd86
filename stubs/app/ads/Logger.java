// Stand-in for the Mobile Ads internal logger, renamed (outside code).
package app.ads;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
