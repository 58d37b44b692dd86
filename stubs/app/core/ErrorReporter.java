// Stand-in for the ads SDK's error reporter (outside code).
package app.core;

import android.util.Log;

public class ErrorReporter {
    public void report(String where, Throwable t) {
        Log.w("Ads", where, t);
    }
}
