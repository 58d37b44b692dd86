// Stand-in for Google Maps UiSettings, obfuscated name (outside code): x, t and z set a control
// on or off; the no-argument letters switch one control off each.
package i5;

public class o_2 {
    public boolean myLocationButton = true;
    public boolean compass = true;
    public boolean zoomControls = false;
    public boolean mapToolbar = true;
    public boolean zoomGestures = true;
    public boolean scrollGestures = true;
    public boolean tiltGestures = true;
    public boolean rotateGestures = true;
    public boolean indoorLevelPicker = true;

    /** setMyLocationButtonEnabled */
    public void x(boolean enabled) {
        myLocationButton = enabled;
    }

    /** setCompassEnabled */
    public void t(boolean enabled) {
        compass = enabled;
    }

    /** setZoomControlsEnabled */
    public void z(boolean enabled) {
        zoomControls = enabled;
    }

    /** setMapToolbarEnabled(false) */
    public void A() {
        mapToolbar = false;
    }

    /** setIndoorLevelPickerEnabled(false) */
    public void B() {
        indoorLevelPicker = false;
    }

    /** setRotateGesturesEnabled(false) */
    public void s() {
        rotateGestures = false;
    }

    /** setScrollGesturesEnabled(false) */
    public void u() {
        scrollGestures = false;
    }

    /** setTiltGesturesEnabled(false) */
    public void v() {
        tiltGestures = false;
    }

    /** setZoomGesturesEnabled(false) */
    public void w() {
        zoomGestures = false;
    }

    /** setRotateGesturesEnabled(false) */
    public void y() {
        rotateGestures = false;
    }

    // ---- readable names, as the code calls them through getUiControls() ----

    public void enableZoomControls() {
        zoomControls = true;
    }

    public void enableZoomGestures() {
        zoomGestures = true;
    }

    public void enableScrollGestures() {
        scrollGestures = true;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }
}
