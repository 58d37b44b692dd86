/*
 * Runs the place search result flow for SearchActivity in two steps. First, l receives the
 * autocomplete activity result and, on success, asks the activity's placesClient for the chosen
 * place's id, name, coordinates and formatted address. New instances of this class then receive
 * that fetch as its success and failure listeners. onSuccess passes the coordinates and a display
 * name to returnDestination; every other outcome closes the activity with result code 0.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.demo.carhudspeedometer.activity.SearchActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.widget.PlaceAutocomplete;
import com.google.android.libraries.places.widget.PlaceAutocompleteActivity;

import java.util.Arrays;
import java.util.List;

public final class PlaceSearchCallback implements h.b_2, OnSuccessListener, OnFailureListener {
    public final SearchActivity activity;

    public PlaceSearchCallback(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void l(Object obj) {
        h.a_2 activityResult = (h.a_2) obj;
        SearchActivity searchActivity = this.activity;
        Intent intent = activityResult.b;
        // A result code other than RESULT_OK, or a missing intent, cancels the search.
        if (activityResult.a == PlaceAutocompleteActivity.RESULT_OK && intent != null) {
            AutocompletePrediction predictionFromIntent = PlaceAutocomplete.getPredictionFromIntent(intent);
            AutocompleteSessionToken sessionTokenFromIntent = PlaceAutocomplete.getSessionTokenFromIntent(intent);
            List asList = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.FORMATTED_ADDRESS);
            FetchPlaceRequest.Builder requestBuilder = FetchPlaceRequest.builder(predictionFromIntent.getPlaceId(), asList);
            // Reusing the session token from the autocomplete result ties the fetch to the same
            // Places session.
            requestBuilder.setSessionToken(sessionTokenFromIntent);
            Task<FetchPlaceResponse> fetchTask = searchActivity.placesClient.fetchPlace(requestBuilder.build());
            fetchTask.addOnSuccessListener(new PlaceSearchCallback(searchActivity));
            fetchTask.addOnFailureListener(new PlaceSearchCallback(searchActivity));
            // The method returns without finishing, so the activity stays open until one of the
            // two listeners ends it.
            return;
        }
        searchActivity.setResult(0);
        searchActivity.finish();
    }

    @Override
    public void onFailure(Exception exception) {
        Activity activity = this.activity;
        activity.setResult(0);
        activity.finish();
    }

    @Override
    public void onSuccess(Object obj) {
        FetchPlaceResponse fetchPlaceResponse = (FetchPlaceResponse) obj;
        SearchActivity searchActivity = this.activity;
        Place place = fetchPlaceResponse.getPlace();
        LatLng latLng = place.getLatLng();
        // A place without coordinates cannot serve as a destination, so it is handled like a
        // failure.
        if (latLng == null) {
            searchActivity.setResult(0);
            searchActivity.finish();
            return;
        }
        String name = place.getName();
        // A null or blank name falls back to the formatted address; for example, a name made only
        // of spaces is replaced by the address.
        if (name == null || name.trim().isEmpty()) {
            name = place.getFormattedAddress();
        }
        searchActivity.returnDestination(latLng.latitude, latLng.longitude, name);
    }
}
