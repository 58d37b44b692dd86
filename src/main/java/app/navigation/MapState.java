package app.navigation;

import com.google.android.gms.maps.model.LatLng;

import app.callbacks.CameraListHolder;

import java.util.List;

public final class MapState {
    public static final MapState DEFAULT;
    public CameraListHolder cameras;
    public LatLng position;
    public String title;
    public int index;
    public long timestamp;
    public boolean active;
    public boolean locked;
    public boolean following;
    public boolean traffic;
    public boolean visible;
    public boolean dirty;
    public List items;
    public int count;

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
        return this.active;
    }
}
