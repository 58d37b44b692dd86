// Stand-in for the Measurement sGTM config proto builder, renamed (outside code).
package app.config;

public final class SgtmConfigBuilder extends MessageWrapper {
    public SgtmConfigBuilder(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
