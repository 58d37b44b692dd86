// Stand-in for a Mobile Ads CSI report builder, renamed (outside code).
package app.ads;

import java.util.LinkedHashMap;

public class MetricsBuilder {
    public final Object client;
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public MetricsBuilder(Object client) {
        this.client = client;
    }

    /** The form used by the ads JS message handlers: owner, flag, message name and code. */
    public MetricsBuilder(Object client, boolean flag, String name, int code) {
        this.client = client;
        values.put("name", name);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }
}
