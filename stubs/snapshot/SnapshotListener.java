// Stand-in for Google Maps SnapshotReadyCallback under a renamed package (outside code).
package snapshot;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;

public interface SnapshotListener extends GoogleMap.SnapshotReadyCallback {
    void onCapture(Bitmap bitmap);

    @Override
    default void onSnapshotReady(Bitmap snapshot) {
        onCapture(snapshot);
    }
}
