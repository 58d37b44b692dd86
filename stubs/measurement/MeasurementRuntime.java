// Stand-in for the Play services measurement runtime, renamed (outside code): collection is off.
package measurement;

public class MeasurementRuntime {
    public final WorkerScheduler scheduler = new WorkerScheduler();
    public final PersistedState storage = new PersistedState();
    public final Object clock = new Object();
    public final ServiceState log = new ServiceState();
    public final RemoteConfig config = new RemoteConfig();

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureStarted(PersistedState storage) {
        ensureInitialized(storage);
    }

    public boolean isDisabled() {
        return true;
    }
}
