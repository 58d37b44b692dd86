/*
 * Shows a navigation map on a second display as an Android Presentation: a MapView fills the
 * screen, and a hidden top-left panel holds a turn icon, the distance to the turn and a summary of
 * the remaining distance and time. onCreate builds the views and registers a ready callback; until
 * something assigns googleMap, every drawing method returns early. onNavigationFrame is the
 * per-frame entry point. It applies night styling, refreshes the turn panel, redraws route lines
 * from the shared MapState at most once a second, and animates the position marker and camera.
 * updateTraffic and showTemporarySafetyIcon draw on top of that, and release, guarded by the
 * destroyed flag, tears everything down from either dismiss or window detach.
 */
package app.car;

import android.animation.ValueAnimator;
import android.app.Presentation;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.callbacks.CameraListHolder;
import app.callbacks.MapReadyHandler2;
import app.callbacks.MultiCallbackHandler;
import app.callbacks.NavStep;
import app.callbacks.TaskRunnable;
import app.gps.AnchorCalibrator;
import app.helpers.AppUtils;
import app.navigation.MapState;

import app.mapcontrol.MapController;
import app.mapicons.MarkerIcon;
import app.mapobjects.CapStyle;
import app.mapobjects.CarMarkerOptions;
import app.mapobjects.ColorSegment;
import app.mapobjects.LineOptions;
import app.mapobjects.MapMarker;
import app.mapobjects.MapPolyline;
import app.mapobjects.StringResolver;
import app.mapinit.MapSetup;
import app.maputils.LayerBuilder;
import app.mapdelegate.MapLifecycle;
import app.mapdelegate.MapInitTask;
import app.mapdelegate.MapViewDelegate;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

/**
 * Besides the map state kept in its fields, the class exposes static helpers that turn raw
 * distances, durations and instruction text into display labels and maneuver keys.
 */
public final class ClusterPresentation extends Presentation {
    private static final String TAG = "ExampleCluster";

    /**
     * Picks a format by size: 12345 m gives "12 km", 1234 m gives "1.2 km" with the locale's
     * decimal separator, and 456 m rounds to tens as "460 m". Anything under 100 m, including zero
     * or negatives, is at least "1 m". Values just under 10 km still take the one-decimal branch,
     * so 9960 m shows "10.0 km".
     */
    public static String formatDistance(float meters) {
        if (meters >= 10000f) return Math.round(meters / 1000f) + " km";
        if (meters >= 1000f) return String.format(Locale.getDefault(), "%.1f km", meters / 1000f);
        if (meters >= 100f) return (Math.round(meters / 10f) * 10) + " m";
        return Math.max(1, Math.round(meters)) + " m";
    }
    /**
     * Distance is rounded to whole kilometres and time to whole minutes, with a minimum of one
     * minute. For example, 12600 m and 3900 s give km 13 and 65 minutes, so h=1, mm=5 and "13 km •
     * 1 h 5 m". An exact 7200 s drops the minutes to "2 h", and 10 s becomes "1 m". Under 500 m
     * the distance shows "0 km".
     */
    public static String formatSummary(float distanceMeters, long durationSeconds) {
        int km = Math.round(distanceMeters / 1000f);
        int totalMinutes = Math.max(1, Math.round(durationSeconds / 60f));
        int h = totalMinutes / 60;
        int mm = totalMinutes % 60;
        String time = h > 0 ? (mm > 0 ? h + " h " + mm + " m" : h + " h") : mm + " m";
        return km + " km • " + time;
    }
    /**
     * Maps a maneuver key to a drawable resource id. A null or empty key, and any key without a
     * case (for example "merge" or "use-right-lane"), shares the default branch with the straight
     * keys.
     */
    public static int iconForManeuver(String m) {
        if (m == null || m.isEmpty()) return 2131231173;
        switch (m) {
            case "straight":
            case "continue":
            case "continue-straight":
            case "head":
            case "depart":
            default:
                return 2131231173;
            case "turn-left":
            case "sharp-left":
            case "left":
            case "turn-sharp-left":
                return 2131231174;
            case "slight-left":
            case "bear-left":
            case "keep-left":
            case "fork-left":
            case "ramp-left":
            case "take-ramp-left":
            case "turn-slight-left":
                return 2131231200;
            case "turn-right":
            case "sharp-right":
            case "right":
            case "turn-sharp-right":
                return 2131231175;
            case "slight-right":
            case "bear-right":
            case "keep-right":
            case "fork-right":
            case "ramp-right":
            case "take-ramp-right":
            case "turn-slight-right":
                return 2131231201;
            case "exit-left":
            case "exit-ramp-left":
            case "off-ramp-left":
            case "take-exit-left":
                return 2131231023;
            case "exit-right":
            case "exit-ramp-right":
            case "off-ramp-right":
            case "take-exit-right":
                return 2131231024;
            case "merge-left":
                return 2131231240;
            case "merge-right":
                return 2131231241;
            case "uturn-left":
            case "uturn":
            case "u-turn":
                return 2131231178;
            case "uturn-right":
                return 2131231177;
            case "roundabout":
            case "rotary":
            case "roundabout-left":
            case "roundabout-right":
                return 2131231176;
            case "arrive":
            case "destination":
            case "arrive-left":
            case "arrive-right":
            case "destination-left":
            case "destination-right":
                return 2131231109;
        }
    }
    /**
     * Turns free-text instructions into a maneuver key by testing substrings in a fixed order,
     * where the first match wins. The order is what resolves overlaps: "keep right for the exit"
     * becomes "exit-right" before the plain keep-right test is reached, and "turn left into the
     * roundabout" becomes "roundabout-left" because roundabouts are tested before turns. A null
     * input is treated as "straight".
     */
    public static String classifyInstruction(String raw) {
        if (raw == null) return "straight";

        // Folds the typographic apostrophe and both long dashes into ASCII and collapses
        // whitespace, so "U–turn" and "u-turn" hit the same substring tests below.
        String t = raw.toLowerCase(Locale.US)
                .replace("’", "'")
                .replace("–", "-")
                .replace("—", "-")
                .trim()
                .replaceAll("\\s+", " ");

        // With no side named, the key is plain "uturn", which iconForManeuver also accepts.
        if (t.contains("u-turn") || t.contains("uturn")) {
            if (t.contains("right")) return "uturn-right";
            if (t.contains("left")) return "uturn-left";
            return "uturn";
        }

        if (t.contains("roundabout") || t.contains("rotary")) {
            if (t.contains("right")) return "roundabout-right";
            if (t.contains("left")) return "roundabout-left";
            return "roundabout";
        }

        // A lane phrase only counts as an exit when "exit" or "ramp" also appears. Otherwise the
        // same phrase falls through to "keep-right" further down.
        if ((t.contains("keep right") || t.contains("keep to the right") || t.contains("stay right") || t.contains("use the right lane"))
                && (t.contains("exit") || t.contains("ramp"))) {
            return "exit-right";
        }

        if ((t.contains("keep left") || t.contains("keep to the left") || t.contains("stay left") || t.contains("use the left lane"))
                && (t.contains("exit") || t.contains("ramp"))) {
            return "exit-left";
        }

        // Exits with a destination default to the right side: "take the exit toward the airport"
        // has no "left", so it becomes "exit-right".
        if (t.contains("take the exit toward")
                || t.contains("take exit toward")
                || t.contains("take the exit to")
                || t.contains("take exit to")
                || t.contains("take the exit for")
                || t.contains("take exit for")
                || t.contains("exit toward")
                || t.contains("exit to")
                || t.contains("exit for")) {
            if (!t.contains("left")) return "exit-right";
            return "exit-left";
        }

        if ((t.contains("take the exit") || t.contains("take exit")) && t.contains("right")) {
            return "exit-right";
        }

        if ((t.contains("take the exit") || t.contains("take exit")) && t.contains("left")) {
            return "exit-left";
        }

        if (t.contains("take the right exit")
                || t.contains("use the right exit")
                || t.contains("exit on the right")
                || t.contains("exit right")) {
            return "exit-right";
        }

        if (t.contains("take the left exit")
                || t.contains("use the left exit")
                || t.contains("exit on the left")
                || t.contains("exit left")) {
            return "exit-left";
        }

        if (t.contains("take the ramp on the right") || t.contains("ramp right")) {
            return "ramp-right";
        }

        if (t.contains("take the ramp on the left") || t.contains("ramp left")) {
            return "ramp-left";
        }

        if (t.contains("fork right") || t.contains("take the right fork")) {
            return "fork-right";
        }

        if (t.contains("fork left") || t.contains("take the left fork")) {
            return "fork-left";
        }

        if (t.contains("merge right")) return "merge-right";
        if (t.contains("merge left")) return "merge-left";
        // A merge without a side returns "merge", which has no case in iconForManeuver and so gets
        // its default icon.
        if (t.contains("merge")) return "merge";

        if (t.contains("keep right")
                || t.contains("keep to the right")
                || t.contains("stay right")
                || t.contains("use the right lane")
                || t.contains("bear right")) {
            return "keep-right";
        }

        if (t.contains("keep left")
                || t.contains("keep to the left")
                || t.contains("stay left")
                || t.contains("use the left lane")
                || t.contains("bear left")) {
            return "keep-left";
        }

        if (t.contains("turn sharp right") || t.contains("sharp right")) {
            return "turn-sharp-right";
        }

        if (t.contains("turn sharp left") || t.contains("sharp left")) {
            return "turn-sharp-left";
        }

        if (t.contains("slight right") || t.contains("slightly right")) {
            return "turn-slight-right";
        }

        if (t.contains("slight left") || t.contains("slightly left")) {
            return "turn-slight-left";
        }

        if (t.contains("turn right") || t.contains("make a right")) {
            return "turn-right";
        }

        if (t.contains("turn left") || t.contains("make a left")) {
            return "turn-left";
        }

        if (t.contains("destination will be on the right") || t.contains("destination is on the right")) {
            return "arrive-right";
        }

        if (t.contains("destination will be on the left") || t.contains("destination is on the left")) {
            return "arrive-left";
        }

        if (t.contains("destination") || t.contains("you have arrived")) {
            return "arrive";
        }

        // Reached only when no turn, exit or arrival phrase matched, so "continue" or "depart"
        // text that also names a side has already been classified above.
        if (t.contains("continue") || t.contains("head") || t.contains("depart")) {
            return "straight";
        }

        // Last-resort side detection: "go right at the light" has no earlier phrase and lands here
        // as "turn-right".
        if (t.contains("right")) return "turn-right";
        if (t.contains("left")) return "turn-left";

        return "straight";
    }
    /**
     * Rewrites known multi-word phrases into hyphenated keys through a chain of substring
     * replacements, returning the whole string. Only an input that is exactly one phrase, or
     * already a key, comes out as a bare key. For example, " Bear Right " becomes "bear-right".
     * The input must not be null, because trim is called on it directly. Blank input becomes
     * "straight".
     */
    public static String normalizeManeuver(String raw) {
        String t = raw.trim().toLowerCase(Locale.US);
        if (t.isEmpty()) return "straight";

        // Replacement order matters where phrases nest: "take exit right" is rewritten before the
        // shorter "exit right", so it becomes "exit-right" rather than "take exit-right".
        return t
                .replace("bear right", "bear-right")
                .replace("bear left", "bear-left")
                .replace("keep right", "keep-right")
                .replace("keep left", "keep-left")
                .replace("merge right", "merge-right")
                .replace("merge left", "merge-left")
                .replace("use the right lane", "use-right-lane")
                .replace("use the left lane", "use-left-lane")
                .replace("turn sharp right", "turn-sharp-right")
                .replace("turn sharp left", "turn-sharp-left")
                .replace("slight right", "slight-right")
                .replace("slight left", "slight-left")
                .replace("sharp right", "sharp-right")
                .replace("sharp left", "sharp-left")
                .replace("take exit right", "exit-right")
                .replace("take exit left", "exit-left")
                .replace("take the exit right", "exit-right")
                .replace("take the exit left", "exit-left")
                .replace("exit right", "exit-right")
                .replace("exit left", "exit-left")
                .replace("take the exit on the right", "exit-right")
                .replace("take the exit on the left", "exit-left")
                .replace("exit on the right", "exit-right")
                .replace("exit on the left", "exit-left")
                .replace("take the right exit", "exit-right")
                .replace("take the left exit", "exit-left")
                .replace("use the right exit", "exit-right")
                .replace("use the left exit", "exit-left")
                .replace("take ramp right", "ramp-right")
                .replace("take ramp left", "ramp-left")
                .replace("take the ramp right", "ramp-right")
                .replace("take the ramp left", "ramp-left")
                .replace("ramp right", "ramp-right")
                .replace("ramp left", "ramp-left")
                .replace("take the ramp on the right", "ramp-right")
                .replace("take the ramp on the left", "ramp-left")
                .replace("take the right ramp", "ramp-right")
                .replace("take the left ramp", "ramp-left")
                .replace("use the right ramp", "ramp-right")
                .replace("use the left ramp", "ramp-left");
    }
    /**
     * Started on every navigation frame for the position marker and cancelled in release and when
     * rendering is switched off.
     */
    public final AnchorCalibrator markerRenderer = new AnchorCalibrator();
    public MapView mapView;
    /**
     * Null until assigned outside these methods and nulled again in release. Every drawing method
     * checks it first.
     */
    public MapController googleMap;
    public MapMarker positionMarker;
    /**
     * At most one marker animation runs at a time; each frame cancels the previous one before
     * starting its own.
     */
    public ValueAnimator animator;
    /**
     * Elapsed-realtime stamp of the last refreshRouteState call. Starting at 0 makes the first
     * frame refresh at once.
     */
    public long lastFrameTime = 0L;
    /**
     * Set by release so teardown runs once, and cleared again by onCreate.
     */
    public boolean destroyed = false;
    /**
     * Volatile because it is read by frames and safety-icon calls that may come from threads other
     * than the one that toggles it.
     */
    public volatile boolean renderingActive = true;
    public LinearLayout panel;
    public ImageView turnIcon;
    public TextView distanceView;
    public TextView etaView;
    /**
     * Narrow blue line drawn above routeShadow (z 11 over z 10) along the same points.
     */
    public MapPolyline routeBorder;
    /**
     * Wider near-white line under routeBorder. With widths 9 and 5, it shows as a 2-unit edge on
     * each side of the blue line.
     */
    public MapPolyline routeShadow;
    /**
     * Coordinates the current destination marker was placed at, used to skip re-adding it when the
     * destination has not moved.
     */
    public LatLng destinationPosition;
    public MapMarker destinationMarker;
    /**
     * Together with lastRouteSize, detects a new or grown route so the lines are redrawn only
     * then.
     */
    public CameraListHolder lastRoute;
    /**
     * Shared navigation state read for the route provider, enabled flag, current step count,
     * destination position and title.
     */
    public final MapState navigationState = MapState.DEFAULT;
    /**
     * Throttles updateTurnPanel to one run per 700 ms.
     */
    public long lastIconUpdate = 0L;
    /**
     * Resource id last set on the position marker, so the icon is only replaced when it differs.
     */
    public int currentIconRes = -1;
    /**
     * When non-null and non-empty, a layout task is posted after the panel becomes visible.
     */
    public Rect visibleBounds;
    /**
     * Despite its name, holds the last horizontal anchor given to the position marker, compared
     * against each new readabilityRatio.
     */
    public float lastRotation = 0.49f;
    public float lastAnchorV = 0.5f;
    /**
     * Null until setNightMode is first called, which keeps the map's own style. Volatile because
     * setNightMode may run off the main thread.
     */
    public volatile Boolean nightMode = null;
    /**
     * Mode whose style was last applied successfully, so the style is loaded only on a change.
     */
    public Boolean lastNightMode = null;
    /**
     * Raw list treated as MapPolyline items when release removes them.
     */
    public final ArrayList overlays = new ArrayList();
    public int lastRouteSize = -1;
    public MapMarker safetyMarker;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted 5 s after a safety marker is added. It is removed from the handler before each new
     * safety marker and in release.
     */
    public final TaskRunnable safetyIconRemover = new TaskRunnable(this, 5);
    /**
     * Its updateGuidance supplies the distances, remaining time and maneuver used by the turn
     * panel.
     */
    public final RouteGuidance speedFilter = new RouteGuidance();

    public MapPolyline trafficPolyline;
    public ClusterPresentation(Context context, Display display) { super(context, display); }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Builds a root FrameLayout with the map filling it and the turn panel layered at the
        // top-left, then starts the map and asks for it asynchronously.
        super.onCreate(savedInstanceState);
        // Reset so that release can run again if the presentation is created anew after a previous
        // teardown.
        destroyed = false;
        FrameLayout root = new FrameLayout(getContext());
        mapView = new MapView(getContext());
        root.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.HORIZONTAL);
        panel.setGravity(Gravity.CENTER_VERTICAL);
        panel.setPadding(dp(16), dp(10), dp(20), dp(10));
        GradientDrawable bg = new GradientDrawable();
        // Semi-transparent black behind the white text, with rounded corners.
        bg.setColor(0xAA000000);
        bg.setCornerRadius(dp(18));
        panel.setBackground(bg);
        turnIcon = new ImageView(getContext());
        turnIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(dp(72), dp(72));
        panel.addView(turnIcon, iconLp);
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_VERTICAL);
        distanceView = new TextView(getContext());
        distanceView.setTextColor(Color.WHITE);
        distanceView.setTextSize(30);
        distanceView.setTypeface(Typeface.DEFAULT_BOLD);
        distanceView.setIncludeFontPadding(false);
        texts.addView(distanceView);
        etaView = new TextView(getContext());
        etaView.setTextColor(0xFFD0D0D0);
        etaView.setTextSize(20);
        etaView.setTypeface(Typeface.DEFAULT);
        etaView.setIncludeFontPadding(false);
        LinearLayout.LayoutParams etaLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etaLp.topMargin = dp(3);
        texts.addView(etaView, etaLp);
        LinearLayout.LayoutParams textsLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textsLp.leftMargin = dp(12);
        panel.addView(texts, textsLp);
        // Hidden until updateTurnPanel finds a route with steps to show.
        panel.setVisibility(View.GONE);
        FrameLayout.LayoutParams panelLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        panelLp.gravity = Gravity.TOP | Gravity.START;
        panelLp.leftMargin = dp(1);
        panelLp.topMargin = dp(1);
        root.addView(panel, panelLp);
        mapView.b(null);
        // start the map view's lifecycle before resuming it
        MapViewDelegate delegate = mapView.a;
        delegate.runWhenCreated(null, new MapInitTask(delegate, 0));
        mapView.d();
        // Map setup failures are swallowed so the ready callback below is still registered.
        try { MapSetup.initialize(getContext()); }
        catch (Throwable ignored) {}
        // Registers MapReadyHandler2 with this presentation as its target.
        mapView.a(new MapReadyHandler2(this, 3));
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Detach and dismiss both call release; the destroyed flag makes whichever comes second a
        // no-op.
        release();
        super.onDetachedFromWindow();
    }

    @Override
    public final void dismiss() {
        release();
        // Exceptions from the platform dismiss are swallowed so that teardown already done by
        // release is not reported as a failure.
        try { super.dismiss(); }
        catch (Throwable ignored) {}
    }

    /**
     * Frees everything in a fixed order: stop the marker renderer, unregister from
     * NavigationHub.mapListeners so no further frames arrive, cancel the animator and pending
     * posts, remove markers and lines, then stop and destroy the map view. Each step sits in its
     * own try so one failure does not skip the rest. Nulling the view fields at the end makes
     * later calls return at their null checks.
     */
    public final void release() {
        if (destroyed) return;
        destroyed = true;
        markerRenderer.cancel();
        try { NavigationHub.mapListeners.remove(this); }
        catch (Throwable ignored) {}
        try {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        } catch (Throwable ignored) {}
        // Drops every pending post of mainHandler, including a scheduled safetyIconRemover. A
        // night-mode post made through a separate Handler is not removed, but it finds googleMap
        // null and returns.
        mainHandler.removeCallbacksAndMessages(null);
        try {
            if (safetyMarker != null) {
                safetyMarker.remove();
                safetyMarker = null;
            }
        } catch (Throwable ignored) {}
        try {
            if (positionMarker != null) {
                positionMarker.remove();
                positionMarker = null;
            }
        } catch (Throwable ignored) {}
        clearRouteLines();
        clearTrafficLine();
        try {
            for (Object object : overlays) {
                MapPolyline overlay = (MapPolyline) object;
                if (overlay != null) overlay.remove();
            }
            overlays.clear();
        } catch (Throwable ignored) {}
        clearDestinationMarker();
        try {
            if (mapView != null) {
                mapView.c();
                // stop, then destroy the map view's lifecycle
                MapViewDelegate stopDelegate = mapView.a;
                MapLifecycle stopLifecycle = stopDelegate.lifecycle;
                // When the delegate has no live lifecycle yet, trimPending is called instead, with
                // one argument for the stop stage and another for the destroy stage.
                if (stopLifecycle != null) {
                    stopLifecycle.onStop();
                } else {
                    stopDelegate.trimPending(4);
                }
                MapViewDelegate destroyDelegate = mapView.a;
                MapLifecycle destroyLifecycle = destroyDelegate.lifecycle;
                if (destroyLifecycle != null) {
                    destroyLifecycle.onDestroy();
                } else {
                    destroyDelegate.trimPending(1);
                }
                mapView = null;
            }
        } catch (Throwable ignored) {}
        googleMap = null;
        panel = null;
        turnIcon = null;
        distanceView = null;
        etaView = null;
    }

    /**
     * Pauses or resumes map rendering without destroying the map. No-op after release or when the
     * state is unchanged. The flag is stored before the mapView check, so frames and safety icons
     * stop even with no map view.
     */
    public final void setRenderingActive(boolean active) {
        if (destroyed) return;
        if (renderingActive == active) return;
        renderingActive = active;
        if (mapView == null) return;
        try {
            if (active) {
                MapViewDelegate delegate = mapView.a;
                // Restarts the delegate the same way onCreate does.
                delegate.runWhenCreated(null, new MapInitTask(delegate, 0));
                mapView.d();
                Log.d(TAG, "CLUSTER MAP RENDER ON");
            } else {
                // Turning off stops the marker renderer and animator first, then stops the map
                // lifecycle but does not destroy it, so turning on again can resume it.
                markerRenderer.cancel();
                if (animator != null) {
                    animator.cancel();
                }
                mapView.c();
                MapViewDelegate delegate = mapView.a;
                MapLifecycle lifecycle = delegate.lifecycle;
                if (lifecycle != null) {
                    lifecycle.onStop();
                } else {
                    delegate.trimPending(4);
                }
                Log.d(TAG, "CLUSTER MAP RENDER OFF");
            }
        } catch (Throwable t) {
            Log.e(TAG, "setRenderingActive failed", t);
        }
    }

    /**
     * Draws the route as two stacked polylines over the same points. At least two points and a
     * ready map are required. The first call creates each line with its width, caps and z order.
     * Later calls only replace points and colour, so widths and z stay as created.
     */
    public final void drawRouteLines(ArrayList path) {
        if (googleMap == null || path == null || path.size() < 2) return;
        if (routeShadow == null) {
            LineOptions options = LayerBuilder.lineOptions(path);
            options.width = 9f;
            options.color = 0xEEFFFFFF;
            options.startCap = new CapStyle(1);
            options.endCap = new CapStyle(1);
            options.jointType = 2;
            options.geodesic = false;
            options.zIndex = 10f;
            routeShadow = googleMap.addPolyline(options);
        } else {
            routeShadow.setPoints(path);
            routeShadow.setColor(0xEEFFFFFF);
        }
        if (routeBorder == null) {
            LineOptions options = LayerBuilder.lineOptions(path);
            options.width = 5f;
            options.color = 0xF22D8CFF;
            options.startCap = new CapStyle(1);
            options.endCap = new CapStyle(1);
            options.jointType = 2;
            options.geodesic = false;
            options.zIndex = 11f;
            routeBorder = googleMap.addPolyline(options);
        } else {
            routeBorder.setPoints(path);
            routeBorder.setColor(0xF22D8CFF);
        }
    }

    /**
     * Creates the car marker on first use: flat, rotated to the bearing (0 when NaN), anchored
     * horizontally at readabilityRatio and vertically at 0.5, and at z 10000, which is above the
     * route lines and below the safety marker at 20000. Later calls leave position and rotation to
     * the animator in onNavigationFrame and only refresh the icon and horizontal anchor.
     */
    public final void updatePositionMarker(LatLng position, float bearing, float readabilityRatio) {
        if (googleMap == null) return;
        if (positionMarker == null) {
            CarMarkerOptions marker = new CarMarkerOptions();
            marker.setPosition(position);
            marker.flat = true;
            marker.anchorU = readabilityRatio;
            marker.anchorV = 0.5f;
            marker.rotation = Float.isNaN(bearing) ? 0f : bearing;
            marker.icon = AppUtils.newBitmapDescriptorFromResource(2131230964);
            marker.zIndex = 10000f;
            positionMarker = googleMap.addMarker(marker);
            currentIconRes = 2131230964;
            lastRotation = readabilityRatio;
            lastAnchorV = 0.5f;
        } else {
            if (currentIconRes != 2131230964) {
                try {
                    positionMarker.setIcon(AppUtils.newBitmapDescriptorFromResource(2131230964));
                    currentIconRes = 2131230964;
                } catch (Throwable ignored) {}
            }
            // Changes of 0.001 or less are ignored, so 0.4995 against a stored 0.5 does not touch
            // the marker.
            if (Math.abs(lastRotation - readabilityRatio) > 0.001f || Math.abs(lastAnchorV - 0.5f) > 0.001f) {
                try {
                    positionMarker.setAnchorU(readabilityRatio);
                    lastRotation = readabilityRatio;
                    lastAnchorV = 0.5f;
                } catch (Throwable ignored) {}
            }
        }
    }

    /**
     * Runs once per navigation update, in this order: night style, turn panel (premium only),
     * route refresh at most once per second, marker creation, then an animation from the marker's
     * current state to the new position and bearing. Any failure is logged and the frame is
     * dropped.
     */
    public final void onNavigationFrame(LatLng position, float bearing, int durationMs, CameraPosition cameraPosition,
                                  boolean animate, int cameraDurationMs, float readabilityRatio) {
        if (destroyed) return;
        if (!renderingActive) return;
        if (googleMap == null || position == null) return;
        try {
            applyNightModeStyle();
            if (DigitalMainActivity.premiumLevel > 0) updateTurnPanel();
            long now = SystemClock.elapsedRealtime();
            // For example, frames at 0.4 s intervals refresh the route only on every third frame,
            // once 1000 ms have passed.
            if (now - lastFrameTime >= 1000L) {
                lastFrameTime = now;
                refreshRouteState();
            }
            updatePositionMarker(position, bearing, readabilityRatio);
            MapMarker marker = positionMarker;
            if (marker == null) return;
            // Starting from the marker's current position lets a frame that interrupts a running
            // animation continue from where the marker is, not from the last target.
            LatLng start = marker.getPosition();
            float startRotation = positionMarker.getRotation();
            float targetRotation = Float.isNaN(bearing) ? startRotation : bearing;
            // Shortest signed turn in [-180, 180): start 350 and target 10 give (200 % 360) - 180
            // = 20, turning +20 instead of -340. Start 10 and target 350 give 880 % 360 - 180 =
            // -20. The +540 keeps the dividend positive for angles within 0 to 360.
            float delta = ((targetRotation - startRotation + 540f) % 360f) - 180f;
            if (animator != null) animator.cancel();
            animator = ValueAnimator.ofFloat(0f, 1f);
            // Durations of zero or less are raised to 1 ms, since the animator needs a positive
            // duration.
            animator.setDuration(Math.max(1, durationMs));
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new MarkerAnimationListener(this, start, position, startRotation, delta));
            animator.start();
            // The camera moves only when the caller asks for it and supplies a position, with at
            // least 1 ms of animation.
            if (animate && cameraPosition != null) {
                googleMap.animateCamera(ComparisonsKt.k(cameraPosition), Math.max(1, cameraDurationMs));
            }
            markerRenderer.start(getContext(), googleMap, positionMarker, 2131230964, GpsService.cameraRatio, new MultiCallbackHandler(8));
        } catch (Throwable t) {
            Log.e(TAG, "onNavigationFrame failed", t);
        }
    }

    /**
     * Converts density-independent pixels to pixels, rounding to nearest: at density 2.0, dp(18)
     * is 36 and dp(1.3) is 3.
     */
    public final int dp(float value) { return Math.round(value * getContext().getResources().getDisplayMetrics().density); }

    /**
     * Updates the icon, distance and summary text for the next step of the active route, at most
     * once per 700 ms. The timestamp is stored before the work, so a failing run also waits out
     * the interval. The panel is hidden when navigation is off, there is no route or it has no
     * steps, and on any exception.
     */
    public final void updateTurnPanel() {
        if (panel == null || turnIcon == null || distanceView == null) return;
        long now = SystemClock.elapsedRealtime();
        if (now - lastIconUpdate < 700L) return;
        lastIconUpdate = now;
        GuidanceInfo settings = speedFilter.updateGuidance(GpsService.lastLocationRef);
        if (settings == null) {
            settings = new GuidanceInfo();
        }
        // Clamps guidance values so the labels never show zero: distance to the turn and remaining
        // distance are at least 1 m, and remaining time is at least 60 s.
        float remainingDistance = Math.max(1f, settings.distanceToTurn);
        float totalDistance = Math.max(1f, settings.remainingDistance);
        long totalDuration = Math.max(60L, settings.remainingSeconds);
        try {
            MapState state = navigationState;
            CameraListHolder route = state.provider;
            if (!state.enabled || route == null) {
                panel.setVisibility(View.GONE);
                return;
            }
            ArrayList list = route.warnings;
            if (list == null || list.isEmpty()) {
                panel.setVisibility(View.GONE);
                return;
            }
            int warningCount = route.warnings.size();
            // Clamps the state's step count into the list and shows the step after it. With 3
            // steps, a count of 0 shows step 1, and a count of 5 clamps to 2 and also shows step
            // 2, the last.
            int currentIndex = Math.max(0, navigationState.count);
            if (currentIndex >= warningCount) currentIndex = warningCount - 1;
            int nextIndex = Math.min(currentIndex + 1, warningCount - 1);
            NavStep warning = (NavStep) route.warnings.get(nextIndex);
            if (GpsService.lastLocationRef != null) {
                float cameraRatio = GpsService.normalCameraRatio;
            } else {
                boolean running = NetworkBaseGpsService.running;
            }
            // Both distances start at the clamped distance to the turn and are replaced only when
            // a last GPS location exists.
            float distanceToCurrentWarning = remainingDistance;
            float distanceToUpcomingWarning = remainingDistance;
            if (GpsService.lastLocationRef != null) {
                distanceToCurrentWarning = com.facebook.appevents.o_2.b(GpsService.lastLocationRef.getLatitude(), GpsService.lastLocationRef.getLongitude(), warning.latitude, warning.longitude);
                distanceToUpcomingWarning = com.facebook.appevents.o_2.b(GpsService.lastLocationRef.getLatitude(), GpsService.lastLocationRef.getLongitude(), warning.heading, warning.distance);
            }
            String type = warning.type;
            // A step without a type gets one classified from its instruction text, but only within
            // 1500 m.
            if ((type == null || type.trim().isEmpty()) && distanceToCurrentWarning <= 1500f) {
                type = classifyInstruction(warning.instruction);
            }
            // Beyond 1500 m the icon always shows straight, for example 2000 m ahead of a left
            // turn.
            if (distanceToCurrentWarning > 1500f) {
                type = "straight";
            }
            String maneuver = type == null || type.trim().isEmpty() ? (settings.maneuver != null && !settings.maneuver.isEmpty() ? settings.maneuver : "straight") : normalizeManeuver(type);
            // On the last step, under 150 m to the second computed distance, the icon switches to
            // arrival.
            boolean finalWarning = nextIndex == warningCount - 1;
            if (finalWarning && distanceToUpcomingWarning < 150f) {
                maneuver = "arrive";
            }
            turnIcon.setImageResource(NavStep.getRoundaboutIcon(warning, maneuver, iconForManeuver(maneuver)));
            // Shows the guidance distance to the turn, not the distances computed above from the
            // step coordinates.
            distanceView.setText(formatDistance(remainingDistance));
            etaView.setText(formatSummary(totalDistance, totalDuration));
            panel.setVisibility(View.VISIBLE);
            if (panel != null && visibleBounds != null && !visibleBounds.isEmpty()) {
                panel.post(new ViewLayoutTask(this, 1));
            }
        } catch (Throwable t) {
            panel.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the route drawing match the shared state. With navigation on and at least two route
     * points, the built-in traffic layer is turned off and the lines are redrawn only when the
     * route object or its point count changed, and the destination marker is kept current.
     * Otherwise all route overlays are cleared and tracking is reset, so the next route is drawn
     * fresh.
     */
    public final void refreshRouteState() {
        if (googleMap == null) return;
        try {
            if (positionMarker != null) positionMarker.setVisible(true);
            MapState state = navigationState;
            CameraListHolder route = state.provider;
            if (state.enabled && route != null) {
                ArrayList list = route.cameras;
                if (list != null && list.size() > 1) {
                    try { googleMap.setTrafficEnabled(false); } catch (Throwable ignored) {}
                    if (route != lastRoute || route.cameras.size() != lastRouteSize) {
                        // The old traffic line is dropped with the old route lines because its
                        // spans index into the previous point list.
                        clearTrafficLine();
                        drawRouteLines(route.cameras);
                        lastRoute = route;
                        lastRouteSize = route.cameras.size();
                    }
                    updateDestinationMarker();
                    return;
                }
            }
            clearRouteLines();
            clearTrafficLine();
            clearDestinationMarker();
            lastRoute = null;
            lastRouteSize = -1;
        } catch (Throwable t) {
            Log.e(TAG, "refreshRouteState failed", t);
            return;
        }
        // Reached only on the clearing path, since the drawing path returns early and failures
        // return from the catch.
        try { googleMap.setTrafficEnabled(false); } catch (Throwable ignored) {}
    }

    /**
     * Places one titled marker at the state's destination, replacing it only when the coordinates
     * change. A null destination removes it. The title falls back to "Destination".
     */
    public final void updateDestinationMarker() {
        if (googleMap == null) return;
        MapState state = navigationState;
        LatLng destination = state.position;
        if (destination == null) {
            clearDestinationMarker();
            return;
        }
        if (destinationMarker != null && destination.equals(destinationPosition)) return;
        clearDestinationMarker();
        String title = state.title;
        CarMarkerOptions marker = new CarMarkerOptions();
        marker.position = destination;
        marker.title = title != null ? title : "Destination";
        destinationMarker = googleMap.addMarker(marker);
        destinationPosition = destination;
    }

    /** Removes the route lines, the traffic line and the destination marker. */
    public final void clearOverlays() {
        // Unlike release, leaves the position marker, the safety marker and the map view in place.
        clearRouteLines();
        clearTrafficLine();
        clearDestinationMarker();
    }

    /**
     * Nulling each line makes the next drawRouteLines create it again instead of updating a
     * removed line.
     */
    public final void clearRouteLines() {
        try {
            if (routeBorder != null) {
                routeBorder.remove();
                routeBorder = null;
            }
            if (routeShadow != null) {
                routeShadow.remove();
                routeShadow = null;
            }
        } catch (Throwable ignored) {}
    }

    public final void clearDestinationMarker() {
        try {
            if (destinationMarker != null) {
                destinationMarker.remove();
                destinationMarker = null;
            }
        } catch (Throwable ignored) {}
        // Cleared outside the try so updateDestinationMarker re-adds a marker even if removal
        // threw.
        destinationPosition = null;
    }

    public final void clearTrafficLine() {
        try {
            if (trafficPolyline != null) {
                trafficPolyline.remove();
                trafficPolyline = null;
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Colours stretches of a route by traffic type using one polyline with spans. The route state
     * is refreshed first, which may remove a traffic line left from a previous route. Missing
     * points, fewer than two points, or no segments remove the line.
     */
    public final void updateTraffic(TrafficInfo info) {
        if (destroyed || googleMap == null) return;

        refreshRouteState();

        if (info == null || info.points == null || info.points.size() < 2 || info.segments == null || info.segments.isEmpty()) {
            clearTrafficLine();
            return;
        }

        try {
            int slow = Color.rgb(251, 140, 0);
            int jam = Color.rgb(229, 57, 53);

            // Spans follow point indices, each counting edges between points, with transparent
            // spans for gaps. With 11 points (lastIndex 10), SLOW 2..5 and TRAFFIC_JAM 7..9 give
            // gap 2, slow 3, gap 2, jam 2 and a tail of 1, which is 10 edges in all. Spans are
            // laid in list order, so the colours line up only when segments come sorted by start
            // and do not overlap.
            ArrayList segments = new ArrayList();
            int lastIndex = info.points.size() - 1;
            int cursor = 0;

            for (Object object : info.segments) {
                TrafficSegment item = (TrafficSegment) object;
                if (item == null) continue;

                String type = item.type;
                int start = Math.max(0, item.start);
                // Indices are clamped to the point list, and segments that end at or before their
                // start are skipped.
                int end = Math.min(lastIndex, item.end);

                if (end <= start) continue;

                if (start > cursor) {
                    segments.add(new ColorSegment(0, start - cursor));
                }

                // Segment types other than the two named here are drawn transparent.
                int color = Color.TRANSPARENT;
                if ("TRAFFIC_JAM".equals(type)) {
                    color = jam;
                } else if ("SLOW".equals(type)) {
                    color = slow;
                }

                segments.add(new ColorSegment(color, end - start));
                cursor = Math.max(cursor, end);
            }

            if (cursor < lastIndex) {
                segments.add(new ColorSegment(0, lastIndex - cursor));
            }

            if (segments.isEmpty()) {
                clearTrafficLine();
                return;
            }

            if (trafficPolyline == null) {
                LineOptions options = new LineOptions();
                options.addPoints(info.points);
                options.width = 6f;
                options.color = Color.TRANSPARENT;
                options.startCap = new CapStyle(1);
                options.endCap = new CapStyle(1);
                options.jointType = 2;
                options.geodesic = false;
                // z 12 and width 6 put the traffic colours over the blue route line (z 11, width
                // 5).
                options.zIndex = 12f;
                options.clickable = false;
                options.setSpans(segments);
                trafficPolyline = googleMap.addPolyline(options);
            } else {
                trafficPolyline.setPoints(info.points);
                trafficPolyline.setSpans(segments);
                trafficPolyline.setVisible(true);
            }
        } catch (Throwable t) {
            Log.e(TAG, "Cluster traffic failed", t);
        }
    }

    /**
     * Renders a drawable into a square bitmap of 88 dp, scaled to fit and centred. At density 2.0
     * the square is 176 px, and a 100×50 drawable scales by min(1.76, 3.52) = 1.76 to 176×88 at
     * left 0, top 44. A drawable without intrinsic size fills the square. A missing drawable or
     * any failure yields the default descriptor.
     */
    public final MarkerIcon createIconDescriptor(int resId) {
        try {
            Drawable drawable = getContext().getDrawable(resId);
            if (drawable == null) return AppUtils.newDefaultBitmapDescriptor();

            int targetSize = Math.round(88 * getContext().getResources().getDisplayMetrics().density);
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();

            float baseWidth = intrinsicWidth > 0 ? intrinsicWidth : targetSize;
            float baseHeight = intrinsicHeight > 0 ? intrinsicHeight : targetSize;

            float ratio = Math.min(targetSize / baseWidth, targetSize / baseHeight);

            int drawWidth = Math.round(baseWidth * ratio);
            int drawHeight = Math.round(baseHeight * ratio);

            Bitmap bitmap = Bitmap.createBitmap(
                    targetSize,
                    targetSize,
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(bitmap);

            int left = (targetSize - drawWidth) / 2;
            int top = (targetSize - drawHeight) / 2;

            drawable.setBounds(left, top, left + drawWidth, top + drawHeight);
            drawable.draw(canvas);

            return AppUtils.newBitmapDescriptorFromBitmap(bitmap);
        } catch (Throwable ignored) {
            return AppUtils.newDefaultBitmapDescriptor();
        }
    }

    /**
     * Shows a single marker at the given point and schedules its removal task for 5 s later. A new
     * call replaces the previous marker and restarts the timer. z 20000 keeps it above the car
     * marker. Nothing happens after release, while rendering is off, or before the map is ready.
     */
    public final void showTemporarySafetyIcon(double latitude, double longitude, int iconResId) {
        try {
            if (destroyed || !renderingActive) return;
            if (googleMap == null) return;

            mainHandler.removeCallbacks(safetyIconRemover);

            if (safetyMarker != null) {
                safetyMarker.remove();
                safetyMarker = null;
            }

            CarMarkerOptions options = new CarMarkerOptions();
            options.position = new LatLng(latitude, longitude);
            options.icon = createIconDescriptor(iconResId);
            options.anchorU = 0.25f;
            options.anchorV = 0.75f;
            options.zIndex = 20000f;

            safetyMarker = googleMap.addMarker(options);

            mainHandler.postDelayed(safetyIconRemover, 5000L);
        } catch (Throwable t) {
            Log.e(TAG, "showTemporarySafetyIcon failed", t);
        }
    }

    /**
     * Stores the requested mode for every later frame, then applies it right away on the main
     * thread or posts ViewLayoutTask(this, 0) to the main looper when called from elsewhere.
     */
    public final void setNightMode(boolean enabled) {
        nightMode = enabled;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyNightModeStyle();
        } else {
            new Handler(Looper.getMainLooper()).post(new ViewLayoutTask(this, 0));
        }
    }

    /**
     * Called every frame, so it returns early unless a mode was set and differs from the last one
     * applied. lastNightMode is stored only after setMapStyle succeeds, so a failed load is
     * retried on the next frame. After a style change the route lines are passed through
     * drawRouteLines again, which resets their points and colours.
     */
    public final void applyNightModeStyle() {
        if (googleMap == null) return;

        Boolean mode = nightMode;
        if (mode == null) return;

        if (lastNightMode != null && lastNightMode == mode) return;

        try {
            if (mode) {
                googleMap.setMapStyle(StringResolver.loadRawStyle(getContext(), 2131951624));
            } else {
                googleMap.setMapStyle(StringResolver.loadRawStyle(getContext(), 2131951622));
            }
            lastNightMode = mode;

            CameraListHolder route = navigationState.provider;

            if (route != null && route.cameras != null && route.cameras.size() > 1) {
                drawRouteLines(route.cameras);
            }
        } catch (Throwable ignored) {
        }
    }
}
