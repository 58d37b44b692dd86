// Local replacement for the places server (places.googleapis.com: autocomplete and place details)
// behind the Places stand-in's PlacesClient (see PlacesBackend). Autocomplete answers the places of
// places.csv whose name or address holds every word of the input (as the start of a word), best
// first; details answer one place by id.
package server;

import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlacesService {
    static final int MAX_PREDICTIONS = 5;

    private final List<Map<String, String>> places;

    public PlacesService() throws IOException {
        this.places = DataFile.read("places.csv");
    }

    public void register(HttpStub server) {
        server.route("/v1/places:autocomplete", this::autocomplete);
        server.route("/v1/places/", this::details);
    }

    /** POST /v1/places:autocomplete with {"input": TEXT}: up to five suggestions. */
    HttpStub.Response autocomplete(HttpStub.Request request) throws Exception {
        if (!"POST".equals(request.method)) {
            return HttpStub.error(405, "Use POST");
        }
        String input = new JSONObject(request.bodyText().isEmpty() ? "{}" : request.bodyText()).optString("input", "");
        JSONArray suggestions = new JSONArray();
        for (Map<String, String> place : match(input)) {
            JSONObject prediction = new JSONObject()
                    .put("placeId", place.get("id"))
                    .put("text", new JSONObject().put("text", place.get("name") + ", " + place.get("address")))
                    .put("structuredFormat", new JSONObject()
                            .put("mainText", new JSONObject().put("text", place.get("name")))
                            .put("secondaryText", new JSONObject().put("text", place.get("address"))));
            suggestions.put(new JSONObject().put("placePrediction", prediction));
        }
        return HttpStub.Response.json(200, new JSONObject().put("suggestions", suggestions).toString());
    }

    /** GET /v1/places/ID: the place's id, name, address and position. */
    HttpStub.Response details(HttpStub.Request request) throws Exception {
        String id = request.path.substring("/v1/places/".length());
        for (Map<String, String> place : places) {
            if (place.get("id").equals(id)) {
                JSONObject reply = new JSONObject()
                        .put("id", id)
                        .put("displayName", new JSONObject().put("text", place.get("name")).put("languageCode", "en"))
                        .put("formattedAddress", place.get("address"))
                        .put("location", new JSONObject()
                                .put("latitude", DataFile.number(place, "lat", 0))
                                .put("longitude", DataFile.number(place, "lon", 0)));
                return HttpStub.Response.json(200, reply.toString());
            }
        }
        return HttpStub.Response.json(404, new JSONObject().put("error", new JSONObject()
                .put("code", 404).put("message", "Place not found: " + id).put("status", "NOT_FOUND")).toString());
    }

    /** The places every word of input starts a word of, those whose name starts with it first. */
    List<Map<String, String>> match(String input) {
        String[] words = fold(input).split("[^\\p{L}\\p{N}]+");
        List<Map<String, String>> first = new ArrayList<>();
        List<Map<String, String>> rest = new ArrayList<>();
        boolean any = false;
        for (String w : words) {
            any |= !w.isEmpty();
        }
        if (!any) {
            return first;
        }
        for (Map<String, String> place : places) {
            String name = fold(place.get("name"));
            String text = (" " + name + " " + fold(place.get("address")) + " ").replaceAll("[^\\p{L}\\p{N}]+", " ");
            boolean all = true;
            for (String w : words) {
                if (!w.isEmpty() && !text.contains(" " + w)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                (name.startsWith(fold(input).trim()) ? first : rest).add(place);
            }
        }
        first.addAll(rest);
        return first.size() > MAX_PREDICTIONS ? first.subList(0, MAX_PREDICTIONS) : first;
    }

    /** Lower case without accents, so "Beyoğlu" is found by "beyoglu". */
    static String fold(String text) {
        if (text == null) {
            return "";
        }
        String n = Normalizer.normalize(text.toLowerCase(Locale.ROOT), Normalizer.Form.NFD);
        return n.replaceAll("\\p{M}+", "").replace('ı', 'i');
    }
}
