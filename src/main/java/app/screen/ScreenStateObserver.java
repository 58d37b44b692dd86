package app.screen;

import app.car.DestinationSearchScreen;
import app.lifecycle.LifecycleCallbacks;
import app.lifecycle.MapController;

/**
 * Lifecycle of a car screen. Kind 1 (DestinationSearchScreen): a pending search is cancelled when
 * the screen is destroyed.
 */
public final class ScreenStateObserver implements LifecycleCallbacks {
    public final Object screen;
    public final int kind;

    public ScreenStateObserver(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onDestroy(MapController owner) {
        if (kind == 1) {
            DestinationSearchScreen search = (DestinationSearchScreen) screen;
            if (search.callback != null) {
                search.mainHandler.removeCallbacks(search.callback);
                search.callback = null;
            }
        }
    }
}
