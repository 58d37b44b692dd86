package app.launch;

/**
 * Gate in front of the screens opened from the home menu: the slot of a full-screen step (an
 * interstitial for free users). Nothing is ever loaded into it, so the gate is always ready and
 * show() has nothing to play.
 */
public final class LaunchGate {

    private LaunchGate() {
    }

    public static boolean isReady() {
        return true;
    }

    public static void show() {
    }
}
