// Stand-in for Google Maps Projection under a renamed package (outside code); the map's
// getProjection answers with this class.
package projection;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;

public class Holder extends Projection {
    public Holder(CameraPosition camera, int width, int height) {
        super(camera, width, height);
    }
}
