// Stand-in for the Mobile Ads signal collection state, renamed (outside code).
package app.ads;

import java.util.HashSet;
import java.util.Set;

public class SignalCounter {
    public Object metricsClient;
    public int count;
    public Set pending = new HashSet();
    public long startTime;
}
