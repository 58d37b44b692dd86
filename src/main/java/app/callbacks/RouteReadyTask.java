/*
 * Finishes a route lookup in one of four modes. Modes 0 to 2 run a route search on the
 * DigiSpeedActivity, MapTrackingActivity or SpeedTextActivity held by a DispatchHolder. They then
 * post the chosen index, the waypoint list and a LatLng to the UI thread through a RouteResultTask
 * of variant 3, 4 or 5. Mode 3 stores the chosen route, destination and title in the
 * RouteFetcher's MapState, clears its fetching flag and tells the RouteListener the title. If
 * anything throws in mode 3, it reports failure instead.
 */
package app.callbacks;

import android.os.SystemClock;
import android.util.Log;

import app.car.RouteFetcher;
import app.car.RouteListener;
import app.dispatch.RouteResultTask;
import app.navigation.MapState;
import app.routing.RouteRequest;

import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.demo.carhudspeedometer.activity.MapTrackingActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class RouteReadyTask implements Runnable {
    public final int mode;
    /**
     * In run this is cast to DispatchHolder for modes 0 to 2 and to RouteRequest for mode 3.
     */
    public final ListResultCallback owner;
    public final int index;
    /**
     * This holds a CameraListHolder in modes 0 to 2 and the destination name String in mode 3.
     */
    public final Object route;
    public final ArrayList waypoints;
    /**
     * In modes 0 to 2 this is the point the search starts from. In mode 3 it is stored as the
     * destination position.
     */
    public final LatLng origin;
    /**
     * In modes 0 to 2 this is a second LatLng forwarded to the result task. In mode 3 it is the
     * RouteListener.
     */
    public final Object callback;

    /**
     * i2 becomes mode, and only 0, 1 and 2 match the fields this constructor sets. Any other value
     * runs the default branch, which expects the fields of the second constructor.
     */
    public RouteReadyTask(ListResultCallback listResultCallback, int i, CameraListHolder cameraListHolder, ArrayList arrayList, LatLng latLng, LatLng latLng2, int i2) {
        this.mode = i2;
        this.owner = listResultCallback;
        this.index = i;
        this.route = cameraListHolder;
        this.waypoints = arrayList;
        this.origin = latLng;
        this.callback = latLng2;
    }

    /**
     * This always sets mode 3. The name goes into route and the listener into callback.
     */
    public RouteReadyTask(RouteRequest request, int index, ArrayList waypoints, LatLng origin, String destinationName, RouteListener listener) {
        this.mode = 3;
        this.owner = request;
        this.index = index;
        this.waypoints = waypoints;
        this.origin = origin;
        this.route = destinationName;
        this.callback = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Object obj = this.route;
        Object obj2 = this.callback;
        switch (i) {
            case 0:
                CameraListHolder cameraListHolder = (CameraListHolder) obj;
                LatLng latLng = this.origin;
                DispatchHolder dispatchHolder = (DispatchHolder) this.owner;
                DigiSpeedActivity digiSpeedActivity = (DigiSpeedActivity) dispatchHolder.extra;
                ArrayList arrayList = this.waypoints;
                int i2 = this.index;
                int findClosestRouteIndex = 0;
                // At index 0 or below the search is skipped and route 0 is used. A search that
                // throws also leaves 0.
                if (i2 > 0) {
                    try {
                        findClosestRouteIndex = DigiSpeedActivity.findClosestRouteIndex(digiSpeedActivity, cameraListHolder, arrayList, latLng);
                    } catch (Throwable th) {
                    }
                }
                // Only the result is posted to the UI thread. The search itself runs on whichever
                // thread runs this task.
                digiSpeedActivity.runOnUiThread(new RouteResultTask(dispatchHolder, findClosestRouteIndex, arrayList, (LatLng) obj2, 3));
                return;
            // Modes 1 and 2 repeat mode 0 with another activity's search method and result
            // variants 4 and 5.
            case 1:
                CameraListHolder cameraListHolder2 = (CameraListHolder) obj;
                LatLng latLng2 = this.origin;
                DispatchHolder dispatchHolder2 = (DispatchHolder) this.owner;
                MapTrackingActivity mapTrackingActivity = (MapTrackingActivity) dispatchHolder2.extra;
                ArrayList arrayList2 = this.waypoints;
                int i3 = this.index;
                int findNearestRouteIndex = 0;
                if (i3 > 0) {
                    try {
                        findNearestRouteIndex = MapTrackingActivity.findNearestRouteIndex(mapTrackingActivity, cameraListHolder2, arrayList2, latLng2);
                    } catch (Throwable th2) {
                    }
                }
                mapTrackingActivity.runOnUiThread(new RouteResultTask(dispatchHolder2, findNearestRouteIndex, arrayList2, (LatLng) obj2, 4));
                return;
            case 2:
                CameraListHolder cameraListHolder3 = (CameraListHolder) obj;
                LatLng latLng3 = this.origin;
                DispatchHolder dispatchHolder3 = (DispatchHolder) this.owner;
                SpeedTextActivity speedTextActivity = (SpeedTextActivity) dispatchHolder3.extra;
                ArrayList arrayList3 = this.waypoints;
                int i4 = this.index;
                int findBestRouteIndex = 0;
                if (i4 > 0) {
                    try {
                        findBestRouteIndex = SpeedTextActivity.findBestRouteIndex(speedTextActivity, cameraListHolder3, arrayList3, latLng3);
                    } catch (Throwable th3) {
                    }
                }
                speedTextActivity.runOnUiThread(new RouteResultTask(dispatchHolder3, findBestRouteIndex, arrayList3, (LatLng) obj2, 5));
                return;
            default:
                RouteRequest request = (RouteRequest) this.owner;
                int index = this.index;
                ArrayList stops = this.waypoints;
                LatLng destination = this.origin;
                String name = (String) obj;
                RouteListener listener = (RouteListener) obj2;

                request.getClass();
                try {
                    int safeIndex = index;
                    // An out-of-range index becomes 0; for example, index 5 with three stops, or
                    // index -1.
                    if (safeIndex < 0 || safeIndex >= stops.size()) {
                        safeIndex = 0;
                    }
                    CameraListHolder cameraListHolder4 = (CameraListHolder) stops.get(safeIndex);
                    // A null entry at the chosen slot falls back to the first stop and index 0.
                    // With an empty list, stops.get(0) throws and the catch below reports failure.
                    if (cameraListHolder4 == null) {
                        index = 0;
                        cameraListHolder4 = (CameraListHolder) stops.get(0);
                    } else {
                        index = safeIndex;
                    }

                    // The title defaults to "Destination" when the name is null. The count
                    // restarts at 0.
                    MapState routeState = ((RouteFetcher) request.fetcher).state;
                    routeState.getClass();
                    routeState.index = index;
                    routeState.provider = cameraListHolder4;
                    routeState.position = destination;
                    routeState.title = name != null ? name : "Destination";
                    routeState.enabled = true;
                    routeState.count = 0;
                    // elapsedRealtime is monotonic, so this timestamp is unaffected by wall-clock
                    // changes.
                    routeState.timestamp = SystemClock.elapsedRealtime();
                    ((RouteFetcher) request.fetcher).fetching = false;

                    // The listener gets the same title that was stored, so a null name reaches it
                    // as "Destination".
                    listener.onMessage(name == null ? "Destination" : name);
                } catch (Throwable th3) {
                    // The fetching flag is cleared on failure too, so the fetcher does not stay
                    // marked as fetching, and the listener is told the routes failed.
                    Log.e("AA_NAV", "onRoutesReady apply crash", th3);
                    ((RouteFetcher) request.fetcher).fetching = false;
                    listener.onRoutesFailed();
                }
        }
    }
}
