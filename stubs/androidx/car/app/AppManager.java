// Stand-in for the car app library's AppManager (outside code).
package androidx.car.app;

import app.screen.CarSurfaceCallback;

public class AppManager {
    public final j_2 carContext;
    public CarSurfaceCallback surfaceCallback;

    public AppManager(j_2 carContext) {
        this.carContext = carContext;
    }

    public void setSurfaceCallback(CarSurfaceCallback callback) {
        this.surfaceCallback = callback;
    }

    public void invalidate() {
        // Renders the top screen locally, not through the host.
        carContext.getScreenManager().invalidate();
    }
}
