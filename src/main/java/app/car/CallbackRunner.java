/*
 * Wraps one RouteListener outcome in a Runnable so it can be delivered through a Handler.
 */
package app.car;

public final class CallbackRunner implements Runnable {
    public final int kind;
    public final RouteListener listener;

    public CallbackRunner(RouteListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Only kind 0 reports failure; every other value reports success.
        switch (this.kind) {
            case 0:
                this.listener.onRoutesFailed();
                break;
            default:
                this.listener.onRoutesReady();
                break;
        }
    }
}
