// Stand-in for the Media3 PlayerControlView under a renamed name (outside code): the player it
// controls, its fullscreen state, and the settings popup with its pages.
package app.dispatch2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import app.player.PlayerHandle;

public class PlayerControlPanel extends FrameLayout {
    public PlayerHandle player;
    public boolean fullscreen;
    public View anchorView;
    public final PopupWindow settingsWindow;
    public final SettingsAdapter settingsAdapter = new SettingsAdapter();
    public Object speedAdapter;
    public TrackOptionsAdapter audioTrackAdapter;
    /** The settings page shown last. */
    public Object shownPage;

    public PlayerControlPanel(Context context) {
        super(context);
        settingsWindow = new PopupWindow(context);
        speedAdapter = new Object();
        audioTrackAdapter = new TrackOptionsAdapter(this);
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /** Shows the page of the adapter in the settings popup, anchored at the view. */
    public void showSettingsPage(Object adapter, View anchor) {
        shownPage = adapter;
    }

    /** The main settings list: one subtext per row (playback speed, audio track). */
    public static class SettingsAdapter {
        public final String[] subtexts = new String[2];
    }
}
