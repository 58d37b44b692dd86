// Stand-in for the Facebook SDK ANR/process-error detector (outside code).
package memory;

public final class ProcessMemory {
    public static void checkErrors(android.app.ActivityManager am) {
    }
}
