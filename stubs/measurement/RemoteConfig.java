// Stand-in for the Play services measurement remote config, renamed (outside code): every key reads its default.
package measurement;

public class RemoteConfig {
    public static final ConfigKey refreshInterval = new ConfigKey("refresh_interval", 60000L);

    public long getLong(String appId, ConfigKey key) {
        return key.defaultValue;
    }
}
