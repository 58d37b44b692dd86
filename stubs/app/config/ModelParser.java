// Stand-in for the Facebook SDK remote-config parser (outside code).
package app.config;

public final class ModelParser {
    public static void parse(org.json.JSONObject json) {
        java.util.Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            remoteconfig.CacheStore.entries().put(key, json.opt(key));
        }
    }
}
