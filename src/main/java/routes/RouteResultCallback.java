package routes;

import android.view.View;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import app.ads.RouteProvider;
import app.callbacks.CameraListHolder;
import app.callbacks.ListResultCallback;

/**
 * The dashboard's route alternatives (DigitalMainActivity.requestRoutes): the routes replace the
 * shown ones with their traffic, the fastest selected, and the route panel takes the place of the
 * info panels. A reply whose request id is no longer the latest (routeRequestId) is dropped.
 */
public final class RouteResultCallback implements ListResultCallback {
    public final DigitalMainActivity activity;
    public final int requestId;
    public final LatLng destination;
    public final int kind;

    public RouteResultCallback(DigitalMainActivity activity, int requestId, LatLng destination, int kind) {
        this.activity = activity;
        this.requestId = requestId;
        this.destination = destination;
        this.kind = kind;
    }

    @Override
    public void onItemsLoaded(final ArrayList list) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show(list);
            }
        });
    }

    /** The request failed: the dashboard keeps what it shows. */
    @Override
    public void onFinished() {
    }

    public final void show(ArrayList list) {
        if (activity.isFinishing() || activity.isDestroyed() || requestId != activity.routeRequestId
                || list == null || list.isEmpty()) {
            return;
        }
        activity.alerts.clear();
        activity.markerList.clear();
        for (Object route : list) {
            activity.alerts.add((app.callbacks.CameraListHolder) route);
            activity.markerList.add(RouteProvider.trafficFor((CameraListHolder) route));
        }
        activity.selectedRouteIndex = 0;
        activity.routeActive = true;
        activity.overlayEnabled = true;
        activity.mapContainer.setVisibility(View.VISIBLE);
        activity.findViewById(2131428257).setVisibility(View.VISIBLE);
        DigitalMainActivity.infoPanelC.setVisibility(View.INVISIBLE);
        DigitalMainActivity.infoPanelG.setVisibility(View.INVISIBLE);
        DigitalMainActivity.infoPanelE.setVisibility(View.INVISIBLE);
        // Without the map yet the labels are filled now; the map draws the routes when it is ready.
        if (activity.googleMap != null) {
            activity.redrawRouteOverlay();
        } else {
            activity.updateRouteInfo();
        }
    }
}
