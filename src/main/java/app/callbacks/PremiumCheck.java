/*
 * Reports whether premium access is active by calling the isPremium method of an outside content
 * provider at a fixed URI.
 */
package app.callbacks;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;

public abstract class PremiumCheck {
    public static final Uri premiumUri = Uri.parse("content://com.examplelabs.earthquake.premiumbridge");

    // Asks the premium bridge provider; any failure counts as not premium.
    public static boolean isPremium(Context context) {
        try {
            BaseBundle result = context.getContentResolver().call(premiumUri, "isPremium", null, null);
            // A null reply, or a bundle without the premium key, both read as false.
            return result != null && result.getBoolean("premium", false);
        } catch (Throwable unused) {
            return false;
        }
    }
}
