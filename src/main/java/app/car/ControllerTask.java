package app.car;

/**
 * Posted tasks of the navigation screen. Kind 0 ends the reroute cooldown, so the off-route check
 * may recalculate again.
 */
public final class ControllerTask implements Runnable {
    public final NavigationScreen screen;
    public final int kind;

    public ControllerTask(NavigationScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            default:
                screen.recalcPending = false;
                screen.rerouteCount = 0;
                break;
        }
    }
}
