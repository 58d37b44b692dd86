// Local replacement for the places server, client side: the backend the Places stand-in's
// PlacesClient answers through (Places.backend). It sends autocomplete and place-details requests
// to the places server at the base that app.helpers.ServerAddress gives for "places" (the local
// PlacesService; the real server's address is the default) and reads its answers.
package server;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.helpers.ServerAddress;

/**
 * Turns the app's place searches into HTTP calls. findAutocompletePredictions posts the query text
 * to /v1/places:autocomplete and keeps each suggestion's placePrediction. fetchPlace gets
 * /v1/places/{id} and builds a Place from id, display name, address and location. Each call reads
 * the base from ServerAddress anew, and send() throws on any status other than 200.
 */
public final class PlacesBackend implements PlacesClient.Backend {
    public static final String DEFAULT_BASE = "https://places.googleapis.com";

    private static String base() {
        return ServerAddress.resolve(DEFAULT_BASE, "places");
    }

    @Override
    public FindAutocompletePredictionsResponse findAutocompletePredictions(FindAutocompletePredictionsRequest request) throws Exception {
        JSONObject body = new JSONObject().put("input", request.getQuery() == null ? "" : request.getQuery());
        JSONObject reply = new JSONObject(send("POST", base() + "/v1/places:autocomplete", body.toString()));
        List<AutocompletePrediction> predictions = new ArrayList<>();
        JSONArray suggestions = reply.optJSONArray("suggestions");
        for (int i = 0; suggestions != null && i < suggestions.length(); i++) {
            JSONObject prediction = suggestions.getJSONObject(i).optJSONObject("placePrediction");
            if (prediction == null) {
                continue;
            }
            JSONObject format = prediction.optJSONObject("structuredFormat");
            String main = format != null ? format.getJSONObject("mainText").optString("text") : prediction.getJSONObject("text").optString("text");
            String secondary = format != null && format.has("secondaryText") ? format.getJSONObject("secondaryText").optString("text") : "";
            predictions.add(new AutocompletePrediction(prediction.getString("placeId"), main, secondary));
        }
        return FindAutocompletePredictionsResponse.newInstance(predictions);
    }

    @Override
    public FetchPlaceResponse fetchPlace(FetchPlaceRequest request) throws Exception {
        String id = URLEncoder.encode(request.getPlaceId(), "UTF-8").replace("+", "%20");
        JSONObject reply = new JSONObject(send("GET", base() + "/v1/places/" + id, null));
        JSONObject location = reply.optJSONObject("location");
        LatLng latLng = location == null ? null : new LatLng(location.getDouble("latitude"), location.getDouble("longitude"));
        JSONObject name = reply.optJSONObject("displayName");
        return FetchPlaceResponse.newInstance(new Place(reply.getString("id"),
                name != null ? name.optString("text") : null, reply.optString("formattedAddress", null), latLng));
    }

    private static String send(String method, String address, String json) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(address).openConnection();
        try {
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            con.setRequestMethod(method);
            // No API key header is sent, which the real places.googleapis.com requires, nor the
            // field mask that its place-details call requires.
            if (json != null) {
                con.setDoOutput(true);
                con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = con.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = con.getResponseCode();
            InputStream in = code >= 400 ? con.getErrorStream() : con.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(buffer);
                }
            }
            String text = buffer.toString(StandardCharsets.UTF_8);
            if (code != 200) {
                throw new IOException("places HTTP " + code + ": " + text);
            }
            return text;
        } finally {
            con.disconnect();
        }
    }
}
