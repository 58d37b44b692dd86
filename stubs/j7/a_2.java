// Stand-in for the Google Maps CameraUpdate and BitmapDescriptor, one obfuscated class for both
// (outside code): a holds the wrapped object. For a camera update that is a Step, which turns the
// map's camera into the new one; for an icon it is the IObjectWrapper of the descriptor.
package j7;

import android.graphics.Point;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class a_2 extends app.mapicons.MarkerIcon {
    /** the wrapped IObjectWrapper or camera step */
    public final Object a;
    public final int b;

    public a_2(Object wrapper, int kind) {
        this.a = wrapper;
        this.b = kind;
    }

    /** How a camera update changes the camera of a map. */
    public interface Step {
        CameraPosition apply(GoogleMap map, CameraPosition from);
    }

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /**
     * The camera update for an update or for a description {kind, arguments...} made by the
     * CameraUpdateFactory (kotlin.comparisons.ComparisonsKt).
     */
    public static a_2 of(Object update) {
        if (update instanceof a_2) return (a_2) update;
        if (!(update instanceof Object[])) throw new IllegalArgumentException("not a camera update: " + update);
        final Object[] d = (Object[]) update;
        Step step;
        switch ((String) d[0]) {
            case "newCameraPosition": {
                final CameraPosition position = (CameraPosition) d[1];
                step = (map, from) -> new CameraPosition(position.target, clampZoom(position.zoom), position.tilt, position.bearing);
                break;
            }
            case "newLatLngBounds": {
                final LatLngBounds bounds = (LatLngBounds) d[1];
                final int padding = (Integer) d[2];
                step = (map, from) -> fitBounds(map, bounds, padding);
                break;
            }
            case "newLatLngZoom": {
                final LatLng target = (LatLng) d[1];
                final float zoom = (Float) d[2];
                step = (map, from) -> new CameraPosition(target, clampZoom(zoom), from.tilt, from.bearing);
                break;
            }
            case "scrollBy": {
                final float x = (Float) d[1];
                final float y = (Float) d[2];
                step = (map, from) -> {
                    Point centre = new Point(Math.round(map.viewWidth / 2f + x), Math.round(map.viewHeight / 2f + y));
                    return new CameraPosition(map.getProjection().fromScreenLocation(centre), from.zoom, from.tilt, from.bearing);
                };
                break;
            }
            case "zoomBy": {
                final float amount = (Float) d[1];
                step = (map, from) -> new CameraPosition(from.target, clampZoom(from.zoom + amount), from.tilt, from.bearing);
                break;
            }
            default:
                throw new IllegalArgumentException("unknown camera update " + d[0]);
        }
        return new a_2(step, 1);
    }

    /**
     * The camera centred on the box at the largest zoom that fits it in the map view less padding
     * pixels on each side (Web Mercator, a 256 px world at zoom 0), bearing and tilt reset.
     */
    static CameraPosition fitBounds(GoogleMap map, LatLngBounds bounds, int padding) {
        double width = Math.max(1, map.viewWidth - 2 * padding);
        double height = Math.max(1, map.viewHeight - 2 * padding);
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        double lngSpan = east >= west ? east - west : east + 360.0 - west;
        double dx = lngSpan / 360.0 * 256.0;
        double dy = Math.abs(mercatorY(bounds.southwest.latitude) - mercatorY(bounds.northeast.latitude)) * 256.0;
        double zoomX = dx <= 0 ? MAX_ZOOM : Math.log(width / dx) / Math.log(2);
        double zoomY = dy <= 0 ? MAX_ZOOM : Math.log(height / dy) / Math.log(2);
        return new CameraPosition(bounds.getCenter(), clampZoom((float) Math.min(zoomX, zoomY)), 0f, 0f);
    }

    /** Web Mercator y of a latitude in world units (0 at the top, 1 at the bottom). */
    static double mercatorY(double lat) {
        double clamped = Math.max(-85.05112878, Math.min(85.05112878, lat));
        double sin = Math.sin(Math.toRadians(clamped));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
