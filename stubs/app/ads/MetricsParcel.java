// Stand-in for a Mobile Ads safe-parcelable value, renamed (outside code): it keeps the fields
// read by TypedParcelCreator kind 12.
package app.ads;

/**
 * Unlike the safe-parcelable it imitates, this stub does not implement Parcelable, so nothing
 * writes these fields back.
 */
public class MetricsParcel {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(12);

    public final int activeViewMinTimeMs;
    public final int unmuteAfterMs;
    public final int maxDurationS;
    public final int requestTimeoutMs;
    public final String metricName;
    public final int reloadMs;
    public final int durationOffsetMs;

    public MetricsParcel(int activeViewMinTimeMs, int unmuteAfterMs, int maxDurationS, int requestTimeoutMs, String metricName, int reloadMs, int durationOffsetMs) {
        this.activeViewMinTimeMs = activeViewMinTimeMs;
        this.unmuteAfterMs = unmuteAfterMs;
        this.maxDurationS = maxDurationS;
        this.requestTimeoutMs = requestTimeoutMs;
        this.metricName = metricName;
        this.reloadMs = reloadMs;
        this.durationOffsetMs = durationOffsetMs;
    }
}
