// Stand-in for the Media3 analytics "rendered first frame" event under a renamed name (outside
// code).
package analytics;

public class RenderEvent {
    public final long eventTime;
    public final Object output;
    public final long renderTimeMs;

    public RenderEvent(long eventTime, Object output, long renderTimeMs) {
        this.eventTime = eventTime;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }
}
