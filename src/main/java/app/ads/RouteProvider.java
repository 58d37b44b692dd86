package app.ads;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.call.HttpCall;
import app.call.HttpCallback;
import app.call.HttpResponse;

import app.callbacks.CameraListHolder;
import app.callbacks.SpeedCameraFinder;
import app.callbacks.TripStats;
import app.delegate.TaggedDelegate;
import app.helpers.ServerAddress;
import app.car.RouteFetcher;
import app.car.RouteListener;
import app.car.TrafficCallback;
import app.car.TrafficInfo;
import app.car.TrafficSegment;
import app.maps.ActionDelegate;
import handlers.AlertCallback;

/**
 * The app's route service (kind 27), shared by the dashboard and the car screen. It asks the
 * directions server for routes from a position to a destination, parses them with
 * ActionDelegate.parseRoutes and hands them, with the traffic along each route, to the caller on
 * the main thread. Only one directions server is used; ServerAddress ("directions") lets tests
 * and local runs point it at this machine.
 *
 * Kind 24 is the HTTP callback of the camera finder's Overpass request (owner = the client holder,
 * target = the finder's handler, TaggedDelegate(finder, 24)); provider is the app-set-id client read by
 * ActionDelegate's task continuation.
 */
public final class RouteProvider implements HttpCallback {
    /** The Maps API key string, the same one RouteFetcher and SearchActivity read. */
    public static final int API_KEY_RES = 2132017377;

    public final int kind;
    public final Context context;
    public final Object owner;
    public final Object target;
    public Object provider;
    /** Results are delivered on the main thread. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private RouteFetcher fetcher;

    public RouteProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.owner = null;
        this.target = null;
    }

    public RouteProvider(int kind, Object owner, Object target) {
        this.kind = kind;
        this.context = null;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        Log.w("RouteProvider", "request failed: " + call.request.url, e);
    }

    /**
     * Kind 24: the Overpass answer. Every node, way or relation with a position becomes an OSM
     * camera record for six hours (the same fields NearbyCameraLoader fills for SCDB), replacing
     * the finder's earlier OSM records.
     */
    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        if (!response.isSuccessful()) {
            Log.w("RouteProvider", "HTTP " + response.code + ": " + call.request.url);
            return;
        }
        SpeedCameraFinder finder = (SpeedCameraFinder) ((TaggedDelegate) target).target;
        ArrayList<TripStats> found = new ArrayList<>();
        long expiresAt = System.currentTimeMillis() + 1000L * 60 * 60 * 6;
        try {
            JSONArray elements = new JSONObject(response.body).optJSONArray("elements");
            for (int i = 0; elements != null && i < elements.length(); i++) {
                JSONObject element = elements.getJSONObject(i);
                JSONObject position = element.has("lat") ? element : element.optJSONObject("center");
                if (position == null || !position.has("lat") || !position.has("lon")) {
                    continue;
                }
                JSONObject tags = element.optJSONObject("tags");
                if (tags == null) {
                    tags = new JSONObject();
                }
                TripStats camera = new TripStats();
                camera.title = "OSM_" + element.optLong("id");
                camera.maxSpeed = position.getDouble("lat");
                camera.avgSpeed = position.getDouble("lon");
                camera.note = "OSM";
                camera.details = TaggedDelegate.classifyCamera(tags);
                // A numeric "direction" tag is the bearing the camera faces; -1 when it has none.
                camera.color = -1;
                try {
                    camera.color = Math.round(Float.parseFloat(tags.optString("direction", "-1").trim()));
                } catch (NumberFormatException ignored) {
                }
                camera.saved = false;
                camera.durationMs = expiresAt;
                found.add(camera);
            }
        } catch (JSONException e) {
            Log.w("RouteProvider", "Overpass answer not readable", e);
            return;
        }
        synchronized (finder.cameras) {
            SpeedCameraFinder.removeCamerasBySource(finder, "OSM");
            finder.cameras.addAll(found);
            SpeedCameraFinder.removeDuplicateCameras(finder);
        }
    }

    /** The directions request for one trip: driving, traffic at the time of leaving now. */
    public static String directionsUrl(LatLng from, LatLng to, String apiKey, boolean alternatives) {
        return ServerAddress.resolve("https://maps.googleapis.com", "directions") + "/maps/api/directions/json"
                + "?origin=" + from.latitude + "," + from.longitude
                + "&destination=" + to.latitude + "," + to.longitude
                + "&mode=driving&departure_time=now"
                + "&alternatives=" + alternatives
                + "&language=" + Locale.getDefault().getLanguage()
                + "&key=" + (apiKey != null ? apiKey : "");
    }

    /**
     * Sends the directions request and returns the parsed routes (CameraListHolder entries, the
     * fastest first). Runs on the caller's thread; throws on a network or parse failure.
     */
    public static ArrayList requestDirections(LatLng from, LatLng to, String apiKey, boolean alternatives)
            throws IOException, JSONException {
        HttpURLConnection con = (HttpURLConnection) new URL(directionsUrl(from, to, apiKey, alternatives)).openConnection();
        try {
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            int code = con.getResponseCode();
            if (code != 200) {
                throw new IOException("directions HTTP " + code);
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = con.getInputStream()) {
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
            }
            return ActionDelegate.parseRoutes(buffer.toString("UTF-8"));
        } finally {
            con.disconnect();
        }
    }

    /**
     * The traffic along a route. The directions answer gives the trip time with and without
     * traffic; the delay between the two marks the route SLOW (20 % or more) or TRAFFIC_JAM (50 %
     * or more) over its whole length, and leaves it without segments otherwise.
     */
    public static TrafficInfo trafficFor(CameraListHolder route) {
        TrafficInfo traffic = new TrafficInfo();
        if (route == null) {
            return traffic;
        }
        if (route.points != null) {
            traffic.points.addAll(route.points);
        }
        traffic.length = route.distanceMeters;
        if (route.durationSeconds > 0 && traffic.points.size() >= 2) {
            int delayPercent = Math.round(((route.trafficDurationSeconds - route.durationSeconds) * 100.0f) / route.durationSeconds);
            if (delayPercent >= 20) {
                TrafficSegment segment = new TrafficSegment();
                segment.start = 0;
                segment.end = traffic.points.size() - 1;
                segment.type = delayPercent >= 50 ? "TRAFFIC_JAM" : "SLOW";
                traffic.segments.add(segment);
            }
        }
        return traffic;
    }

    /** Receiver of a routes request: the routes (fastest first) with their traffic, or the failure. */
    public interface RoutesListener {
        void onRoutes(ArrayList routes, ArrayList traffic);

        void onFailed();
    }

    /** Requests the routes on a worker thread and reports on the main thread. */
    private void request(final LatLng from, final LatLng to, final boolean alternatives, final RoutesListener result) {
        if (from == null || to == null) {
            handler.post(result::onFailed);
            return;
        }
        final String apiKey = context.getString(API_KEY_RES);
        new Thread(() -> {
            ArrayList routes;
            try {
                routes = requestDirections(from, to, apiKey, alternatives);
            } catch (Exception e) {
                Log.w("RouteProvider", "directions request failed", e);
                handler.post(result::onFailed);
                return;
            }
            if (routes == null || routes.isEmpty()) {
                handler.post(result::onFailed);
                return;
            }
            final ArrayList found = routes;
            final ArrayList traffic = new ArrayList();
            for (Object route : found) {
                traffic.add(trafficFor((CameraListHolder) route));
            }
            handler.post(() -> result.onRoutes(found, traffic));
        }, "RouteProvider").start();
    }

    /**
     * The car's route with its traffic. With withSpeedCameras the camera finder also loads the
     * cameras around the start.
     */
    public void calculateRoute(LatLng from, LatLng to, boolean withSpeedCameras, final TrafficCallback callback) {
        if (withSpeedCameras && from != null) {
            Location start = new Location("route");
            start.setLatitude(from.latitude);
            start.setLongitude(from.longitude);
            SpeedCameraFinder.instance.requestCamerasNear(start);
        }
        request(from, to, false, new RoutesListener() {
            @Override
            public void onRoutes(ArrayList routes, ArrayList traffic) {
                callback.onRouteCalculated((CameraListHolder) routes.get(0), (TrafficInfo) traffic.get(0));
            }

            @Override
            public void onFailed() {
                callback.onRouteFailed();
            }
        });
    }

    /**
     * The dashboard's route to the alert target. With hasRoute the alternatives come too, so the
     * callback can keep to the route already followed.
     */
    public void requestRoute(LatLng from, LatLng to, boolean hasRoute, final AlertCallback callback) {
        request(from, to, hasRoute, new RoutesListener() {
            @Override
            public void onRoutes(ArrayList routes, ArrayList traffic) {
                callback.onRoutesCalculated(routes, traffic);
            }

            @Override
            public void onFailed() {
                callback.onRouteFailed();
            }
        });
    }

    /** The car's alternative routes for the routes list; the listener gets them on the main thread. */
    public void requestRoutes(LatLng from, LatLng to, boolean alternatives, RoutesListener listener) {
        request(from, to, alternatives, listener);
    }

    /** Routes to a destination chosen in the car; RouteFetcher stores the chosen one and reports. */
    public void fetchRoute(Location location, LatLng destination, String name, RouteListener listener) {
        if (fetcher == null) {
            fetcher = new RouteFetcher(context);
        }
        fetcher.fetchRoutes(location, destination, name, listener);
    }
}
