/*
 * Runs a full-screen speed screen that shows the current speed, a chosen unit and route guidance.
 * AppSettings.hudMode picks one of two layouts: a HUD card with lateral and longitudinal bars, or
 * a small card with a map fragment and a route banner. onCreate binds the views, builds the banner
 * and starts the ad work, countdown timers and, in HUD mode, a sensor thread. onResume registers
 * receivers and posts the two HudRefreshTask instances on the main handler, while onPause undoes
 * most of that and calls finish(). Guidance reads routeState.provider: onLocationUpdate moves to
 * the next step as fixes arrive and rewrites timeText, distanceText and turnIcon, and
 * drawRoutePolylines draws the same kind of geometry on the static mapInstance. Many flags are
 * shared through static fields of DigitalMainActivity, which the lifecycle methods set on entry
 * and clear on exit.
 */
package com.demo.carhudspeedometer.activity;

import app.callbacks.LicenseCallback;

import format.StringFormatter;

import app.recording.PreviewUseCase;
import app.recording.DecorViewHelper;
import app.recording.UseCaseGroup;
import app.tasks.TaskCallback;

import settings.SettingsStore;

import ads.AdBanner;
import app.ads.Flag;
import ads.AdConfig;
import ads.AdLog;
import ads.FlagKeys;
import ads.AdExecutors;
import ads.AdLoadTask;
import app.ads.ThreadOwner;

import app.maps.ActionDelegate;

import app.layers.LayerBuilder;

import client.AdManager;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import window.WindowStyler;

import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.Utilities.MirrorRelativeLayout;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.ServiceSensor;
import com.facebook.appevents.m;
import com.facebook.appevents.o_2;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;

import insets.ViewInsetsCompat;
import insets.ButtonAttrHelper;
import insets.LegacyWindowController;
import insets.ApiR30WindowController;
import insets.ApiV35WindowController;

import mapping.MapController;

import app.callbacks.ClickAction;
import app.callbacks.SpeedAlarmTimer;
import app.callbacks.LocationPermissionActivity;
import app.callbacks.NavStep;
import app.callbacks.TaskDispatcher;
import app.callbacks.CameraListHolder;
import app.callbacks.RecordActionRunnable;
import app.callbacks.NoOpAdListener;
import app.callbacks.MultiCallbackHandler;
import app.callbacks.SpeedTextClickListener;
import app.callbacks.HudRefreshTask;
import app.callbacks.UiCountdownTimer;
import app.callbacks.SpeedReceiver;
import app.callbacks.DashCamRecorder;
import app.callbacks.MapReadyHandler2;

import adloader.AdLoaderBuilder;
import adloader.NativeAdLoader;
import adloader.AdLoaderHandle;
import app.callback.AdHandle;

import app.car.TintHelper;
import config.AppSettings;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import maps.MapMarker;
import maps.MapPolyline;
import maps.PolylineStyle;

import adrequest.FlagRegistry;
import adrequest.ConnectionCallbackStub;
import adrequest.AdRequestBuilder;
import adrequest.AdRequestData;

import backpress.BackPressCallback;
import callbacks.Action2;
import camera.CameraBinder;
import app.helpers.ExecutorHelper;
import app.util.FontLoader;
import future.ProviderFuture;
import holders.ValueHolder;
import lists.ListUtils;
import app.navigation.MapState;
import navigation.SensorListener;
import navigation.SensorThread;
import app.delegate.TaggedDelegate;
import text.TextJoiner;
import theme.ThemeInitializer;
import updates.AppUpdateHelper;

public class SpeedTextActivity extends LocationPermissionActivity {
    /**
     * Shared map handle for every instance. drawRoutePolylines draws nothing while it is null.
     * onPause nulls it, and first nulls MapTrackingActivity.map if that field held the same
     * object.
     */
    public static f4.f_2 mapInstance;
    /**
     * Created once when the class loads and shared by every instance; its single thread runs
     * scheduled tasks one after another.
     */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Created in onResume as a 6 s timer ticking each second, then cancelled and nulled in
     * onPause, so each visible period gets a fresh one.
     */
    public CountDownTimer routeTimer;
    public double speedValue;
    public ImageView settingsIcon;
    public float lastAngle;
    /**
     * Started in onCreate only for users whose premiumUser flag is below 1; onDestroy cancels it
     * if it exists.
     */
    public CountDownTimer startTimer;
    public ImageView rightArrowIcon;
    public ImageView leftArrowIcon;
    /**
     * Released with unbindAll in both onPause and onDestroy and then nulled, so the second release
     * finds null and skips.
     */
    public app.callback.AdHandle locationClient;
    public UseCaseGroup sensorHelper;
    /**
     * Started in onCreate for every user and cancelled in onDestroy.
     */
    public CountDownTimer adTimer;
    public TextView kmhLabel;
    public PreviewUseCase orientationHelper;
    public LinearLayout headerLayout;
    public LinearLayout routeBanner;
    public FrameLayout routeContainer;
    /**
     * Set to 1 when onCreate takes the map branch (non-HUD), and reset to 0 in onPause.
     */
    public int mapMode;
    public FirebaseAnalytics analytics;
    public TextView unitToggle;
    public MirrorRelativeLayout mirrorLayout;
    public LicenseCallback connectivityMonitor;
    public TextView mphLabel;
    public MapMarker navigationHelper;
    public Animation slideInAnimation;
    public MapPolyline routeLine;
    public SettingsStore settingsActivity;
    public TextView speedText;
    public MapState routeState;
    public MapPolyline altRouteLine;
    public TextView distanceText;
    public TextView timeText;
    public TextView modeText;
    public ImageView turnIcon;
    public Location lastLocation;
    public TextView accuracyText;
    public TextView knotLabel;
    public RelativeLayout infoLayout;
    public Animation fadeInAnimation;
    /**
     * Set to 1 once the radar pin animation has been started in onCreate.
     */
    public int radarState;
    public ImageView sensorIcon;
    public ImageView fullscreenIcon;
    public ImageView voiceIcon;
    public FrameLayout statusView;
    public MaterialCardView smallCard;
    /**
     * Assigned together with speedMode: 1 in HUD mode, 0 in map mode and again 0 in onPause.
     */
    public int iconState;
    public UiCountdownTimer timerTask;
    /**
     * Started in onCreate and cancelled in onPause rather than in onDestroy.
     */
    public CountDownTimer sensorTimer;
    public int pauseCount;
    public int stopCount;
    public int colorIndex;
    public PreviewView cameraPreview;
    public ThreadOwner sensorManagerHelper;
    /**
     * Gate for timerTask: a value below 1 starts the timer and sets 1, and a value above 1 cancels
     * it. A new instance starts at 0, so onCreate always starts the timer once.
     */
    public int timerStarted;
    public AdLoaderHandle adLoader;
    public FrameLayout adContainer;
    public LateralGBarView lateralBar;
    public AdBanner bannerAd;
    public LongitudinalGBarView longitudinalBar;
    public MaterialCardView cardView;
    public AdManager locationRequest;
    /**
     * Set just before a connection attempt in requestBannerAd, so a second call cannot start
     * another connection while one is pending.
     */
    public boolean billingConnecting = false;
    /**
     * Distance to the current step's end on the previous fix; -1 means no sample yet, which
     * disables the pass and wrong-way checks for that fix.
     */
    public float previousDistance = -1f;
    public float minDistance = -1f;
    public int offRouteCount = 0;
    /**
     * Elapsed-realtime stamp of the last fix counted by the accuracy-based pass check, so a
     * repeated fix is not counted twice; -1 accepts any fix.
     */
    public long lastFixNanos = -1L;
    /**
     * Step index used only in HUD navigation mode; outside it, the index lives in
     * routeState.stepIndex.
     */
    public int routeIndex = 0;
    /**
     * Route that routeIndex belongs to. When routeState.provider becomes a different object,
     * onLocationUpdate resets routeIndex to 0.
     */
    public CameraListHolder activeRoute = null;
    /**
     * Records whether the previous onLocationUpdate ran in HUD navigation mode, so a switch in
     * either direction resets the per-step state.
     */
    public boolean isOnRoute = false;
    /**
     * Posted on mainHandler in onResume and removed in onPause; refreshRunnable is handled the
     * same way.
     */
    public final HudRefreshTask refreshTask = new HudRefreshTask(this, 0);
    public int retryCount = 0;
    /**
     * Set by startRecording before the camera bind finishes, so repeated calls cannot start a
     * second bind; onPause and onDestroy clear it.
     */
    public boolean isRouting = false;
    public boolean isLoadingRoute = false;
    public float lastSpeed = 0f;
    public long lastUpdate = 0, lastBearingTime = 0;
    public boolean isTurnPending = false;
    /**
     * True only after onResume registered sensorReceiver in HUD mode; onDestroy unregisters that
     * receiver only when this is set.
     */
    public boolean sensorRegistered = false;
    /**
     * Three SpeedReceiver instances are created with codes 0, 1 and 2 and registered for different
     * intent actions in onResume and onCreate.
     */
    public final SpeedReceiver sensorReceiver = new SpeedReceiver(this, 0);
    public int AdShow = 0;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Elapsed-realtime deadline set 3 s after a wrong-way detection; until then the turn icon is
     * pinned to one fixed image.
     */
    public long wrongWayUntil = 0L;
    /**
     * Released in onDestroy: its map is released and its tint list, mode and flag are cleared.
     */
    public final TintHelper speedSmoother = new TintHelper();
    /**
     * While routeAnnounced is true and announceUntil has not passed, the wrong-way check may run;
     * once the time passes, both this and wrongWayDetected return to false.
     */
    public boolean routeAnnounced = false;
    public boolean wrongWayDetected = false;
    public long announceUntil = 0L;
    public long lastLocationForwardTime = 0, lastOffRouteCheckTime = 0;
    public volatile boolean isPaused = false;
    public boolean isVisible = true;
    /**
     * Every animator started through startAnimators is kept here, so clearAnimators can cancel all
     * of them at once.
     */
    public final ArrayList<Animator> animators = new ArrayList<>();
    /**
     * The route and step index seen on the last fix; when either changes, the pass-detection
     * counters start over.
     */
    public CameraListHolder lastActiveRoute = null;
    public int lastRouteIndex = -1;
    /**
     * Wall-clock time of the last ad request, used to drop requests made less than 60 s apart.
     */
    public long lastAdTime = 0;
    /**
     * True after onCreate started the sensor thread and asked ServiceSensor to pause orientation;
     * onPause sends the resume command once and clears it.
     */
    public boolean sensorStarted = false;
    public final m threadPool = new m(29);
    /**
     * Registered for connectivity changes in onCreate and unregistered in onDestroy.
     */
    public final SpeedReceiver connectivityReceiver = new SpeedReceiver(this, 1);
    /**
     * A new instance starts with false, so onCreate hides mirrorLayout.
     */
    public boolean mirrorEnabled = false;
    /**
     * onCreate fills slot 0 of each of the three arrays with the banner's instruction text, time
     * text and turn image.
     */
    public final TextView[] leftLabels = new TextView[4];
    public final TextView[] rightLabels = new TextView[4];
    public final ImageView[] iconViews = new ImageView[4];
    /**
     * A second refresh task, posted and removed alongside refreshTask in the resume and pause
     * methods.
     */
    public final HudRefreshTask refreshRunnable = new HudRefreshTask(this, 1);
    public final ActionDelegate sensorFilter = new ActionDelegate(25);
    /**
     * Same object as sensorFilter, reachable under both names.
     */
    public final ActionDelegate routeFetcher = sensorFilter;
    /**
     * Registered in onResume for the "displayevent" action as not exported, and unregistered in
     * onDestroy.
     */
    public final SpeedReceiver displayReceiver = new SpeedReceiver(this, 2);
    /**
     * Caches of what the distance text and turn icon last showed, so views are rewritten only on
     * change; a route reset clears them to "" and -1.
     */
    public String lastDistanceLabel = "";
    public int lastTurnIcon = -1;
    public int lastTurnStep = -1;
    /**
     * Given to AppUpdateHelper as its listener when onCreate builds the AdManager.
     */
    public final ActionDelegate routeCallback = new ActionDelegate(this, 27);
    /* The callbacks reach the views and clients above under these names as well. */
    public SettingsStore prefsHelper;
    public AdManager billingClient;
    public ImageView mirrorIcon;
    public ImageView avgLimitIcon;
    public ImageView alertIcon;
    public ImageView orientationIcon;
    public TextView unitText;
    public PreviewView cameraProvider;
    public FrameLayout cameraLayout;
    public View recordBadge;
    public View recordHint;
    public View recordPanel;
    /** The preview use case bound with the recording one. */
    public PreviewUseCase permissionHelper;
    public static TaskCallback sharedCallback;
    /** Lateral and longitudinal bar values, the bars' moving state and whether they are shown. */
    public double distance;
    public boolean isNavigating;
    public int speedMode;
    /** Reroute state: recalculation finished, and when the speed-limit hold ends. */
    public boolean isRecalcDone;
    public long speedLimitTime;
    public int alertRunnable;
    public int countdownState;

    /* ===================== HELPERS ===================== */

    // Faint circular outline used for the pulse effect
    public static View createRingView(Context context, int size, int strokeWidth) {
        // The ring starts at 55% scale and fully transparent, so it stays invisible until an
        // animator raises its scale and alpha. The stroke is white with alpha 0x55 over a
        // transparent fill, so only the outline draws.
        View ring = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        ring.setLayoutParams(params);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.TRANSPARENT);
        drawable.setStroke(strokeWidth, 0x55FFFFFF);
        ring.setBackground(drawable);
        ring.setScaleX(0.55f);
        ring.setScaleY(0.55f);
        ring.setAlpha(0f);
        return ring;
    }

    /**
     * Each animator repeats forever and restarts from its start value. The start delay applies
     * only before the first run, so rings given different delays stay out of phase for as long as
     * they run.
     */
    public static void configurePulse(ObjectAnimator animator, long duration, long delay) {
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Picks the index in routes whose geometry stays nearest to the current route just ahead of
     * the given position. The context argument is not read.
     */
    public static int findBestRouteIndex(SpeedTextActivity context,
                                         CameraListHolder current,
                                         ArrayList<CameraListHolder> routes,
                                         LatLng location) {
        // Returns index 0 when there is nothing to compare, so the first route is the default
        // choice.
        if (current == null ||
                current.cameras == null ||
                current.cameras.size() < 2 ||
                routes.isEmpty()) return 0;

        final ArrayList<LatLng> geometry = current.cameras;

        // Find closest index on current geometry
        int anchor = 0;
        // Linear scan over every vertex of the current route; the strict comparison keeps the
        // earliest vertex on ties. For example, vertices 40 m, 12 m and 12 m away give anchor 1.
        float bestLocalMeters = Float.MAX_VALUE;
        final float[] tmp1 = new float[1];
        for (int i = 0; i < geometry.size(); i++) {
            LatLng p = geometry.get(i);
            Location.distanceBetween(
                    location.latitude, location.longitude,
                    p.latitude, p.longitude,
                    tmp1
            );
            if (tmp1[0] < bestLocalMeters) {
                bestLocalMeters = tmp1[0];
                anchor = i;
            }
        }

        // Score candidates, favor ones that don't diverge soon after the anchor
        int bestIndex = 0;
        // Candidates with fewer than two points are skipped. If all are skipped, or all score
        // Float.MAX_VALUE, the result stays 0, and equal scores keep the earlier route.
        float bestScore = Float.MAX_VALUE;

        for (int ri = 0; ri < routes.size(); ri++) {
            CameraListHolder cand = routes.get(ri);
            if (cand == null || cand.cameras == null || cand.cameras.size() < 2) continue;

            float score = divergenceScoreAhead(geometry, anchor, cand.cameras);

            if (score < bestScore) { // lower = better
                bestScore = score;
                bestIndex = ri;
            }
        }
        return bestIndex;
    }

    // --- Helper: how different is "candidate" vs "base" soon after |anchor|? ---
    private static float divergenceScoreAhead(List<LatLng> base,
                                              int anchor,
                                              List<LatLng> candidate) {
        // Float.MAX_VALUE marks the candidate as unusable, so it can never beat a real score in
        // findBestRouteIndex.
        if (base.size() < 2 || candidate.size() < 2) return Float.MAX_VALUE;
        // The anchor is clamped into the base's index range, so remaining is at least 1
        // afterwards.
        anchor = Math.max(0, Math.min(anchor, base.size() - 1));

        int remaining = base.size() - anchor;
        if (remaining <= 0) return Float.MAX_VALUE;

        // Walk forward along base; measure to NEAREST candidate point (cheap coarse check)
        // sample at most 8 points after the anchor
        int sampleBudget = 8;
        // The step spreads at most eight samples over the rest of the base. Example: 100 points
        // with anchor 20 give remaining 80 and step 10, so indices 20, 30, ..., 90 are taken and
        // the loop stops after the eighth. With remaining 5, the step is 1 and only five samples
        // are averaged.
        int step = Math.max(1, remaining / sampleBudget);
        float sum = 0f; int cnt = 0;

        for (int i = anchor; i < base.size(); i += step) {
            LatLng p = base.get(i);
            float dmin = nearestDistanceMeters(p, candidate);
            sum += dmin;
            cnt++;

            if (cnt >= sampleBudget) break;
        }
        // The score is the mean of the sampled nearest distances in meters, so a candidate that
        // shares the road ahead scores near 0.
        return cnt == 0 ? Float.MAX_VALUE : (sum / cnt);
    }

    // Tiny/fast sampled “nearest” to avoid pegging the CPU
    private static float nearestDistanceMeters(LatLng p, List<LatLng> poly) {
        // An empty polyline yields Float.MAX_VALUE, which makes any candidate built from it lose.
        if (poly.isEmpty()) return Float.MAX_VALUE;
        float best = Float.MAX_VALUE;
        float[] tmp = new float[1];

        // Sample about 100 points of the candidate polyline
        int stride = Math.max(1, (poly.size() + 99) / 100); // cap sampling cost
        for (int i = 0; i < poly.size(); i += stride) {
            LatLng a = poly.get(i);
            if (a == null) continue;
            Location.distanceBetween(p.latitude, p.longitude, a.latitude, a.longitude, tmp);
            if (tmp[0] < best) best = tmp[0];
        }
        // Also check last vertex to be safe
        LatLng last = poly.get(poly.size() - 1);
        if (last != null) {
            Location.distanceBetween(p.latitude, p.longitude, last.latitude, last.longitude, tmp);
            best = Math.min(best, tmp[0]);
        }
        return best;
    }

    // Distance, duration and (outside HUD mode) the arrival clock time
    public static String formatTripStats(float meters, long seconds) {
        // Inputs below 1 m or 60 s are raised to those floors before formatting, so a tiny or zero
        // remainder still produces a label.
        float clampedMeters = Math.max(1.0f, meters);
        long clampedSeconds = Math.max(60L, seconds);
        String distanceLabel = o_2.c((int) clampedMeters);
        // The seconds are capped at Integer.MAX_VALUE before the int cast, so a huge duration
        // cannot wrap to a negative number.
        String durationLabel = o_2.d((int) Math.min(2147483647L, clampedSeconds));
        // HUD mode shows only distance and duration; other modes also append the arrival clock
        // time.
        if (AppSettings.hudMode) {
            return TextJoiner.concat(distanceLabel, " \u2022 ", durationLabel);
        }
        String arrival = "";
        try {
            // Arrival is now plus the duration, formatted as 24-hour local time. Example: 1500 s
            // at 14:10 gives "14:35".
            long arrivalMillis = clampedSeconds * 1000L + System.currentTimeMillis();
            arrival = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(arrivalMillis));
        } catch (Throwable ignored) {
        }
        // Any failure while formatting leaves arrival empty, so the two-part label is returned
        // instead.
        if (arrival != null && !arrival.trim().isEmpty()) {
            return distanceLabel + " \u2022 " + durationLabel + " \u2022 " + arrival;
        }
        return TextJoiner.concat(distanceLabel, " \u2022 ", durationLabel);
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating, while dp() below truncates.
        // At density 2.625, 3 dp gives 8 px here and 7 px from dp().
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void showCameraPermissionDialog() {

        // Only the language code is compared, so every regional variant of a listed language gets
        // that language's text, and any other language falls back to English.
        String lang = Locale.getDefault().getLanguage();

        String title, message, button;


        if (lang.equals("tr")) {
            title = "OTOMATİK VİDEO KAYDI";
            message =
                    "\n\nOtomatik ve manuel video kaydı için kamera izni gereklidir. Ani fren, savrulma ve kritik durumlarda video otomatik kaydedilir; araç verisi ve konumla birlikte BlackBox’ta saklanır. ";
            button = "Devam Et";
        } else if (lang.equals("de")) {
            title = "AUTOMATISCHE VIDEOAUFZEICHNUNG";
            message =
                    "\n\nFür automatische und manuelle Videoaufnahmen ist Kamerazugriff erforderlich. Bei starkem Bremsen, Schleudern und potenziellen Kollisionen wird das Video automatisch aufgezeichnet und zusammen mit Fahrzeugdaten und Standort in der BlackBox gespeichert.";
            button = "Weiter";
        } else if (lang.equals("es")) {
            title = "GRABACIÓN AUTOMÁTICA DE VIDEO";
            message =
                    "\n\nSe requiere acceso a la cámara para la grabación de video automática y manual. En frenadas bruscas y posibles colisiones, el video se graba automáticamente y se guarda en la BlackBox junto con los datos del vehículo y la ubicación.";
            button = "Continuar";
        } else if (lang.equals("fr")) {
            title = "ENREGISTREMENT VIDÉO AUTOMATIQUE";
            message =
                    "\nL’accès à la caméra est requis pour l’enregistrement vidéo automatique et manuel. Lors de freinages brusques et de collisions potentielles, la vidéo est enregistrée automatiquement et stockée dans la BlackBox avec les données du véhicule et la localisation.";
            button = "Continuer";
        } else if (lang.equals("it")) {
            title = "REGISTRAZIONE VIDEO AUTOMATICA";
            message =
                    "\nL’accesso alla fotocamera è necessario per la registrazione video automatica e manuale. Durante frenate brusche e potenziali collisioni, il video viene registrato automaticamente e salvato nella BlackBox insieme ai dati del veicolo e alla posizione. ";
            button = "Continua";
        } else if (lang.equals("pt")) {
            title = "GRAVAÇÃO AUTOMÁTICA DE VÍDEO";
            message =
                    "\nÉ necessário acesso à câmara para gravação de vídeo automática e manual. Em travagens bruscas e potenciais colisões, o vídeo é gravado automaticamente e guardado na BlackBox com os dados do veículo e a localização.";
            button = "Continuar";
        } else {
            // 🌍 DEFAULT ENGLISH (EN)
            title = "AUTOMATIC VIDEO RECORDING";
            message =
                    "\nCamera permission is required for automatic and manual video recording. During hard braking and potential collisions, video is recorded automatically and stored in the BlackBox with vehicle data and location.";
            button = "Continue";
        }



        // The inflated root is cast to LinearLayout below, so the layout's root must be a
        // LinearLayout or the cast throws.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_camera_permission, null);

        TextView tvTitle = dialogView.findViewById(R.id.tv_title);

        TextView tvMessage = dialogView.findViewById(R.id.tv_msg);
        tvTitle.setText(title);
        tvMessage.setText(message);

        // Title and message share one size and font, so they read as one block.
        tvTitle.setTextSize(13f);
        tvMessage.setTextSize(13f);

        // Apply font

        Typeface regularFont =
                FontLoader.load(SpeedTextActivity.this, R.font.robotomedium);

        tvTitle.setTypeface(regularFont);
        tvMessage.setTypeface(regularFont);


        LinearLayout btnLayout = (LinearLayout) dialogView;

        // Horizontal button container (Row direction)
        LinearLayout buttonRow = new LinearLayout(SpeedTextActivity.this);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setPadding(0, dp(14), 0, 0);

        // ✅ Button

        Button btn = new Button(SpeedTextActivity.this);
        btn.setText(button);
        btn.setAllCaps(false);
        btn.setTextColor(Color.WHITE);
        btn.setBackgroundColor(0xFF1DB954);
        btn.setTextSize(12f);

        btn.setTypeface(regularFont);



        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(0, dp(46), 1f);
        btnParams.rightMargin = dp(10);


        // A zero width with weight 1 makes the single button fill the whole row.
        buttonRow.addView(btn, new LinearLayout.LayoutParams(0, dp(46), 1f));

        // Add row to dialog
        btnLayout.addView(buttonRow);

        AlertDialog dialog = new AlertDialog.Builder(SpeedTextActivity.this)
                        .setView(dialogView)
                        .create();


        // The click is handed to ClickAction together with the dialog, so the handler can reach
        // the dialog it belongs to.
        btn.setOnClickListener(new ClickAction(4, this, dialog));


        dialog.show();

        // The window exists only after show(), so its transparent background and 0.6 dim are
        // applied afterwards; the transparent window lets the inflated layout's own background
        // show.
        if (dialog.getWindow() != null) {

            dialog.getWindow().setBackgroundDrawable(
                    new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT)
            );

            dialog.getWindow().setDimAmount(0.6f);
        }

    }

    public final void loadInterstitialAd() {

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        if (!(hour < 6 || hour >= 6) & (DigitalMainActivity.bannerAdMode > 0) & (DigitalMainActivity.adsAllowed > 0)) {

            if (adLoader == null) {
                adContainer.post(new RecordActionRunnable(this, 0));
            }

            return;
        }

        // Requests closer than 60 s apart are dropped. Example: calls at 0 s and 45 s send one
        // request, and a call at 61 s sends another. The time is stored before the request, so a
        // failed load still counts.
        long now = System.currentTimeMillis();

        if (now - lastAdTime < 60_000L) return;

        lastAdTime = now;


        // A request is built only while the static adsAllowed flag is positive; otherwise the
        // throttle time is still updated but nothing is loaded.
        if (DigitalMainActivity.adsAllowed > 0) {

            // A bundle keyed "npa" is attached as network extras under the adapter's class name,
            // so the request carries it to that adapter.
            Bundle npa = LayerBuilder.createBundle(1, "npa");
            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            requestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
            String adapterName = AdMobAdapter.class.getName();
            requestBuilder.networkExtras.putBundle(adapterName, npa);
            if (AdMobAdapter.class.equals(AdMobAdapter.class) && npa.getBoolean("_emulatorLiveAds")) {
                requestBuilder.testDevices.remove("YOUR_TEST_DEVICE_ID");
            }
            AdRequestData request = new AdRequestData(requestBuilder);

            AdLoaderBuilder loaderBuilder =
                    new AdLoaderBuilder(SpeedTextActivity.this, "YOUR_AD_UNIT_ID");
            // Loaded native ads go to Action2 with code 17, while load events go to an empty
            // listener.
            loaderBuilder.forNativeAd(new Action2(this, 17));
            loaderBuilder.withAdListener(new NoOpAdListener(7));

            NativeAdLoader loader = loaderBuilder.build();

            Context context = loader.context;
            // Flag keys are initialized with the loader's context before any flag is read below.
            FlagKeys.initialize(context);


            // When both the config value and the registry flag allow background loading, the load
            // runs on the shared background executor and the method returns at once.
            if ((Boolean) AdConfig.backgroundLoading.value()) {
                Flag flag = FlagKeys.backgroundLoad;
                if ((Boolean) FlagRegistry.instance.values.get(flag)) {
                    AdExecutors.background.execute(new AdLoadTask(14, loader, request));
                    return;
                }
            }
            // Otherwise the load is issued on the calling thread; a RemoteException is logged and
            // the method ends with no retry.
            try {
                loader.service.loadAd(ConnectionCallbackStub.create(context, request));
            } catch (RemoteException e) {
                AdLog.error("Failed to load ad.", e);
            }

        }
    }

    public final void updateRouteStats(CameraListHolder provider) {
        // A null provider leaves both text views as they are.
        if (provider == null) return;
        // The provider's cameraCount and warningCount are passed as the trip's meters and seconds.
        // When there is no first step, the instruction text is cleared.
        timeText.setText(formatTripStats(provider.cameraCount, provider.warningCount));
        if (provider.warnings == null || provider.warnings.isEmpty()) {
            distanceText.setText("");
            return;
        }
        distanceText.setText(((NavStep) provider.warnings.get(0)).instruction);
    }

    /**
     * The view argument is not read; null entries are skipped, and only started animators are
     * recorded for clearAnimators.
     */
    public final void startAnimators(View v, Animator... list) {
        for (Animator a : list) {
            if (a == null) continue;
            animators.add(a);
            a.start();
        }
    }

    public final void startRecording() {
        DashCamRecorder recorder = DashCamRecorder.getInstance(getApplicationContext());
        // Nothing starts while the current time is before the recorder's rewardExpiresAt.
        if (System.currentTimeMillis() < recorder.rewardExpiresAt) return;
        // The bind starts only when no bind or route load is in progress, a preview view exists,
        // and the activity is not finishing or destroyed.
        if (!isRouting && !isLoadingRoute && cameraPreview != null && !isFinishing() && !isDestroyed()) {
            // The flag is set before the asynchronous bind, so a call made before the future
            // completes returns early.
            isRouting = true;
            ProviderFuture future = CameraBinder.getInstance(this);
            // When the camera future completes, TaskDispatcher runs on the main executor with this
            // activity and the future.
            future.addListener(new TaskDispatcher(1, this, future), ExecutorHelper.mainExecutor(this));
        }
    }

    // Advances through the route steps and refreshes distance, ETA and turn icon for a new fix
    public final void onLocationUpdate(Location location) {
        if (location == null) return;
        CameraListHolder route = routeState.provider;
        // Without a route or steps the method returns before touching any cached state or view.
        if (route == null || route.warnings == null || route.warnings.isEmpty()) return;

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        CameraListHolder current = routeState.provider;
        // HUD navigation keeps its own step index in routeIndex; any other mode moves the shared
        // routeState.stepIndex.
        boolean hudNavigation = AppSettings.hudMode && AppSettings.hudNavigation;
        if (hudNavigation) {
            // Entering HUD navigation, or seeing a new provider object while in it, restarts at
            // step 0 with every cache cleared.
            if (!isOnRoute || activeRoute != current) {
                activeRoute = current;
                routeIndex = 0;
                previousDistance = -1f;
                minDistance = -1f;
                offRouteCount = 0;
                lastFixNanos = -1L;
                lastTurnIcon = -1;
                lastDistanceLabel = "";
                lastTurnStep = -1;
            }
        } else if (isOnRoute) {
            // Leaving HUD navigation clears the caches and activeRoute but keeps
            // routeState.stepIndex.
            activeRoute = null;
            previousDistance = -1f;
            minDistance = -1f;
            offRouteCount = 0;
            lastFixNanos = -1L;
            lastTurnIcon = -1;
            lastDistanceLabel = "";
            lastTurnStep = -1;
        }
        isOnRoute = hudNavigation;

        int stepCount = current.warnings.size();
        int stepIndex = hudNavigation ? routeIndex : Math.max(0, routeState.stepIndex);
        // A stored index past the end is clamped and written back. Example: 5 steps with index 7
        // become index 4.
        if (stepIndex >= stepCount) {
            stepIndex = stepCount - 1;
            if (hudNavigation) routeIndex = stepIndex;
            else routeState.stepIndex = stepIndex;
        }
        // Any change of step or route, from whatever source, clears the pass-detection samples so
        // old distances cannot trigger a pass.
        if (current != lastActiveRoute || stepIndex != lastRouteIndex) {
            previousDistance = -1f;
            minDistance = -1f;
            offRouteCount = 0;
            lastFixNanos = -1L;
            lastActiveRoute = current;
            lastRouteIndex = stepIndex;
        }

        NavStep step = (NavStep) current.warnings.get(stepIndex);
        float distance = o_2.b(latitude, longitude, step.endLat, step.endLng);
        float previous = previousDistance;
        // The thresholds below grow with GpsService.currentSpeed, in that field's units. Example:
        // speed 60 gives arriveRadius 25, passMargin 12 and passWindow 150.
        float speed = (float) GpsService.currentSpeed;

        float arriveRadius;
        if (speed < 10f) arriveRadius = 10f;
        else if (speed < 20f) arriveRadius = 14f;
        else if (speed < 50f) arriveRadius = 18f;
        else if (speed < 80f) arriveRadius = 25f;
        else if (speed < 120f) arriveRadius = 35f;
        else arriveRadius = 50f;

        float passMargin;
        if (speed < 20f) passMargin = 6f;
        else if (speed < 50f) passMargin = 9f;
        else if (speed < 80f) passMargin = 12f;
        else passMargin = 15f;

        float passWindow = 50f;
        if (speed >= 100f) passWindow = 300f;
        else if (speed >= 85f) passWindow = 260f;
        else if (speed >= 70f) passWindow = 220f;
        else if (speed >= 55f) passWindow = 150f;
        else if (speed >= 30f) passWindow = 75f;

        // After announceUntil passes, both announce flags reset, and the wrong-way check stays off
        // until routeAnnounced is set again.
        if (routeAnnounced && SystemClock.elapsedRealtime() > announceUntil) {
            routeAnnounced = false;
            wrongWayDetected = false;
        }

        // A step counts as passed when the last distance was within the window and this one grew
        // by more than the margin. Example at speed 60: previous 40 and current 53 exceed 40 + 12,
        // so the step is passed.
        boolean passed = previous > 0f && previous <= passWindow && distance > previous + passMargin;
        long fixNanos = location.getElapsedRealtimeNanos();
        // A second check for map mode counts only newer fixes with accuracy of 20 or better while
        // speed is at least 5. It records the closest approach and resets the counter on every new
        // minimum.
        if (!hudNavigation && fixNanos > lastFixNanos) {
            lastFixNanos = fixNanos;
            if (location.hasAccuracy() && location.getAccuracy() <= 20f && speed >= 5f) {
                if (minDistance < 0f || distance < minDistance) {
                    minDistance = distance;
                    offRouteCount = 0;
                }
                // Example at speed 60 with accuracy 15: limit = min(150, 25+15) = 40 and margin =
                // max(12, 15) = 15. With a minimum of 30, fixes at 46 and 50 both exceed 45, so
                // the second one marks the step as passed.
                float limit = Math.min(passWindow, arriveRadius + 15f);
                float margin = Math.max(passMargin, location.getAccuracy());
                if (minDistance <= limit && distance > minDistance + margin) {
                    if (++offRouteCount >= 2) passed = true;
                } else {
                    offRouteCount = 0;
                }
            } else {
                offRouteCount = 0;
            }
        }

        // At most one step is advanced per fix, and the last step is never advanced past.
        if ((distance < arriveRadius || passed) && stepIndex < stepCount - 1) {
            stepIndex++;
            lastRouteIndex = stepIndex;
            if (hudNavigation) routeIndex = stepIndex;
            else routeState.stepIndex = stepIndex;
            // Distance is recomputed for the new step. previous is set to -1, so the wrong-way
            // check cannot fire on this same fix, and lastFixNanos keeps the fix from being
            // counted again.
            step = (NavStep) routeState.provider.warnings.get(stepIndex);
            distance = o_2.b(latitude, longitude, step.endLat, step.endLng);
            previousDistance = distance;
            previous = -1f;
            minDistance = -1f;
            offRouteCount = 0;
            lastFixNanos = fixNanos;
        } else {
            previousDistance = distance;
        }

        // Remaining distance / time of the whole route
        CameraListHolder stats = routeState.provider;
        if (stats != null && stats.warnings != null && !stats.warnings.isEmpty() && timeText != null) {
            int total = stats.warnings.size();
            int i = stepIndex < 0 ? 0 : stepIndex;
            if (i >= total) i = total - 1;
            NavStep currentStep = (NavStep) stats.warnings.get(i);
            long remainingSeconds;
            float remainingMeters;
            if (currentStep != null) {
                // Step length falls back to the current distance, at least 1, when the step has no
                // positive distanceMeters.
                float stepLength = currentStep.distanceMeters > 0 ? (float) currentStep.distanceMeters : Math.max(1f, distance);
                float fullLength = o_2.b(currentStep.startLat, currentStep.startLng, currentStep.endLat, currentStep.endLng);
                // The fraction left is the current distance over the start-to-end distance, kept
                // within 0 to 1. Example: step length 800, start-to-end 600 and distance 300 give
                // fraction 0.5, which is 400 m and half the step's duration.
                float fraction = Math.min(1f,
                        Math.max(0f, fullLength > 1f ? distance / fullLength : distance / Math.max(1f, stepLength)));
                remainingMeters = Math.max(1f, stepLength * fraction) + 0f;
                remainingSeconds = currentStep.duration > 0 ? Math.round(currentStep.duration * fraction) : 0L;
            } else {
                remainingMeters = 0f;
                remainingSeconds = 0L;
            }
            // Later steps add their distanceMeters, or their start-to-end distance when that is
            // not positive; only positive durations are added.
            for (i++; i < total; i++) {
                NavStep next = (NavStep) stats.warnings.get(i);
                if (next != null) {
                    remainingMeters += next.distanceMeters > 0
                            ? next.distanceMeters
                            : o_2.b(next.startLat, next.startLng, next.endLat, next.endLng);
                    if (next.duration > 0) remainingSeconds += next.duration;
                }
            }
            float meters = remainingMeters;
            // When the route has positive totals, meters are capped at cameraCount and seconds are
            // rescaled from warningCount. Example: totals 10000 m and 3600 s with 2500 m left give
            // 900 s, replacing the summed step durations.
            if (stats.cameraCount > 0 && remainingMeters > stats.cameraCount) meters = stats.cameraCount;
            if (stats.cameraCount > 0 && stats.warningCount > 0) {
                remainingSeconds = (long) (stats.warningCount * (meters / stats.cameraCount));
            }
            long seconds = remainingSeconds;
            if (stats.warningCount > 0 && remainingSeconds > stats.warningCount) seconds = stats.warningCount;
            // The duration is raised to at least 60 s, and the view is written only when the text
            // changed, which avoids redundant relayouts on each fix.
            String statsText = formatTripStats(meters, Math.max(60L, seconds));
            if (!statsText.contentEquals(timeText.getText())) {
                timeText.setText(statsText);
            }
        }

        // Examples: 12345 gives "12 km", 2460 gives "2.5 km", 347 gives "350 m" and 42 gives "42
        // m". Locale.US keeps a dot as the decimal mark in every locale.
        int rounded = Math.max(0, Math.round(distance));
        String label;
        if (rounded >= 10000) {
            label = Math.round(rounded / 1000.0f) + " km";
        } else if (rounded >= 1000) {
            label = String.format(Locale.US, "%.1f km", rounded / 1000.0f);
        } else if (rounded >= 100) {
            label = StringFormatter.concat(Math.round(rounded / 10.0f) * 10, " m");
        } else {
            label = StringFormatter.concat(rounded, " m");
        }
        if (!label.equals(lastDistanceLabel)) {
            lastDistanceLabel = label;
            SpannableString span = new SpannableString(label);
            // The whole label is enlarged 1.6 times and made bold; both spans are rebuilt only
            // when the text changes.
            span.setSpan(new RelativeSizeSpan(1.6f), 0, label.length(), 33);
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(), 33);
            distanceText.setText(span);
        }

        // Heading against the step direction while moving away from the target
        if (routeAnnounced && !wrongWayDetected && location.hasBearing() && speed > 5f) {
            if (stepIndex < stepCount - 1) {
                step = (NavStep) routeState.provider.warnings.get(stepIndex + 1);
            }
            Location from = new Location("a");
            from.setLatitude(step.startLat);
            from.setLongitude(step.startLng);
            Location to = new Location("b");
            to.setLatitude(step.endLat);
            to.setLongitude(step.endLng);
            float bearing = from.bearingTo(to);
            // The absolute difference is folded into 0 to 180. Example: heading 350 against
            // bearing 10 gives 340, folded to 20, so no alarm; heading 200 against 10 gives 170.
            // Only above 90 with the distance grown by more than 4 is wrong-way set and held for 3
            // s.
            float diff = Math.abs(location.getBearing() - bearing) % 360f;
            if ((diff > 180f ? 360f - diff : diff) > 90f && previous > 0f && distance > previous + 4f) {
                wrongWayDetected = true;
                wrongWayUntil = SystemClock.elapsedRealtime() + 3000L;
            }
        }

        // The turn icon describes the step after the current one, clamped to the last step; the
        // local index is moved only after every use above.
        if (turnIcon != null) {
            stepIndex++;
            int lastStep = stepCount - 1;
            int nextIndex = Math.min(stepIndex, lastStep);
            NavStep nextStep = (NavStep) routeState.provider.warnings.get(nextIndex);
            float toStart = o_2.b(latitude, longitude, nextStep.startLat, nextStep.startLng);
            float toEnd = o_2.b(latitude, longitude, nextStep.endLat, nextStep.endLng);
            // During the wrong-way hold the icon is pinned to one image and the method returns, so
            // lastTurnStep is left as it was.
            if (SystemClock.elapsedRealtime() < wrongWayUntil) {
                if (2131231398 != lastTurnIcon) {
                    lastTurnIcon = 2131231398;
                    turnIcon.setImageResource(2131231398);
                }
                return;
            }
            String maneuver = nextStep.maneuver;
            // An empty maneuver is parsed from the instruction only within 1500 of the step's
            // start; farther away the maneuver is forced to "straight".
            if ((maneuver == null || maneuver.trim().isEmpty()) && toStart <= 1500f) {
                maneuver = ActionDelegate.parseManeuver(nextStep.instruction);
            }
            if (toStart > 1500f) {
                maneuver = "straight";
            }
            // This default id is kept for any maneuver the switch does not list.
            int icon = 2131231173;
            if (maneuver != null && !maneuver.trim().isEmpty()) {
                // On the last step, a position within 150 of its end is shown as arrival whatever
                // the maneuver says.
                if (nextIndex == lastStep && toEnd < 150f) {
                    maneuver = "arrive";
                }
                if (!maneuver.isEmpty()) {
                    switch (maneuver) {
                        case "turn-slight-left":
                        case "bear-left":
                        case "keep-left":
                        case "ramp-left":
                        case "slight-left":
                        case "fork-left":
                            icon = 2131231200;
                            break;
                        case "uturn-left":
                        case "u-turn":
                        case "uturn":
                            icon = 2131231178;
                            break;
                        case "slight-right":
                        case "ramp-right":
                        case "keep-right":
                        case "turn-slight-right":
                        case "bear-right":
                        case "fork-right":
                            icon = 2131231201;
                            break;
                        case "sharp-left":
                        case "turn-left":
                        case "left":
                        case "turn-sharp-left":
                            icon = 2131231174;
                            break;
                        case "destination":
                        case "arrive":
                        case "arrive-right":
                        case "arrive-left":
                        case "destination-left":
                        case "destination-right":
                            icon = 2131231109;
                            break;
                        case "exit-left":
                            icon = 2131231023;
                            break;
                        case "turn-sharp-right":
                        case "turn-right":
                        case "right":
                        case "sharp-right":
                            icon = 2131231175;
                            break;
                        case "merge-left":
                            icon = 2131231240;
                            break;
                        case "roundabout-left":
                        case "rotary":
                        case "roundabout":
                        case "roundabout-right":
                            icon = 2131231176;
                            break;
                        case "exit-right":
                            icon = 2131231024;
                            break;
                        case "merge-right":
                            icon = 2131231241;
                            break;
                        case "uturn-right":
                            icon = 2131231177;
                            break;
                        default:
                            break;
                    }
                }
                // NavStep.resolveIcon gets the final say over the chosen id. This branch sets the
                // image on every fix, while the empty-maneuver branch below does so only when the
                // step changes.
                int resolved = lastTurnIcon = NavStep.resolveIcon(nextStep, maneuver, icon);
                turnIcon.setImageResource(resolved);
                lastTurnStep = nextIndex;
                return;
            }
            // With no usable maneuver, the default id is set once per new step index.
            if (nextIndex != lastTurnStep) {
                lastTurnIcon = 2131231173;
                turnIcon.setImageResource(2131231173);
                lastTurnStep = nextIndex;
            }
        }
    }

    /* ===================== LIFECYCLE ===================== */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The back-press callback is tied to this activity's lifecycle, so it is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().a(this, new BackPressCallback(this, 6));

        // An active subscription marks the user as premium, which later skips ad loading here and
        // hides the ad container in onResume.
        if (DigitalMainActivity.hasOwnSubscription(getApplicationContext())) {
            DigitalMainActivity.premiumUser = 1;
            AlaramSpeedActivity.recordingState = 1;
        }

        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );

        // One SettingsStore is reached under two names.
        prefsHelper = settingsActivity = new SettingsStore(this, 27);

        // Each creation starts from MapState.DEFAULT for its route state, and onLocationUpdate
        // later reads the provider and step index from it.
        routeState = MapState.DEFAULT;

        fadeInAnimation = AnimationUtils.loadAnimation(SpeedTextActivity.this, R.anim.fade_in);
        slideInAnimation = AnimationUtils.loadAnimation(SpeedTextActivity.this, R.anim.slide_in_right);
        // In HUD mode the sensor worker is marked running before its thread starts, and
        // ServiceSensor is told to pause orientation; onPause sends the resume command.
        if (AppSettings.hudMode) {
            sensorStarted = true;
            ThreadOwner owner = new ThreadOwner(this);
            sensorManagerHelper = owner;
            SensorThread worker = new SensorThread(owner, (LocationPermissionActivity) owner.activity);
            owner.worker = worker;
            worker.running = true;
            worker.start();
            Intent i = new Intent(this, ServiceSensor.class);
            i.setAction("CMD_PAUSE_ORIENTATION");
            startService(i);
        }

        initTipViews();


        ThemeInitializer.apply(this);

        //Status Bar color
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewHelper decorHelper = new DecorViewHelper(decorView);
        // Picks a window controller by SDK level (35+, 30+ or older); the same choice is repeated
        // below for the navigation bar.
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 35 ? new ApiV35WindowController(window, decorHelper) : sdk >= 30 ? new ApiR30WindowController(window, decorHelper) : new LegacyWindowController(window, decorHelper)).setLightStatusBars(false);


        Window window1 = getWindow();
        View decorView1 = getWindow().getDecorView();
        DecorViewHelper decorHelper1 = new DecorViewHelper(decorView1);
        int sdk1 = Build.VERSION.SDK_INT;
        (sdk1 >= 35 ? new ApiV35WindowController(window1, decorHelper1) : sdk1 >= 30 ? new ApiR30WindowController(window1, decorHelper1) : new LegacyWindowController(window1, decorHelper1)).setLightNavigationBars(false);

        //Enable full-screen layouts
        if (Build.VERSION.SDK_INT >= 29) {
            WindowStyler.applyEdgeToEdge(getWindow());
        }

        // The content view must be set before any findViewById call below, or those calls return
        // null.
        setContentView(R.layout.activity_speed_text);

        View rootView1 = findViewById(R.id.content);
        MultiCallbackHandler insetsHandler = new MultiCallbackHandler(0);
        WeakHashMap weakHashMap = ButtonAttrHelper.viewMap;
        // The insets listener is attached to the content root.
        ViewInsetsCompat.setInsetsListener(rootView1, insetsHandler);




        mirrorLayout = findViewById(R.id.mirror_layout);

        // The mirror layout's visibility follows mirrorEnabled, which is false for a new instance.
        if (mirrorEnabled) mirrorLayout.setVisibility(View.VISIBLE);
        else mirrorLayout.setVisibility(View.GONE);


        // Hide the status bar and keep the screen on
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        Intent serviceIntent = new Intent(this, GpsService.class);


        rightArrowIcon = findViewById(R.id.rightArrow);
        leftArrowIcon = findViewById(R.id.leftArrow);

        RelativeLayout leftModule = findViewById(R.id.left_module);
        RelativeLayout rightModule = findViewById(R.id.right_module);




        // onLocationUpdate writes the distance label into distanceText and the trip statistics
        // into timeText.
        distanceText = findViewById(R.id.speedTextView);

        timeText = findViewById(R.id.speedometer);

        turnIcon = findViewById(R.id.turnIcon);
        findViewById(R.id.delimanagealarmcontainer).setVisibility(View.GONE);

        unitText = modeText = findViewById(R.id.speedoMeterMetric);

        headerLayout = findViewById(R.id.content);


        cameraProvider = cameraPreview = findViewById(R.id.cameraPreview);
        cameraLayout = routeContainer = findViewById(R.id.routeContainer);

        accuracyText = findViewById(R.id.accuracyValue);

        kmhLabel = findViewById(R.id.kmhLabel);
        mphLabel = findViewById(R.id.mphLabel);
        knotLabel = findViewById(R.id.knotLabel);

        unitToggle = findViewById(R.id.speedUnitToggle);
        mirrorIcon = settingsIcon = findViewById(R.id.settingsIcon);

        // One view is reached under several field names, so setting any of them acts on the same
        // view.
        recordPanel = alertIcon = sensorIcon = findViewById(R.id.radar);
        recordBadge = recordHint = orientationIcon = fullscreenIcon = findViewById(R.id.fullscreen);
        avgLimitIcon = voiceIcon = findViewById(2131427522);




        infoLayout = findViewById(R.id.statusview);




        MaterialCardView newCard = findViewById(R.id.small_card);
         cardView = findViewById(R.id.sessionIntroCard);
        lateralBar = findViewById(R.id.sessionDiagnosticView);
        longitudinalBar = findViewById(R.id.shotPanelRoot);

        LinearLayout shotPanel = findViewById(R.id.session_debug_panel);

        speedText = findViewById(R.id.main_divider);
         smallCard = findViewById(R.id.small_card);


        SupportMapFragment mapFragment  = null;


        // Shows GpsService.averageSpeed with no decimals; for example, 57.6 shows as "58".
        speedText.setText(new DecimalFormat("###").format(GpsService.averageSpeed));


        if (AppSettings.hudMode) {

            // The mounting hint is chosen by language code, with English as the fallback.
            String language = Locale.getDefault().getLanguage();
            Toast toast = Toast.makeText(this,
                    language.equals("tr") ? "Telefonu yatay konumda sabitleyin."
                    : language.equals("de") ? "Telefon horizontal montieren."
                    : language.equals("it") ? "Monta il telefono in orizzontale."
                    : language.equals("fr") ? "Montez le t\u00e9l\u00e9phone horizontalement."
                    : language.equals("es") ? "Monta el tel\u00e9fono en horizontal."
                    : language.equals("pt") ? "Coloque o telem\u00f3vel na horizontal."
                    : "Mount your phone horizontally.", Toast.LENGTH_SHORT);

            toast.show();
        }
        // The voice icon reflects the static voiceEnabled flag at creation.
        if (DigitalMainActivity.voiceEnabled > 0) voiceIcon.setImageResource(R.drawable.voiceon);
        else voiceIcon.setImageResource(R.drawable.baseline_voice_over_off_24);

        // Each SpeedTextClickListener gets a distinct code that selects its action.
        settingsIcon.setOnClickListener(new SpeedTextClickListener(this, 3));
        voiceIcon.setOnClickListener(new SpeedTextClickListener(this, 4));
        sensorIcon.setOnClickListener(new SpeedTextClickListener(this, 5));
        fullscreenIcon.setOnClickListener(new SpeedTextClickListener(this, 6));

        // The stored color defaults to -1, which as an ARGB int is opaque white.
        int color = ((SharedPreferences) settingsActivity.preferences).getInt("color", -1);
        headerLayout.setBackgroundColor(getResources().getColor(R.color.appColor));
        // This colored filter is replaced a few lines below by a fixed grey filter, so the
        // settings icon ends up grey.
        settingsIcon.setColorFilter(color, PorterDuff.Mode.valueOf("SRC_IN"));


        modeText.setTextColor(color);
        speedText.setTextColor(color);
        accuracyText.setTextColor(color);

        kmhLabel.setTextColor(color);
        mphLabel.setTextColor(color);

        knotLabel.setTextColor(color);
        // setSpeedUnit highlights the saved unit label and writes the same unit back to
        // preferences.
        setSpeedUnit(settingsActivity.getSpeedUnit());


        settingsIcon.setColorFilter(Color.parseColor("#4bbfbfbf"), PorterDuff.Mode.valueOf("SRC_IN"));

        // The banner is built only once and only when the small card exists; it is hidden in HUD
        // mode.
        if (routeBanner == null && smallCard != null) {

            routeBanner = new LinearLayout(this);
            routeBanner.setOrientation(LinearLayout.HORIZONTAL);
            routeBanner.setGravity(Gravity.CENTER_VERTICAL);
            routeBanner.setPadding(dp(8), dp(5), dp(8), dp(5));

            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xAA000000);
            bg.setCornerRadius(dp(12));
            routeBanner.setBackground(bg);

            // ✅ Prevent any click
            routeBanner.setClickable(false);
            routeBanner.setFocusable(false);

            // 🧭 1. Compass Letter (Extreme Left)
            TextView compassText = new TextView(this);
            compassText.setText("⌖"); // Compass character
            compassText.setTextColor(Color.WHITE);
            compassText.setTextSize(16f);
            compassText.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams compassParams = new LinearLayout.LayoutParams(dp(24), dp(30));
            routeBanner.addView(compassText, compassParams);

            // 🔄 2. Turn Icon (Immediately right of Compass) — iconViews[0]
            ImageView turnImage = new ImageView(this);
            turnImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(22), dp(22));
            iconParams.rightMargin = dp(5);
            routeBanner.addView(turnImage, iconParams);
            iconViews[0] = turnImage;

            // 🗨 3. Instruction (Text) — leftLabels[0]
            TextView distanceTxt = new TextView(this);
            distanceTxt.setText("—");
            distanceTxt.setTextColor(Color.WHITE);
            distanceTxt.setTextSize(16f);
            distanceTxt.setTypeface(Typeface.DEFAULT_BOLD);
            distanceTxt.setSingleLine(true);
            distanceTxt.setEllipsize(TextUtils.TruncateAt.END);


            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            routeBanner.addView(distanceTxt, textParams);
            leftLabels[0] = distanceTxt;

            // 🧾 4. Time ~ Distance (Immediately right of Instruction) — rightLabels[0]
            TextView timeTxt = new TextView(this);
            timeTxt.setText("—");
            timeTxt.setTextColor(Color.WHITE);
            timeTxt.setTextSize(16f);
            timeTxt.setTypeface(Typeface.DEFAULT_BOLD);
            timeTxt.setGravity(Gravity.RIGHT);
            timeTxt.setSingleLine(true);


            LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(dp(55), ViewGroup.LayoutParams.WRAP_CONTENT);
            routeBanner.addView(timeTxt, timeParams);
            rightLabels[0] = timeTxt;

            // Parametreleri hesapla ve ekle
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    dp(225),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            lp.gravity = Gravity.TOP | Gravity.RIGHT;
            lp.rightMargin = dp(8);
            lp.topMargin = dp(8);

            // The banner is 225 dp wide and placed at the card's top right with 8 dp margins.
            smallCard.addView(routeBanner, lp);

            routeBanner.setVisibility(AppSettings.hudMode ? View.GONE : View.VISIBLE);
        }

        // Initialize Mobile Ads SDK
        MobileAds.a(this);
        adContainer = findViewById(R.id.adContainer);

        // Only non-premium users load an ad and start startTimer.
        if (DigitalMainActivity.premiumUser < 1) {
            loadInterstitialAd();
            startTimer = new UiCountdownTimer(this, 2).start();
        }

        if (AppSettings.hudMode) {

            // The HUD branch swaps the cards, sets the route box to 280 dp, zeroes both bars and
            // enlarges the arrow images.
            speedMode = iconState = 1;
            smallCard.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            View routeInfoContainer = findViewById(R.id.delimanagealarmcontainer);
            RelativeLayout.LayoutParams parentParams = (RelativeLayout.LayoutParams) routeInfoContainer.getLayoutParams();
            parentParams.width = dp(280);
            routeInfoContainer.setLayoutParams(parentParams);
            lateralBar.setValue(0);
            longitudinalBar.setValue(0);
            // Any failure while resizing the arrows is swallowed, so the screen still opens with
            // the default sizes.
            try {
                if (leftArrowIcon != null) {
                    // ImageView genişliği ayarla
                    ViewGroup.LayoutParams imgParams = leftArrowIcon.getLayoutParams();
                    imgParams.width = dp(150);
                    imgParams.height = dp(75);
                    leftArrowIcon.setLayoutParams(imgParams);

                    // Parent container varsa onu da ayarla
                    if (leftArrowIcon.getParent() instanceof View) {
                        View parent = (View) leftArrowIcon.getParent();
                        ViewGroup.LayoutParams parentLp = parent.getLayoutParams();
                        parentLp.width = dp(150);
                        parent.setLayoutParams(parentLp);
                    }

                    // FrameLayout varsa margin değiştir
                    if (leftArrowIcon.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        FrameLayout.LayoutParams flp =
                                (FrameLayout.LayoutParams) leftArrowIcon.getLayoutParams();
                        // The left arrow gets a 75 dp top margin and the right one 30 dp, only
                        // when the arrows sit in FrameLayouts.
                        flp.topMargin= dp(75);
                        leftArrowIcon.setLayoutParams(flp);
                    }

                    leftArrowIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }

                if (rightArrowIcon != null) {
                    // ImageView genişliği ayarla
                    ViewGroup.LayoutParams imgParams = rightArrowIcon.getLayoutParams();
                    imgParams.width = dp(150);
                    imgParams.height = dp(75);
                    rightArrowIcon.setLayoutParams(imgParams);

                    // Parent container varsa onu da ayarla
                    if (rightArrowIcon.getParent() instanceof View) {
                        View parent = (View) rightArrowIcon.getParent();
                        ViewGroup.LayoutParams parentLp = parent.getLayoutParams();
                        parentLp.width = dp(150);
                        parent.setLayoutParams(parentLp);
                    }

                    // FrameLayout varsa margin değiştir
                    if (rightArrowIcon.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        FrameLayout.LayoutParams flp =
                                (FrameLayout.LayoutParams) rightArrowIcon.getLayoutParams();
                        flp.topMargin= dp(30);
                        rightArrowIcon.setLayoutParams(flp);
                    }

                    rightArrowIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            } catch (Throwable ignored) {}



            // The route box shows only when routing is enabled, a provider exists and HUD
            // navigation is off.
            if (routeState.enabled) {
                CameraListHolder provider = routeState.provider;
                if (provider != null) {
                    updateRouteStats(provider);
                    View routeInfoCard = findViewById(R.id.delimanagealarmcontainer);
                    boolean showInfo = !(AppSettings.hudMode && AppSettings.hudNavigation);
                    routeInfoCard.setVisibility(showInfo ? View.VISIBLE : View.GONE);
                } else findViewById(R.id.delimanagealarmcontainer).setVisibility(View.GONE);
            } else findViewById(R.id.delimanagealarmcontainer).setVisibility(View.GONE);
        } else {
            // The map branch sets the route box to 320 dp and, when the fragment exists, hands its
            // readiness to MapReadyHandler2.
            speedMode = iconState = 0;
            cardView.setVisibility(View.GONE);
            smallCard.setVisibility(View.VISIBLE);
            View routeInfoContainer = findViewById(R.id.delimanagealarmcontainer);
            RelativeLayout.LayoutParams parentParams = (RelativeLayout.LayoutParams) routeInfoContainer.getLayoutParams();
            parentParams.width = dp(320);
            routeInfoContainer.setLayoutParams(parentParams);
            mapFragment = (SupportMapFragment) getSupportFragmentManager().A(R.id.map);

            if (mapFragment != null) {

                mapFragment.i(new MapReadyHandler2(this, 1));
            }
            mapMode = 1;
        }

        AppUpdateHelper updateHelper = new AppUpdateHelper(this);
        updateHelper.listener = routeCallback;
        updateHelper.handler = new ValueHolder(5);
        // The built AdManager is stored under two names. If it is not ready, requestBannerAd
        // starts its connection.
        this.billingClient = this.locationRequest = updateHelper.build();

        if (!locationRequest.isReady()) {
            requestBannerAd();
        }

        // A fresh activity has timerStarted 0, so timerTask starts here and the cancel branch is
        // skipped.
        timerTask = new UiCountdownTimer(this, 4);
        if (timerStarted < 1) {
            timerTask.start();
            timerStarted = 1;
        }
        if (timerStarted > 1) {
            timerTask.cancel();
        }


        // radar animation
        if (AlaramSpeedActivity.recordingState < 1) {

            // When recordingState is below 1, the radar icon shows the pin image with a fade-in;
            // otherwise it shows the oval image with no animation.
            sensorIcon.setVisibility(View.VISIBLE);
            com.bumptech.glide.a_2.c(sensorIcon).b(sensorIcon);
            com.bumptech.glide.a_2.c(sensorIcon)
                    .c(R.drawable.mappin1)
                    .v(sensorIcon);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            sensorIcon.startAnimation(animation);


            radarState = 1;
        } else {
            sensorIcon.setImageResource(R.drawable.oval);
            sensorIcon.clearAnimation();
        }

        kmhLabel.setOnClickListener(new SpeedTextClickListener(this, 7));
        mphLabel.setOnClickListener(new SpeedTextClickListener(this, 8));
        knotLabel.setOnClickListener(new SpeedTextClickListener(this, 0));
        unitToggle.setOnClickListener(new SpeedTextClickListener(this, 1));
        findViewById(2131427667).setOnClickListener(new SpeedTextClickListener(this, 2));

        // A nonzero maxSpeedValue hides the info layout and cancels any running pulse animators.
        if (GpsService.maxSpeedValue != 0) {
            infoLayout.setVisibility(View.GONE);
            clearAnimators();
        }

        // BroadcastReceiver'ları kaydet
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }


        // adTimer and sensorTimer start on every creation, whatever the premium state.
        adTimer = new UiCountdownTimer(this, 3, false).start();

        sensorTimer = new UiCountdownTimer(this, 1, false).start();
    }

    @Override
    public final void onDestroy() {
        // The smoother is released and its tint state cleared before anything else is torn down.
        TintHelper smoother = speedSmoother;
        smoother.releaseMap();
        smoother.tintList = null;
        smoother.tintMode = null;
        smoother.hasTintList = false;

        DigitalMainActivity.hudActive = false;


        // The recorder and camera bindings are released inside try blocks, so a failure cannot
        // stop the rest of the teardown.
        try {
            DashCamRecorder.getInstance(getApplicationContext()).reset();
        } catch (Throwable ignored) {

        }

        try {
            if (locationClient != null) {
                locationClient.unbindAll();
                locationClient = null;
            }
        } catch (Throwable ignored) {
        }


        // Stops the worker loop and unregisters its listener from both sensors; any failure is
        // ignored and the helper is dropped.
        if (sensorManagerHelper != null) {
            try {
                SensorThread worker = (SensorThread) sensorManagerHelper.worker;
                worker.running = false;
                SensorListener listener = worker.listener;
                Sensor primarySensor = worker.primarySensor;
                SensorManager sensorManager = worker.sensorManager;
                sensorManager.unregisterListener(listener, primarySensor);
                sensorManager.unregisterListener(listener, worker.secondarySensor);
            } catch (Throwable ignored) {

            }
            sensorManagerHelper = null;
        }

        if (sensorRegistered) {
            try {
                unregisterReceiver(sensorReceiver);
            } catch (Throwable ignored) {

            }
            sensorRegistered = false;
        }

        if (sensorFilter != null) sensorHelper = null;


        if (orientationHelper != null) {
            orientationHelper = null;
        }

        isRouting = false;
        isLoadingRoute = false;

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // connectivityReceiver was registered in onCreate, so it is unregistered here, together
        // with the display receiver from onResume.
        unregisterReceiver(connectivityReceiver);

        // ✅ DISPLAY RECEIVER TEMİZLEME
        unregisterReceiver(displayReceiver);

        // UI components
        if (routeLine != null) {
            routeLine.remove();
            routeLine = null;
        }
        if (altRouteLine != null) {
            altRouteLine.remove();
            altRouteLine = null;
        }
        if (navigationHelper != null) {
            navigationHelper.remove();
            navigationHelper = null;
        }

        // Ad
        if (bannerAd != null) bannerAd.destroy();
        AdLoaderHandle loader = adLoader;
        if (loader != null) {
            loader.destroy();
            adLoader = null;
        }

        // Timers
        if (startTimer != null) {
            startTimer.cancel();
            startTimer = null;
        }
        if (adTimer != null) {
            adTimer.cancel();
            adTimer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        super.onDestroy();

    }

    @Override
    public final void onPause() {

        // 🔥 FLAG'LERİ SIFIRLA
        isVisible = false;
        // Removing refreshRunnable first stops it from updating views that are about to be reset.
        mainHandler.removeCallbacks(refreshRunnable);

        mapMode = 0;
        // Clears the mode flags and shared screen flags, so other screens see this one as
        // inactive.
        speedMode = iconState = 0;
        sensorIcon.clearAnimation();
        DigitalMainActivity.hudActive = false;

        DigitalMainActivity.speedTextVisible = 0;

        // 🔥 SERVİSLERİ DURDUR

        try {
            DashCamRecorder.getInstance(getApplicationContext()).reset();
        } catch (Throwable ignored) {

        }

        // The same releases as in onDestroy are repeated here because finish() below ends the
        // activity.
        try {
            if (locationClient != null) {
                locationClient.unbindAll();
                locationClient = null;
            }
        } catch (Throwable ignored) {
        }



        if (sensorFilter != null) sensorHelper = null;
        if (orientationHelper != null) {
            orientationHelper = null;
        }

        isRouting = false;
        isLoadingRoute = false;

        // 🔥 UI TEMİZLİĞİ
        if (routeTimer != null) {
            routeTimer.cancel();
            routeTimer = null;
        }
        if (routeLine != null) {
            routeLine.remove();
            routeLine = null;
        }
        if (altRouteLine != null) {
            altRouteLine.remove();
            altRouteLine = null;
        }
        if (navigationHelper != null) {
            navigationHelper.remove();
            navigationHelper = null;
        }

        // 🔥 MAP AYARLARI
        try {
            // The shared map field is cleared only if it points to this screen's map, leaving
            // another screen's map alone.
            if (MapTrackingActivity.map == mapInstance) MapTrackingActivity.map = null;
        } catch (Throwable ignored) {
        }
        if (sensorTimer != null) {
            sensorTimer.cancel();
            sensorTimer = null;
        }

        mapInstance = null;



        DigitalMainActivity.speedAlertCount = 0;

        DigitalMainActivity.speedAlertFlag = 0;

        DigitalMainActivity.speedScreenOpen = 0;

        speedText.clearAnimation();

        modeText.setTextColor(Color.WHITE);
        speedText.setTextColor(Color.WHITE);
        sensorIcon.clearAnimation();
        fullscreenIcon.clearAnimation();
        // Sets the screen state to 3 unless a screen switch is pending.
        if (DigitalMainActivity.screenSwitchFlag < 1) DigitalMainActivity.screenState = 3;

        // 🔥 SERVİSİ DEVAM ETTİR
        if (sensorStarted) {
            Intent i = new Intent(this, ServiceSensor.class);
            i.setAction("CMD_RESUME_ORIENTATION");
            startService(i);
            sensorStarted = false;
        }
        mainHandler.removeCallbacks(refreshTask);
        // Leaving the foreground always finishes this activity, so a later visit creates a new
        // instance.
        finish();

        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 101 with a granted first result sets hudActive; denial or any other
        // code leaves it as it is.
        if (requestCode == 101 && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            DigitalMainActivity.hudActive = true;
        }

    }

    @Override
    public final void onResume() {
        // Marks the screen as shown and clears a pending screen-switch flag.
        DigitalMainActivity.screenState = 0;
        if (DigitalMainActivity.screenSwitchFlag > 0) DigitalMainActivity.screenSwitchFlag = 0;


        isVisible = true;

        DigitalMainActivity.hudActive = true;



        startGpsIfReady();

        // Premium users get the ad container hidden and any banner destroyed; errors from destroy
        // are ignored.
        if (DigitalMainActivity.premiumUser > 0) {
            adContainer.setVisibility(View.GONE);
            try {
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
            } catch (Exception e) {
                // Hata loglama yok
            }

        }

        DigitalMainActivity.speedScreenOpen = 1;
        DigitalMainActivity.speedTextVisible = 1;


        // The display receiver is registered as not exported, so only broadcasts from this app
        // reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(displayReceiver, new IntentFilter("displayevent"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(displayReceiver, new IntentFilter("displayevent"));
        }

        // The sensor receiver is registered only in HUD mode, and sensorRegistered records it for
        // onDestroy.
        if (AppSettings.hudMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(sensorReceiver, new IntentFilter("sensorEvent"), Context.RECEIVER_NOT_EXPORTED);
            } else
                registerReceiver(sensorReceiver, new IntentFilter("sensorEvent"));
            sensorRegistered = true;
        }


        // A new 6 s timer ticking every second is started on each resume.
        routeTimer = new SpeedAlarmTimer(6000L, 1000L,
                1).start();


        // Each task is removed before it is posted, so repeated resumes leave one copy of each on
        // the main handler.
        mainHandler.removeCallbacks(refreshTask); // Önceki timer'ı temizle
        mainHandler.post(refreshTask); // Yeni timer'ı başlat
        mainHandler.removeCallbacks(refreshRunnable);
        mainHandler.post(refreshRunnable);

        super.onResume();
    }

    public final void setSpeedUnit(String unit) {


        // Every label is dimmed first, then the chosen one takes the stored color. An unknown unit
        // leaves all three dim and writes nothing, and a null unit makes the switch throw
        // NullPointerException.
        int color = ((SharedPreferences) settingsActivity.preferences).getInt("color", -1);
        int dimColor = Color.parseColor("#4bbfbfbf");

        // Önce her şeyi dim yap
        kmhLabel.setTextColor(dimColor);
        mphLabel.setTextColor(dimColor);
        knotLabel.setTextColor(dimColor);

        SharedPreferences.Editor editor;
        switch (unit) {

            case "KM/H":
                kmhLabel.setTextColor(color);
                // commit() writes the unit synchronously before returning.
                editor = (SharedPreferences.Editor) settingsActivity.editor;
                editor.putString("SpeedUnit", "KM/H");
                editor.commit();
                break;
            case "MPH":
                mphLabel.setTextColor(color);
                editor = (SharedPreferences.Editor) settingsActivity.editor;
                editor.putString("SpeedUnit", "MPH");
                editor.commit();
                break;

            case "KNOT":

                knotLabel.setTextColor(color);
                editor = (SharedPreferences.Editor) settingsActivity.editor;
                editor.putString("SpeedUnit", "KNOT");
                editor.commit();

                break;

        }


    }

    public final void requestBannerAd() {
        AdManager client = this.locationRequest;
        // Returns when there is no client, it is already ready, a connection is pending or three
        // retries have been used.
        if (client == null || client.isReady()) return;
        if (billingConnecting || retryCount >= 3) return;
        billingConnecting = true;
        // The flag is set before connecting, and TaggedDelegate with code 25 receives the result.
        client.startConnection(new TaggedDelegate(this, 25));
    }

    public final int dp(int dp) {
        // Truncates instead of rounding; at density 2.625, 3 dp gives 7 px, one fewer than dpToPx.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    // ===== ROUTE LINE DRAWING =====
    public final void drawRoutePolylines(ArrayList<LatLng> cams) {
        // Needs the shared map and at least two points; otherwise nothing is drawn or updated.
        if (mapInstance == null || cams == null || cams.size() < 2) return;
        LatLng start = cams.get(0);
        LatLng dest = (LatLng) ListUtils.elementFromEnd(1, cams);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Day is 06:00 to 17:59 local time; every other hour uses the night colors.
        boolean isDay = hour < 18 && hour >= 6;
        // -- Render: thicker under-layer (visual casing) + inner line



        if (isDay) {
            // Day mode
            // DIŞ ŞERİT:

            if (altRouteLine == null) {
                // The 18-wide outer line sits at z 10 under the 10-wide inner line at z 11, which
                // gives the route a border.
                PolylineStyle outer = LayerBuilder.createPolylineOptions(cams);
                outer.width = 18f;
                outer.color = 0x80000000;
                outer.geodesic = false;
                outer.zIndex = 10f;
                altRouteLine = mapInstance.addPolyline(outer);
            } else altRouteLine.setPoints(cams);

            if (routeLine == null) {
                PolylineStyle inner = LayerBuilder.createPolylineOptions(cams);
                inner.width = 10f;
                inner.color = 0xFF1976D2;
                inner.geodesic = false;
                inner.zIndex = 11f;
                routeLine = mapInstance.addPolyline(inner);
            } else routeLine.setPoints(cams);
        } else {
            // Night mode
            // DIŞ ŞERİT:

            if (altRouteLine == null) {
                PolylineStyle outer = LayerBuilder.createPolylineOptions(cams);
                outer.width = 18f;
                outer.color = 0xCCFFFFFF;
                outer.geodesic = false;
                outer.zIndex = 10f;
                altRouteLine = mapInstance.addPolyline(outer);
            } else altRouteLine.setPoints(cams);

            if (routeLine == null) {
                PolylineStyle inner = LayerBuilder.createPolylineOptions(cams);
                inner.width = 10f;
                inner.color = 0xFF2D8CFF;
                inner.geodesic = false;
                inner.zIndex = 11f;
                routeLine = mapInstance.addPolyline(inner);
            } else routeLine.setPoints(cams);
        }

    }

    public final boolean hasCamera() {
        try {
            CameraManager m = (CameraManager) getSystemService(CAMERA_SERVICE);
            // Counts cameras without opening any; an access or security error is logged and
            // treated as no camera.
            if (m == null) return false;
            // Cihazda en az bir kamera varsa true döner (kullanmaya çalışmadan)
            return m.getCameraIdList().length > 0;
        } catch (CameraAccessException | SecurityException e) {
            android.util.Log.e("CAMERA_CHECK", "Camera detection failed", e);
            return false;
        }
    }

    public final void clearAnimators() {
        // Cancels every recorded animator, ignoring failures, and empties the list so later calls
        // start fresh.
        for (Animator a : animators) {
            if (a == null) continue;
            try {
                a.cancel();
            } catch (Throwable ignored) {
            }
        }
        animators.clear();
        // The status view is removed from its parent and dropped, so a second call does nothing.
        if (statusView == null) return;
        try {
            android.view.ViewParent parent = statusView.getParent();
            if (parent instanceof ViewGroup)
                ((ViewGroup) parent).removeView(statusView);
        } catch (Throwable ignored) {
        }
        statusView = null;
    }

    /* Names the callbacks use for the methods above. */
    public final void requestRouteRefresh() {
        startRecording();
    }

    public final boolean canRequestPermission() {
        return hasCamera();
    }

    public final void requestCameraPermission() {
        showCameraPermissionDialog();
    }

    public final void showTurkishDialog() {
        showPlainDialog();
    }

    public final void showDialog(String title, String message) {
        showInfoDialog(title, message);
    }
}
