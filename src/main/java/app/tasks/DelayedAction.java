package app.tasks;

import app.car.CarMapPresentation;
import app.screen.LifecycleHolder;

import kotlin.comparisons.ComparisonsKt;

/**
 * A deferred step on a car screen or the car map, switched on kind: 10 follows the route overview
 * of CarMapPresentation.showRoutes (the camera steps half a zoom level out once the bounds are
 * fitted, so the route ends clear the host's panels); 12 asks a screen for a new template.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 10: {
                CarMapPresentation presentation = (CarMapPresentation) this.target;
                if (!presentation.released && presentation.map != null) {
                    try {
                        presentation.map.z(ComparisonsKt.q(-0.5f));
                    } catch (Throwable e) {
                    }
                }
                return;
            }
            default:
                ((LifecycleHolder) this.target).invalidate();
        }
    }
}
