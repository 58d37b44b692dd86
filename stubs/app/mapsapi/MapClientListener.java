// Stand-in for Google Maps OnMapReadyCallback, renamed (outside code).
package app.mapsapi;

import app.map.MapController;

public interface MapClientListener extends j7.h_2 {
    void onClientConnected(MapController map);

    @Override
    default void a(f4.f_2 map) {
        onClientConnected(map);
    }
}
