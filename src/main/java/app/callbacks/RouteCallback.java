package app.callbacks;

/**
 * The route-fetch callback kinds of DispatchHolder under the name the route callers use.
 */
public class RouteCallback extends DispatchHolder {
    public RouteCallback(Object extra, Object primary, Object secondary, int kind) {
        super(extra, primary, secondary, kind);
    }
}
