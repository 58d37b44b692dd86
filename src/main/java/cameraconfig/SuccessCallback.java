/*
 * Receives the fetched details of a tapped search prediction and starts routing there. It clears
 * the search screen's loading flag. Then, only when the place has coordinates, a navigation
 * controller is linked and a last fix exists, it stops camera following, clears the old route,
 * fetches routes from that fix to the place under the prediction's name, and pops the search
 * screen. The target must be the search screen and the argument the prediction.
 */
package cameraconfig;

import android.location.Location;

import app.car.ControllerRef;
import app.car.DestinationSearchScreen;
import app.car.NavigationScreen;
import app.car.RouteResultCallback;

import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

/**
 * Kind 27: the place details of a prediction tapped on DestinationSearchScreen arrived; the
 * navigation screen routes to the place and the search screen closes.
 */
public final class SuccessCallback implements OnSuccessListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SuccessCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onSuccess(Object result) {
        DestinationSearchScreen screen = (DestinationSearchScreen) target;
        AutocompletePrediction prediction = (AutocompletePrediction) argument;
        // This is cleared before the checks, so a lookup without coordinates or origin still ends
        // loading while the screen stays open.
        screen.isLoading = false;
        Place place = ((FetchPlaceResponse) result).getPlace();
        LatLng destination = place == null ? null : place.getLatLng();
        ControllerRef ref = screen.listener;
        // The GPS service's fix wins, and the network service's last fix is the fallback.
        Location origin = GpsService.lastLocationRef != null ? GpsService.lastLocationRef : NetworkBaseGpsService.lastLocation;
        if (destination != null && ref != null && origin != null) {
            screen.isSearching = true;
            String name = prediction.getPrimaryText(null).toString();
            NavigationScreen navigator = ref.controller;
            NavigationScreen.followLocation = false;
            navigator.navigationState.enabled = false;
            navigator.clearRouteState();
            navigator.placeSearcher.fetchRoutes(origin, destination, name, new RouteResultCallback(navigator, destination, 0));
            screen.getScreenManager().pop();
        }
    }
}
