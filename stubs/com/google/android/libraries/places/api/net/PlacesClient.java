// Stand-in for Google Places PlacesClient (outside code). Requests are answered by the backend set
// in Places (the local replacement of the places server); without one every request fails.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.Places;

/**
 * Unlike the Places SDK, where the tasks complete later after a network call, both requests here
 * complete their task before returning, with the answer or failure of Places.backend.
 */
public class PlacesClient {
    /** What answers the client's requests. */
    public interface Backend {
        FindAutocompletePredictionsResponse findAutocompletePredictions(FindAutocompletePredictionsRequest request) throws Exception;

        FetchPlaceResponse fetchPlace(FetchPlaceRequest request) throws Exception;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        TaskCompletionSource<FindAutocompletePredictionsResponse> source = new TaskCompletionSource<>();
        Backend backend = Places.backend;
        try {
            if (backend == null) {
                throw new IllegalStateException("Places is not reachable");
            }
            source.setResult(backend.findAutocompletePredictions(request));
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        TaskCompletionSource<FetchPlaceResponse> source = new TaskCompletionSource<>();
        Backend backend = Places.backend;
        try {
            if (backend == null) {
                throw new IllegalStateException("Places is not reachable");
            }
            source.setResult(backend.fetchPlace(request));
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
