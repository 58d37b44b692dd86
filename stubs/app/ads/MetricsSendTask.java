// Stand-in for the Mobile Ads CSI report sender, renamed (outside code): the report is kept by
// its client; there is no server.
package app.ads;

public class MetricsSendTask implements Runnable {
    public final MetricsBuilder builder;

    public MetricsSendTask(MetricsBuilder builder, int kind) {
        this.builder = builder;
    }

    @Override
    public void run() {
        if (builder.client instanceof MetricsClient) {
            MetricsClient client = (MetricsClient) builder.client;
            synchronized (client.sent) {
                client.sent.add(builder);
            }
        }
    }
}
