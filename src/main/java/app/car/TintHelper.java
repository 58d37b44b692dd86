/*
 * Serves three unrelated jobs through one set of loosely typed fields, and each instance should
 * serve only one job because the fields are cast differently per job. As a tint helper, target is
 * a compound button or checkable view and tintList and tintMode hold a ColorStateList and a
 * PorterDuff.Mode. The apply methods push these onto the button or check-mark drawable, and
 * loadAttributes reads the button drawable and tint from XML attributes. As a traffic overlay,
 * tintMode holds the current MapController, tintList the last TrafficInfo seen and target the
 * drawn MapPolyline; the three flags record the last traffic mode, so updateTraffic toggles the
 * map's own traffic layer only on a change. As a layout watcher, tintList is an Activity, tintMode
 * the LayoutListener and target the watched view, and hasTintList marks that attaching was done.
 */
package app.car;

import app.ads.GlobalConfig;
import app.ads.LayoutListener;
import app.ads.ViewAttachHelper;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import views.ButtonAttrHelper;

import app.callbacks.DispatchHolder;

import maps.MapController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import styles.StyleableIds;
import core.AppContainer;
import overlays.CapStyle;
import overlays.ColorSegment;
import overlays.MapPolyline;
import overlays.PolylineOptions;
import alerts.AlertHolder;
import widgets.CheckableCompound;
import widgets.TintModeParser;
import layers.LayerBuilder;
import resources.DrawableLoader;

public final class TintHelper {

    public Object tintList;
    public Object tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;
    /**
     * drawn is used only by the traffic role, where it marks that the last call was a full
     * refresh.
     */
    public boolean drawn;
    public Object target;

    /**
     * Tint role: node becomes the target, with no tint recorded yet.
     */
    public TintHelper(TextView node) {
        this.tintList = null;
        this.tintMode = null;
        this.hasTintList = false;
        this.hasTintMode = false;
        this.target = node;
    }

    /**
     * Traffic role: it starts with no mode applied, so the first updateTraffic call always sets
     * the map's traffic layer.
     */
    public TintHelper() {
        this.hasTintList = false;
        this.hasTintMode = false;
        this.drawn = false;
    }

    /**
     * Leaves every field at its Java default, null or false.
     */
    public TintHelper(int variant) {
    }

    /** Applies the stored button tint to the compound button drawable. */
    public void applyButtonTint() {
        CompoundButton button = (CompoundButton) target;
        Drawable buttonDrawable = button.getButtonDrawable();
        if (buttonDrawable == null || (!hasTintList && !hasTintMode)) {
            return;
        }
        // mutate gives this button its own drawable state, so the tint does not leak to other
        // views sharing the same drawable resource.
        Drawable mutated = buttonDrawable.mutate();
        if (hasTintList) {
            mutated.setTintList((ColorStateList) tintList);
        }
        if (hasTintMode) {
            mutated.setTintMode((PorterDuff.Mode) tintMode);
        }
        // A stateful drawable is synced to the button's current state, so a state-dependent tint
        // shows the right color at once.
        if (mutated.isStateful()) {
            mutated.setState(button.getDrawableState());
        }
        button.setButtonDrawable(mutated);
    }

    /** Applies the stored check-mark tint to the checkable compound's mark drawable. */
    public void applyCheckMarkTint() {
        // Follows the same steps as applyButtonTint, for the check-mark drawable of a
        // CheckableCompound target.
        CheckableCompound target = (CheckableCompound) this.target;
        Drawable checkMarkDrawable = target.getCheckMarkDrawable();
        if (checkMarkDrawable == null || (!hasTintList && !hasTintMode)) {
            return;
        }
        Drawable mutated = checkMarkDrawable.mutate();
        if (hasTintList) {
            mutated.setTintList((ColorStateList) tintList);
        }
        if (hasTintMode) {
            mutated.setTintMode((PorterDuff.Mode) tintMode);
        }
        if (mutated.isStateful()) {
            mutated.setState(target.getDrawableState());
        }
        target.setCheckMarkDrawable(mutated);
    }

    /** Removes the traffic polyline overlay from the map and drops the held reference. */
    public void releaseMap() {
        try {
            MapPolyline trafficPolyline = (MapPolyline) this.target;
            if (trafficPolyline != null) {
                trafficPolyline.remove();
                // The reference is cleared only after a successful remove; if remove throws, it is
                // kept.
                this.target = null;
            }
        } catch (Throwable ignored) {
        }
    }

    public void loadAttributes(AttributeSet attributeSet, int defStyleAttr) {
        CompoundButton compoundButton = (CompoundButton) this.target;
        Context context = compoundButton.getContext();
        int[] styleableAttrs = StyleableIds.styleableAttrs;
        // The attribute indices below refer to positions in styleableAttrs, so their order must
        // match that array.
        DispatchHolder attributes = DispatchHolder.obtainAttributes(context, attributeSet, styleableAttrs, defStyleAttr);
        TypedArray typedArray = (TypedArray) attributes.secondary;
        ButtonAttrHelper.saveAttributeData(compoundButton, compoundButton.getContext(), styleableAttrs, attributeSet, (TypedArray) attributes.secondary, defStyleAttr);
        try {
            // Tries the drawable at index 1 first and falls back to the one at index 0.
            loadButton:
            {
                if (typedArray.hasValue(1)) {
                    int resourceId = typedArray.getResourceId(1, 0);
                    if (resourceId != 0) {
                        // Only this first load catches NotFoundException and falls back to index
                        // 0; a failing load at index 0 propagates, after the finally block
                        // recycles the attributes.
                        try {
                            compoundButton.setButtonDrawable(DrawableLoader.load(compoundButton.getContext(), resourceId));
                            break loadButton;
                        } catch (Resources.NotFoundException ignored) {
                        }
                    }
                }
                if (typedArray.hasValue(0)) {
                    int resourceId = typedArray.getResourceId(0, 0);
                    if (resourceId != 0) {
                        compoundButton.setButtonDrawable(DrawableLoader.load(compoundButton.getContext(), resourceId));
                    }
                }
            }
            if (typedArray.hasValue(2)) {
                compoundButton.setButtonTintList(attributes.resolveColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                compoundButton.setButtonTintMode(TintModeParser.parse(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Recycling in finally releases the typed array even when a drawable load throws.
            attributes.recycleAttributes();
        }
    }

    /* Applies a traffic polyline to the map according to the supplied flags. */
    public void updateTraffic(MapController controller, boolean includeSegments, boolean fullRefresh) {
        // A null controller leaves all state untouched.
        if (controller == null) {
            return;
        }
        // The controller is compared by identity; a new one drops the old polyline and forgets the
        // last mode, so the steps below treat it as a first call.
        if (controller != this.tintMode) {
            releaseMap();
            this.tintMode = controller;
            this.tintList = null;
            this.hasTintList = false;
            this.hasTintMode = false;
            this.drawn = false;
        }
        // Full refresh: the built-in traffic layer is switched off unless the last call was
        // already a full refresh (hasTintList and drawn set), and any polyline is removed.
        if (fullRefresh) {
            if (!this.hasTintList || !this.drawn) {
                try {
                    controller.setTrafficEnabled(false);
                } catch (Throwable ignored) {
                }
            }
            releaseMap();
            this.tintList = null;
            this.hasTintList = true;
            this.drawn = true;
            this.hasTintMode = includeSegments;
            return;
        }
        // Plain mode: the map's own traffic layer is switched on unless the last call was already
        // in plain mode, and the custom polyline is removed.
        if (!includeSegments) {
            if (!this.hasTintList || this.hasTintMode || this.drawn) {
                try {
                    controller.setTrafficEnabled(true);
                } catch (Throwable ignored) {
                }
            }
            releaseMap();
            this.tintList = null;
            this.hasTintList = true;
            this.hasTintMode = false;
            this.drawn = false;
            return;
        }
        // Segment mode: the built-in layer is switched off unless segment mode was already active,
        // and the polyline is drawn from AlertHolder.trafficInfo.
        if (!this.hasTintList || !this.hasTintMode || this.drawn) {
            try {
                controller.setTrafficEnabled(false);
            } catch (Throwable ignored) {
            }
        }
        this.hasTintList = true;
        this.hasTintMode = true;
        this.drawn = false;
        TrafficInfo current = AlertHolder.trafficInfo;
        // The check is by identity, so the polyline is rebuilt only when a new TrafficInfo object
        // is published; the same object, even if changed in place, leaves the current polyline as
        // it is.
        if (current != this.tintList) {
            this.tintList = current;
            // Fewer than two points, or no segments, removes the polyline instead, through the
            // release below.
            if (current != null && current.points != null && current.points.size() >= 2) {
                ArrayList points = current.points;
                ArrayList<TrafficSegment> segments = current.segments;
                if (segments != null && !segments.isEmpty()) {
                    ArrayList<ColorSegment> colorSegments = new ArrayList<ColorSegment>();
                    int slowColor = Color.rgb(251, 140, 0);
                    int jamColor = Color.rgb(229, 57, 53);
                    int lastIndex = points.size() - 1;
                    int cursor = 0;
                    // Each ColorSegment spans a count of point-to-point steps, with color 0
                    // marking an uncolored span. For example, 11 points (lastIndex 10) with SLOW
                    // 2..5 and TRAFFIC_JAM 5..8 give (0,2), (slow,3), (jam,3), then the tail (0,2)
                    // added below, 10 steps in all.
                    for (TrafficSegment segment : segments) {
                        if (segment == null) continue;
                        // Indices are clamped to the point range, and spans that end up empty or
                        // reversed are skipped.
                        int start = Math.max(0, segment.start);
                        int end = Math.min(lastIndex, segment.end);
                        if (end <= start) continue;
                        // Gaps are measured from the furthest end seen so far, so segments are
                        // expected in ascending order.
                        if (start > cursor) {
                            colorSegments.add(new ColorSegment(0, start - cursor));
                        }
                        // Any type other than TRAFFIC_JAM or SLOW, including null, keeps color 0.
                        int color = 0;
                        if ("TRAFFIC_JAM".equals(segment.type)) {
                            color = jamColor;
                        } else if ("SLOW".equals(segment.type)) {
                            color = slowColor;
                        }
                        colorSegments.add(new ColorSegment(color, end - start));
                        cursor = Math.max(cursor, end);
                    }
                    if (cursor < lastIndex) {
                        colorSegments.add(new ColorSegment(0, lastIndex - cursor));
                    }
                    if (colorSegments.isEmpty()) {
                        releaseMap();
                        return;
                    }
                    MapPolyline existing = (MapPolyline) this.target;
                    // The first draw creates the polyline; later draws reuse it and replace only
                    // points, widths and segments.
                    if (existing == null) {
                        PolylineOptions options = LayerBuilder.createOptions(points);
                        options.width = 14.0f;
                        options.zIndex = 0;
                        options.startCap = new CapStyle(1);
                        options.endCap = new CapStyle(1);
                        options.jointType = 2;
                        options.geodesic = false;
                        options.borderWidth = 12.0f;
                        options.clickable = false;
                        options.setSegments(colorSegments);
                        this.target = controller.addPolyline(options);
                        return;
                    }
                    existing.setPoints(points);
                    ((MapPolyline) this.target).setWidth(14.0f);
                    ((MapPolyline) this.target).setBorderWidth(12.0f);
                    ((MapPolyline) this.target).setSegments(colorSegments);
                    return;
                }
            }
            // This is reached when the new TrafficInfo is null or lacks enough points or segments;
            // tintList still records it, so the same object does not trigger another attempt.
            releaseMap();
        }
    }

    /** The names the HUD screens call updateTraffic by. */
    public void attachMap(MapController controller, boolean includeSegments, boolean fullRefresh) {
        updateTraffic(controller, includeSegments, fullRefresh);
    }

    /**
     * Identical forwarder to attachMap.
     */
    public void record(MapController controller, boolean includeSegments, boolean fullRefresh) {
        updateTraffic(controller, includeSegments, fullRefresh);
    }

    public void update(MapController controller, boolean includeSegments, boolean fullRefresh) {
        updateTraffic(controller, includeSegments, fullRefresh);
    }

    /* Registers a layout listener on the window decor view and the target view once. */
    public void attachLayoutListener() {
        // hasTintList is set at the end even if neither view tree could take the listener, so a
        // later call never retries.
        if (this.hasTintList) return;
        Activity activity = (Activity) this.tintList;
        LayoutListener layoutListener = (LayoutListener) this.tintMode;
        if (activity != null) {
            Window window = activity.getWindow();
            ViewTreeObserver vto = null;
            if (window != null) {
                View decor = window.getDecorView();
                if (decor != null) {
                    vto = decor.getViewTreeObserver();
                }
            }
            // The decor view's tree observer gets the listener only when the activity, its window
            // and its decor view all exist.
            if (vto != null) {
                vto.addOnGlobalLayoutListener(layoutListener);
            }
        }
        GlobalConfig globalConfig = AppContainer.instance.globalConfig;
        LayoutListener attachedView = (LayoutListener) this.target;
        ViewAttachHelper helper = new ViewAttachHelper(attachedView, layoutListener);
        // The view is held weakly and may already be gone; in that case, or when its observer is
        // no longer alive, nothing is attached to it.
        View view = (View) ((WeakReference) helper.viewRef).get();
        ViewTreeObserver vto = null;
        if (view != null) {
            ViewTreeObserver currentVto = view.getViewTreeObserver();
            if (currentVto != null && currentVto.isAlive()) {
                vto = currentVto;
            }
        }
        if (vto != null) {
            helper.attach(vto);
        }
        this.hasTintList = true;
    }
}
