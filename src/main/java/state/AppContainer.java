package state;

import app.car.CarMapPresentation;
import app.car.CarSurfaceController;

/**
 * Registry of the car map surface that is currently shown, and whether the navigation screen is
 * visible.
 */
public final class AppContainer {
    /** Set when the car surface's presentation is created; cleared when that surface is released. */
    public static volatile CarSurfaceController activeSurface;
    /** The navigation screen is started (visible on the car display). */
    public static volatile boolean visibleArea;

    private AppContainer() {
    }

    public static void setNavigationVisible(boolean visible) {
        visibleArea = visible;
    }

    /** Moves the car map's camera onto the current fix. */
    public static void centerCamera() {
        CarSurfaceController surface = activeSurface;
        if (surface == null) {
            return;
        }
        CarMapPresentation presentation = surface.presentation;
        if (presentation != null) {
            presentation.moveCameraToGps();
        }
    }
}
