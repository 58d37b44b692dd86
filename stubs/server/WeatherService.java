// Local replacement for the weather server (api.openweathermap.org/data/2.5/weather and the icon
// addresses openweathermap.org/img/w/ and /img/wn/) that WeatherTask (ActivityRef) and the
// dashboard call. It answers with the conditions of the place in weather.csv nearest to the lat/lon
// asked, in the shape WeatherTask parses, and draws each icon from its code.
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WeatherService {
    private final List<Map<String, String>> places;

    public WeatherService() throws IOException {
        this.places = DataFile.read("weather.csv");
    }

    /** Serves /data/2.5/weather, /img/w/ and /img/wn/ on server. */
    public void register(HttpStub server) {
        server.route("/data/2.5/weather", this::weather);
        server.route("/img/w/", this::icon);
        server.route("/img/wn/", this::icon);
    }

    /** GET /data/2.5/weather?lat=..&lon=..[&units=metric|imperial]: the nearest place's weather. */
    HttpStub.Response weather(HttpStub.Request request) throws Exception {
        // No appid is asked for or checked, whereas OpenWeatherMap answers 401 without a valid
        // key.
        Double lat = coordinate(request.param("lat"), 90);
        Double lon = coordinate(request.param("lon"), 180);
        if (lat == null) {
            return HttpStub.Response.json(400, "{\"cod\":\"400\",\"message\":\"wrong latitude\"}");
        }
        if (lon == null) {
            return HttpStub.Response.json(400, "{\"cod\":\"400\",\"message\":\"wrong longitude\"}");
        }
        Map<String, String> nearest = null;
        double best = Double.MAX_VALUE;
        for (Map<String, String> place : places) {
            double d = Geo.distance(lat, lon, DataFile.number(place, "lat", 0), DataFile.number(place, "lon", 0));
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        if (nearest == null) {
            return HttpStub.Response.json(404, "{\"cod\":\"404\",\"message\":\"city not found\"}");
        }
        double kelvin = DataFile.number(nearest, "temp_k", 288.15);
        String units = request.param("units");
        // Pressure is fixed at 1013 and feels_like is the temperature 1.5 K lower, not measured
        // values as OpenWeatherMap gives.
        JSONObject main = new JSONObject()
                .put("temp", temperature(kelvin, units))
                .put("feels_like", temperature(kelvin - 1.5, units))
                .put("pressure", 1013)
                .put("humidity", (int) DataFile.number(nearest, "humidity", 70));
        JSONObject weather = new JSONObject()
                .put("id", (int) DataFile.number(nearest, "id", 800))
                .put("main", nearest.get("main"))
                .put("description", nearest.get("description"))
                .put("icon", nearest.get("icon"));
        // The reply lacks fields the real service sends, such as dt, sys, timezone and clouds;
        // wind direction is always 0 and visibility is fixed.
        JSONObject reply = new JSONObject()
                .put("coord", new JSONObject().put("lon", lon).put("lat", lat))
                .put("weather", new JSONArray().put(weather))
                .put("base", "stations")
                .put("main", main)
                .put("visibility", "Mist".equals(nearest.get("main")) ? 1000 : 10000)
                .put("wind", new JSONObject().put("speed", DataFile.number(nearest, "wind", 3)).put("deg", 0))
                .put("name", nearest.get("name"))
                .put("cod", 200);
        return HttpStub.Response.json(200, reply.toString());
    }

    private static double temperature(double kelvin, String units) {
        double value = kelvin;
        if ("metric".equals(units)) {
            value = kelvin - 273.15;
        } else if ("imperial".equals(units)) {
            value = (kelvin - 273.15) * 9 / 5 + 32;
        }
        return Math.round(value * 100) / 100.0;
    }

    private static Double coordinate(String text, double limit) {
        if (text == null) {
            return null;
        }
        try {
            double value = Double.parseDouble(text.trim());
            return Double.isNaN(value) || Math.abs(value) > limit ? null : value;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** GET /img/w/CODE.png or /img/wn/CODE[@2x].png: a drawn icon for the condition code. */
    HttpStub.Response icon(HttpStub.Request request) throws IOException {
        String file = request.path.substring(request.path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
        if (!file.endsWith(".png")) {
            return HttpStub.error(404, "Not found");
        }
        String code = file.substring(0, file.length() - 4);
        int size = 50;
        if (code.endsWith("@2x")) {
            code = code.substring(0, code.length() - 3);
            size = 100;
        } else if (code.endsWith("@4x")) {
            code = code.substring(0, code.length() - 3);
            size = 200;
        }
        if (!code.matches("(0[1-4]|09|10|11|13|50)[dn]")) {
            return HttpStub.error(404, "Not found");
        }
        int group = Integer.parseInt(code.substring(0, 2));
        boolean night = code.endsWith("n");
        // Icons are shapes drawn at the real sizes (50, 100 or 200 pixels), not OpenWeatherMap's
        // own images.
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int u = size / 10;
        // Sun or moon for clear and partly cloudy skies.
        if (group <= 2) {
            g.setColor(night ? new Color(0xDDDDEE) : new Color(0xFFC107));
            g.fillOval(u, u, 5 * u, 5 * u);
        }
        // A cloud for every other sky, darker the heavier the weather.
        if (group >= 2 && group != 50) {
            g.setColor(group >= 9 ? new Color(0x78909C) : new Color(0xCFD8DC));
            g.fillOval(2 * u, 3 * u, 4 * u, 3 * u);
            g.fillOval(4 * u, 2 * u, 4 * u, 4 * u);
            g.fillRect(2 * u, 4 * u, 6 * u, 2 * u);
        }
        if (group == 9 || group == 10) {
            g.setColor(new Color(0x2196F3));
            for (int i = 0; i < 3; i++) {
                g.fillRect((3 + 2 * i) * u, 7 * u, u / 2 + 1, 2 * u);
            }
        } else if (group == 11) {
            g.setColor(new Color(0xFFEB3B));
            g.fillPolygon(new int[] {5 * u, 4 * u, 5 * u, 4 * u}, new int[] {6 * u, 8 * u, 8 * u, 10 * u - 1}, 4);
        } else if (group == 13) {
            g.setColor(Color.WHITE);
            for (int i = 0; i < 3; i++) {
                g.fillOval((3 + 2 * i) * u, 7 * u, u + 1, u + 1);
            }
        } else if (group == 50) {
            g.setColor(new Color(0xB0BEC5));
            for (int i = 0; i < 3; i++) {
                g.fillRect(u, (3 + 2 * i) * u, 8 * u, u);
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new HttpStub.Response(200, "image/png", png.toByteArray());
    }
}
