// Stand-in for the Facebook SDK IntegrityManager (outside code).
package integrity;

public final class IntegrityChecker {
    public static boolean enabled;
    public static boolean sampleEnabled;
}
