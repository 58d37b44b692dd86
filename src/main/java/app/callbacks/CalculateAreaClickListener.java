/*
 * Handles taps on three controls of CalculateAreaActivity, chosen by kind: kind 0 undoes the last
 * pending point, kind 1 resets the shape, and any other kind opens a popup menu. Every branch
 * reads and changes the activity's own fields (pendingPoints, points, mapDelegate, areaText), so
 * the activity owns the state and this listener only changes it. Menu item clicks go to
 * MenuItemClickListener kind 0, which reaches the activity again through this listener's activity
 * field.
 */
package app.callbacks;

import android.view.View;
import android.widget.PopupMenu;

import com.demo.carhudspeedometer.activity.CalculateAreaActivity;

import java.util.ArrayList;

public final class CalculateAreaClickListener implements View.OnClickListener {
    public final int kind;
    public final CalculateAreaActivity activity;

    public CalculateAreaClickListener(CalculateAreaActivity calculateAreaActivity, int kind) {
        this.kind = kind;
        this.activity = calculateAreaActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CalculateAreaActivity calculateAreaActivity = this.activity;
                view.startAnimation(calculateAreaActivity.blinkAnimation);
                ArrayList arrayList = calculateAreaActivity.pendingPoints;
                // With two or more pending points, one step is undone. The last entry of both
                // points and pendingPoints is removed. For example, 3 pending points become 2, and
                // the polygon is redrawn from those 2 only when mapDelegate is set.
                if (arrayList.size() > 1) {
                    ((l7.g_2) o.d_2.e(1, calculateAreaActivity.points)).d();
                    ArrayList points = calculateAreaActivity.points;
                    points.remove(points.size() - 1);
                    ArrayList pendingPoints = calculateAreaActivity.pendingPoints;
                    pendingPoints.remove(pendingPoints.size() - 1);
                    if (calculateAreaActivity.mapDelegate != null) {
                        calculateAreaActivity.updatePolygon(calculateAreaActivity.title, calculateAreaActivity.pendingPoints);
                        return;
                    }
                    return;
                }
                // With one or zero pending points there is nothing to step back to, so the shape
                // is reset the way kind 1 does it: pendingPoints is emptied, t() is called on
                // mapDelegate when present, and the area text is blanked.
                arrayList.clear();
                f4.f_2 mapController = calculateAreaActivity.mapDelegate;
                if (mapController != null) {
                    mapController.t();
                }
                calculateAreaActivity.areaText.setText("");
                if (mapController == null) {
                    calculateAreaActivity.pendingPoints.clear();
                }
                return;
            }
            // Unlike kind 0, this always resets, whatever the number of points.
            case 1: {
                CalculateAreaActivity calculateAreaActivity = this.activity;
                view.startAnimation(calculateAreaActivity.blinkAnimation);
                calculateAreaActivity.pendingPoints.clear();
                f4.f_2 mapController = calculateAreaActivity.mapDelegate;
                if (mapController != null) {
                    mapController.t();
                }
                calculateAreaActivity.areaText.setText("");
                if (mapController == null) {
                    calculateAreaActivity.pendingPoints.clear();
                }
                return;
            }
            default: {
                CalculateAreaActivity calculateAreaActivity = this.activity;
                // No menu is shown without a map, because each action in MenuItemClickListener
                // kind 0 calls methods on mapDelegate.
                if (calculateAreaActivity.mapDelegate != null) {
                    view.startAnimation(calculateAreaActivity.blinkAnimation);
                    PopupMenu popupMenu = new PopupMenu(calculateAreaActivity, view);
                    // Passing this listener lets the menu handler reach the activity through its
                    // activity field.
                    popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this, 0));
                    popupMenu.inflate(2131755012);
                    popupMenu.show();
                    return;
                }
                return;
            }
        }
    }
}
