// Stand-in for a Mobile Ads flag key, renamed (outside code): a key and its default value.
package app.ads;

public class FlagKey {
    public final String key;
    public final Object defaultValue;

    public FlagKey(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
