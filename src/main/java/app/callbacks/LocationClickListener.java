/*
 * Handles clicks for the location screen's buttons, with action choosing the behaviour: share a
 * text with the coordinates, switch a map setting, open a popup menu, copy the text, or start
 * navigation. All branches act on the LocationActivity passed in, and most first play its
 * fadeAnimation on the clicked view. Failures when starting another activity are printed rather
 * than thrown.
 */
package app.callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;

import app.helpers.AppUtils;
import app.helpers.PermissionChecker;

import com.demo.carhudspeedometer.activity.LocationActivity;

public final class LocationClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 have their own branches; any other value starts navigation.
     */
    public final int action;
    public final LocationActivity activity;

    public LocationClickListener(final LocationActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                final LocationActivity locationActivity = activity;
                view.startAnimation(locationActivity.fadeAnimation);
                // A latitude of exactly 0.0 ends the click without sharing.
                if (locationActivity.latitude == 0.0) {
                    return;
                }
                try {
                    final Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The text combines the label and speed views, the raw coordinates and a maps
                    // query link built from them.
                    intent.putExtra("android.intent.extra.TEXT", "I am at \n" + (Object) locationActivity.labelText.getText() + "\n" + (Object) locationActivity.speedText.getText() + "\nLat " + locationActivity.latitude + " Lng " + locationActivity.longitude + "\n" + "https://maps.google.com/?q=@" + locationActivity.latitude + "," + locationActivity.longitude);
                    locationActivity.startActivity(Intent.createChooser(intent, locationActivity.getResources().getString(2132017672)));
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            }
            case 1: {
                final LocationActivity locationActivity2 = activity;
                view.startAnimation(locationActivity2.fadeAnimation);
                // Runs only when a map controller exists and A4.d_2.f returns 0 for either the
                // fine or the coarse location permission string.
                if (locationActivity2.mapController != null && (A4.d_2.f(locationActivity2, "android.permission.ACCESS_FINE_LOCATION") == 0 || A4.d_2.f(locationActivity2, "android.permission.ACCESS_COARSE_LOCATION") == 0)) {
                    // Flips the flag on each click, so successive clicks alternate the value
                    // passed to mapController.S.
                    locationActivity2.firstLoad ^= true;

                    // The toast appears only when the flag has just turned true and
                    // PermissionChecker.isEnabled returns false.
                    if (!PermissionChecker.isEnabled(locationActivity2) && locationActivity2.firstLoad) {
                        AppUtils.showToast(locationActivity2, locationActivity2.getResources().getString(2132017392));
                    }
                    final boolean firstLoad = locationActivity2.firstLoad;
                    AppUtils.logDebug("onClick");

                    locationActivity2.mapController.S(firstLoad);
                    return;
                }
                return;
            }
            case 2: {
                final LocationActivity locationActivity3 = activity;
                // Without a map controller, this branch returns before the animation or the menu.
                if (locationActivity3.mapController == null) {
                    return;
                }
                view.startAnimation(locationActivity3.fadeAnimation);
                final PopupMenu popup = new PopupMenu(locationActivity3, view);
                // The menu clicks go to a MenuItemClickListener built with this listener and mode
                // 3.
                popup.setOnMenuItemClickListener(new MenuItemClickListener(this, 3));
                popup.inflate(2131755012);
                popup.show();

                return;
            }
            case 3: {
                final LocationActivity locationActivity4 = activity;
                view.startAnimation(locationActivity4.fadeAnimation);
                ((ClipboardManager)locationActivity4.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", (CharSequence)(locationActivity4.labelText.getText() + "\n" + (Object) locationActivity4.speedText.getText() + "\nLat " + locationActivity4.latitude + " Lng " + locationActivity4.longitude)));
                return;
            }
            default: {
                final LocationActivity locationActivity5 = activity;
                view.startAnimation(locationActivity5.fadeAnimation);
                try {
                    // Restricting the intent to the maps app package makes startActivity throw if
                    // that app is missing; the catch below handles that.
                    final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("google.navigation:q=" + locationActivity5.latitude + "," + locationActivity5.longitude));
                    intent2.setPackage("com.google.android.apps.maps");
                    locationActivity5.startActivity(intent2);
                    return;
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                    return;
                }
            }
        }
    }
}
