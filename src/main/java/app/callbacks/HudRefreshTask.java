/*
 * Runs self-rescheduling refresh loops for SpeedTextActivity, with the action code picking the
 * loop. Action 0 polls every 700 ms and passes GpsService's last location back to the activity
 * while guidance is ready, off route and following the location. Other values redraw the route
 * banner area every 2000 ms with place, temperature and a weather icon. Each loop posts itself
 * again on the activity's mainHandler only while the activity reports visible, so once it stops it
 * has to be posted anew.
 */
package app.callbacks;

import android.widget.ImageView;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;
import com.demo.carhudspeedometer.services.GpsService;

import app.car.GuidanceInfo;
import app.text.StringFormatter;

public final class HudRefreshTask
implements Runnable {
    public final int action;
    public final SpeedTextActivity activity;

    public HudRefreshTask(SpeedTextActivity speedTextActivity, int action) {
        this.action = action;
        this.activity = speedTextActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                if (this.activity.isVisible) {
                    if (GuidanceInfo.ready && GuidanceInfo.offRoute && this.activity.routeState.followLocation && GpsService.lastLocationRef != null) {
                        this.activity.onLocationUpdate(GpsService.lastLocationRef);
                    }
                    this.activity.mainHandler.postDelayed(this, 700L);
                }
                return;
            }
            default: {
                SpeedTextActivity speedTextActivity = this.activity;
                // The finishing and destroyed checks keep the loop from touching the views of an
                // activity that is on its way out.
                if (speedTextActivity.isVisible && !speedTextActivity.isFinishing() && !speedTextActivity.isDestroyed()) {
                    if (speedTextActivity.routeBanner != null) {
                        boolean ready = GuidanceInfo.ready;
                        // 8 is View.GONE and 0 is View.VISIBLE, so the banner hides when guidance
                        // is ready and shows otherwise.
                        speedTextActivity.routeBanner.setVisibility(ready ? 8 : 0);
                        if (!ready && speedTextActivity.routeBanner != null) {
                            String place = DigitalMainActivity.currentCity;
                            int temperature = DigitalMainActivity.currentTemp;
                            // A place that is null or only whitespace counts as missing: "  "
                            // trims to empty, so both labels show an em dash and the icon becomes
                            // invisible (4, View.INVISIBLE), which still keeps its space in the
                            // layout.
                            boolean hasPlace = place != null && !place.trim().isEmpty();
                            speedTextActivity.leftLabels[0].setText(hasPlace ? place : "\u2014");
                            speedTextActivity.rightLabels[0].setText(hasPlace ? StringFormatter.join(temperature, "\u00b0C") : "\u2014");
                            ImageView[] iconViews = speedTextActivity.iconViews;
                            iconViews[0].setVisibility(hasPlace ? 0 : 4);
                            if (hasPlace) {
                                // Snow wins over rain, and rain over fog. With none of them set,
                                // the fallback icon is used.
                                int iconId = DigitalMainActivity.iceWarned > 0 ? 2131231185
                                        : DigitalMainActivity.rainWarned > 0 ? 2131231353
                                        : DigitalMainActivity.fogWarned > 0 ? 2131231246 : 2131230959;
                                iconViews[0].setImageResource(iconId);
                            }
                        }
                    }
                    speedTextActivity.mainHandler.postDelayed(this, 2000L);
                }
                return;
            }
        }
    }
}
