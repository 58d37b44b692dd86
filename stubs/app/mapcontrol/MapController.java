// Stand-in for the Google Maps GoogleMap under a renamed package (outside code). It also answers
// the obfuscated method letters the code calls on the map under this name and on f4.f_2 below it.
package app.mapcontrol;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

public class MapController extends maps.MapController {
    /** setMapStyle */
    public boolean H(MapStyleOptions options) {
        return setMapStyle(options);
    }

    /** setMapType */
    public void I(int type) {
        setMapType(type);
    }

    /** setMyLocationEnabled */
    public void J(boolean enabled) {
        setMyLocationEnabled(enabled);
    }

    /** setTrafficEnabled */
    public void S(boolean enabled) {
        setTrafficEnabled(enabled);
    }

    /** setPadding(0, top, 0, bottom) */
    public void P(int top, int bottom) {
        setPadding(0, top, 0, bottom);
    }

    /** getUiSettings */
    public i5.o_2 y() {
        return getUiSettings();
    }

    /** setIndoorEnabled(false) */
    public void F() {
        indoorEnabled = false;
    }

    /** setBuildingsEnabled(false) */
    public void G() {
        setBuildingsEnabled(false);
    }

    public boolean indoorEnabled = true;

    /** addMarker */
    public l7.g_2 o(MarkerOptions options) {
        return addMarker(options);
    }

    /** addPolyline */
    public l7.l p(PolylineOptions options) {
        return addPolyline(options);
    }

    /** clear */
    public void t() {
        clear();
    }

    /** getCameraPosition */
    public CameraPosition v() {
        return getCameraPosition();
    }

    /** moveCamera */
    public void z(Object update) {
        moveCamera(update);
    }

    /** animateCamera */
    public void q(Object update) {
        animateCamera(update);
    }

    /** animateCamera with a duration */
    public void r(Object update, int durationMs) {
        animateCamera(update, durationMs);
    }

    /** moveCamera under the name the map screens use */
    public void moveCameraTo(Object update) {
        moveCamera(update);
    }

    /** setOnCameraIdleListener */
    public void K(OnCameraIdleListener listener) {
        setOnCameraIdleListener(listener);
    }

    /** setOnCameraMoveListener */
    public void L(OnCameraMoveListener listener) {
        setOnCameraMoveListener(listener);
    }

    /** setOnCameraMoveStartedListener */
    public void M(OnCameraMoveStartedListener listener) {
        setOnCameraMoveStartedListener(listener);
    }

    /** setOnMapLoadedCallback */
    public void O(OnMapLoadedCallback callback) {
        setOnMapLoadedCallback(callback);
    }

    /** snapshot */
    public void T(SnapshotReadyCallback callback) {
        snapshot(callback);
    }

    /** setOnCameraIdleListener under the name the location screen uses */
    public void setMapCallback(OnCameraIdleListener listener) {
        setOnCameraIdleListener(listener);
    }

    /** snapshot under the name the chart screen uses */
    public void captureSnapshot(SnapshotReadyCallback callback) {
        snapshot(callback);
    }
}
