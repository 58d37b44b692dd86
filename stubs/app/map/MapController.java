// Stand-in for the Google Maps GoogleMap under a renamed package (outside code). delegate is the
// map's binder interface (IGoogleMapDelegate), which the code talks to by transaction: a proxy
// over a local binder that serves this map (see mapinternal.MapDelegateProxy).
package app.map;

import com.google.android.gms.maps.GoogleMap;

public class MapController extends GoogleMap {
    public Object delegate = new mapinternal.MapDelegateProxy(new mapinternal.MapDelegateBinder(this));

    /** getUiSettings under this name */
    public i5.o_2 getUiControls() {
        return getUiSettings();
    }
}
