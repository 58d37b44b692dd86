// Stand-in for the Google Maps GoogleMap (outside code). No tiles are drawn: the map keeps the
// shapes added to it, its camera, type, traffic flag, style, padding and UI settings, and calls the
// listeners registered on it when the code or a test moves the camera or taps the map. The map
// object handed to ready callbacks is f4.f_2, the bottom of a chain of the names the code uses for
// this class (app.map, mapping, app.mapview, maps, app.mapcontrol .MapController), so it can be
// stored under any of them; f4.f_2 also answers the obfuscated method letters.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public final ArrayList<Marker> markers = new ArrayList<>();
    public final ArrayList<Polyline> polylines = new ArrayList<>();
    public final ArrayList<Polygon> polygons = new ArrayList<>();
    public int mapType = MAP_TYPE_NORMAL;
    public boolean trafficEnabled;
    public boolean myLocationEnabled;
    public boolean buildingsEnabled = true;
    public MapStyleOptions style;
    public int paddingLeft, paddingTop, paddingRight, paddingBottom;
    public final i5.o_2 uiSettings = new i5.o_2();
    public Marker selectedMarker;
    /** size of the map view in pixels, as the projection uses it */
    public int viewWidth = 1080;
    public int viewHeight = 1920;
    public boolean loaded;

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);

    public OnMapClickListener mapClickListener;
    public OnMarkerClickListener markerClickListener;
    public OnMarkerDragListener markerDragListener;
    public OnCameraMoveStartedListener cameraMoveStartedListener;
    public OnCameraMoveListener cameraMoveListener;
    public OnCameraIdleListener cameraIdleListener;
    public OnMapLoadedCallback mapLoadedCallback;
    public OnPolylineClickListener polylineClickListener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public GoogleMap() {
        mapsinit.MapsInitializer.initFactory();
    }

    // ---- shapes ----

    public l7.g_2 addMarker(MarkerOptions options) {
        l7.g_2 marker = new l7.g_2(this, options);
        markers.add(marker);
        return marker;
    }

    public l7.l addPolyline(PolylineOptions options) {
        l7.l polyline = new l7.l(this, options);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(this, options);
        polygons.add(polygon);
        return polygon;
    }

    public void clear() {
        for (Marker m : new ArrayList<>(markers)) m.remove();
        for (Polyline p : new ArrayList<>(polylines)) p.remove();
        for (Polygon p : new ArrayList<>(polygons)) p.remove();
        selectedMarker = null;
    }

    // ---- map state ----

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    /** Applies a style; true when one was given, as the real map answers for a parsed style. */
    public boolean setMapStyle(MapStyleOptions options) {
        style = options;
        return options != null;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public i5.o_2 getUiSettings() {
        return uiSettings;
    }

    public projection.Holder getProjection() {
        return new projection.Holder(camera, viewWidth, viewHeight);
    }

    /** The map view's size, set by the view that shows this map. */
    public void setViewSize(int width, int height) {
        if (width > 0 && height > 0) {
            viewWidth = width;
            viewHeight = height;
        }
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(Object update) {
        moveTo(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public void animateCamera(Object update) {
        moveTo(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public void animateCamera(Object update, int durationMs) {
        moveTo(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public void animateCamera(Object update, int durationMs, CancelableCallback callback) {
        moveTo(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    public void animateCamera(Object update, CancelableCallback callback) {
        moveTo(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    /**
     * The update is a j7.a_2 or the description the CameraUpdateFactory answers (see j7.a_2.of).
     * Sets the camera at once, then tells the listeners on the main looper as the real map does
     * after a frame: move started, move, idle, and the animation callback's onFinish.
     */
    protected void moveTo(Object update, final int reason, final CancelableCallback callback) {
        if (update == null) throw new NullPointerException("CameraUpdate must not be null");
        camera = ((j7.a_2.Step) j7.a_2.of(update).a).apply(this, camera);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
                if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
                if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
                if (callback != null) callback.onFinish();
            }
        });
    }

    // ---- listeners ----

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    /** The map "loads" on the next main-looper turn, or at once if it has loaded already. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (callback == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (mapLoadedCallback == callback) callback.onMapLoaded();
            }
        });
    }

    /** A blank bitmap of the view's size: there are no tiles to draw. */
    public void snapshot(final SnapshotReadyCallback callback) {
        final Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSnapshotReady(bitmap);
            }
        });
    }

    public void setSelectedMarker(Marker marker) {
        selectedMarker = marker;
    }

    /**
     * Registers a listener handed over through the map's binder delegate: it is set for each map
     * listener interface it implements.
     */
    public void registerListener(Object listener) {
        if (listener instanceof OnMapClickListener) setOnMapClickListener((OnMapClickListener) listener);
        if (listener instanceof OnMarkerClickListener) setOnMarkerClickListener((OnMarkerClickListener) listener);
        if (listener instanceof OnMarkerDragListener) setOnMarkerDragListener((OnMarkerDragListener) listener);
        if (listener instanceof OnCameraMoveStartedListener) setOnCameraMoveStartedListener((OnCameraMoveStartedListener) listener);
        if (listener instanceof OnCameraMoveListener) setOnCameraMoveListener((OnCameraMoveListener) listener);
        if (listener instanceof OnCameraIdleListener) setOnCameraIdleListener((OnCameraIdleListener) listener);
        if (listener instanceof OnMapLoadedCallback) setOnMapLoadedCallback((OnMapLoadedCallback) listener);
        if (listener instanceof OnPolylineClickListener) setOnPolylineClickListener((OnPolylineClickListener) listener);
    }

    // ---- what a user does, for tests and for the code that simulates taps ----

    public void performMapClick(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    public void performPolylineClick(Polyline polyline) {
        if (polylineClickListener != null) polylineClickListener.onPolylineClick(polyline);
    }

    /** A marker tap: the listener may consume it; otherwise the marker is selected. */
    public boolean performMarkerClick(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return true;
        selectedMarker = marker;
        marker.showInfoWindow();
        return false;
    }

    /** Drags a marker to a new position, with start, drag and end callbacks. */
    public void performMarkerDrag(Marker marker, LatLng to) {
        if (markerDragListener != null) markerDragListener.onMarkerDragStart(marker);
        marker.setPosition(to);
        if (markerDragListener != null) {
            markerDragListener.onMarkerDrag(marker);
            markerDragListener.onMarkerDragEnd(marker);
        }
    }

    /** A user gesture moving the camera (reason REASON_GESTURE). */
    public void performCameraGesture(Object update) {
        moveTo(update, OnCameraMoveStartedListener.REASON_GESTURE, null);
    }
}
