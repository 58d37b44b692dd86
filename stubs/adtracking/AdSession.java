// Stand-in for a Mobile Ads internal load session, renamed (outside code).
package adtracking;

public class AdSession {
    public final LoadMetrics metrics = new LoadMetrics();
}
