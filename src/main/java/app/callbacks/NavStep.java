package app.callbacks;

/** A route step under the name the route parser and the car screens use; see RouteStep. */
public final class NavStep extends RouteStep {
}
