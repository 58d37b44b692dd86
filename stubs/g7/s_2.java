// Stand-in for the Play Billing helper (zzb), obfuscated name (outside code).
package g7;

public final class s_2 {
    private s_2() {
    }

    /** getBillingResultFromIntent: reads RESPONSE_CODE (6 when missing). */
    public static a4.e_2 e(android.content.Intent data, String tag) {
        if (data == null) {
            return new a4.e_2(6, "An internal error occurred.");
        }
        android.os.Bundle extras = data.getExtras();
        int code = extras == null ? 6 : extras.getInt("RESPONSE_CODE", 6);
        String message = extras == null ? "" : String.valueOf(extras.getString("DEBUG_MESSAGE", ""));
        return new a4.e_2(code, message);
    }

    /** logWarn */
    public static void h(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    /** logVerbose */
    public static void f(String tag, String message) {
        android.util.Log.v(tag, message);
    }
}
