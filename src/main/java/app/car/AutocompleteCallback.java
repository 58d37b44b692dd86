/*
 * Turns a Places autocomplete response into PlaceInfo entries, each holding the prediction's
 * primary text as its name and its place ID. The list goes to the owning NavigationScreen's
 * rerouteHandler as a TaskRunnable of kind 6. A failed request instead triggers the screen's
 * throttled navigation refresh. Both paths cast holder.owner to NavigationScreen, so any other
 * owner fails with a ClassCastException.
 */
package app.car;

import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import app.common.Holder;
import app.dispatch4.TaskRunnable;

import java.util.ArrayList;

/**
 * Receives the Places autocomplete result. holder.owner must be a NavigationScreen.
 */
public final class AutocompleteCallback implements OnSuccessListener, OnFailureListener {
    public final Holder holder;

    public AutocompleteCallback(Holder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Exception exception) {
                ((NavigationScreen)holder.owner).refreshNavigationThrottled();
    }

    @Override
    public void onSuccess(Object response) {
                Holder holder = this.holder;
        FindAutocompletePredictionsResponse response2 = (FindAutocompletePredictionsResponse)response;
        ArrayList<PlaceInfo> places = new ArrayList<>();
        // Predictions keep their order, so places matches the response list index for index.
        for (AutocompletePrediction prediction : response2.getAutocompletePredictions()) {
            String name = prediction.getPrimaryText(null).toString();
            String id = prediction.getPlaceId();
            PlaceInfo place = new PlaceInfo();
            place.name = name;
            place.placeId = id;
            places.add(place);
        }
        // With no last fix from either the GPS service or the network service, the built list is
        // dropped and nothing is posted.
        if (GpsService.lastLocationRef == null && NetworkBaseGpsService.lastLocation == null) return;
        ((NavigationScreen)holder.owner).rerouteHandler.post(new TaskRunnable(6, holder, places));
    }
}
