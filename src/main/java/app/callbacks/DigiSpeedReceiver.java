/*
 * Turns three kinds of broadcast into updates on the speedometer HUD screen; the mode fixed when
 * each receiver is built picks which kind it handles. Mode 1 smooths the sensor angles into the
 * compass tilt and two g-force gauges. The default mode refreshes the speed texts and, while map
 * guidance runs, works through the route steps: it advances the current step, shows the remaining
 * distance, time and next-turn icon, and checks for leaving the route. No state lives in the
 * receiver itself. Every value that has to last from one broadcast to the next is kept in fields
 * of the activity or in static fields of other classes, so the receiver depends on those holding
 * their values between calls.
 */
package app.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.Location;
import android.os.SystemClock;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import app.car.GuidanceInfo;
import app.maps.ActionDelegate;
import app.math.CameraMath;
import app.prefs.SettingsStore;
import app.text.StringFormatter;

import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.services.GpsService;
import com.facebook.appevents.o_2;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

// Broadcast receiver for GPS status, sensor angles and speed updates;
// 'mode' tells them apart when onReceive fires.
public final class DigiSpeedReceiver extends BroadcastReceiver {

    /**
     * Owns every piece of state this receiver reads and writes, including views, timestamps,
     * smoothing accumulators and route progress. Each branch below changes those fields directly
     * instead of returning results.
     */
    public final DigiSpeedActivity activity;
    /**
     * Fixed at construction. Register one receiver for each broadcast kind, each with its own
     * mode: 0, 1, or any other value for speed data.
     */
    public final int mode;

    /**
     * Stores the two values and nothing else. Registering with a broadcast source is left to the
     * caller.
     */
    public DigiSpeedReceiver(DigiSpeedActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Three different broadcasts land here. 'mode' decides which one.
    // case 0 = GPS status, case 1 = sensor angles changed,
    // otherwise = new speed data from the GPS service.
    @Override
    public void onReceive(Context ctx, Intent intent) {
        // Each case returns on its own. The only code after the switch is unreachable, so no case
        // falls through to another.
        switch (mode) {
            case 0: {
                // GPS status changed.
                DigiSpeedActivity act = activity;
                // Runs whatever the intent holds and whether or not the activity is in the
                // foreground, since neither is checked here.
                act.showGpsSearchOverlay();
                return;
            }
            case 1: {
                // Sensor angle changed — update the compass + lean gauges.
                DigiSpeedActivity act = activity;
                // A background activity or an intent with no data makes the broadcast a no-op,
                // with no timestamps touched.
                if (intent == null || !act.isForeground) {
                    return;
                }
                // Any map mode of 1 or higher skips the sensor gauges completely, so their
                // smoothing state freezes until the map mode returns to 0.
                if (DigiSpeedActivity.mapMode >= 1) {
                    return;
                }
                long nowMs = SystemClock.elapsedRealtime();
                // Caps gauge updates at about 60 per second. A broadcast that arrives within 16 ms
                // of the last accepted one is dropped before any state changes. lastSpeedTime
                // serves as that throttle clock here.
                if (nowMs - act.lastSpeedTime < 16) {
                    return;
                }
                act.lastSpeedTime = nowMs;
                // Assumes getExtras() is non-null once the intent is non-null. Missing float keys
                // read as 0.
                float rawAngle = intent.getExtras().getFloat("SensorAngleXIntent");
                float pitchRaw = intent.getExtras().getFloat("SensorAngleYIntent");
                long nowMs2 = System.currentTimeMillis();
                // Elapsed seconds since the last accepted broadcast, capped at 0.05 so a long
                // pause can't make one step jump. The first call uses 0.016. For example, a 30 ms
                // gap gives 0.03, and a 200 ms gap gives 0.05.
                float lastDt = act.lastCheckTime == 0 ? 0.016f : Math.min(0.05f, (nowMs2 - act.lastCheckTime) / 1000.0f);
                act.lastCheckTime = nowMs2;
                // A dead band that turns pitch readings under 1.2 into 0, so small jitter doesn't
                // move the gauges.
                if (Math.abs(pitchRaw) < 1.2f) {
                    pitchRaw = 0.0f;
                }
                // The third argument is lastDt / (lastDt + 0.14). At 0.016 s that is about 0.103,
                // and at the 0.05 cap it is about 0.263. currentSpeed holds the smoothed pitch
                // from here on, despite its name.
                act.currentSpeed = CameraMath.smooth(pitchRaw,
                        act.currentSpeed, lastDt / (lastDt + 0.14f), act.currentSpeed);
                if (Math.abs(act.currentSpeed) < 0.6f) {
                    act.currentSpeed = 0.0f;
                }
                // Tilt for the compass view: a tenth of the smoothed pitch, clamped to plus or
                // minus 7. A value of 90 gives 9, which clamps to 7.
                float bearing = (float) (act.currentSpeed * 0.1d);
                if (Math.abs(bearing) > 7.0f) {
                    bearing = bearing > 0 ? 7.0f : -7.0f;
                }
                // Scales the service's longitudinal acceleration into -1..1 with a 0.1 dead band.
                // 2.0 gives 0.5, 5.0 gives 1.25 and clamps to 1.0, and 0.3 gives 0.075, which
                // becomes 0.
                act.lastDistance = GpsService.longitudinalAccel * 0.25d;
                act.lastDistance = Math.max(-1.0, Math.min(1.0, act.lastDistance));
                if (Math.abs(act.lastDistance) < 0.1) {
                    act.lastDistance = 0.0d;
                }
                // Lateral gauge value: the smoothed pitch divided by 30, clamped to -1..1, with a
                // 0.05 dead band. 45 gives 1.0, and 1.2 gives 0.04, which becomes 0.
                act.gForceValue = act.currentSpeed / 30.0f;
                act.gForceValue = Math.max(-1.0f, Math.min(1.0f, act.gForceValue));
                if (Math.abs(act.gForceValue) < 0.05f) {
                    act.gForceValue = 0.0f;
                }
                // Hysteresis on GPS speed. isPaused becomes true at 15 km/h or more and false at
                // 10 or less. Between the two, for example at 12 km/h, it keeps its previous
                // value, so the gauges don't flicker near one threshold.
                if (!act.isPaused && GpsService.currentSpeedKmh >= 15) {
                    act.isPaused = true;
                } else if (act.isPaused && GpsService.currentSpeedKmh <= 10) {
                    act.isPaused = false;
                }
                // The gauges show live values only when isPaused is true, the X angle is within 30
                // degrees, and gaugeReady is positive. Otherwise all three are forced back to
                // neutral.
                if (act.isPaused && Math.abs(rawAngle) < 30.0f && act.gaugeReady > 0) {
                    act.compassButton.setRotation(bearing);
                    act.lateralGauge.setValue(act.gForceValue);
                    act.longitudinalGauge.setValue((float) act.lastDistance);
                } else {
                    act.compassButton.setRotation(0.0f);
                    act.lateralGauge.setValue(0);
                    act.longitudinalGauge.setValue(0);
                }
                // Rate of change of the Y angle, smoothed over time.
                long nowElapsed = SystemClock.elapsedRealtime();
                // The first sample after a reset only seeds lastSensorTime and smoothedSpeed at
                // the end of this case.
                if (act.lastSensorTime != 0) {
                    float dt = (nowElapsed - act.lastSensorTime) / 1000.0f;
                    // Gaps of 10 ms or less, or 500 ms or more, skip the rate update, because
                    // dividing by them would give a spike or a stale rate. The previous angle and
                    // time are still refreshed below.
                    if (dt > 0.01f && dt < 0.5f) {
                        float prevSensorVal = act.smoothedSpeed;
                        float delta = pitchRaw - prevSensorVal;
                        // Folds the angle change into -90..90 so a wrap across the sensor range
                        // doesn't read as a huge turn. 85 followed by -85 gives -170, which
                        // becomes 10.
                        if (delta > 90.0f)  delta -= 180.0f;
                        else if (delta < -90.0f) delta += 180.0f;
                        // A leaky accumulator that keeps 78% of the old value and adds the scaled
                        // rate. A 2 degree change over 0.05 s adds 40 × 0.22 = 8.8. Starting from
                        // 0, that falls under the 10 dead band and is zeroed.
                        float rate = (delta / dt) * 0.22f;
                        act.lastBearing = act.lastBearing * 0.78f + rate;
                        if (Math.abs(act.lastBearing) < 10.0f) {
                            act.lastBearing = 0.0f;
                        }
                        // Normalised so that 36 maps to 1. An accumulator of 18 gives 0.5.
                        float bearNorm = Math.max(-1.0f, Math.min(1.0f, act.lastBearing / 36.0f));
                        // The dead band narrows from 0.2 to 0.14 once lastAccuracy is non-zero, so
                        // a value that has started to move keeps responding to smaller inputs.
                        float drift = Math.abs(act.lastAccuracy) > 0 ? 0.14f : 0.2f;
                        if (Math.abs(bearNorm) < drift) {
                            bearNorm = 0.0f;
                        }
                        long routeElapsed = act.lastRouteTime;
                        // Has its own clock, lastRouteTime, with the same 0.016 s default and 0.05
                        // s cap as lastDt above.
                        float routeDt = routeElapsed == 0 ? 0.016f : Math.min(0.05f, (nowElapsed - act.lastRouteTime) / 1000.0f);
                        act.lastRouteTime = nowElapsed;
                        // Picks a decay rate: 28 when the input is zero, 22 when the new magnitude
                        // exceeds the current one, and 10 otherwise. At 0.016 s these give
                        // exp(-0.448) ≈ 0.639, exp(-0.352) ≈ 0.703 and exp(-0.16) ≈ 0.852 for
                        // routeAlpha.
                        float routeTrust = bearNorm == 0 ? 28.0f : (Math.abs(bearNorm) > Math.abs(act.lastAccuracy) ? 22.0f : 10.0f);
                        float routeAlpha = (float) Math.exp(-routeTrust * routeDt);
                        // Feeds CameraMath.smooth with 1.0, routeAlpha and the gap between
                        // bearNorm and the current value. Any result under 0.02 is then snapped to
                        // 0.
                        act.lastAccuracy = CameraMath.smooth(1.0f,
                                routeAlpha, bearNorm - act.lastAccuracy, act.lastAccuracy);
                        if (Math.abs(act.lastAccuracy) < 0.02f) {
                            act.lastAccuracy = 0.0f;
                        }
                    }
                }
                // Stored after the rate block so the next broadcast measures its change against
                // this raw pitch. The rate block only reads smoothedSpeed as that previous sample.
                act.smoothedSpeed = pitchRaw;
                act.lastSensorTime = nowElapsed;
                // A missing boolean key reads as false, which hides the matching icon.
                boolean show1 = intent.getExtras().getBoolean("SensorStopAngleXIntent");
                boolean show2 = intent.getExtras().getBoolean("SensorStopAngleYIntent");
                if (show1) {
                    act.statusIcon.setVisibility(View.VISIBLE);
                } else {
                    act.statusIcon.setVisibility(View.GONE);
                }
                if (show2) {
                    act.gpsIcon.setVisibility(View.VISIBLE);
                } else {
                    act.gpsIcon.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                // New speed data from GPS — update the HUD text.
                DigiSpeedActivity act = activity;
                // Speed text and route work need both a live intent and a foreground activity. The
                // startedMoving latch after this block runs either way.
                if (intent != null && act.isForeground) {
                    // Called on every accepted speed broadcast, before the 700 ms and 3000 ms
                    // throttles below.
                    act.sensorTracker.update(DigiSpeedActivity.googleMap, act.appSettings.enabled, GuidanceInfo.ready);
                    // Route guidance and the off-route check need a map mode above 0, a location
                    // from the service, enabled settings and a route provider.
                    if (DigiSpeedActivity.mapMode > 0
                            && GpsService.lastLocationRef != null
                            && act.appSettings.enabled && act.appSettings.provider != null) {
                        act.lastLocation = GpsService.lastLocationRef;
                        long nowMs = SystemClock.elapsedRealtime();
                        // The step logic runs at most once every 700 ms. The off-route check
                        // further down uses its own 3000 ms clock on the same nowMs.
                        if (nowMs - act.lastMillis >= 700) {
                            act.lastMillis = nowMs;
                            Location loc = act.lastLocation;
                            // Step tracking is skipped while GuidanceInfo.ready is set and when
                            // the provider has no steps.
                            if (!GuidanceInfo.ready && loc != null && act.appSettings.provider != null && act.appSettings.provider.steps != null && !act.appSettings.provider.steps.isEmpty()) {
                                double userLat = loc.getLatitude();
                                double userLng = loc.getLongitude();
                                int stepCount = act.appSettings.provider.steps.size();
                                // Clamps the stored step index into 0..stepCount-1. Only an index
                                // that is too high is written back, so a negative stored count
                                // stays negative but reads as 0 here.
                                int curIdx = Math.max(0, act.appSettings.count);
                                if (curIdx >= stepCount) {
                                    curIdx = stepCount - 1;
                                    act.appSettings.count = curIdx;
                                }
                                CameraListHolder pd2 = act.appSettings.provider;
                                // A different provider object, compared by reference, or a
                                // different index counts as a new step. All per-step tracking then
                                // restarts, and -1 marks it as unset.
                                if (pd2 != act.routeData || curIdx != act.routeIndex) {
                                    act.peakSpeed = -1f;
                                    act.peakAccel = -1f;
                                    act.retryCount = 0;
                                    act.lastEventTime = -1;
                                    act.routeData = pd2;
                                    act.routeIndex = curIdx;
                                }
                                RouteStep ds2 = (RouteStep) pd2.steps.get(curIdx);
                                // Holds the previous update's distance to the step end before
                                // peakSpeed is overwritten. The bearing check further down
                                // compares against it.
                                float distPrev = act.peakSpeed;
                                // targetDist is the o_2.b value between the user's position and
                                // the current step's end point. Every threshold below is compared
                                // with it in metres.
                                float targetDist = o_2.b(userLat, userLng, ds2.endLat, ds2.endLng);
                                // Speed-dependent thresholds for reaching and passing a step.
                                float gpsSpeedFrame = (float) GpsService.currentSpeedKmh;
                                float baseLookahead;
                                float hysteresisHigh;
                                // Thresholds step up with speed. At 60 km/h: baseLookahead 25,
                                // hysteresis 12, lookahead 150. At 85 km/h: 35, 15 and 260.
                                if (gpsSpeedFrame < 10)      { baseLookahead = 10.0f; }
                                else if (gpsSpeedFrame < 20) { baseLookahead = 14.0f; }
                                else if (gpsSpeedFrame < 50) { baseLookahead = 18.0f; }
                                else if (gpsSpeedFrame < 80) { baseLookahead = 25.0f; }
                                else if (gpsSpeedFrame < 120){ baseLookahead = 35.0f; }
                                else                         { baseLookahead = 50.0f; }
                                if (gpsSpeedFrame < 20)      { hysteresisHigh = 6.0f; }
                                else if (gpsSpeedFrame < 50) { hysteresisHigh = 9.0f; }
                                else if (gpsSpeedFrame < 80) { hysteresisHigh = 12.0f; }
                                else                         { hysteresisHigh = 15.0f; }
                                float hysteresis = hysteresisHigh;
                                float lookahead;
                                if (gpsSpeedFrame >= 100)     { lookahead = 300.0f; }
                                else if (gpsSpeedFrame >= 85) { lookahead = 260.0f; }
                                else if (gpsSpeedFrame >= 70) { lookahead = 220.0f; }
                                else if (gpsSpeedFrame >= 55) { lookahead = 150.0f; }
                                else if (gpsSpeedFrame >= 30) { lookahead = 75.0f; }
                                else                          { lookahead = 50.0f; }

                                // Drop the alert flag once its time window has expired.
                                if (act.routeAlertActive && android.os.SystemClock.elapsedRealtime() > act.alertUntil) {
                                    act.routeAlertActive = false;
                                    act.bearingAlertSent = false;
                                }

                                // Mid-distance hysteresis advance: the distance grew past
                                // the last one by more than the hysteresis.
                                int advScore = 0;
                                // Rule one: the last distance was positive and within lookahead,
                                // and the new one grew past it by more than the hysteresis. At 60
                                // km/h, a last distance of 40 and a new one of 53 pass, since 53 >
                                // 40 + 12.
                                if (act.peakSpeed > 0f && act.peakSpeed <= lookahead
                                        && targetDist > act.peakSpeed + hysteresis) {
                                    advScore++;
                                }

                                // Close-range miss advance: once the distance rises above
                                // its minimum on two consecutive fresh fixes, advance.
                                long locTime = loc.getElapsedRealtimeNanos();
                                // Rule two counts only fixes with a newer timestamp than the last
                                // one handled. lastEventTime is -1 after a reset, so the first fix
                                // always counts.
                                if (locTime > act.lastEventTime) {
                                    act.lastEventTime = locTime;
                                    int consecMiss = advScore;
                                    boolean freshFix = loc.hasAccuracy()
                                            && loc.getAccuracy() <= 20.0f
                                            && gpsSpeedFrame >= 5.0f;
                                    // A fix is unusable if it has no accuracy, an accuracy worse
                                    // than 20 m, or a speed under 5 km/h. An unusable fix resets
                                    // the miss streak, so the two misses must come on consecutive
                                    // usable fixes.
                                    if (!freshFix) {
                                        act.retryCount = 0;
                                    } else {
                                        // peakAccel tracks the smallest distance seen on usable
                                        // fixes for this step. A new minimum restarts the miss
                                        // streak.
                                        if (act.peakAccel < 0f || targetDist < act.peakAccel) {
                                            act.peakAccel = targetDist;
                                            act.retryCount = 0;
                                        }
                                        // A miss needs a minimum that came close enough, within
                                        // min(lookahead, baseLookahead + 15), and a rise above it
                                        // by more than the larger of the hysteresis and the fix
                                        // accuracy. At 40 km/h with a minimum of 20 and 12 m
                                        // accuracy: ceiling 33, margin 12, so a miss means more
                                        // than 32 m.
                                        float retryCeil = Math.min(lookahead, baseLookahead + 15.0f);
                                        float missHyst = Math.max(hysteresis, loc.getAccuracy());
                                        boolean missing = act.peakAccel <= retryCeil
                                                && targetDist > act.peakAccel + missHyst;
                                        if (missing) {
                                            act.retryCount++;
                                            if (act.retryCount >= 2) {
                                                consecMiss++;
                                            }
                                        } else {
                                            act.retryCount = 0;
                                        }
                                    }
                                    // advScore now holds the result of rule one plus one more if
                                    // the second consecutive miss just happened.
                                    advScore = consecMiss;
                                }

                                // Advance to the next step when close enough or past it.
                                boolean close = targetDist < baseLookahead;
                                // At most one step is advanced per update, and never past the last
                                // step, which stays current until the route changes.
                                if ((close || advScore > 0) && curIdx < stepCount - 1) {
                                    curIdx++;
                                    act.appSettings.count = curIdx;
                                    act.routeIndex = curIdx;
                                    ds2 = (RouteStep) act.appSettings.provider.steps.get(curIdx);
                                    targetDist = o_2.b(userLat, userLng, ds2.endLat, ds2.endLng);
                                    // Seeds the new step's tracking. Setting distPrev to -1 blocks
                                    // the bearing check this round. lastEventTime keeps the same
                                    // fix from counting as a miss for the new step.
                                    act.peakSpeed = targetDist;
                                    distPrev = -1f;
                                    act.peakAccel = -1f;
                                    act.retryCount = 0;
                                    act.lastEventTime = locTime;
                                } else {
                                    // Remember the latest distance to the current step.
                                    act.peakSpeed = targetDist;
                                }

                                // Remaining distance and time: the unfinished part of the
                                // current step plus all following steps.
                                {
                                    CameraListHolder pd3 = act.appSettings.provider;
                                    // Runs only when the time text view exists and the provider
                                    // still has steps.
                                    if (pd3 != null && pd3.steps != null && !pd3.steps.isEmpty() && act.routeTimeText != null) {
                                        int idx2 = curIdx;
                                        int cnt = pd3.steps.size();
                                        if (idx2 < 0) {
                                            idx2 = 0;
                                        }
                                        if (idx2 >= cnt) {
                                            idx2 = cnt - 1;
                                        }
                                        RouteStep cur = (RouteStep) pd3.steps.get(idx2);
                                        float remainingDist;
                                        long remainingSec = 0;
                                        if (cur != null) {
                                            // Prefers the step's stated length. If that is 0, it
                                            // falls back to targetDist, with a floor of 1 m.
                                            float wd = cur.distanceMeters > 0 ? cur.distanceMeters : Math.max(1.0f, targetDist);
                                            float fullSegDist = o_2.b(cur.startLat, cur.startLng, cur.endLat, cur.endLng);
                                            // The share of the current step still ahead, taken
                                            // from targetDist against the o_2.b value for the
                                            // step's own start and end. For example, a stated 800
                                            // m, geometric 1000 m and targetDist 250 give frac
                                            // 0.25, so 200 m remain. A stated duration of 60 s
                                            // gives 15 s.
                                            float frac = fullSegDist > 1.0f
                                                    ? (targetDist / fullSegDist)
                                                    : (targetDist / Math.max(1.0f, wd));
                                            frac = Math.min(1.0f, Math.max(0.0f, frac));
                                            remainingDist = Math.max(1.0f, wd * frac);
                                            if (cur.duration > 0) {
                                                remainingSec = Math.round(cur.duration * frac);
                                            }
                                        } else {
                                            remainingDist = 0.0f;
                                        }
                                        // Adds each later step in full. A null step is skipped,
                                        // and a step with no stated length uses the o_2.b value
                                        // for its end points. Steps with no duration add no time.
                                        for (int dsIdx = idx2 + 1; dsIdx < cnt; dsIdx++) {
                                            RouteStep nxt = (RouteStep) pd3.steps.get(dsIdx);
                                            if (nxt == null) continue;
                                            float nd = nxt.distanceMeters > 0
                                                    ? (float) nxt.distanceMeters
                                                    : o_2.b(nxt.startLat, nxt.startLng, nxt.endLat, nxt.endLng);
                                            remainingDist += nd;
                                            if (nxt.duration > 0) {
                                                remainingSec += nxt.duration;
                                            }
                                        }
                                        // Cap at the route totals.
                                        if (pd3.distanceMeters > 0 && remainingDist > pd3.distanceMeters) {
                                            remainingDist = pd3.distanceMeters;
                                        }
                                        // When the route has both totals, time is recomputed from
                                        // the share of distance left, replacing the summed step
                                        // times. 2000 m left of 10000 m and 900 s gives 180 s.
                                        if (pd3.distanceMeters > 0 && pd3.durationSeconds > 0) {
                                            // Time follows the share of the total distance still left.
                                            remainingSec = (long) (pd3.durationSeconds * (remainingDist / pd3.distanceMeters));
                                        }
                                        if (pd3.durationSeconds > 0 && remainingSec > pd3.durationSeconds) {
                                            remainingSec = pd3.durationSeconds;
                                        }
                                        // The time shown never drops below one minute, even on
                                        // arrival.
                                        remainingSec = Math.max(60L, remainingSec);
                                        String summary = DigiSpeedActivity.buildSpeedSummary(remainingDist, remainingSec);
                                        // Skips setText when the text already matches, to avoid
                                        // needless redraws every 700 ms.
                                        if (!summary.contentEquals(act.routeTimeText.getText())) {
                                            act.routeTimeText.setText(summary);
                                        }
                                    }
                                }

                                // Distance to the end of the current step.
                                int distM = Math.max(0, Math.round(targetDist));
                                String distStr;
                                if (distM >= 10000) {
                                    float km = distM / 1000.0f;
                                    distStr = Math.round(km) + " km";
                                } else if (distM >= 1000) {
                                    float km = distM / 1000.0f;
                                    distStr = String.format(Locale.US, "%.1f km", km);
                                } else if (distM >= 100) {
                                    int m = Math.round(distM / 10.0f) * 10;
                                    distStr = StringFormatter.join(m, " m");
                                } else {
                                    distStr = StringFormatter.join(distM, " m");
                                }
                                // pendingText caches the last string so the spans are rebuilt only
                                // when the shown distance changes.
                                if (!distStr.equals(act.pendingText)) {
                                    act.pendingText = distStr;
                                    SpannableString ss = new SpannableString(distStr);
                                    ss.setSpan(new RelativeSizeSpan(1.6f), 0, distStr.length(), 33);
                                    ss.setSpan(new StyleSpan(Typeface.BOLD), 0, distStr.length(), 33);
                                    act.routeNameText.setText(ss);
                                }

                                // Only check bearings when the user is actually moving.
                                if (act.routeAlertActive && !act.bearingAlertSent
                                        && loc.hasBearing() && gpsSpeedFrame > 5.0f) {
                                    // Build bearing from the step geometry.
                                    RouteStep compareStep = curIdx < stepCount - 1
                                            ? (RouteStep) act.appSettings.provider.steps.get(curIdx + 1)
                                            : ds2;
                                    Location fromLoc = new Location("a");
                                    fromLoc.setLatitude(compareStep.startLat);
                                    fromLoc.setLongitude(compareStep.startLng);
                                    Location toLoc = new Location("b");
                                    toLoc.setLatitude(compareStep.endLat);
                                    toLoc.setLongitude(compareStep.endLng);
                                    float intendedBearing = fromLoc.bearingTo(toLoc);
                                    // Difference between the fix bearing and the step bearing,
                                    // folded into 0..180. Fix 350 against step -10 gives 360 % 360
                                    // = 0. Fix 10 against step 200 gives 190, which folds to 170.
                                    float diff = Math.abs(loc.getBearing() - intendedBearing) % 360.0f;
                                    float angle = diff > 180 ? 360.0f - diff : diff;
                                    // Trigger only when heading is both wrong AND diverging.
                                    if (angle > 90.0f && distPrev > 0f && targetDist > distPrev + 4) {
                                        act.bearingAlertSent = true;
                                        // Keep the warning visible for about 3 seconds.
                                        act.lastTick = android.os.SystemClock.elapsedRealtime() + 3000;
                                    }
                                }

                                if (act.locationIcon != null) {
                                    // Show the NEXT step's icon, not the current committed step.
                                    int nextTurnIdx = Math.min(curIdx + 1, stepCount - 1);
                                    RouteStep turnStep = (RouteStep) act.appSettings.provider.steps.get(nextTurnIdx);
                                    float distToTurnStart = o_2.b(userLat, userLng, turnStep.startLat, turnStep.startLng);
                                    float distToTurnMid = o_2.b(userLat, userLng, turnStep.endLat, turnStep.endLng);
                                    // While the wrong-direction warning is active, show its icon.
                                    if (android.os.SystemClock.elapsedRealtime() < act.lastTick) {
                                        // gpsFixState remembers the icon now set, so the warning
                                        // icon is set once and not on every update.
                                        if (2131231398 != act.gpsFixState) {
                                            act.gpsFixState = 2131231398;
                                            act.locationIcon.setImageResource(2131231398);
                                        }
                                    } else {
                                        String curStepType = turnStep.maneuver;
                                        // The maneuver is derived from the instruction only when
                                        // it is blank and the turn is within 1500 m. Beyond that,
                                        // "straight" overrides any type.
                                        if ((curStepType == null || curStepType.isEmpty()) && distToTurnStart <= 1500) {
                                            // No maneuver type given — derive one from the step's raw type.
                                            curStepType = ActionDelegate.normalizeManeuver(turnStep.instruction);
                                        }
                                        // Treat steps more than 1500 m away as straight ahead.
                                        if (distToTurnStart > 1500) {
                                            curStepType = "straight";
                                        }

                                        int iconRes = 2131231173;
                                        // A null or blank type leaves the icon alone unless the
                                        // target step changed. In that case the default icon is
                                        // shown.
                                        if (curStepType != null && !curStepType.trim().isEmpty()) {
                                            // Near the end of the last step, within 150 m, the
                                            // icon switches to arrival whatever the step's type.
                                            if (nextTurnIdx == stepCount - 1 && distToTurnMid < 150.0f) {
                                                curStepType = "arrive";
                                            }
                                            if (!curStepType.isEmpty()) {
                                                // Matching is exact and case-sensitive. Any other
                                                // string, including "straight", keeps the default
                                                // icon chosen above.
                                                switch (curStepType) {
                                                    case "arrive":
                                                    case "arrive-left":
                                                    case "arrive-right":
                                                    case "destination-left":
                                                    case "destination-right":
                                                    case "destination": {
                                                        iconRes = 2131231109;
                                                        break;
                                                    }
                                                    case "merge-left": {
                                                        iconRes = 2131231240;
                                                        break;
                                                    }
                                                    case "merge-right": {
                                                        iconRes = 2131231241;
                                                        break;
                                                    }
                                                    case "rotary":
                                                    case "roundabout":
                                                    case "roundabout-left":
                                                    case "roundabout-right": {
                                                        iconRes = 2131231176;
                                                        break;
                                                    }
                                                    case "left":
                                                    case "turn-left":
                                                    case "turn-sharp-left":
                                                    case "sharp-left": {
                                                        iconRes = 2131231174;
                                                        break;
                                                    }
                                                    case "slight-left":
                                                    case "turn-slight-left":
                                                    case "fork-left":
                                                    case "keep-left":
                                                    case "bear-left":
                                                    case "ramp-left": {
                                                        iconRes = 2131231200;
                                                        break;
                                                    }
                                                    case "exit-left": {
                                                        iconRes = 2131231023;
                                                        break;
                                                    }
                                                    case "right":
                                                    case "turn-right":
                                                    case "turn-sharp-right":
                                                    case "sharp-right": {
                                                        iconRes = 2131231175;
                                                        break;
                                                    }
                                                    case "slight-right":
                                                    case "turn-slight-right":
                                                    case "fork-right":
                                                    case "keep-right":
                                                    case "bear-right":
                                                    case "ramp-right": {
                                                        iconRes = 2131231201;
                                                        break;
                                                    }
                                                    case "exit-right": {
                                                        iconRes = 2131231024;
                                                        break;
                                                    }
                                                    case "u-turn":
                                                    case "uturn":
                                                    case "uturn-left": {
                                                        iconRes = 2131231178;
                                                        break;
                                                    }
                                                    case "uturn-right": {
                                                        iconRes = 2131231177;
                                                        break;
                                                    }
                                                    default:
                                                        break;
                                                }
                                            }
                                            // The switch result is only a starting value.
                                            // RouteStep.resolveIcon gets the step and type as
                                            // well, and its result is what is shown and cached.
                                            iconRes = RouteStep.resolveIcon(turnStep, curStepType, iconRes);
                                            act.gpsFixState = iconRes;
                                            act.locationIcon.setImageResource(iconRes);
                                            act.selectedRoute = nextTurnIdx;
                                        } else if (nextTurnIdx != act.selectedRoute) {
                                            act.gpsFixState = 2131231173;
                                            act.locationIcon.setImageResource(2131231173);
                                            act.selectedRoute = nextTurnIdx;
                                        }
                                    }
                                }
                            }
                        }
                        // Off-route check, at most every 3000 ms. Any path that doesn't find the
                        // user outside resets zoneIndex, so the counter only grows on consecutive
                        // failed checks.
                        if (nowMs - act.lastGpsTime >= 3000) {
                            act.lastGpsTime = nowMs;
                            Location loc = act.lastLocation;
                            if (GuidanceInfo.ready) {
                                act.zoneIndex = 0;
                            } else if (act.sensorRunning) {
                                act.zoneIndex = 0;
                            } else if (loc != null
                                    && act.appSettings.provider != null
                                    && act.appSettings.provider.points != null
                                    && !act.appSettings.provider.points.isEmpty()) {
                                if (GpsService.currentSpeedKmh < 5) {
                                    // Stationary — no motion, never a deviation.
                                    act.zoneIndex = 0;
                                } else {
                                    // Below 30 km/h a poor accuracy skips the check; at
                                    // higher speed the service's fix flag decides.
                                    boolean skipByAccuracy = false;
                                    // Under 30 km/h a fix that reports accuracy worse than 25 m
                                    // skips the check. At 30 km/h and above the service's tracking
                                    // flag decides.
                                    if (GpsService.currentSpeedKmh < 30) {
                                        skipByAccuracy = loc.hasAccuracy() && loc.getAccuracy() > 25.0f;
                                    } else {
                                        skipByAccuracy = !GpsService.trackingActive;
                                    }
                                    if (!skipByAccuracy) {
                                        LatLng userPos = new LatLng(loc.getLatitude(), loc.getLongitude());
                                        // The o_2.f value for the user's position and the route's
                                        // points is compared with a speed-based threshold in
                                        // metres.
                                        float distance = o_2.f(userPos, act.appSettings.provider.points);
                                        long now = SystemClock.elapsedRealtime();
                                        float minThreshold;
                                        if (GpsService.currentSpeedKmh >= 150) {
                                            minThreshold = 135.0f;
                                        } else if (GpsService.currentSpeedKmh >= 130) {
                                            minThreshold = 120.0f;
                                        } else if (GpsService.currentSpeedKmh >= 110) {
                                            minThreshold = 105.0f;
                                        } else if (GpsService.currentSpeedKmh >= 90) {
                                            minThreshold = 90.0f;
                                        } else if (GpsService.currentSpeedKmh >= 70) {
                                            minThreshold = 75.0f;
                                        } else if (GpsService.currentSpeedKmh >= 50) {
                                            minThreshold = 60.0f;
                                        } else if (GpsService.currentSpeedKmh >= 30) {
                                            minThreshold = 40.0f;
                                        } else {
                                            minThreshold = 25.0f;
                                        }
                                        // Widens the threshold by half the reported accuracy,
                                        // capped at 15 m. At 60 km/h with 10 m accuracy the limit
                                        // is 60 + 5 = 65.
                                        if (loc.hasAccuracy()) {
                                            minThreshold += Math.min(loc.getAccuracy(), 30.0f) * 0.5f;
                                        }
                                        boolean outside = distance > minThreshold;
                                        boolean isDriving = GpsService.currentSpeedKmh >= 5;
                                        if (outside && isDriving) {
                                            act.zoneIndex++;
                                        } else {
                                            act.zoneIndex = 0;
                                        }
                                        // Off the route on two checks in a row: request a new route.
                                        if (act.zoneIndex >= 2 && now - act.appSettings.timestamp >= 2000) {
                                            act.zoneIndex = 0;
                                            act.routeAlertActive = true;
                                            act.bearingAlertSent = false;
                                            // Opens a 5 s alert window. The step code above uses
                                            // it to run the one bearing check and clears it once
                                            // the time has passed.
                                            act.alertUntil = android.os.SystemClock.elapsedRealtime() + 5000;
                                            act.appSettings.timestamp = now;
                                            LatLng destination = act.appSettings.position;
                                            if (destination != null) {
                                                if (act.lastLocation == null && GpsService.lastLocationRef != null) {
                                                    act.lastLocation = GpsService.lastLocationRef;
                                                }
                                                // Setting sensorRunning before the call keeps later
                                                // checks from starting a second fetch. RouteCallback
                                                // receives the same start and destination.
                                                if (act.lastLocation != null && !act.sensorRunning) {
                                                    act.sensorRunning = true;
                                                    userPos = new LatLng(act.lastLocation.getLatitude(), act.lastLocation.getLongitude());
                                                    act.throttle.fetchRoute(userPos, destination, act.getString(2132017377),
                                                            new RouteCallback(act, userPos, destination, 0));
                                                }
                                            }
                                        }
                                    } else {
                                        act.zoneIndex = 0;
                                    }
                                }
                            } else {
                                act.zoneIndex = 0;
                            }
                        }
                    }
                    String spd = intent.getStringExtra("SpeedIntent");
                    String avgSpd = intent.getStringExtra("AvgSpeedIntent");
                    String maxSpd = intent.getStringExtra("MaxSpeedIntent");
                    intent.getStringExtra("CoveredDistance");
                    // The max speed goes to speedText, the average to topSpeedText, and the
                    // current speed to secondaryText.
                    act.speedText.setText(maxSpd);
                    act.topSpeedText.setText(avgSpd);
                    // Every integer read here goes through parseInt. AvgSpeedIntent must hold a
                    // whole number, or NumberFormatException ends onReceive before the views below
                    // update.
                    int best = Integer.parseInt(""
                            + ((SharedPreferences) act.prefsHolder.preferences).getInt("Sound", 0));
                    int av = Integer.parseInt(avgSpd);
                    int saved = Integer.parseInt("" + act.prefsHolder.getSavedAverage());
                    // When the new average beats the saved one, best, the value read from "Sound",
                    // is written back under "Sound". commit() writes synchronously on this thread.
                    if (av > saved) {
                        SettingsStore prefs = act.prefsHolder;
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.editor;
                        editor.putInt("Sound", Integer.parseInt("" + best));
                        editor.commit();
                    }
                    act.secondaryText.setText(spd);
                    // Shows the service's trip distance in a larger style and the saved unit in a
                    // smaller one. A missing unit preference gives an empty string.
                    act.unitText.setText(Html.fromHtml(
                            "<big> " + GpsService.tripDistance + "</big><small>"
                            + ((SharedPreferences) act.prefsHolder.preferences).getString("CoveredDistanceSpeedUnit", "")
                            + "</small>"));
                    act.statusSubtitle.setText("KM/H");
                    // digiAvgHighlight latches the highlight. It starts once when all three flags
                    // allow it and clears once when one drops.
                    if (DigitalMainActivity.avgOverLimit > 0 && DigitalMainActivity.digiAvgHighlight < 1 && DigitalMainActivity.avgLimitEnabled > 0) {
                        DigitalMainActivity.digiAvgHighlight = 1;
                        act.topSpeedText.startAnimation(act.pulseAnimation);
                        act.secondaryText.setTextColor(-256);
                        act.topSpeedText.setTextColor(-256);
                    } else if (DigitalMainActivity.digiAvgHighlight > 0
                            && (DigitalMainActivity.avgOverLimit < 1 || DigitalMainActivity.avgLimitEnabled < 1)) {
                        DigitalMainActivity.digiAvgHighlight = 0;
                        act.topSpeedText.clearAnimation();
                        act.secondaryText.setTextColor(-1);
                        act.topSpeedText.setTextColor(-1);
                    }
                    // INVISIBLE hides the layout while keeping its space.
                    act.gpsLostLayout.setVisibility(View.INVISIBLE);
                    // Runs after every accepted speed update, together with hiding the GPS-lost
                    // layout.
                    act.clearPulseOverlay();
                }
                // Set once and never cleared here. It can latch even when the intent is null or
                // the activity is in the background.
                if (GpsService.currentSpeedKmh > 15 && DigitalMainActivity.startedMoving < 1) {
                    DigitalMainActivity.startedMoving = 1;
                }
                return;
            }
        }
    }

}
