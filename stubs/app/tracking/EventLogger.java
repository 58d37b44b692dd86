// Stand-in for the ads SDK's event logging helper, renamed (outside code).
package app.tracking;

import android.util.Log;
import android.util.Pair;

public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(Object sink, Object info, String name, Pair... params) {
        StringBuilder text = new StringBuilder(name);
        for (Pair p : params) text.append(' ').append(p.first).append('=').append(p.second);
        Log.i("Ads", text.toString());
    }
}
