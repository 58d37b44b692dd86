package app.recording;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import app.ads.RouteProvider;
import app.callbacks.ListResultCallback;
import app.maps.ActionDelegate;

/**
 * The directions fetch thread of ActionDelegate.fetchRoute (kind 2): asks the directions server
 * (the same request and server setting as RouteProvider) for the routes from one point to
 * another, with alternatives, parses the reply with ActionDelegate.parseRoutes and hands the
 * routes to the callback, or reports the failure with onFinished. When the route service holds a
 * main-thread Handler the callback is called on that thread.
 */
public final class RouteRunnable implements Runnable {
    public final ActionDelegate service;
    public final LatLng from;
    public final LatLng to;
    public final String apiKey;
    public final ListResultCallback callback;
    public final int kind;

    public RouteRunnable(ActionDelegate service, LatLng from, LatLng to, String apiKey, ListResultCallback callback, int kind) {
        this.service = service;
        this.from = from;
        this.to = to;
        this.apiKey = apiKey;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (from == null || to == null) {
            deliver(null);
            return;
        }
        ArrayList routes;
        try {
            routes = RouteProvider.requestDirections(from, to, apiKey, true);
        } catch (Exception e) {
            Log.w("RouteRunnable", "directions request failed", e);
            routes = null;
        }
        deliver(routes);
    }

    /** The routes to onItemsLoaded, or null as a failure to onFinished. */
    private void deliver(final ArrayList routes) {
        Runnable report = new Runnable() {
            @Override
            public void run() {
                if (routes == null) {
                    callback.onFinished();
                } else {
                    callback.onItemsLoaded(routes);
                }
            }
        };
        if (service != null && service.target instanceof Handler) {
            ((Handler) service.target).post(report);
        } else {
            report.run();
        }
    }
}
