// Stand-in for Play services TelemetryData, obfuscated name (outside code).
package H6;

import java.util.List;

public class q_2 {
    public final int a;
    public final List<n_2> b;

    public q_2(int telemetryConfigVersion, List<n_2> methodInvocations) {
        this.a = telemetryConfigVersion;
        this.b = methodInvocations;
    }
}
