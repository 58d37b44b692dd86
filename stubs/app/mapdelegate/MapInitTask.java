// Stand-in for a Google Maps deferred lifecycle step under a renamed package (outside code).
package app.mapdelegate;

public class MapInitTask extends P6.j_2 {
    public MapInitTask(MapViewDelegate helper, int kind) {
        super(helper, kind);
    }
}
