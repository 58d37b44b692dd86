/*
 * Handles popup menu choices for four map screens and for one language-dependent menu, chosen by
 * kind. Kinds 0, 1 and 3 cast the stored listener to the click listener that opened the menu and
 * use its activity's map object; the last kind uses the static MapTrackingActivity.map instead.
 * The map kinds share one mapping of item ids to calls on the map object. Every branch returns
 * true, so the click counts as handled even when no id matches.
 */
package app.callbacks;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.ui.click.MapTrackingHolder;
import com.demo.carhudspeedometer.activity.CalculateAreaActivity;
import com.demo.carhudspeedometer.activity.FindDistanceActivity;
import com.demo.carhudspeedometer.activity.LocationActivity;
import com.demo.carhudspeedometer.activity.MapTrackingActivity;

import java.util.Locale;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final View.OnClickListener listener;

    public MenuItemClickListener(View.OnClickListener onClickListener, int kind) {
        this.kind = kind;
        this.listener = onClickListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 0: {
                int itemId = menuItem.getItemId();
                CalculateAreaActivity calculateAreaActivity = ((CalculateAreaClickListener) this.listener).activity;
                // Item ids map to I(4), to I(1) with H(null), to I(2), to I(3), or to I(1) with H
                // given the result of l7.f_2.j on resource 2131951624. An id that matches none of
                // these does nothing.
                switch (itemId) {
                    case 2131427340:
                        // Relies on mapDelegate being set; CalculateAreaClickListener only shows
                        // this menu when it is.
                        calculateAreaActivity.mapDelegate.I(4);
                        break;
                    case 2131427348:
                        calculateAreaActivity.mapDelegate.I(1);
                        calculateAreaActivity.mapDelegate.H(null);
                        break;
                    case 2131427356:
                        calculateAreaActivity.mapDelegate.I(2);
                        break;
                    case 2131427359:
                        calculateAreaActivity.mapDelegate.I(3);
                        break;
                    case 2131428048:
                        calculateAreaActivity.mapDelegate.I(1);
                        // Both I(1) items end with a call to H: one passes null, and this one
                        // passes a value built from resource 2131951624 and the application
                        // context.
                        calculateAreaActivity.mapDelegate.H(l7.f_2.j(calculateAreaActivity.getApplicationContext(), 2131951624));
                        break;
                }
                return true;
            }
            case 1: {
                int itemId = menuItem.getItemId();
                // The same item mapping as kind 0, applied to FindDistanceActivity.map.
                FindDistanceActivity findDistanceActivity = ((FindDistanceClickListener) this.listener).activity;
                switch (itemId) {
                    case 2131427340:
                        findDistanceActivity.map.I(4);
                        break;
                    case 2131427348:
                        findDistanceActivity.map.I(1);
                        findDistanceActivity.map.H(null);
                        break;
                    case 2131427356:
                        findDistanceActivity.map.I(2);
                        break;
                    case 2131427359:
                        findDistanceActivity.map.I(3);
                        break;
                    case 2131428048:
                        findDistanceActivity.map.I(1);
                        findDistanceActivity.map.H(l7.f_2.j(findDistanceActivity.getApplicationContext(), 2131951624));
                        break;
                }
                return true;
            }
            case 2:
                // Only the item with id 2131428194 reacts. The dialog shown depends on the device
                // language code: tr, de, pt, fr, es and it each get their own dialog, and any
                // other language falls back to showInfoDialog.
                if (menuItem.getItemId() == 2131428194) {
                    String language = Locale.getDefault().getLanguage();
                    boolean equals = language.equals("tr");
                    LocationPermissionActivity locationPermissionActivity = ((FirstMenuClickListener) this.listener).activity;
                    if (equals) {
                        locationPermissionActivity.showPlainDialog();
                    } else if (language.equals("de")) {
                        locationPermissionActivity.showConfirmDialog();
                    } else if (language.equals("pt")) {
                        locationPermissionActivity.showTipDialog();
                    } else if (language.equals("fr")) {
                        locationPermissionActivity.showNoticeDialog();
                    } else if (language.equals("es")) {
                        locationPermissionActivity.showRatingDialog();
                    } else if (language.equals("it")) {
                        locationPermissionActivity.showUpdateDialog();
                    } else {
                        locationPermissionActivity.showInfoDialog("", "");
                    }
                }
                return true;
            case 3: {
                int itemId = menuItem.getItemId();
                // The same item mapping again, applied to LocationActivity.mapController.
                LocationActivity locationActivity = ((LocationClickListener) this.listener).activity;
                switch (itemId) {
                    case 2131427340:
                        locationActivity.mapController.I(4);
                        break;
                    case 2131427348:
                        locationActivity.mapController.I(1);
                        locationActivity.mapController.H(null);
                        break;
                    case 2131427356:
                        locationActivity.mapController.I(2);
                        break;
                    case 2131427359:
                        locationActivity.mapController.I(3);
                        break;
                    case 2131428048:
                        locationActivity.mapController.I(1);
                        locationActivity.mapController.H(l7.f_2.j(locationActivity.getApplicationContext(), 2131951624));
                        break;
                }
                return true;
            }
            default:
                // The map here is a static field, so it is checked for null first; when it is
                // null, the item is still consumed.
                if (MapTrackingActivity.map != null) {
                    int itemId = menuItem.getItemId();
                    MapTrackingHolder mapTrackingHolder = (MapTrackingHolder) this.listener;
                    switch (itemId) {
                        case 2131427340:
                            MapTrackingActivity.map.I(4);
                            break;
                        case 2131427348:
                            MapTrackingActivity.map.I(1);
                            MapTrackingActivity.map.H(null);
                            break;
                        case 2131427356:
                            MapTrackingActivity.map.I(2);
                            break;
                        case 2131427359:
                            MapTrackingActivity.map.I(3);
                            break;
                        case 2131428048:
                            MapTrackingActivity.map.I(1);
                            // mapTrackingHolder is read only to get the application context for
                            // this item.
                            MapTrackingActivity.map.H(l7.f_2.j(((MapTrackingActivity) mapTrackingHolder.activity).getApplicationContext(), 2131951624));
                            break;
                    }
                }
                return true;
        }
    }
}
