// Stand-in for the Facebook SDK CrashShieldHandler (outside code): nothing is switched off; handled throwables are logged.
package crashshield;

public final class CrashShield {
    private CrashShield() {
    }

    public static boolean isObjectCrashing(Object owner) {
        return false;
    }

    public static void handleThrowable(Object owner, Throwable t) {
        android.util.Log.w("CrashShield", String.valueOf(owner), t);
    }
}
