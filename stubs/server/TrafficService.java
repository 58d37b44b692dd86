// Local replacement for the traffic-incident server (api.tomtom.com/traffic/services/5/
// incidentDetails) that SpeedCameraFinder asks for the incidents around the car. It answers with
// the incidents of incidents.csv inside the bbox asked (minLon,minLat,maxLon,maxLat), as GeoJSON
// point features with iconCategory and events.
package server;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrafficService {
    private final List<Map<String, String>> incidents;

    public TrafficService() throws IOException {
        this.incidents = DataFile.read("incidents.csv");
    }

    public void register(HttpStub server) {
        server.route("/traffic/services/5/incidentDetails", this::incidentDetails);
    }

    /** GET ...incidentDetails?key=..&bbox=minLon,minLat,maxLon,maxLat&fields=..&language=.. */
    HttpStub.Response incidentDetails(HttpStub.Request request) throws JSONException {
        // Any non-empty key is accepted here, whereas the TomTom service checks the key itself and
        // rejects unknown ones.
        String key = request.param("key");
        if (key == null || key.isEmpty()) {
            return fault(403, "Developer Inactive");
        }
        String bbox = request.param("bbox");
        double[] box = box(bbox);
        if (box == null) {
            return fault(400, "Invalid bbox: " + bbox);
        }
        // The fields and language parameters are never read, so every incident carries the same
        // properties, while TomTom shapes its reply from fields.
        JSONArray list = new JSONArray();
        for (Map<String, String> incident : incidents) {
            double lat = DataFile.number(incident, "lat", Double.NaN);
            double lon = DataFile.number(incident, "lon", Double.NaN);
            if (!(lon >= box[0] && lat >= box[1] && lon <= box[2] && lat <= box[3])) {
                continue;
            }
            JSONObject event = new JSONObject()
                    .put("description", incident.get("description"))
                    .put("code", (int) DataFile.number(incident, "code", 0));
            JSONObject properties = new JSONObject()
                    .put("id", incident.get("id"))
                    .put("iconCategory", (int) DataFile.number(incident, "iconCategory", 0))
                    .put("events", new JSONArray().put(event));
            // Always a point here, whereas TomTom also returns LineString geometry.
            JSONObject geometry = new JSONObject()
                    .put("type", "Point")
                    .put("coordinates", new JSONArray().put(lon).put(lat));
            list.put(new JSONObject().put("type", "Feature").put("geometry", geometry).put("properties", properties));
        }
        return HttpStub.Response.json(200, new JSONObject().put("incidents", list).toString());
    }

    private static double[] box(String text) {
        if (text == null) {
            return null;
        }
        String[] p = text.split(",");
        if (p.length != 4) {
            return null;
        }
        try {
            double[] box = new double[4];
            for (int i = 0; i < 4; i++) {
                box[i] = Double.parseDouble(p[i].trim());
            }
            return box[0] <= box[2] && box[1] <= box[3] ? box : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static HttpStub.Response fault(int status, String message) throws JSONException {
        return HttpStub.Response.json(status, new JSONObject().put("detailedError",
                new JSONObject().put("code", status == 403 ? "FORBIDDEN" : "BAD_REQUEST").put("message", message)).toString());
    }
}
