package app.launch;

/**
 * Gate in front of the screens opened from the home menu. A full-screen step (an interstitial for
 * free users) may be loaded into it; while one is loaded the gate is not ready, and show() plays it
 * and runs the screen's continuation when it closes. With nothing loaded the gate is open.
 */
public final class LaunchGate {

    /** A loaded full-screen step; it must call onClosed once it is closed. */
    public interface Step {
        void show(Runnable onClosed);
    }

    private static Step loaded;
    private static Runnable continuation;

    private LaunchGate() {
    }

    /** Stores the step to show before the next screen opens. */
    public static void load(Step step) {
        loaded = step;
    }

    /** The action run once the gate has been passed, usually opening the pending screen. */
    public static void setContinuation(Runnable runnable) {
        continuation = runnable;
    }

    public static boolean isReady() {
        return loaded == null;
    }

    /** Shows the loaded step once; the continuation runs when it closes, or at once without one. */
    public static void show() {
        Step step = loaded;
        loaded = null;
        Runnable next = continuation;
        Runnable onClosed = next != null ? next : new Runnable() {
            @Override
            public void run() {
            }
        };
        if (step == null) {
            onClosed.run();
            return;
        }
        step.show(onClosed);
    }
}
