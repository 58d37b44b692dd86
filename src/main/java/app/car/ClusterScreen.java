package app.car;

import androidx.car.app.AppManager;
import androidx.car.app.CarContext;
import androidx.car.app.model.Action;
import androidx.car.app.navigation.model.RoutingInfo;

import app.screen.LifecycleHolder;
import app.template.Template;

/**
 * The instrument-cluster screen. Its surface shows the cluster map; the template carries the
 * routing info published through NavigationHub, and the screen is refreshed when it changes.
 */
public final class ClusterScreen extends LifecycleHolder {
    public final ClusterSurfaceController surfaceController;

    public ClusterScreen(CarContext carContext) {
        super(carContext);
        surfaceController = new ClusterSurfaceController(carContext);
        carContext.getCarService(AppManager.class).setSurfaceCallback(surfaceController);
        lifecycle.addObserver(new ScreenLifecycleObserver(this, 0));
        NavigationHub.screenListeners.add(this);
    }

    @Override
    public Template onGetTemplate() {
        v0.g_2 builder = new v0.g_2();
        RoutingInfo routingInfo = NavigationHub.currentRoutingInfo;
        if (routingInfo != null) {
            builder.a = routingInfo;
        }
        builder.b = new r0.b_2().a(Action.PAN).b();
        return builder.a();
    }
}
