// Stand-in for the car app library's PanModeListener (outside code).
package androidx.car.app.navigation.model;

public interface PanModeListener {
    void onPanModeChanged(boolean isInPanMode);
}
