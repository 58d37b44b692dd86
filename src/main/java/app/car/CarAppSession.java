package app.car;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.car.app.AppManager;
import androidx.car.app.CarContext;
import androidx.car.app.Session;

import app.dispatch4.TaskRunnable;
import app.screen.LifecycleHolder;

import com.demo.carhudspeedometer.car.DrFalconCarAppService;

/**
 * The car session. On the main display it starts the phone services, registers the car map surface
 * and shows NavigationScreen; a geo: intent from the host (navigate to) is routed by that screen.
 * On the instrument cluster it shows ClusterScreen.
 */
public final class CarAppSession extends Session {
    public final boolean cluster;
    public LifecycleHolder currentScreen;
    public ControllerRef controllerRef;
    public CarSurfaceController surfaceController;

    public CarAppSession(boolean cluster) {
        this.cluster = cluster;
    }

    @Override
    public carapp.LifecycleHolder onCreateScreen(Intent intent) {
        CarContext carContext = getCarContext();
        if (cluster) {
            currentScreen = new ClusterScreen(carContext);
            return currentScreen;
        }
        // A car session on the main display: Android Auto is active for the phone screens.
        GuidanceInfo.ready = true;
        DrFalconCarAppService service = DrFalconCarAppService.instance;
        if (service != null) {
            service.prepareSession();
        }
        surfaceController = new CarSurfaceController(carContext);
        carContext.getCarService(AppManager.class).setSurfaceCallback(surfaceController);
        NavigationScreen screen = new NavigationScreen(carContext);
        controllerRef = new ControllerRef(screen);
        currentScreen = screen;
        if (intent != null && intent.getData() != null) {
            new Handler(Looper.getMainLooper()).post(new IntentTask(this, intent, 0));
        }
        return screen;
    }

    @Override
    public void onNewIntent(Intent intent) {
        new Handler(Looper.getMainLooper()).post(new IntentTask(this, intent, 1));
    }

    /** A navigation intent carries a geo: uri; the navigation screen routes to it. */
    public final void handleIntent(Intent intent) {
        if (intent == null || intent.getData() == null || controllerRef == null) {
            return;
        }
        String uri = intent.getData().toString();
        Log.d("HudNav", "navigation intent " + uri);
        new TaskRunnable(7, controllerRef, uri).run();
    }
}
