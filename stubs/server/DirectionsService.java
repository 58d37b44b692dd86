// Local replacement for the directions server (maps.googleapis.com/maps/api/directions/json) that
// the route fetchers (RouteRunnable, RouteProvider, the car's RouteFetcher) call and
// ActionDelegate.parseRoutes reads. It draws the route asked as a straight line from the origin to
// the destination cut into steps, at town driving speed; with alternatives=true it adds a longer
// route through a point off to one side, with a turn at that point.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DirectionsService {
    /** Driving speed of the replacement, metres a second (50 km/h). */
    static final double SPEED_MPS = 50 / 3.6;
    /** Trip time in traffic against trip time without it. */
    static final double TRAFFIC_FACTOR = 1.1;
    /** Longest step of a straight stretch, metres. */
    static final double STEP_M = 1000;
    static final int MAX_STEPS = 20;

    public void register(HttpStub server) {
        server.route("/maps/api/directions/json", this::directions);
    }

    /** GET /maps/api/directions/json?origin=LAT,LNG&destination=LAT,LNG[&alternatives=true]. */
    HttpStub.Response directions(HttpStub.Request request) throws JSONException {
        // Any text that is not a latitude,longitude pair, such as a place name, gives NOT_FOUND
        // here, where the real service would geocode it.
        double[] from = point(request.param("origin"));
        double[] to = point(request.param("destination"));
        JSONObject reply = new JSONObject();
        JSONArray routes = new JSONArray();
        // Left empty, though the real service lists a geocoding result for each waypoint.
        reply.put("geocoded_waypoints", new JSONArray());
        reply.put("routes", routes);
        if (request.param("origin") == null || request.param("destination") == null) {
            reply.put("status", "INVALID_REQUEST");
            reply.put("error_message", "Invalid request. Missing the 'origin' or 'destination' parameter.");
            return HttpStub.Response.json(200, reply.toString());
        }
        if (from == null || to == null) {
            reply.put("status", "NOT_FOUND");
            return HttpStub.Response.json(200, reply.toString());
        }
        // The key and mode parameters are never read, so a request without a key still gets OK and
        // every step says DRIVING.
        routes.put(route("Direct", new double[][] {from, to}));
        // At most one alternative is added, and none for trips of 1 m or less, where the real
        // service may return several.
        if ("true".equalsIgnoreCase(request.param("alternatives")) && Geo.distance(from[0], from[1], to[0], to[1]) > 1) {
            // The way point lies off the middle of the line, to its left, a fifth of the trip away.
            double[] mid = Geo.between(from[0], from[1], to[0], to[1], 0.5);
            double dLat = to[0] - from[0];
            double dLon = (to[1] - from[1]) * Math.cos(Math.toRadians(mid[0]));
            double[] via = {mid[0] + dLon * 0.2, mid[1] - dLat * 0.2 / Math.cos(Math.toRadians(mid[0]))};
            routes.put(route("Via side road", new double[][] {from, via, to}));
        }
        reply.put("status", "OK");
        return HttpStub.Response.json(200, reply.toString());
    }

    /** A route through the corners given, each stretch straight and cut into steps. */
    private static JSONObject route(String summary, double[][] corners) throws JSONException {
        JSONArray steps = new JSONArray();
        List<double[]> overview = new ArrayList<>();
        overview.add(corners[0]);
        int totalDistance = 0;
        int totalDuration = 0;
        double lastBearing = Double.NaN;
        for (int c = 0; c + 1 < corners.length; c++) {
            double[] a = corners[c];
            double[] b = corners[c + 1];
            double length = Geo.distance(a[0], a[1], b[0], b[1]);
            double bearing = Geo.bearing(a[0], a[1], b[0], b[1]);
            int pieces = (int) Math.max(1, Math.min(MAX_STEPS, Math.ceil(length / STEP_M)));
            for (int i = 0; i < pieces; i++) {
                double[] start = Geo.between(a[0], a[1], b[0], b[1], (double) i / pieces);
                double[] end = Geo.between(a[0], a[1], b[0], b[1], (double) (i + 1) / pieces);
                int distance = (int) Math.round(length / pieces);
                int duration = (int) Math.round(distance / SPEED_MPS);
                boolean last = c + 2 == corners.length && i + 1 == pieces;
                String instruction;
                String maneuver = null;
                if (c == 0 && i == 0) {
                    instruction = "Head <b>" + Geo.compass(bearing) + "</b>";
                } else if (i == 0) {
                    double turn = ((bearing - lastBearing) % 360 + 540) % 360 - 180;
                    maneuver = turn < 0 ? "turn-left" : "turn-right";
                    instruction = "Turn <b>" + (turn < 0 ? "left" : "right") + "</b>";
                } else {
                    instruction = "Continue straight";
                }
                if (last) {
                    // Every route ends with this line, whichever side the destination lies on.
                    instruction += "<div style=\"font-size:0.9em\">Destination will be on the right</div>";
                }
                JSONObject step = new JSONObject()
                        .put("html_instructions", instruction)
                        .put("distance", quantity(distance, distanceText(distance)))
                        .put("duration", quantity(duration, durationText(duration)))
                        .put("start_location", location(start))
                        .put("end_location", location(end))
                        .put("polyline", new JSONObject().put("points", Geo.encodePolyline(new double[][] {start, end})))
                        .put("travel_mode", "DRIVING");
                if (maneuver != null) {
                    step.put("maneuver", maneuver);
                }
                steps.put(step);
                overview.add(end);
                totalDistance += distance;
                totalDuration += duration;
            }
            lastBearing = bearing;
        }
        double[] origin = corners[0];
        double[] destination = corners[corners.length - 1];
        // duration_in_traffic is always filled, as duration times 1.1, while the real service
        // gives it only when a departure time is sent.
        int inTraffic = (int) Math.round(totalDuration * TRAFFIC_FACTOR);
        // The start and end addresses are the coordinates to five decimals, not street addresses.
        JSONObject leg = new JSONObject()
                .put("distance", quantity(totalDistance, distanceText(totalDistance)))
                .put("duration", quantity(totalDuration, durationText(totalDuration)))
                .put("duration_in_traffic", quantity(inTraffic, durationText(inTraffic)))
                .put("start_address", coordinates(origin))
                .put("end_address", coordinates(destination))
                .put("start_location", location(origin))
                .put("end_location", location(destination))
                .put("steps", steps)
                .put("traffic_speed_entry", new JSONArray())
                .put("via_waypoint", new JSONArray());
        double north = -90, south = 90, east = -180, west = 180;
        for (double[] p : overview) {
            north = Math.max(north, p[0]);
            south = Math.min(south, p[0]);
            east = Math.max(east, p[1]);
            west = Math.min(west, p[1]);
        }
        return new JSONObject()
                .put("summary", summary)
                .put("legs", new JSONArray().put(leg))
                .put("overview_polyline", new JSONObject().put("points", Geo.encodePolyline(overview.toArray(new double[0][]))))
                .put("bounds", new JSONObject()
                        .put("northeast", location(new double[] {north, east}))
                        .put("southwest", location(new double[] {south, west})))
                .put("warnings", new JSONArray())
                .put("waypoint_order", new JSONArray());
    }

    /** "lat,lng" as sent by the app, or null when it is not a coordinate pair. */
    static double[] point(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                return null;
            }
            return new double[] {lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JSONObject quantity(int value, String text) throws JSONException {
        return new JSONObject().put("text", text).put("value", value);
    }

    private static JSONObject location(double[] p) throws JSONException {
        return new JSONObject().put("lat", p[0]).put("lng", p[1]);
    }

    private static String coordinates(double[] p) {
        return String.format(Locale.US, "%.5f,%.5f", p[0], p[1]);
    }

    private static String distanceText(int metres) {
        return metres < 1000 ? metres + " m" : String.format(Locale.US, "%.1f km", metres / 1000.0);
    }

    private static String durationText(int seconds) {
        int minutes = (int) Math.round(seconds / 60.0);
        if (minutes < 60) {
            return minutes <= 1 ? "1 min" : minutes + " mins";
        }
        return (minutes / 60) + " hour" + (minutes / 60 == 1 ? "" : "s") + " " + (minutes % 60) + " mins";
    }
}
