/*
 * Runs the delayed autocomplete search that OffRouteCallback posts. run sends the query and the
 * screen's session token to its Places client and registers itself for both outcomes. onSuccess
 * replaces the screen's predictions only while the screen's query still equals the query this
 * runnable was built with.
 */
package app.charts;

import android.util.Log;

import app.car.DestinationSearchScreen;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

/**
 * Kind 0: the pending search of DestinationSearchScreen. It asks Places for predictions of the
 * query; a reply for a query the user has since changed is dropped.
 */
public class EventChartSaveRunnable extends mediautil.EventChartSaveRunnable implements OnSuccessListener, OnFailureListener {

    public EventChartSaveRunnable(Object target, Object argument, int kind) {
        super(target, argument, kind);
    }

    @Override
    public void run() {
        DestinationSearchScreen screen = (DestinationSearchScreen) target;
        // The pending reference is cleared only while it still points here, so a newer search
        // stored there is left untouched.
        if (screen.callback == this) {
            screen.callback = null;
        }
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(screen.sessionToken)
                .setQuery((String) argument)
                .build();
        screen.placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener(this)
                .addOnFailureListener(this);
    }

    @Override
    public void onSuccess(Object result) {
        DestinationSearchScreen screen = (DestinationSearchScreen) target;
        // A reply for "pari" that arrives after the user typed "paris" is ignored, leaving the
        // list to the "paris" reply.
        if (!argument.equals(screen.query)) {
            return;
        }
        screen.predictions.clear();
        screen.predictions.addAll(((FindAutocompletePredictionsResponse) result).getAutocompletePredictions());
        screen.invalidate();
    }

    @Override
    public void onFailure(Exception exception) {
        // A failure only logs, so the previous predictions stay shown.
        Log.w("AA_SEARCH", "Autocomplete failed", exception);
    }
}
