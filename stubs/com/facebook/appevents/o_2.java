// Stand-in for a Facebook SDK utility class whose obfuscated name the app calls for geo distances
// and posting notifications (outside code).
package com.facebook.appevents;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class o_2 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1000);

    private o_2() {
    }

    /** Distance in metres between two points. */
    public static float b(double lat1, double lng1, double lat2, double lng2) {
        float[] result = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, result);
        return result[0];
    }

    /** Shortest distance in metres from the point to the polyline (Float.MAX_VALUE when empty). */
    public static float f(LatLng point, List path) {
        if (path == null || path.isEmpty()) {
            return Float.MAX_VALUE;
        }
        if (path.size() == 1) {
            LatLng only = (LatLng) path.get(0);
            return b(point.latitude, point.longitude, only.latitude, only.longitude);
        }
        double cosLat = Math.cos(Math.toRadians(point.latitude));
        float best = Float.MAX_VALUE;
        for (int i = 0; i + 1 < path.size(); i++) {
            LatLng a = (LatLng) path.get(i);
            LatLng c = (LatLng) path.get(i + 1);
            // Project onto the segment in a local flat frame, then measure the true distance to
            // the nearest point of the segment.
            double ax = a.longitude * cosLat;
            double ay = a.latitude;
            double cx = c.longitude * cosLat;
            double cy = c.latitude;
            double px = point.longitude * cosLat;
            double py = point.latitude;
            double dx = cx - ax;
            double dy = cy - ay;
            double len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : ((px - ax) * dx + (py - ay) * dy) / len2;
            t = Math.max(0, Math.min(1, t));
            double nearLat = a.latitude + t * (c.latitude - a.latitude);
            double nearLng = a.longitude + t * (c.longitude - a.longitude);
            float d = b(point.latitude, point.longitude, nearLat, nearLng);
            if (d < best) {
                best = d;
            }
        }
        return best;
    }

    /** Posts the notification under a new id. */
    public static void g(Context context, Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(NEXT_ID.getAndIncrement(), notification);
        }
    }
    /** Distance label: under 1 km in metres ("350 m"), under 10 km with one decimal ("1.2 km"), then whole km. */
    public static String c(int meters) {
        if (meters < 1000) {
            return meters + " m";
        }
        if (meters < 10000) {
            return String.format(java.util.Locale.US, "%.1f km", meters / 1000.0f);
        }
        return Math.round(meters / 1000.0f) + " km";
    }

    /** Duration label: "12 min", or "1 h 5 min" from an hour on. */
    public static String d(int seconds) {
        int minutes = Math.max(0, Math.round(seconds / 60.0f));
        if (minutes < 60) {
            return minutes + " min";
        }
        return (minutes / 60) + " h " + (minutes % 60) + " min";
    }
}
