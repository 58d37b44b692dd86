// Stand-in for Google Maps OnMapLoadedCallback, renamed (outside code).
package app.maps;

import com.google.android.gms.maps.GoogleMap;

public interface MapLoadListener extends GoogleMap.OnMapLoadedCallback {
    void onLoaded();

    @Override
    default void onMapLoaded() {
        onLoaded();
    }
}
