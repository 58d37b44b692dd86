/*
 * Handles a tap in the car screens in one of three modes set by kind. Kind 0 takes a chosen
 * suggestion, starts a route from the last GPS or network fix and pops the search screen. Kind 1
 * fetches coordinates for an autocomplete prediction, one lookup at a time. Any other kind asks
 * for permissions on the navigation screen. The owner must be a DestinationSearchScreen for kinds
 * 0 and 1 and a NavigationScreen otherwise, and the payload type changes with it.
 */
package app.car;

import app.navigation.SensorSample;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;

import cameraconfig.SuccessCallback;

import mediautil.EventChartSaveRunnable;

import carapp.LifecycleHolder;

import carmodel.ClickAction;

import java.util.ArrayList;
import java.util.Arrays;

public final class PlaceClickListener implements ClickAction {

    public final int kind;
    public final LifecycleHolder owner;
    /**
     * Holds a SensorSample for kind 0, an AutocompletePrediction for kind 1, and an ArrayList of
     * permissions for any other kind.
     */
    public final Object payload;

    public PlaceClickListener(LifecycleHolder holder, Object payload, int kind) {
        this.kind = kind;
        this.owner = holder;
        this.payload = payload;
    }

    @Override
    public final void onClick() {
        switch (this.kind) {
            case 0:
                DestinationSearchScreen listener = (DestinationSearchScreen) this.owner;
                // Set before anything else, even when no controller is attached. From then on,
                // kind-1 taps on this screen start no lookups.
                listener.isSearching = true;
                ControllerRef controllerRef = listener.listener;
                if (controllerRef != null) {
                    SensorSample suggestion = (SensorSample) this.payload;
                    String name = suggestion.label;
                    // The suggestion's first and second fields are passed as latitude and
                    // longitude, in that order.
                    LatLng destination = new LatLng(suggestion.first, suggestion.second);
                    // A GPS fix is preferred, and the network fix is only a fallback. With neither
                    // fix, no route is requested, but the screen is still popped below.
                    if (GpsService.lastLocationRef != null) {
                        NavigationScreen navigator = controllerRef.controller;
                        // followLocation is static, so this turns off following for every
                        // NavigationScreen, not just this one. The old route state is cleared
                        // before the new request goes out.
                        NavigationScreen.followLocation = false;
                        navigator.navigationState.enabled = false;
                        navigator.clearRouteState();
                        navigator.routeService.fetchRoute(GpsService.lastLocationRef, destination, name, new RouteResultCallback(navigator, destination, 0));
                    } else if (NetworkBaseGpsService.lastLocation != null) {
                        NavigationScreen navigator = controllerRef.controller;
                        NavigationScreen.followLocation = false;
                        navigator.navigationState.enabled = false;
                        navigator.clearRouteState();
                        // This branch builds its RouteResultCallback with a different constructor
                        // (false and tag 5) than the GPS branch (tag 0).
                        navigator.routeService.fetchRoute(NetworkBaseGpsService.lastLocation, destination, name, new RouteResultCallback(navigator, false, destination, 5));
                    }
                }
                // Runs on every kind-0 tap, whether or not a route was requested.
                listener.getScreenManager().pop();
                break;
            case 1:
                DestinationSearchScreen destinationSearchScreen = (DestinationSearchScreen) this.owner;
                // Only one place lookup runs at a time. Taps are ignored while one is loading or
                // after a suggestion has been chosen.
                if (!destinationSearchScreen.isLoading && !destinationSearchScreen.isSearching) {
                    destinationSearchScreen.isLoading = true;
                    destinationSearchScreen.requestCount++;
                    // Any runnable still posted on mainHandler is removed and the field cleared,
                    // so it cannot run after this lookup has started.
                    EventChartSaveRunnable eventChartSaveRunnable = destinationSearchScreen.callback;
                    if (eventChartSaveRunnable != null) {
                        destinationSearchScreen.mainHandler.removeCallbacks(eventChartSaveRunnable);
                        destinationSearchScreen.callback = null;
                    }
                    AutocompletePrediction autocompletePrediction = (AutocompletePrediction) this.payload;
                    // Only the LAT_LNG field is requested, under the screen's session token.
                    // Success goes to SuccessCallback with the screen and prediction. Failure goes
                    // to CallbackAdapter kind 0, which resets isLoading and logs a warning.
                    destinationSearchScreen.placesClient.fetchPlace(FetchPlaceRequest.builder(autocompletePrediction.getPlaceId(), Arrays.asList(new Place.Field[]{Place.Field.LAT_LNG})).setSessionToken(destinationSearchScreen.sessionToken).build()).addOnSuccessListener(new SuccessCallback(27, destinationSearchScreen, autocompletePrediction)).addOnFailureListener(new CallbackAdapter(destinationSearchScreen, 0));
                    break;
                }
                break;
            default:
                NavigationScreen navigationScreen = (NavigationScreen) this.owner;
                // The permission list is passed as is, and PlaceCallbacks tag 3 receives the
                // outcome.
                navigationScreen.carContext.requestPermissions((ArrayList) this.payload, new PlaceCallbacks(navigationScreen, 3));
                break;
        }
    }
}
