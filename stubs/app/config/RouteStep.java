// Stand-in for the Measurement event batch proto builder, renamed (outside code).
package app.config;

public final class RouteStep extends MessageWrapper {
    public RouteStep(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
