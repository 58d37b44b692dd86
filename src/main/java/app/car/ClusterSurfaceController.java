/*
 * Hosts a ClusterPresentation on a car surface. Each new surface gets a virtual display of the
 * surface's size and density, and the presentation is shown on it. The stable area and the
 * rendering flag may arrive before or after the surface, so both are stored here and pushed into
 * the presentation whenever one exists. Panel placement is posted as a ViewLayoutTask onto the
 * presentation's panel. releaseResources is the single teardown, run before each rebuild, on
 * surface destruction and after a failed creation.
 */
package app.car;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.util.Log;
import android.view.Display;

import androidx.car.app.CarContext;
import androidx.car.app.SurfaceContainer;

import app.screen.CarSurfaceCallback;

public final class ClusterSurfaceController
        implements CarSurfaceCallback
{
    private static final String TAG = "HudNavCluster";

    public final CarContext carContext;

    public ClusterPresentation presentation;

    public VirtualDisplay virtualDisplay;

    public Rect stableArea;

    public volatile boolean renderingActive = false;

    /**
     * Starts true because nothing is held yet; together with both references being null, it lets
     * releaseResources return early.
     */
    public boolean released = true;

    public ClusterSurfaceController(CarContext carContext)
    {
        this.carContext = carContext;
    }

    // =====================================================
    // STABLE AREA
    // =====================================================
    @Override
    public void onStableAreaChanged(Rect bounds)
    {
        // Copied, so later changes to the caller's Rect do not move the panel.
        stableArea = new Rect(bounds);

        if (presentation != null)
        {
            presentation.visibleBounds = new Rect(stableArea);

            if (presentation.panel != null && !presentation.visibleBounds.isEmpty())
            {
                // Repositioning is posted onto the panel's own queue and is skipped when the area
                // is empty.
                presentation.panel.post(new ViewLayoutTask(presentation, 1));
            }
        }

        Log.d(TAG, "CLUSTER STABLE AREA = " + bounds);
    }

    // =====================================================
    // SURFACE AVAILABLE
    // =====================================================
    @Override
    public void onSurfaceAvailable(SurfaceContainer surfaceContainer)
    {
        Log.d(TAG, "SURFACE AVAILABLE " + surfaceContainer.getWidth() + "x" + surfaceContainer.getHeight() + " dpi=" + surfaceContainer.getDpi());

        releaseResources();

        try
        {
            DisplayManager displayManager = (DisplayManager) carContext.getSystemService(Context.DISPLAY_SERVICE);

            if (displayManager == null)
            {
                Log.e(TAG, "DisplayManager NULL");
                return;
            }

            // Flags 0 asks for a private virtual display that renders straight into the car
            // surface.
            virtualDisplay = displayManager.createVirtualDisplay("HudNavClusterDisplay", surfaceContainer.getWidth(), surfaceContainer.getHeight(), surfaceContainer.getDpi(), surfaceContainer.getSurface(), 0);

            if (virtualDisplay == null)
            {
                Log.e(TAG, "VirtualDisplay NULL");
                return;
            }

            Display display = virtualDisplay.getDisplay();

            // A virtual display without a Display is released at once instead of being kept.
            if (display == null)
            {
                Log.e(TAG, "VirtualDisplay.getDisplay() NULL");
                releaseResources();
                return;
            }

            presentation = new ClusterPresentation(carContext, display);

            released = false;

            presentation.show();

            // A stable area that arrived before this surface is applied now, because
            // onStableAreaChanged had no presentation to update at that time.
            if (stableArea != null)
            {
                presentation.visibleBounds = new Rect(stableArea);

                if (presentation.panel != null && !presentation.visibleBounds.isEmpty())
                {
                    presentation.panel.post(new ViewLayoutTask(presentation, 1));
                }
            }

            // Replays the last rendering flag, which may have been set while no presentation
            // existed.
            presentation.setRenderingActive(renderingActive);

            Log.d(TAG, ">>> CLUSTER MAP PRESENTATION SHOWING <<<");

        }
        catch (Throwable e)
        {
            Log.e(TAG, "CLUSTER CREATE FAILED", e);
            releaseResources();
        }
    }

    // =====================================================
    // SURFACE DESTROYED
    // =====================================================
    @Override
    public void onSurfaceDestroyed()
    {
        Log.d(TAG, "SURFACE DESTROYED");
        releaseResources();
    }

    // =====================================================
    // RELEASE
    // =====================================================
    public synchronized void releaseResources()
    {
        // Repeated calls with nothing held return immediately, while a partial state, such as a
        // display without a presentation, is still cleaned up.
        if (released && presentation == null && virtualDisplay == null)
            return;

        released = true;

        try
        {
            // Each reference is nulled even when its release throws, so a failed dismiss does not
            // block the display release and no stale object is reused.
            if (presentation != null)
            {
                presentation.dismiss();
                presentation = null;
            }

        }
        catch (Throwable e)
        {
            Log.e(TAG, "Presentation release failed", e);
            presentation = null;
        }

        try
        {
            if (virtualDisplay != null)
            {
                virtualDisplay.release();
                virtualDisplay = null;
            }

        }
        catch (Throwable e)
        {
            Log.e(TAG, "VirtualDisplay release failed", e);
            virtualDisplay = null;
        }

        Log.d(TAG, ">>> CLUSTER RESOURCES RELEASED <<<");
    }

    // =====================================================
    // RENDER STATE
    // =====================================================
    public synchronized void setRenderingState(boolean active)
    {
        renderingActive = active;

        if (presentation == null)
            return;

        try
        {
            presentation.setRenderingActive(active);

        }
        catch (Throwable e)
        {
            Log.e(TAG, "Cluster render state failed", e);
        }
    }
}
