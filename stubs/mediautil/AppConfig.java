// Stand-in for the Media3 Util helpers, renamed (outside code).
package mediautil;

public final class AppConfig {
    private AppConfig() {
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
