// Stand-in for the Facebook SDK CrashShieldHandler (outside code): nothing is switched off; handled throwables are logged.
package crashguard;

public final class ExceptionHandler {
    private ExceptionHandler() {
    }

    public static boolean isDisabled(Object owner) {
        return false;
    }

    public static void handle(Object owner, Throwable t) {
        android.util.Log.w("CrashShield", String.valueOf(owner), t);
    }
}
