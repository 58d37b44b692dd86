package app.navigation;

import com.google.android.gms.maps.model.LatLng;

import app.callbacks.CameraListHolder;

import java.util.List;

public final class MapState {
    public static final MapState DEFAULT;
    public CameraListHolder provider;
    public LatLng position;
    public String title;
    public int index;
    /** The route step the HUD guidance is on (index is the chosen route). */
    public int stepIndex;
    public long timestamp;
    public boolean enabled;
    public boolean locked;
    public boolean following;
    public boolean traffic;
    public boolean visible;
    public boolean dirty;
    public List items;
    public int count;
    /** When the last navigation reset ran (elapsedRealtime). */
    public long resetTime;
    /** The main dashboard is alive. */
    public boolean running;
    /** The travelled path is drawn on the tracking map. */
    public boolean trackPathEnabled = true;
    /** The HUD screen was opened while Android Auto guidance was ready. */
    public boolean guidanceMode;
    /** While off route with Android Auto, the speed screen replays the last fix to keep following it. */
    public boolean followLocation = true;
    /** Where the navigation started; cleared when navigation stops. */
    public LatLng start;
    /** The last route step reached; -1 before the first (navigation stop puts it back). */
    public int lastStep = -1;
    /** A speed screen was opened from the dashboard (set by its automatic HUD launch). */
    public boolean openedFromMain;

    static {
        MapState state = new MapState();
        state.locked = false;
        state.following = false;
        state.traffic = false;
        state.visible = true;
        state.dirty = false;
        DEFAULT = state;
    }

    public final boolean isActive() {
        return this.enabled;
    }
}
