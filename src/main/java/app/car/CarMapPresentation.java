/*
 * Draws a map on the given Display as an Android Presentation, with a speed text box and a
 * four-row info panel laid over it. It keeps route, traffic and marker overlays on that map in
 * step with static state read from GpsService, AppSettings, MapState and DigitalMainActivity.
 * onCreate builds the view tree, runs the MapView setup calls and registers a MapReadyHandler2;
 * every drawing method returns early while map is null. setRenderingActive, called from onStop,
 * pauses and resumes the MapView. releaseOverlays, run from dismiss and onDetachedFromWindow, sets
 * released, removes the overlays it holds and nulls map, so later drawing calls do nothing until
 * onCreate runs again.
 */
package app.car;

import android.app.Presentation;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.CameraListHolder;
import app.callbacks.MapReadyHandler2;
import app.layers.LayerBuilder;
import app.navigation.MapState;
import app.tasks.DelayedAction;
import app.util.CameraMath;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.MapTrackingActivity;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.comparisons.ComparisonsKt;

public final class CarMapPresentation extends Presentation {
    public MapView mapView;
    public f4.f_2 map;
    /**
     * Each array holds one view per info-panel row, indexed 0 to 3, and is filled by
     * addAlternativeRow during onCreate; until then the entries are null, so fillAlternativeLabels
     * must not run before onCreate.
     */
    public final TextView[] roadNameViews = new TextView[4];
    public final TextView[] temperatureViews = new TextView[4];
    public final TextView[] weatherViews = new TextView[4];
    public TextView speedView;
    public LinearLayout infoPanel;
    public l7.l primaryRoute;
    public l7.l routeOutline;
    public l7.l trafficOverlay;
    public l7.g_2 markerOverlay;
    public l7.g_2 alertMarker;
    /**
     * released is set by releaseOverlays and cleared only in onCreate; renderingPaused records
     * whether the MapView was last stopped rather than resumed, and setRenderingActive and dismiss
     * read it so a stop is not repeated.
     */
    public boolean nightMode, released, renderingPaused = false;
    /**
     * Overlays in this list are removed by clearTrafficOverlays, which both clearAlternatives and
     * reset call; nothing in this class adds to it.
     */
    public final ArrayList trafficOverlays = new ArrayList();
    /**
     * routeState is the shared MapState.DEFAULT instance, the same one moveCameraToGps reads
     * directly, so both see the same provider and camera list.
     */
    public final MapState routeState = MapState.DEFAULT;
    /**
     * showRoutes fills alternativeRoutes and alternativeBorders in step, so index i in each
     * belongs to route i; a slot stays null when that route had no points.
     */
    public final ArrayList alternativeRoutes = new ArrayList();
    public final ArrayList alternativeBorders = new ArrayList();
    /**
     * Marked volatile so a value written on one thread is seen by others; showMarker refuses to
     * draw while it is false, and setRenderingActive updates it even before a MapView exists.
     */
    public volatile boolean renderingActive = true;
    public long lastSpeedChange = 0;
    /**
     * Both handlers post to the main looper; speedRunnable goes through mainHandler and
     * hideRunnable through delayHandler, and releaseOverlays removes both so neither runs after
     * release.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final SpeedUpdateTask speedRunnable = new SpeedUpdateTask(this, 0);
    public long lastSpeedTick = 0;
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    public final SpeedUpdateTask hideRunnable = new SpeedUpdateTask(this, 1);
    /**
     * Static, so one value is shared by every instance; adjustZoom sets it to 500 ms past the
     * elapsed-realtime clock on each zoom step.
     */
    public static volatile long cameraLockUntil;
    public long lastCameraUpdate = 0;
    public long lastTrafficUpdate = 0;

    public CarMapPresentation(Context context, Display display) {
        super(context, display);
    }

    /**
     * Builds one overlay over info.points with spans colored from info.segments, reusing
     * trafficOverlay when it exists. In navigation mode, or with fewer than two points or no
     * segments, it removes the overlay instead. Any exception is logged rather than thrown.
     */
    public final void drawTraffic(TrafficInfo info) {
        if (released || map == null) {
            return;
        }
        if (AppSettings.navigationMode) {
            clearRouteOverlay();
            return;
        }
        ArrayList points = info.points;
        ArrayList segments = info.segments;
        if (points == null || points.size() < 2 || segments == null || segments.isEmpty()) {
            clearRouteOverlay();
            return;
        }
        try {
            int slowColor = Color.rgb(251, 140, 0);
            int jamColor = Color.rgb(229, 57, 53);
            ArrayList colorSegments = new ArrayList();
            // Spans count edges between points, so n points give n - 1 edges, and lastPointIndex
            // is both the last valid index and the total length to cover.
            int lastPointIndex = points.size() - 1;
            int coveredStart = 0;
            Iterator iterator = segments.iterator();
            while (iterator.hasNext()) {
                TrafficSegment segment = (TrafficSegment) iterator.next();
                if (segment == null) {
                    continue;
                }
                String type = segment.type;
                // Indices are clamped into 0..lastPointIndex, and segments left empty or reversed
                // are skipped. Example with 10 points and segments SLOW 2..5 and TRAFFIC_JAM
                // 7..12: the loop adds (0, 2), (slow, 3), (0, 2) and (jam, 2), coveredStart ends
                // at 9, and the spans total 9.
                int start = Math.max(0, segment.start);
                int end = Math.min(lastPointIndex, segment.end);
                if (end <= start) {
                    continue;
                }
                // Uncolored gap before this segment
                if (start > coveredStart) {
                    colorSegments.add(new l7.p_2(0, start - coveredStart));
                }
                // Types other than the two names checked keep color 0, the same value that gap
                // spans use.
                int color = 0;
                if ("TRAFFIC_JAM".equals(type)) {
                    color = jamColor;
                } else if ("SLOW".equals(type)) {
                    color = slowColor;
                }
                colorSegments.add(new l7.p_2(color, end - start));
                // Math.max keeps coveredStart from moving backwards; a segment starting inside an
                // area already covered adds no gap span.
                coveredStart = Math.max(coveredStart, end);
            }
            // Covers the tail after the last segment; in the example above coveredStart already
            // equals 9, so nothing is added.
            if (coveredStart < lastPointIndex) {
                colorSegments.add(new l7.p_2(0, lastPointIndex - coveredStart));
            }
            if (colorSegments.isEmpty()) {
                clearRouteOverlay();
                return;
            }
            // The first call creates the overlay from options and returns; later calls update
            // points and spans on the existing object, so only one traffic overlay is held at a
            // time.
            if (trafficOverlay == null) {
                l7.m options = new l7.m();
                options.j(points);
                options.b = 6.0f;
                options.c = 0;
                options.h = new l7.b_2(1);
                options.i = new l7.b_2(1);
                options.j = 2;
                options.f = false;
                options.d = 12.0f;
                options.g = false;
                options.k(colorSegments);
                trafficOverlay = map.p(options);
                return;
            }
            trafficOverlay.d(points);
            trafficOverlay.e(colorSegments);
            trafficOverlay.g(6.0f);
            trafficOverlay.h(12.0f);
            trafficOverlay.f(true);
        } catch (Throwable e) {
            Log.e("AcmeTraffic", "Traffic overlay failed", e);
        }
    }

    /**
     * Chooses one of two style resources by nightMode, passes it to the map and then forwards the
     * mode to NavigationHub. Both calls share one try, so NavigationHub is not told when styling
     * throws, and nothing happens while map is null.
     */
    public final void updateMapStyle() {
        f4.f_2 map = this.map;
        if (map != null) {
            try {
                if (nightMode) {
                    map.H(l7.f_2.j(getContext(), 2131951624));
                } else {
                    map.H(l7.f_2.j(getContext(), 2131951622));
                }
                NavigationHub.setNightMode(nightMode);
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public final void dismiss() {
        // Overlays are released first so no posted task or drawing call uses the map while the
        // MapView is torn down.
        releaseOverlays();
        try {
            if (mapView != null) {
                // The stop calls run only when setRenderingActive has not already made them;
                // destroy follows either way.
                if (!renderingPaused) {
                    mapView.c();
                    // When the delegate is null, lifecycleHelper.c is called with a number in its
                    // place; each stop and destroy in this class follows that same pattern.
                    P6.a_2 lifecycleHelper = mapView.a;
                    P6.c_2 delegate = lifecycleHelper.a;
                    if (delegate != null) {
                        delegate.onStop();
                    } else {
                        lifecycleHelper.c(4);
                    }
                }
                P6.a_2 lifecycleHelper = mapView.a;
                P6.c_2 delegate = lifecycleHelper.a;
                if (delegate != null) {
                    delegate.onDestroy();
                } else {
                    lifecycleHelper.c(1);
                }
                // Nulling mapView means a later onCreate finds no old view to tear down;
                // exceptions during teardown are swallowed so super.dismiss still runs.
                mapView = null;
                renderingPaused = true;
            }
        } catch (Throwable e) {
        }
        super.dismiss();
    }

    /**
     * Draws the drawable into a square bitmap 88 dp wide, scaled to fit with its aspect ratio kept
     * and centered. It falls back to A4.d_2.n() when the drawable is missing or anything throws.
     */
    public final j7.a_2 createMarkerIcon(int iconRes) {
        try {
            Drawable drawable = getContext().getDrawable(iconRes);
            if (drawable == null) {
                return A4.d_2.n();
            }
            float widthF;
            float heightF;
            int size = Math.round(88.0f * getContext().getResources().getDisplayMetrics().density);
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // A drawable with no intrinsic size reports zero or less, so that side takes the full
            // square and its scale ratio becomes 1.
            if (intrinsicWidth <= 0) {
                widthF = (float) size;
            } else {
                widthF = intrinsicWidth;
            }
            if (intrinsicHeight <= 0) {
                heightF = (float) size;
            } else {
                heightF = intrinsicHeight;
            }
            // Example at density 2: size is 176, and a 100 x 50 drawable gets scale min(1.76,
            // 3.52) = 1.76, so it is drawn 176 x 88 at left 0, top 44.
            float scale = Math.min(((float) size) / widthF, ((float) size) / heightF);
            int scaledWidth = Math.round(widthF * scale);
            int scaledHeight = Math.round(heightF * scale);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            int left = (size - scaledWidth) / 2;
            int top = (size - scaledHeight) / 2;
            drawable.setBounds(left, top, left + scaledWidth, top + scaledHeight);
            drawable.draw(canvas);
            return A4.d_2.s(bitmap);
        } catch (Throwable e) {
            return A4.d_2.n();
        }
    }

    /**
     * Each field is checked for null and nulled after its b() or d() call, so a second call, as
     * from dismiss after onDetachedFromWindow, finds nothing left to remove.
     */
    public final void releaseOverlays() {
        // Set first so drawTraffic, showMarker, adjustZoom and setRenderingActive return early
        // from here on.
        released = true;
        // Pending tasks are removed before the map goes away so neither runnable runs against a
        // released presentation.
        delayHandler.removeCallbacks(hideRunnable);
        mainHandler.removeCallbacks(speedRunnable);
        l7.l mapPolyline;
        if (alertMarker != null) {
            alertMarker.d();
            alertMarker = null;
        }
        try {
            // The shared static is cleared only while it still points at this presentation's map,
            // leaving any other map stored there in place.
            if (MapTrackingActivity.map == map) {
                MapTrackingActivity.map = null;
            }
            if (primaryRoute != null) {
                primaryRoute.b();
                primaryRoute = null;
            }
            mapPolyline = routeOutline;
            if (mapPolyline != null) {
                mapPolyline.b();
                routeOutline = null;
            }
            mapPolyline = trafficOverlay;
            if (mapPolyline != null) {
                mapPolyline.b();
                trafficOverlay = null;
            }
            l7.g_2 marker = markerOverlay;
            if (marker != null) {
                marker.d();
                markerOverlay = null;
            }
            clearAlternatives();
            // map is nulled after the removals above; if one of them throws, the catch skips the
            // rest, including this line.
            map = null;
        } catch (Throwable e) {
        }
    }

    /** Removes the chosen route and the alternatives from the car map. */
    public final void clearOverlays() {
        clearRouteOverlay();
        clearAlternatives();
    }

    /** Back to following the car once the trip is reset. */
    public final void reset() {
        clearTrafficOverlays();
        moveCameraToGps();
    }

    /**
     * Only trafficOverlay is touched here; primaryRoute and routeOutline stay.
     */
    public final void clearRouteOverlay() {
        try {
            if (trafficOverlay != null) {
                trafficOverlay.b();
                trafficOverlay = null;
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Failures are logged per overlay and the loop continues, so one failing removal does not keep
     * the others; null slots left by showRoutes are skipped.
     */
    public final void clearAlternatives() {
        Iterator iterator = alternativeRoutes.iterator();
        while (iterator.hasNext()) {
            l7.l overlay = (l7.l) iterator.next();
            if (overlay != null) {
                try {
                    overlay.b();
                } catch (Throwable e) {
                    Log.w("AcmeTraffic", "Alternative border remove failed", e);
                }
            }
        }
        Iterator iterator2 = alternativeBorders.iterator();
        while (iterator2.hasNext()) {
            l7.l overlay = (l7.l) iterator2.next();
            if (overlay != null) {
                try {
                    overlay.b();
                } catch (Throwable e) {
                    Log.w("AcmeTraffic", "Alternative route remove failed", e);
                }
            }
        }
        // Both lists are emptied so showRoutes can rebuild them with indices matching the new
        // route list; the traffic overlay list is cleared as well.
        alternativeRoutes.clear();
        alternativeBorders.clear();
        clearTrafficOverlays();
    }

    public final void clearTrafficOverlays() {
        Iterator iterator = trafficOverlays.iterator();
        while (iterator.hasNext()) {
            l7.l overlay = (l7.l) iterator.next();
            if (overlay != null) {
                try {
                    overlay.b();
                } catch (Throwable e) {
                    Log.w("AcmeTraffic", "Alternative traffic remove failed", e);
                }
            }
        }
        trafficOverlays.clear();
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 14 dp gives 38.5, which rounds to 39.
     */
    public final int dpToPx(float dp) {
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Draws each route that has points as a glow line and a border line, styling the one at
     * selectedIndex differently, then fits the camera to all route points. It hides the car marker
     * and sets DigitalMainActivity.cameraFollowPaused, which moveCameraToGps clears again. Null or
     * empty routes only clear overlays.
     */
    public final void showRoutes(int selectedIndex, ArrayList routes) {
        if (this.map == null) {
            return;
        }
        if (routes == null || routes.isEmpty()) {
            clearRouteOverlay();
            clearAlternatives();
            return;
        }
        GpsService.setCarMarkerVisible(false);
        DigitalMainActivity.cameraFollowPaused = true;
        // Everything from earlier calls, including the primaryRoute and routeOutline drawn by
        // showRouteBorders, is removed before drawing, so the two kinds of route display are never
        // shown together.
        clearRouteOverlay();
        clearAlternatives();
        l7.l mapPolyline = primaryRoute;
        if (mapPolyline != null) {
            mapPolyline.b();
            primaryRoute = null;
        }
        mapPolyline = routeOutline;
        if (mapPolyline != null) {
            mapPolyline.b();
            routeOutline = null;
        }
        for (int i = 0; i < routes.size(); i++) {
            // Placeholders are added before the empty check so list index i always matches routes
            // index i, even for a skipped route.
            alternativeRoutes.add((l7.l) null);
            alternativeBorders.add((l7.l) null);
            CameraListHolder holder = (CameraListHolder) routes.get(i);
            if (holder == null || holder.cameras == null || holder.cameras.isEmpty()) continue;
            // A selectedIndex outside the list matches no route, so every route is drawn in the
            // unselected style.
            boolean isSelected = i == selectedIndex;
            // The border color and its alpha, 240 versus 180, mark the selected route; the glow
            // uses one color for all routes and differs only in the value set on d.
            int borderColor = isSelected ? Color.rgb(33, 150, 243) : Color.rgb(85, 85, 85);
            l7.m glowOptions = new l7.m();
            glowOptions.j(holder.cameras);
            glowOptions.b = 8.0f;
            glowOptions.h = new l7.b_2(1);
            glowOptions.i = new l7.b_2(1);
            glowOptions.j = 2;
            glowOptions.c = Color.argb(220, 255, 255, 255);
            glowOptions.d = isSelected ? 29.0f : 19.0f;
            glowOptions.f = false;
            glowOptions.g = false;
            l7.l glow = this.map.p(glowOptions);
            l7.m borderOptions = new l7.m();
            borderOptions.j(holder.cameras);
            borderOptions.b = 4.0f;
            borderOptions.h = new l7.b_2(1);
            borderOptions.i = new l7.b_2(1);
            borderOptions.j = 2;
            borderOptions.c = Color.argb(isSelected ? 240 : 180, Color.red(borderColor), Color.green(borderColor), Color.blue(borderColor));
            borderOptions.d = isSelected ? 30.0f : 20.0f;
            borderOptions.f = false;
            borderOptions.g = false;
            l7.l border = this.map.p(borderOptions);
            alternativeRoutes.set(i, glow);
            alternativeBorders.set(i, border);
        }
        try {
            // Points from every route are collected, not only the selected one, so the camera fit
            // covers all alternatives.
            l7.e_2 boundsBuilder = new l7.e_2();
            boolean hasPoint = false;
            Iterator iterator = routes.iterator();
            while (iterator.hasNext()) {
                CameraListHolder holder = (CameraListHolder) iterator.next();
                if (holder != null && holder.cameras != null) {
                    Iterator point = holder.cameras.iterator();
                    while (point.hasNext()) {
                        LatLng latLng = (LatLng) point.next();
                        boundsBuilder.b(latLng);
                        hasPoint = true;
                    }
                }
            }
            // Bounds are built and applied only if at least one point was added, so an all-empty
            // route list leaves the camera unchanged and posts no DelayedAction; exceptions here
            // are swallowed and drawn lines stay.
            if (hasPoint) {
                LatLngBounds bounds = boundsBuilder.a();
                this.map.z(ComparisonsKt.l(bounds, 350));
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 10), 100L);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Draws the active route as two lines on the same points, routeOutline first and then
     * primaryRoute, updating points and color on existing objects instead of recreating them.
     * Without a map or with fewer than two points nothing is drawn.
     */
    public final void showRouteBorders(ArrayList cameras) {
        if (this.map == null || cameras == null || cameras.size() < 2) {
            return;
        }
        // nightMode is read once so both lines in one call use the same color choice.
        boolean isDark = this.nightMode;
        try {
            // Its own try keeps a failing map.S call from stopping the drawing below; updateRoutes
            // calls map.S(true) when the route goes away.
            this.map.S(false);
        } catch (Throwable e) {
        }
        int borderColor = isDark ? -231895809 : -233212206;
        l7.l overlay = this.routeOutline;
        if (overlay == null) {
            l7.m options = LayerBuilder.createPolylineOptions(cameras);
            options.b = 9.0f;
            options.c = -285212673;
            options.h = new l7.b_2(1);
            options.i = new l7.b_2(1);
            options.j = 2;
            options.f = false;
            options.d = 10.0f;
            this.routeOutline = this.map.p(options);
        } else {
            overlay.d(cameras);
            this.routeOutline.c(-285212673);
        }
        l7.l polyline = this.primaryRoute;
        if (polyline == null) {
            l7.m options = LayerBuilder.createPolylineOptions(cameras);
            options.b = 5.0f;
            options.c = borderColor;
            options.h = new l7.b_2(1);
            options.i = new l7.b_2(1);
            options.j = 2;
            options.f = false;
            options.d = 11.0f;
            this.primaryRoute = this.map.p(options);
        } else {
            polyline.d(cameras);
            this.primaryRoute.c(borderColor);
        }
    }

    /**
     * Moves the camera over 500 passed to map.r, with a zoom chosen by speed, either to a route
     * point when camera follow is on or to the last GPS fix. Nothing happens without a map or a
     * GPS fix, even in follow mode.
     */
    public final void moveCameraToGps() {
        if (this.map == null || GpsService.lastLocationRef == null) {
            return;
        }
        GpsService.setCarMarkerVisible(true);
        float speed = (float) GpsService.currentSpeedKmh;
        // Zoom out further as the speed grows
        float zoom = 14.0f;
        // Example: 65 km/h fails the first two tests and gets 16.2; any speed of 180 or more keeps
        // the starting 14.0.
        if (speed < 30.0f) {
            zoom = 17.0f;
        } else {
            if (speed < 50.0f) {
                zoom = 16.6f;
            } else {
                if (speed < 70.0f) {
                    zoom = 16.2f;
                } else {
                    if (speed < 90.0f) {
                        zoom = 15.8f;
                    } else {
                        if (speed < 110.0f) {
                            zoom = 15.4f;
                        } else {
                            if (speed < 130.0f) {
                                zoom = 15.0f;
                            } else {
                                if (speed < 150.0f) {
                                    zoom = 14.6f;
                                } else {
                                    if (speed < 180.0f) {
                                        zoom = 14.2f;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (AppSettings.cameraFollow) {
            if (this.map != null) {
                LatLng segmentStart = null;
                try {
                    MapState state = MapState.DEFAULT;
                    if (state.provider != null && state.provider.cameras != null && !state.provider.cameras.isEmpty()) {
                        // The target is the route point one before AppSettings.lastPointIndex,
                        // clamped into the list: index 0 gives point 0, and index 12 on a 10-point
                        // route gives point 9.
                        int runtimeIndex = AppSettings.lastPointIndex;
                        int startIndex = Math.max(0, runtimeIndex - 1);
                        int lastIndex = state.provider.cameras.size() - 1;
                        if (startIndex > lastIndex) {
                            startIndex = lastIndex;
                        }
                        segmentStart = (LatLng) state.provider.cameras.get(startIndex);
                    }
                } catch (Throwable e) {
                }
                // In follow mode with no route the camera does not move; the GPS branch is not
                // used as a fallback.
                if (segmentStart != null) {
                    map.r(ComparisonsKt.m(segmentStart, zoom), 500);
                }
            }
        } else if (this.map != null && GpsService.lastLocationRef != null) {
            LatLng currentLatLng = new LatLng(GpsService.lastLocationRef.getLatitude(), GpsService.lastLocationRef.getLongitude());
            this.map.r(ComparisonsKt.m(currentLatLng, zoom), 500);
        }
        // Cleared on every call that passes the first check, undoing the pause set by showRoutes.
        DigitalMainActivity.cameraFollowPaused = false;
    }

    /**
     * With no provider or fewer than two route points, removes the route lines, alternatives and
     * marker and calls map.S(true). Otherwise, unless navigation mode is on, it shows the car
     * marker, drops alternatives and redraws the route through showRouteBorders. In navigation
     * mode with a route it does nothing, and exceptions are swallowed.
     */
    public final void updateRoutes() {
        try {
            if (routeState.provider == null || routeState.provider.cameras == null || routeState.provider.cameras.size() <= 1) {
                if (routeState.provider == null || routeState.provider.cameras == null || routeState.provider.cameras.size() <= 1) {
                    clearRouteOverlay();
                    clearAlternatives();
                    try {
                        if (this.map != null) {
                            this.map.S(true);
                        }
                    } catch (Throwable e) {
                    }
                    l7.l mapPolyline = this.primaryRoute;
                    if (mapPolyline != null) {
                        mapPolyline.b();
                        this.primaryRoute = null;
                    }
                    mapPolyline = this.routeOutline;
                    if (mapPolyline != null) {
                        mapPolyline.b();
                        this.routeOutline = null;
                    }
                    l7.g_2 mapMarker = this.markerOverlay;
                    if (mapMarker != null) {
                        mapMarker.d();
                        this.markerOverlay = null;
                    }
                }
            } else {
                if (!AppSettings.navigationMode) {
                    GpsService.setCarMarkerVisible(true);
                    clearAlternatives();
                    showRouteBorders(routeState.provider.cameras);
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Pauses or resumes the MapView and the speed task to match active; after release it does
     * nothing.
     */
    public final void setRenderingActive(boolean active) {
        if (released) {
            return;
        }
        // Returns when both flags already agree with the request, meaning active with the view
        // running or inactive with it paused; if only one agrees, the call goes on and brings the
        // other into line.
        if (renderingActive == active && ((active && !renderingPaused) || (!active && renderingPaused))) {
            return;
        }
        // Updated even when there is no MapView yet, so showMarker honors it before onCreate has
        // built the view.
        renderingActive = active;
        if (mapView == null) {
            return;
        }
        try {
            if (active) {
                // The resume calls run only for a paused view, so activating a running view just
                // republishes the map and restarts the task.
                if (renderingPaused) {
                    P6.a_2 lifecycleHelper = mapView.a;
                    lifecycleHelper.d(null, new P6.j_2(lifecycleHelper, 0));
                    mapView.d();
                    renderingPaused = false;
                }
                if (map != null && renderingActive) {
                    // While active, the map is published through the shared static; deactivating
                    // clears it only if it still points here.
                    MapTrackingActivity.map = map;
                }
                // Removing before posting leaves at most one pending speedRunnable from these
                // posts, however often this runs.
                mainHandler.removeCallbacks(speedRunnable);
                mainHandler.post(speedRunnable);
                return;
            }
            if (MapTrackingActivity.map == map) {
                MapTrackingActivity.map = null;
            }
            mainHandler.removeCallbacks(speedRunnable);
            // A paused view has already had its stop calls, so they are skipped here.
            if (renderingPaused) {
                return;
            }
            mapView.c();
            P6.a_2 lifecycleHelper = mapView.a;
            P6.c_2 delegate = lifecycleHelper.a;
            if (delegate != null) {
                delegate.onStop();
            } else {
                lifecycleHelper.c(4);
            }
            renderingPaused = true;
        } catch (Throwable e) {
            Log.e("CarMapPresentation", "setRenderingActive failed", e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        released = false;
        MapView mapView = this.mapView;
        // A MapView left from an earlier create is stopped and destroyed before it is replaced, so
        // the old view does not keep running.
        if (mapView != null) {
            try {
                mapView.c();
                P6.a_2 lifecycleHelper = this.mapView.a;
                P6.c_2 delegate = lifecycleHelper.a;
                if (delegate != null) {
                    delegate.onStop();
                } else {
                    lifecycleHelper.c(4);
                }
                P6.a_2 destroyHelper = this.mapView.a;
                P6.c_2 destroyDelegate = destroyHelper.a;
                if (destroyDelegate != null) {
                    destroyDelegate.onDestroy();
                } else {
                    destroyHelper.c(1);
                }
            } catch (Throwable e) {
            }
        }
        FrameLayout root = new FrameLayout(getContext());
        this.mapView = new MapView(getContext());
        // The MapView fills the root, and the speed box and info panel are added after it, so they
        // are drawn on top.
        root.addView(this.mapView, new FrameLayout.LayoutParams(-1, -1));
        this.speedView = new TextView(getContext());
        speedView.setText("0 km/h");
        speedView.setTextColor(-1);
        speedView.setTextSize(28.0f);
        speedView.setGravity(17);
        speedView.setTypeface(Typeface.DEFAULT_BOLD);
        // setLines fixes the box at three lines high, whatever text it holds.
        speedView.setLines(3);
        speedView.setIncludeFontPadding(false);
        speedView.setLineSpacing((float) dpToPx(2.0f), 1.0f);
        speedView.setPadding(dpToPx(14.0f), dpToPx(8.0f), dpToPx(14.0f), dpToPx(8.0f));
        GradientDrawable speedBg = new GradientDrawable();
        speedBg.setColor(-1442840576);
        speedBg.setCornerRadius((float) dpToPx(16.0f));
        speedView.setBackground(speedBg);
        // The speed box and the info panel both start hidden, and neither is clickable nor
        // focusable, so touches pass through to the map.
        speedView.setVisibility(View.GONE);
        speedView.setClickable(false);
        speedView.setFocusable(false);
        FrameLayout.LayoutParams speedLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        speedLp.gravity = 83;
        speedLp.leftMargin = dpToPx(12.0f);
        speedLp.bottomMargin = dpToPx(60.0f);
        root.addView(this.speedView, speedLp);
        this.infoPanel = new LinearLayout(getContext());
        infoPanel.setOrientation(LinearLayout.VERTICAL);
        infoPanel.setPadding(dpToPx(9.0f), dpToPx(6.0f), dpToPx(9.0f), dpToPx(6.0f));
        GradientDrawable infoBg = new GradientDrawable();
        infoBg.setColor(-1442840576);
        infoBg.setCornerRadius((float) dpToPx(16.0f));
        infoPanel.setBackground(infoBg);
        infoPanel.setVisibility(View.GONE);
        infoPanel.setClickable(false);
        infoPanel.setFocusable(false);
        // Rows are added in index order 0 to 3 and fill the view arrays; fillAlternativeLabels
        // relies on that order, putting the current city in row 0 and the north-west, north-east
        // and south entries in rows 1 to 3.
        addAlternativeRow(0, "\u2316");
        addAlternativeRow(1, "\u2196");
        addAlternativeRow(2, "\u2197");
        addAlternativeRow(3, "\u2193");
        FrameLayout.LayoutParams infoLp = new FrameLayout.LayoutParams(
                dpToPx(225.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        infoLp.gravity = 53;
        infoLp.rightMargin = dpToPx(12.0f);
        infoLp.topMargin = dpToPx(72.0f);
        root.addView(this.infoPanel, infoLp);
        // setContentView comes after all children are added, and the speed task is posted only
        // once its views exist.
        setContentView(root);
        mainHandler.removeCallbacks(speedRunnable);
        mainHandler.post(speedRunnable);
        // The MapView setup calls run after the view is attached through setContentView, and the
        // ready callback is registered last.
        this.mapView.b(null);
        P6.a_2 startHelper = this.mapView.a;
        startHelper.d(null, new P6.j_2(startHelper, 0));
        this.mapView.d();
        try {
            // Failures here are ignored so the ready callback below is still registered.
            r3.i_2.e(getContext());
        } catch (Throwable e) {
        }
        this.mapView.a(new MapReadyHandler2(this, 2));
    }

    @Override
    public final void onDetachedFromWindow() {
        // Overlays are released when the window detaches even if dismiss is never called; a later
        // dismiss finds nothing left to remove.
        releaseOverlays();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onStop() {
        // Rendering is paused before the superclass stops; after release this call does nothing.
        setRenderingActive(false);
        super.onStop();
    }

    /**
     * Shows one alert marker at lat, lng with the given icon, only while not released, rendering
     * is active and not paused, and a map exists; any error is swallowed.
     */
    public final void showMarker(double lat, double lng, int iconRes) {
        try {
            if (released || !renderingActive || renderingPaused || map == null) {
                return;
            }
            // Cancelling the pending hide before replacing the marker restarts the timer, so a new
            // marker gets the full delay instead of what was left of the previous one.
            delayHandler.removeCallbacks(hideRunnable);
            if (alertMarker != null) {
                alertMarker.d();
                alertMarker = null;
            }
            l7.h_2 markerOptions = new l7.h_2();
            markerOptions.a = new LatLng(lat, lng);
            markerOptions.d = createMarkerIcon(iconRes);
            markerOptions.e = 0.25f;
            markerOptions.f = 0.75f;
            markerOptions.n = 9999.0f;
            alertMarker = this.map.o(markerOptions);
            // The marker is removed again after five seconds
            delayHandler.postDelayed(hideRunnable, 5000L);
        } catch (Throwable e) {
        }
    }

    /**
     * Turns a zoom factor into a single fixed zoom step, at most one step every 30 ms.
     */
    public final void adjustZoom(float zoomFactor) {
        if (released) {
            return;
        }
        if (map == null) {
            return;
        }
        if (AppSettings.navigationMode) {
            // In navigation mode the car marker is hidden on every call, even one the throttle
            // below drops.
            GpsService.setCarMarkerVisible(false);
        }
        long now = SystemClock.elapsedRealtime();
        if (now - lastCameraUpdate < 30L) {
            return;
        }
        // The timestamp is stored before the dead-band test, so a factor between 0.99 and 1.01
        // still starts a new 30 ms window.
        lastCameraUpdate = now;
        float delta = 0.0f;
        // Only the direction of the factor counts: 1.05 and 2.0 both give +0.12, and 0.5 gives
        // -0.12.
        if (zoomFactor > 1.01f) {
            delta = 0.12f;
        } else if (zoomFactor < 0.99f) {
            delta = -0.12f;
        }
        if (delta == 0.0f) {
            return;
        }
        try {
            cameraLockUntil = SystemClock.elapsedRealtime() + 500L;
            LatLng center = null;
            // The step is applied around the GPS fix, or else around the network location; the new
            // value is map.v().b plus the step, for example 16.0 + 0.12 = 16.12.
            if (GpsService.lastLocationRef != null) {
                center = new LatLng(GpsService.lastLocationRef.getLatitude(), GpsService.lastLocationRef.getLongitude());
            } else if (NetworkBaseGpsService.lastLocation != null) {
                center = new LatLng(NetworkBaseGpsService.lastLocation.getLatitude(), NetworkBaseGpsService.lastLocation.getLongitude());
            }
            if (center != null) {
                float target = map.v().b + delta;
                map.z(ComparisonsKt.m(center, target));
            } else {
                // With no location at all, only the step itself is passed through ComparisonsKt.q.
                map.z(ComparisonsKt.q(delta));
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Set once to 0 in the static block below and not changed in this class.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    /**
     * Builds one info-panel row: an icon text of fixed size, a weather view, a road-name view and
     * a fixed-width temperature view, and stores the last three in the arrays at index. It needs
     * infoPanel to exist already, and index must be 0 to 3 or the array store throws.
     */
    public final void addAlternativeRow(int index, String iconText) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(16);
        row.setMinimumHeight(dpToPx(32.0f));
        TextView icon = new TextView(getContext());
        icon.setText(iconText);
        icon.setTextColor(-1);
        icon.setTextSize(16.0f);
        icon.setGravity(17);
        row.addView(icon, new LinearLayout.LayoutParams(dpToPx(23.0f), dpToPx(30.0f)));
        TextView weather = new TextView(getContext());
        weather.setTextSize(18.0f);
        weather.setGravity(17);
        weather.setIncludeFontPadding(false);
        weather.setClickable(false);
        weatherViews[index] = weather;
        LinearLayout.LayoutParams weatherLp = new LinearLayout.LayoutParams(dpToPx(25.0f), dpToPx(25.0f));
        weatherLp.rightMargin = dpToPx(5.0f);
        row.addView(weather, weatherLp);
        TextView name = new TextView(getContext());
        name.setText("\u2014");
        name.setTextColor(-251658241);
        name.setTextSize(15.0f);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        roadNameViews[index] = name;
        // Width 0 with weight 1 gives the name the space left over by the fixed-width views, so a
        // long name is ellipsized instead of pushing the temperature out of the row.
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        TextView temp = new TextView(getContext());
        temp.setText("\u2014");
        temp.setTextColor(-251658241);
        temp.setTextSize(16.0f);
        temp.setTypeface(Typeface.DEFAULT_BOLD);
        temp.setGravity(5);
        temp.setSingleLine(true);
        temperatureViews[index] = temp;
        row.addView(temp, new LinearLayout.LayoutParams(dpToPx(57.0f), ViewGroup.LayoutParams.WRAP_CONTENT));
        infoPanel.addView(row);
    }

    /**
     * Copies the four name, temperature and condition values from DigitalMainActivity's static
     * fields into the panel rows; onCreate must have run first so the view arrays are filled.
     */
    public static void fillAlternativeLabels(CarMapPresentation presentation) {
        String[] names = {DigitalMainActivity.currentCity, DigitalMainActivity.northWestCity,
                DigitalMainActivity.northEastCity, DigitalMainActivity.southCity};
        int[] temps = {DigitalMainActivity.currentTemp, DigitalMainActivity.northWestTemp,
                DigitalMainActivity.northEastTemp, DigitalMainActivity.southTemp};
        int[] codes = {DigitalMainActivity.currentCondition, DigitalMainActivity.northWestCondition,
                DigitalMainActivity.northEastCondition, DigitalMainActivity.southCondition};
        for (int i = 0; i < 4; i++) {
            // A null or blank name marks the row empty: name and temperature show a dash, and the
            // weather view becomes INVISIBLE, which keeps its space so the row layout does not
            // shift.
            boolean valid = names[i] != null && !names[i].trim().isEmpty();
            presentation.roadNameViews[i].setText(valid ? names[i] : "\u2014");
            presentation.temperatureViews[i].setText(valid ? CameraMath.formatTemperature(temps[i], "\u00b0C", new StringBuilder()) : "\u2014");
            presentation.weatherViews[i].setVisibility(valid ? View.VISIBLE : View.INVISIBLE);
            if (valid) {
                String icon;
                // Condition codes 1, 2 and 3 each pick their own icon; any other code falls back
                // to the default icon.
                switch (codes[i]) {
                    case 1: icon = "\u2744\ufe0f"; break;
                    case 2: icon = "\ud83c\udf27\ufe0f"; break;
                    case 3: icon = "\ud83c\udf2b\ufe0f"; break;
                    default: icon = "\u2601\ufe0f";
                }
                presentation.weatherViews[i].setText(icon);
            }
        }
    }
}
