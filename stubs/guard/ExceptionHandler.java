// Stand-in for the Facebook SDK CrashShieldHandler (outside code): nothing is switched off; handled throwables are logged.
package guard;

public final class ExceptionHandler {
    private ExceptionHandler() {
    }

    public static boolean isDisabled(Object owner) {
        return false;
    }

    public static void handleThrowable(Object owner, Throwable t) {
        android.util.Log.w("CrashShield", String.valueOf(owner), t);
    }
}
