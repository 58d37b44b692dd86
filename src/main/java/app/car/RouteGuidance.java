/*
 * Computes turn-by-turn guidance from a location fix against the route in the shared MapState,
 * where state.provider is the route and state.count the current step index. updateGuidance
 * advances that index and writes it back. Each call recomputes at most once per 700 ms and derives
 * speed-dependent thresholds. It then decides whether to move to the next step, picks a maneuver
 * from the next step's type or instruction text, and estimates remaining distance and time.
 * Per-route tracking lives in instance fields, while lastDistanceMeters, active and uturnDetected
 * are static and shared by every instance.
 */
package app.car;

import android.location.Location;
import android.os.SystemClock;

import com.demo.carhudspeedometer.services.GpsService;
import com.facebook.appevents.o_2;

import app.callbacks.NavStep;
import app.callbacks.CameraListHolder;
import app.navigation.MapState;

import java.util.Locale;

public final class RouteGuidance {
    public static final MapState state = MapState.DEFAULT;

    public static boolean active = false;
    public static boolean uturnDetected = false;
    public static long activeUntilMillis = 0L;
    /** A reroute is being fetched. */
    public static volatile boolean rerouting = false;
    /** The last check found the car off the route. */
    public static volatile boolean offRoute = false;
    /** When the last reroute was requested (elapsedRealtime). */
    public static volatile long lastRerouteTime = 0L;
    /** When the route was last checked (elapsedRealtime). */
    public long lastCheckTime = 0L;

    /**
     * Null or blank input becomes straight; other text is trimmed and lowercased with Locale.US,
     * and bare right and left gain a turn- prefix. Everything else goes through the substring
     * replacements in order, so Turn-Sharp-Right becomes sharp-right and Exit-Ramp-Left becomes
     * exit-left. Names that match no rule pass through lowercased.
     */
    public static String mapManeuver(String maneuver) {
        if (maneuver == null || maneuver.trim().isEmpty()) return "straight";
        String m = maneuver.toLowerCase(Locale.US).trim();
        if (m.equals("right")) return "turn-right";
        if (m.equals("left")) return "turn-left";
        return m
                .replace("u-turn", "uturn")
                .replace("destination-left", "arrive-left")
                .replace("destination-right", "arrive-right")
                .replace("turn-sharp-right", "sharp-right")
                .replace("turn-sharp-left", "sharp-left")
                .replace("take-exit-right", "exit-right")
                .replace("take-exit-left", "exit-left")
                .replace("exit-ramp-right", "exit-right")
                .replace("exit-ramp-left", "exit-left")
                .replace("off-ramp-right", "exit-right")
                .replace("off-ramp-left", "exit-left")
                .replace("take-ramp-right", "ramp-right")
                .replace("take-ramp-left", "ramp-left");
    }

    /**
     * Static, so every instance shares it. -1 means there is no reading yet for the current step;
     * the value gates both the tracking reset and the backward-progress check.
     */
    public static float lastDistanceMeters = -1f;

    public long lastUpdateMillis = 0;
    public GuidanceInfo lastGuidance = new GuidanceInfo();

    public CameraListHolder route = null;
    /**
     * Smallest distToCurrent seen for the current step from an accurate fix, or -1 before there is
     * one.
     */
    public float closestDistance = -1f;
    public int offRouteCount = 0;

    /**
     * Timestamp of the last fix counted toward off-route detection; a fix that is not newer is not
     * counted again.
     */
    public long lastFixNanos = -1L;

    public int routeIndex = -1;
    public long uturnUntilMillis = 0L;

    public final GuidanceInfo updateGuidance(Location location) {

        CameraListHolder currentRoute = state.provider;
        int currentIndex = Math.max(0, state.count);

        // A different route object, or a step index moved by another writer of state.count, drops
        // all per-step tracking and forces a recompute.
        if (currentRoute != route || currentIndex != routeIndex) {

            lastDistanceMeters = -1f;
            closestDistance = -1f;
            offRouteCount = 0;
            lastFixNanos = -1L;
            route = currentRoute;
            routeIndex = currentIndex;
            lastUpdateMillis = 0L;
        }

        // Recalculate at most once every 700 ms.
        long now = SystemClock.elapsedRealtime();
        // Calls within 700 ms of the last recompute return the cached result: calls at 1000 and
        // 1500 ms both get the guidance computed at 1000.
        if ((now - lastUpdateMillis) < 700) return lastGuidance;
        lastUpdateMillis = now;

        // The timestamp is already updated, so a missing fix or an empty step list still delays
        // the next attempt by 700 ms.
        if (location == null || currentRoute == null || currentRoute.warnings == null || currentRoute.warnings.isEmpty()) {
            return lastGuidance;
        }

        GuidanceInfo guidance = new GuidanceInfo();

        double userLat = location.getLatitude();
        double userLng = location.getLongitude();

        int size = currentRoute.warnings.size();
        int idx = Math.max(0, state.count);
        // An index past the end is clamped to the last step and written back to the shared state.
        if (idx >= size) {
            idx = size - 1;
            state.count = idx;
            routeIndex = idx;
        }

        float speed = (float) GpsService.currentSpeedKmh;

        // The advance radius grows with speed: 18 at 45 and 35 at 90.
        float turnRadius;
        if (speed < 10f) {
            turnRadius = 10f;
        } else if (speed < 20f) {
            turnRadius = 14f;
        } else if (speed < 50f) {
            turnRadius = 18f;
        } else if (speed < 80f) {
            turnRadius = 25f;
        } else if (speed < 120f) {
            turnRadius = 35f;
        } else {
            turnRadius = 50f;
        }

        // Sets how much growth is tolerated before a step counts as moving away: 6 below 20,
        // rising to 15 from 80.
        float offBuffer;
        if (speed < 20f) {
            offBuffer = 6f;
        } else if (speed < 50f) {
            offBuffer = 9f;
        } else if (speed < 80f) {
            offBuffer = 12f;
        } else {
            offBuffer = 15f;
        }

        // Sets the largest earlier value at which the backward-progress check still applies: 150
        // at 60 and 50 below 30.
        float maxStepApprox;
        if (speed >= 100f) {
            maxStepApprox = 300f;
        } else if (speed >= 85f) {
            maxStepApprox = 260f;
        } else if (speed >= 70f) {
            maxStepApprox = 220f;
        } else if (speed >= 55f) {
            maxStepApprox = 150f;
        } else if (speed >= 30f) {
            maxStepApprox = 75f;
        } else {
            maxStepApprox = 50f;
        }

        NavStep currentStepData = (NavStep) currentRoute.warnings.get(idx);
        float distToCurrent = o_2.b(
                userLat, userLng,
                currentStepData.heading,
                currentStepData.distance
        );
        // Distance from the previous update, before it is overwritten below.
        float previousDistance = lastDistanceMeters;

        // True when the last value was positive and within maxStepApprox, and this one grew by
        // more than offBuffer. At speed 40 (buffer 9, cap 75), a previous 60 and a current 70
        // qualify, since 70 > 69.
        boolean notSeekedForward = previousDistance > 0f && previousDistance <= maxStepApprox && distToCurrent > previousDistance + offBuffer;

        // The active window ends once now passes activeUntilMillis, and the U-turn flag is cleared
        // with it.
        if (active && now > activeUntilMillis) {
            active = false;
            uturnDetected = false;
        }

        long fixNanos = location.getElapsedRealtimeNanos();
        boolean forcedOffRoute = GuidanceInfo.offRoute;

        // A forced GuidanceInfo.offRoute, or no earlier reading for this step, restarts the
        // closest-approach tracking.
        if (forcedOffRoute || lastDistanceMeters < 0f) {
            closestDistance = -1f;
            offRouteCount = 0;
            lastFixNanos = -1L;
        }

        boolean offRoute = notSeekedForward;

        // Only fixes newer than the last counted one feed the counter. A newer fix with accuracy
        // worse than 20 or speed under 5 clears it; an older fix leaves it untouched.
        if (!forcedOffRoute && fixNanos > 0 && fixNanos > lastFixNanos) {
            lastFixNanos = fixNanos;

            if (location.hasAccuracy() && location.getAccuracy() <= 20f && speed >= 5f) {
                if (closestDistance < 0f || distToCurrent < closestDistance) {
                    closestDistance = distToCurrent;
                    offRouteCount = 0;
                }

                float accSlack = Math.max(offBuffer, location.getAccuracy());
                float slackCap = Math.min(maxStepApprox, turnRadius + 15f);

                // Two qualifying fixes in a row mark the car off route. At speed 40, slackCap is
                // min(75, 18 + 15) = 33. With accuracy 12, accSlack is 12, so after a closest
                // value of 20 a fix at 35 counts, because 35 > 32.
                if (closestDistance <= slackCap && distToCurrent > closestDistance + accSlack) {
                    offRouteCount++;
                    if (offRouteCount >= 2) offRoute = true;
                } else {
                    offRouteCount = 0;
                }

            } else {
                offRouteCount = 0;
            }
        }

        // Inside the turn radius or off route, the step advances unless it is already the last,
        // and the new step is measured at once. previousDistance becomes -1 so the U-turn test
        // cannot use a value from the old step. lastFixNanos takes this fix so it is not counted
        // again for the new step.
        if ((distToCurrent < turnRadius || offRoute) && idx < size - 1) {
            idx++;
            state.count = idx;
            routeIndex = idx;

            NavStep nextStepData = (NavStep) currentRoute.warnings.get(idx);
            distToCurrent = o_2.b(
                    userLat, userLng,
                    nextStepData.heading,
                    nextStepData.distance
            );
            lastDistanceMeters = distToCurrent;
            previousDistance = -1f;
            closestDistance = -1f;
            offRouteCount = 0;
            lastFixNanos = fixNanos;
        } else {
            lastDistanceMeters = distToCurrent;
        }

        // Floored at 1, so the reported distance is never zero or negative.
        guidance.distanceToTurn = Math.max(1f, distToCurrent);

        NavStep stepData = (NavStep) currentRoute.warnings.get(idx);
        String instructionText = stepData.instruction;
        if (instructionText != null && !instructionText.trim().isEmpty()) {

        }
        mapManeuver(stepData.type);
        String maneuver;

        // The U-turn test runs only while active, before a U-turn is flagged, with a bearing
        // present and above speed 5. It takes the look-ahead step's bearing from its latitude and
        // longitude to the pair held in heading and distance.
        if (active && !uturnDetected && location.hasBearing() && speed > 5f) {
            int lookAheadIndex = (idx < size - 1) ? idx + 1 : idx;
            NavStep lookAheadData = (NavStep) currentRoute.warnings.get(lookAheadIndex);

            Location stepLoc = new Location("a");
            stepLoc.setLatitude(lookAheadData.latitude);
            stepLoc.setLongitude(lookAheadData.longitude);
            Location targetLoc = new Location("b");
            targetLoc.setLatitude(lookAheadData.heading);
            targetLoc.setLongitude(lookAheadData.distance);
            float segmentBearing = stepLoc.bearingTo(targetLoc);

            // Folds the difference into 0 to 180: a bearing of 350 against a segment bearing of 10
            // gives 340, read as 20.
            float diff = Math.abs(location.getBearing() - segmentBearing) % 360f;
            float actualTurnAngle = diff > 180f ? 360f - diff : diff;

            // Facing more than 90 degrees off the segment while distToCurrent grows by over 4
            // flags a U-turn, shown for 3 seconds.
            if (actualTurnAngle > 90f && previousDistance > 0f && distToCurrent > previousDistance + 4f) {
                uturnDetected = true;
                uturnUntilMillis = now + 3000;
            }
        }

        // On the last step, next and current are the same step.
        int nextIdx = (idx < size - 1) ? idx + 1 : idx;
        NavStep nextStepData = (NavStep) currentRoute.warnings.get(nextIdx);
        float distToNext = o_2.b(userLat, userLng, nextStepData.latitude, nextStepData.longitude);
        float distToDest = o_2.b(userLat, userLng, nextStepData.heading, nextStepData.distance);

        if (now < uturnUntilMillis) {
            maneuver = "uturn";
        } else {
            String nextType = nextStepData.type;
            // The instruction text is read only when the next step has no type and is within 1500.
            // The first matching phrase wins, so keep right with exit yields exit-right before the
            // plain keep-right rule. Any text containing destination yields arrive.
            if ((nextType == null || nextType.isEmpty()) && distToNext <= 1500f) {
                String mText = nextStepData.instruction;
                if (mText == null) {
                    nextType = "straight";
                } else {
                    mText = mText.toLowerCase(Locale.US).trim();

                    if (mText.contains("destination will be on the left")) {
                        nextType = "arrive-left";
                    } else if (mText.contains("destination will be on the right")) {
                        nextType = "arrive-right";
                    } else if (mText.contains("you have arrived") || mText.contains("arrive at your destination") || mText.contains("destination")) {
                        nextType = "arrive";
                    } else if (mText.contains("roundabout") || mText.contains("rotary")) {
                        nextType = "roundabout";
                    } else if (mText.contains("u-turn") || mText.contains("uturn")) {
                        nextType = "uturn";
                    } else if ((mText.contains("keep right") || mText.contains("keep to the right") || mText.contains("stay right") || mText.contains("use the right lane")) && (mText.contains("exit") || mText.contains("ramp"))) {
                        nextType = "exit-right";
                    } else if ((mText.contains("keep left") || mText.contains("keep to the left") || mText.contains("stay left") || mText.contains("use the left lane")) && (mText.contains("exit") || mText.contains("ramp"))) {
                        nextType = "exit-left";
                    } else if (mText.contains("take the exit toward") || mText.contains("take exit toward") || mText.contains("take the exit to") || mText.contains("take exit to") || mText.contains("take the exit for") || mText.contains("take exit for") || mText.contains("exit toward") || mText.contains("exit to") || mText.contains("exit for")) {
                        if (mText.contains("left")) nextType = "exit-left";
                        else nextType = "exit-right";
                    } else if ((mText.contains("take the exit") || mText.contains("take exit")) && (mText.contains("right"))) {
                        nextType = "exit-right";
                    } else if ((mText.contains("take the exit") || mText.contains("take exit")) && (mText.contains("left"))) {
                        nextType = "exit-left";
                    } else if (mText.contains("take the right exit") || mText.contains("use the right exit") || mText.contains("exit on the right") || mText.contains("exit right")) {
                        nextType = "exit-right";
                    } else if (mText.contains("take the left exit") || mText.contains("use the left exit") || mText.contains("exit on the left") || mText.contains("exit left")) {
                        nextType = "exit-left";
                    } else if (mText.contains("merge right")) {
                        nextType = "merge-right";
                    } else if (mText.contains("merge left")) {
                        nextType = "merge-left";
                    } else if (mText.contains("merge")) {
                        nextType = "merge";
                    } else if (mText.contains("keep right")) {
                        nextType = "keep-right";
                    } else if (mText.contains("keep left")) {
                        nextType = "keep-left";
                    } else if (mText.contains("bear right")) {
                        nextType = "bear-right";
                    } else if (mText.contains("bear left")) {
                        nextType = "bear-left";
                    } else if (mText.contains("fork right")) {
                        nextType = "fork-right";
                    } else if (mText.contains("fork left")) {
                        nextType = "fork-left";
                    } else if (mText.contains("take the exit on the right") || mText.contains("exit right")) {
                        nextType = "exit-right";
                    } else if (mText.contains("take the exit on the left") || mText.contains("exit left")) {
                        nextType = "exit-left";
                    } else if (mText.contains("take the ramp on the right")) {
                        nextType = "ramp-right";
                    } else if (mText.contains("take the ramp on the left")) {
                        nextType = "ramp-left";
                    } else if (mText.contains("ramp right")) {
                        nextType = "ramp-right";
                    } else if (mText.contains("ramp left")) {
                        nextType = "ramp-left";
                    } else if (mText.contains("take the right ramp") || mText.contains("use the right ramp") || mText.contains("take ramp right")) {
                        nextType = "ramp-right";
                    } else if (mText.contains("take the left ramp") || mText.contains("use the left ramp") || mText.contains("take ramp left")) {
                        nextType = "ramp-left";
                    } else if (mText.contains("use the right lane")) {
                        nextType = "keep-right";
                    } else if (mText.contains("use the left lane")) {
                        nextType = "keep-left";
                    } else if (mText.contains("sharp right")) {
                        nextType = "turn-sharp-right";
                    } else if (mText.contains("sharp left")) {
                        nextType = "turn-sharp-left";
                    } else if (mText.contains("slight right")) {
                        nextType = "turn-slight-right";
                    } else if (mText.contains("slight left")) {
                        nextType = "turn-slight-left";
                    } else if (mText.contains("turn right")) {
                        nextType = "turn-right";
                    } else if (mText.contains("turn left")) {
                        nextType = "turn-left";
                    } else if (mText.contains("right")) {
                        nextType = "turn-right";
                    } else if (mText.contains("left")) {
                        nextType = "turn-left";
                    } else {
                        nextType = "straight";
                    }
                }
            }

            // Beyond 1500 the maneuver is straight, whatever the step's type says.
            if (distToNext > 1500f) {
                nextType = "straight";
            }

            int upcomingIdx = (idx < size - 1) ? idx + 1 : idx;
            // Arrive overrides when the upcoming step is the last one and distToDest is under 150.
            if (upcomingIdx == size - 1 && distToDest < 150f) {
                nextType = "arrive";
            }

            maneuver = nextType;
        }

        // A blank result keeps the previous maneuver; any other value is normalized by
        // mapManeuver.
        if (maneuver == null || maneuver.trim().isEmpty()) {
            if (this.lastGuidance != null) guidance.maneuver = this.lastGuidance.maneuver;
        } else {
            guidance.maneuver = mapManeuver(maneuver);
        }

        // The step's index field, when positive, is taken as its full length, and the share left
        // is distToCurrent over segFull, clamped to 0..1. With index 400, segFull 500 and
        // distToCurrent 250, frac is 0.5 and remaining starts at 200.
        float seg = stepData.index > 0 ? stepData.index : Math.max(1f, distToCurrent);
        float segFull = o_2.b(
                stepData.latitude, stepData.longitude,
                stepData.heading, stepData.distance
        );
        float frac = segFull > 1f ? distToCurrent / segFull : distToCurrent / Math.max(1f, seg);
        frac = Math.max(0f, Math.min(1f, frac));
        float remaining = Math.max(1f, frac * seg);

        // Each later step adds its index field when positive, otherwise the o_2.b value between
        // its latitude/longitude and heading/distance; null steps are skipped.
        for (int i = idx + 1; i < size; i++) {
            NavStep ns = (NavStep) currentRoute.warnings.get(i);
            if (ns == null) continue;
            float segLen = ns.index > 0 ? ns.index
                    : o_2.b(ns.latitude, ns.longitude, ns.heading, ns.distance);
            remaining += segLen;
        }

        long secs;
        // With route totals, time is the total scaled by the share left: warningCount 600,
        // cameraCount 10000 and remaining 2500 give 150. Without them, speed is divided by 3.6,
        // and values under 8 use 30 instead. So 1000 left at low speed gives 1000 / 8.33 = 120.
        if (currentRoute.cameraCount > 0 && currentRoute.warningCount > 0) {
            secs = (long) (currentRoute.warningCount * (remaining / currentRoute.cameraCount));
        } else {
            float refSp = speed < 8f ? 30f : speed;
            float ms = refSp / 3.6f;
            if (ms < 1f) ms = 8.33f;
            secs = Math.max(1, (long) (remaining / ms));
        }

        // Neither estimate may exceed the route totals.
        if (currentRoute.cameraCount > 0 && remaining > currentRoute.cameraCount)
            remaining = currentRoute.cameraCount;
        if (currentRoute.warningCount > 0 && secs > currentRoute.warningCount)
            secs = currentRoute.warningCount;

        // Remaining distance is at least the distance to the turn, and time is at least 60.
        guidance.remainingDistance = Math.max(guidance.distanceToTurn, remaining);
        guidance.remainingSeconds = Math.max(60L, secs);

        if (idx < size - 1) {
            NavStep nextStepLog = (NavStep) currentRoute.warnings.get(nextIdx);
            String nText = nextStepLog.instruction;
            if (nText != null) {
                nText.trim().isEmpty();
            }
            mapManeuver(nextStepLog.type);
            o_2.b(stepData.heading, stepData.distance, nextStepLog.heading, nextStepLog.distance);
        }
        lastGuidance = guidance;

        return guidance;
    }

    /**
     * Clears the per-route tracking and the shared lastDistanceMeters. routeIndex -1 never matches
     * the clamped index, so the next updateGuidance call takes the route-change branch.
     * state.count and the static flags are left as they are.
     */
    public final void reset() {
        lastDistanceMeters = -1f;
        closestDistance = -1f;
        offRouteCount = 0;
        lastFixNanos = -1L;
        route = null;
        routeIndex = -1;
        lastUpdateMillis = 0L;
        lastGuidance = new GuidanceInfo();
    }
}
