// Stand-in for the Play Billing helper (zzb) under a renamed package (outside code); g7.s_2 does
// the work.
package app.ipc.protocol;

import android.content.Intent;

import app.billing.BillingResult;

public final class BillingUtils {
    private BillingUtils() {
    }

    public static void log(String tag, String message) {
        g7.s_2.h(tag, message);
    }

    /** getBillingResultFromIntent. */
    public static BillingResult parseResponse(Intent data, String tag) {
        a4.e_2 result = g7.s_2.e(data, tag);
        return new BillingResult(result.a, result.b);
    }
}
