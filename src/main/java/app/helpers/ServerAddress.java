package app.helpers;

/**
 * The address of one of the servers the app talks to. The app's own address is the default; the
 * system property "carhud.server.KEY" (a base such as http://host:port) replaces its scheme and
 * host, so tests and local runs can point a server at this machine. Read at each call.
 */
public final class ServerAddress {

    private ServerAddress() {
    }

    /**
     * The address with its scheme and host replaced by the base set for key, or unchanged when no
     * base is set. Keys in use: weather, directions, overpass, traffic, places, license,
     * premium.
     */
    public static String resolve(String address, String key) {
        String base = System.getProperty("carhud.server." + key);
        if (address == null || base == null || base.trim().isEmpty()) {
            return address;
        }
        base = base.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        int scheme = address.indexOf("://");
        int hostStart = scheme < 0 ? 0 : scheme + 3;
        int pathStart = hostStart;
        while (pathStart < address.length() && "/?#".indexOf(address.charAt(pathStart)) < 0) {
            pathStart++;
        }
        return base + address.substring(pathStart);
    }
}
