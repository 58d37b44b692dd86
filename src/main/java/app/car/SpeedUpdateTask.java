/*
 * Runs one of two jobs on a CarMapPresentation, and kind picks which. Kind 0 is a repeating
 * refresh that shows or hides the speed text and info panel from the current GpsService figures.
 * It reposts itself every 250 ms for as long as the presentation is neither released nor stopped
 * rendering. Any other kind removes the alert marker once and drops the reference to it.
 */
package app.car;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.services.GpsService;

import overlays.MapMarker;

public final class SpeedUpdateTask implements Runnable {
    public final int kind;
    public final CarMapPresentation owner;

    public SpeedUpdateTask(CarMapPresentation owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CarMapPresentation carMapPresentation = this.owner;
                if (!carMapPresentation.released && carMapPresentation.renderingActive) {
                    try {
                        int roundedSpeed = Math.round((float) GpsService.currentSpeedKmh);
                        // The view is shown whenever the vehicle is not off route and the rounded
                        // speed is above 10, with one exact raw speed excluded. Otherwise it is
                        // hidden only when both premiumLevel and activeNavigationCount are below
                        // 1. For example, 5 km/h with both at 0 hides it, while premiumLevel 1
                        // shows it.
                        boolean hidden = !GuidanceInfo.offRoute && roundedSpeed > 10 && GpsService.currentSpeedKmh != 54.0 ? false : (DigitalMainActivity.premiumLevel < 1 && DigitalMainActivity.activeNavigationCount < 1);
                        // 8 and 0 are the View.GONE and View.VISIBLE values, applied to the info
                        // panel below.
                        int visibility = hidden ? 8 : 0;
                        TextView textView = this.owner.speedView;
                        if (textView != null) {
                            if (hidden) {
                                textView.setVisibility(View.GONE);
                            } else {
                                this.owner.speedView.setText("\u2191 " + roundedSpeed + " km/h\n\u00d8 " + Math.round((float) GpsService.averageSpeed) + " km/h\n\u2194 " + GpsService.tripDistance + " km");
                                this.owner.speedView.setVisibility(View.VISIBLE);
                            }
                        }
                        View view = this.owner.infoPanel;
                        if (view != null) {
                            view.setVisibility(visibility);
                            if (!hidden) {
                                long now = SystemClock.elapsedRealtime();
                                CarMapPresentation carMapPresentation2 = this.owner;
                                long lastTick = carMapPresentation2.lastSpeedTick;
                                // Alternative labels are refilled at most once every 2000 ms; a
                                // lastSpeedTick of 0 means they have not been filled yet.
                                if (lastTick == 0 || now - lastTick >= 2000) {
                                    carMapPresentation2.lastSpeedTick = now;
                                    CarMapPresentation.fillAlternativeLabels(carMapPresentation2);
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    CarMapPresentation carMapPresentation3 = this.owner;
                    // The state is checked again after the update, so a release that happened
                    // meanwhile ends the loop instead of reposting.
                    if (!carMapPresentation3.released && carMapPresentation3.renderingActive) {
                        this.owner.mainHandler.postDelayed(this, 250L);
                    }
                }
                break;
            default:
                CarMapPresentation carMapPresentation4 = this.owner;
                try {
                    MapMarker mapMarker = carMapPresentation4.alertMarker;
                    if (mapMarker != null) {
                        mapMarker.remove();
                        carMapPresentation4.alertMarker = null;
                    }
                } catch (Throwable ignored) {
                }
                break;
        }
    }
}
