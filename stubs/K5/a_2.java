// Stand-in for the Facebook SDK CrashShieldHandler, obfuscated name (outside code): nothing is switched off.
package K5;

public final class a_2 {
    public static boolean b(Object owner) {
        return false;
    }

    public static void a(Object owner, Throwable t) {
        android.util.Log.w("CrashShield", String.valueOf(owner), t);
    }
}
