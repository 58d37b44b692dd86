package app.ui.click;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;

import app.callbacks.MenuItemClickListener;

/**
 * The map-type button of the tracking map: opens the map-type popup, whose items
 * MenuItemClickListener kind 4 applies to MapTrackingActivity.map.
 */
public final class MapTrackingHolder implements View.OnClickListener {
    public final Activity activity;

    public MapTrackingHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(activity, view);
        popup.setOnMenuItemClickListener(new MenuItemClickListener(this, 4));
        popup.inflate(2131755012);
        popup.show();
    }
}
