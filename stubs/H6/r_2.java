// Stand-in for Play services TelemetryLoggingOptions, obfuscated name (outside code): a is the
// logging API name.
package H6;

public class r_2 {
    public final String a;

    public r_2(String api) {
        this.a = api;
    }
}
