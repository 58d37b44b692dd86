// Stand-in for the Google Maps delegate transaction codes, renamed (outside code).
package app.mapdelegate;

public final class MapTransactions {
    /** IGoogleMapDelegate: add a polygon (PolygonOptions in, IPolygonDelegate out) */
    public static final int POLYGON_TRANSACTION = 10;

    private MapTransactions() {
    }
}
