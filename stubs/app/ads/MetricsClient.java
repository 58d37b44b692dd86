// Stand-in for the Mobile Ads CSI metrics reporter, renamed (outside code): it builds reports and
// runs their sending on its executor; there is no server.
package app.ads;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class MetricsClient {
    public final Executor executor;
    public final ArrayList<MetricsBuilder> sent = new ArrayList<>();

    public MetricsClient(Executor executor) {
        this.executor = executor;
    }

    public MetricsBuilder newBuilder() {
        return new MetricsBuilder(this);
    }
}
