// Stand-in for the Media3 data source settings holder, renamed (outside code).
package config;

public class SourceConfig {
    public int primaryValue;
    public int secondaryValue;
    public Object options;

    public SourceConfig(int kind) {
    }
}
