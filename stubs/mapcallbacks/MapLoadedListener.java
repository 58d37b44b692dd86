// Stand-in for Google Maps OnMapLoadedCallback under a renamed package (outside code).
package mapcallbacks;

import com.google.android.gms.maps.GoogleMap;

public interface MapLoadedListener extends GoogleMap.OnMapLoadedCallback {
    @Override
    void onMapLoaded();
}
