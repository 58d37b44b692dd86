package app.tasks;

import app.dispatch3.DispatchRunnable;

/**
 * Binds the digital speed screen's camera once the provider future completes. The binding itself
 * is DispatchRunnable's work for the same kind (26 for DigiSpeedActivity).
 */
public final class CameraBindTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object future;

    public CameraBindTask(int kind, Object target, Object future) {
        this.kind = kind;
        this.target = target;
        this.future = future;
    }

    @Override
    public void run() {
        new DispatchRunnable(kind, target, future).run();
    }
}
