// Local replacements for the servers the app talks to, which can't be reached here: weather
// (api.openweathermap.org and its icons), directions (maps.googleapis.com), speed cameras
// (overpass-api.de), traffic incidents (api.tomtom.com), places (places.googleapis.com, through
// the Places stand-in) and the web licence (license.example, premium.example: always refuses).
// start() runs them on the loopback address (free ports) and points the app at them through the
// system properties carhud.server.* that app.helpers.ServerAddress reads; stop() ends them and
// takes the settings back.
package server;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LocalServers {
    /** The settings start() makes, each naming the base of one server. */
    public static final String[] HTTP_KEYS = {"weather", "directions", "overpass", "traffic", "places"};
    public static final String[] HTTPS_KEYS = {"license", "premium"};

    private final HttpStub http = new HttpStub("local-servers");
    private final HttpStub https = new HttpStub("local-licence");
    private LoopbackTls tls;
    private final Map<String, String> previous = new LinkedHashMap<>();
    private PlacesClient.Backend previousBackend;
    private boolean running;

    /** Starts every replacement and points the app at them. */
    public static LocalServers start() throws Exception {
        LocalServers servers = new LocalServers();
        try {
            servers.startAll();
        } catch (Exception e) {
            servers.stop();
            throw e;
        }
        return servers;
    }

    private synchronized void startAll() throws Exception {
        new WeatherService().register(http);
        new DirectionsService().register(http);
        new OverpassService().register(http);
        new TrafficService().register(http);
        new PlacesService().register(http);
        http.start(null);
        running = true;

        new LicenceService().register(https);
        try {
            tls = LoopbackTls.create();
            https.start(tls.serverContext);
            tls.install();
        } catch (IOException | java.security.GeneralSecurityException e) {
            // Without TLS the licence replacement answers over plain HTTP, which the app refuses
            // to use (it asks for HTTPS); the licence stays refused either way.
            System.err.println("LocalServers: no TLS for the licence replacement (" + e + ")");
            tls = null;
            https.start(null);
        }

        for (String key : HTTP_KEYS) {
            set("carhud.server." + key, http.baseUrl());
        }
        for (String key : HTTPS_KEYS) {
            set("carhud.server." + key, https.baseUrl());
        }
        previousBackend = Places.backend;
        Places.backend = new PlacesBackend();
    }

    private void set(String property, String value) {
        if (!previous.containsKey(property)) {
            previous.put(property, System.getProperty(property));
        }
        System.setProperty(property, value);
    }

    /** Base (http://host:port) of the weather, directions, Overpass, traffic and places replacements. */
    public String baseUrl() {
        return http.baseUrl();
    }

    /** Base (https://host:port, or http:// without TLS) of the licence replacement. */
    public String licenceBaseUrl() {
        return https.baseUrl();
    }

    /** Ends the replacements and puts back the settings they replaced. */
    public synchronized void stop() {
        if (running && Places.backend instanceof PlacesBackend) {
            Places.backend = previousBackend;
        }
        for (Map.Entry<String, String> entry : previous.entrySet()) {
            if (entry.getValue() == null) {
                System.clearProperty(entry.getKey());
            } else {
                System.setProperty(entry.getKey(), entry.getValue());
            }
        }
        previous.clear();
        if (tls != null) {
            tls.uninstall();
            tls = null;
        }
        https.stop();
        http.stop();
        running = false;
    }

    /** Runs the replacements until this process is ended, printing the settings to pass to the app. */
    public static void main(String[] args) throws Exception {
        final LocalServers servers = start();
        Runtime.getRuntime().addShutdownHook(new Thread(servers::stop));
        for (String key : HTTP_KEYS) {
            System.out.println("-Dcarhud.server." + key + "=" + servers.baseUrl());
        }
        for (String key : HTTPS_KEYS) {
            System.out.println("-Dcarhud.server." + key + "=" + servers.licenceBaseUrl());
        }
        System.out.flush();
        // Runs until the process is ended; the shutdown hook stops the servers.
        Thread.currentThread().join();
    }
}
