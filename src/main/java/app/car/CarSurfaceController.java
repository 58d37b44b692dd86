/*
 * Drives the main car map surface. Each new surface first tears down any earlier presentation and
 * virtual display, then queues setup on the main thread half a second later through a
 * TaskRunnable. Visible-area changes are stored in static rectangles, trigger throttled route
 * refreshes and set surfaceState to 0, 1 or 2. Route methods either draw one route or restyle
 * several alternatives in place when their drawn geometry still matches. Pan and zoom gestures go
 * to the presentation's map, and releaseAll is the teardown used before re-creation and on
 * destruction.
 */
package app.car;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.display.VirtualDisplay;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.car.app.SurfaceContainer;

import app.callbacks.CameraListHolder;
import app.dispatch4.TaskRunnable;
import app.maps.MapPolyline;
import app.screen.CarSurfaceCallback;
import state.AppContainer;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.services.GpsService;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.comparisons.ComparisonsKt;

public final class CarSurfaceController implements CarSurfaceCallback
{
    private static final String TAG = "CarSurfaceController";

    public final Context context;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public TaskRunnable pendingRunnable;

    public VirtualDisplay virtualDisplay;

    public CarMapPresentation presentation;

    public volatile boolean renderingActive = false;

    /**
     * Static and shared by all instances; onVisibleAreaChanged overwrites it in place, so anyone
     * holding this Rect sees the newest bounds.
     */
    public static final Rect visibleArea = new Rect();

    public static final Rect stableArea = new Rect();

    /**
     * Set to 0 when the visible area spans at least 80% of referenceWidth, 2 when it is narrower
     * and starts near the left, and 1 when it is narrower and starts elsewhere; releaseAll resets
     * it to 0.
     */
    public static volatile int surfaceState = 0;

    /**
     * The full width that onVisibleAreaChanged compares against; while it is 0, no non-negative
     * width falls below 80% of it, so surfaceState stays 0.
     */
    public static int referenceWidth;

    public static int screenHeight;

    public boolean nightMode;

    /**
     * Elapsed-realtime time of the last route refresh started from onVisibleAreaChanged; it keeps
     * those refreshes at least 500 ms apart.
     */
    public long lastRefreshMs = 0;

    public CarSurfaceController(Context context)
    {
        Calendar calendar =
                Calendar.getInstance();

        int hour =
                calendar.get(Calendar.HOUR_OF_DAY);

        // Night covers 18:00 through 05:59 local time: hours 18, 23 and 5 give true, while hours 6
        // and 17 give false.
        nightMode = hour >= 18 || hour < 6;

        // Keeps the application context rather than the caller's, so the controller does not hold
        // on to a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onStableAreaChanged(Rect bounds)
    {
        stableArea.set(bounds);
    }

    @Override
    public void onSurfaceAvailable(SurfaceContainer container)
    {
        // Clears any queued setup, presentation and virtual display first, so back-to-back
        // surfaces leave only the latest setup queued.
        releaseAll();

        pendingRunnable =
                new TaskRunnable(4, this, container);

        // Setup runs on the main looper 500 ms later; if the surface is destroyed or replaced in
        // that window, releaseAll removes this runnable before it runs.
        handler.postDelayed(
                pendingRunnable,
                500
        );
    }

    @Override
    public void onScale(float delta)
    {
        // Zoom gestures that arrive before setup has produced a presentation are dropped.
        if (presentation == null)
            return;

        try
        {
            presentation.adjustZoom(delta);
        }
        catch (Throwable throwable)
        {
            Log.e(TAG, "zoomBy failed", throwable);
        }
    }

    @Override
    public void onSurfaceDestroyed()
    {
        Log.d(TAG, "onSurfaceDestroyed");
        releaseAll();
    }

    @Override
    public void onVisibleAreaChanged(Rect bounds)
    {
        visibleArea.set(bounds);

        long now =
                SystemClock.elapsedRealtime();

        // Refreshes happen only while rendering is on, and at most once per 500 ms: if the last
        // refresh was at 10 000 ms, a change at 10 300 ms is skipped and one at 10 600 ms
        // refreshes.
        if (renderingActive && presentation != null)
        {
            if (now - lastRefreshMs > 500)
            {
                lastRefreshMs = now;

                try
                {
                    presentation.updateRoutes();
                }
                catch (Throwable throwable)
                {
                    Log.e(TAG, "refresh failed in onVisibleAreaChanged", throwable);
                }
            }
        }

        // Example with referenceWidth 1000: bounds 0..700 are narrower than 800 and left 0 is
        // below 700/4 = 175, giving 2; bounds 300..1000 are also 700 wide but 300 is not below
        // 250, giving 1; bounds 0..900 give 0.
        if (bounds.width() < referenceWidth * 0.80F)
        {
            if (bounds.left < bounds.right / 4)
            {
                surfaceState = 2;
            }
            else
            {
                surfaceState = 1;
            }
        }
        else
        {
            surfaceState = 0;
        }
    }

    public void applyRoute(CameraListHolder routeInfo)
    {
        // Each missing input makes this a silent no-op that leaves whatever route is already
        // drawn.
        if (presentation == null)
            return;

        if (routeInfo == null)
            return;

        ArrayList points =
                routeInfo.cameras;

        if (points == null || points.isEmpty())
            return;

        GpsService.setCarMarkerVisible(true);

        // Alternatives and the previous overlay are cleared before this route's borders are drawn,
        // so only this route remains.
        presentation.clearAlternatives();
        presentation.clearRouteOverlay();
        presentation.showRouteBorders(routeInfo.cameras);
    }

    public void releaseAll()
    {
        Log.d(TAG, "releaseAll");

        // Removing the queued setup first stops an older TaskRunnable from building a presentation
        // after teardown.
        if (pendingRunnable != null)
        {
            handler.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }

        // The global registration is cleared only when it points at this controller, so another
        // controller's registration stays in place.
        if (AppContainer.activeSurface == this)
            AppContainer.activeSurface = null;

        // Each resource is released in its own try, with a finally that nulls the field. A failing
        // dismiss therefore still lets the virtual display be released, and neither reference
        // survives.
        try
        {
            if (presentation != null)
                presentation.dismiss();

        }
        catch (Throwable throwable)
        {
            Log.e(TAG, "Presentation dismiss failed", throwable);

        }
        finally
        {
            presentation = null;
        }

        try
        {
            if (virtualDisplay != null)
                virtualDisplay.release();

        }
        catch (Throwable throwable)
        {
            Log.e(TAG, "virtualDisplay release failed", throwable);

        }
        finally
        {
            virtualDisplay = null;
        }

        surfaceState = 0;
    }

    public synchronized void setRendering(boolean active)
    {
        // The flag is stored even when there is no presentation, so onVisibleAreaChanged's refresh
        // check reflects it as soon as a presentation exists.
        renderingActive = active;

        if (presentation == null)
            return;

        try
        {
            presentation.setRenderingActive(active);
        }
        catch (Throwable throwable)
        {
            Log.e(TAG, "Main AA rendering state failed", throwable);
        }
    }

    @Override
    public void onScroll(float dx, float dy)
    {
        try
        {
            if (presentation == null || presentation.map == null)
                return;

            // The marker is shown or hidden per the setting on every scroll event, before the
            // throttle below, so this happens even for events that are then dropped.
            if (AppSettings.hideMarkerOnScroll)
            {
                GpsService.setCarMarkerVisible(false);
            }
            else
            {
                GpsService.setCarMarkerVisible(true);
            }

            long now =
                    SystemClock.elapsedRealtime();

            // Pans are limited to one per 16 ms, using the presentation's lastSpeedChange as the
            // clock; events inside that window are dropped, and their dx and dy are not carried
            // forward.
            if (now - presentation.lastSpeedChange < 16)
                return;

            presentation.lastSpeedChange = now;

            // Sets the activity's follow-pause flag and moves cameraLockUntil to 500 ms after now,
            // so each accepted pan extends the lock.
            DigitalMainActivity.cameraFollowPaused = true;

            CarMapPresentation.cameraLockUntil = SystemClock.elapsedRealtime() + 500;

            try
            {
                // Failures of the camera move itself are swallowed without logging, while errors
                // earlier in the method reach the outer catch and are logged.
                presentation.map.moveCamera(
                        ComparisonsKt.p(dx, dy)
                );

            }
            catch (Throwable ignored)
            {
            }
        }
        catch (Throwable throwable)
        {
            Log.e(TAG, "panBy failed", throwable);
        }
    }

    public void highlightRoute(int selectedIndex, ArrayList<CameraListHolder> allRoutes)
    {
        if (presentation == null || presentation.map == null)
            return;

        // An empty or missing route list clears both the overlay and every alternative.
        if (allRoutes == null || allRoutes.isEmpty())
        {
            presentation.clearRouteOverlay();
            presentation.clearAlternatives();
            return;
        }

        boolean rebuildNeeded = false;

        try
        {
            // Geometry counts as unchanged only when both drawn lists match the route count and
            // each route's border points equal its camera list; for example, 3 routes against 2
            // drawn borders forces a rebuild.
            if (presentation.alternativeBorders.size() != allRoutes.size() || presentation.alternativeRoutes.size() != allRoutes.size())
            {
                rebuildNeeded = true;
            }
            else
            {
                for (int i = 0; i < allRoutes.size(); i++)
                {
                    CameraListHolder holder =
                            allRoutes.get(i);

                    MapPolyline border =
                            (MapPolyline) presentation.alternativeBorders.get(i);

                    // A route without points should have no border, so finding one there marks the
                    // drawn state as stale.
                    if (holder == null || holder.cameras == null || holder.cameras.isEmpty())
                    {
                        if (border != null)
                        {
                            rebuildNeeded = true;
                            break;
                        }

                        continue;
                    }

                    if (border == null || !border.getPoints().equals(holder.cameras))
                    {
                        rebuildNeeded = true;
                        break;
                    }
                }
            }
        }
        catch (Throwable throwable)
        {
            // Any failure while comparing, such as a list entry that is not a MapPolyline, falls
            // back to a full rebuild instead of restyling possibly mismatched lines.
            Log.w("HudNavTraffic", "Route geometry check failed", throwable);

            rebuildNeeded = true;
        }

        // showRoutes redraws everything for the given selection, so the in-place restyle below is
        // skipped.
        if (rebuildNeeded)
        {
            presentation.showRoutes(selectedIndex, allRoutes);
            return;
        }

        try
        {
            for (int i = 0; i < allRoutes.size(); i++)
            {
                CameraListHolder holder =
                        allRoutes.get(i);

                MapPolyline polyline =
                        (MapPolyline) presentation.alternativeRoutes.get(i);

                MapPolyline border =
                        (MapPolyline) presentation.alternativeBorders.get(i);

                if (holder == null || polyline == null || border == null)
                    continue;

                // For the selected route, the border is blue rgb(33,150,243) at alpha 240 and z
                // 30, over a white line at z 29. Other routes get a grey rgb(85,85,85) border at
                // alpha 180 and z 20, over white at z 19. The white line has width 9 and the
                // border width 5, so the coloured line sits inside a white edge.
                boolean selected = i == selectedIndex;

                int routeColor =
                        selected ? Color.rgb(33, 150, 243) : Color.rgb(85, 85, 85);

                polyline.setZIndex(selected ? 29.00F : 19.00F);

                polyline.setWidth(9.00F);

                polyline.setColor(
                        Color.argb(220, 255, 255, 255)
                );

                border.setZIndex(selected ? 30.00F : 20.00F);

                border.setWidth(5.00F);

                border.setColor(
                        Color.argb(selected ? 240 : 180, Color.red(routeColor), Color.green(routeColor), Color.blue(routeColor))
                );
            }

            // Traffic overlays share indices with the routes, and only the overlay at
            // selectedIndex is shown, at z 31 above every route line; with selectedIndex 1,
            // overlay 1 is visible and overlays 0 and 2 are hidden.
            for (int i = 0; i < presentation.trafficOverlays.size(); i++)
            {
                MapPolyline polyline =
                        (MapPolyline) presentation.trafficOverlays.get(i);

                if (polyline == null)
                    continue;

                boolean selected = i == selectedIndex;

                polyline.setVisible(selected);

                polyline.setZIndex(selected ? 31.00F : 21.00F);
            }
        }
        catch (Throwable ignored)
        {
        }
    }
}
