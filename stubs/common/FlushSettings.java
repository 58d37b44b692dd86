// Stand-in for the Facebook SDK AppEventsLogger flush behaviour under a renamed name (outside
// code): 0 is AUTO, 1 is EXPLICIT_ONLY.
package common;

public final class FlushSettings {
    public static volatile int behavior = 0;

    private FlushSettings() {
    }

    public static int flushBehavior() {
        return behavior;
    }
}
