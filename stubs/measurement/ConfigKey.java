// Stand-in for a Play services measurement config key, renamed (outside code): a name and a default.
package measurement;

public class ConfigKey {
    public final String name;
    public final long defaultValue;

    public ConfigKey(String name, long defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
