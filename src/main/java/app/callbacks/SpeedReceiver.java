/*
 * Handles broadcasts for SpeedTextActivity and picks one of three behaviours from the action fixed
 * at construction. Action 0 turns sensor tilt angles and GpsService acceleration into filtered,
 * clamped values for the lateral and longitudinal bars. Action 1 sets the permission message with
 * a coloured link and, while GpsService has no maximum speed yet, overlays a pulsing placeholder.
 * Any other action updates the speed texts, throttles location forwarding, watches for drift away
 * from the route's cameras and requests a new route, then toggles the average-speed highlight. All
 * state lives on the activity and in static fields of GpsService, GuidanceInfo and
 * DigitalMainActivity, which this receiver reads and writes.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.internal.view.SupportMenu;

import app.car.GuidanceInfo;
import app.math.CameraMath;
import app.helpers.PermissionChecker;
import app.prefs.SettingsStore;

import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;
import com.demo.carhudspeedometer.services.GpsService;
import com.google.android.gms.maps.model.LatLng;

public final class SpeedReceiver extends BroadcastReceiver {
    public final int action;

    public final SpeedTextActivity activity;

    /**
     * action selects the onReceive branch: 0 and 1 have their own branches, and every other value
     * takes the default branch.
     */
    public SpeedReceiver(SpeedTextActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (action) {
            case 0: {
                SpeedTextActivity activity = this.activity;
                if (intent != null) {
                    // Work is done only while the activity is visible and GuidanceInfo.ready is
                    // set; otherwise the broadcast is dropped.
                    if (activity.isVisible && GuidanceInfo.ready) {
                        long now = SystemClock.elapsedRealtime();
                        // Updates that arrive less than 16 ms after the last accepted one are
                        // skipped, which caps processing at about 60 per second; lastBearingTime
                        // advances only on accepted updates.
                        if (now - activity.lastBearingTime < 16L) {
                            return;
                        }
                        activity.lastBearingTime = now;
                        if (intent.getExtras() != null) {
                            Bundle extras = intent.getExtras();
                            activity.routeState.getClass();
                            float angleX = extras.getFloat("SensorAngleXIntent");
                            Bundle extras2 = intent.getExtras();
                            activity.routeState.getClass();
                            float angleY = extras2.getFloat("SensorAngleYIntent");
                            long now2 = System.currentTimeMillis();
                            long lastUpdate = activity.lastUpdate;
                            // dt is the number of seconds since the previous sample. It is 0.016
                            // on the first sample and capped at 0.05, so a long pause cannot make
                            // the filter jump; a 200 ms gap, for example, gives 0.05.
                            float dt = (lastUpdate == 0) ? 0.016f : Math.min(0.05f, (now2 - lastUpdate) / 1000.0f);
                            activity.lastUpdate = now2;

                            // A raw tilt below 1.2 in magnitude is treated as zero, so small
                            // sensor noise never reaches the filter.
                            if (Math.abs(angleY) < 1.2f) {
                                angleY = 0.0f;
                            }
                            // low-pass filter of the tilt angle
                            float alpha = dt / (0.14f + dt);
                            float last = activity.lastAngle;
                            // alpha = dt/(0.14+dt), which is about 0.103 at dt 0.016 and about
                            // 0.263 at dt 0.05, so longer gaps give the new angle more weight.
                            // CameraMath.blend gets the new angle, the previous value and alpha.
                            float next = CameraMath.blend(angleY, last, alpha, last);
                            activity.lastAngle = next;
                            // A filtered value below 0.6 snaps to exactly 0, so the stored angle
                            // settles instead of shrinking toward zero without end.
                            if (Math.abs(next) < 0.6f) {
                                activity.lastAngle = 0.0f;
                            }
                            // Acceleration is scaled by 0.25 and clamped to [-1, 1]: 2.0 becomes
                            // 0.5 and 6.0 becomes 1.0. A result below 0.1 in magnitude is then
                            // zeroed.
                            double gps = GpsService.longitudinalAccel * 0.25d;
                            activity.distance = Math.max(-1.0d, Math.min(1.0d, gps));
                            if (Math.abs(activity.distance) < 0.1d) {
                                activity.distance = 0.0d;
                            }
                            // The filtered angle is divided by 30 and clamped, so 15 gives 0.5 and
                            // 45 gives 1. A magnitude below 0.05 (an angle under 1.5) becomes 0.
                            // lastSpeed holds this value for the lateral bar.
                            float normAngle = activity.lastAngle / 30.0f;
                            activity.lastSpeed = Math.max(-1.0f, Math.min(1.0f, normAngle));
                            if (Math.abs(activity.lastSpeed) < 0.05f) {
                                activity.lastSpeed = 0.0f;
                            }
                            // Hysteresis: isNavigating turns on at 15 km/h or more and turns off
                            // only at 10 km/h or less. Between 10 and 15 km/h the previous state
                            // is kept, so the bars do not flicker near one threshold.
                            if (!activity.isNavigating && GpsService.currentSpeedKmh >= 15.0d) {
                                activity.isNavigating = true;
                            } else if (activity.isNavigating && GpsService.currentSpeedKmh <= 10.0d) {
                                activity.isNavigating = false;
                            }
                            // The bars show values only while navigating, with angleX under 30 in
                            // magnitude and a positive speedMode; in every other case both are
                            // reset to 0.
                            if (activity.isNavigating && Math.abs(angleX) < 30.0f && activity.speedMode > 0) {
                                activity.lateralBar.setValue(activity.lastSpeed);
                                activity.longitudinalBar.setValue((float) activity.distance);
                                return;
                            } else {
                                activity.lateralBar.setValue(0.0f);
                                activity.longitudinalBar.setValue(0.0f);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                SpeedTextActivity activity = this.activity;
                String permissionText;
                // Chooses the granted or denied message from the permission check, then finds the
                // permission_link text inside the chosen message so it can be coloured.
                if (PermissionChecker.hasPermission(activity)) {
                    permissionText = activity.getResources().getString(R.string.permission_granted_message);
                } else {
                    permissionText = activity.getResources().getString(R.string.permission_denied_message);
                }
                SpannableStringBuilder spannableString = new SpannableStringBuilder(permissionText);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(SupportMenu.CATEGORY_MASK);
                int indexOf = permissionText.indexOf(activity.getResources().getString(R.string.permission_link));
                int indexOf2 = permissionText.indexOf(activity.getResources().getString(R.string.permission_link));
                // The span runs from where the link text starts to that position plus the link
                // text's length, so only the link text is coloured.
                spannableString.setSpan(foregroundColorSpan, indexOf, String.valueOf(activity.getResources().getString(R.string.permission_link)).length() + indexOf2, 33);
                activity.unitToggle.setText(spannableString);
                // Once GpsService reports a non-zero maximum speed, the info layout is hidden and
                // the activity's animators are cleared without building the overlay.
                if (GpsService.maxSpeedValue != 0.0d) {
                    activity.infoLayout.setVisibility(View.GONE);
                    activity.clearAnimators();
                    return;
                }
                activity.infoLayout.setVisibility(View.GONE);
                ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
                // The overlay is built only once; statusView keeps it, so later broadcasts with no
                // maximum speed add no second copy.
                if (activity.statusView == null) {
                    Context context2 = parent.getContext();
                    FrameLayout frameLayout = new FrameLayout(context2);
                    // -1 is MATCH_PARENT, so this outer layer fills the content view; it is set
                    // non-clickable and non-focusable.
                    frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    frameLayout.setClickable(false);
                    frameLayout.setFocusable(false);
                    FrameLayout frameLayout2 = new FrameLayout(context2);
                    // A 220 dp square in the centre of the layer holds the two rings, the icon and
                    // the dim circle.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SpeedTextActivity.dpToPx(context2, 220), SpeedTextActivity.dpToPx(context2, 220));
                    layoutParams.gravity = 17;
                    frameLayout2.setLayoutParams(layoutParams);
                    frameLayout.addView(frameLayout2);
                    // Both rings are built with the same size arguments and differ only in how
                    // their animators are configured below.
                    View createRingView = SpeedTextActivity.createRingView(context2, SpeedTextActivity.dpToPx(context2, 220), SpeedTextActivity.dpToPx(context2, 2));
                    View createRingView2 = SpeedTextActivity.createRingView(context2, SpeedTextActivity.dpToPx(context2, 220), SpeedTextActivity.dpToPx(context2, 2));
                    frameLayout2.addView(createRingView);
                    frameLayout2.addView(createRingView2);
                    ImageView imageView = new ImageView(context2);
                    imageView.setImageResource(R.drawable.ic_fullscreen);
                    imageView.setColorFilter(-1);
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(SpeedTextActivity.dpToPx(context2, 84), SpeedTextActivity.dpToPx(context2, 84));
                    layoutParams2.gravity = 17;
                    imageView.setLayoutParams(layoutParams2);
                    imageView.setAlpha(0.95f);
                    frameLayout2.addView(imageView);
                    View view2 = new View(context2);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    gradientDrawable.setColor(570425344);
                    view2.setBackground(gradientDrawable);
                    FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(SpeedTextActivity.dpToPx(context2, 110), SpeedTextActivity.dpToPx(context2, 110));
                    layoutParams3.gravity = 17;
                    view2.setLayoutParams(layoutParams3);
                    // Inserting at index 2 places the circle after the two rings and before the
                    // icon, so it is drawn under the icon.
                    frameLayout2.addView(view2, 2);
                    parent.addView(frameLayout);
                    activity.statusView = frameLayout;
                    Property property = View.SCALE_X;
                    Property property2 = View.SCALE_Y;
                    Property property3 = View.ALPHA;
                    // Each ring scales from 0.55 to 1.35 while its alpha falls from 0.6 to 0. Both
                    // rings pass 1200 to configurePulse, with 0 for the first ring and 420 for the
                    // second as the last argument, so their pulses are offset.
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(createRingView, property, 0.55f, 1.35f);
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(createRingView, property2, 0.55f, 1.35f);
                    ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(createRingView, property3, 0.6f, 0.0f);
                    ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(createRingView2, property, 0.55f, 1.35f);
                    ObjectAnimator ofFloat5 = ObjectAnimator.ofFloat(createRingView2, property2, 0.55f, 1.35f);
                    ObjectAnimator ofFloat6 = ObjectAnimator.ofFloat(createRingView2, property3, 0.6f, 0.0f);
                    SpeedTextActivity.configurePulse(ofFloat, 1200L, 0L);
                    SpeedTextActivity.configurePulse(ofFloat2, 1200L, 0L);
                    SpeedTextActivity.configurePulse(ofFloat3, 1200L, 0L);
                    SpeedTextActivity.configurePulse(ofFloat4, 1200L, 420L);
                    SpeedTextActivity.configurePulse(ofFloat5, 1200L, 420L);
                    SpeedTextActivity.configurePulse(ofFloat6, 1200L, 420L);
                    // The icon pulses between alpha 0.75 and 1 and scale 0.96 and 1.06, and the
                    // circle between alpha 0.15 and 0.3, each passed 900 to configurePulse.
                    ObjectAnimator ofFloat7 = ObjectAnimator.ofFloat(imageView, property3, 0.75f, 1.0f, 0.75f);
                    SpeedTextActivity.configurePulse(ofFloat7, 900L, 0L);
                    ObjectAnimator ofFloat8 = ObjectAnimator.ofFloat(imageView, property, 0.96f, 1.06f, 0.96f);
                    ObjectAnimator ofFloat9 = ObjectAnimator.ofFloat(imageView, property2, 0.96f, 1.06f, 0.96f);
                    SpeedTextActivity.configurePulse(ofFloat8, 900L, 0L);
                    SpeedTextActivity.configurePulse(ofFloat9, 900L, 0L);
                    ObjectAnimator ofFloat10 = ObjectAnimator.ofFloat(view2, property3, 0.15f, 0.3f, 0.15f);
                    SpeedTextActivity.configurePulse(ofFloat10, 900L, 0L);
                    // Each view is handed to startAnimators together with its own animators, which
                    // start after the overlay has been added to the content view.
                    activity.startAnimators(createRingView, ofFloat, ofFloat2, ofFloat3);
                    activity.startAnimators(createRingView2, ofFloat4, ofFloat5, ofFloat6);
                    activity.startAnimators(imageView, ofFloat7, ofFloat8, ofFloat9);
                    activity.startAnimators(view2, ofFloat10);
                    return;
                }
                return;
            }
            default: {
                SpeedTextActivity activity = this.activity;
                if (intent != null) {
                    if (activity.isVisible) {
                        // speedSmoother.record gets the shared map instance, the route-enabled
                        // flag and guidance readiness on every visible broadcast, before any route
                        // work.
                        activity.speedSmoother.record(SpeedTextActivity.mapInstance, activity.routeState.enabled, GuidanceInfo.ready);
                        // Route work runs only when there is a known GPS location, routing is
                        // enabled and a provider exists.
                        if (GpsService.lastLocationRef != null && activity.routeState.enabled && activity.routeState.provider != null) {
                            activity.lastLocation = GpsService.lastLocationRef;
                            long now3 = SystemClock.elapsedRealtime();
                            boolean shouldUpdate = true;
                            // While guidance is ready and reports off-route, forwarding to
                            // onLocationUpdate stops; otherwise it happens at most once every 700
                            // ms.
                            if (GuidanceInfo.ready && GuidanceInfo.offRoute) {
                                shouldUpdate = false;
                            }
                            if (shouldUpdate) {
                                if (now3 - activity.lastLocationForwardTime >= 700L) {
                                    activity.lastLocationForwardTime = now3;
                                    activity.onLocationUpdate(activity.lastLocation);
                                }
                            }
                            // The drift check runs at most once every 3000 ms. colorIndex counts
                            // consecutive checks that found the car beyond the threshold. Any case
                            // where the check does not run, such as guidance being ready, isPaused
                            // being set, no cameras, speed under 5 km/h or poor accuracy at low
                            // speed, resets the count to 0.
                            if (now3 - activity.lastOffRouteCheckTime >= 3000L) {
                                activity.lastOffRouteCheckTime = now3;
                                Location ownLocation = activity.lastLocation;
                                if (GuidanceInfo.ready) {
                                    activity.colorIndex = 0;
                                } else if (activity.isPaused) {
                                    activity.colorIndex = 0;
                                } else if (ownLocation != null && activity.routeState.provider != null && activity.routeState.provider.cameras != null && !activity.routeState.provider.cameras.isEmpty()) {
                                    if (GpsService.currentSpeedKmh < 5.0d) {
                                        activity.colorIndex = 0;
                                    } else {
                                        // Below 30 km/h, a fix with accuracy worse than 25 m is
                                        // skipped. At 30 km/h or more the check runs only while
                                        // GpsService.trackingActive is set.
                                        if (GpsService.currentSpeedKmh < 30.0d && ownLocation.hasAccuracy() && ownLocation.getAccuracy() > 25.0f) {
                                            activity.colorIndex = 0;
                                        } else if (GpsService.currentSpeedKmh < 30.0d || GpsService.trackingActive) {
                                            // routeDistance is computed from the current position
                                            // and the provider's camera list, then compared with a
                                            // threshold that depends on speed.
                                            float routeDistance = com.facebook.appevents.o_2.f(new LatLng(ownLocation.getLatitude(), ownLocation.getLongitude()), activity.routeState.provider.cameras);
                                            long now4 = SystemClock.elapsedRealtime();
                                            double speedKmh = GpsService.currentSpeedKmh;
                                            // The threshold rises in steps with speed, from 25
                                            // below 30 km/h to 135 at 150 km/h or more; 95 km/h
                                            // gives 90. Half the reported accuracy, capped at 30,
                                            // is added, so 20 m accuracy at 95 km/h gives 90 + 10
                                            // = 100.
                                            float threshold = (speedKmh >= 150.0d) ? 135.0f : (speedKmh >= 130.0d) ? 120.0f : (speedKmh >= 110.0d) ? 105.0f : (speedKmh >= 90.0d) ? 90.0f : (speedKmh >= 70.0d) ? 75.0f : (speedKmh >= 50.0d) ? 60.0f : (speedKmh >= 30.0d) ? 40.0f : 25.0f;
                                            float finalThreshold = ownLocation.hasAccuracy() ? threshold + (Math.min(ownLocation.getAccuracy(), 30.0f) * 0.5f) : threshold;
                                            if (routeDistance > finalThreshold && speedKmh >= 5.0d) {
                                                activity.colorIndex++;
                                            } else {
                                                activity.colorIndex = 0;
                                            }
                                            // Two consecutive misses trigger a reroute. They come
                                            // from checks at least 3000 ms apart, and no reroute
                                            // happens within 2000 ms of routeState.timestamp. The
                                            // counter resets and the timestamp is updated, so a
                                            // later reroute needs two fresh misses.
                                            if (activity.colorIndex >= 2 && now4 - activity.routeState.timestamp >= 2000L) {
                                                activity.colorIndex = 0;
                                                activity.isTurnPending = true;
                                                activity.isRecalcDone = false;
                                                // speedLimitTime is set 5000 ms ahead on the
                                                // elapsedRealtime clock.
                                                activity.speedLimitTime = SystemClock.elapsedRealtime() + 5000L;
                                                activity.routeState.timestamp = now4;
                                                LatLng latLng = activity.routeState.position;
                                                if (latLng != null) {
                                                    // If no location is cached, the service's location
                                                    // is used. isPaused is set before the fetch, so
                                                    // while it stays set the drift check resets
                                                    // colorIndex and starts no further fetch.
                                                    if (activity.lastLocation == null && GpsService.lastLocationRef != null) {
                                                        activity.lastLocation = GpsService.lastLocationRef;
                                                    }
                                                    if (activity.lastLocation != null && !activity.isPaused) {
                                                        activity.isPaused = true;
                                                        LatLng latLng2 = new LatLng(activity.lastLocation.getLatitude(), activity.lastLocation.getLongitude());
                                                        String string = activity.getString(R.string.map_travel_mode_driving);
                                                        // Requests a driving route from the current position
                                                        // to routeState.position, and RouteCallback receives
                                                        // both points with mode 2.
                                                        activity.routeFetcher.fetchRoute(latLng2, latLng, string, new RouteCallback(activity, latLng2, latLng, 2));
                                                    }
                                                }
                                            }
                                        } else {
                                            activity.colorIndex = 0;
                                        }
                                    }
                                } else {
                                    activity.colorIndex = 0;
                                }
                            }
                        }
                        activity.routeState.getClass();
                        // SpeedIntent must hold an integer string because it is passed to
                        // Integer.parseInt; AvgSpeedIntent is only displayed.
                        String stringExtra = intent.getStringExtra("SpeedIntent");
                        activity.routeState.getClass();
                        String stringExtra2 = intent.getStringExtra("AvgSpeedIntent");
                        int savedSound = Integer.parseInt("" + Integer.valueOf(((SharedPreferences) activity.prefsHelper.prefs).getInt("Sound", 0)));
                        // When the speed is above the sound limit, the Sound value read above is
                        // written back through the editor and committed synchronously.
                        if (Integer.parseInt(stringExtra) > Integer.parseInt("" + activity.prefsHelper.getSoundLimit())) {
                            SettingsStore settingsStore = activity.prefsHelper;
                            int parseInt = Integer.parseInt("" + savedSound);
                            SharedPreferences.Editor mSharedData = (SharedPreferences.Editor) settingsStore.editor;
                            mSharedData.putInt("Sound", parseInt);
                            mSharedData.commit();
                        }
                        // The current speed string goes to both modeText and accuracyText, and the
                        // average goes to speedText.
                        activity.modeText.setText(stringExtra);
                        activity.accuracyText.setText(stringExtra);
                        activity.speedText.setText(stringExtra2);
                    }
                }
                // textAvgHighlight records whether the highlight is applied. It is set when
                // avgOverLimit and avgLimitEnabled are both positive and cleared when either drops, so
                // the animation starts or clears once per change.
                if (DigitalMainActivity.avgOverLimit > 0 && DigitalMainActivity.textAvgHighlight < 1 && DigitalMainActivity.avgLimitEnabled > 0) {
                    DigitalMainActivity.textAvgHighlight = 1;
                    activity.speedText.startAnimation(activity.fadeInAnimation);
                    // Both speed texts change colour together, while fadeInAnimation runs only on
                    // speedText.
                    activity.modeText.setTextColor(-256);
                    activity.speedText.setTextColor(-256);
                } else if (DigitalMainActivity.textAvgHighlight > 0 && (DigitalMainActivity.avgOverLimit < 1 || DigitalMainActivity.avgLimitEnabled < 1)) {
                    DigitalMainActivity.textAvgHighlight = 0;
                    activity.speedText.clearAnimation();
                    activity.modeText.setTextColor(-1);
                    activity.speedText.setTextColor(-1);
                }
                // startedMoving is set to 1 the first time speed passes 15 km/h, and this branch
                // never clears it.
                if (GpsService.currentSpeedKmh > 15.0d && DigitalMainActivity.startedMoving < 1) {
                    DigitalMainActivity.startedMoving = 1;
                }
                // These steps run for every broadcast on this branch, even with a null intent or
                // an invisible activity, so the info layout is hidden and the animators are
                // cleared each time.
                activity.infoLayout.setVisibility(View.GONE);
                activity.clearAnimators();
                return;
            }
        }
    }
}
