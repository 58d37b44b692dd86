// Local replacement for the Overpass server (overpass-api.de/api/interpreter) that
// SpeedCameraFinder asks for speed cameras. It reads the query's statements (element type, tag
// filters and an around:radius,lat,lon or south,west,north,east area) and answers with the elements
// of cameras.csv each statement selects, in Overpass JSON ("out center" gives ways and relations a
// center).
package server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers Overpass queries from the rows of cameras.csv. Each statement in the query filters the
 * rows by type, tags and area. Matches are keyed by type and id, so a row appears once, in order
 * of first hit. Unlike the Overpass server, it reads only these statements: unions, named sets and
 * output modes other than center have no effect.
 */
public final class OverpassService {
    private static final Pattern STATEMENT =
            Pattern.compile("\\b(node|way|relation|rel|nwr)\\s*((?:\\[[^\\]]*\\]\\s*)*)\\(([^()]*)\\)");
    private static final Pattern FILTER =
            Pattern.compile("\\[\\s*\"?([^\"=!~\\]]+?)\"?\\s*(?:(!=|=)\\s*\"?([^\"\\]]*)\"?)?\\s*\\]");

    private final List<Map<String, String>> elements;

    public OverpassService() throws IOException {
        this.elements = DataFile.read("cameras.csv");
    }

    public void register(HttpStub server) {
        server.route("/api/interpreter", this::interpreter);
    }

    /** POST form data=QUERY (or GET ?data=QUERY). */
    HttpStub.Response interpreter(HttpStub.Request request) throws JSONException {
        String query = request.param("data");
        if (query == null && "POST".equals(request.method)) {
            query = HttpStub.first(request.form(), "data");
        }
        if (query == null || query.trim().isEmpty()) {
            return new HttpStub.Response(400, "text/plain; charset=utf-8",
                    "Error: no query found in the request (parameter data).".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        boolean center = query.matches("(?s).*\\bout\\b[^;]*\\bcenter\\b.*");
        Map<String, JSONObject> found = new LinkedHashMap<>();
        Matcher statement = STATEMENT.matcher(query);
        int statements = 0;
        // Results of all statements are merged. The real server outputs only the set of the last
        // statement unless the statements sit inside a union.
        while (statement.find()) {
            statements++;
            String type = statement.group(1);
            List<String[]> filters = new ArrayList<>();
            // A regular-expression filter such as ["k"~"v"] does not match FILTER and is skipped,
            // letting every value through, whereas the real server applies it.
            Matcher filter = FILTER.matcher(statement.group(2));
            while (filter.find()) {
                filters.add(new String[] {filter.group(1).trim(), filter.group(2), filter.group(3)});
            }
            double[] area = area(statement.group(3));
            if (area == null) {
                return new HttpStub.Response(400, "text/plain; charset=utf-8",
                        ("Error: unknown area (" + statement.group(3) + ")").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            for (Map<String, String> element : elements) {
                String elementType = element.get("type");
                if (!type.equals("nwr") && !type.equals(elementType) && !(type.equals("rel") && "relation".equals(elementType))) {
                    continue;
                }
                Map<String, String> tags = tags(element.get("tags"));
                if (!matches(tags, filters) || !inside(element, area)) {
                    continue;
                }
                String key = elementType + "/" + element.get("id");
                if (!found.containsKey(key)) {
                    found.put(key, json(element, tags, center));
                }
            }
        }
        if (statements == 0) {
            return new HttpStub.Response(400, "text/plain; charset=utf-8",
                    "Error: the query selects nothing.".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        JSONArray list = new JSONArray();
        for (JSONObject element : found.values()) {
            list.put(element);
        }
        JSONObject reply = new JSONObject()
                .put("version", 0.6)
                .put("generator", "local Overpass replacement")
                .put("osm3s", new JSONObject().put("copyright", "Test data of the local replacement"))
                .put("elements", list);
        return HttpStub.Response.json(200, reply.toString());
    }

    /** {0, radius, lat, lon} for around:, {1, south, west, north, east} for a box. */
    private static double[] area(String text) {
        try {
            String t = text.trim();
            if (t.startsWith("around:")) {
                String[] p = t.substring(7).split(",");
                if (p.length == 3) {
                    return new double[] {0, Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()), Double.parseDouble(p[2].trim())};
                }
                return null;
            }
            String[] p = t.split(",");
            if (p.length == 4) {
                return new double[] {1, Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()),
                        Double.parseDouble(p[2].trim()), Double.parseDouble(p[3].trim())};
            }
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    private static boolean inside(Map<String, String> element, double[] area) {
        double lat = DataFile.number(element, "lat", Double.NaN);
        double lon = DataFile.number(element, "lon", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lon)) {
            return false;
        }
        if (area[0] == 0) {
            return Geo.distance(lat, lon, area[2], area[3]) <= area[1];
        }
        return lat >= area[1] && lat <= area[3] && lon >= area[2] && lon <= area[4];
    }

    private static boolean matches(Map<String, String> tags, List<String[]> filters) {
        for (String[] f : filters) {
            String value = tags.get(f[0]);
            if (f[1] == null) {
                if (value == null) {
                    return false;
                }
            } else if (f[1].equals("=")) {
                if (!f[2].equals(value)) {
                    return false;
                }
            } else if (f[2].equals(value)) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> tags(String text) {
        Map<String, String> tags = new LinkedHashMap<>();
        if (text == null) {
            return tags;
        }
        for (String pair : text.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                tags.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        return tags;
    }

    private static JSONObject json(Map<String, String> element, Map<String, String> tags, boolean center) throws JSONException {
        String type = element.get("type");
        JSONObject json = new JSONObject().put("type", type).put("id", Long.parseLong(element.get("id")));
        double lat = DataFile.number(element, "lat", 0);
        double lon = DataFile.number(element, "lon", 0);
        if ("node".equals(type)) {
            json.put("lat", lat).put("lon", lon);
        } else if (center) {
            json.put("center", new JSONObject().put("lat", lat).put("lon", lon));
        }
        JSONObject tagJson = new JSONObject();
        for (Map.Entry<String, String> tag : tags.entrySet()) {
            tagJson.put(tag.getKey(), tag.getValue());
        }
        json.put("tags", tagJson);
        return json;
    }
}
