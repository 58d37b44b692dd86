/*
 * Starts route requests and picks, from a list of candidate routes, the one that best follows a
 * preferred route. fetchRoutes checks the volatile fetching flag and rejects missing or zero
 * coordinates. It then hands routeCache a RouteRequest that carries this fetcher and the listener.
 * Each early exit and any thrown error reports failure through a CallbackRunner posted on the
 * main-thread handler. findBestRouteIndex is static and compares LatLng polylines with
 * Location.distanceBetween.
 */
package app.car;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;

import app.callbacks.CameraListHolder;
import app.maps.ActionDelegate;
import app.navigation.MapState;
import app.routing.RouteRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RouteFetcher {
    public final MapState state = MapState.DEFAULT;

    public final Context appContext;

    /**
     * Set before a request is handed off; this class clears it only on rejection or error. While
     * it is true, further fetchRoutes calls fail at once.
     */
    public volatile boolean fetching = false;

    public final ActionDelegate routeCache = new ActionDelegate(25);

    /**
     * Bound to the main looper, so every listener callback from this class runs on the main
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final PlacesClient placesClient;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Returns 0 when the preferred route has fewer than two points or routes is empty. It also
     * returns 0 when no candidate is usable, since bestRouteIndex starts at 0.
     */
    public static int findBestRouteIndex(RouteFetcher routeFetcher, CameraListHolder preferredRoute, ArrayList<CameraListHolder> routes, LatLng l) {
        if (preferredRoute == null || preferredRoute.cameras == null || preferredRoute.cameras.size() < 2 || routes.isEmpty()) return 0;

        // Locate the point on the preferred route closest to the given position.
        List<LatLng> cl2 = preferredRoute.cameras;
        // Finds the preferred-route point nearest l; sampling later starts there, so points before
        // it are ignored.
        int pickPosition = 0;
        float closestPositionDist = Float.MAX_VALUE;
        for (int ri = 0; ri < cl2.size(); ri++) {
            LatLng p = cl2.get(ri);
            float[] results = new float[1];
            Location.distanceBetween(l.latitude, l.longitude, p.latitude, p.longitude, results);
            if (results[0] < closestPositionDist) {
                closestPositionDist = results[0];
                pickPosition = ri;
            }
        }

        // Pick the candidate whose path stays closest, on average, to the rest of the preferred route.
        int bestRouteIndex = 0;
        float bestAvgDist = Float.MAX_VALUE;
        for (int ri = 0; ri < routes.size(); ri++) {
            CameraListHolder cl = routes.get(ri);
            if (cl == null || cl.cameras == null || cl.cameras.size() < 2) continue;
            List<LatLng> ra = preferredRoute.cameras;
            List<LatLng> rb = cl.cameras;
            // Stays at MAX_VALUE if no sample is taken, and the strict comparison below then never
            // picks this candidate.
            float avgDist = Float.MAX_VALUE;
            if (ra.size() >= 2 && rb.size() >= 2) {
                int startFrom = Math.max(0, Math.min(pickPosition, ra.size() - 1));
                int remaining = ra.size() - startFrom;
                if (remaining > 0) {
                    // Takes up to eight samples over the rest of the preferred route. With 20
                    // points left the step is 20 / 8 = 2 and the loop stops after the 8th sample;
                    // with 5 left the step is 1 and only 5 samples are taken.
                    int sampleInterval = Math.max(1, remaining / 8);
                    float totalDist = 0;
                    int sampleCount = 0;
                    for (int i = startFrom; i < ra.size(); i += sampleInterval) {
                        LatLng lla = ra.get(i);
                        float minDist = Float.MAX_VALUE;
                        if (!rb.isEmpty()) {
                            // Thins candidate points to about 100: stepB is the ceiling of size /
                            // 100, so 250 points give a step of 3.
                            int stepB = Math.max(1, (rb.size() + 99) / 100);
                            float[] results = new float[1];
                            float minDistA = Float.MAX_VALUE;
                            for (int j = 0; j < rb.size(); j += stepB) {
                                LatLng lb = rb.get(j);
                                Location.distanceBetween(lla.latitude, lla.longitude, lb.latitude, lb.longitude, results);
                                if (results[0] < minDistA) minDistA = results[0];
                            }
                            // The last candidate point is always measured, since the stride can
                            // skip it.
                            LatLng lb = rb.get(rb.size() - 1);
                            Location.distanceBetween(lla.latitude, lla.longitude, lb.latitude, lb.longitude, results);
                            minDist = Math.min(minDistA, results[0]);
                        }
                        totalDist += minDist;
                        sampleCount++;
                        if (sampleCount >= 8) {
                            break;
                        }
                    }
                    if (sampleCount != 0) {
                        avgDist = totalDist / sampleCount;
                    }
                }
            }
            if (avgDist < bestAvgDist) {
                bestAvgDist = avgDist;
                bestRouteIndex = ri;
            }

        }
        return bestRouteIndex;
    }

    public final void fetchRoutes(Location location, LatLng destination, String origin, RouteListener listener) {
        // A request already in progress makes this call fail instead of queueing it.
        if (fetching) {
            handler.post(new CallbackRunner(listener, 0));
            return;
        }
        // A latitude or longitude of exactly 0 is treated like a missing location.
        if (destination == null || location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
            fetching = false;
            handler.post(new CallbackRunner(listener, 0));
            return;
        }
        fetching = true;
        try {
            LatLng from = new LatLng(location.getLatitude(), location.getLongitude());
            String apiKey = appContext.getString(2132017377);
            RouteRequest request = new RouteRequest();
            request.fetcher = this;
            request.listener = listener;
            request.from = from;
            request.destination = destination;
            request.origin = origin;
            // The request carries this fetcher, the listener and both endpoints, and the key is
            // passed alongside it.
            routeCache.fetchRoute(from, destination, apiKey, request);
        } catch (Throwable error) {
            Log.e("AA_NAV", "fetchRoutes crash", error);
            fetching = false;
            handler.post(new CallbackRunner(listener, 0));
            }
    }

    /**
     * Places is initialized only if that has not already happened; appContext keeps the
     * application context, while the client is created from the given context.
     */
    public RouteFetcher(Context context) {
        appContext = context.getApplicationContext();
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(context, context.getString(2132017377));
        }
        this.placesClient = Places.createClient(context);
    }
}
