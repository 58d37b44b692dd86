/*
 * Serves as one callback object for many unrelated screens and services. The constructor that is
 * used fixes `kind` and `target`, and each callback casts `target` to the type it needs. The
 * callbacks cover billing, ads, consent, camera preview, list diffing, map events, media encoding
 * and task chaining. The static `normalizeManeuver` and `parseRoutes` turn directions JSON into
 * route holders, building steps, maneuver codes and decoded polyline points. Callers must pair
 * each instance with the callbacks its `target` supports, or the cast throws ClassCastException.
 */
package app.maps;

import app.view.DecodeException;
import app.view.ScopeCallback;
import app.view.SurfaceRequest;

import app.camera.RequestParams;

import app.ipc.MarkerUpdateTask;
import app.ipc.ProxyBinder;

import app.diff.DiffCallback;
import app.diff.DiffConfig;
import app.diff.DiffHolder;

import app.media.Builder;
import app.media.MediaFormat;
import app.media.MediaOptions;
import app.media.MediaTypes;
import app.media.Wrapper;

import app.recording.RouteRunnable;
import app.recording.ValueFactory;

import app.ads.AdRequestConfig;
import app.ads.BinderProxyBase;
import app.ads.RouteProvider;

import app.delegate.ControllerFactory;
import app.delegate.ControllerImpl;
import app.delegate.Controller;
import app.delegate.DefaultDelegate;
import app.delegate.ErrorMapper;
import app.delegate.MediaSourceHolder;
import app.delegate.RendererBase;
import app.delegate.RouteCallback;
import app.delegate.TaggedDelegate;

import app.events.ConfigHolder;
import app.events.EventSink;
import app.events.Scheduler;

import app.dispatch.ConsumeParams;
import app.dispatch.DispatchTask;
import app.dispatch3.DispatchRunnable;

import app.billing.AdManager;
import app.billing.BillingListener;
import app.billing.BillingResult;
import app.billing.PurchasesListener;
import app.billing.QueryParams;

import app.firebase.AppHolder;
import app.firebase.ConsentLoader;
import app.firebase.ConsentState;
import app.firebase.InstanceCreator;
import app.firebase.ValueSource;

import app.data.FrameProvider;
import app.data.RecentStore;
import app.data.SampleRepository;
import app.data.StreamState;
import app.data.TurnGuidance;
import app.data.ViewportHolder;

import app.callbacks.MapReadyHandler;
import app.callbacks.AdBannerTask;
import app.callbacks.CameraListHolder;
import app.callbacks.GeocodeTask;
import app.callbacks.ListResultCallback;
import app.callbacks.NavStep;
import app.callbacks.SpeedCameraFinder;
import app.callbacks.TripStats;

import app.ipc.protocol.BillingChannel;
import app.ipc.protocol.BillingUtils;

import app.context.ContextFactory;
import app.context.ContextSource;

import app.activityresult.ActivityResult;
import app.activityresult.ActivityResultListener;

import app.nodes.NodeInfo;
import app.nodes.NodeListener;

import app.tasks.ApiFailure;
import app.tasks.SurfaceRunnable;

import app.actions.PurchaseQueryCallback;

import app.helpers.AppUtils;
import app.helpers.PermissionChecker;

import app.log.DebugLog;

import app.config.AppConfig;
import app.config.PhenotypeContext;

import app.concurrency.ExecutorPool;

import app.values.ValueHolder;

import app.viewport.ViewPortConfig;

import app.mapview.MapController;

import app.mapevents.CameraIdleListener;
import app.mapevents.CameraMoveStartedListener;
import app.mapevents.MapClickListener;

import app.futures.FutureListener;

import app.permits.MediaPermitHolder;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.android.billingclient.api.Purchase;
import com.demo.carhudspeedometer.activity.AlaramSpeedActivity;
import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.EventChartActivity;
import com.demo.carhudspeedometer.activity.FindDistanceActivity;
import com.demo.carhudspeedometer.activity.LocationActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.text.Html;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Toast;

import androidx.camera.view.PreviewView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionDelegate
        implements
        ContextFactory,
        Continuation,
        FutureListener,
        ControllerFactory,
        ActivityResultListener,
        InstanceCreator,
        UserMessagingPlatform.OnConsentFormLoadFailureListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener,
        ScopeCallback,
        OnTokenCanceledListener,
        PurchasesListener,
        BillingListener,
        CameraMoveStartedListener,
        MapClickListener,
        CameraIdleListener {

    /**
     * Chooses behaviour in several places. The int constructor uses 17, 25 and 28 to build
     * `target`. `onPurchasesUpdated` tells 20 apart from the rest, `create` tells 8 and 10 apart
     * from the rest, and `then` tells 1 apart from the rest.
     */
    public final int kind;
    /**
     * Holds the object that each callback casts and works on. It is public and not final, so it
     * may be replaced after construction, but it must then match the callbacks that will be
     * invoked.
     */
    public Object target;


    /**
     * Takes kind 6 and uses the holder's delegate as the target. The cast throws
     * ClassCastException right away if that delegate is not a BillingChannel.
     */
    public ActionDelegate(MediaPermitHolder mediaPermitHolder) {
        super();
        this.kind = 6;
        this.target = (BillingChannel) mediaPermitHolder.delegate;
    }

    /** Kind 6 over the product-details parameters the builder has built. */
    public ActionDelegate(app.adapter.DelegatingAdapter paramsBuilder) {
        this.kind = 6;
        // The builder's delegate is stored without a cast, so a wrong type only fails later, when
        // a callback casts it.
        this.target = paramsBuilder.delegate;
    }

    /**
     * The general form: any target with any kind, with no checks. The caller must make the two fit
     * the callbacks that will be used.
     */
    public ActionDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the target from the kind alone. Kind 10 leaves it null, and `create` then throws
     * IllegalStateException for kind 10 unless a target is assigned first.
     */
    public ActionDelegate(int kind) {
        this.kind = kind;

        switch(kind) {
            case 10:
                break;
            case 17:
                // The listener receives this delegate, so it can call back into the node lookup
                // methods below.
                target = new NodeListener(this);
                break;
            case 25:
                // This Handler is bound to the main looper, so anything posted through it runs on
                // the UI thread.
                target = new Handler(Looper.getMainLooper());
                break;
            case 28:{
                target = new AdRequestConfig();

                AdRequestConfig adRequestConfig = (AdRequestConfig)target;

                // Starts each ad request config with this test device registered.
                // `addNetworkExtras` takes it out again when the extras ask for live ads.
                adRequestConfig.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");

                break;
            }
            default:
                // Every kind not listed above, including 6, gets a fresh DefaultDelegate as its
                // target.
                target = new DefaultDelegate();
        }

    }

    /** normalizeManeuver under the name the speed text screen uses. */
    public static String parseManeuver(String instruction) {
        return normalizeManeuver(instruction);
    }

    /**
     * Maps a spoken or written instruction to a maneuver code by testing phrases in a fixed order,
     * and the first match wins. So "keep right to take the exit" becomes "exit-right" before the
     * plain keep rule can see it. A null input gives "", and so does text that matches no rule.
     */
    public static String normalizeManeuver(String instruction) {
        if(instruction == null) return "";

        // Lower-cases with Locale.US so that results do not depend on the device language. It
        // turns the curly apostrophe and en/em dashes into ASCII, so "U–turn" matches "u-turn",
        // and collapses runs of whitespace so "turn  right" still matches "turn right".
        String normalized = instruction.toLowerCase(Locale.US).replace("\u2019", "'").replace("\u2013", "-").replace("\u2014", "-").trim().replaceAll("\\s+", " ");

        // U-turns are tested first, so "make a u-turn to the left" never reaches the later
        // left/right rules. Inside the rule, "left" is tested before "right", so text with both
        // words gives the left variant.
        if(normalized.contains("u-turn"))         { if(normalized.contains("left")) { return "uturn-left"; } if(normalized.contains("right")) { return "uturn-right"; } return "uturn"; }
        // Roundabouts come before any exit rule, so "at the roundabout, take the 2nd exit" gives
        // "roundabout" and not an exit code.
        if(normalized.contains("roundabout"))     { if(normalized.contains("left")) { return "roundabout-left"; } if(normalized.contains("right")) { return "roundabout-right"; } return "roundabout"; }

        // A keep, stay or lane phrase together with "exit" or "ramp" counts as an exit. It must
        // stay above the plain keep and lane rules further down, which would otherwise claim it.
        if((normalized.contains("keep right") || normalized.contains("stay right") || normalized.contains("use the right lane")) && (normalized.contains("exit") || normalized.contains("ramp"))) { return "exit-right"; }
        if((normalized.contains("keep left") || normalized.contains("stay left") || normalized.contains("use the left lane")) && (normalized.contains("exit") || normalized.contains("ramp"))) { return "exit-left"; }

        if(normalized.contains("bear right")) { return "keep-right"; }
        if(normalized.contains("bear left")) { return "keep-left"; }
        // "turn sharp right" gives "turn-sharp-right", while a bare "sharp right" further down
        // gives "sharp-right". Consumers see these as two different codes.
        if(normalized.contains("turn sharp right")) { return "turn-sharp-right"; }
        if(normalized.contains("turn sharp left")) { return "turn-sharp-left"; }

        // Lane phrases reach this point only when they have no "exit" or "ramp", because that case
        // was caught above.
        if(normalized.contains("use the right lane")) { return "keep-right"; }
        if(normalized.contains("use the left lane")) { return "keep-left"; }

        if((normalized.contains("keep right") || normalized.contains("keep to the right") || normalized.contains("stay right"))) { return "keep-right"; }
        if(normalized.contains("take the ramp on the right")) { return "ramp-right"; }
        if(normalized.contains("take the ramp on the left")) { return "ramp-left"; }
        if((normalized.contains("keep left") || normalized.contains("keep to the left") || normalized.contains("stay left"))) { return "keep-left"; }

        // Slight turns are tested before sharp ones and before the exit rules. For example,
        // "slightly left onto Elm St" gives "turn-slight-left".
        if(normalized.contains("slight right") || normalized.contains("slightly right")) { return "turn-slight-right"; }
        if(normalized.contains("slight left") || normalized.contains("slightly left")) { return "turn-slight-left"; }
        if(normalized.contains("sharp right")) { return "sharp-right"; }
        if(normalized.contains("sharp left")) { return "sharp-left"; }

        // The phrase counts wherever it appears in the text, not only at the start.
        boolean startsWithExit = normalized.contains("take the exit on the right");

        if(startsWithExit) { return "exit-right"; }
        if(normalized.contains("take the exit on the left")) { return "exit-left"; }
        // Exit phrases that name a destination default to the right. They give "exit-left" only
        // when "left" appears anywhere, so "take exit toward Airport" gives "exit-right".
        if(normalized.contains("take the exit toward") || normalized.contains("take exit toward") || normalized.contains("take the exit to") || normalized.contains("take exit to") || normalized.contains("take the exit for") || normalized.contains("take exit for")) { if(normalized.contains("left")) { return "exit-left"; } return "exit-right"; }

        // A generic "take (the) exit" takes its side from any "right" or "left" later in the text,
        // and right is tested first.
        if((normalized.contains("take the exit") || normalized.contains("take exit")) && normalized.contains("right")) { return "exit-right"; }
        if((normalized.contains("take the exit") || normalized.contains("take exit")) && normalized.contains("left")) { return "exit-left"; }

        // These looser destination phrases need no "take". "exit for Main St" gives "exit-right"
        // because it contains no "left".
        if((normalized.contains("exit toward") || normalized.contains("exit to") || normalized.contains("exit for"))) { if(normalized.contains("left")) { return "exit-left"; } return "exit-right"; }
        if(normalized.contains("take the right exit") || normalized.contains("use the right exit") || normalized.contains("exit on the right")) { return "exit-right"; }
        if(normalized.contains("take the left exit") || normalized.contains("use the left exit") || normalized.contains("exit on the left")) { return "exit-left"; }

        // Plain turns are reached only after every keep, slight, sharp and exit rule has failed.
        // So "turn right onto Oak Ave" gives "turn-right", but "turn slight right" was already
        // caught as a slight turn.
        boolean containsTurnRight = normalized.contains("turn right");

        if(containsTurnRight || normalized.contains("make a right")) { return "turn-right"; }
        if(normalized.contains("turn left") || normalized.contains("make a left")) { return "turn-left"; }

        // Catches short forms such as "exit right" that the longer exit phrases above do not
        // contain.
        if(normalized.contains("exit right") || normalized.contains("take the exit on the right")) { return "exit-right"; }
        if(normalized.contains("exit left") || normalized.contains("take the exit on the left")) { return "exit-left"; }

        if(normalized.contains("ramp right") || normalized.contains("take the ramp on the right")) { return "ramp-right"; }
        if(normalized.contains("ramp left") || normalized.contains("take the ramp on the left")) { return "ramp-left"; }

        // Forks and then merges follow. A merge with no side word falls through to the bare
        // "merge" code.
        if(normalized.contains("fork right") || normalized.contains("take the right fork")) { return "fork-right"; }
        if(normalized.contains("fork left") || normalized.contains("take the left fork")) { return "fork-left"; }

        if(normalized.contains("merge right")) { return "merge-right"; }
        if(normalized.contains("merge left")) { return "merge-left"; }
        if(normalized.contains("merge")) { return "merge"; }

        // Arrival phrases that name a side come before the generic destination check. Any text
        // containing "destination" still ends as "arrive".
        if(normalized.contains("destination will be on the right") || normalized.contains("destination is on the right")) { return "arrive-right"; }
        if(normalized.contains("destination will be on the left") || normalized.contains("destination is on the left")) { return "arrive-left"; }
        if(normalized.contains("destination") || normalized.contains("you have arrived")) { return "arrive"; }

        // This is the last resort: any remaining mention of a side becomes a turn. For example,
        // "head left" gives "turn-left".
        if(normalized.contains("right")) { return "turn-right"; }
        if(normalized.contains("left")) { return "turn-left"; }


        // An empty code tells `parseRoutes` that no maneuver was recognised.
        return "";
    }

    /**
     * Turns a directions response into one holder per route, reading only the first leg's totals,
     * steps and step polylines. Missing required keys such as routes, legs, distance, duration or
     * start_location throw JSONException and abandon the whole parse. A truncated polyline throws
     * StringIndexOutOfBoundsException instead.
     */
    public static ArrayList parseRoutes(String str) throws JSONException {

        JSONArray jsonArray;
        JSONObject jsonObject = new JSONObject(str);
        jsonArray = jsonObject.getJSONArray("routes");

        ArrayList arrayList = new ArrayList();

        for(int i = 0; i < jsonArray.length(); i++) {

            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
            CameraListHolder routeInfo = new CameraListHolder();
            routeInfo.points = new ArrayList();
            routeInfo.steps = new ArrayList();
            jsonObject1.optString("summary", "");

            routeInfo.points = new ArrayList();
            routeInfo.steps = new ArrayList();
            // The car and HUD screens read the same lists as cameras (geometry) and warnings (steps).
            routeInfo.cameras = routeInfo.points;
            // These assignments share the list objects and do not copy them, so the steps and
            // points added below also appear through `warnings` and `cameras`.
            routeInfo.warnings = routeInfo.steps;

            JSONArray legs = jsonObject1.getJSONArray("legs");

            // A route with no legs is dropped entirely, so the result can hold fewer entries than
            // the response has routes.
            if(legs.length() == 0) continue;

            // Only legs[0] is read. Distance, duration, steps and geometry of any later leg are
            // not included.
            JSONObject leg = legs.getJSONObject(0);

            routeInfo.distanceMeters = leg.getJSONObject("distance").getInt("value");
            routeInfo.durationSeconds = leg.getJSONObject("duration").getInt("value");
            // ... and the totals as cameraCount (metres) and warningCount (seconds).
            routeInfo.cameraCount = routeInfo.distanceMeters;
            routeInfo.warningCount = routeInfo.durationSeconds;

            // Without a traffic figure the traffic duration equals the plain duration, so the
            // traffic delay works out to zero.
            if(leg.has("duration_in_traffic"))
                { routeInfo.trafficDurationSeconds = leg.getJSONObject("duration_in_traffic").getInt("value"); } else { routeInfo.trafficDurationSeconds = routeInfo.durationSeconds; }

            int durationTime = routeInfo.durationSeconds;
            if(durationTime > 0) { final int delta = Math.max(0, Math.round(((routeInfo.trafficDurationSeconds - durationTime) * 100.0f) / durationTime)); }

            JSONArray steps = leg.getJSONArray("steps");
            for(int s = 0; s < steps.length(); s++) {
                JSONObject stepObj = steps.getJSONObject(s);

                NavStep navStep = new NavStep();
                String html = stepObj.optString("html_instructions", "");
                // Strips the HTML markup from the instruction. For example, "Turn <b>right</b>
                // onto Main St" becomes "Turn right onto Main St".
                String rawInstruction = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();

                // The maneuver given by the response is preferred. Only when it is missing or
                // empty is one derived from the plain text.
                String maneuver = stepObj.optString("maneuver", "");
                if(maneuver == null || maneuver.isEmpty())
                    { maneuver = normalizeManeuver(rawInstruction); }

                String instruction = rawInstruction;
                // Makes up text only when the instruction is empty. In that case a derived
                // maneuver is "" (normalizing empty text gives ""), so the text becomes "Continue"
                // unless the response supplied a maneuver.
                if(instruction.isEmpty()) { switch(maneuver) {
                    case "turn-left":         instruction = "Turn left";             break;
                    case "turn-right":        instruction = "Turn right";            break;
                    case "turn-slight-left":  instruction = "Keep slightly left";    break;
                    case "turn-slight-right": instruction = "Keep slightly right";   break;
                    case "uturn-left":
                    case "uturn-right":
                    case "uturn":             instruction = "Make a U-turn";         break;
                    case "roundabout":
                    case "roundabout-left":
                    case "roundabout-right":  instruction = "Enter the roundabout";  break;
                    case "fork-left":         instruction = "Keep left";             break;
                    case "fork-right":        instruction = "Keep right";            break;
                    case "ramp-left":         instruction = "Keep left";             break;
                    case "ramp-right":        instruction = "Keep right";            break;
                    case "keep-left":         instruction = "Keep left";             break;
                    case "keep-right":        instruction = "Keep right";            break;
                    case "slight-left":       instruction = "Keep slightly left";    break;
                    case "slight-right":      instruction = "Keep slightly right";   break;
                    case "sharp-left":        instruction = "Make a sharp left";     break;
                    case "sharp-right":       instruction = "Make a sharp right";    break;
                    case "exit-left":         instruction = "Take the exit left";    break;
                    case "exit-right":        instruction = "Take the exit right";   break;
                    case "arrive":
                    case "arrive-left":
                    case "arrive-right":      instruction = "You have arrived";      break;
                    default:                  instruction = "Continue";              break;
                }}

                navStep.instruction = instruction;
                navStep.maneuver = maneuver;

                // Both locations are required, and getJSONObject throws if one is absent, which
                // aborts the parse for all routes.
                JSONObject sl  = stepObj.getJSONObject("start_location");
                JSONObject el  = stepObj.getJSONObject("end_location");
                navStep.startLat = sl.getDouble("lat");
                navStep.startLng = sl.getDouble("lng");
                navStep.endLat = el.getDouble("lat");
                navStep.endLng = el.getDouble("lng");
                navStep.distanceMeters = stepObj.getJSONObject("distance").getInt("value");
                navStep.durationSeconds = stepObj.getJSONObject("duration").getInt("value");
                // The car screens read the segment as latitude/longitude (start), heading/distance
                // (end), index (metres) and type; the HUD screens read duration.
                navStep.latitude = navStep.startLat;
                navStep.longitude = navStep.startLng;
                navStep.heading = navStep.endLat;
                navStep.distance = navStep.endLng;
                navStep.index = navStep.distanceMeters;
                navStep.type = maneuver;
                navStep.duration = navStep.durationSeconds;
                // The step is stored before its polyline is read, so steps with no or empty
                // geometry are still listed.
                routeInfo.steps.add(navStep);

                // A missing polyline or an empty points string skips only this step's geometry.
                // The loop moves on to the next step.
                JSONObject polyObj = stepObj.optJSONObject("polyline");
                if(polyObj == null) continue;

                String encoded = polyObj.optString("points", "");
                if(encoded.isEmpty()) continue;

                // Decode the encoded polyline: each coordinate is a zig-zag varint of 5-bit chunks offset by 63
                ArrayList stepPoints = new ArrayList();
                // `idx` walks the encoded string. The two running sums start at 0 for each step,
                // and every decoded pair is added as an offset from the previous point.
                int idx = 0;
                final int len = encoded.length();
                int currentLatitude = 0;
                int currentLongitude = 0;
                while(idx < len) {
                    int shift = 0;
                    int result =  0;
                    // Reads one latitude value as a series of chunks. Each chunk contributes 5
                    // bits, least significant first.
                    while(true) {
                        int next = idx + 1;
                        // Each character minus 63 is one chunk. If the string ends in the middle
                        // of a value, charAt throws StringIndexOutOfBoundsException, and that is
                        // not a JSONException.
                        int chunk = encoded.charAt(idx) - 63;
                        // `shift` grows by 5 for each chunk. For example, 'a' (97) gives chunk 34
                        // and adds bits 2, then '@' (64) gives chunk 1 and adds 1 << 5, for a
                        // total of 34.
                        result |= (chunk & 31) << shift;
                        shift += 5;
                        // A chunk below 32 has no continuation bit, so it ends the value.
                        if(chunk < 32) {
                            // Undoes the zig-zag sign encoding: an odd result is negative. A
                            // result of 34 gives 17, a result of 1 gives ~0 = -1, and a result of
                            // 2 gives 1.
                            int difference =  (result & 1) != 0 ? ~(result >> 1) : result >> 1;
                            currentLatitude += difference;

                            // The longitude follows right after the latitude and uses the same
                            // chunk scheme. `next` already points past the latitude's last
                            // character.
                            int lngResult = 0;
                            int lngShift = 0;
                            while(true) {
                                int after = next + 1;
                                int lngChunk = encoded.charAt(next) - 63;
                                lngResult |= (lngChunk & 31) << lngShift;
                                lngShift += 5;
                                if(lngChunk < 32) {
                                    next = after;
                                    break;
                                }

                                next = after;
                            }

                            difference =  (lngResult & 1) != 0 ? ~(lngResult >> 1) : lngResult >> 1;
                            currentLongitude += difference;
                            // Divides by 100000 to restore five decimal places. Encoded "A@" gives
                            // the deltas +1 and -1, that is (0.00001, -0.00001).
                            LatLng latLng = new LatLng(
                                    currentLatitude / 100000.0,
                                    currentLongitude / 100000.0);


                            stepPoints.add(latLng);
                            // Moves past both values, and the break returns to the outer loop to
                            // read the next pair.
                            idx = next;
                            break;
                        }

                        // A continuation chunk only advances the position. The inner loop then
                        // reads the next latitude chunk.
                        idx = next;
                    }
                }

                // Consecutive steps usually share an endpoint. When this step's first point
                // exactly equals the point ExecutorPool.get(1, …) takes from the accumulated
                // points, it is dropped so it is not repeated.
                if(!stepPoints.isEmpty() && !routeInfo.points.isEmpty()) {
                    final LatLng last  = (LatLng) ExecutorPool.get(1, routeInfo.points);
                    final LatLng first = (LatLng) stepPoints.get(0);

                    if(last.latitude == first.latitude &&
                            last.longitude == first.longitude) { stepPoints.remove( 0); }

                }

                routeInfo.points.addAll(stepPoints);
            }

            arrayList.add(routeInfo);
        }

        // Holds one CameraListHolder per route that had at least one leg, in response order.
        return arrayList;
    }

    @Override
    public void disallowParentIntercept(int i) {

        // The target must be the event chart screen. The int argument is not used.
        EventChartActivity chart = (EventChartActivity) target;

        View chartView = chart.chartView;
        // Asks the chart's parent not to steal touch events, so drags stay with the chart. Nothing
        // happens while the chart view is missing or has not been attached.
        if (chartView != null && chartView.getParent() != null) {
            chart.chartView.getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /** addNetworkExtras under the name the digital speed screen uses. */
    public void addAdExtras(Bundle bundle) {
        addNetworkExtras(bundle);
    }

    /** addNetworkExtras under the name the speed text screen's banner uses. */
    public void addBundle(Bundle bundle) {
        addNetworkExtras(bundle);
    }

    public void addNetworkExtras(Bundle bundle) {
        // Needs the AdRequestConfig target built by kind 28. The bundle is stored under the AdMob
        // adapter's class name as the key.
        AdRequestConfig adRequestConfig = (AdRequestConfig) target;
        String name = AdMobAdapter.class.getName();
        adRequestConfig.networkExtras.putBundle(name, bundle);
        // The bundle must not be null, because getBoolean is called on it. A true
        // "_emulatorLiveAds" flag takes out the test device added by the constructor.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            adRequestConfig.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    @Override
    public Object get() {
        // The target must be a ContextSource. Each call returns a new UpdateTask around that
        // context with a fresh ValueFactory and ValueHolder, so nothing is shared between calls.
        Context context = (Context) ((ContextSource) target).context;
        ValueFactory factory = new ValueFactory(14);
        ValueHolder holder = new ValueHolder(13);
        return new UpdateTask(context, factory, holder);
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        // Without permission the request is passed to the main executor in a DispatchRunnable, and
        // this call returns without touching the preview.
        if (!PermissionChecker.isGranted()) {
            AppUtils.getMainExecutor(((PreviewView) target).getContext()).execute(new DispatchRunnable(19, this, request));
            return;
        }

        DebugLog.debug("PreviewView", "Surface requested by Preview.");
        RequestParams cameraInternal = request.camera;

        PreviewView previewView = (PreviewView) target;
        // The camera info is stored on the view before any surface work, so later steps can read
        // it.
        previewView.i = cameraInternal.getCameraInfo();

        ViewportHolder viewportHolder = previewView.h;

        Rect rect = cameraInternal.getCameraControl().getSensorRect();
        new Rational(rect.width(), rect.height());
        // The sensor rectangle is written while holding the viewport holder's lock, so other code
        // that locks the same holder never sees it half-updated.
        synchronized(viewportHolder) { viewportHolder.sensorRect = rect; }

        // Transformation updates for this request are delivered on the main thread.
        request.setTransformationListener(AppUtils.getMainExecutor(previewView.getContext()), new SurfaceRunnable(this, cameraInternal, request, 9));

        SampleRepository prx = previewView.b;
        StreamState streamState = previewView.a;

        // The current SampleRepository is kept only if it is a RecentStore and `PreviewView.b`
        // returns false for this request. Otherwise that result picks a TurnGuidance (true) or a
        // new RecentStore (false). For example, a kept TurnGuidance with a false result is
        // replaced by a RecentStore.
        if(!(prx instanceof RecentStore) || PreviewView.b(request, streamState)) {

            if(PreviewView.b(request, previewView.a)) {

                TurnGuidance tp = new TurnGuidance(previewView, previewView.d);

                prx = tp;
                // A new TurnGuidance starts with no valid surface and an empty pending-frame slot.
                tp.isSurfaceValid = false;
                tp.pendingFrame = new AtomicReference<>();

            }
            else {

                RecentStore cs = new RecentStore(previewView, previewView.d);

                prx = cs;
            }

            previewView.b = prx;
        }



        // This must come after the assignment to `previewView.b`, because the provider is bound to
        // the implementation chosen above and not to the one that was replaced.
        FrameProvider frameProvider = new FrameProvider(cameraInternal.getCameraInfo(), previewView.f, previewView.b);
        // Publishes the current frame provider on the view. The same provider then observes camera
        // state changes on the main thread.
        previewView.g.set(frameProvider);
        cameraInternal.getCameraState().addObserver(AppUtils.getMainExecutor(previewView.getContext()), frameProvider);
        // Hands the request to the chosen implementation, with a kind 10 runnable as its
        // completion callback.
        previewView.b.requestSurface(request, new SurfaceRunnable(this, frameProvider, cameraInternal, 10));

        // The child view is added only once, so repeated surface requests do not add it again.
        // Adding a view that already has a parent throws IllegalStateException.
        if(previewView.indexOfChild(previewView.c) == -1) { previewView.addView(previewView.c); }
    }

    public boolean isContentSame(int oldItemPosition, int newItemPosition) {
        // Needs a DiffHolder target. Both items not null: the result comes from the callback's
        // content comparison. Exactly one null: AssertionError. Both null: true.
        DiffHolder diffHolder = (DiffHolder)target;
        Object o = diffHolder.oldList.get(oldItemPosition);
        Object o1 = diffHolder.newList.get(newItemPosition);

        if(o != null && o1 != null)
            return ((DiffCallback)((DiffConfig) diffHolder.config).detector.callback).areContentsTheSame(o,o1);

        if(o != null || o1 != null)
            throw new AssertionError();

        return true;
    }

    @Override
    public RendererBase createController(Context context, MediaFormat trackOutputFormat, MediaOptions mediaOptions, final MediaSourceHolder source, final EventSink eventStream, List availableFormats, long presentationTimeUs, boolean isImage) {
        // Needs a ConfigHolder target. The arguments are passed to ControllerImpl in a different
        // order, with the presentation time first.
        return new ControllerImpl(presentationTimeUs, trackOutputFormat, mediaOptions, source, (ConfigHolder) target, eventStream, context, availableFormats, isImage);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {

        // Kind 20 treats the target as the alarm speed screen, and every other kind treats it as
        // the speed text screen. Both branches look only at the first purchase.
        switch (kind) {
            case 20:
                Locale locale;
                String subscrtionSucces = null;
                String lang = null;

                // Acts only when the response code is 0, the list is not empty and the first
                // purchase's a() equals 1. Any other result leaves the screen unchanged.
                if (billingResult.responseCode == 0 && purchases != null && !purchases.isEmpty() &&
                        ((Purchase) purchases.get(0)).a() == 1) {
                    // These are static fields, so premium state set here is seen by every instance
                    // of both screens.
                    DigitalMainActivity.activeNavigationCount = 1;
                    AlaramSpeedActivity.recordingState = 1;

                    Purchase purchase = (Purchase) purchases.get(0);

                    // When c() is false, the purchase is consumed and the toast and analytics
                    // event follow. When c() is true, the unlock still happens, but without the
                    // toast or the event.
                    boolean acknowledged = purchase.c();
                    if (!acknowledged) {
                        String purchaseToken = purchase.getPurchaseToken();
                        if (purchaseToken == null) {
                            // A missing token throws out of the billing callback, before the
                            // consume call and the toast.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams =
                                new ConsumeParams();
                        consumeParams.purchaseToken = purchaseToken;
                        ((AlaramSpeedActivity) target).billingClient.consume(consumeParams, ((AlaramSpeedActivity) target).consumeListener);

                        // The device language picks the message. Any language not listed,
                        // including a regional variant that reports another code, gets the English
                        // text.
                        locale = Locale.getDefault();
                        lang = locale.getLanguage();
                        if (lang.equals("tr"))
                            subscrtionSucces = "Abonelik doğrulandı";
                        else if (lang.equals("de"))
                            subscrtionSucces = "Abonnement bestätigt";
                        else if (lang.equals("it"))
                            subscrtionSucces = "Abbonamento verificato";
                        else if (lang.equals("es"))
                            subscrtionSucces = "Suscripción verificada";
                        else if (lang.equals("fr"))
                            subscrtionSucces = "Abonnement vérifié";
                        else if (lang.equals("pt"))
                            subscrtionSucces = "Assinatura verificada";
                        else
                            subscrtionSucces = "Subscription verified";

                        Toast.makeText(((AlaramSpeedActivity) target), subscrtionSucces, Toast.LENGTH_SHORT).show();

                        ((AlaramSpeedActivity) target).analytics = FirebaseAnalytics.getInstance(((AlaramSpeedActivity) target).getApplicationContext());
                        Bundle bundle1 = new Bundle();
                        // The "country_code" entry holds the locale's language code, for example
                        // "de".
                        bundle1.putString("country_code", locale.getLanguage());
                        ((AlaramSpeedActivity) target).analytics.a(bundle1, "SUBSING");
                    }
                }
                break;
            // The same flow for the speed text screen. It unlocks through grantPremium and not
            // through static flags, and consumes through that screen's own client and executor.
            default:

                if (billingResult.responseCode == 0 && purchases != null && !purchases.isEmpty() &&
                        ((Purchase) purchases.get(0)).a() == 1) {
                    DigitalMainActivity.grantPremium(((SpeedTextActivity) target).getApplicationContext());

                    Purchase purchase = (Purchase) purchases.get(0);

                    boolean acknowledged = purchase.c();
                    if (!acknowledged) {
                        String purchaseToken = purchase.getPurchaseToken();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams =
                                new ConsumeParams();
                        consumeParams.purchaseToken = purchaseToken;
                        ((SpeedTextActivity) target).locationRequest.consume(consumeParams, ((SpeedTextActivity) target).threadPool);

                        Locale loc = Locale.getDefault();
                        String language = loc.getLanguage();
                        // Starts with the English text, so languages that match none of the checks
                        // below keep it.
                        String subcheck = "Subscription verified";
                        if (language.equals("tr"))
                            subcheck = "Abonelik doğrulandı";
                        else if (language.equals("de"))
                            subcheck = "Abonnement bestätigt";
                        else if (language.equals("it"))
                            subcheck = "Abbonamento verificato";
                        else if (language.equals("es"))
                            subcheck = "Suscripción verificada";
                        else if (language.equals("fr"))
                            subcheck = "Abonnement vérifié";
                        else if (language.equals("pt"))
                            subcheck = "Subscrição verificada";

                        Toast.makeText(((SpeedTextActivity) target), subcheck, Toast.LENGTH_SHORT).show();

                        ((SpeedTextActivity) target).analytics = FirebaseAnalytics.getInstance(((SpeedTextActivity) target).getApplicationContext());
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("country_code", loc.getLanguage());
                        ((SpeedTextActivity) target).analytics.a(bundle1, "SUBSING");
                    }
                }
                break;
        }
    }

    /**
     * Kind 26: the TomTom incidents answer for the finder (target). Every incident becomes a TOMTOM
     * record at its point (the first point of a line) for six hours, its iconCategory giving the
     * alert type, replacing the finder's earlier TOMTOM records.
     */
    public void onIncidents(String body) {
        SpeedCameraFinder finder = (SpeedCameraFinder) target;
        ArrayList<TripStats> found = new ArrayList<>();
        // Every record from one answer shares the same expiry: the current time plus 21,600,000
        // ms.
        long expiresAt = System.currentTimeMillis() + 1000L * 60 * 60 * 6;
        try {
            // When "incidents" is missing, the loop does not run. The empty result still replaces
            // the earlier records with this tag, so such an answer clears them.
            JSONArray incidents = new JSONObject(body).optJSONArray("incidents");
            for (int i = 0; incidents != null && i < incidents.length(); i++) {
                JSONObject incident = incidents.getJSONObject(i);
                JSONObject geometry = incident.optJSONObject("geometry");
                JSONArray point = geometry == null ? null : geometry.optJSONArray("coordinates");
                // When the first coordinate is itself an array, the geometry is a line and its
                // first point is used. For example, [[4.9,52.3],[4.91,52.31]] gives [4.9,52.3].
                if (point != null && point.optJSONArray(0) != null) point = point.getJSONArray(0);
                // A point with fewer than two numbers is skipped, and the remaining incidents are
                // still read.
                if (point == null || point.length() < 2) continue;
                JSONObject properties = incident.optJSONObject("properties");
                int category = properties == null ? 0 : properties.optInt("iconCategory");
                TripStats record = new TripStats();
                // Index 1 goes into `maxSpeed` and index 0 into `avgSpeed`. The point above gives
                // the title "TOMTOM_52.3_4.9".
                record.maxSpeed = point.getDouble(1);
                record.avgSpeed = point.getDouble(0);
                record.title = "TOMTOM_" + record.maxSpeed + "_" + record.avgSpeed;
                record.note = "TOMTOM";
                // Categories 1, 6, 7, 9 and 14 have their own labels. Every other value, including
                // a missing one (0), becomes "ROAD_HAZARD".
                record.details = category == 1 ? "ACCIDENT" : category == 6 ? "TRAFFIC_JAM" : category == 7 ? "LANE_CLOSED"
                        : category == 9 ? "ROADWORK" : category == 14 ? "BROKEN_DOWN" : "ROAD_HAZARD";
                record.durationMs = expiresAt;
                found.add(record);
            }
        } catch (JSONException e) {
            Log.w("ActionDelegate", "TomTom answer not readable", e);
            return;
        }
        // Removal, insertion and de-duplication run under the list's lock, so other code that
        // locks the same list never sees the list half-replaced.
        synchronized (finder.cameras) {
            SpeedCameraFinder.removeCamerasBySource(finder, "TOMTOM");
            finder.cameras.addAll(found);
            SpeedCameraFinder.removeDuplicateCameras(finder);
        }
    }

    public void refresh() {
        // Needs a Controller target. It marks the controller ready and then either flushes the
        // scheduler when nothing is queued, or dispatches what is queued.
        Controller controller = (Controller) target;
        controller.ready = true;
        if (controller.queue.isEmpty()) {
            Scheduler scheduler = controller.scheduler;
            scheduler.flush();
        } else {
            controller.dispatchQueued();
        }
    }

    public boolean isItemSame(int oldItemPosition, int newItemPosition) {
        DiffHolder diffHolder = (DiffHolder)target;
        Object o = diffHolder.oldList.get(oldItemPosition);
        Object o1 = diffHolder.newList.get(newItemPosition);

        if(o != null && o1 != null)
            return ((DiffCallback)((DiffConfig) diffHolder.config).detector.callback).areItemsTheSame(o,o1);

        // Unlike the content check, exactly one null item gives false and does not throw. Two
        // nulls count as the same item.
        return o == null && o1 == null;
    }

    @Override
    public void addRoutePoint(LatLng latLng) {

        // The target chain must lead to a FindDistanceActivity: TaggedDelegate, then
        // MapReadyHandler, then its activity.
        TaggedDelegate taggedDelegate = (TaggedDelegate) target;

        ((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity).points.add(latLng);
        ((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity).history.clear();
        int i;
        for (i = 0; i < ((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity).points.size() - 1; i++) {
            LatLng startPoint = (LatLng) ((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity).points.get(i);
            LatLng endPoint = (LatLng) ((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity).points.get(i + 1);
            // distanceTo returns metres, and dividing by 1000.0 stores kilometres. Three points
            // 300 m and 900 m apart give a history of [0.3, 0.9].
            Location startLocation = new Location("Point 1");
            startLocation.setLatitude(startPoint.latitude);
            startLocation.setLongitude(startPoint.longitude);
            Location endLocation = new Location("Point 2");
            endLocation.setLatitude(endPoint.latitude);
            endLocation.setLongitude(endPoint.longitude);
            ((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity).history.add(startLocation.distanceTo(endLocation) / 1000.0);
        }
        ((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity).totalDistance = 0.0;
        // The toast shows the segment count, which is one less than the number of points.
        Toast.makeText(((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity), "" + ((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity).history.size(), Toast.LENGTH_SHORT).show();
        for (i = 0; i < ((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity).history.size(); i++) {
            ((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity).totalDistance = (Double) ((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity).history.get(i) + ((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity).totalDistance;

        }
        // Totals under 1 km are shown in metres. A total of 0.45 km shows "POINTS: 450.00 Meters"
        // and a total of 1.2 km shows "POINTS: 1.20 Kilometers". With "#.00", a value under 1
        // prints without a leading zero, for example ".50".
        if (((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity).totalDistance < 1.0D) {
            ((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity).distanceText.setText("POINTS: " + (new DecimalFormat("#.00")).format(((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity).totalDistance * 1000.0D) + " Meters ");
        } else {
            ((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity).distanceText.setText("POINTS: " + (new DecimalFormat("#.00")).format(((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity).totalDistance) + " Kilometers ");
        }
        ((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity).drawPath(((FindDistanceActivity)((MapReadyHandler) taggedDelegate.target).activity).points);
    }

    public void fetchRoute(final LatLng startPoint, final LatLng destPoint, final String apiKey, final ListResultCallback listResultCallback) {

        // Starts a new thread for every request and returns at once. The Thread is not kept, and
        // the result goes to the callback through the kind 2 RouteRunnable.
        Thread thread = new Thread(new RouteRunnable(this, startPoint, destPoint, apiKey, listResultCallback,2));
        thread.start();
    }

    public Object buildChangePayload(int oldItemPosition, int newItemPosition) {

        DiffHolder diffHolder = (DiffHolder)target;
        // Both items must be present. A null on either side throws AssertionError before the
        // callback is asked for a payload.
        Object o = diffHolder.oldList.get(oldItemPosition);
        Object o1 = diffHolder.newList.get(newItemPosition);

        if(o == null || o1 == null)
            throw new AssertionError();

        return ((DiffCallback)((DiffConfig) diffHolder.config).detector.callback).getChangePayload(o,o1);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        // Needs a DigiSpeedActivity target. On success, the retry counter and request flag are
        // reset and the subscription ("subs") purchases are queried.
        if(billingResult.responseCode == 0) {
            ((DigiSpeedActivity) target).adAttempts = 0;
            ((DigiSpeedActivity) target).adRequested = false;
            AdManager billingClient = ((DigiSpeedActivity) target).adLoader;
            final QueryParams params = new QueryParams(0);
            params.productType = "subs";
            billingClient.query(params.build(), new PurchaseQueryCallback(this, 10));
        }
        else {
            ((DigiSpeedActivity) target).adRequested = false;
            // Each failure increments the shared counter and retries after 3 seconds while the
            // counter stays below 3. Starting from 0, failures post retries at counts 1 and 2, and
            // the third failure stops.
            if(++((DigiSpeedActivity) target).adAttempts < 3) { new Handler(Looper.getMainLooper()).postDelayed(new AdBannerTask(((DigiSpeedActivity) target), 2), 3000L); }
        }

    }

    public boolean handleAction(int action, int okId, Bundle data) {
        // Reports every action as unhandled, whatever the action, id or data.
        return false;
    }

    @Override
    public void onCameraIdle() {

        TaggedDelegate taggedDelegate = (TaggedDelegate) target;
        // Nothing happens once the screen is finishing or destroyed, or while the map, the traffic
        // icon or the camera target is missing.
        if(!((LocationActivity)((MapReadyHandler) taggedDelegate.target).activity).isFinishing() &&
                !((LocationActivity)((MapReadyHandler) taggedDelegate.target).activity).isDestroyed()){

            MapController mapController = ((LocationActivity)((MapReadyHandler) taggedDelegate.target).activity).mapController;

            if(mapController == null ||
                    ((LocationActivity)((MapReadyHandler) taggedDelegate.target).activity).trafficIcon == null) return;

            CameraPosition cameraPosition = mapController.getCameraPosition();

            LatLng center = null;

            if(cameraPosition == null || (center = cameraPosition.target) == null) return;

            ((LocationActivity)((MapReadyHandler) taggedDelegate.target).activity).trafficIcon.animate().translationY(0.0F).setInterpolator(new OvershootInterpolator()).setDuration(250L).start();
            ((LocationActivity)((MapReadyHandler) taggedDelegate.target).activity).labelText.setText("");
            ((LocationActivity)((MapReadyHandler) taggedDelegate.target).activity).speedText.setText("");
            ((LocationActivity)((MapReadyHandler) taggedDelegate.target).activity).unitText.setText("");
            ((LocationActivity)((MapReadyHandler) taggedDelegate.target).activity).loadingBar.setVisibility(View.VISIBLE);
            new GeocodeTask(((LocationActivity)((MapReadyHandler) taggedDelegate.target).activity), center).execute();
        }

    }

    @Override
    public void onSuccess(Object o) {

        // Needs a RouteCallback target. Every successful bitmap resets the quality to 50 and
        // describes the bitmap as a raw image of its own size.
        Bitmap bitmap = (Bitmap) o;
        ((RouteCallback)target).quality = 50;
        Builder builder = new Builder();
        builder.height = bitmap.getHeight();
        builder.width = bitmap.getWidth();
        builder.mimeType = MediaTypes.forMime("image/raw");
        builder.colorInfo = MediaFormat.DEFAULT;
        Wrapper wrapper = new Wrapper(builder);
        Wrapper outputWrapper;

        // The gain-map output type is used only when it is enabled, the SDK is at least 34 and the
        // bitmap has a gain map. Bitmap.hasGainmap exists only from API 34, so the version check
        // must come first.
        if(((RouteCallback)target).gainmapEnabled && AppConfig.sdkVersion >= 34 && bitmap.hasGainmap()) {
            Builder gainmapBuilder = wrapper.buildUpon();
            gainmapBuilder.mimeType = MediaTypes.forMime("image/jpeg_r");
            outputWrapper = new Wrapper(gainmapBuilder);
        } else {
            outputWrapper = wrapper;
        }

        // The reporter records the raw input format, while the task receives the output format. A
        // RuntimeException from either call, such as a rejected submit, is reported with code 1000
        // and not rethrown.
        try {
            ((RouteCallback)target).reporter.record(2, wrapper);
            ((RouteCallback)target).executor.submit(new DispatchTask(this, bitmap, outputWrapper, 13));
        }
        catch (RuntimeException e) {

            ((RouteCallback)target).reporter.report(ErrorMapper.map(e, 1000));
        }
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        ((ConsentForm.OnConsentFormDismissedListener) target).onConsentFormDismissed(formError);
    }

    @Override
    public void onFailure(Throwable cause) {
        ((RouteCallback)target).reporter.report(ErrorMapper.map(cause, 2000));
    }

    @Override
    public void onBillingResult(Object result) {

        ActivityResult activityResult = (ActivityResult) result;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        Intent intent = activityResult.data;
        // The extras may be null. On a successful activity result with no extras, a null bundle is
        // sent to the receiver.
        Bundle error = intent == null ? null : intent.getExtras();
        int i = activityResult.resultCode;
        // -1 is Activity.RESULT_OK. Any other result code gets an error bundle with reason 134 and
        // a details message naming that code.
        if (i != -1) {
            if (error == null) {
                error = new Bundle();
            }
            BillingUtils.log("ProxyBillingActivityV2", "External offer flow finished with resultCode: " + i);
            error.putInt("INTERNAL_LOG_ERROR_REASON", 134);
            error.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "External offer flow finished with error resultCode: " + i);
        }
        // The response code sent onward is parsed from the intent, so it can differ from the
        // activity result code checked above.
        i = BillingUtils.parseResponse(intent, "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = proxyBillingActivityV2.g;
        if (resultReceiver != null) {
            resultReceiver.send(i, error);
        } else {
            BillingUtils.log("ProxyBillingActivityV2", "External offer flow result receiver is null");
        }
        if (i != 0) {
            BillingUtils.log("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: " + i);
        }
        // The proxy activity is finished on every path, whether or not a receiver was set.
        proxyBillingActivityV2.finish();
    }

    @Override
    public void onRetry() {
        ((DigiSpeedActivity) target).adRequested = false;
        // Shares the attempt counter with billing setup failures, so both kinds of failure
        // together allow at most two delayed retries before a reset.
        if(++((DigiSpeedActivity) target).adAttempts < 3) { new Handler(Looper.getMainLooper()).postDelayed(new AdBannerTask(((DigiSpeedActivity) target), 1), 3000L); }
    }

    @Override
    public Object create() {

        // Kind 8 returns a new ConsentLoader for the holder's application. Kind 10 delegates to
        // the ValueSource target, and a null target throws IllegalStateException.
        switch(kind) {
            case 8: {
                Application application = (Application) ((AppHolder) target).application;
                return new ConsentLoader(application);
            }
            case 10: {
                ValueSource valueSource = (ValueSource) target;
                if(valueSource == null) {
                    throw new IllegalStateException();
                }

                return valueSource.create();
            }
        }

        // Every other kind sets PhenotypeContext.instance if it is unset and then throws
        // IllegalStateException, so these kinds never return a value.
        if(PhenotypeContext.instance == null) {
            PhenotypeContext.instance = new DecodeException();
        }

        synchronized(PhenotypeContext.lock) {
        }

        throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
    }

    public NodeInfo findNode(int nodeId) {

        // Returns null for every id, so callers get no node information from this delegate.
        return null;
    }

    public NodeInfo findNodeAt(int gX) {

        // Returns null for every position, just as the lookup by id does.
        return null;

    }

    @Override
    public void onCanceled() {

        MarkerUpdateTask task = (MarkerUpdateTask) target;
        try {
            // The task target must also be a ProxyBinder, or the cast throws ClassCastException.
            BinderProxyBase proxy = (ProxyBinder) task;
            Parcel parcel = proxy.obtainData();
            try {
                // Sends transaction code 2 with flag 1, which is IBinder.FLAG_ONEWAY. No reply is
                // awaited, so the reply parcel is null.
                proxy.remote.transact(2, parcel, null, 1);
            } finally {
                // The data parcel is recycled even when the transaction throws.
                parcel.recycle();
            }
        }
        catch(RemoteException remoteException) {
        }
    }

    @Override
    public Object then(Task task) {

        switch(kind) {
            case 1: {
                // Kind 1 passes successful and cancelled tasks through unchanged, and does the
                // same for failures whose exception is not an ApiFailure.
                if(task.isSuccessful() || task.isCanceled()) {
                    return task;
                }

                Exception e = task.getException();
                if(!(e instanceof ApiFailure)) {
                    return task;
                }

                int statusCode = ((ApiFailure) e).status.statusCode;
                // These status codes retry once by asking the provider for the app set id info
                // again. Codes 43000 and 15 become failed tasks with fixed messages, for example
                // 15 gives the time-out message, and any other code passes the original task
                // through.
                if(statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                    return ((ViewPortConfig) ((RouteProvider) target).provider).getAppSetIdInfo();
                }

                if(statusCode == 43000) {
                    return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                }

                if(statusCode != 15) {
                    return task;
                }

                return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
            }
            default:{

                // Every other kind copies the task's outcome into the target completion source and
                // returns null. trySet calls leave an already completed source unchanged.
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource)target;
                if(task.isSuccessful())
                    taskCompletionSource.trySetResult((Location) task.getResult());
                else {
                    Exception e = task.getException();
                    // A failed task with no exception throws NullPointerException here instead of
                    // completing the source.
                    Objects.requireNonNull(e);
                    taskCompletionSource.trySetException(e);
                }
                return null;
            }
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        ConsentState consentState = (ConsentState) target;
        // Clears the updating flag under the state's lock, so other code that takes the same lock
        // sees the update as finished. The error itself is not stored.
        synchronized (consentState.lock) {
            consentState.isUpdating = false;
        }
    }

}
