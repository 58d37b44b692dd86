// Stand-in for the Google Mobile Ads SDK logger, obfuscated name (outside code).
package U6;

import android.util.Log;

public final class C9_2 {
    private C9_2() {
    }

    public static void r(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void s(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
