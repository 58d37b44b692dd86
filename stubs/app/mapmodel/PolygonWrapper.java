// Stand-in for Google Maps Polygon as the code holds it: its binder interface (outside code).
package app.mapmodel;

public class PolygonWrapper {
    public final app.mapdelegate.IPolygonDelegate delegate;

    public PolygonWrapper(app.mapdelegate.IPolygonDelegate delegate) {
        this.delegate = delegate;
    }
}
