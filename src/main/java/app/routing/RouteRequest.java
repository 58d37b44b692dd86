package app.routing;

import com.google.android.gms.maps.model.LatLng;

import app.callbacks.CameraListHolder;
import app.callbacks.ListResultCallback;
import app.callbacks.ValueUpdateTask;
import app.car.CallbackRunner;
import app.car.RouteFetcher;
import app.car.RouteListener;
import app.navigation.MapState;

import java.util.ArrayList;

/**
 * One route request of the car screen's RouteFetcher: receives the parsed routes from the
 * directions fetch, lets the fetcher's worker pick the route that best follows the current one and
 * report it to the listener, or reports the failure.
 */
public final class RouteRequest implements ListResultCallback {
    public Object fetcher;
    public RouteListener listener;
    public LatLng from;
    public LatLng destination;
    /** The destination's name, reported back to the listener. */
    public String origin;

    @Override
    public void onItemsLoaded(ArrayList routes) {
        RouteFetcher routeFetcher = (RouteFetcher) fetcher;
        if (routes == null || routes.isEmpty()) {
            onFinished();
            return;
        }
        MapState state = routeFetcher.state;
        CameraListHolder current = state.enabled ? state.provider : null;
        // Without a route being followed there is nothing to match, so the first (fastest) is used.
        int count = current != null ? routes.size() : 0;
        RouteFetcher.executor.execute(new ValueUpdateTask(this, count, current, new ArrayList(routes),
                from, destination, origin, listener));
    }

    @Override
    public void onFinished() {
        RouteFetcher routeFetcher = (RouteFetcher) fetcher;
        routeFetcher.fetching = false;
        routeFetcher.handler.post(new CallbackRunner(listener, 0));
    }
}
