// Stand-in for the car app library's Screen (outside code). app.screen.LifecycleHolder,
// screens.LifecycleHolder and h0.m are the same Screen under other names and extend this class.
package carapp;

import androidx.car.app.CarContext;
import androidx.car.app.ScreenManager;
import androidx.car.app.j_2;

import M1.y_2;
import app.lifecycle.MapController;

public class LifecycleHolder implements MapController {
    public final j_2 a;
    public final CarContext carContext;
    public final j_2 context;
    public final y_2 b;
    public final y_2 lifecycle;
    /** The last template the host received from this screen. */
    public Object lastTemplate;

    public LifecycleHolder(j_2 carContext) {
        this.a = carContext;
        this.context = carContext;
        this.carContext = carContext instanceof CarContext ? (CarContext) carContext : null;
        this.b = new y_2(this);
        this.lifecycle = b;
        b.moveTo(M1.o_2.CREATED);
    }

    @Override
    public y_2 getLifecycle() {
        return b;
    }

    public final CarContext getCarContext() {
        return carContext;
    }

    public ScreenManager getScreenManager() {
        return a.getScreenManager();
    }

    /** invalidate */
    public final void c() {
        invalidate();
    }

    public void invalidate() {
        if (getScreenManager().getTop() == this) {
            render();
        }
    }

    public void refresh() {
        invalidate();
    }

    /** onGetTemplate */
    public r0.X_2 d() {
        return onGetTemplate();
    }

    public app.template.Template onGetTemplate() {
        return buildTemplate();
    }

    public templates.Template buildTemplate() {
        return null;
    }

    /** Host side: fetches the template and keeps it as what the car shows. */
    public final Object render() {
        if (!b.d.a(M1.o_2.CREATED)) {
            return lastTemplate;
        }
        lastTemplate = d();
        return lastTemplate;
    }
}
