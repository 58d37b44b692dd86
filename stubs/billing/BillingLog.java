// Stand-in for the Play Billing internal logger, renamed (outside code).
package billing;

import android.util.Log;

public final class BillingLog {
    private BillingLog() {
    }

    public static void log(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
