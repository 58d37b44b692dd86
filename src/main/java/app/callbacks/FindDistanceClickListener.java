/*
 * Handles clicks on the distance-measuring screen by editing the activity's state directly: the
 * points list, the history list, totalDistance, the map and the distance label. The kind passed to
 * the constructor picks the behaviour, so one class can serve several buttons. Kind 0 undoes the
 * last point and kind 1 clears everything. Any other kind opens a popup menu, and its item clicks
 * go to a MenuItemClickListener built with this listener.
 */
package app.callbacks;

import android.view.View;
import android.widget.PopupMenu;

import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.activity.FindDistanceActivity;

import java.util.ArrayList;

public final class FindDistanceClickListener implements View.OnClickListener {
    public final int kind;
    public final FindDistanceActivity activity;

    public FindDistanceClickListener(FindDistanceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FindDistanceActivity activity = this.activity;
                view.startAnimation(activity.slideAnimation);
                // With two or more points, the last point and the last history entry are removed
                // together and the path is redrawn from what is left. For example, three points
                // become two. With zero or one point there is nothing to undo, so the else branch
                // does the same full reset as kind 1.
                if (activity.points.size() > 1) {
                    ArrayList points = activity.points;
                    ArrayList history = activity.history;
                    points.remove(points.size() - 1);
                    history.get(history.size() - 1);
                    ArrayList entries = activity.history;
                    entries.remove(entries.size() - 1);
                    // A null map still gets the list edits; only the redraw is skipped.
                    if (activity.map != null) {
                        activity.drawPath(activity.points);
                    }

                    activity.distanceText.setText((CharSequence) "");
                } else {
                    activity.history.clear();
                    activity.totalDistance = 0.0;
                    activity.points.clear();
                    f4.f_2 map = activity.map;
                    if (map != null) {
                        map.t();
                    }

                    activity.distanceText.setText((CharSequence) "");
                }
                break;
            }
            case 1: {
                FindDistanceActivity activity = this.activity;
                view.startAnimation(activity.slideAnimation);
                activity.history.clear();
                activity.totalDistance = 0.0;
                activity.points.clear();
                f4.f_2 map = activity.map;
                if (map != null) {
                    map.t();
                }

                activity.distanceText.setText((CharSequence) "");
                break;
            }
            default: {
                FindDistanceActivity activity = this.activity;
                // Without a map the click does nothing at all, not even the animation.
                if (activity.map != null) {
                    view.startAnimation(activity.slideAnimation);
                    PopupMenu menu = new PopupMenu(activity, view);
                    menu.setOnMenuItemClickListener(new MenuItemClickListener(this, 1));
                    menu.inflate(R.menu.edistance_menu);
                    menu.show();
                }
                break;
            }
        }

    }
}
