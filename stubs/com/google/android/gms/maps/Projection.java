// Stand-in for Google Maps Projection (outside code): screen pixels <-> ground positions for the
// map's current camera, in Web Mercator (256 px tiles; tilt and bearing are not applied).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public class Projection {
    public final CameraPosition camera;
    public final int width;
    public final int height;

    public Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    static double worldSize(float zoom) {
        // 256 pixels per tile here, with no screen density; Google Maps tiles are 256 dp, so its
        // pixel offsets scale with density.
        return 256.0 * Math.pow(2.0, zoom);
    }

    /** World pixel x of a longitude at the given zoom. */
    static double worldX(double lng, float zoom) {
        return (lng + 180.0) / 360.0 * worldSize(zoom);
    }

    /** World pixel y of a latitude at the given zoom. */
    static double worldY(double lat, float zoom) {
        double clamped = Math.max(-85.05112878, Math.min(85.05112878, lat));
        double sin = Math.sin(Math.toRadians(clamped));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize(zoom);
    }

    static double lngOf(double x, float zoom) {
        return x / worldSize(zoom) * 360.0 - 180.0;
    }

    static double latOf(double y, float zoom) {
        double n = Math.PI - 2.0 * Math.PI * y / worldSize(zoom);
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    public Point toScreenLocation(LatLng location) {
        float zoom = camera.zoom;
        double dx = worldX(location.longitude, zoom) - worldX(camera.target.longitude, zoom);
        double world = worldSize(zoom);
        if (dx > world / 2) dx -= world;
        if (dx < -world / 2) dx += world;
        double dy = worldY(location.latitude, zoom) - worldY(camera.target.latitude, zoom);
        // The target always lands at the view's center, padding aside; a padded Google map centers
        // it in the padded area.
        return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        float zoom = camera.zoom;
        double x = worldX(camera.target.longitude, zoom) + (point.x - width / 2.0);
        double y = worldY(camera.target.latitude, zoom) + (point.y - height / 2.0);
        double lng = lngOf(x, zoom);
        while (lng > 180) lng -= 360;
        while (lng < -180) lng += 360;
        return new LatLng(latOf(y, zoom), lng);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLngBounds bounds = new LatLngBounds(
                new LatLng(nearLeft.latitude, nearLeft.longitude),
                new LatLng(farRight.latitude, farRight.longitude));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
