// Stand-in for Google Maps SnapshotReadyCallback under a renamed package (outside code).
package mapapi;

import com.google.android.gms.maps.GoogleMap;

public interface SnapshotListener extends GoogleMap.SnapshotReadyCallback {
}
