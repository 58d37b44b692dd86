// Stand-in for the car app library's Session (outside code).
package androidx.car.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import M1.y_2;
import app.lifecycle.MapController;
import carapp.LifecycleHolder;

public abstract class Session implements MapController {
    private final y_2 lifecycle = new y_2(this);
    private CarContext carContext;

    public abstract LifecycleHolder onCreateScreen(Intent intent);

    public void onNewIntent(Intent intent) {
    }

    public void onCarConfigurationChanged(Configuration configuration) {
    }

    @Override
    public y_2 getLifecycle() {
        return lifecycle;
    }

    /**
     * This is null until attach runs; the library's Session builds its CarContext in its
     * constructor.
     */
    public final CarContext getCarContext() {
        return carContext;
    }

    /** Host side: the car connects; the first screen is created, pushed and shown. */
    public final LifecycleHolder attach(Context base, Intent intent) {
        if (carContext == null) {
            carContext = new CarContext(base);
        }
        lifecycle.moveTo(M1.o_2.CREATED);
        LifecycleHolder screen = onCreateScreen(intent);
        lifecycle.moveTo(M1.o_2.RESUMED);
        if (screen != null) {
            carContext.getScreenManager().push(screen);
        }
        return screen;
    }

    /** Host side: the car disconnects. */
    public final void detach() {
        if (carContext != null) {
            carContext.getScreenManager().destroyAll();
        }
        lifecycle.moveTo(M1.o_2.DESTROYED);
    }
}
