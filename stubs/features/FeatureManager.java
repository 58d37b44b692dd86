// Stand-in for the Facebook SDK feature manager (outside code).
package features;

public final class FeatureManager {
    public static final FeatureManager instance = new FeatureManager();
    public static final java.util.concurrent.atomic.AtomicBoolean initialized = new java.util.concurrent.atomic.AtomicBoolean(false);

    public static void enable() {
    }

    public void initialize() {
    }
}
