// Stand-in for AndroidX Lifecycle.State (outside code).
package M1;

public enum o_2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    /** isAtLeast */
    public final boolean a(o_2 state) {
        return compareTo(state) >= 0;
    }
}
