/*
 * Dispatches taps on the map hub screen by kind. Kinds 0 and 1 both return to DigitalMainActivity
 * and finish the hub. Kinds 2 to 4 and the default play the slide-in animation and open a
 * tracking, distance, location or area screen. Each of these opens only when a network is reported
 * available and otherwise shows the same string-resource toast. Kind 2 checks connectivity itself
 * through ConnectivityManager, while the others ask NetworkChecker.isNetworkAvailable.
 */
package app.callbacks;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import app.helpers.NavigationUtils;
import app.helpers.NetworkChecker;
import com.demo.carhudspeedometer.activity.CalculateAreaActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.FindDistanceActivity;
import com.demo.carhudspeedometer.activity.LocationActivity;
import com.demo.carhudspeedometer.activity.MapMainActivity;
import com.demo.carhudspeedometer.activity.MapTrackingActivity;

public final class MapClickListener implements View.OnClickListener {
    public final int kind;
    public final MapMainActivity activity;

    public MapClickListener(MapMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int onClick = kind;
        switch (onClick) {
            case 0:
                MapMainActivity activity = this.activity;
                activity.startActivity(new Intent(activity, DigitalMainActivity.class));
                // Finishing removes the hub from the back stack, so Back from the dashboard does
                // not return here.
                activity.finish();
                break;
            case 1:
                MapMainActivity activity2 = this.activity;
                activity2.startActivity(new Intent(activity2, DigitalMainActivity.class));
                activity2.finish();
                break;
            case 2:
                MapMainActivity activity3 = this.activity;
                view.startAnimation(activity3.slideInAnimation);
                // Window flag 128 is added before the network check, so it stays set even when no
                // network is found and only the toast is shown.
                activity3.getWindow().addFlags(128);
                // A null manager, a null network array or no connected entry all end at the toast
                // below.
                ConnectivityManager connectivityManager = (ConnectivityManager) activity3.getSystemService("connectivity");
                if (connectivityManager != null) {
                    NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
                    if (networks != null) {
                        // the tracking screen opens as soon as any network is connected
                        for (NetworkInfo info : networks) {
                            if (info.getState() == NetworkInfo.State.CONNECTED) {
                                // The intent is kept in pendingIntent as well as started; the
                                // return skips the toast.
                                activity3.pendingIntent = new Intent(activity3, MapTrackingActivity.class);
                                activity3.startActivity(activity3.pendingIntent);
                                return;
                            }
                        }
                    }
                }
                NavigationUtils.showToast(activity3, activity3.getResources().getString(2132017392));
                break;
            case 3:
                MapMainActivity activity4 = this.activity;
                view.startAnimation(activity4.slideInAnimation);
                // Kinds 3, 4 and the default differ only in the screen they open.
                if (NetworkChecker.isNetworkAvailable(activity4)) {
                    activity4.startActivity(new Intent(activity4, FindDistanceActivity.class));
                    break;
                } else {
                    NavigationUtils.showToast(activity4, activity4.getResources().getString(2132017392));
                    break;
                }
            case 4:
                MapMainActivity activity5 = this.activity;
                view.startAnimation(activity5.slideInAnimation);
                if (NetworkChecker.isNetworkAvailable(activity5)) {
                    activity5.startActivity(new Intent(activity5, LocationActivity.class));
                    break;
                } else {
                    NavigationUtils.showToast(activity5, activity5.getResources().getString(2132017392));
                    break;
                }
            default:
                MapMainActivity activity6 = this.activity;
                view.startAnimation(activity6.slideInAnimation);
                if (NetworkChecker.isNetworkAvailable(activity6)) {
                    activity6.startActivity(new Intent(activity6, CalculateAreaActivity.class));
                    break;
                } else {
                    NavigationUtils.showToast(activity6, activity6.getResources().getString(2132017392));
                    break;
                }
        }
    }
}
