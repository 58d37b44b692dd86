// Stand-in for the car app library's SurfaceCallback (outside code).
package app.screen;

import android.graphics.Rect;

import androidx.car.app.SurfaceContainer;

public interface CarSurfaceCallback {
    /**
     * Abstract here; the library's is a default no-op.
     */
    void onSurfaceAvailable(SurfaceContainer container);

    default void onVisibleAreaChanged(Rect visibleArea) {}

    default void onStableAreaChanged(Rect stableArea) {}

    void onSurfaceDestroyed();

    default void onScroll(float distanceX, float distanceY) {}

    default void onScale(float scaleFactor) {}
}
