/*
 * Drives the digital head-up speed screen. It inflates one of two layouts and copies speed, top
 * speed and trip distance from GpsService into text views and progress bars. It then shows either
 * the vertical gauge panels or a map with route polylines. onCreate must set prefsHolder and
 * appSettings, start the orientation thread and build the timers, receivers and ad manager before
 * setupWindowAndViews reads any of them. While GpsService reports zero speed, a pulsing satellite
 * overlay sits over the content; its animators are kept in one list so clearPulseOverlay can
 * cancel them. Camera binding is gated by two flags that onPause and onDestroy reset, and onPause
 * finishes the screen after saving which mode it left in shared static state.
 */
package com.demo.carhudspeedometer.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Property;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.view.PreviewView;

import app.adbuilder.AdManagerBuilder;
import app.adloader.AdRequestData;
import app.adloader.BannerView;
import app.adloader.BaseBannerView;
import app.adloader.NativeAdLoaderBuilder;
import app.admanager.AdManager;
import app.ads.CameraAlert;
import app.ads.NativeAdData;
import app.ads.ThreadOwner;
import backpress.BackPressCallback;
import app.callbacks.AdBannerTask;
import app.callbacks.CameraListHolder;
import app.callbacks.ChartClickListener;
import app.callbacks.ClickAction;
import app.callbacks.DashCamRecorder;
import app.callbacks.DigiSpeedClickListener;
import app.callbacks.DigiSpeedReceiver;
import app.callbacks.FadeDialogTask;
import app.callbacks.LocationPermissionActivity;
import app.callbacks.MapReadyHandler2;
import app.callbacks.NativeAdListener;
import app.callbacks.NavStep;
import app.callbacks.NoOpAdListener;
import app.callbacks.RecordingCountdownTimer;
import app.callbacks.SpeedAlarmTimer;
import app.camera.CameraProviderHandle;
import app.car.GuidanceInfo;
import app.car.TintHelper;
import app.consent.consentListenerHolder;
import app.future.FutureResult;
import app.helpers.ExecutorHelper;
import app.helpers.PermissionChecker;
import app.helpers.RefreshRunnable;
import app.insets.ApiR30WindowController;
import app.insets.ApiV35WindowController;
import app.insets.ButtonAttrHelper;
import app.insets.LegacyWindowController;
import app.insets.ViewInsetsCompat;
import app.layers.LayerBuilder;
import app.callbacks.LicenseCallback;
import app.maps.ActionDelegate;
import app.mapshapes.LineOptions;
import app.mapshapes.MapMarker;
import app.mapshapes.MapPolyline;
import app.mapview.MapController;
import app.navigation.MapState;
import app.navigation.SensorListener;
import app.navigation.OrientationThread;
import app.recording.DecorViewHelper;
import app.recording.PreviewUseCase;
import app.recording.UseCaseGroup;
import app.settings.SettingsStore;
import app.tasks.CameraBindTask;
import app.theme.ThemeInitializer;
import app.util.FontLoader;
import app.values.ValueHolder;
import app.window.WindowStyler;

import com.bumptech.glide.Glide;
import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.ServiceSensor;
import com.facebook.appevents.m;
import com.facebook.appevents.o_2;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Numbered callback classes (click listeners, receivers, timers, tasks) get this activity and
 * reach its public fields directly. Several views are stored under two field names, and both names
 * must point to the same object because a callback may read either.
 */
public class DigiSpeedActivity extends LocationPermissionActivity {
    /**
     * Static, so every instance and other screens see one map reference; onPause sets it to null,
     * and clears MapTrackingActivity.map too when both hold the same map.
     */
    public static f4.f_2 googleMap;
    /**
     * setupWindowAndViews sets this to 0 in vertical gauge mode and 1 in map mode. onPause and
     * maybeShowInterstitialAd branch on whether it is above zero.
     */
    public static int mapMode;
    public static int routeRequestCount;
    public static int routeAlternativeCount;
    /**
     * A single background thread, static so all instances of the screen share it.
     */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public LicenseCallback licenseCallback;
    public String menuLabelThird;
    public ImageView statusIcon;
    public String menuLabelFifthDefault;
    public String menuLabelFifthAlt;
    public String menuLabelFourth;
    public LinearLayout gaugeContainer;
    /**
     * Set to 1 when setupWindowAndViews requests the map fragment, and back to 0 in onPause.
     */
    public int mapVisible;
    public ImageView iconLeft;
    public TextView topSpeedText;
    public ImageView iconRight;
    public TextView unitText;
    public double distanceToDestination;
    public TextView speedText;
    public ImageView settingsButton;
    public TextView secondaryText;
    public ImageView hintButton;
    public TextView headingText;
    /**
     * Non-null only while the GPS search overlay is attached: showGpsSearchOverlay sets it and
     * clearPulseOverlay detaches the layer and nulls it.
     */
    public FrameLayout pulseLayer;
    public Animation pulseAnimation;
    public ImageView recordToggleButton;
    public int cameraType;
    public MaterialCardView cardView;
    public int allowedSpeed;
    public LateralGBarView lateralGauge;
    public int cameraDistance;
    public RelativeLayout gps_lost_layout;
    public RelativeLayout midPanel;
    public PreviewView previewFront;
    public RelativeLayout bottomPanel;
    public PreviewView previewRear;
    public RelativeLayout topPanel;
    public CameraProviderHandle cameraController;
    public RelativeLayout sidePanel;
    public UseCaseGroup cameraSetup;
    public RelativeLayout sideLayoutRight;
    public PreviewUseCase previewUseCase;
    /**
     * pollTimer and refreshTimer are started in onCreate; onDestroy cancels both, and onPause also
     * cancels refreshTimer.
     */
    public CountDownTimer pollTimer;
    public CountDownTimer refreshTimer;
    public String menuLabelSixth;
    public FirebaseAnalytics firebaseAnalytics;
    public RecordingCountdownTimer pollTask;
    public AdManager adLoader;
    public String menuLabelFirst;
    public TextView distanceText;
    public ValueAnimator revealAnimator;
    public LongitudinalGBarView longitudinalGauge;
    public ImageView zoomInButton;
    public CountDownTimer resumeTimer;
    public ImageView compassButton;
    public TextView labelText;
    public int startCount;
    public int frameCount;
    public TextView bottomInfoText;
    public FrameLayout adContainer;
    public RelativeLayout rootLayout;
    public ads.LoadedNativeAd nativeAd;
    public TextView titleText;
    public TextView statusText;
    /**
     * Set to 1 when the blinking recording GIF is started in setupWindowAndViews.
     */
    public int flashState;
    public ImageView backButton;
    public TextView fuelText;
    public String menuLabelSecond;
    public MapMarker mapLayer;
    public TextView secondaryInfoText;
    /**
     * 1 once the gauges can show without the intro dialog. It is 0 while that dialog path runs and
     * is reset to 0 in onPause.
     */
    public int gaugeReady;
    public MapPolyline secondaryRoute;
    public Animation slideIn;
    public MapPolyline primaryRoute;
    public SettingsStore prefsHolder;
    public TextView routeNameText;
    public ProgressBar secondaryProgress;
    public MaterialCardView mainCard;
    public TextView routeTimeText;
    public ProgressBar speedProgress;
    public int recordMode;
    public ImageView locationIcon;
    public ProgressBar tertiaryProgress;
    public BannerView adCallback;
    public Location lastLocation;
    public ImageView recordingIndicator;
    public CountDownTimer blinkTimer;
    public ThreadOwner sensorHolder;
    public String menuLabelSeventh;
    public MapState appSettings;
    public ImageView logoImage;
    public LinearLayout hintLayout;
    public int tipState;
    public LinearLayout infoRow;
    public FrameLayout topFrame;
    public TextView statusSubtitle;
    public FrameLayout bottomFrame;
    public LinearLayout bottomLayout;
    public ImageView gpsSatelliteIcon;
    public RelativeLayout adLayout;
    public float lastBearing;
    /**
     * Route state starts empty; routeIndex and selectedRoute start at -1, outside any valid list
     * index.
     */
    public CameraListHolder routeData = null;
    public int routeIndex = -1;
    /**
     * retryAdLoad reads adAttempts and adRequested: a load starts only while adRequested is false
     * and fewer than three attempts are counted.
     */
    public int adAttempts = 0;
    public int selectedRoute = -1;
    public boolean adRequested = false;
    public final TintHelper sensorTracker = new TintHelper();
    public boolean isLoaded = false;
    public boolean isPaused = false;
    public long lastGpsTime = 0L;
    public final ActionDelegate throttle = new ActionDelegate(25);
    public int mapZoom = 0;
    public long lastRouteTime = 0L;
    public long lastCheckTime = 0L;
    public long lastMillis = 0L;
    public String pendingText = "";
    public int lastSpeedIndex = -1;
    public boolean isForeground = true;
    /**
     * Every animator started through startAnimators is recorded here. That lets clearPulseOverlay
     * cancel the infinitely repeating overlay animators, which would otherwise keep running after
     * the overlay is removed.
     */
    public final ArrayList<Animator> running = new ArrayList<>();
    public boolean adLoaded = false;
    /**
     * Bound to the main looper, so a posted refreshRunnable runs on the UI thread and may touch
     * views.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final m eventLogger;
    public boolean isZoomedIn;
    public double lastDistance;
    public long lastUiUpdateTime;
    /**
     * Epoch milliseconds of the last ad attempt; maybeShowInterstitialAd needs 60000 ms to pass
     * since this value before it tries again.
     */
    public long lastAdTime;
    /**
     * volatile, so a write from another thread is visible to the next read. Together with adLoaded
     * it gates camera binding in maybeLoadNativeAd.
     */
    public volatile boolean adLoading;
    public float smoothedSpeed;
    public long lastSensorTime;
    public float smoothedHeading;
    public float currentGLat;
    public long lastControlMessageTime;
    /**
     * The three receivers handle the connectivity, sensorEvent and displayevent broadcasts, in
     * that order. The connectivity one is registered in onCreate, the other two in onResume, and
     * all three are unregistered in onDestroy.
     */
    public final DigiSpeedReceiver connectivityReceiver;
    public float peakSpeed;
    public float peakAccel;
    public int zoomState;
    public long lastEventTime;
    public boolean isActive;
    /**
     * Seven labels filled in onCreate; slot 4 holds the km or mph label, chosen by appUserType.
     */
    public final CharSequence[] menuItems;
    public final DigiSpeedReceiver sensorReceiver;
    public final DigiSpeedReceiver displayReceiver;
    public long lastWakeRefreshTime;
    public final consentListenerHolder consentListener;
    public final RefreshRunnable refreshRunnable;
    /* The callbacks reach the views, clients and state above under these names as well. */
    public final m acknowledgeListener;
    public AdManager billingClient;
    public SettingsStore prefsHelper;
    public Animation slideAnimation;
    public RelativeLayout gpsLostLayout;
    public ImageView gpsIcon;
    public FrameLayout frameTop;
    public FrameLayout recordingFrame;
    public PreviewView mainPreviewView;
    public PreviewView miniPreviewView;
    /** The preview use case bound with the recording one. */
    public PreviewUseCase preview;
    /** The gauge bar and hint row revealed after the intro dialog. */
    public LinearLayout firstRevealView;
    public LinearLayout secondRevealView;
    public int recordingStarted;
    public int gpsRetryCount;
    public int lastCheckSecond;
    /* Tilt and route-guidance state kept by the receivers. */
    public float currentSpeed;
    public float gForceValue;
    public long lastSpeedTime;
    public float lastAccuracy;
    public int retryCount;
    public int zoneIndex;
    public int gpsFixState;
    public boolean routeAlertActive;
    public long alertUntil;
    public boolean bearingAlertSent;
    public long lastTick;
    public boolean sensorRunning;
    /* Screen-wide state shared with the timers and the main screen. */
    public static int recordState;
    public static int sessionState;
    public static int countdownDone;
    public static int finishRequested;
    public static int openCount;

    /**
     * Builds the callback objects that hold this activity, each with a distinct number. Also sets
     * the starting values, such as -1 for peakSpeed, peakAccel and lastEventTime, and true for
     * isActive.
     */
    public DigiSpeedActivity() {
        new ArrayList<>();
        acknowledgeListener = eventLogger = new m(21);
        isZoomedIn = false;
        lastDistance = 0.0F;
        lastUiUpdateTime = 0L;
        lastAdTime = 0L;
        adLoading = false;
        smoothedSpeed = 0.0F;
        lastSensorTime = 0L;
        smoothedHeading = 0.0F;
        currentGLat = 0.0F;
        lastControlMessageTime = 0L;
        connectivityReceiver = new DigiSpeedReceiver(this, 0);
        peakSpeed = -1.0F;
        peakAccel = -1.0F;
        zoomState = 0;
        lastEventTime = -1L;
        isActive = true;
        menuItems = new CharSequence[7];
        sensorReceiver = new DigiSpeedReceiver(this, 1);
        displayReceiver = new DigiSpeedReceiver(this, 2);
        lastWakeRefreshTime = 0L;
        consentListener = new consentListenerHolder(this, 28);
        refreshRunnable = new RefreshRunnable(this, 29);
    }

    /**
     * Builds a transparent oval with a thin translucent white stroke, centred in a FrameLayout
     * parent. It starts at 55% scale and zero alpha, so it stays invisible until the ring
     * animators in showGpsSearchOverlay grow and fade it.
     */
    public static View createPulseRing(Context ctx, int sizePx, int strokePx) {
        View ring = new View(ctx);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(sizePx, sizePx);
        lp.gravity = Gravity.CENTER;
        ring.setLayoutParams(lp);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(0x00000000);
        drawable.setStroke(strokePx, 0x55FFFFFF);

        ring.setBackground(drawable);
        ring.setScaleX(0.55f);
        ring.setScaleY(0.55f);
        ring.setAlpha(0f);
        return ring;
    }

    /**
     * Makes the animator loop forever, restarting from its first value each cycle. The start delay
     * applies only before the first cycle, so ring2's 420 ms delay becomes a lasting phase offset
     * between the two rings rather than a pause in every cycle.
     */
    public static void configureAnimator(ObjectAnimator animator, long duration, long startDelay) {
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Finds the point of the current route nearest to the position, then returns the index of the
     * candidate route whose points lie, on average, closest to the rest of the current route.
     */
    public static int findClosestRouteIndex(DigiSpeedActivity activity, CameraListHolder current, ArrayList candidates, LatLng position) {
        // Returns 0 without scoring when there is no current route, when it has fewer than two
        // points, or when there are no candidates. 0 is also the result when no candidate has two
        // or more points, because bestIndex starts there.
        if (current != null) {
            ArrayList currentPoints = current.points;
            if (currentPoints != null && currentPoints.size() >= 2 && !candidates.isEmpty()) {
                ArrayList routePoints = current.points;
                // Location.distanceBetween writes the distance in metres into result[0], so one
                // array is reused for every point.
                float[] result = new float[1];
                int nearestIndex = 0;
                float nearestDistance = Float.MAX_VALUE;
                // Linear scan for the route point nearest the position. The test is strictly
                // less-than, so a later point at an equal distance does not replace an earlier
                // one.
                for (int i = 0; i < routePoints.size(); i++) {
                    LatLng point = (LatLng) routePoints.get(i);
                    Location.distanceBetween(position.latitude, position.longitude, point.latitude, point.longitude, result);
                    float distance = result[0];
                    if (distance < nearestDistance) {
                        nearestDistance = distance;
                        nearestIndex = i;
                    }
                }
                // Each candidate is scored by the mean distance from up to 8 samples of the
                // current route, taken from the nearest point onward, to that candidate. The
                // lowest score wins, and ties keep the earlier index.
                int bestIndex = 0;
                float bestScore = Float.MAX_VALUE;
                for (int c = 0; c < candidates.size(); c++) {
                    CameraListHolder candidate = (CameraListHolder) candidates.get(c);
                    if (candidate != null) {
                        ArrayList candidatePoints = candidate.points;
                        if (candidatePoints != null && candidatePoints.size() >= 2) {
                            ArrayList ownPoints = current.points;
                            ArrayList otherPoints = candidate.points;
                            float score;
                            if (ownPoints.size() >= 2 && otherPoints.size() >= 2) {
                                // Clamps start into the list bounds before sampling begins.
                                int start = Math.max(0, Math.min(nearestIndex, ownPoints.size() - 1));
                                int remaining = ownPoints.size() - start;
                                if (remaining > 0) {
                                    // Spreads at most 8 samples over the rest of the route.
                                    // Example: 41 points with the nearest at index 9 leaves 32, so
                                    // the step is 4 and samples fall at 9, 13, 17 and so on up to
                                    // 37, where the eighth sample triggers the break. With 5
                                    // points remaining the step is 1 and only 5 samples are taken.
                                    int step = Math.max(1, remaining / 8);
                                    float total = 0.0F;
                                    int samples = 0;
                                    for (; start < ownPoints.size(); start += step) {
                                        LatLng sample = (LatLng) ownPoints.get(start);
                                        float minDistance;
                                        if (otherPoints.isEmpty()) {
                                            minDistance = Float.MAX_VALUE;
                                        } else {
                                            // Measures at most about 100 candidate points.
                                            // Example: 250 points gives (250+99)/100 = 3, so
                                            // indices 0, 3, up to 249 are checked; 80 points gives
                                            // a step of 1.
                                            int otherStep = Math.max(1, (otherPoints.size() + 99) / 100);
                                            float[] sampleResult = new float[1];
                                            minDistance = Float.MAX_VALUE;
                                            for (int k = 0; k < otherPoints.size(); k += otherStep) {
                                                LatLng other = (LatLng) otherPoints.get(k);
                                                if (other != null) {
                                                    Location.distanceBetween(sample.latitude, sample.longitude, other.latitude, other.longitude, sampleResult);
                                                    float distance = sampleResult[0];
                                                    if (distance < minDistance) {
                                                        minDistance = distance;
                                                    }
                                                }
                                            }
                                            // The candidate's last point is always measured too,
                                            // because the stride can skip it. Example: 251 points
                                            // with step 3 stops at index 249 and never reaches
                                            // 250.
                                            LatLng last = (LatLng) otherPoints.get(otherPoints.size() - 1);
                                            if (last != null) {
                                                Location.distanceBetween(sample.latitude, sample.longitude, last.latitude, last.longitude, sampleResult);
                                                minDistance = Math.min(minDistance, sampleResult[0]);
                                            }
                                        }
                                        total += minDistance;
                                        if (++samples >= 8) {
                                            break;
                                        }
                                    }
                                    // The zero-sample branch keeps the mean from dividing by zero
                                    // and ranks such a candidate last.
                                    if (samples != 0) {
                                        score = total / samples;
                                    } else {
                                        score = Float.MAX_VALUE;
                                    }
                                } else {
                                    score = Float.MAX_VALUE;
                                }
                            } else {
                                score = Float.MAX_VALUE;
                            }
                            if (score < bestScore) {
                                bestIndex = c;
                                bestScore = score;
                            }
                        }
                    }
                }
                return bestIndex;
            }
        }
        return 0;
    }

    /**
     * Fills the headline, body, call-to-action and icon, and registers those views with the
     * NativeAdView. The ad is handed over only at the end, after every asset view is set and
     * registered. Body and call-to-action are hidden when null, the icon is hidden when the ad has
     * none, and the badge always reads AD.
     */
    public static void populateNativeAd(NativeAdData nativeAd, NativeAdView adView) {
        TextView headline = (TextView) adView.findViewById(2131427445);
        TextView body = (TextView) adView.findViewById(2131427440);
        Button cta = (Button) adView.findViewById(2131427441);
        ImageView icon = (ImageView) adView.findViewById(2131427438);
        TextView badge = (TextView) adView.findViewById(2131427439);

        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(cta);
        adView.setIconView(icon);

        headline.setText(nativeAd.getHeadline());

        if (nativeAd.getBody() != null) {
            body.setText(nativeAd.getBody());
            body.setVisibility(View.VISIBLE);
        } else {
            body.setVisibility(View.GONE);
        }

        if (nativeAd.getCallToAction() != null) {
            cta.setText(nativeAd.getCallToAction());
            cta.setVisibility(View.VISIBLE);
        } else {
            cta.setVisibility(View.GONE);
        }

        CameraAlert adIcon = nativeAd.icon;
        if (adIcon != null) {
            icon.setImageDrawable((Drawable) adIcon.drawable);
        } else {
            icon.setVisibility(View.GONE);
        }
        Locale.getDefault().getLanguage();
        badge.setText("AD");
        badge.setVisibility(View.VISIBLE);

        adView.setNativeAd(nativeAd);
    }

    /**
     * Attaches an extras bundle built from 1 and "npa" to a fresh request builder and wraps it in
     * AdRequestData; each call produces a new request.
     */
    public static AdRequestData buildAdRequest() {
        Bundle extras = LayerBuilder.buildBundle(1, "npa");
        ActionDelegate builder = new ActionDelegate(28);
        builder.addAdExtras(extras);
        return new AdRequestData(builder);
    }

    /**
     * Joins the clamped speed, the travel time and the clock time of arrival with bullet
     * separators; helper calls turn the first two into text. Example: avgSpeedKmh 0.4 and
     * travelTimeSec 30 become 1 and 60, and the arrival time is now plus 60 s, formatted as HH:mm
     * in the default locale.
     */
    public static String buildSpeedSummary(float avgSpeedKmh, long travelTimeSec) {
        avgSpeedKmh = Math.max(1f, avgSpeedKmh);
        travelTimeSec = Math.max(60L, travelTimeSec);
        String speedText = o_2.c((int) avgSpeedKmh);
        // The min against Integer.MAX_VALUE keeps the long within int range before the cast, so
        // huge values saturate instead of wrapping negative.
        String timeText = o_2.d((int) Math.min(Integer.MAX_VALUE, travelTimeSec));
        String arrivalText = "";
        // If formatting throws, arrivalText stays empty and the method falls back to the two-part
        // summary below.
        try {
            long arrivalMillis = travelTimeSec * 1000L + System.currentTimeMillis();
            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm", Locale.getDefault());
            arrivalText = fmt.format(new Date(arrivalMillis));
        } catch (Throwable ignored) {
        }
        if (arrivalText != null && !arrivalText.trim().isEmpty()) {
            return speedText + " \u2022 " + timeText + " \u2022 " + arrivalText;
        }
        return speedText + " \u2022 " + timeText;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. Example: 110 dp at density
     * 2.625 is 288.75 + 0.5, giving 289, where dpToPx would truncate to 288.
     */
    public static int dpToPxForContext(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Undoes showGpsSearchOverlay. The speed-limit button comes back only when both
     * DigitalMainActivity.speedLimitHintState and tipState are below 1, and that step runs even
     * when no overlay exists. Then every tracked animator is cancelled, and the layer is detached
     * and nulled so a later overlay call builds a fresh one.
     */
    public final void clearPulseOverlay() {
        if (DigitalMainActivity.speedLimitHintState < 1 && tipState < 1) {
            hintButton.setVisibility(View.VISIBLE);
        }
        for (Animator a : running) {
            // Each cancel is wrapped on its own, so one animator that throws does not stop the
            // rest from being cancelled.
            try {
                a.cancel();
            } catch (Throwable ignored) {
            }
        }
        running.clear();

        if (pulseLayer == null) return;
        try {
            ViewParent parent = pulseLayer.getParent();
            if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(pulseLayer);
        } catch (Throwable ignored2) {
        }
        pulseLayer = null;
    }

    /**
     * Builds the view tree in order: bar styling, layout choice, view lookups, click listeners,
     * starting values from GpsService, then gauge mode or map mode. prefsHolder and appSettings
     * must already be set, as onCreate does. Only NumberFormatException is caught, so a failed
     * number parse skips every step after it.
     */
    public final void setupWindowAndViews() {
        try {
            int themeMode = ThemeInitializer.defaultMode;
            ThemeInitializer.ensureInitialized(this);

            // The window controller is chosen by SDK level (35 and up, 30 and up, older). Passing
            // false asks for light bar icons, first for the status bar here and then for the
            // navigation bar in the block below.
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            DecorViewHelper decorHelper = new DecorViewHelper(decorView);
            int sdk = Build.VERSION.SDK_INT;
            (sdk >= 35 ? new ApiV35WindowController(window, decorHelper)
                    : sdk >= 30 ? new ApiR30WindowController(window, decorHelper)
                    : new LegacyWindowController(window, decorHelper)).setLightStatusBars(false);
            Window window1 = getWindow();
            View decorView1 = getWindow().getDecorView();
            DecorViewHelper decorHelper1 = new DecorViewHelper(decorView1);
            int sdk1 = Build.VERSION.SDK_INT;
            (sdk1 >= 35 ? new ApiV35WindowController(window1, decorHelper1)
                    : sdk1 >= 30 ? new ApiR30WindowController(window1, decorHelper1)
                    : new LegacyWindowController(window1, decorHelper1)).setLightNavigationBars(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                WindowStyler.disableNavBarContrast(getWindow());
            }
            // appSettings.dirty selects activity_main2 over activity_main; every lookup below
            // relies on the chosen layout having the same ids.
            if (appSettings.dirty) {
                setContentView(R.layout.activity_main2);
            } else {
                setContentView(R.layout.activity_main);
            }
            // Keeps the display on while this window is shown; onDestroy clears the flag again.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            View rootView = findViewById(R.id.mainContainer);
            m insetsListener = new m(20);
            WeakHashMap cache = ButtonAttrHelper.cache;
            ViewInsetsCompat.setOnApplyInsetsListener(rootView, insetsListener);
            logoImage = findViewById(R.id.imgBackWhite);
            infoRow = findViewById(R.id.infoLayout);
            RelativeLayout mainLayout = findViewById(R.id.mainLayout);
            adLayout = findViewById(R.id.mainLayer);
            sidePanel = findViewById(R.id.sideLayoutLeft);
            mainCard = findViewById(R.id.gpsInfoCard);
            sideLayoutRight = findViewById(R.id.sideLayoutRight);
            LinearLayout bottomTextLayout = findViewById(R.id.bottomTextLayout);
            FrameLayout mainLayer = findViewById(2131428203);
            // These chained assignments give one view two field names, and both are set in the
            // same statement so they cannot drift apart.
            frameTop = topFrame = findViewById(R.id.topGaugeFrame);
            recordingFrame = bottomFrame = findViewById(R.id.bottomGaugeFrame);
            longitudinalGauge = findViewById(R.id.longiGauge);
            lateralGauge = findViewById(R.id.latGauge);
            new Intent(this, GpsService.class);
            firstRevealView = gaugeContainer = findViewById(R.id.nav_info_gauge_bar);
            zoomInButton = findViewById(R.id.btnZoomIn);
            compassButton = findViewById(R.id.iconCompass);
            iconLeft = findViewById(R.id.iconLeft);
            iconRight = findViewById(R.id.iconRight);
            gpsIcon = statusIcon = findViewById(R.id.gpsIcon);
            gpsSatelliteIcon = findViewById(R.id.gpsSatelliteIcon);
            routeNameText = findViewById(R.id.routeNameText);
            routeTimeText = findViewById(R.id.routeTimeText);
            locationIcon = findViewById(R.id.locationIcon);
            bottomLayout = findViewById(2131427341);
            rootLayout = findViewById(R.id.mainContainer);
            secondRevealView = hintLayout = findViewById(R.id.abt_layout);
            gpsLostLayout = gps_lost_layout = findViewById(R.id.gps_lost_layout);
            backButton = findViewById(R.id.btnBack);
            recordingIndicator = findViewById(R.id.recordingIndicator);
            miniPreviewView = previewFront = findViewById(R.id.previewFront);
            mainPreviewView = previewRear = findViewById(R.id.previewRear);
            headingText = findViewById(R.id.headingText);
            secondaryText = findViewById(R.id.secondaryText);
            statusSubtitle = findViewById(R.id.statusSubtitle);
            speedText = findViewById(R.id.speedText);
            titleText = findViewById(R.id.titleText);
            topSpeedText = findViewById(R.id.topSpeedText);
            unitText = findViewById(R.id.unitText);
            distanceText = findViewById(R.id.distanceText);
            topPanel = findViewById(R.id.topLayer);
            midPanel = findViewById(R.id.midLayer);
            bottomPanel = findViewById(R.id.bottomLayer);
            fuelText = findViewById(R.id.textView6);
            bottomInfoText = findViewById(R.id.bottomInfoText);
            secondaryInfoText = findViewById(2131427986);
            speedProgress = findViewById(R.id.speedProgress);
            secondaryProgress = findViewById(R.id.secondaryProgress);
            tertiaryProgress = findViewById(R.id.tertiaryProgress);
            labelText = findViewById(R.id.labelText);
            statusText = findViewById(R.id.statusText);
            recordToggleButton = findViewById(R.id.btnRecordToggle);
            settingsButton = findViewById(R.id.btnSettings);
            hintButton = findViewById(R.id.btnSpeedLimit);
            cardView = findViewById(R.id.gpsInfoCard);
            // Initializes the mobile ads SDK before maybeShowInterstitialAd below can request an
            // ad.
            MobileAds.initialize(this);
            adContainer = findViewById(R.id.bannerAdContainer);
            // Users with premiumUser below 1 get an ad attempt and a RecordingCountdownTimer of
            // kind 2, stored as blinkTimer so onDestroy can cancel it.
            if (DigitalMainActivity.premiumUser < 1) {
                maybeShowInterstitialAd();
                blinkTimer = new RecordingCountdownTimer(this, 2).start();
            }
            if (DigitalMainActivity.dualCameraMode > 0) {
                recordToggleButton.setImageResource(R.drawable.ic_dual);
            } else {
                recordToggleButton.setImageResource(R.drawable.ic_single);
            }
            // When recordingState is below 1, the indicator shows an animated GIF with the blink
            // animation and flashState becomes 1. Otherwise it shows a static stop icon. The
            // indicator is visible in both cases.
            if (AlaramSpeedActivity.recordingState < 1) {
                recordingIndicator.setVisibility(View.VISIBLE);
                // Clearing first cancels any earlier Glide request on this view before the GIF
                // load starts.
                Glide.with(recordingIndicator).clear(recordingIndicator);
                Glide.with(recordingIndicator)
                        .load(R.drawable.gif)
                        .into(recordingIndicator);
                final Animation a = AnimationUtils.loadAnimation(this, R.anim.blink);
                recordingIndicator.startAnimation(a);
                flashState = 1;
            } else {
                recordingIndicator.setVisibility(View.VISIBLE);
                recordingIndicator.setImageResource(R.drawable.stop);
            }
            gaugeContainer.setVisibility(View.VISIBLE);
            // DigiSpeedClickListener gets a distinct number from 0 to 7 for each view it serves in
            // this method, and ChartClickListener gets 0 and 1 for the zoom and compass buttons.
            rootLayout.setOnClickListener(new DigiSpeedClickListener(this, 0));
            ((SharedPreferences) prefsHolder.prefs).getInt("color", -1);
            backButton.setOnClickListener(new DigiSpeedClickListener(this, 1));
            recordingIndicator.setOnClickListener(new DigiSpeedClickListener(this, 2));
            recordToggleButton.setOnClickListener(new DigiSpeedClickListener(this, 3));
            settingsButton.setOnClickListener(new DigiSpeedClickListener(this, 4));
            zoomInButton.setOnClickListener(new ChartClickListener(0));
            hintButton.setOnClickListener(new DigiSpeedClickListener(this, 5));
            compassButton.setOnClickListener(new ChartClickListener(1));

            applyThemeColor();

            // Speed and top speed are formatted with pattern ### (no decimals, rounded) and then
            // parsed back from the text for the progress bars. Example: 57.6 shows as 58, and the
            // bar gets 58.
            speedText.setText(new DecimalFormat("###").format(GpsService.currentSpeed));
            this.speedProgress.setProgress(Integer.parseInt(this.speedText.getText().toString()));
            topSpeedText.setText(new DecimalFormat("###").format(GpsService.maxSpeed));
            this.tertiaryProgress.setProgress(Integer.parseInt(this.topSpeedText.getText().toString()));
            // The trip distance is wrapped in big and small tags with the CoveredDistanceSpeedUnit
            // unit appended. The same string is then trimmed, parsed as a double and truncated for
            // the progress bar, so it has to be a plain number.
            this.unitText.setText(Html.fromHtml("<big> " + GpsService.tripDistance + "</big><small>"
                    + ((SharedPreferences) this.prefsHolder.prefs).getString("CoveredDistanceSpeedUnit", "") + "</small>"));
            this.secondaryProgress.setProgress((int) Double.parseDouble(GpsService.tripDistance.trim()));
            statusSubtitle.setText(this.prefsHolder.getSummary());
            // appSettings.visible selects vertical gauge mode (mapMode 0), with all three panels
            // shown and the GPS card hidden; otherwise the map-mode branch below runs (mapMode 1).
            if (appSettings.visible) {
                findViewById(R.id.vertical_tip).setVisibility(View.GONE);
                statusSubtitle.setVisibility(View.VISIBLE);
                topPanel.setVisibility(View.VISIBLE);
                midPanel.setVisibility(View.VISIBLE);
                bottomPanel.setVisibility(View.VISIBLE);
                mapMode = 0;
                cardView.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                // The mount hint is written inline for tr, de, it, fr, es and pt, with English for
                // any other language.
                String lang = Locale.getDefault().getLanguage();

                String message =
                        lang.equals("tr") ? "Telefonu dikey konumda sabitleyin." :
                                lang.equals("de") ? "Telefon vertikal montieren." :
                                        lang.equals("it") ? "Montare il telefono in verticale." :
                                                lang.equals("fr") ? "Montez le téléphone verticalement." :
                                                        lang.equals("es") ? "Monta el teléfono en vertical." :
                                                                lang.equals("pt") ? "Monte o telefone na vertical." :
                                                                        "Mount your phone vertically.";

                Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
                toast.show();
                View innerTextLayout = bottomLayout.findViewById(2131427342);
                if (innerTextLayout != null) innerTextLayout.bringToFront();
                // Below an average speed of 15, the gauges are hidden, reset to zero, and an
                // uncancelable dialog shows an image starting at alpha 0. FadeDialogTask is posted
                // on the image so it runs once the image is attached, and it receives both the
                // image and the dialog. At 15 or above, gaugeReady is simply set to 1.
                if (GpsService.averageSpeed < 15.0) {
                    gaugeContainer.setVisibility(View.GONE);
                    hintLayout.setVisibility(View.GONE);
                    gaugeReady = 0;

                    compassButton.setRotation(0f);
                    lateralGauge.setValue(0f);
                    longitudinalGauge.setValue(0f);
                    ImageView iv = new ImageView(this);
                    iv.setImageResource(R.drawable.laisazing);
                    iv.setAdjustViewBounds(true);
                    iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    iv.setAlpha(0f);

                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setView(iv)
                            .setCancelable(false)
                            .create();

                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    dialog.show();

                    iv.post(new FadeDialogTask(this, iv, dialog, 2));

                } else {
                    gaugeReady = 1;
                }
            } else {
                // In map mode the aboutAppTip4 flag is stored with commit(), which writes
                // synchronously before the panels are arranged.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefsHolder.editor;
                editor.putBoolean("aboutAppTip4", true);
                editor.commit();

                findViewById(R.id.vertical_tip).setVisibility(View.GONE);
                statusSubtitle.setVisibility(View.VISIBLE);
                if (DigitalMainActivity.dualCameraMode > 0) {
                    topPanel.setVisibility(View.VISIBLE);
                    bottomPanel.setVisibility(View.INVISIBLE);
                    midPanel.setVisibility(View.INVISIBLE);
                } else {
                    midPanel.setVisibility(View.INVISIBLE);
                    bottomPanel.setVisibility(View.INVISIBLE);
                    topPanel.setVisibility(View.INVISIBLE);
                }
                mapMode = 1;

                // When GuidanceInfo.ready is set, all three panels are shown and the GPS card is
                // hidden, overriding the visibility just set. Otherwise the card is shown, the map
                // is requested asynchronously with MapReadyHandler2 receiving it, and mapVisible
                // becomes 1.
                if (GuidanceInfo.ready) {
                    mainCard.setVisibility(View.GONE);
                    topPanel.setVisibility(View.VISIBLE);
                    midPanel.setVisibility(View.VISIBLE);
                    bottomPanel.setVisibility(View.VISIBLE);
                } else {
                    mainCard.setVisibility(View.VISIBLE);
                    SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                    if (mapFragment != null) mapFragment.getMapAsync(new MapReadyHandler2(this, 0));
                    mapVisible = 1;
                }
                bottomLayout.setVisibility(View.GONE);
            }
            // Russian text gets a smaller 14 dip size for the title and label.
            if (Locale.getDefault().getLanguage().trim().equals("ru")) {
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
            findViewById(2131427667).setOnClickListener(new DigiSpeedClickListener(this, 6));
            findViewById(R.id.statusText).setOnClickListener(new DigiSpeedClickListener(this, 7));

            // A nonzero speed hides the GPS-lost layout and removes any pulse overlay.
            // showGpsSearchOverlay repeats this check and also sets the status text.
            if (GpsService.currentSpeed != 0) {
                gps_lost_layout.setVisibility(View.INVISIBLE);
                clearPulseOverlay();
            }

            showGpsSearchOverlay();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Explains camera access for automatic and manual video recording and closes on the continue button.
     */
    public final void showVideoRecordingDialog() {
        // Strings are picked by the default locale's language for tr, de, es, fr, it and pt, with
        // English for any other.
        String lang = Locale.getDefault().getLanguage();
        String title, body, leftBtn;

        if (lang.equals("tr")) {
            title   = "OTOMATİK VİDEO KAYDI";
            body    = "\nOtomatik ve manuel video kaydı için kamera izni gereklidir. Ani fren, savrulma ve kritik durumlarda video otomatik kaydedilir; araç verisi ve konumla birlikte BlackBox’ta saklanır. ";
            leftBtn = "Devam Et";
        } else if (lang.equals("de")) {
            title   = "AUTOMATISCHE VIDEOAUFZEICHNUNG";
            body    = "\nFür automatische und manuelle Videoaufnahmen ist Kamerazugriff erforderlich. Bei starkem Bremsen, Schleudern und potenziellen Kollisionen wird das Video automatisch aufgezeichnet und zusammen mit Fahrzeugdaten und Standort in der BlackBox gespeichert.";
            leftBtn = "Weiter";
        } else if (lang.equals("es")) {
            title   = "GRABACIÓN AUTOMÁTICA DE VIDEO";
            body    = "\nSe requiere acceso a la cámara para la grabación de video automática y manual. En frenadas bruscas y posibles colisiones, el video se graba automáticamente y se guarda en la BlackBox junto con los datos del vehículo y la ubicación.";
            leftBtn = "Continuar";
        } else if (lang.equals("fr")) {
            title   = "ENREGISTREMENT VIDÉO AUTOMATIQUE";
            body    = "\nL’accès à la caméra est requis pour l’enregistrement vidéo automatique et manuel. Lors de freinages brusques et de collisions potentielles, la vidéo est enregistrée automatiquement et stockée dans la BlackBox avec les données du véhicule et la localisation.";
            leftBtn = "Continuer";
        } else if (lang.equals("it")) {
            title   = "REGISTRAZIONE VIDEO AUTOMATICA";
            body    = "\nL’accesso alla fotocamera è necessario per la registrazione video automatica e manuale. Durante frenate brusche e potenziali collisioni, il video viene registrato automaticamente e salvato nella BlackBox insieme ai dati del veicolo e alla posizione. ";
            leftBtn = "Continua";
        } else if (lang.equals("pt")) {
            title   = "GRAVAÇÃO AUTOMÁTICA DE VÍDEO";
            body    = "\nÉ necessário acesso à câmara para gravação de vídeo automática e manual. Em travagens bruscas e potenciais colisões, o vídeo é gravado automaticamente e guardado na BlackBox com os dados do veículo e a localização.";
            leftBtn = "Continuar";
        } else {
            title   = "AUTOMATIC VIDEO RECORDING";
            body    = "\nCamera permission is required for automatic and manual video recording. During hard braking and potential collisions, video is recorded automatically and stored in the BlackBox with vehicle data and location.";
            leftBtn = "Continue";
        }

        View rootView = getLayoutInflater().inflate(R.layout.dialog_entry_permission, null);

        TextView titleView = rootView.findViewById(R.id.cathandlerTitle);
        TextView bodyView  = rootView.findViewById(R.id.cathandlerBody);
        titleView.setText(title);
        bodyView.setText(body);
        titleView.setTextSize(13);
        bodyView.setTextSize(13);
        Typeface customFont = FontLoader.loadTypeface(this, R.font.nun1);
        titleView.setTypeface(customFont);
        bodyView.setTypeface(customFont);

        // The cast requires the inflated root to be a LinearLayout; the button row is appended
        // below its existing content.
        LinearLayout wrapper = (LinearLayout) rootView;

        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int marginTop = dpToPx(14);
        row.setPadding(0, marginTop, 0, 0);

        Button continueBtn = new Button(this);
        continueBtn.setText(leftBtn);
        continueBtn.setAllCaps(false);
        continueBtn.setTextColor(Color.WHITE);
        continueBtn.setBackgroundColor(0xFF1DB954);
        continueBtn.setTextSize(12);
        continueBtn.setTypeface(customFont);
        LinearLayout.LayoutParams leftLp = new LinearLayout.LayoutParams(0, dpToPx(46), 1f);
        leftLp.rightMargin = dpToPx(10);
        // Zero width with weight 1 makes the button fill the row, at a height of 46 dp.
        row.addView(continueBtn, new LinearLayout.LayoutParams(0, dpToPx(46), 1f));

        wrapper.addView(row);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(rootView)
                .create();

        // ClickAction receives the dialog so the continue button can close it.
        continueBtn.setOnClickListener(new ClickAction(0, this, dialog));

        // The background and dim are applied after show(). The transparent background leaves only
        // the inflated layout drawn, and 0.60 dims the screen behind it.
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(0.60f);
        }
    }

    /**
     * Loads a native ad at most once a minute; the ad unit depends on whether the map mode is shown.
     */
    public final void maybeShowInterstitialAd() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // the hour range below is empty, so this gate never opens
        boolean supportGate = (hour < 6 && hour >= 6)
                && DigitalMainActivity.supportEnabled > 0
                && DigitalMainActivity.adsEnabled > 0;

        if (supportGate) {
            if (adCallback == null) {
                adContainer.post(new AdBannerTask(this, 0));
                return;
            }
        } else {
            // lastAdTime is stamped before adsEnabled is checked, so even a skipped attempt starts
            // a new 60000 ms wait. Example: calls at t=0 with ads off and at t=30 s do nothing,
            // and the next load can start at t=60 s.
            long nowTs = System.currentTimeMillis();
            if (nowTs - lastAdTime >= 60000L) {
                lastAdTime = nowTs;

                // Map mode uses the map ad unit and NativeAdListener 1; gauge mode uses the other
                // unit and listener 0. Each build() creates a new loader for a single request.
                if (mapMode > 0) {
                    if (DigitalMainActivity.adsEnabled > 0) {
                        AdRequestData request = buildAdRequest();
                        NativeAdLoaderBuilder builder = new NativeAdLoaderBuilder(this, "YOUR_MAP_NATIVE_AD_UNIT_ID");
                        builder.setNativeAdListener(new NativeAdListener(this, 1));
                        builder.setAdListener(new NoOpAdListener(2));
                        builder.build().loadAd(request);
                        return;
                    }
                } else if (DigitalMainActivity.adsEnabled > 0) {
                    AdRequestData request = buildAdRequest();
                    NativeAdLoaderBuilder builder = new NativeAdLoaderBuilder(this, "YOUR_NATIVE_AD_UNIT_ID");
                    builder.setNativeAdListener(new NativeAdListener(this, 0));
                    builder.setAdListener(new NoOpAdListener(1));
                    builder.build().loadAd(request);
                }
            }
        }
    }

    /**
     * Reads the saved theme colour, defaulting to -1 (opaque white as an ARGB int). It applies
     * that colour to the side icons, the text views and the three progress bar tints, while the
     * root background comes from a fixed colour resource.
     */
    public final void applyThemeColor() {
        int themeColor = ((SharedPreferences) prefsHolder.prefs).getInt("color", -1);
        rootLayout.setBackgroundColor(getResources().getColor(2131099710));
        iconLeft.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        iconRight.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        speedText.setTextColor(themeColor);
        secondaryText.setTextColor(themeColor);
        headingText.setTextColor(themeColor);
        statusSubtitle.setTextColor(themeColor);
        titleText.setTextColor(themeColor);
        labelText.setTextColor(themeColor);
        topSpeedText.setTextColor(themeColor);
        unitText.setTextColor(themeColor);
        distanceText.setTextColor(themeColor);
        speedProgress.setProgressTintList(ColorStateList.valueOf(themeColor));
        secondaryProgress.setProgressTintList(ColorStateList.valueOf(themeColor));
        tertiaryProgress.setProgressTintList(ColorStateList.valueOf(themeColor));
        fuelText.setTextColor(themeColor);
        bottomInfoText.setTextColor(themeColor);
        secondaryInfoText.setTextColor(themeColor);
    }

    public final void showGpsSearchOverlay() {
        // The status string depends on whether PermissionChecker.isGranted reports the permission
        // for this activity.
        String fullText = PermissionChecker.isGranted(this) ? getResources().getString(R.string.gps_led_status) : getResources().getString(R.string.gps_led_status1);

        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);

        // Colours the support_number text red inside the status string. Both status strings need
        // to contain it for the span to get valid bounds, because indexOf returns -1 when the text
        // is absent.
        int start = fullText.indexOf(getResources().getString(R.string.support_number));
        int end = start + String.valueOf(getResources().getString(R.string.support_number)).length();

        spannable.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        statusText.setText(spannable);
        // A nonzero speed hides the GPS-lost layout and removes the overlay. A zero speed shows
        // the layout and hides the speed-limit button, which clearPulseOverlay may bring back
        // later.
        if (GpsService.currentSpeed != 0) {
            gps_lost_layout.setVisibility(View.INVISIBLE);
            clearPulseOverlay();
        } else {
            gps_lost_layout.setVisibility(View.VISIBLE);
            ViewGroup sceneRoot = findViewById(android.R.id.content);
            hintButton.setVisibility(View.GONE);
            // Only one overlay exists at a time: once pulseLayer is set, later calls keep the
            // existing layer and its running animators.
            if (pulseLayer != null) {
                return;
            }
            Context ctx = sceneRoot.getContext();

            // The layer fills the content view (-1 is MATCH_PARENT) and is neither clickable nor
            // focusable, so touches pass to the views beneath.
            FrameLayout layer = new FrameLayout(ctx);
            layer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            layer.setClickable(false);
            layer.setFocusable(false);

            FrameLayout center = new FrameLayout(ctx);
            FrameLayout.LayoutParams centerLp = new FrameLayout.LayoutParams(dpToPxForContext(ctx, 220), dpToPxForContext(ctx, 220));
            centerLp.gravity = Gravity.CENTER;
            center.setLayoutParams(centerLp);
            layer.addView(center);

            View ring1 = createPulseRing(ctx, dpToPxForContext(ctx, 220), dpToPxForContext(ctx, 2));
            View ring2 = createPulseRing(ctx, dpToPxForContext(ctx, 220), dpToPxForContext(ctx, 2));
            center.addView(ring1);
            center.addView(ring2);

            ImageView satel = new ImageView(ctx);
            satel.setImageResource(R.drawable.asas);
            satel.setColorFilter(Color.WHITE);

            FrameLayout.LayoutParams satLp = new FrameLayout.LayoutParams(dpToPxForContext(ctx, 84), dpToPxForContext(ctx, 84));
            satLp.gravity = Gravity.CENTER;
            satel.setLayoutParams(satLp);
            satel.setAlpha(0.95f);
            center.addView(satel);

            View glow = new View(ctx);
            GradientDrawable glowDrawable = new GradientDrawable();
            glowDrawable.setShape(GradientDrawable.OVAL);
            glowDrawable.setColor(0x22000000);
            glow.setBackground(glowDrawable);

            FrameLayout.LayoutParams glowLp = new FrameLayout.LayoutParams(dpToPxForContext(ctx, 110), dpToPxForContext(ctx, 110));
            glowLp.gravity = Gravity.CENTER;
            glow.setLayoutParams(glowLp);
            // Index 2 puts the glow after the two rings and before the satellite icon, so it draws
            // over the rings and under the icon.
            center.addView(glow, 2);

            sceneRoot.addView(layer);
            pulseLayer = layer;

            Property scaleX = View.SCALE_X;
            Property scaleY = View.SCALE_Y;
            Property alpha = View.ALPHA;
            // Each ring grows from 55% to 135% while fading from 0.60 alpha to 0 over 1200 ms.
            // ring2 starts 420 ms later, so the two rings pulse out of step.
            ObjectAnimator ringScaleX1 = ObjectAnimator.ofFloat(ring1, scaleX, 0.55f, 1.35f);
            ObjectAnimator ringScaleY1 = ObjectAnimator.ofFloat(ring1, scaleY, 0.55f, 1.35f);
            ObjectAnimator ringAlpha1 = ObjectAnimator.ofFloat(ring1, alpha, 0.60f, 0.0f);

            ObjectAnimator ringScaleX2 = ObjectAnimator.ofFloat(ring2, scaleX, 0.55f, 1.35f);
            ObjectAnimator ringScaleY2 = ObjectAnimator.ofFloat(ring2, scaleY, 0.55f, 1.35f);
            ObjectAnimator ringAlpha2 = ObjectAnimator.ofFloat(ring2, alpha, 0.60f, 0.0f);

            configureAnimator(ringScaleX1, 1200, 0);
            configureAnimator(ringScaleY1, 1200, 0);
            configureAnimator(ringAlpha1, 1200, 0);

            configureAnimator(ringScaleX2, 1200, 420);
            configureAnimator(ringScaleY2, 1200, 420);
            configureAnimator(ringAlpha2, 1200, 420);

            // The icon and glow breathe on a 900 ms cycle and end each cycle at their starting
            // value, so the restart does not jump.
            ObjectAnimator iconAlpha = ObjectAnimator.ofFloat(satel, alpha, 0.75f, 1.0f, 0.75f);
            configureAnimator(iconAlpha, 900, 0);

            ObjectAnimator iconScaleX = ObjectAnimator.ofFloat(satel, scaleX, 0.96f, 1.06f, 0.96f);
            ObjectAnimator iconScaleY = ObjectAnimator.ofFloat(satel, scaleY, 0.96f, 1.06f, 0.96f);
            configureAnimator(iconScaleX, 900, 0);
            configureAnimator(iconScaleY, 900, 0);

            ObjectAnimator glowAlpha = ObjectAnimator.ofFloat(glow, alpha, 0.15f, 0.30f, 0.15f);
            configureAnimator(glowAlpha, 900, 0);

            // Starting through startAnimators records each animator in running; if started
            // directly, clearPulseOverlay could not stop them.
            startAnimators(ring1, ringScaleX1, ringScaleY1, ringAlpha1);
            startAnimators(ring2, ringScaleX2, ringScaleY2, ringAlpha2);
            startAnimators(satel, iconAlpha, iconScaleX, iconScaleY);
            startAnimators(glow, glowAlpha);
        }
    }

    /**
     * Shows a summary built from the route's cameraCount as the speed and warningCount as the
     * seconds. The route name is the first warning's instruction, or empty when there are no
     * warnings. A null route leaves both texts unchanged.
     */
    public final void updateRouteInfo(CameraListHolder best) {
        if (best == null) return;
        String time = buildSpeedSummary(best.cameraCount, best.warningCount);
        routeTimeText.setText(time);
        ArrayList warnings = best.warnings;
        if (warnings != null && !warnings.isEmpty()) {
            routeNameText.setText(((NavStep) best.warnings.get(0)).instruction);
            return;
        }
        routeNameText.setText("");
    }

    /**
     * Null entries are skipped; each other animator is added to running and then started.
     */
    public final void startAnimators(View view, Animator... animators) {
        for (Animator animator : animators) {
            if (animator != null) {
                running.add(animator);
                animator.start();
            }
        }
    }

    /** Binds the camera preview once the reward period is over and a preview view exists. */
    public final void maybeLoadNativeAd() {
        DashCamRecorder recorder = DashCamRecorder.getInstance(getApplicationContext());
        if (System.currentTimeMillis() < recorder.rewardExpiresAt) {
            return;
        }
        // adLoading blocks a second bind while one is pending, and adLoaded blocks one after
        // binding is done. A finishing or destroyed activity, or having neither preview view, also
        // stops it. When the provider future completes, CameraBindTask runs on the main executor.
        if (!adLoading && !adLoaded && (previewFront != null || previewRear != null) && !isFinishing() && !isDestroyed()) {
            adLoading = true;
            FutureResult future = CameraProviderHandle.getInstance(this);
            future.addListener(new CameraBindTask(26, this, future), ExecutorHelper.mainExecutor(this));
        }
    }

    /**
     * Order matters here. prefsHolder and appSettings are set before setupWindowAndViews reads
     * them, and the orientation thread is running before onDestroy can stop it. An own
     * subscription sets premiumUser and recordingState to 1 before any ad or indicator logic reads
     * them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));
        if (DigitalMainActivity.hasOwnSubscription(getApplicationContext())) {
            DigitalMainActivity.premiumUser = 1;
            AlaramSpeedActivity.recordingState = 1;
        }
        Math.max(0L, DashCamRecorder.getInstance(getApplicationContext()).rewardExpiresAt - System.currentTimeMillis());
        this.prefsHelper = this.prefsHolder = new SettingsStore(this, 27);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        appSettings = MapState.DEFAULT;

        pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        slideAnimation = slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        ThreadOwner owner = new ThreadOwner(this);
        sensorHolder = owner;
        // The thread is linked to its owner and stopped is cleared before start(). onDestroy later
        // sets stopped and unregisters the thread's accelerometer and magnetometer listener.
        OrientationThread thread = new OrientationThread(owner, (LocationPermissionActivity) owner.owner);
        owner.thread = thread;
        thread.stopped = false;
        thread.start();
        getResources().getString(R.string.rotate_screen);
        this.menuLabelFirst = getResources().getString(R.string.eco_sport_normal);
        getResources().getString(R.string.shift_lights);
        getResources().getString(R.string.upper_limit);
        getResources().getString(R.string.wheels);
        menuLabelSecond = getResources().getString(R.string.css_setup);
        this.menuLabelThird = getResources().getString(R.string.trip);
        this.menuLabelFourth = getResources().getString(R.string.user_level);
        this.menuLabelFifthDefault = getResources().getString(R.string.unit_km);
        this.menuLabelFifthAlt = getResources().getString(R.string.unit_mph);
        this.menuLabelSixth = getResources().getString(R.string.display);
        getResources().getString(R.string.turn_off_display);
        menuLabelSeventh = getResources().getString(R.string.speed_warning);
        // CMD_PAUSE_ORIENTATION is sent to ServiceSensor here and CMD_RESUME_ORIENTATION in
        // onPause, so the two commands bracket this screen's life.
        Intent intentx = new Intent(this, ServiceSensor.class);
        intentx.setAction("CMD_PAUSE_ORIENTATION");
        startService(intentx);
        menuItems[0] = this.menuLabelFirst;
        menuItems[1] = menuLabelSecond;
        menuItems[2] = this.menuLabelThird;
        menuItems[3] = this.menuLabelFourth;
        // appUserType 1 puts the mph label in slot 4; any other value, including the default 0,
        // puts the km label there.
        if (((SharedPreferences) this.prefsHolder.prefs).getInt("appUserType", 0) == 1) {
            menuItems[4] = this.menuLabelFifthAlt;
        } else {
            menuItems[4] = this.menuLabelFifthDefault;
        }
        menuItems[5] = this.menuLabelSixth;
        menuItems[6] = this.menuLabelSeventh;
        initTipViews();
        setupWindowAndViews();
        applyThemeColor();
        headingText.setText(GpsService.heading);
        // Removing before posting keeps at most one refreshRunnable queued on uiHandler.
        uiHandler.removeCallbacks(refreshRunnable);
        uiHandler.post(refreshRunnable);
        // RecordingCountdownTimer kinds 0 and 3 become pollTimer and refreshTimer, and the
        // teardown methods cancel them through these fields.
        pollTimer    = new RecordingCountdownTimer(this, 0, false).start();
        refreshTimer   = new RecordingCountdownTimer(this, 3, false).start();
        // From API 33 (TIRAMISU) a receiver must be registered with an exported flag; the
        // connectivity receiver is exported because the system sends that broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // The ad manager gets the consent listener and a ValueHolder before build(), and the same
        // object is stored as both adLoader and billingClient. If it is not already loaded,
        // retryAdLoad runs at once.
        AdManagerBuilder builder = new AdManagerBuilder(this);
        builder.listener = consentListener;
        builder.holder = new ValueHolder(5);
        billingClient = adLoader = builder.build();
        if (!adLoader.isLoaded()) {
            retryAdLoad();
        }
        pollTask = null;
        pollTask = new RecordingCountdownTimer(this, 1);
        // startCount lets pollTask start only on the first pass; afterwards startCount is 1.
        if (startCount < 1) {
            pollTask.start();
            startCount = 1;
        }
        if (startCount > 1) {
            pollTask.cancel();
        }
    }

    /**
     * Tears down what onCreate and onResume set up: camera binding, map shapes, timers, the reveal
     * animator, ads, the refresh runnable, the orientation sensors, the keep-screen-on flag and
     * the three receivers, with super last. Unregistering sensorReceiver and displayReceiver
     * relies on the registration made in onResume.
     */
    @Override
    public final void onDestroy() {
        sensorTracker.releaseMap();
        sensorTracker.tintList = null;
        sensorTracker.tintMode = null;
        sensorTracker.hasTintList = false;
        DigitalMainActivity.digiSpeedActive = 0;
        // The reset and unbindAll calls are each wrapped, so a throw in one does not stop the rest
        // of the teardown.
        try {
            DashCamRecorder.getInstance(getApplicationContext()).reset();
        } catch (Throwable ignored) {
        }

        try {
            if (cameraController != null) {
                cameraController.unbindAll();
                cameraController = null;
            }
        } catch (Throwable ignored) {
        }

        cameraSetup = null;
        previewUseCase = null;

        adLoading = false;
        adLoaded = false;
        if (secondaryRoute != null) {
            secondaryRoute.remove();
            secondaryRoute = null;
        }

        if (primaryRoute != null) {
            primaryRoute.remove();
            primaryRoute = null;
        }

        if (mapLayer != null) {
            mapLayer.remove();
            mapLayer = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        // Listeners are removed as well as cancelling, so no callback on the animator still refers
        // to this activity.
        if (revealAnimator != null) {
            revealAnimator.cancel();
            revealAnimator.removeAllListeners();
            revealAnimator.removeAllUpdateListeners();
            revealAnimator = null;
        }

        if (nativeAd != null) {
            nativeAd.destroy();
        }
        BaseBannerView banner = this.adCallback;
        if (banner != null) {
            banner.destroy();
            this.adCallback = null;
        }
        if (blinkTimer != null) {
            blinkTimer.cancel();
            blinkTimer = null;
        }

        if (this.pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        if (pollTask != null) {
            pollTask.cancel();
            pollTask = null;
        }
        isActive = false;

        uiHandler.removeCallbacks(refreshRunnable);

        // The thread is flagged stopped, its listener is removed from both sensors, and then
        // sensorHolder is dropped.
        OrientationThread thread = (OrientationThread) sensorHolder.thread;
        thread.stopped = true;
        SensorListener listener = thread.listener;
        Sensor accelSensor = thread.accelerometer;
        SensorManager sensorManager = thread.sensorManager;
        sensorManager.unregisterListener(listener, accelSensor);
        sensorManager.unregisterListener(listener, thread.magnetometer);
        sensorHolder = null;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        unregisterReceiver(connectivityReceiver);
        unregisterReceiver(sensorReceiver);
        unregisterReceiver(displayReceiver);

        super.onDestroy();
    }

    /**
     * Leaving the screen ends it. onPause releases the camera, map shapes and timers, resets
     * shared flags, and records the mode in DigitalMainActivity.lastScreenMode unless a return is
     * pending. It then calls finish(), so this activity is never left paused in the background.
     */
    @Override
    public final void onPause() {
        isForeground = false;
        this.mapVisible = 0;
        recordingIndicator.clearAnimation();
        DigitalMainActivity.digiSpeedActive = 0;
        try {
            DashCamRecorder.getInstance(getApplicationContext()).reset();
        } catch (Throwable ignored) {
        }

        try {
            if (cameraController != null) {
                cameraController.unbindAll();
                cameraController = null;
            }
        } catch (Throwable ignored) {
        }

        cameraSetup = null;
        previewUseCase = null;

        adLoading = false;
        adLoaded = false;
        // Route lines and the marker are removed here only in map mode; onDestroy removes any that
        // remain.
        if (mapMode > 0) {
            if (secondaryRoute != null) {
                secondaryRoute.remove();
                secondaryRoute = null;
            }

            if (primaryRoute != null) {
                primaryRoute.remove();
                primaryRoute = null;
            }

            if (mapLayer != null) {
                mapLayer.remove();
                mapLayer = null;
            }
        }
        try {
            // MapTrackingActivity's map reference is cleared only when it is this screen's map,
            // and then this class's own static reference is cleared.
            if (MapTrackingActivity.map == googleMap) {
                MapTrackingActivity.map = null;
            }
        } catch (Throwable ignored) {
        }
        googleMap = null;
        if (resumeTimer != null) {
            resumeTimer.cancel();
            resumeTimer = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        gaugeReady = 0;
        DigitalMainActivity.peakLevel = 0;
        DigitalMainActivity.digiSpeedResumed = 0;
        topSpeedText.clearAnimation();
        secondaryText.setTextColor(Color.WHITE);
        topSpeedText.setTextColor(Color.WHITE);
        DigitalMainActivity.decimalMode = 0;
        Intent inttt = new Intent(this, ServiceSensor.class);
        inttt.setAction("CMD_RESUME_ORIENTATION");
        startService(inttt);

        // lastScreenMode records 2 for map mode and 1 for gauge mode; returnPending above 0 leaves
        // it unchanged, and onResume sets it back to 0.
        if (DigitalMainActivity.returnPending < 1) {
            if (mapMode > 0) {
                DigitalMainActivity.lastScreenMode = 2;
            } else {
                DigitalMainActivity.lastScreenMode = 1;
            }
        }
        finish();
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 101 with its first permission granted marks this screen active again in
        // DigitalMainActivity.digiSpeedActive.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            DigitalMainActivity.digiSpeedActive = 1;
        }
    }

    /**
     * Marks the screen active and resumed in DigitalMainActivity and hides the ad layer for
     * premium users. It also registers the two in-app receivers, refreshes the subtitle and starts
     * a SpeedAlarmTimer, calling super.onResume last.
     */
    @Override
    public final void onResume() {
        DigitalMainActivity.lastScreenMode = 0;
        if (DigitalMainActivity.returnPending > 0) {
            DigitalMainActivity.returnPending = 0;
        }
        DigitalMainActivity.digiSpeedActive = 1;
        this.isForeground = true;
        startGpsIfReady();
        if (DigitalMainActivity.premiumUser > 0) {
            adLayout.setVisibility(View.GONE);
            try {
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
            } catch (Exception ignored) {
            }
        }
        DigitalMainActivity.digiSpeedResumed = 1;
        // Registered as not exported, so sensorEvent and displayevent broadcasts are only accepted
        // from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(sensorReceiver, new IntentFilter("sensorEvent"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(sensorReceiver, new IntentFilter("sensorEvent"));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(displayReceiver, new IntentFilter("displayevent"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(displayReceiver, new IntentFilter("displayevent"));
        }
        View innerTextLayout = bottomLayout.findViewById(2131427342);
        if (innerTextLayout != null) {
            innerTextLayout.bringToFront();
        }
        statusSubtitle.setText(prefsHolder.getSummary());
        // SpeedAlarmTimer runs for 6000 ms with 1000 ms ticks; onPause cancels it through
        // resumeTimer.
        resumeTimer = new SpeedAlarmTimer(6000L, 1000L, 0).start();
        super.onResume();
    }

    public final void retryAdLoad() {
        AdManager manager = adLoader;
        if (manager != null && !manager.isLoaded() && !adRequested && adAttempts < 3) {
            adRequested = true;
            adLoader.load(new ActionDelegate(this, 21));
        }
    }

    /**
     * Truncates instead of rounding, unlike dpToPxForContext. Example: 46 dp at density 2.625 is
     * 120.75, giving 120.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Draws the route as two stacked polylines: an 18-wide casing at z-index 10 under a 10-wide
     * line at z-index 11, which gives an outlined route. It returns at once without a map or with
     * fewer than two points.
     */
    public final void updateMapRoute(ArrayList points) {
        if (googleMap == null || points == null || points.size() < 2) return;

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Night runs from 18:00 to 05:59. Colours are chosen only when a line is created, and an
        // existing line just gets new points. So lines created by day keep their day colours after
        // 18:00 until they are removed.
        boolean isNight = hour >= 18 || hour < 6;

        if (!isNight) {
            if (primaryRoute == null) {
                LineOptions o = LayerBuilder.buildPolylineOptions(points);
                o.width = 18f;
                o.color = 0x80000000;
                o.geodesic = false;
                o.zIndex = 10f;
                primaryRoute = googleMap.addPolyline(o);
            } else {
                primaryRoute.setPoints(points);
            }

            if (secondaryRoute == null) {
                LineOptions o2 = LayerBuilder.buildPolylineOptions(points);
                o2.width = 10f;
                o2.color = 0xFF1976D2;
                o2.geodesic = false;
                o2.zIndex = 11f;
                secondaryRoute = googleMap.addPolyline(o2);
            } else {
                secondaryRoute.setPoints(points);
            }
        } else {
            if (primaryRoute == null) {
                LineOptions o = LayerBuilder.buildPolylineOptions(points);
                o.width = 18f;
                o.color = 0xCCFFFFFF;
                o.geodesic = false;
                o.zIndex = 10f;
                primaryRoute = googleMap.addPolyline(o);
            } else {
                primaryRoute.setPoints(points);
            }

            if (secondaryRoute == null) {
                LineOptions o2 = LayerBuilder.buildPolylineOptions(points);
                o2.width = 10f;
                o2.color = 0xFF2D8CFF;
                o2.geodesic = false;
                o2.zIndex = 11f;
                secondaryRoute = googleMap.addPolyline(o2);
            } else {
                secondaryRoute.setPoints(points);
            }
        }
    }

    /**
     * True when the camera service lists at least one camera id. A missing service, an access
     * exception or a security exception yields false, and the exceptions are logged.
     */
    public final boolean hasCamera() {
        try {
            CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            if (cameraManager == null) {
                return false;
            }
            return cameraManager.getCameraIdList().length > 0;
        } catch (CameraAccessException | SecurityException e) {
            Log.e("CAMERA_CHECK", "Camera detection failed", e);
            return false;
        }
    }

    /* The help dialog per language, under the names the click listener uses. */
    public final void showTurkish() {
        showPlainDialog();
    }

    public final void showGerman() {
        showConfirmDialog();
    }

    public final void showPortuguese() {
        showTipDialog();
    }

    public final void showFrench() {
        showNoticeDialog();
    }

    public final void showSpanish() {
        showRatingDialog();
    }

    public final void showItalian() {
        showUpdateDialog();
    }

    public final void showDefault(String title, String message) {
        showInfoDialog(title, message);
    }

    /* Property names the camera bind task (Kotlin) uses for the camera fields above. */
    public final CameraProviderHandle getCameraProvider() {
        return cameraController;
    }

    public final void setCameraProvider(CameraProviderHandle provider) {
        cameraController = provider;
    }

    public final UseCaseGroup getRecorder() {
        return cameraSetup;
    }

    public final void setRecorder(UseCaseGroup recorder) {
        cameraSetup = recorder;
    }

    public final PreviewUseCase getVideoCapture() {
        return previewUseCase;
    }

    public final void setVideoCapture(PreviewUseCase videoCapture) {
        previewUseCase = videoCapture;
    }

    /**
     * adLoaded and adLoading hold the camera bind state: ready once bound, starting while the
     * provider future is pending. maybeLoadNativeAd checks both, and onPause and onDestroy clear
     * them.
     */
    public final boolean isCameraReady() {
        return adLoaded;
    }

    public final void setCameraReady(boolean ready) {
        adLoaded = ready;
    }

    public final boolean isCameraStarting() {
        return adLoading;
    }

    public final void setCameraStarting(boolean starting) {
        adLoading = starting;
    }
}
