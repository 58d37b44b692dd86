// Stand-in for a Mobile Ads internal load-latency recorder, renamed (outside code): counts the outcomes.
package adtracking;

public class LoadMetrics {
    public int successes;
    public int failures;
    public long lastLatencyMs;

    public void recordSuccess(int code, long latencyMs) {
        successes++;
        lastLatencyMs = latencyMs;
    }

    public void recordFailure(int code, long latencyMs, Object extra1, Object extra2, String message) {
        failures++;
        lastLatencyMs = latencyMs;
    }
}
