// Stand-in for the Facebook SDK CrashShieldHandler (outside code): nothing is switched off; handled throwables are logged.
package crashshield;

public final class CrashGuard {
    private CrashGuard() {
    }

    public static boolean isCrashing(Object owner) {
        return false;
    }

    public static void handleCrash(Object owner, Throwable t) {
        android.util.Log.w("CrashShield", String.valueOf(owner), t);
    }
}
