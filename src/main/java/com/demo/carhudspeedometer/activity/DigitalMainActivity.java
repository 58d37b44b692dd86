/*
 * Drives the main digital dashboard screen. It binds the layout's views into mostly static fields,
 * which timers, receivers and other screens read and write, holds screen and CPU wake locks, and
 * shows route alternatives on a map. Incoming intents feed showSharedLocation: destination extras,
 * geo: URIs and the premium activation link. showSharedLocation waits in retryPendingLocation for
 * a location and then hands off to startNavigation and requestRoutes, whose results come back
 * through RouteResultCallback. The alerts list is what redrawRouteOverlay and updateRouteInfo
 * render. Orientation changes run applyLandscapeLayout, which snapshots each view into
 * originalParams before changing it and restores those snapshots in portrait, while premium state
 * gates the alert texts, icons and dialogs.
 */
package com.demo.carhudspeedometer.activity;

import F.s0_2;

import I1.D_2;

import settings.SettingsStore;
import app.ads.RouteProvider;

import app.maps.ActionDelegate;

import app.delegate.TaggedDelegate;

import a4.a_2;
import a4.g_2;
import a4.h_2;
import a4.i_2;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.facebook.appevents.m;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.callbacks.ActionRunnable;
import app.callbacks.DashboardTimer;
import app.callbacks.LocationPermissionActivity;
import app.navigation.MapState;
import app.callbacks.PurchaseListener;
import callbacks.RoutePath;
import app.callbacks.SpeedCameraFinder;
import app.callbacks.TelemetryReceiver;

import app.activityresult.c_2;
import routing.RouteResult;
import app.billing.PriceOption;
import app.billing.ProductOption;
import session.SessionState;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.ListAccess;

import app.map.MapController;
import alerts.AlertHolder;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;
import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import app.callbacks.BeepRunnable;
import app.callbacks.DialogLayoutUpdater;
import app.callbacks.TripStats;
import app.callbacks.CameraListHolder;
import app.car.GuidanceInfo;
import app.car.RouteGuidance;
import handlers.AlertCallback;
import java.time.format.DateTimeFormatter;
import animation.PulseAnimationListener;
import app.adapter.DelegatingAdapter;
import app.callbacks.BatteryDialogClickListener;
import app.callbacks.DismissListener;
import app.callbacks.MainClickListener;
import app.callbacks.PaddingSnapshot;
import app.callbacks.WebSessionHelper;
import app.config.GoogleSignInHelper;
import app.util.FontLoader;
import ads.AdManager;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import java.util.Iterator;
import java.util.Map;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.widget.ScrollView;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import app.callbacks.DigitalDialogDismissListener;
import app.car.TrafficInfo;
import app.car.TrafficSegment;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.StyleSpan;
import kotlin.comparisons.ComparisonsKt;
import layers.LayerBuilder;
import update.AppUpdateHelper;
import app.recording.DecorViewHelper;
import values.ValueHolder;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.animation.AnimationUtils;
import speedometer.AnimationEndListener;
import app.callbacks.ClickAction;
import app.callbacks.ConfigListener;
import app.callbacks.DialogFadeRunnable;
import app.callbacks.DigitalClickListener;
import app.callbacks.DigitalMainReadyCallback;
import app.callbacks.ExitConfirmListener;
import app.callbacks.SpeedLog;
import app.helpers.NavigationUtils;
import windowstyle.WindowStyler;
import com.demo.carhudspeedometer.recevier.GpsLocationReceiver;
import com.demo.carhudspeedometer.services.ServiceSensor;
import viewcompat.ApiR30WindowController;
import viewcompat.ApiV35WindowController;
import viewcompat.ButtonAttrHelper;
import viewcompat.LegacyWindowController;
import viewcompat.SpeedActivityRef;
import viewcompat.ViewInsetsCompat;
import theme.ThemeInitializer;
import layout.LayoutChangeListener;
import backpress.BackPressCallback;
import holder.ContextHolder;
import consent.ConsentManager;
import mapsinit.MapsInitializer;
import java.io.File;
import java.util.ArrayDeque;
import java.util.WeakHashMap;
import android.content.pm.PackageManager;
import android.os.Process;
import android.view.WindowManager;
import android.graphics.drawable.Drawable;
import anim.PanelRevealRunnable;
import app.callbacks.TaskDispatcher;
import app.callbacks.WrappedDrawable;
import drawables.DrawableLoader;
import lifecycle.MapViewDelegate;
import results.ResultLauncher;
import routes.RouteResultCallback;
import app.callbacks.BillingPromptController;
import app.callbacks.DismissClickListener;
import app.callbacks.DialogDismissHandler;
import app.callbacks.DismissAction;
import listeners.RunnableLayoutListener;

/**
 * Most settings and views are static, so they are shared by every instance in the process and keep
 * their values across activity recreation until the process ends.
 *
 * Screen that turns the current location fix into roadside alerts: a styled toast, an optional
 * beep with a wake-up notification, or a short sound clip. Most of its state lives in public
 * fields and static flags that other code reads and writes.
 *
 * Dashboard activity that handles wake locks, the landscape rearrangement of the dashboard, ad
 * slots, and premium and battery prompts.
 *
 * Dashboard activity for the digital speedometer and map. The static view fields stay null until
 * onCreate assigns them, so static readers must not run before the first onCreate.
 */
public class DigitalMainActivity extends LocationPermissionActivity {
    public static int speedLimitValue;
    public static ImageView compassIcon;
    public static int colorIndex;
    public static int themeIndex;
    /**
     * A value of 1 or more here, or in crashAlarmActive, tcsAlarmActive or espAlarmActive, makes
     * updateNearbyAlert skip its screen wake-up and notification. The beep still starts, because
     * it is launched before that check.
     */
    public static volatile int absAlarmActive;
    public static LinearLayout speedPanel;
    public static volatile int digitalSpeedActive;
    public static volatile int cameraAlertEnabled;
    public static LinearLayout tripPanel;
    public static volatile int premiumAlertState;
    public static volatile int speedCameraCount;
    public static LinearLayout infoPanel;
    /**
     * Set to true only by grantPremium in this class. While it is true, showUpgradePrompt returns
     * without building its dialog.
     */
    public static boolean premiumActive;
    public static volatile int trafficAlertEnabled;
    public static LinearLayout alertPanel;
    public static volatile boolean alertsEnabled;
    public static volatile int policeAlertEnabled;
    public static LinearLayout controlPanel;
    public static int fontIndex;
    public static volatile int radarAlertEnabled;
    public static volatile int compassEnabled;
    public static volatile int clockEnabled;
    public static int unitIndex;
    public static volatile int altitudeEnabled;
    public static int premiumFeatureState;
    public static String lastAddress;
    public static int layoutMode;
    public static volatile int satelliteEnabled;
    public static volatile int accuracyEnabled;
    public static volatile int distanceEnabled;
    public static volatile int maxSpeedEnabled;
    public static int speedLimitLow;
    public static volatile int averageSpeedEnabled;
    public static int speedLimitMid;
    public static int premiumUnlockState;
    public static int speedLimitHigh;
    public static volatile int tripTimeEnabled;
    public static int warningSpeed;
    public static volatile int unitMode;
    public static int overspeedLimit;
    public static volatile int colorMode;
    public static int alarmSpeed;
    public static volatile int vibrationEnabled;
    public static String lastTitle;
    public static volatile int voiceEnabled;
    public static int textColor;
    public static volatile int soundMode;
    public static String lastSubtitle;
    public static TextView speedText;
    public static int backgroundColor;
    public static ImageView gpsIcon;
    public static String lastStatus;
    public static boolean hudMode;
    public static int accentColor;
    public static volatile int speedUnitIndex;
    public static String speedUnitLabel;
    public static int screenOrientation;
    public static Float lastHeading;
    public static volatile boolean soundEnabled;
    public static Float targetHeading;
    public static int brightnessLevel;
    public static int displayStyle;
    public static volatile int currentBackgroundRes = 2131230919;
    public static TextView satelliteValue;
    public static float currentSpeedValue;
    public static TextView altitudeValue;
    public static volatile int alertDistance;
    public static TextView accuracyValue;
    public static TextView maxSpeedValue;
    public static volatile int alertVolume;
    public static TextView distanceValue;
    public static volatile int speedOffset;
    public static TextView averageSpeedValue;
    public static volatile int alarmEnabled;
    public static TextView tripTimeValue;
    public static int maxSpeed;
    public static int tripCount;
    public static CountDownTimer refreshTimer;
    public static TextView clockValue;
    public static volatile int overspeedCount;
    public static TextView destinationLabel;
    public static volatile int lastSpeedLimit;
    public static TextView unitLabel;
    public static volatile int currentSpeedLimit;
    public static int alertSoundIndex;
    // The navigation the start button sets in alertState (the same MapState); the stop resets it.
    public final MapState routeState = MapState.DEFAULT;
    public static volatile String currentStreet;
    public static double[] startPoint;
    public static RelativeLayout backgroundLayout;
    public static double[] midPoint;
    public static ImageView backgroundImage;
    public static double[] endPoint;
    public static volatile int gpsState;
    public static String destinationAddress;
    public static volatile int locationCount;
    public static String destinationTitle;
    public static int gaugeStyle;
    public static String routeSummary;
    public static volatile int navigationState;
    public static String arrivalTime;
    public static ImageView destinationIcon;
    public static volatile int pendingAlertCount;
    public static ImageView destinationArrow;
    public static int mirrorMode;
    public static ImageView alertIcon;
    /**
     * Created when the class is loaded and shared by every instance in the process. The executor
     * has a single thread, so tasks scheduled on it run one after another and never overlap.
     */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * onResume writes 0 here. The field is volatile, so a write on one thread is seen by readers
     * on other threads.
     */
    public static volatile int foregroundState = 0;
    public static double speedMultiplier = 1.0;
    /**
     * onDestroy releases each wake-lock field in this class only when it is non-null and still
     * held, because releasing a lock that is not held throws. A field that is still null at that
     * point is passed over.
     */
    public PowerManager.WakeLock speedWakeLock;
    public PowerManager.WakeLock sensorWakeLock;
    public AlertDialog alertDialog;
    public PowerManager.WakeLock mapWakeLock;
    public Button actionButton;
    public PowerManager.WakeLock textWakeLock;
    public PowerManager.WakeLock cpuWakeLock;
    public PowerManager.WakeLock accelWakeLock;
    public PowerManager.WakeLock backgroundWakeLock;
    public PowerManager.WakeLock tripWakeLock;
    public PowerManager.WakeLock navWakeLock;
    public PowerManager.WakeLock gpsWakeLock;
    /**
     * startNavigation overwrites this with GpsService.lastLocationRef, even when that is null.
     * redrawRouteOverlay uses it for the start marker and falls back to previousLocation when it
     * is null.
     */
    public Location lastLocation;
    public PowerManager.WakeLock compassWakeLock;
    public Location previousLocation;
    public PowerManager.WakeLock currentWeatherCpuLock;
    public PowerManager.WakeLock unitWakeLock;
    public PowerManager.WakeLock networkWakeLock;
    public int routeCount;
    public PowerManager.WakeLock gyroWakeLock;
    public FirebaseAnalytics analytics;
    public PowerManager.WakeLock temperatureWakeLock;
    public LatLng currentLatLng;
    public PowerManager.WakeLock northEastWeatherCpuLock;
    public FrameLayout adFrame;
    public PowerManager.WakeLock backgroundCpuWakeLock;
    public ValueAnimator pulseAnimator;
    public PowerManager.WakeLock screenWakeLock;
    public a_2 billingClient;
    public PowerManager.WakeLock lightWakeLock;
    public PowerManager.WakeLock clockWakeLock;
    public PowerManager.WakeLock magnetWakeLock;
    public PowerManager.WakeLock displayWakeLock;
    public PowerManager.WakeLock themeWakeLock;
    /**
     * onCreate assigns MapState.DEFAULT, the same object that routeState and navigation refer to,
     * so a change made through any of the three names is seen through the others. Its enabled,
     * provider, position, title and index fields steer showAlert, updateNearbyAlert,
     * redrawRouteOverlay and onResume. Its running flag is true from onCreate until onDestroy.
     */
    public MapState alertState;
    public PowerManager.WakeLock alertWakeLock;
    public MediaPlayer alertPlayer;
    public PowerManager.WakeLock soundWakeLock;
    public PowerManager.WakeLock currentWeatherLock;
    public PowerManager.WakeLock odometerWakeLock;
    public Animation fadeAnimation;
    public PowerManager.WakeLock dialWakeLock;
    public double lastLat;
    public PowerManager.WakeLock batteryWakeLock;
    public double lastLng;
    public PowerManager.WakeLock northEastWeatherLock;
    public MapView mapView;
    public PowerManager.WakeLock audioWakeLock;
    public PowerManager.WakeLock signalWakeLock;
    public PowerManager.WakeLock routeWakeLock;
    public FrameLayout rootFrame;
    public TextView addressLabel;
    public PowerManager.WakeLock altitudeWakeLock;
    public int screenWidth;
    public PowerManager.WakeLock southWeatherCpuLock;
    public int screenHeight;
    public Button secondaryButton;
    public PowerManager.WakeLock bluetoothWakeLock;
    public PowerManager.WakeLock locationWakeLock;
    public DashboardTimer dashboardTimer;
    public PowerManager.WakeLock northWestWeatherLock;
    public PowerManager.WakeLock proximityWakeLock;
    /**
     * The action runInPortrait is waiting to run. runPendingAction takes it and nulls it before
     * running it, and restoreOrientation nulls it too, so an action runs at most once.
     */
    public Runnable pendingRunnable;
    public PowerManager.WakeLock northWestWeatherCpuLock;
    /**
     * The same SettingsStore object as mapController. onResume reads its prefs and writes its
     * editor for the one-time tip, and calls refresh on it every time.
     */
    public SettingsStore settingsStore;
    public Intent launchIntent;
    public SessionState sessionState;
    public Animation slideInAnimation;
    public Float headingOffset;
    public Animation slideOutAnimation;
    public RelativeLayout infoContainer;
    public CountDownTimer speedTimer;
    public ImageView leftIcon;
    public CountDownTimer alertTimer;
    public ImageView centerIcon;
    public PowerManager.WakeLock vibrationWakeLock;
    public ImageView rightIcon;
    public PowerManager.WakeLock tempWakeLock;
    public float lateralForce;
    public PowerManager.WakeLock hudWakeLock;
    public RelativeLayout mapContainer;
    /**
     * Created near the end of onCreate from the application context. showAlert returns without
     * doing anything while it is still null.
     */
    public RouteProvider routeManager;
    public PowerManager.WakeLock mirrorWakeLock;
    public RelativeLayout overlayLayout;
    public PowerManager.WakeLock keepAliveWakeLock;
    /**
     * Registered in onStart for the "sensorEvent" action, not exported from API 33, and
     * unregistered in onDestroy together with the other two receivers.
     */
    public final TelemetryReceiver sensorReceiver = new TelemetryReceiver(this, 1);
    /**
     * Holds TrafficInfo entries indexed by route. redrawRouteOverlay reads entry i only for the
     * selected route and only while i is below the list size, so a short or empty list just leaves
     * out the traffic layer. clearRoute empties it.
     */
    public final ArrayList markerList = new ArrayList<>();
    public boolean mapReady = false;
    public int zoomLevel = 13;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread. runInPortrait posts
     * alertRunnable on it, and restoreOrientation and runPendingAction both remove it again.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The fallback task that runInPortrait posts 1500 ms after asking for portrait. Because
     * restoreOrientation and runPendingAction remove it, it cannot fire after the pending action
     * has already run or been dropped.
     */
    public final ActionRunnable alertRunnable = new ActionRunnable(this, 2);
    public int selectedBackgroundRes = 2131230918;
    // Variáveis para armazenar rota escolhida
    public LatLng destinationLatLng = null;
    public String destinationName = null;
    /**
     * showAdIfReady refuses to start a load once this value reaches 3.
     */
    public int retryCount = 0;
    /**
     * A shared location waiting for a location source. showSharedLocation sets it, and
     * retryPendingLocation consumes it, nulling it together with lastMessage before navigation
     * starts.
     */
    public LatLng lastCameraPos = null;
    public String lastMessage = null;
    /**
     * The number of 500 ms retries that retryPendingLocation has scheduled for the pending
     * location. Rescheduling stops at 20, and a success or a new shared location sets it back to
     * 0.
     */
    public int alertCount = 0;
    /**
     * The process-wide finder instance. updateNearbyAlert passes it each accepted location, then
     * asks it for a nearby entry among alertState.provider.cameras.
     */
    public final SpeedCameraFinder cameraDetector = SpeedCameraFinder.instance;
    /**
     * The elapsedRealtime of the last location that updateNearbyAlert accepted. Starting at 0 lets
     * the first call through; a later call less than 5000 ms after it returns early.
     */
    public long lastLocationMillis = 0L;
    /**
     * True while applyLandscapeLayout has its landscape arrangement in place, false once that has
     * been undone. onResume compares it with the current orientation to decide whether to re-run
     * the layout. Other methods use it to pick landscape values, such as 24 dp of map padding
     * instead of 50 dp, or "OK" instead of the localized start label.
     */
    public boolean alertsActive = false;
    // Original layout params of views, keyed by view identity
    /**
     * Keyed by view identity. Each entry holds the snapshot used to undo the landscape changes for
     * that view.
     *
     * Keyed by view identity rather than equals(), so each view instance keeps its own
     * PaddingSnapshot. Filled only by attachViewListener.
     */
    public final IdentityHashMap originalParams = new IdentityHashMap<>();
    /**
     * The elapsedRealtime of the last beep in updateNearbyAlert. A new beep needs at least 110 000
     * ms to have passed since this value.
     */
    public long lastEventTime = 0L;
    /**
     * Raised while a sign-in started by startGoogleSignIn is in flight, so a second tap does not
     * start another one. showUpgradePrompt also stays silent while it is true. In this class it is
     * lowered only when signIn throws.
     */
    public boolean isNavigating = false;
    public boolean isRunning = false;
    /**
     * Read and written by the static accessors getLastRadarAlertTime and setLastRadarAlertTime.
     */
    public long lastAlertMillis = 0L;
    public long lastUpdateMillis = 0L;
    /**
     * Raised when showAdIfReady starts a load. While it is set, further calls return instead of
     * starting a second load.
     */
    public boolean isConnecting = false;
    /**
     * requestRoutes calls fetchRoute on it with the current position, the destination, an error
     * text and a RouteResultCallback.
     */
    public final ActionDelegate dataCache = new ActionDelegate(25);
    /**
     * The same object is exposed again further down as acknowledgeListener.
     */
    public final m eventLogger = new m(22);
    public float currentSpeed = 0.0F;
    public long lastSaveTime = 0L;
    public float lastSpeed = -1.0F;
    public long lastSpeedUpdate = 0L;
    public int pageIndex;
    public final ArrayList cameraList;
    public int alertIndex;
    public boolean alertsShown;
    /**
     * Its results are delivered to PurchaseListener, built with the second argument 0.
     */
    public final c_2 permissionLauncher;
    /**
     * Handed to AppUpdateHelper as its listener in onCreate, before the ad controller is built
     * from that helper.
     */
    public final TaggedDelegate consentListener;
    public boolean dialogShowing;
    /**
     * Set when showUpgradePrompt is called before the activity is resumed. onResume then posts a
     * task to the decor view, and showUpgradePrompt clears the flag again as its first step.
     */
    public boolean promptPending;

    /**
     * Creates the final lists, the activity-result launcher and the consent listener before any
     * lifecycle callback runs, so onCreate and the route methods can count on them being non-null.
     */
    public DigitalMainActivity() {
        LocalTime time = LocalTime.now();
        time.getHour();
        time.getMinute();
        time.getSecond();
        pageIndex = 0;
        cameraList = new ArrayList<>();
        alerts = new ArrayList<>();
        alertIndex = 0;
        alertsShown = false;
        // registerForActivityResult has to be called before the activity is started; calling it
        // from the constructor satisfies that rule.
        permissionLauncher = registerForActivityResult(new D_2(2), new PurchaseListener(this, 0));
        consentListener = new TaggedDelegate(this, 19);
        dialogShowing = false;
        promptPending = false;
        routePolylines = new ArrayList<>();
        // drawnRoutes and routePolylines name the same list object. Clearing either one, as
        // clearRoute, resetRoute and redrawRouteOverlay do, empties both.
        drawnRoutes = routePolylines;
        listItems = new ArrayList<>();
        resultLauncher = null;
    }

    /**
     * A static accessor that lets helper classes read the instance field through an activity
     * reference.
     */
    public static float getLateralForce(DigitalMainActivity activity) {
        return activity.lateralForce;
    }

    /**
     * Returns headingOffset as a boxed Float. It is null until something assigns it, so callers
     * must check it before unboxing.
     */
    public static Float getTiltAngle(DigitalMainActivity activity) {
        return activity.headingOffset;
    }

    /**
     * Copies layout params while keeping their concrete type.
     */
    public static ViewGroup.LayoutParams copyLayoutParams(ViewGroup.LayoutParams src) {
        // Each LayoutParams subclass is copied with its own copy constructor, so weights, rules,
        // gravity and margins survive. A fresh copy is returned because applyLandscapeLayout edits
        // the live params of views. If a view received the snapshot's own object, later edits to
        // that view would change the stored snapshot.
        if (src instanceof LinearLayout.LayoutParams) {
            return new LinearLayout.LayoutParams((LinearLayout.LayoutParams) src);
        }
        if (src instanceof RelativeLayout.LayoutParams) {
            return new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) src);
        }
        if (src instanceof FrameLayout.LayoutParams) {
            return new FrameLayout.LayoutParams((FrameLayout.LayoutParams) src);
        }
        // Any other type, including a plain MarginLayoutParams, comes back as a base
        // ViewGroup.LayoutParams that holds only width and height.
        return new ViewGroup.LayoutParams(src);
    }

    /**
     * Computes the destination point on a sphere from a start position and an initial bearing,
     * using the great-circle formula with the fixed angular distance below. Starting at 0, 0,
     * bearing 0 gives about 0.4497 degrees north at longitude 0. Bearing 90 gives latitude 0 and
     * about 0.4497 degrees east. The result is a new {latitude, longitude} array in degrees.
     */
    public static double[] computeDestinationPoint(double startLatDeg, double startLonDeg, double bearingDeg) {
        // Angular distance of 50 km on a 6371 km Earth radius
        double angularDist = 0.007848061528802385;
        double lat1 = Math.toRadians(startLatDeg);
        double lon1 = Math.toRadians(startLonDeg);
        double bearing = Math.toRadians(bearingDeg);

        // lat2 = asin(sin lat1 · cos d + cos lat1 · sin d · cos bearing); only the order of the
        // factors differs here.
        double lat2 = Math.asin(Math.cos(bearing) * (Math.sin(angularDist) * Math.cos(lat1)) +
                Math.cos(angularDist) * Math.sin(lat1));

        // lon2 = lon1 + atan2(sin bearing · sin d · cos lat1, cos d − sin lat1 · sin lat2). It
        // needs lat2 from the step above, so the two steps cannot be swapped.
        double lon2 = Math.atan2(
                Math.cos(lat1) * (Math.sin(angularDist) * Math.sin(bearing)),
                Math.cos(angularDist) - Math.sin(lat2) * Math.sin(lat1)
        ) + lon1;

        // Both values are converted back from radians, latitude first, then longitude.
        return new double[]{Math.toDegrees(lat2), Math.toDegrees(lon2)};
    }

    /**
     * Picks a display label for a place. A non-blank label is trimmed. With a null location the
     * trimmed label is returned as is; with a location, only the non-empty text between the first
     * "(" and the last ")" is used. Every other case falls back to a word for "location" in the
     * default language. With a location, "41.0,29.0(Home)" gives "Home" and "Cafe" gives
     * "Location" on an English device. With a null location, "Cafe" is returned unchanged.
     */
    public static String resolveLocationLabel(LatLng location, String label) {
        if (label != null && !label.trim().isEmpty()) {
            String cleaned = label.trim();
            if (location == null) {
                return cleaned;
            }
            // The first "(" and the last ")" are used, so "A (B) (C)" yields "B) (C".
            int openParen = cleaned.indexOf('(');
            int closeParen = cleaned.lastIndexOf(')');
            if (openParen >= 0 && closeParen > openParen) {
                String inParens = cleaned.substring(openParen + 1, closeParen).trim();
                if (!inParens.isEmpty()) {
                    return inParens;
                }
            }
        }
        // Only the bare language code is compared, so every region of a language, such as pt-BR
        // and pt-PT, gets the same word. Unlisted languages get English.
        String lang = Locale.getDefault().getLanguage();
        if (lang.equals("tr")) return "Konum";
        if (lang.equals("de")) return "Standort";
        if (lang.equals("it")) return "Posizione";
        if (lang.equals("fr")) return "Position";
        if (lang.equals("es")) return "Ubicación";
        if (lang.equals("pt")) return "Localização";
        return "Location";
    }

    /**
     * Returns the decoded value of the first "q" parameter in a URI's query. It returns null when
     * there is no query, no "q" parameter, or parsing throws. The still-encoded scheme-specific
     * part is split, so "&" and "=" that are encoded inside values do not split parameters. For
     * "geo:0,0?q=Main+St%2C5", the part is "0,0?q=Main+St%2C5", the parameter is "q=Main+St%2C5"
     * and the result is "Main St,5".
     */
    public static String parseGeoQuery(Uri data) {
        try {
            String ssp = data.getEncodedSchemeSpecificPart();
            if (ssp == null) return null;
            int qMark = ssp.indexOf('?');
            // A "?" as the last character leaves an empty query, which returns null instead of
            // being searched.
            if (qMark < 0 || qMark >= ssp.length() - 1) return null;

            String query = ssp.substring(qMark + 1);
            String[] params = query.split("&");
            for (String p : params) {
                // Empty pieces from "&&" or a trailing "&" are skipped. A parameter with no "="
                // uses its whole text as the key and gets an empty value.
                if (p == null || p.isEmpty()) continue;
                int eq = p.indexOf('=');
                String rawKey = eq >= 0 ? p.substring(0, eq) : p;
                if ("q".equalsIgnoreCase(Uri.decode(rawKey))) {
                    String rawVal = eq >= 0 ? p.substring(eq + 1) : "";
                    // The '+' replacement runs before decoding, so a "%2B" in the value stays a
                    // plus. Only the first "q" parameter is used, and key matching ignores case.
                    String decoded = Uri.decode(rawVal.replace('+', ' ')).trim();
                    return decoded;
                }
            }
        } catch (Throwable t) {
            // Any failure, including a null URI, is logged here, and the method falls through to
            // return null.
            Log.e("HUDAPP_GEO", "Geo query parse failed", t);
        }
        return null;
    }

    /**
     * Chooses the upgrade text by bare language code; any language not listed gets the English
     * text.
     */
    public static String getPremiumUpgradeMessage() {
        String l = Locale.getDefault().getLanguage();
        if (l.equals("tr")) return "Tüm uyarıları açmak için PREMIUM’a geçin";
        if (l.equals("de")) return "Wechsle zu PREMIUM, um alle Warnungen zu aktivieren";
        if (l.equals("es")) return "Pásate a PREMIUM para activar todas las alertas";
        if (l.equals("it")) return "Passa a PREMIUM per attivare tutti gli avvisi";
        if (l.equals("fr")) return "Passez à PREMIUM pour activer toutes les alertes";
        if (l.equals("pt")) return "Passe para o PREMIUM para ativar todos os alertas";
        return "Upgrade to PREMIUM to enable all alerts";
    }

    // Subscription state cached locally
    public static boolean hasOwnSubscription(Context context) {
        // Mode 0 is MODE_PRIVATE. A missing key reads as false, so no subscription is assumed
        // until grantPremium has stored one.
        return context.getSharedPreferences("drive_premium_cache", 0).getBoolean("own_subscription", false);
    }

    // Unlocks the premium features and remembers the subscription
    public static void grantPremium(Context context) {
        // The static flags are set first, so code in this process sees premium at once, and the
        // flag is persisted afterwards. apply() updates the in-memory preferences immediately and
        // writes to disk in the background, so a hasOwnSubscription call made right after this
        // already returns true.
        premiumActive = true;
        activeNavigationCount = 1;
        premiumLevel = 1;
        alertStateE = 1;
        AlaramSpeedActivity.recordingState = 1;
        context.getSharedPreferences("drive_premium_cache", 0).edit().putBoolean("own_subscription", true).apply();
    }

    // Parses "lat,lng" text, optionally prefixed with "//" or "loc:" and followed by a query
    public static LatLng parseLatLng(String text) {
        // Null input and any exception give null. For "  //loc:41.01, 28.97(Home)", the slashes
        // and the "loc:" marker are removed, leaving "41.01, 28.97(Home)", which yields 41.01,
        // 28.97. "41.01,28.97abc" fails, because the text after the longitude must be whitespace,
        // "(" or the end.
        if (text != null) {
            try {
                String value = text.trim();
                // A loop, so several leading "//" pairs are all removed, with trimming after each
                // pair.
                while (value.startsWith("//")) {
                    value = value.substring(2).trim();
                }
                // regionMatches with ignoreCase set accepts "loc:", "LOC:" and "Loc:" alike.
                if (value.regionMatches(true, 0, "loc:", 0, 4)) {
                    value = value.substring(4).trim();
                }
                int qMark = value.indexOf('?');
                String coords = qMark >= 0 ? value.substring(0, qMark).trim() : value;
                // Latitude takes one or two integer digits and longitude one to three, each with
                // an optional sign and fraction. The lookahead rejects a longitude followed by
                // other characters, such as "28.97abc", while the trailing ".*" allows a label
                // after a space or "(". Double.parseDouble accepts a leading "+".
                Matcher matcher = Pattern.compile("^\\s*([-+]?\\d{1,2}(?:\\.\\d+)?)\\s*,\\s*([-+]?\\d{1,3}(?:\\.\\d+)?)(?=\\s|\\(|$).*")
                        .matcher(coords);
                if (matcher.matches()) {
                    double lat = Double.parseDouble(matcher.group(1));
                    double lng = Double.parseDouble(matcher.group(2));
                    // The pattern still lets through values such as 95 or 300, so this range check
                    // rejects anything beyond ±90 latitude and ±180 longitude; "95,10" returns
                    // null.
                    if (!(lat < -90.0) && !(lat > 90.0) && !(lng < -180.0) && !(lng > 180.0)) {
                        return new LatLng(lat, lng);
                    }
                }
            } catch (Throwable ignored) {
                // not a coordinate pair
            }
        }
        return null;
    }

    // Lower score means the route is closer to the path: distance difference plus
    // the offset of three sample points of the route from the path
    public static double routeDifferenceScore(RoutePath path, RouteResult route) {
        // Returns Double.MAX_VALUE when either argument is null or either point list has fewer
        // than 2 points, so such a pair never scores lower than a pair that could be compared.
        if (path != null && route != null) {
            ArrayList pathPoints = path.points;
            if (pathPoints != null && pathPoints.size() >= 2) {
                ArrayList routePoints = route.points;
                if (routePoints != null && routePoints.size() >= 2) {
                    double score = Math.abs(route.distance - path.distance);
                    int[] sampleIndexes = new int[3];
                    int size = routePoints.size();
                    // Three route points are sampled at a quarter, a half and three quarters of
                    // the list. For 8 points these are indexes 2, 4 and 6; for 2 points they are
                    // 0, 1 and 1.
                    sampleIndexes[0] = size / 4;
                    sampleIndexes[1] = size / 2;
                    sampleIndexes[2] = size * 3 / 4;
                    int pathSize = path.points.size();
                    // Only about 12 path points are probed per sample, to bound the work. A
                    // 30-point path gives step 2 and probes 0, 2, …, 28, while any path under 24
                    // points gets step 1, so every point is probed.
                    int step = Math.max(1, pathSize / 12);
                    for (int sample = 0; sample < 3; sample++) {
                        LatLng point = (LatLng) routePoints.get(Math.min(size - 1, sampleIndexes[sample]));
                        double nearest = Double.MAX_VALUE;
                        for (int index = 0; index < pathSize; index += step) {
                            LatLng candidate = (LatLng) path.points.get(index);
                            if (candidate != null) {
                                double pointLat = point.latitude;
                                double candidateLat = candidate.latitude;
                                double dLat = pointLat - candidateLat;
                                double dLng = point.longitude - candidate.longitude;
                                // A flat-earth approximation: the longitude difference is scaled
                                // by the cosine of the mean latitude, so both axes are in
                                // comparable degrees. Only squared distances are compared until
                                // the nearest is found.
                                double x = Math.cos(Math.toRadians((pointLat + candidateLat) * 0.5)) * dLng;
                                double distSq = x * x + dLat * dLat;
                                if (distSq < nearest) {
                                    nearest = distSq;
                                }
                            }
                        }
                        // The nearest distance in degrees is scaled by 1e6. A sample 0.001 degrees
                        // from its nearest probe adds 1000 to the score, on top of the difference
                        // in distance.
                        score += Math.sqrt(nearest) * 1E06;
                    }
                    return score;
                }
            }
        }
        // Reached only when an input is null or has fewer than 2 points.
        return Double.MAX_VALUE;
    }

    /**
     * Returns the first offer in details.h that has a phase whose c equals 1 and whose b equals
     * period. It returns null when nothing matches or the offer list is null. period must be
     * non-null, because period.equals is called on it.
     */
    public static h_2 findOfferWithPeriod(DigitalMainActivity activity, i_2 details, String period) {
        ArrayList offers = details.h;
        if (offers != null) {
            for (Object offerObject : offers) {
                h_2 offer = (h_2) offerObject;
                s0_2 phases = offer.b;
                if (phases == null) {
                    continue;
                }
                ArrayList phaseList = phases.a;
                if (phaseList != null && !phaseList.isEmpty()) {
                    for (Object phaseObject : phaseList) {
                        g_2 phase = (g_2) phaseObject;
                        // Offers whose b is null, or whose phase list is null or empty, are passed
                        // over rather than failing.
                        if (phase.c == 1 && period.equals(phase.b)) {
                            return offer;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns field a of the first phase whose c equals 1. When no phase has c equal to 1, it
     * falls back to the element that ListAccess.fromEnd(1, …) picks from the list. It returns null
     * when b or its list is absent or empty. offer itself must be non-null.
     */
    public static String getRecurringPrice(DigitalMainActivity activity, h_2 offer) {
        s0_2 phases = offer.b;
        if (phases != null) {
            ArrayList phaseList = phases.a;
            if (phaseList != null && !phaseList.isEmpty()) {
                for (Object phaseObject : phaseList) {
                    g_2 phase = (g_2) phaseObject;
                    if (phase.c == 1) {
                        return phase.a;
                    }
                }
                // Reached only with a non-empty list, since the empty case was excluded above.
                return ((g_2) ListAccess.fromEnd(1, phaseList)).a;
            }
        }
        return null;
    }

    // "price / period" with the part from the slash on in a smaller size
    public static SpannableString buildTitleSpan(DigitalMainActivity activity, String price, String period) {
        // Price "4,99 €" with period "month" gives "4,99 € / month"; the slash is at index 7, and
        // the span covers "/ month" to the end. indexOf finds the first slash, so a slash inside
        // the price would start the span earlier.
        String text = price + " / " + period;
        SpannableString label = new SpannableString(text);
        int slash = text.indexOf("/");
        int length = text.length();
        // AbsoluteSizeSpan(12, true) means 12 dp. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so
        // text inserted later at either edge does not take the smaller size.
        label.setSpan(new AbsoluteSizeSpan(12, true), slash, length, 33);
        return label;
    }

    public static RelativeLayout getInfoContainer(DigitalMainActivity activity) {
        return activity.infoContainer;
    }
    /**
     * Assigned in onCreate and aliased as settingsStore. onCreate reads its prefs for the alarm
     * setting and the destroy counter, and writes the counter back through its editor.
     */
    public SettingsStore mapController;
    /**
     * A premium gate shared with activeNavigationCount. When alertStateE is above 0 and
     * activeNavigationCount is below 1, updateNearbyAlert shows the upgrade text with a
     * placeholder icon and plays the clip instead of the beep. grantPremium and checkPremiumStatus
     * set both to 1, which opens the gate.
     */
    public static volatile int alertStateE;
    public static volatile int espAlarmActive;
    public static volatile int crashAlarmActive;
    public static volatile int tcsAlarmActive;
    public PowerManager.WakeLock cpuWakeLock2;
    /**
     * Only the value 1 selects the beep branch of updateNearbyAlert; any other value plays the
     * short clip.
     */
    public static int counterK;
    public int counterJ;
    /**
     * Above 0, it lets the beep branch of updateNearbyAlert also wake the screen and post the
     * notification.
     */
    public static int notificationsEnabled;
    /**
     * Set to 1 whenever the beep branch is taken, even when the 110 s gap keeps the beep silent,
     * and set to 0 after the clip starts.
     */
    public static int alertPlaying;
    /**
     * Written by updateNearbyAlert with the icon for the finder's result index, or with the
     * placeholder id when the premium gate is closed.
     */
    public static volatile int alertIconRes = 2131230919;
    public static volatile int alertShown;
    /**
     * A premium marker. A value of 1 or more opens the alert gate, switches the guidance icon in
     * onResume, allows the one-time tip and blocks showUpgradePrompt. grantPremium,
     * checkPremiumStatus and onCreate (when a subscription is cached) set it to 1.
     */
    public static int activeNavigationCount;
    /**
     * Set by showPremiumDialog(String), but only when its dialog has a window. While it is
     * non-null, onConfigurationChanged posts a relayout task to the decor view.
     */
    public DialogLayoutUpdater dataStore;
    public static int currentRouteIndex;

    // ---------------- Static methods ----------------

    public static void updateNearbyAlert(DigitalMainActivity activity) {
        int icon;

        Location location;
        if (GpsService.lastLocationRef != null) {
            location = GpsService.lastLocationRef;
        } else {
            location = NetworkBaseGpsService.lastLocation;
        }
        if (location == null) return;

        long now = SystemClock.elapsedRealtime();
        // A throttle: with calls at 0 s, 3 s and 6 s, only the first and third get past here,
        // because the 3 s call comes less than 5000 ms after the last accepted one.
        if (now - activity.lastLocationMillis < 5000L) return;
        activity.lastLocationMillis = now;

        // The finder is updated with every accepted location, even when there is no camera list to
        // search.
        activity.cameraDetector.update(location);
        TripStats tripStatsResult = null;

        MapState ms = activity.alertState;
        // A search happens only while the route state is enabled and its provider has a non-empty
        // camera list. Otherwise the result stays null and the method stops below.
        if (ms.enabled && ms.provider != null) {
            java.util.ArrayList<?> cameras = ms.provider.cameras;
            if (cameras != null && !cameras.isEmpty()) {
                tripStatsResult = activity.cameraDetector.findNearby(location, activity.alertState.provider.cameras);
            }
        }
        if (tripStatsResult == null) return;

        // With alertStateE 1 and activeNavigationCount 0, the gate is closed and the placeholder
        // is used. With alertStateE 0, or activeNavigationCount 1, the icon follows the result
        // index.
        if (alertStateE <= 0 || activeNavigationCount >= 1) {
            // Indexes 1, 2 and 3 each pick a specific camera icon. Every other index, including 0,
            // uses the normal camera icon.
            switch (tripStatsResult.index) {
                case 1:
                    icon = com.demo.carhudspeedometer.R.drawable.ic_camera_broken;
                    break;
                case 2:
                    icon = com.demo.carhudspeedometer.R.drawable.ic_camera_police;
                    break;
                case 3:
                    icon = com.demo.carhudspeedometer.R.drawable.ic_camera_fix;
                    break;
                default:
                    icon = com.demo.carhudspeedometer.R.drawable.ic_camera_normal;
                    break;
            }
        } else {
            // The same raw id that alertIconRes and currentBackgroundRes start with.
            icon = 2131230919;
        }
        alertIconRes = icon;

        // Three categories get their own texts first. Every other category goes through the
        // per-language switch below, whose default case covers categories it does not list.
        String lang = Locale.getDefault().getLanguage();
        String text;
        if ("SPEED_CAMERA".equals(tripStatsResult.details)) {
            if (lang.equals("tr")) text = "Yakında RADAR noktası";
            else if (lang.equals("de")) text = "BLITZER in der Nähe";
            else if (lang.equals("es")) text = "RADAR de velocidad cercano";
            else if (lang.equals("it")) text = "AUTOVELOX nelle vicinanze";
            else if (lang.equals("fr")) text = "RADAR de vitesse à proximité";
            else if (lang.equals("pt")) text = "RADAR de velocidade nas proximidades";
            else text = "Nearby SPEED CAMERA";
        } else if ("AVERAGE_SPEED_ZONE".equals(tripStatsResult.details)) {
            if (lang.equals("tr")) text = "Yakında ortalama hız kontrol bölgesi";
            else if (lang.equals("de")) text = "Abschnittskontrolle in der Nähe";
            else if (lang.equals("es")) text = "Tramo de velocidad media cercano";
            else if (lang.equals("it")) text = "Tutor nelle vicinanze";
            else if (lang.equals("fr")) text = "Zone de contrôle de vitesse moyenne à proximité";
            else if (lang.equals("pt")) text = "Zona de controlo de velocidade média nas proximidades";
            else text = "Nearby average speed control zone";
        } else if ("RED_LIGHT_CAMERA".equals(tripStatsResult.details)) {
            if (lang.equals("tr")) text = "Yakında kırmızı ışık / RADAR noktası";
            else if (lang.equals("de")) text = "Rotlicht- / Blitzerkamera in der Nähe";
            else if (lang.equals("es")) text = "Cámara de semáforo / velocidad cercana";
            else if (lang.equals("it")) text = "Telecamera semaforica / autovelox nelle vicinanze";
            else if (lang.equals("fr")) text = "Radar de feu rouge / vitesse à proximité";
            else if (lang.equals("pt")) text = "Câmara de semáforo / velocidade nas proximidades";
            else text = "Nearby red light / speed camera";
        } else {
            // details must be non-null on this path, because a switch on a null String throws
            // NullPointerException.
            String cat = tripStatsResult.details;
            if (lang.equals("tr")) {
                switch (cat) {
                    case "SPEED_CAMERA":
                        text = "İleride hız kontrolü bildirildi";
                        break;
                    case "POLICE":
                        text = "İleride polis bildirildi";
                        break;
                    case "BROKEN_DOWN":
                        text = "İleride arızalı araç bildirildi";
                        break;
                    case "ACCIDENT":
                        text = "İleride kaza bildirildi";
                        break;
                    case "CHECKPOINT":
                    case "CONTROL":
                        text = "İleride kontrol noktası bildirildi";
                        break;
                    case "ROADWORK":
                        text = "İleride yol çalışması var";
                        break;
                    case "TRAFFIC_JAM":
                        text = "İleride sıkışık trafik olabilir";
                        break;
                    case "ROAD_HAZARD":
                        text = "İleride yol tehlikesi bildirildi";
                        break;
                    case "LANE_CLOSED":
                        text = "İleride şerit kapanması var";
                        break;
                    default:
                        text = "İlerideki yol durumuna dikkat edin";
                        break;
                }
            } else if (lang.equals("de")) {
                switch (cat) {
                    case "SPEED_CAMERA":
                        text = "Geschwindigkeitskontrolle voraus";
                        break;
                    case "POLICE":
                        text = "Polizei voraus gemeldet";
                        break;
                    case "BROKEN_DOWN":
                        text = "Pannenfahrzeug voraus";
                        break;
                    case "ACCIDENT":
                        text = "Unfall voraus gemeldet";
                        break;
                    case "CHECKPOINT":
                    case "CONTROL":
                        text = "Kontrollstelle voraus gemeldet";
                        break;
                    case "ROADWORK":
                        text = "Baustelle voraus";
                        break;
                    case "TRAFFIC_JAM":
                        text = "Stockender Verkehr voraus möglich";
                        break;
                    case "ROAD_HAZARD":
                        text = "Gefahr auf der Straße voraus";
                        break;
                    case "LANE_CLOSED":
                        text = "Fahrspur voraus gesperrt";
                        break;
                    default:
                        text = "Achten Sie auf die Straße voraus";
                        break;
                }
            } else if (lang.equals("es")) {
                switch (cat) {
                    case "SPEED_CAMERA":
                        text = "Control de velocidad más adelante";
                        break;
                    case "POLICE":
                        text = "Policía reportada más adelante";
                        break;
                    case "BROKEN_DOWN":
                        text = "Vehículo averiado más adelante";
                        break;
                    case "ACCIDENT":
                        text = "Accidente reportado más adelante";
                        break;
                    case "CHECKPOINT":
                    case "CONTROL":
                        text = "Punto de control más adelante";
                        break;
                    case "ROADWORK":
                        text = "Obras en la vía más adelante";
                        break;
                    case "TRAFFIC_JAM":
                        text = "Puede haber tráfico lento más adelante";
                        break;
                    case "ROAD_HAZARD":
                        text = "Peligro en la vía más adelante";
                        break;
                    case "LANE_CLOSED":
                        text = "Cierre de carril más adelante";
                        break;
                    default:
                        text = "Preste atención a la vía más adelante";
                        break;
                }
            } else if (lang.equals("it")) {
                switch (cat) {
                    case "SPEED_CAMERA":
                        text = "Controllo velocità più avanti";
                        break;
                    case "POLICE":
                        text = "Polizia segnalata più avanti";
                        break;
                    case "BROKEN_DOWN":
                        text = "Veicolo in avaria più avanti";
                        break;
                    case "ACCIDENT":
                        text = "Incidente segnalato più avanti";
                        break;
                    case "CHECKPOINT":
                    case "CONTROL":
                        text = "Posto di controllo più avanti";
                        break;
                    case "ROADWORK":
                        text = "Lavori stradali più avanti";
                        break;
                    case "TRAFFIC_JAM":
                        text = "Possibile traffico rallentato più avanti";
                        break;
                    case "ROAD_HAZARD":
                        text = "Pericolo sulla strada più avanti";
                        break;
                    case "LANE_CLOSED":
                        text = "Chiusura corsia più avanti";
                        break;
                    default:
                        text = "Prestare attenzione alla strada più avanti";
                        break;
                }
            } else if (lang.equals("fr")) {
                switch (cat) {
                    case "SPEED_CAMERA":
                        text = "Contrôle de vitesse plus loin";
                        break;
                    case "POLICE":
                        text = "Police signalée plus loin";
                        break;
                    case "BROKEN_DOWN":
                        text = "Véhicule en panne plus loin";
                        break;
                    case "ACCIDENT":
                        text = "Accident signalé plus loin";
                        break;
                    case "CHECKPOINT":
                    case "CONTROL":
                        text = "Point de contrôle plus loin";
                        break;
                    case "ROADWORK":
                        text = "Travaux sur la route plus loin";
                        break;
                    case "TRAFFIC_JAM":
                        text = "Circulation ralentie possible plus loin";
                        break;
                    case "ROAD_HAZARD":
                        text = "Danger sur la route plus loin";
                        break;
                    case "LANE_CLOSED":
                        text = "Voie fermée plus loin";
                        break;
                    default:
                        text = "Soyez attentif à la route devant vous";
                        break;
                }
            } else if (lang.equals("pt")) {
                switch (cat) {
                    case "SPEED_CAMERA":
                        text = "Controle de velocidade mais à frente";
                        break;
                    case "POLICE":
                        text = "Polícia reportada mais à frente";
                        break;
                    case "BROKEN_DOWN":
                        text = "Veículo avariado mais à frente";
                        break;
                    case "ACCIDENT":
                        text = "Acidente reportado mais à frente";
                        break;
                    case "CHECKPOINT":
                    case "CONTROL":
                        text = "Ponto de controle mais à frente";
                        break;
                    case "ROADWORK":
                        text = "Obras na via mais à frente";
                        break;
                    case "TRAFFIC_JAM":
                        text = "Pode haver trânsito lento mais à frente";
                        break;
                    case "ROAD_HAZARD":
                        text = "Perigo na estrada mais à frente";
                        break;
                    case "LANE_CLOSED":
                        text = "Faixa encerrada mais à frente";
                        break;
                    default:
                        text = "Atenção à estrada mais à frente";
                        break;
                }
            } else {
                switch (cat) {
                    case "SPEED_CAMERA":
                        text = "Speed control ahead";
                        break;
                    case "POLICE":
                        text = "Police reported ahead";
                        break;
                    case "BROKEN_DOWN":
                        text = "Broken down vehicle ahead";
                        break;
                    case "ACCIDENT":
                        text = "Accident reported ahead";
                        break;
                    case "CHECKPOINT":
                    case "CONTROL":
                        text = "Checkpoint reported ahead";
                        break;
                    case "ROADWORK":
                        text = "Roadwork ahead";
                        break;
                    case "TRAFFIC_JAM":
                        text = "Slow traffic possible ahead";
                        break;
                    case "ROAD_HAZARD":
                        text = "Road hazard ahead";
                        break;
                    case "LANE_CLOSED":
                        text = "Lane closure ahead";
                        break;
                    default:
                        text = "Pay attention to the road ahead";
                        break;
                }
            }
        }

        // The toast shows the upgrade message instead of the alert text under the same condition
        // that picked the placeholder icon.
        Toast toast = Toast.makeText(activity, (alertStateE > 0 && activeNavigationCount < 1) ? getPremiumUpgradeMessage() : text, Toast.LENGTH_LONG);
        View layout = toast.getView();
        // getView can return null for a text toast. In that case the background and text styling
        // are skipped and the plain toast is shown.
        if (layout != null) {
            layout.setBackgroundResource(R.drawable.toast_bg);
            TextView textView = layout.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(15f);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setGravity(Gravity.CENTER);
                // These padding values are raw pixels, not dp, unlike the 90 dp offset below.
                textView.setPadding(24, 18, 24, 18);
            }
        }
        // Places the toast at the top, centred horizontally, 90 dp below the top edge.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, activity.dpToPx(90));
        toast.show();

        // Set on every alert that reaches the toast, whichever sound path follows.
        alertShown = 1;

        // The beep path needs counterK equal to 1 and an open premium gate. Any other combination
        // takes the clip branch at the end.
        if (counterK == 1 && (alertStateE < 1 || activeNavigationCount > 0)) {
            alertPlaying = 1;

            long nowMs = SystemClock.elapsedRealtime();
            // At most one beep per 110 seconds: an alert at 0 s beeps, one at 60 s is silent, and
            // one at 115 s beeps and restarts the window.
            if (nowMs - activity.lastEventTime >= 110_000L) {
                activity.lastEventTime = nowMs;

                ToneGenerator tg = new ToneGenerator(AudioManager.STREAM_ALARM, 100);

                // The tone generator is handed to a new thread, so BeepRunnable does not run on
                // the UI thread.
                Thread soundThread = new Thread(new BeepRunnable(tg, 1));
                soundThread.start();

                if (notificationsEnabled > 0) {
                    // The wake-up and notification are left out while any crash, TCS, ABS or ESP
                    // alarm flag is 1 or more.
                    if (crashAlarmActive < 1 && tcsAlarmActive < 1 && absAlarmActive < 1 && espAlarmActive < 1) {
                        PowerManager pm = (PowerManager) activity.getSystemService(POWER_SERVICE);
                        // Locks from a previous alert are released before the fields are replaced.
                        // Otherwise the old held locks would lose their last reference while still
                        // held.
                        if (activity.alertWakeLock != null && activity.alertWakeLock.isHeld()) activity.alertWakeLock.release();
                        if (activity.cpuWakeLock2 != null && activity.cpuWakeLock2.isHeld()) activity.cpuWakeLock2.release();
                        activity.alertWakeLock = pm.newWakeLock(
                                PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,
                                "MyLock"
                        );
                        // Acquired with no timeout, so the locks stay held until the next alert or
                        // onDestroy releases them.
                        activity.alertWakeLock.acquire();
                        activity.cpuWakeLock2 = pm.newWakeLock(
                                PowerManager.PARTIAL_WAKE_LOCK,
                                "MyCpuLock"
                        );
                        activity.cpuWakeLock2.acquire();

                        // Uyandırmadan sonra bildirim gönder
                        String time = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
                        NotificationManager nm = (NotificationManager) activity.getSystemService(NOTIFICATION_SERVICE);
                        Resources resources = activity.getResources();
                        Bitmap largeIcon = ((BitmapDrawable) resources.getDrawable(R.drawable.ic_ale, null)).getBitmap();

                        // The speed shown is GpsService.currentSpeedKmh truncated by the int cast,
                        // so 87.9 km/h appears as 87.
                        Notification notification = new Notification.Builder(activity)
                                .setLargeIcon(largeIcon)
                                .setSmallIcon(R.drawable.ic_ale)
                                .setContentTitle("🚦 RADAR")
                                .setContentText("🕒 " + time + "\n📈 Speed: " + (int) GpsService.currentSpeedKmh + " km/h")
                                .setChannelId("0")
                                .build();

                        // Creating a channel whose id already exists leaves a single channel, so
                        // running this on every alert just makes sure channel "0" exists before
                        // notify.
                        NotificationChannel channel = new NotificationChannel("0", "Watch Alarm2", NotificationManager.IMPORTANCE_HIGH);
                        nm.createNotificationChannel(channel);
                        // Reusing notification id 0 replaces the previous alert notification
                        // instead of adding another one.
                        nm.notify(0, notification);
                    }
                }
            }
        } else {
            // The clip path, taken when the beep conditions fail. Unlike the beep it has no time
            // gap, so every alert that reaches here plays the clip.
            MediaPlayer player = MediaPlayer.create(activity.getApplicationContext(), R.raw.ale);
            // Each player releases itself when its clip ends, so repeated alerts do not leave
            // players behind.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
            alertPlaying = 0;
        }
    }

    /**
     * Starts a route request toward the route state's position when the state is enabled and a
     * location exists. Nothing happens while GuidanceInfo.ready is true or before routeManager is
     * created. A disabled state clears AlertHolder.alert instead. The result goes to an
     * AlertCallback, which also receives the provider, the destination and hasRoute.
     */
    public static void showAlert(DigitalMainActivity activity) {
        if (GuidanceInfo.ready || activity.routeManager == null) return;
        MapState ms = activity.alertState;
        // A disabled route state clears the shared alert, so no stale alert outlives the route.
        if (!ms.enabled) {
            AlertHolder.alert = null;
            return;
        }
        CameraListHolder holder = ms.provider;
        LatLng dest = ms.position;
        if (holder == null || dest == null) return;

        Location loc = GpsService.lastLocationRef != null
                ? GpsService.lastLocationRef
                : NetworkBaseGpsService.lastLocation;
        if (loc == null) return;

        LatLng current = new LatLng(loc.getLatitude(), loc.getLongitude());
        // hasRoute is true when alertState.index is above 0. It is passed both to requestRoute and
        // to the callback.
        boolean hasRoute = activity.alertState.index > 0;

        activity.routeManager.requestRoute(current, dest, hasRoute,
                new AlertCallback(activity, holder, dest, hasRoute));
    }

    /**
     * A static accessor, paired with the setter below, so other classes can read and update the
     * last radar alert time.
     */
    public static long getLastRadarAlertTime(DigitalMainActivity activity) {
        return activity.lastAlertMillis;
    }

    public static void setLastRadarAlertTime(DigitalMainActivity activity, long value) {
        activity.lastAlertMillis = value;
    }

    /**
     * Returns alertsActive, so it reports true exactly while the landscape layout is applied.
     */
    public static boolean shouldCollapseGuidance(DigitalMainActivity activity) {
        return activity.alertsActive;
    }

    /**
     * The positions of the two ad slots inside their LinearLayout, recorded before the slots move
     * into adFrame and used to put them back in portrait.
     */
    public int firstAdIndex;
    public int secondAdIndex;
    public FrameLayout liveWeatherBanner;

    /**
     * Set by runInPortrait, so a second call cannot replace the pending action. It is cleared by
     * restoreOrientation, or by runPendingAction when the activity is finishing.
     */
    public boolean orientationLocked = false;

    /**
     * The orientation requested before runInPortrait forced portrait. restoreOrientation requests
     * it again.
     */
    public int lockedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;

    public long lastUpdateTime = 0L;

    public long lastCheckTime = 0L;

    public long lastStrobeTime = 0;

    /**
     * Replaces the dial and compass locks with fresh ones: a full lock that turns the screen on
     * and a partial CPU lock. It then starts DashboardTimer built with 5. Both locks are acquired
     * without a timeout and stay held until the next call or onDestroy.
     */
    public final void acquireWakeLocks() {

        PowerManager pm = (PowerManager)
                getSystemService(POWER_SERVICE);
        // The old locks are released first, so calling this again does not leave earlier held
        // locks without a reference.
        if (dialWakeLock != null && dialWakeLock.isHeld()) dialWakeLock.release();
        if (compassWakeLock != null && compassWakeLock.isHeld()) compassWakeLock.release();

        dialWakeLock =
                pm.newWakeLock(
                        PowerManager.FULL_WAKE_LOCK |
                                PowerManager.ACQUIRE_CAUSES_WAKEUP |
                                PowerManager.ON_AFTER_RELEASE,
                        "MyLock"
                );

        dialWakeLock.acquire();

        compassWakeLock =
                pm.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "MyCpuLock"
                );

        compassWakeLock.acquire();

        new DashboardTimer(this, 5)
                .start();
    }

    /**
     * The same pattern, for backgroundWakeLock and backgroundCpuWakeLock, followed by the timer
     * built with (3, 0). handleImpactAlarm and handleDrivingAlarm both call it, and onDestroy
     * releases both locks when they are still held.
     */
    public final void acquireBackgroundLocks() {

        PowerManager pm =
                (PowerManager) getSystemService(POWER_SERVICE);

        backgroundWakeLock =
                pm.newWakeLock(
                        PowerManager.FULL_WAKE_LOCK |
                                PowerManager.ACQUIRE_CAUSES_WAKEUP |
                                PowerManager.ON_AFTER_RELEASE,
                        "MyLock"
                );

        backgroundWakeLock.acquire();

        backgroundCpuWakeLock =
                pm.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "MyCpuLock"
                );

        backgroundCpuWakeLock.acquire();

        new DashboardTimer(this, 3, (byte) 0)
                .start();
    }

    /**
     * The same pattern, for displayWakeLock and routeWakeLock, followed by the timer built with 4.
     * onDestroy releases both locks when they are still held.
     */
    public final void acquireServiceLocks() {

        PowerManager pm =
                (PowerManager) getSystemService(POWER_SERVICE);

        displayWakeLock =
                pm.newWakeLock(
                        PowerManager.FULL_WAKE_LOCK |
                                PowerManager.ACQUIRE_CAUSES_WAKEUP |
                                PowerManager.ON_AFTER_RELEASE,
                        "MyLock"
                );

        displayWakeLock.acquire();

        routeWakeLock =
                pm.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "MyCpuLock"
                );

        routeWakeLock.acquire();

        new DashboardTimer(this, 4)
                .start();
    }



    /**
     * Set to 1 by onResume when it consumes openMapRequest and opens MapMainActivity.
     */
    public static volatile int blinkPhase;

    /**
     * A premium marker set to 1 alongside activeNavigationCount and alertStateE by grantPremium,
     * checkPremiumStatus and onCreate.
     */
    public static int premiumLevel;

 public int counter;

    /**
     * Built in onCreate by AppUpdateHelper and also stored as billingClient. showAdIfReady loads
     * through it.
     */
    public AdManager adController;


    public boolean restartPending;

    /**
     * Switches the dashboard between its portrait layout and a landscape layout. Entering
     * landscape snapshots each view through capture before changing it, so the snapshot holds the
     * portrait state. Leaving landscape puts the ad slots back and restores every snapshot.
     * alertsActive makes each direction run once, so repeated calls in the same orientation change
     * nothing.
     */
    public final void applyLandscapeLayout() {

        int orientation =
                getResources()
                        .getConfiguration()
                        .orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // Once the landscape layout is applied, later landscape calls return without touching
            // the views again.
            if (!alertsActive) {

                alertsActive = true;

                LinearLayout top =
                        (LinearLayout) findViewById(
                                R.id.layoutAltilar
                        );

                LinearLayout leftAlt =
                        (LinearLayout) findViewById(
                                R.id.linearlaoutalt
                        );

                LinearLayout rightAlt =
                        (LinearLayout) findViewById(
                                R.id.linearlayoutalt2
                        );

                // capture has to come before every change to a view, because attachViewListener
                // records the current state and ignores views it has already seen.
                capture(top);

                top.setOrientation(
                        LinearLayout.HORIZONTAL
                );

                LinearLayout[] altList =
                        new LinearLayout[]{
                                leftAlt,
                                rightAlt
                        };

                for (LinearLayout alt : altList) {

                    capture(alt);

                    LinearLayout.LayoutParams lp =
                            (LinearLayout.LayoutParams)
                                    alt.getLayoutParams();

                    // Width 0 with weight 1 splits the row equally. With the weight sum of 2 that
                    // updateLayoutVisibility sets, each column gets half the width, and each gets
                    // 3 dp side margins.
                    lp.width = 0;
                    lp.height =
                            LinearLayout.LayoutParams.WRAP_CONTENT;
                    lp.weight = 1;

                    alt.setLayoutParams(lp);

                    setViewMarginsDp(alt, 3, 0);
                }

                // Each listed segment becomes an equal-width tile 86 dp tall; styleSegmentLayout
                // describes the child structure it expects.
                styleSegmentLayout(
                        R.id.layoutTakip
                );

                styleSegmentLayout(
                        R.id.layoutVarisa
                );

                styleSegmentLayout(
                        R.id.layout_Limit
                );

                styleSegmentLayout(
                        R.id.player_progress_container
                );

                View playerProgress =
                        findViewById(
                                R.id.player_progress
                        );

                capture(playerProgress);

                // The cast assumes the progress view sits in a RelativeLayout; a different parent
                // would throw ClassCastException here.
                RelativeLayout.LayoutParams pp =
                        (RelativeLayout.LayoutParams)
                                playerProgress.getLayoutParams();

                pp.bottomMargin =
                        dpToPx(6);

                playerProgress.setLayoutParams(pp);

                // A height of 0 hides directionLayout without changing its visibility, and the
                // snapshot brings its height back in portrait.
                setViewHeightDp(
                        0,
                        findViewById(
                                R.id.directionLayout
                        )
                );

                setViewHeightDp(
                        62,
                        findViewById(
                                R.id.f_ad_pos_2
                        )
                );

                setViewHeightDp(
                        44,
                        findViewById(
                                2131427556
                        )
                );

                setViewHeightDp(
                        62,
                        findViewById(
                                R.id.ads_container
                        )
                );

                setViewHeightDp(
                        18,
                        findViewById(
                                R.id.txtLimitText
                        )
                );

                // Both icons get a fixed width of 120 dp, while their height is left alone.
                int[] iconIds =
                        new int[]{
                                R.id.imgSpeedW,
                                R.id.imgLimitW
                        };

                for (int id : iconIds) {

                    View icon =
                            findViewById(id);

                    capture(icon);

                    ViewGroup.LayoutParams lp =
                            icon.getLayoutParams();

                    lp.width =
                            dpToPx(120);

                    icon.setLayoutParams(lp);
                }

                // Both ad slots are stacked into one frame while in landscape.
                if (adFrame == null) {

                    // Runs only while adFrame is null, so the two slots are merged into one frame
                    // once per landscape entry and not again on later passes.
                    View ad1 =
                            findViewById(
                                    R.id.f_ad_pos_1
                            );

                    View ad2 =
                            findViewById(
                                    R.id.f_ad_pos_2
                            );

                    LinearLayout parent =
                            (LinearLayout)
                                    ad1.getParent();

                    capture(ad1);
                    capture(ad2);

                    // The indexes are read before anything is removed, because removing a child
                    // shifts the indexes of the children after it. With slots at 2 and 4, the
                    // frame goes in at 2. The restore adds ad1 at 2 and then ad2 at 4, which gives
                    // back the portrait order.
                    firstAdIndex =
                            parent.indexOfChild(ad1);

                    secondAdIndex =
                            parent.indexOfChild(ad2);

                    // The frame gets a copy of ad1's params with a 62 dp height, so ad1's own
                    // params object is neither changed nor shared.
                    LinearLayout.LayoutParams lp =
                            new LinearLayout.LayoutParams(
                                    (LinearLayout.LayoutParams)
                                            ad1.getLayoutParams()
                            );

                    lp.height =
                            dpToPx(62);

                    // A view that still has a parent cannot be added to another one, so both slots
                    // are detached before going into the frame.
                    parent.removeView(ad1);
                    parent.removeView(ad2);

                    adFrame =
                            new FrameLayout(
                                    this
                            );

                    parent.addView(
                            adFrame,
                            firstAdIndex,
                            lp
                    );

                    // Inside the frame both slots are centred on top of each other: ad1 is 40 dp
                    // tall and ad2 is 62 dp, the frame's own height.
                    adFrame.addView(
                            ad1,
                            new FrameLayout.LayoutParams(
                                    -1,
                                    dpToPx(40),
                                    Gravity.CENTER
                            )
                    );

                    adFrame.addView(
                            ad2,
                            new FrameLayout.LayoutParams(
                                    -1,
                                    dpToPx(62),
                                    Gravity.CENTER
                            )
                    );
                }

                // The main speed block is stretched between the top and bottom of its
                // RelativeLayout parent, with 76 dp above it and 8 dp below.
                View mainSpeed =
                        findViewById(
                                R.id.rlMainSpeed
                        );

                View left =
                        findViewById(
                                R.id.rlLeftDash
                        );

                View right =
                        findViewById(
                                R.id.rlRightDash
                        );

                capture(mainSpeed);
                capture(left);
                capture(right);

                RelativeLayout.LayoutParams lp =
                        (RelativeLayout.LayoutParams)
                                mainSpeed.getLayoutParams();

                lp.width = -1;
                lp.height = -1;

                lp.addRule(
                        RelativeLayout.ALIGN_PARENT_TOP
                );

                lp.addRule(
                        RelativeLayout.ALIGN_PARENT_BOTTOM
                );

                lp.topMargin =
                        dpToPx(76);

                lp.bottomMargin =
                        dpToPx(8);

                mainSpeed.setLayoutParams(lp);

                // The right dashboard is exactly 220 dp wide at the end edge, and the left one
                // fills the rest by keeping a 220 dp end margin; on an 800 dp wide parent, the
                // left panel gets 580 dp. Both casts assume FrameLayout parents.
                int panelWidth =
                        dpToPx(220);

                FrameLayout.LayoutParams leftLp =
                        (FrameLayout.LayoutParams)
                                left.getLayoutParams();

                leftLp.width = -1;
                leftLp.height = -1;

                leftLp.gravity =
                        Gravity.TOP |
                                Gravity.START;

                leftLp.setMarginEnd(
                        panelWidth
                );

                left.setLayoutParams(leftLp);

                FrameLayout.LayoutParams rightLp =
                        (FrameLayout.LayoutParams)
                                right.getLayoutParams();

                rightLp.width =
                        panelWidth;

                rightLp.height = -1;

                rightLp.gravity =
                        Gravity.TOP |
                                Gravity.END;

                right.setLayoutParams(rightLp);

                // Runs after alertsActive is set, so the top row and the right column pick up the
                // landscape gravity and visibility.
                updateLayoutVisibility();
            }

        } else {

            // Only undoes the layout when it was applied; a portrait call with alertsActive false
            // does nothing.
            if (alertsActive) {

                if (adFrame != null) {

                    View ad1 =
                            findViewById(
                                    R.id.f_ad_pos_1
                            );

                    View ad2 =
                            findViewById(
                                    R.id.f_ad_pos_2
                            );

                    ViewGroup oldParent =
                            (LinearLayout)
                                    adFrame.getParent();

                    // The slots leave the frame before the frame leaves its parent, so each slot
                    // has no parent when it is re-added below.
                    adFrame.removeView(ad1);
                    adFrame.removeView(ad2);

                    oldParent.removeView(adFrame);

                    // The snapshots taken before the merge supply each slot's portrait params.
                    // They are copied, so the snapshot object itself is never attached.
                    oldParent.addView(
                            ad1,
                            firstAdIndex,
                            copyLayoutParams(
                                    ((PaddingSnapshot)
                                            originalParams.get(ad1))
                                            .layoutParams
                            )
                    );

                    oldParent.addView(
                            ad2,
                            secondAdIndex,
                            copyLayoutParams(
                                    ((PaddingSnapshot)
                                            originalParams.get(ad2))
                                            .layoutParams
                            )
                    );

                    // Cleared so the next landscape entry builds a new frame.
                    adFrame = null;
                }

                // Restore every view captured before the landscape layout was applied.
                Iterator it =
                        originalParams
                                .entrySet()
                                .iterator();

                while (it.hasNext()) {

                    Map.Entry entry =
                            (Map.Entry) it.next();

                    PaddingSnapshot snapshot =
                            (PaddingSnapshot)
                                    entry.getValue();

                    View view =
                            (View)
                                    entry.getKey();

                    // A snapshot orientation of -1 leaves orientation alone. Any other value is
                    // applied by casting the view to LinearLayout.
                    if (snapshot.orientation != -1) {

                        ((LinearLayout) view)
                                .setOrientation(
                                        snapshot.orientation
                                );
                    }

                    // Each view receives a copy of its snapshot params, which undoes the width,
                    // height, weight, margin and rule changes made in landscape.
                    view.setLayoutParams(
                            copyLayoutParams(
                                    snapshot.layoutParams
                            )
                    );

                    // Start and end padding are restored as relative values, so they resolve the
                    // right way under right-to-left layout.
                    view.setPaddingRelative(
                            snapshot.paddingStart,
                            snapshot.paddingTop,
                            snapshot.paddingEnd,
                            snapshot.paddingBottom
                    );
                }

                // Cleared so the next landscape entry records fresh snapshots. Left in place,
                // attachViewListener would keep the old entries and skip the new state.
                originalParams.clear();

                alertsActive = false;

                updateLayoutVisibility();
            }
        }
    }

    /**
     * Runs an action after forcing portrait. The current requested orientation is saved for
     * restoreOrientation and the action is stored in pendingRunnable. If the screen is already
     * portrait, the action runs at once. Otherwise it runs from onConfigurationChanged, once the
     * configuration is no longer landscape, or from the 1500 ms fallback, whichever comes first,
     * because runPendingAction cancels the other path. Calls made while one is pending, or while
     * the activity is finishing or destroyed, are ignored.
     */
    public final void runInPortrait(Runnable action) {

        if (
                orientationLocked ||
                        isFinishing() ||
                        isDestroyed()
        ) {
            return;
        }

        // Raised before anything else, so a call made while this one is pending is rejected by the
        // guard above.
        orientationLocked = true;

        lockedOrientation =
                getRequestedOrientation();

        pendingRunnable = action;

        setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        );

        // When isPortrait() reports false, the action waits 1500 ms through alertRunnable.
        // Otherwise runPendingAction runs it at once.
        if (!isPortrait()) {

            mainHandler.postDelayed(
                    alertRunnable,
                    1500
            );

        } else {

            runPendingAction();
        }
    }

    /**
     * Syncs the top row with alertsActive and RouteGuidance.active. It does nothing if either
     * layout is not in the current view hierarchy.
     */
    public final void updateLayoutVisibility() {

        LinearLayout top =
                findViewById(R.id.layoutAltilar);

        LinearLayout rightAlt =
                findViewById(R.id.linearlayoutalt2);

        if (
                top == null ||
                        rightAlt == null
        ) {
            return;
        }

        if (alertsActive) {

            // Landscape centres the row with a weight sum of 2, matching the two weight-1 columns.
            // Portrait aligns the row to the start with a weight sum of 0, which makes
            // LinearLayout use the sum of the child weights instead.
            top.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

            top.setWeightSum(2f);

        } else {

            top.setGravity(Gravity.TOP | Gravity.START);

            top.setWeightSum(0f);
        }

        // With guidance active, the right column is GONE in landscape, so the row reflows, and
        // INVISIBLE in portrait, so its space is kept. Without guidance it is VISIBLE.
        rightAlt.setVisibility(
                RouteGuidance.active
                        ? (alertsActive ? View.GONE : View.INVISIBLE)
                        : View.VISIBLE
        );
    }

    /**
     * Starts at most one ad load at a time, and none once retryCount reaches 3 or an ad is
     * already loaded. retryCount is not changed here.
     */
    public final void showAdIfReady() {

        if (
                adController == null ||
                        adController.isLoaded() ||
                        isConnecting ||
                        retryCount >= 3
        ) {
            return;
        }

        // The flag is raised before load is called, so a second call while loading returns at the
        // guard.
        isConnecting = true;

        adController.load(
                new DelegatingAdapter(this, 29)
        );
    }

    /**
     * Shows a localized prompt asking the user to lift battery restrictions, unless the app
     * already ignores battery optimizations. An exception from the power check is swallowed and
     * the prompt is shown anyway. Continue goes to BatteryDialogClickListener with 0, and the
     * other button goes to DismissListener with 0.
     */
    public final void showBatteryOptimizationDialog() {

        try {

            PowerManager pm =
                    (PowerManager)
                            getSystemService(Context.POWER_SERVICE);

            // Already exempt from battery optimization: nothing is shown.
            if (
                    pm != null &&
                            pm.isIgnoringBatteryOptimizations(
                                    getPackageName()
                            )
            ) {
                return;
            }

        } catch (Exception ignored) { }

        String title;
        String body;
        String btnCancel;
        String btnContinue;

        String lang =
                Locale.getDefault()
                        .getLanguage();

        // Languages are matched by bare code, so any unlisted language gets the English texts.
        if (lang.equals("tr")) {

            title =
                    "PİL OPTİMİZASYONU";

            body =
                    "Uygulamanın arka planda kesintisiz çalışabilmesi için lütfen pil kısıtlamasını kaldırın.";

            btnCancel =
                    "Henüz değil";

            btnContinue =
                    "Devam Et";

        } else if (lang.equals("de")) {

            title =
                    "BATTERIEOPTIMIERUNG";

            body =
                    "Damit die App im Hintergrund ohne Unterbrechung funktioniert, deaktivieren Sie bitte die Akku-Beschränkungen.";

            btnCancel =
                    "Noch nicht";

            btnContinue =
                    "Weiter";

        } else if (lang.equals("es")) {

            title =
                    "OPTIMIZACIÓN DE BATERÍA";

            body =
                    "Para que la app funcione en segundo plano sin interrupciones, desactiva las restricciones de batería.";

            btnCancel =
                    "Todavía no";

            btnContinue =
                    "Continuar";

        } else if (lang.equals("fr")) {

            title =
                    "OPTIMISATION DE LA BATTERIE";

            body =
                    "Pour que l'application fonctionne en arrière-plan sans interruption, veuillez désactiver les restrictions de batterie.";

            btnCancel =
                    "Pas encore";

            btnContinue =
                    "Continuer";

        } else if (lang.equals("it")) {

            title =
                    "OTTIMIZZAZIONE DELLA BATTERIA";

            body =
                    "Per far funzionare l’app in background senza interruzioni, disattiva le restrizioni della batteria.";

            btnCancel =
                    "Non ancora";

            btnContinue =
                    "Continua";

        } else if (lang.equals("pt")) {

            title =
                    "OTIMIZAÇÃO DA BATERIA";

            body =
                    "Para que o aplicativo funcione em segundo plano sem interrupções, desative as restrições de bateria.";

            btnCancel =
                    "Ainda não";

            btnContinue =
                    "Continuar";

        } else {

            title =
                    "BATTERY OPTIMIZATION";

            body =
                    "To keep the app running in the background without interruptions, please disable battery restrictions.";

            btnCancel =
                    "Not yet";

            btnContinue =
                    "Continue";
        }

        // The inflated root must be a LinearLayout, because the button row is appended to it as
        // its last child.
        LinearLayout parent =
                (LinearLayout)
                        getLayoutInflater()
                                .inflate(
                                        R.layout.layout_battery_dialog,
                                        null
                                );

        TextView txtTitle =
                parent.findViewById(
                        R.id.textBatteryTitle
                );

        TextView txtBody =
                parent.findViewById(
                        R.id.textBatteryBody
                );

        txtTitle.setText(title);

        txtBody.setText(body);

        txtTitle.setTextSize(13f);

        txtBody.setTextSize(13f);

        Typeface tf =
                FontLoader.load(
                        this,
                        R.font.outfit3
                );

        txtTitle.setTypeface(tf);

        txtBody.setTypeface(tf);

        LinearLayout buttonRow =
                new LinearLayout(this);

        buttonRow.setOrientation(
                LinearLayout.HORIZONTAL
        );

        buttonRow.setPadding(
                0,
                dpToPx(14),
                0,
                0
        );

        Button btnCancelView =
                new Button(this);

        btnCancelView.setText(btnCancel);

        btnCancelView.setAllCaps(false);

        // -1 is the ARGB value 0xFFFFFFFF, which is white.
        btnCancelView.setTextColor(-1);

        btnCancelView.setBackgroundColor(
                0xFF607D8B
        );

        btnCancelView.setTextSize(12f);

        btnCancelView.setTypeface(tf);

        Button btnContinueView =
                new Button(this);

        btnContinueView.setText(
                btnContinue
        );

        btnContinueView.setAllCaps(false);

        btnContinueView.setTextColor(-1);

        btnContinueView.setBackgroundColor(
                0xFF1976D2
        );

        btnContinueView.setTextSize(12f);

        btnContinueView.setTypeface(tf);

        // Each button takes half the row through width 0 and weight 1, with a 10 dp gap after the
        // first; both are 46 dp tall.
        LinearLayout.LayoutParams lp1 =
                new LinearLayout.LayoutParams(
                        0,
                        dpToPx(46),
                        1f
                );

        lp1.rightMargin =
                dpToPx(10);

        LinearLayout.LayoutParams lp2 =
                new LinearLayout.LayoutParams(
                        0,
                        dpToPx(46),
                        1f
                );

        buttonRow.addView(
                btnCancelView,
                lp1
        );

        buttonRow.addView(
                btnContinueView,
                lp2
        );

        parent.addView(buttonRow);

        // The dialog has no title or buttons of its own; everything comes from the inflated view
        // and the added row.
        AlertDialog dialog =
                new AlertDialog
                        .Builder(this)
                        .setView(parent)
                        .create();

        btnContinueView.setOnClickListener(
                new BatteryDialogClickListener(
                        this,
                        dialog,
                        0
                )
        );

        btnCancelView.setOnClickListener(
                new DismissListener(
                        dialog,
                        0
                )
        );

        // The transparent window background lets the layout's own background show through, and the
        // area behind the dialog is dimmed to 0.6.
        dialog.show();

        if (dialog.getWindow() != null) {

            dialog.getWindow()
                    .setBackgroundDrawable(
                            new ColorDrawable(
                                    Color.TRANSPARENT
                            )
                    );

            dialog.getWindow()
                    .setDimAmount(
                            0.6f
                    );
        }
    }

    /**
     * Adds a pulsing banner at the top of the content frame, once per activity instance:
     * liveWeatherBanner doubles as the guard, so calls while it is non-null return at once. The
     * banner holds a chip, a localized title and an arrow. Clicks go to MainClickListener built
     * with 7, and the banner's alpha pulses between 0.78 and 1.
     */
    public final void showLiveWeatherBanner() {

        if (liveWeatherBanner != null) {
            return;
        }

        ViewGroup rootLayout =
                findViewById(
                        android.R.id.content
                );

        // Without the content frame there is nowhere to attach the banner. The field stays null,
        // so a later call can try again.
        if (rootLayout == null) {
            return;
        }

        liveWeatherBanner =
                new FrameLayout(this);

        FrameLayout.LayoutParams mainLp =
                new FrameLayout.LayoutParams(
                        -1,
                        -2
                );

        mainLp.gravity =
                Gravity.TOP;

        // Margins go through dpToPxScaled: 1 dp at each side and 40 dp from the top of the content
        // frame.
        mainLp.leftMargin =
                dpToPxScaled(1);

        mainLp.rightMargin =
                dpToPxScaled(1);

        mainLp.topMargin =
                dpToPxScaled(40);

        liveWeatherBanner.setLayoutParams(
                mainLp
        );

        liveWeatherBanner.setClickable(true);

        liveWeatherBanner.setFocusable(true);

        // A left-to-right gradient from opaque black to fully transparent, with 18 dp rounded
        // corners and a faint white outline.
        GradientDrawable bg =
                new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{
                                0xFF000000,
                                0x00000000
                        }
                );

        bg.setCornerRadius(
                dpToPxScaled(18)
        );

        bg.setStroke(
                dpToPxScaled(1),
                0x33FFFFFF
        );

        liveWeatherBanner.setBackground(
                bg
        );

        liveWeatherBanner.setElevation(
                dpToPxScaled(8)
        );

        LinearLayout content =
                new LinearLayout(this);

        content.setOrientation(
                LinearLayout.HORIZONTAL
        );

        content.setGravity(
                Gravity.CENTER_VERTICAL
        );

        content.setPadding(
                dpToPxScaled(14),
                dpToPxScaled(2),
                dpToPxScaled(14),
                dpToPxScaled(2)
        );

        content.setLayoutParams(
                new FrameLayout.LayoutParams(
                        -1,
                        -1
                )
        );

        TextView chip =
                new TextView(this);

        chip.setText("MAP");

        chip.setTextSize(10f);

        chip.setTypeface(
                chip.getTypeface(),
                Typeface.BOLD
        );

        chip.setTextColor(
                0xFFFFFFFF
        );

        chip.setPadding(
                dpToPxScaled(10),
                dpToPxScaled(6),
                dpToPxScaled(10),
                dpToPxScaled(6)
        );

        GradientDrawable chipBg =
                new GradientDrawable();

        // A radius far larger than the chip makes its ends fully round.
        chipBg.setCornerRadius(
                dpToPxScaled(999)
        );

        chipBg.setColor(
                0xFF2B3752
        );

        chipBg.setStroke(
                dpToPxScaled(1),
                0x44FFFFFF
        );

        chip.setBackground(
                chipBg
        );

        TextView txtTitle =
                new TextView(this);

        String lang =
                Locale.getDefault()
                        .getLanguage();

        if (lang.equals("tr")) {

            txtTitle.setText(
                    "CANLI HAVA DURUMU"
            );

        } else if (lang.equals("de")) {

            txtTitle.setText(
                    "LIVE-WETTER"
            );

        } else if (lang.equals("fr")) {

            txtTitle.setText(
                    "MÉTÉO EN DIRECT"
            );

        } else if (lang.equals("it")) {

            txtTitle.setText(
                    "METEO IN DIRETTA"
            );

        } else if (lang.equals("es")) {

            txtTitle.setText(
                    "CLIMA EN VIVO"
            );

        } else if (lang.equals("pt")) {

            txtTitle.setText(
                    "CLIMA AO VIVO"
            );

        } else {

            txtTitle.setText(
                    "LIVE WEATHER"
            );
        }

        txtTitle.setTextSize(12f);

        txtTitle.setTextColor(
                0xFFFFFFFF
        );

        txtTitle.setTypeface(
                txtTitle.getTypeface(),
                Typeface.BOLD
        );

        // Width 0 with weight 1 lets the title take all the space between the chip and the arrow.
        LinearLayout.LayoutParams txtLp =
                new LinearLayout.LayoutParams(
                        0,
                        -2,
                        1f
                );

        txtLp.leftMargin =
                dpToPxScaled(12);

        txtTitle.setLayoutParams(
                txtLp
        );

        TextView arrow =
                new TextView(this);

        arrow.setText("›");

        arrow.setTextSize(26f);

        arrow.setTextColor(
                0xCCFFFFFF
        );

        arrow.setPadding(
                dpToPxScaled(6),
                0,
                dpToPxScaled(2),
                0
        );

        content.addView(chip);

        content.addView(txtTitle);

        content.addView(arrow);

        liveWeatherBanner.addView(
                content
        );

        // MainClickListener built with 7 receives banner taps; the banner is also made clickable
        // and focusable above.
        liveWeatherBanner.setOnClickListener(
                new MainClickListener(
                        this,
                        7
                )
        );

        // Added last to the content frame, so it draws over the dashboard views already there.
        rootLayout.addView(
                liveWeatherBanner
        );

        updateOverlayVisibility();

        // An animator left from an earlier banner is cancelled, so two animators never drive the
        // alpha at once.
        if (pulseAnimator != null) {

            pulseAnimator.cancel();

            pulseAnimator = null;
        }

        if (liveWeatherBanner != null) {

            liveWeatherBanner.setAlpha(1f);
        }

        // Each direction takes 700 ms and the repeat mode reverses, so one full pulse from 0.78 to
        // 1 and back takes 1.4 s, repeating until the animator is cancelled.
        pulseAnimator =
                ValueAnimator.ofFloat(
                        0.78f,
                        1f
                );

        pulseAnimator.setDuration(700);

        pulseAnimator.setRepeatCount(
                ValueAnimator.INFINITE
        );

        pulseAnimator.setRepeatMode(
                ValueAnimator.REVERSE
        );

        pulseAnimator.setInterpolator(
                new AccelerateDecelerateInterpolator()
        );

        // PulseAnimationListener built with 4 receives every update of the animated value. The
        // alpha was set to 1 just above, so the banner starts fully visible.
        pulseAnimator.addUpdateListener(
                new PulseAnimationListener(
                        this,
                        4
                )
        );

        pulseAnimator.start();
    }


    /**
     * Starts sign-in through GoogleSignInHelper with the app's web client id, when one is
     * configured. The id is looked up by resource name, so a build without that string logs a
     * warning and returns. isNavigating is raised before the call to block overlapping attempts.
     * The two callbacks are PurchaseListener built with 2 and with 3.
     */
    public final void startGoogleSignIn() {

        if (isNavigating) {
            return;
        }

        // getIdentifier returns 0 when no string resource with this name exists.
        int resId =
                getResources()
                        .getIdentifier(
                                "default_web_client_id",
                                "string",
                                getPackageName()
                        );

        if (resId == 0) {

            Log.w(
                    "DF_WEB",
                    "Google OAuth not configured"
            );

            return;
        }

        String webClientId =
                getString(resId);

        // An empty id returns before isNavigating is raised, so a later call may try again.
        if (webClientId.isEmpty()) {
            return;
        }

        // Raised before signIn, so even a sign-in that reports back asynchronously cannot be
        // started twice from here.
        isNavigating = true;

        try {

            GoogleSignInHelper.signIn(
                    this,
                    webClientId,

                    new PurchaseListener(
                            this,
                            2
                    ),

                    new PurchaseListener(
                            this,
                            3
                    )
            );

        } catch (Exception e) {

            // Lowered only when signIn throws; otherwise the flag stays raised after this method
            // returns.
            isNavigating = false;

            Log.w(
                    "DF_WEB",
                    "Google sign-in unavailable",
                    e
            );
        }
    }

    /**
     * The premium result of the previous checkPremiumStatus call, used to spot a change from
     * premium to non-premium.
     */
    public boolean wasPremium = false;

    /**
     * Reads the web premium state and updates the flags. When premium, it clears promptPending,
     * dismisses alertDialog and sets the four premium flags to 1, without writing the subscription
     * cache. A change from premium to non-premium, with no cached own subscription, starts
     * ActionRunnable built with 5 on a new thread.
     */
    public final void checkPremiumStatus() {

        boolean currentIsPremium =
                WebSessionHelper
                        .isPremium(
                                getApplicationContext()
                        );

        // A previous true with a current false gives 1. Every other pair gives 0, including the
        // first call, since wasPremium starts false.
        int turnedOffAndNoSub =
                (
                        wasPremium &&
                                !currentIsPremium
                ) ? 1 : 0;

        wasPremium =
                currentIsPremium;

        if (currentIsPremium) {

            promptPending = false;

            if (alertDialog != null) {
                alertDialog.dismiss();
            }

            activeNavigationCount = 1;

            premiumLevel = 1;

            alertStateE = 1;

            AlaramSpeedActivity.recordingState =
                    1;

        } else if (
                turnedOffAndNoSub == 1 &&
                        !hasOwnSubscription(
                                getApplicationContext()
                        )
        ) {

            // A new background thread is started each time this branch is reached, which happens
            // once per premium-to-free change.
            new Thread(
                    new ActionRunnable(
                            this,
                            5
                    )
            ).start();
        }
    }

    public final void handleActivationIntent(Intent intent) {

        if (
                intent == null ||
                        intent.getData() == null
        ) {
            return;
        }

        Uri data =
                intent.getData();

        if (
                "speedhud"
                        .equalsIgnoreCase(
                                data.getScheme()
                        ) &&

                        "premium"
                                .equalsIgnoreCase(
                                        data.getHost()
                                ) &&

                        "/activate"
                                .equals(
                                        data.getPath()
                                )
        ) {

            // The data is cleared, so the same intent, read again after recreation or by a later
            // handler, does not trigger activation twice.
            intent.setData(null);

            // The activation task, ActionRunnable built with 1, runs 600 ms later on the main
            // thread.
            new Handler(
                    Looper.getMainLooper()
            ).postDelayed(
                    new ActionRunnable(
                            this,
                            1
                    ),
                    600
            );
        }
    }

    /**
     * Sizes the activation dialog while it is showing. It makes the window transparent, dims the
     * area behind to 0.7, centres it, and sets the width to 440 dp or the screen width minus 24
     * dp, whichever is smaller. It returns when alertDialog is null, hidden or has no window.
     */
    public final void resizeActivationDialog() {

        if (
                alertDialog == null ||
                        !alertDialog.isShowing()
        ) {
            return;
        }

        Window window =
                alertDialog.getWindow();

        if (window == null) {
            return;
        }

        window.setBackgroundDrawable(
                new ColorDrawable(
                        Color.TRANSPARENT
                )
        );

        window.setDimAmount(
                0.7f
        );

        window.setGravity(
                Gravity.CENTER
        );

        int screenWidth =

                getResources()
                        .getConfiguration()
                        .screenWidthDp;

        // A 360 dp wide screen gives 336 dp, an 800 dp tablet gives 440 dp, and a screen 24 dp or
        // narrower still gets 1 dp.
        int dialogWidth =
                Math.max(
                        1,
                        Math.min(
                                440,
                                screenWidth - 24
                        )
                );

        // The width is converted from dp to pixels here, while the height wraps the content.
        window.setLayout(
                dpToPx(dialogWidth),
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }
    public static volatile int digitalModeActive;

    public boolean flagEnabled;
    public FrameLayout frameContainer;
    public final ArrayList routePolylines;
    public static Float lastFloatValue;

    public DashboardTimer mapHelper;

    public static volatile int secondaryColorIndex;
    public ImageView iconView;
    public static CountDownTimer countdownTimer;
    public TextView detailText;
    public ValueAnimator valueAnimator;
    public MediaPlayer mediaPlayer;
    public PowerManager.WakeLock dimWakeLock;
    public PowerManager.WakeLock brightWakeLock;
    public PowerManager.WakeLock partialWakeLock;
    public PowerManager.WakeLock fullWakeLock;
    public PowerManager.WakeLock navigationWakeLock;

    /**
     * Shows the welcome dialog offering Premium or a free trial. It does nothing when the activity
     * is going away, when the user is already premium by any of the checks, or while a sign-in is
     * in flight. Before the activity is resumed it only sets promptPending, which onResume picks
     * up. The dialog is stored in alertDialog, so checkPremiumStatus can dismiss it when premium
     * arrives.
     */
    public final void showUpgradePrompt() {
        // Cleared first, so a deferred request is used up whether or not this call shows the
        // dialog.
        promptPending = false;

        // Each of these conditions means no prompt. Both the cached subscription and the web
        // premium state are checked.
        if (isFinishing()
                || isDestroyed()
                || premiumActive
                || isNavigating
                || activeNavigationCount > 0
                || hasOwnSubscription(getApplicationContext())
                || WebSessionHelper.isPremium(getApplicationContext())) return;

        // Defer the dialog until the activity is resumed
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            promptPending = true;
            return;
        }

        // A dialog that is already showing stays in place instead of a second one being stacked on
        // it.
        if (alertDialog != null && alertDialog.isShowing()) return;

        String title;
        String subtitle;
        String trial;

        switch (Locale.getDefault().getLanguage()) {
            case "pt":
                title    = "Boas-vindas";
                subtitle = "Ativar a versão Premium";
                // For Portuguese the trial wording depends on the country: BR gets one text and
                // every other country the other.
                trial    = Locale.getDefault().getCountry().equalsIgnoreCase("BR")
                        ? "Versão de teste gratuita"
                        : "Versão de avaliação gratuita";
                break;

            case "es":
                title    = "Te damos la bienvenida";
                subtitle = "Activar la versión Premium";
                trial    = "Versión de prueba gratuita";
                break;

            case "de":
                title    = "Herzlich willkommen";
                subtitle = "Premium-Version aktivieren";
                trial    = "Kostenlose Testversion";
                break;

            case "fr":
                title    = "Bienvenue";
                subtitle = "Activer la version Premium";
                trial    = "Version d’essai gratuite";
                break;

            case "it":
                title    = "Benvenuto";
                subtitle = "Attiva la versione Premium";
                trial    = "Versione di prova gratuita";
                break;

            case "tr":
                title    = "Hoş geldiniz";
                subtitle = "Premium Sürüm Etkinleştirme";
                trial    = "Ücretsiz Deneme Sürümü";
                break;

            case "en":
            default:
                title    = "Welcome";
                subtitle = "Activate Premium";
                trial    = "Free Trial";
                break;
        }

        // getFont can return null; the default typeface is used in that case.
        Typeface montserratBold = ResourcesCompat.getFont(this, R.font.montserrat_bold);

        if (montserratBold == null) {
            montserratBold = Typeface.DEFAULT;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dpToPx(20), dpToPx(22), dpToPx(20), dpToPx(22));

        GradientDrawable rootBg = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFF13243B, 0xFF080F1A}
        );
        rootBg.setCornerRadius(dpToPx(24));
        rootBg.setStroke(dpToPx(1), 0xFF29466A);
        root.setBackground(rootBg);

        TextView leftBadge = new TextView(this);
        leftBadge.setText("✓");
        leftBadge.setTextColor(0xFF60A5FA);
        leftBadge.setTextSize(30);
        leftBadge.setGravity(Gravity.CENTER);
        leftBadge.setTypeface(montserratBold, Typeface.BOLD);

        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setColor(0xFF142E50);
        badgeBg.setCornerRadius(dpToPx(18));
        badgeBg.setStroke(dpToPx(1), 0xFF365D8B);

        leftBadge.setBackground(badgeBg);

        LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(
                dpToPx(56),
                dpToPx(56)
        );
        badgeParams.bottomMargin = dpToPx(14);
        root.addView(leftBadge, badgeParams);

        TextView heroTitle = new TextView(this);
        heroTitle.setText("Acme HUD PRO");
        heroTitle.setTextColor(0xFFF5F7FA);
        heroTitle.setTextSize(23);
        heroTitle.setTypeface(montserratBold, Typeface.BOLD);
        heroTitle.setGravity(Gravity.CENTER);
        root.addView(heroTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        TextView welcome = new TextView(this);
        welcome.setText(title);
        welcome.setTextColor(0xFFA8C8ED);
        welcome.setTextSize(18);
        welcome.setTypeface(montserratBold);
        welcome.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams welcomeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        welcomeParams.topMargin = dpToPx(5);
        welcomeParams.bottomMargin = dpToPx(26);

        root.addView(welcome, welcomeParams);

        Button activateBtn = new Button(this);
        activateBtn.setText("✓   " + subtitle);
        activateBtn.setAllCaps(false);
        activateBtn.setTextColor(Color.WHITE);
        activateBtn.setTextSize(15);
        activateBtn.setTypeface(montserratBold, Typeface.BOLD);
        activateBtn.setGravity(Gravity.CENTER);
        activateBtn.setMinHeight(dpToPx(56));
        activateBtn.setPadding(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));
        // The background tint is removed, so the theme does not recolour the custom gradient set
        // below.
        activateBtn.setBackgroundTintList(null);

        GradientDrawable activateBg = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xFF2196F3, 0xFF1565C0}
        );
        activateBg.setCornerRadius(dpToPx(14));
        activateBg.setStroke(dpToPx(1), 0xFF64B5F6);

        // The ripple uses the gradient as its content and has no mask, so touches show a light
        // ripple within the button shape.
        activateBtn.setBackground(new RippleDrawable(
                ColorStateList.valueOf(0x33FFFFFF),
                activateBg,
                null
        ));

        LinearLayout.LayoutParams activateParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        activateParams.bottomMargin = dpToPx(12);
        root.addView(activateBtn, activateParams);

        Button trialBtn = new Button(this);
        trialBtn.setText("▷   " + trial);
        trialBtn.setAllCaps(false);
        trialBtn.setTextColor(0xFFD9EAFF);
        trialBtn.setTextSize(15);
        trialBtn.setTypeface(montserratBold, Typeface.BOLD);
        trialBtn.setGravity(Gravity.CENTER);
        trialBtn.setMinHeight(dpToPx(56));
        trialBtn.setPadding(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));
        trialBtn.setBackgroundTintList(null);

        GradientDrawable trialBg = new GradientDrawable();
        trialBg.setColor(0xFF142943);
        trialBg.setCornerRadius(dpToPx(14));
        trialBg.setStroke(dpToPx(1), 0xFF365D8B);

        trialBtn.setBackground(new RippleDrawable(
                ColorStateList.valueOf(0x2260A5FA),
                trialBg,
                null
        ));

        root.addView(trialBtn, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        // The content is wrapped in a scroll view, so it can scroll when the screen is too short
        // to show all of it.
        ScrollView scroll = new ScrollView(this);
        scroll.setVerticalScrollBarEnabled(false);
        scroll.addView(root);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(scroll)
                .setCancelable(true)
                .create();

        // Stored so that checkPremiumStatus and the guard above can reach the dialog.
        this.alertDialog = dialog;
        // Touches outside the dialog are ignored, while setCancelable(true) still lets the back
        // key cancel it.
        dialog.setCanceledOnTouchOutside(false);

        // Activate goes to BatteryDialogClickListener with 1, the trial button to DismissListener
        // with 1, and DigitalDialogDismissListener runs on every dismissal.
        activateBtn.setOnClickListener(new BatteryDialogClickListener(this, dialog, 1));

        trialBtn.setOnClickListener(new DismissListener(dialog, 1));

        dialog.setOnDismissListener(new DigitalDialogDismissListener(this, dialog));

        // resizeActivationDialog returns unless the dialog is showing, so it has to run after
        // show.
        dialog.show();
        resizeActivationDialog();
    }

    // ------------------------------------------------------------
// ESTILIZA OS QUADRADOS EM DP
// ------------------------------------------------------------
    public final void styleSegmentLayout(int layoutId) {
        // Turns one segment into an equal-width landscape tile 86 dp tall. Every view it changes,
        // down to the indicator bars, is snapshotted first, so the portrait restore covers them
        // all.
        LinearLayout segment = findViewById(layoutId);
        attachViewListener(segment);

        // The segment's parent must be a LinearLayout, because its params are cast to
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) segment.getLayoutParams();
        lp.width = 0;
        lp.height = dpToPx(86);
        lp.weight = 1f;
        segment.setLayoutParams(lp);

        setViewMarginsDp(segment, 3, 2);

        // The segment's first child must be a LinearLayout row whose first child is the icon and
        // whose second child is the indicator group. setViewMarginsDp needs both to sit in that
        // LinearLayout row.
        LinearLayout contentRow = (LinearLayout) segment.getChildAt(0);
        attachViewListener(contentRow);
        contentRow.setPadding(dpToPx(7), dpToPx(5), dpToPx(7), dpToPx(5));

        View icon = contentRow.getChildAt(0);
        View indicators = contentRow.getChildAt(1);

        setViewMarginsDp(icon, 0, 2);
        setViewMarginsDp(indicators, 0, 0);

        // Each child of the indicator group becomes a 23 × 23 dp square; a second child that is
        // not a group is left as it is.
        if (indicators instanceof ViewGroup) {
            ViewGroup indicatorGroup = (ViewGroup) indicators;
            for (int i = 0; i < indicatorGroup.getChildCount(); i++) {
                View bar = indicatorGroup.getChildAt(i);
                attachViewListener(bar);

                ViewGroup.LayoutParams barLp = bar.getLayoutParams();
                barLp.width = dpToPx(23);
                barLp.height = dpToPx(23);
                bar.setLayoutParams(barLp);
            }
        }
    }

    /**
     * Snapshots the view, then sets only its height in dp; the width and the other params stay as
     * they were.
     */
    public final void setViewHeightDp(int heightDp, View v) {
        attachViewListener(v);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.height = dpToPx(heightDp);
        v.setLayoutParams(lp);
    }

    /**
     * Snapshots the view, then sets equal left and right margins and equal top and bottom margins
     * in dp. The view's parent must be a LinearLayout because of the cast.
     */
    public final void setViewMarginsDp(View v, int leftRight, int topBottom) {
        attachViewListener(v);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
        lp.setMargins(
                dpToPx(leftRight),
                dpToPx(topBottom),
                dpToPx(leftRight),
                dpToPx(topBottom)
        );
        // Start and end margins are set as well, because once set they take precedence over left
        // and right. Setting both keeps the sides equal in either layout direction.
        lp.setMarginStart(dpToPx(leftRight));
        lp.setMarginEnd(dpToPx(leftRight));
        v.setLayoutParams(lp);
    }

    /**
     * Converts dp to pixels by the display density and truncates. At density 2.75, 46 dp is 126.5,
     * which becomes 126 px.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * The same computation as dpToPx, used under this name by the banner code.
     */
    public final int dpToPxScaled(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Redraws the map from scratch: start and end markers, then a dark border and a base line for
     * every route in alerts. A traffic layer is added for the selected route when TrafficInfo
     * exists for it. It then refreshes the route panel and fits the camera to every included
     * point.
     */
    public final void redrawRouteOverlay() {
        // The map must exist and alerts must hold at least one route; otherwise the previous
        // drawing is left untouched.
        if (googleMap == null || alerts.isEmpty()) return;

        // Clearing the map removes all earlier markers and polylines, and clearing routePolylines
        // drops their references, so repeated calls do not stack layers.
        googleMap.clear();
        routePolylines.clear();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean hasPoint = false;

        // The start marker uses lastLocation, or previousLocation when that is null. With neither,
        // no start marker is added.
        LatLng start = null;
        if (lastLocation != null) {
            start = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        } else if (previousLocation != null) {
            start = new LatLng(previousLocation.getLatitude(), previousLocation.getLongitude());
        }

        // The end prefers destinationLatLng and destinationName over the route state's position
        // and title; a null label becomes "Destination".
        LatLng endPos = destinationLatLng != null ? destinationLatLng : alertState.position;
        String endLabel = (destinationName != null && !destinationName.trim().isEmpty())
                ? destinationName
                : alertState.title;

        if (start != null) {
            googleMap.addMarker(new MarkerOptions()
                    .position(start)
                    .title("Start"));
            builder.include(start);
            hasPoint = true;
        }

        if (endPos != null) {
            googleMap.addMarker(new MarkerOptions()
                    .position(endPos)
                    .title(endLabel != null ? endLabel : "Destination"));
            builder.include(endPos);
            hasPoint = true;
        }

        // Route i is drawn in the selected style when i equals selectedRouteIndex, and in the
        // plain style otherwise.
        for (int i = 0; i < alerts.size(); i++) {
            CameraListHolder rota = (CameraListHolder) alerts.get(i);
            // TrafficInfo is read only for the selected route, and only when markerList has an
            // entry at that index.
            TrafficInfo trafficInfo =
                    i == selectedRouteIndex && i < markerList.size()
                            ? (TrafficInfo) markerList.get(i)
                            : null;

            // Routes with fewer than 2 points are skipped entirely, so routePolylines can be
            // shorter than alerts. The tag, not the list position, carries the route index.
            if (rota == null || rota.points == null || rota.points.size() < 2) continue;

            for (Object point : rota.points) {
                builder.include((LatLng) point);
                hasPoint = true;
            }

            // -----------------------------
            // BORDA PRETA
            // -----------------------------
            PolylineOptions border = new PolylineOptions()
                    .addAll(rota.points)
                    .width(i == selectedRouteIndex ? 22f : 16f)
                    .color(Color.argb(140, 0, 0, 0))
                    .zIndex(i == selectedRouteIndex ? 1.0f : 0.0f);

            // The border is wider than the base line drawn over it (22 or 16 against 14 or 10), so
            // a dark outline shows on both sides.
            googleMap.addPolyline(border);

            // -----------------------------
            // ROTA BASE
            // -----------------------------
            PolylineOptions line = new PolylineOptions()
                    .addAll(rota.points)
                    .geodesic(true)
                    .width(i == selectedRouteIndex ? 14f : 10f)
                    .color(
                            i == selectedRouteIndex
                                    ? Color.parseColor("#2D9CFF")
                                    : (trafficInfo != null
                                    ? Color.parseColor("#7F8C8D")
                                    : Color.parseColor("#7F8C8D"))
                    )
                    .jointType(2)
                    .zIndex(i == selectedRouteIndex ? 3.0f : 2.0f);

            // z-index values: the selected route uses 1 for its border, 3 for its base line and 4
            // for traffic; other routes use 0, 2 and 2.5.
            Polyline mapLine = googleMap.addPolyline(line);
            // The tag holds the route index, so code that receives this polyline can map it back
            // to an entry in alerts.
            mapLine.setTag(i);
            routePolylines.add(mapLine);

            // With fewer than two traffic points there is nothing to colour, so only the border
            // and the base line are drawn.
            if (trafficInfo == null
                    || trafficInfo.points == null
                    || trafficInfo.points.size() <= 1) continue;

            // -----------------------------
            // CAMADA DE TRÁFEGO
            // -----------------------------
            ArrayList trafficColorSegments = new ArrayList();
            // Traffic colouring needs at least two points and a non-empty segment list.
            boolean hasValidSegments = trafficInfo.points.size() >= 2
                    && trafficInfo.segments != null
                    && !trafficInfo.segments.isEmpty();

            if (hasValidSegments) {
                int yellow = Color.rgb(251, 140, 0);
                int red = Color.rgb(229, 57, 53);

                // Spans are counted in line segments, one fewer than the points. With 11 points
                // (10 segments), a jam from 2 to 5 and a slow part from 7 to 9, the spans are:
                // transparent 2, red 3, transparent 2, yellow 2, transparent 1, adding up to 10.
                int maxSegIndex = trafficInfo.points.size() - 1;
                int cursor = 0;

                for (Object item : trafficInfo.segments) {
                    TrafficSegment segment = (TrafficSegment) item;
                    if (segment == null) continue;

                    // Indexes are clamped to 0…maxSegIndex, and a segment that becomes empty or
                    // reversed after clamping is skipped.
                    int segmentStart = Math.max(0, segment.start);
                    int segmentEnd = Math.min(maxSegIndex, segment.end);

                    if (segmentEnd <= segmentStart) continue;

                    // A gap before the segment gets a transparent span, so later colours line up
                    // with their points.
                    if (segmentStart > cursor) {
                        trafficColorSegments.add(new StyleSpan(Color.TRANSPARENT, segmentStart - cursor));
                    }

                    int trafficColor;
                    // TRAFFIC_JAM takes red, SLOW takes the colour held in yellow, and any other
                    // type is transparent.
                    if ("TRAFFIC_JAM".equals(segment.type)) {
                        trafficColor = red;
                    } else if ("SLOW".equals(segment.type)) {
                        trafficColor = yellow;
                    } else {
                        trafficColor = Color.TRANSPARENT;
                    }

                    trafficColorSegments.add(new StyleSpan(trafficColor, segmentEnd - segmentStart));
                    cursor = Math.max(cursor, segmentEnd);
                }

                // Points after the last segment get a final transparent span, so the spans reach
                // the end of the line.
                if (cursor < maxSegIndex) {
                    trafficColorSegments.add(new StyleSpan(Color.TRANSPARENT, maxSegIndex - cursor));
                }
            }

            // With no spans built, for example because segments is null or empty, no traffic layer
            // is drawn.
            if (trafficColorSegments.isEmpty()) continue;

            boolean selectedRoute = (i == selectedRouteIndex);

            // The overlay's own colour is transparent, so only the coloured spans show, above the
            // same route's base line.
            PolylineOptions trafficOverlay = LayerBuilder.create(trafficInfo.points)
                    .width(selectedRoute ? 18f : 12f)
                    .color(Color.TRANSPARENT)
                    .jointType(2)
                    .zIndex(selectedRoute ? 4.0f : 2.5f)
                    .geodesic(false);

            trafficOverlay.addAllSpans(trafficColorSegments);
            googleMap.addPolyline(trafficOverlay);
        }

        // Refreshes the route labels after drawing; it reads alerts.get(selectedRouteIndex).
        updateRouteInfo();

        // builder.build throws when nothing was included, so the camera moves only when at least
        // one point was added.
        if (hasPoint) {
            try {
                // Landscape uses 24 dp of padding around the bounds and portrait 50 dp. An
                // exception while building or applying the camera update leaves the camera where
                // it was.
                int padding = alertsActive ? dpToPx(24) : dpToPx(50);
                googleMap.moveCamera(ComparisonsKt.l(builder.build(), padding));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads a destination passed as extras. The 0.0 defaults are never used, because both extras
     * are checked for presence first. An absent name becomes "Shared location" in
     * showSharedLocation.
     */
    public final void handleDestinationExtras(Intent intent) {
        if (intent == null) return;
        // Both coordinate extras must be present. An intent with only one of them is ignored and
        // keeps its extras.
        if (!intent.hasExtra("extra_dest_lat") || !intent.hasExtra("extra_dest_lng")) return;

        double lat = intent.getDoubleExtra("extra_dest_lat", 0.0);
        double lng = intent.getDoubleExtra("extra_dest_lng", 0.0);
        String name = intent.getStringExtra("extra_dest_name");

        // The extras are removed, so the same intent, seen again after recreation or by a later
        // handler, does not start the same destination twice.
        intent.removeExtra("extra_dest_lat");
        intent.removeExtra("extra_dest_lng");
        intent.removeExtra("extra_dest_name");

        showSharedLocation(new LatLng(lat, lng), name);
    }

    /**
     * Handles ACTION_VIEW geo: URIs. Coordinates in the part before "?" win over coordinates in
     * the q parameter, and a 0,0 pair counts as absent. When coordinates are found, the point is
     * shown with a label from resolveLocationLabel; when only a non-blank text query exists, the
     * URI is forwarded to SearchActivity. "geo:48.85,2.35" shows the point labelled "Location" in
     * English, "geo:0,0?q=48.85,2.35(Tower)" labels it "Tower", and "geo:0,0?q=coffee" opens the
     * search screen.
     */
    public final void handleGeoIntent(Intent intent) {
        if (intent == null) return;
        // Only ACTION_VIEW intents are handled here, and the scheme must be geo, compared ignoring
        // case.
        if (!Intent.ACTION_VIEW.equals(intent.getAction())) return;

        Uri uri = intent.getData();
        if (uri == null) return;
        if (!"geo".equalsIgnoreCase(uri.getScheme())) return;

        Log.d("ACME_GEO", "incoming=" + uri);

        try {
            // q is the decoded first "q" parameter, or null.
            String q = parseGeoQuery(uri);

            String spec = null;
            try {
                // The scheme-specific part is cut at "?" before it is decoded, so an encoded "?"
                // inside the part does not cut it early.
                String sspEnc = uri.getEncodedSchemeSpecificPart();
                if (sspEnc != null) {
                    int qm = sspEnc.indexOf('?');
                    if (qm >= 0) sspEnc = sspEnc.substring(0, qm);
                    spec = Uri.decode(sspEnc);
                }
            } catch (Throwable ignored) {
                // ignorado propositalmente
            }

            LatLng qLatLng = parseLatLng(q);
            LatLng sspLatLng = parseLatLng(spec);

            LatLng target = null;

            // A pair with both values below 1e-7 in magnitude counts as 0,0, the form that
            // "geo:0,0?q=…" uses, and the q coordinates are tried next.
            if (sspLatLng != null && !(Math.abs(sspLatLng.latitude) < 1e-7 && Math.abs(sspLatLng.longitude) < 1e-7)) {
                target = sspLatLng;
            } else if (qLatLng != null && !(Math.abs(qLatLng.latitude) < 1e-7 && Math.abs(qLatLng.longitude) < 1e-7)) {
                target = qLatLng;
            }

            if (target != null) {
                // The label path depends on qLatLng, not on target. A text q such as "Cafe" is
                // used as it is when the coordinates came from the part before "?".
                final String label = resolveLocationLabel(qLatLng, q);
                // The data is cleared before the point is shown, so the intent is not handled a
                // second time.
                intent.setData(null);
                showSharedLocation(target, label);
                return;
            }

            // The forwarded intent carries the same geo URI and the VIEW action.
            if (q != null && !q.trim().isEmpty()) {
                Intent si = new Intent(this, SearchActivity.class);
                si.setAction(Intent.ACTION_VIEW);
                si.setData(uri);
                intent.setData(null);
                startActivity(si);
            }

        } catch (Throwable t) {
            // A failure is logged together with the URI, and the intent keeps its data.
            Log.e("ACME_GEO", "Failed: " + uri, t);
        }
    }
    public static LinearLayout infoPanelC;
    public static LinearLayout infoPanelD;
    public static LinearLayout infoPanelE;
    public static LinearLayout searchPanel;
    public static LinearLayout infoPanelG;
    public static TextView northWestCityValue;
    public static TextView headingValue;
    public static TextView hintLabel;
    public static TextView etaValue;
    public static TextView northEastTempValue;
    public static ImageView iconSlot1;
    public static ImageView iconSlot2;
    public static ImageView iconSlot3;
    public static ImageView iconSlot4;
    public static volatile int alertStateD;
    /**
     * The same list object as routePolylines, assigned in the constructor.
     */
    public final ArrayList drawnRoutes;
    /**
     * Ensures onCreate schedules the launch prompt at most once per activity instance.
     */
    public boolean launchPromptScheduled;
    public int counterO;
    public int launchTimerState;
    public int routeCounter;
    public int backgroundResId = 2131230918;
    public Location networkLocation;
    public Button actionButton2;
    /**
     * The map wrapper used by the drawing code. redrawRouteOverlay and resetRoute return, and
     * clearRoute skips the map step, while it is null.
     */
    public MapController googleMap;
    public ImageView iconT1;
    public ImageView iconU1;
    public ImageView iconV1;
    /**
     * False after clearRoute. onConfigurationChanged refreshes the route panel only while this is
     * true and alerts is non-empty.
     */
    public boolean routeActive;
    /**
     * Registered in onCreate for connectivity-change broadcasts.
     *
     * The second constructor argument (0, 1, 2) differs per receiver. All three are unregistered
     * together in onDestroy.
     */
    public final TelemetryReceiver networkChangeReceiver = new TelemetryReceiver(this, 0);
    public PowerManager.WakeLock gpsWakeLock2;

    /**
     * Drops the current route. It clears the destination fields, hides the route panel (the view
     * with the same id that onCreate stores as routeInfoPanel), empties the route lists and clears
     * the map drawing. It then shows the three info panels again. The static panels are set in
     * onCreate, so this must run after it.
     */
    public final void clearRoute() {
        this.routeActive = false;
        this.destinationLatLng = null;
        this.destinationName = null;
        findViewById(2131428257).setVisibility(View.GONE);
        this.alerts.clear();
        this.drawnRoutes.clear();
        this.markerList.clear();
        MapController map = this.googleMap;
        if (map != null) {
            map.clear();
        }

        // The panels that the reveal layout in onResume makes invisible become visible again.
        infoPanelC.setVisibility(View.VISIBLE);
        infoPanelG.setVisibility(View.VISIBLE);
        infoPanelE.setVisibility(View.VISIBLE);
    }

    /**
     * 2 is Configuration.ORIENTATION_LANDSCAPE.
     */
    public final boolean isLandscape() {
        return getResources().getConfiguration().orientation == 2;
    }

    /**
     * True for a screen at least 600 dp wide in any orientation, and for any screen in landscape.
     * A 411 dp phone gives false in portrait and true in landscape. Callers use it to choose the
     * wrapped background drawable.
     */
    public final boolean isTablet() {
        Configuration config = getResources().getConfiguration();
        boolean isTablet = (config.screenWidthDp >= 600) || (config.orientation == 2);
        return isTablet;
    }

    /**
     * Begins navigation to a point, with the label trimmed or defaulting to "Destination". Both
     * location fields are refreshed from the services first. With neither available, a localized
     * toast asks the user to move to an open area and nothing else changes. Otherwise the
     * destination is stored and routes are requested.
     */
    public final void startNavigation(LatLng latLng, String str) {
        if (str == null || str.trim().isEmpty()) {
            str = "Destination";
        } else {
            str = str.trim();
        }

        // The fields are overwritten with the current service values even when those are null;
        // redrawRouteOverlay later reads lastLocation for the start marker.
        lastLocation = GpsService.lastLocationRef;
        networkLocation = NetworkBaseGpsService.lastLocation;

        // No fix from either GPS or network provider yet
        if (lastLocation == null && networkLocation == null) {
            String lang = Locale.getDefault().getLanguage();

            String msg;

            switch (lang) {
                case "tr":
                    msg = "Açık bir alana geçin ve tekrar deneyin.";
                    break;
                case "de":
                    msg = "Ins Freie gehen und erneut versuchen.";
                    break;
                case "es":
                    msg = "Ve a un área abierta y vuelve a intentarlo.";
                    break;
                case "it":
                    msg = "Vai in un'area aperta e riprova.";
                    break;
                case "fr":
                    msg = "Allez dans un espace ouvert et réessayez.";
                    break;
                case "pt":
                    msg = "Vá para um espaço aberto e tente novamente.";
                    break;
                default:
                    msg = "Move to an open area and try again.";
                    break;
            }

            // A short toast is the only effect; the earlier destination fields keep their values.
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            return;
        }

        // The destination is stored only once a location exists.
        this.destinationLatLng = latLng;
        this.destinationName = str;
        this.requestRoutes(latLng);
    }

    /**
     * Queues a location to navigate to. The label defaults to "Shared location", the route choice
     * goes back to the first route, and the retry counter restarts so the new location gets its
     * full 20 retries.
     */
    public final void showSharedLocation(LatLng latLng, String str) {
        this.lastCameraPos = latLng;
        if (str == null || str.trim().isEmpty()) {
            str = "Shared location";
        } else {
            str = str.trim();
        }

        this.lastMessage = str;
        // Index 0 is the first route in alerts once results arrive.
        this.selectedRouteIndex = 0;
        this.alertCount = 0;
        this.retryPendingLocation();
    }

    /**
     * Reapplies the dashboard background for the current screen. The view with this id is the one
     * onCreate also stores as backgroundLayout and overlayLayout.
     */
    public final void applyBackground() {
        View background = this.findViewById(2131427889);
        if (background == null) {
            return;
        }

        // Tablets and landscape screens go through the wrapped drawable path; other screens set
        // the plain resource.
        if (isTablet()) {
            setBackgroundFromResource(backgroundResId, background);
        } else {
            background.setBackgroundResource(backgroundResId);
        }
        WeakHashMap viewMap = ButtonAttrHelper.viewMap;
        // Insets are requested again afterwards, so the view is laid out with the current window
        // insets.
        SpeedActivityRef.requestApplyInsets(background);
    }

    /**
     * Clears the map and the polyline list, then redraws. Like redrawRouteOverlay, it needs a map
     * and at least one route.
     */
    public final void resetRoute() {
        if (this.googleMap == null || this.alerts.isEmpty()) {
            return;
        }

        this.googleMap.clear();
        this.drawnRoutes.clear();
        this.redrawRouteOverlay();
    }

    /**
     * Records a PaddingSnapshot the first time a view is seen. Later calls keep that first
     * snapshot, so the portrait restore returns each view to its state before any landscape
     * change.
     */
    public final void attachViewListener(View view) {
        // Null views and views without layout params are ignored, since there would be nothing to
        // restore.
        if (view == null || view.getLayoutParams() == null || this.originalParams.containsKey(view)) {
            return;
        }
        this.originalParams.put(view, new PaddingSnapshot(this, view));
    }

    /**
     * Another name for attachViewListener, used where the landscape code captures a view
     * explicitly.
     */
    public final void capture(View view) {
        attachViewListener(view);
    }

    /**
     * For the configuration changes this activity handles itself, Android calls this instead of
     * recreating the activity. It re-runs the layout, background, overlay and dialog sizing for
     * the new configuration, in that order. It then refreshes the route panel, runs a pending
     * portrait action once the configuration is not landscape, and posts a relayout task when the
     * premium dialog's updater exists.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {

        super.onConfigurationChanged(configuration);

        // The layout switch runs first, so alertsActive already matches the new orientation when
        // the later steps read it.
        applyLandscapeLayout();
        applyBackground();
        updateOverlayVisibility();
        resizeActivationDialog();

        // The route panel is refreshed only while a route is active and alerts holds routes,
        // because updateRouteInfo reads the selected entry.
        if (this.routeActive && !this.alerts.isEmpty()) {
            updateRouteInfo();
        }
        // The check is "not landscape" rather than "portrait", so a square or undefined
        // configuration also releases the pending action.
        if (!isLandscape()) {
            if (pendingRunnable != null) {
                runPendingAction();
            }
        }

        // Posted to the decor view, so the task runs after the layout pass for the new
        // configuration.
        if (this.dataStore != null) {
            Window window = getWindow();
            View decorView = window.getDecorView();

            decorView.post(new ActionRunnable(this, 4));
        }
    }

    /**
     * Builds the dashboard, and the order of its steps matters. A cached subscription restores the
     * premium flags before any UI reads them. The theme and window styling come before
     * setContentView, and every findViewById comes after it. Wake locks, timers, receivers and the
     * foreground sensor service start next, and the launch intent is handled last.
     */
    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        // The callback is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 3));
        // A cached own subscription sets the four premium flags before any UI reads them.
        if (DigitalMainActivity.hasOwnSubscription(this.getApplicationContext())) {
            activeNavigationCount = 1;
            premiumLevel = 1;
            DigitalMainActivity.alertStateE = 1;
            AlaramSpeedActivity.recordingState = 1;
        }

        // A logo in a non-cancelable dialog fades in over 300 ms, and DialogFadeRunnable takes
        // over when the fade ends.
        ImageView logoView = new ImageView(this);
        logoView.setImageResource(2131231189);
        logoView.setAdjustViewBounds(true);
        logoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        logoView.setAlpha(0f);
        // One SettingsStore, reachable as both mapController and settingsStore.
        this.mapController = new SettingsStore(this, 27);
        this.settingsStore = this.mapController;
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setView(logoView)
                .setCancelable(false);

        AlertDialog dialog = builder.create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.show();

        logoView.animate()
                .alpha(1f)
                .setDuration(300L)
                .withEndAction(new DialogFadeRunnable(this, logoView, dialog, 0))
                .start();

        final String deviceLabel = Locale.getDefault().getLanguage();

        AppUpdateHelper updateHelper = new AppUpdateHelper(this);
        updateHelper.listener = this.consentListener;
        updateHelper.config = new ValueHolder(5);
        // The built object serves both as adController and as billingClient.
        AdManager adController = updateHelper.build();
        this.adController = adController;
        this.billingClient = adController;

        // A load is requested only while the controller is not ready.
        if (!adController.isReady()) {
            showAdIfReady();
        }
        this.mapHelper = null;
        final DashboardTimer adLoader = new DashboardTimer(this, 7);
        this.mapHelper = adLoader;

        // The timer starts only while launchTimerState is below 1, and launchTimerState becomes 1 right after, so
        // a second pass does not start it again. A value above 1 cancels it instead.
        if (this.launchTimerState < 1) {
            adLoader.start();
            this.launchTimerState = 1;
        }
        if (this.launchTimerState > 1) {
            this.mapHelper.cancel();
        }
        final ConfigListener configListener = new ConfigListener();
        // ConsentManager is a process-wide instance, initialised here with a new ConfigListener.
        ConsentManager.getInstance().initialize(this, configListener);
        // Preferences are loaded before prefs is read a few lines below.
        this.mapController.load();
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON; onDestroy clears it again.
        this.getWindow().addFlags(128);
        // alertState now points to the shared MapState.DEFAULT, marked running until onDestroy.
        this.alertState = MapState.DEFAULT;
        this.alertState.running = true;
        ((SharedPreferences) this.mapController.prefs).getBoolean("notificationSpeed", true);
        // locked follows the "speedAlarm" preference, which reads as false when it was never
        // saved.
        this.alertState.locked = ((SharedPreferences) this.mapController.prefs).getBoolean("speedAlarm", false);
        int receiverState = GpsLocationReceiver.NONE;
        ((NotificationManager) this.getApplicationContext().getSystemService(NOTIFICATION_SERVICE)).cancel(202);
        int orientation = this.getResources().getConfiguration().orientation;
        int themeId = ThemeInitializer.themeId;
        // The theme is applied before setContentView inflates the layout.
        ThemeInitializer.apply(this);
        final Window window = this.getWindow();
        final View decorView = this.getWindow().getDecorView();
        final DecorViewHelper decorHelper = new DecorViewHelper(decorView);
        // The window controller is chosen by SDK level: 35 and above, 30 to 34, or older. The same
        // selection runs twice, once for the status bar and once for the navigation bar, and both
        // are set to the non-light appearance.
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 35 ? new ApiV35WindowController(window, decorHelper)
                : sdk >= 30 ? new ApiR30WindowController(window, decorHelper)
                : new LegacyWindowController(window, decorHelper)).setLightStatusBars(false);
        final Window window2 = this.getWindow();
        final View decorView2 = this.getWindow().getDecorView();
        final DecorViewHelper decorHelper2 = new DecorViewHelper(decorView2);
        int sdk2 = Build.VERSION.SDK_INT;
        (sdk2 >= 35 ? new ApiV35WindowController(window2, decorHelper2)
                : sdk2 >= 30 ? new ApiR30WindowController(window2, decorHelper2)
                : new LegacyWindowController(window2, decorHelper2)).setLightNavigationBars(false);
        // Edge-to-edge drawing is applied only from API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            WindowStyler.applyEdgeToEdge(this.getWindow());
        }

        // The content view has to be set before the findViewById calls below.
        this.setContentView(2131623975);

        View viewById = this.findViewById(2131427889);
        m insetsListener = new m(23);

        WeakHashMap windowTags = ButtonAttrHelper.viewMap;

        // Window insets for the background view are handled by the m(23) listener.
        ViewInsetsCompat.applyInsets(viewById, insetsListener);
        // Two locks are held from creation until onDestroy releases them: gpsWakeLock, with the
        // raw flag value given, and a partial CPU lock.
        PowerManager systemService = (PowerManager) this.getSystemService(POWER_SERVICE);

        this.gpsWakeLock = systemService.newWakeLock(805306394, "MyLock");
        this.gpsWakeLock.acquire();
        this.cpuWakeLock = systemService.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
        this.cpuWakeLock.acquire();

        // A dashboard timer built with 1 starts right after the locks.
        new DashboardTimer(this, 1).start();

        SpeedCameraFinder alarmManager = SpeedCameraFinder.instance;
        Context applicationContext = this.getApplicationContext();
        // The listener is set only when none exists yet, so a recreated activity does not replace
        // it. It gets the application context rather than this activity.
        if (alarmManager.listener == null) {
            alarmManager.listener = new ContextHolder(applicationContext, 4);
        }

        // These static view fields are assigned through this but belong to the class. Other
        // screens and timers read them, and they keep pointing at this layout's views until
        // another onCreate replaces them.
        this.northWestCityValue = (TextView) this.findViewById(2131428482);
        this.altitudeValue = (TextView) this.findViewById(2131428483);
        this.headingValue = (TextView) this.findViewById(2131428484);
        this.satelliteValue = (TextView) this.findViewById(2131428485);
        this.accuracyValue = (TextView) this.findViewById(2131428473);
        this.hintLabel = (TextView) this.findViewById(2131428320);
        this.distanceValue = (TextView) this.findViewById(2131427843);
        TextView speedValueA = (TextView) this.findViewById(2131428065);
        TextView speedValueB = (TextView) this.findViewById(2131428066);
        TextView unitLabelA = (TextView) this.findViewById(2131428470);
        TextView unitLabelB = (TextView) this.findViewById(2131428471);
        TextView timeLabelA = (TextView) this.findViewById(2131428427);
        TextView timeLabelB = (TextView) this.findViewById(2131428428);
        TextView panelLabelA = (TextView) this.findViewById(2131427794);
        TextView panelLabelB = (TextView) this.findViewById(2131427795);
        this.etaValue = (TextView) this.findViewById(2131428474);
        this.northEastTempValue = (TextView) this.findViewById(2131428475);
        this.maxSpeedValue = (TextView) this.findViewById(2131428476);
        // The map hub's weather panels (MapCountdownTimer) copy the same four temperature and
        // place texts under these names, in the order the weather timer fills them.
        rainVisibilityValue = satelliteValue;
        weatherConditionValue = distanceValue;
        temperatureValue = etaValue;
        weatherFeelValue = northWestCityValue;
        maxLimitValue = northEastTempValue;
        semicircleFill = altitudeValue;
        sunriseTimeValue = maxSpeedValue;
        sunsetTimeValue = headingValue;
        iconSlot1 = (ImageView) this.findViewById(2131427858);
        iconSlot2 = (ImageView) this.findViewById(2131427855);
        iconSlot3 = (ImageView) this.findViewById(2131427856);
        iconSlot4 = (ImageView) this.findViewById(2131427857);
        // Each chained assignment gives one view two names, such as modeIcon and iconT1, so code
        // using either name reaches the same view.
        this.modeIcon = this.iconT1 = (ImageView) this.findViewById(2131427853);
        this.guidanceIcon = this.iconU1 = (ImageView) this.findViewById(2131427802);
        destinationText = destinationLabel = (TextView) this.findViewById(2131428397);
        destinationArrow = (ImageView) this.findViewById(2131427564);
        navigationIcon = destinationIcon = (ImageView) this.findViewById(2131428310);
        this.alarmImage = this.iconV1 = (ImageView) this.findViewById(2131427854);
        this.mapContainer = (RelativeLayout) this.findViewById(2131427554);
        infoPanelC = (LinearLayout) this.findViewById(2131427818);
        guidancePanel = infoPanelD = (LinearLayout) this.findViewById(2131427462);
        infoPanelG = (LinearLayout) this.findViewById(2131427917);
        infoPanelE = (LinearLayout) this.findViewById(2131428274);
        searchPanel = (LinearLayout) this.findViewById(2131428015);
        // DelayedRecordTimer's alarm pass reaches these views under its own names.
        this.modeIcon = this.iconT1;
        this.guidanceIcon = this.iconU1;
        this.alarmImage = this.iconV1;
        destinationText = destinationLabel;
        navigationIcon = destinationIcon;
        guidancePanel = infoPanelD;
        // The driving alarms hide the other info panels and the four slot icons with their texts.
        infoPanel = infoPanelC; statusPanel = infoPanelE; gaugePanel = searchPanel; badgePanel = infoPanelG;
        firstWarningIcon = iconSlot1; secondWarningIcon = iconSlot2; thirdWarningIcon = iconSlot3; fourthWarningIcon = iconSlot4;
        firstWarningLabel = satelliteValue; secondWarningLabel = distanceValue; thirdWarningLabel = etaValue; fourthWarningLabel = northWestCityValue;
        // backgroundLayout and overlayLayout are the same view, the one applyBackground also looks
        // up.
        backgroundLayout = (RelativeLayout) this.findViewById(2131427889);
        this.infoContainer = (RelativeLayout) this.findViewById(2131427553);
        this.overlayLayout = (RelativeLayout) this.findViewById(2131427889);

        // In landscape the background is set here already, always through the wrapped drawable
        // path.
        if (this.isLandscape()) {
            View overlay = this.overlayLayout;
            int targetBackground = this.backgroundResId;

            this.backgroundResId = targetBackground;

            if (!this.isTablet() && !this.isLandscape()) {
                overlay.setBackgroundResource(targetBackground);
            } else {
                this.setBackgroundFromResource(targetBackground, overlay);
            }
        }
        this.mapView = (MapView) this.findViewById(2131428255);
        LinearLayout infoLayout = (LinearLayout) this.findViewById(2131428256);
        // ClickAction's stop reaches the route panel and the destination button under these names.
        routeInfoPanel = (LinearLayout) this.findViewById(2131428257);
        navigationButton = destinationIcon;
        this.addressLabel = (TextView) this.findViewById(2131428479);
        this.detailText = (TextView) this.findViewById(2131428478);
        this.actionButton2 = (Button) this.findViewById(2131427563);
        this.actionButton = (Button) this.findViewById(2131427560);
        RelativeLayout mapLayout = (RelativeLayout) this.findViewById(2131427331);
        LinearLayout rootLayout = (LinearLayout) this.findViewById(2131427527);
        FrameLayout actionsLayout = (FrameLayout) this.findViewById(2131428203);
        // The map container starts out invisible.
        this.mapContainer.setVisibility(View.INVISIBLE);
        this.mapContainer.setVisibility(View.INVISIBLE);
        this.fadeAnimation = AnimationUtils.loadAnimation(this, 2130772001);
        this.getWindow().addFlags(128);
        Intent serviceIntent = new Intent(this, GpsService.class);

        final TextView hintLabel = (TextView) this.findViewById(2131427863);

        // An exception from map initialisation is ignored, so it does not stop the rest of
        // onCreate.
        try {

            MapsInitializer.initialize(this.getApplicationContext());
        } catch (Exception ignored) {
        }

        this.mapView.b(bundle);
        this.mapView.d();
        MapView mapView = this.mapView;
        DigitalMainReadyCallback readyCallback = new DigitalMainReadyCallback(this, 0);

        // The map is delivered later through DigitalMainReadyCallback, not during this call.
        mapView.getMapAsync(readyCallback);
        this.actionButton.setOnClickListener(new DigitalClickListener(this, 0));

        this.actionButton2.setOnClickListener(new DigitalClickListener(this, 1));
        // Running the layout switch during creation gives a start in landscape the landscape
        // arrangement straight away.
        this.applyLandscapeLayout();

        if (this.getResources().getConfiguration().orientation == 2) {
            this.applyBackground();
        }
        // LayoutChangeListener built with 4 is attached to the map view and runs whenever its
        // layout bounds change.
        this.mapView.addOnLayoutChangeListener(new LayoutChangeListener(this, 4));
        this.slideInAnimation = AnimationUtils.loadAnimation(this, 2130772034);
        this.slideOutAnimation = AnimationUtils.loadAnimation(this, 2130772035);
        // Each animation gets its own AnimationEndListener, 0 for slide-in and 1 for slide-out.
        this.slideInAnimation.setAnimationListener(new AnimationEndListener(this, 0));
        this.slideOutAnimation.setAnimationListener(new AnimationEndListener(this, 1));
        final TextView labelText = (TextView) this.findViewById(2131427863);
        // The string resource is rendered as HTML; flag 0 is Html.FROM_HTML_MODE_LEGACY.
        labelText.setText(Html.fromHtml(this.getResources().getString(2132017683), 0));
        labelText.setOnClickListener(new MainClickListener(this, 8));

        // The localized placeholder for the destination label. onResume writes the same texts
        // again when the route state has no title to show.
        if (deviceLabel.equals("tr")) {

            destinationLabel.setText("Varış noktası ➤");

        } else if (deviceLabel.equals("de")) {

            destinationLabel.setText("Ziel ➤");

        } else if (deviceLabel.equals("es")) {

            destinationLabel.setText("Destino ➤");

        } else if (deviceLabel.equals("it")) {

            destinationLabel.setText("Destinazione ➤");

        } else if (deviceLabel.equals("fr")) {

            destinationLabel.setText("Destination ➤");

        } else if (deviceLabel.equals("pt")) {

            destinationLabel.setText("Destino ➤");

        } else {

            destinationLabel.setText("Destination ➤");
        }
        this.routeManager = new RouteProvider(this.getApplicationContext(), 27);
        // When opened from a notification, a non-cancelable exit confirmation is shown. Its OK
        // button and its second layout both go to ExitConfirmListener, built with 0 and 1.
        if (this.getIntent() != null && this.getIntent().getBooleanExtra("isFromNotification", false)) {
            final View exitLayout = this.getLayoutInflater().inflate(2131624042, null);
            final AlertDialog exitDialog = new AlertDialog.Builder(this)
                    .setView(exitLayout)
                    .setCancelable(false)
                    .create();
            exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            exitDialog.show();

            final Button okbutton = (Button) exitLayout.findViewById(2131427705);
            okbutton.setOnClickListener(new ExitConfirmListener(this, exitDialog, 0));

            ((LinearLayout) exitLayout.findViewById(2131427571)).setOnClickListener(new ExitConfirmListener(this, exitDialog, 1));
        }
        // Listeners of one class differ only by their second argument.
        this.iconT1.setOnClickListener(new MainClickListener(this, 0));
        this.iconV1.setOnClickListener(new MainClickListener(this, 1));
        this.iconU1.setOnClickListener(new MainClickListener(this, 2));
        this.findViewById(2131427653).setOnClickListener(new MainClickListener(this, 3));
        this.findViewById(2131428015).setOnClickListener(new DigitalClickListener(this, 2));
        this.findViewById(2131427659).setOnClickListener(new MainClickListener(this, 4));
        this.findViewById(2131427342).setOnClickListener(new MainClickListener(this, 5));
        // The destination arrow's ClickAction also receives the device language code.
        destinationArrow.setOnClickListener(new ClickAction(1, this, deviceLabel));
        destinationIcon.setOnClickListener(new DigitalClickListener(this, 3));
        this.findViewById(2131428292).setOnClickListener(new MainClickListener(this, 6));
        // From API 33 an export flag can be passed; 2 is Context.RECEIVER_EXPORTED.
        if (Build.VERSION.SDK_INT >= 33) {
            this.registerReceiver(this.networkChangeReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), 2);
        } else {
            this.registerReceiver(this.networkChangeReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        // The counter stored under "onDestroryCounter" is read, logged and reset to 0. commit
        // writes synchronously, so the reset is on disk before onCreate continues.
        int destroyCounter = ((SharedPreferences) this.mapController.prefs).getInt("onDestroryCounter", 0);

        NavigationUtils.logDebug("on Destroy Counter " + destroyCounter);
        ((SharedPreferences.Editor) this.mapController.editor).putInt("onDestroryCounter", 0);
        ((SharedPreferences.Editor) this.mapController.editor).commit();
        final Context applicationContext2 = this.getApplicationContext();
        final ArrayDeque samples = SpeedLog.samples;
        // The log path is assigned under the SpeedLog class lock, so code synchronizing on the
        // class sees the completed assignment.
        synchronized (SpeedLog.class) {
            SpeedLog.logFile = new File(applicationContext2.getFilesDir(), "blackbox.csv");
        }
        // The sensor service is started as a foreground service each time this activity is
        // created.
        this.startForegroundService(new Intent(this, ServiceSensor.class));

        // The auto-background extra schedules ActionRunnable built with 11 to run 300 ms later.
        if (this.getIntent().getBooleanExtra("AA_AUTO_BACKGROUND", false)) {

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ActionRunnable(this, 11), 300L);
        }

        // Intents are handled in this order: destination extras, geo URI, premium status, then the
        // activation link.
        handleDestinationExtras(getIntent());

        this.handleGeoIntent(getIntent());
        this.checkPremiumStatus();

        this.handleActivationIntent(this.getIntent());

        // One-time delayed action, skipped when launched in the background or from a VIEW intent
        if (!this.launchPromptScheduled) {
            this.launchPromptScheduled = true;
            if (!GuidanceInfo.ready) {
                Intent intent = this.getIntent();
                if ((intent == null || !intent.getBooleanExtra("AA_AUTO_BACKGROUND", false))
                        && (intent == null || !"android.intent.action.VIEW".equals(intent.getAction()))) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The launch prompt task runs 2.5 s later, and only on a plain launch: not in
                    // guidance mode, not in auto-background, and not from a VIEW intent.
                    handler.postDelayed(new ActionRunnable(this, 7), 2500L);
                }
            }
        }
    }
    public static volatile int audioButtonActive;
    public static int selectedScreen;
    public static volatile int gpsStatus;
    public static volatile int transitionState;
    /**
     * onPause sets it to 0.
     */
    public static volatile int resumeState = 0;
    public int selectedMode;
    public FirebaseAnalytics firebaseAnalytics;
    public PowerManager.WakeLock trackingWakeLock;
    public Animation dimAnimation;
    public PowerManager.WakeLock backgroundWakeLock2;
    public CountDownTimer countDownTimer;
    public CountDownTimer countdownTimer2;
    public boolean isStartup;

    /**
     * Tears down the screen: the map, the dialog, the timers, every wake lock still held, the
     * keep-screen-on flag and the three receivers, then kills the process. After the kill, every
     * static field starts from its default on the next launch.
     */
    @Override
    public final void onDestroy() {
        // The map view is told first, before the dialogs and timers are dropped.
        if (mapView != null) mapView.onDestroy();

        isStartup = false;
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }

        // Both countdown timers are cancelled and nulled.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countdownTimer2 != null) {
            countdownTimer2.cancel();
            countdownTimer2 = null;
        }
        if (mapHelper != null) mapHelper.cancel();
        // Any of these fields may never have been assigned in a given session; the null check
        // covers that case.
        if (gpsWakeLock != null && gpsWakeLock.isHeld()) gpsWakeLock.release();
        if (cpuWakeLock != null && cpuWakeLock.isHeld()) cpuWakeLock.release();
        if (sensorWakeLock != null && sensorWakeLock.isHeld()) sensorWakeLock.release();
        if (mapWakeLock != null && mapWakeLock.isHeld()) mapWakeLock.release();
        if (dialWakeLock != null && dialWakeLock.isHeld()) dialWakeLock.release();
        if (compassWakeLock != null && compassWakeLock.isHeld()) compassWakeLock.release();
        if (altitudeWakeLock != null && altitudeWakeLock.isHeld()) altitudeWakeLock.release();
        if (tripWakeLock != null && tripWakeLock.isHeld()) tripWakeLock.release();
        if (odometerWakeLock != null && odometerWakeLock.isHeld()) odometerWakeLock.release();
        if (clockWakeLock != null && clockWakeLock.isHeld()) clockWakeLock.release();
        if (currentWeatherCpuLock != null && currentWeatherCpuLock.isHeld()) currentWeatherCpuLock.release();
        if (currentWeatherLock != null && currentWeatherLock.isHeld()) currentWeatherLock.release();
        if (unitWakeLock != null && unitWakeLock.isHeld()) unitWakeLock.release();
        if (themeWakeLock != null && themeWakeLock.isHeld()) themeWakeLock.release();
        if (northWestWeatherLock != null && northWestWeatherLock.isHeld()) northWestWeatherLock.release();
        if (northWestWeatherCpuLock != null && northWestWeatherCpuLock.isHeld()) northWestWeatherCpuLock.release();
        if (northEastWeatherLock != null && northEastWeatherLock.isHeld()) northEastWeatherLock.release();
        if (northEastWeatherCpuLock != null && northEastWeatherCpuLock.isHeld()) northEastWeatherCpuLock.release();
        if (trackingWakeLock != null && trackingWakeLock.isHeld()) trackingWakeLock.release();
        if (southWeatherCpuLock != null && southWeatherCpuLock.isHeld())
            southWeatherCpuLock.release();
        if (bluetoothWakeLock != null && bluetoothWakeLock.isHeld()) bluetoothWakeLock.release();
        if (navWakeLock != null && navWakeLock.isHeld()) navWakeLock.release();
        if (audioWakeLock != null && audioWakeLock.isHeld()) audioWakeLock.release();
        if (vibrationWakeLock != null && vibrationWakeLock.isHeld()) vibrationWakeLock.release();
        if (soundWakeLock != null && soundWakeLock.isHeld()) soundWakeLock.release();
        if (lightWakeLock != null && lightWakeLock.isHeld()) lightWakeLock.release();
        if (backgroundWakeLock != null && backgroundWakeLock.isHeld()) backgroundWakeLock.release();
        if (backgroundCpuWakeLock != null && backgroundCpuWakeLock.isHeld())
            backgroundCpuWakeLock.release();
        if (temperatureWakeLock != null && temperatureWakeLock.isHeld())
            temperatureWakeLock.release();
        if (proximityWakeLock != null && proximityWakeLock.isHeld()) proximityWakeLock.release();
        if (speedWakeLock != null && speedWakeLock.isHeld()) speedWakeLock.release();
        if (textWakeLock != null && textWakeLock.isHeld()) textWakeLock.release();
        if (gpsWakeLock2 != null && gpsWakeLock2.isHeld()) gpsWakeLock2.release();
        if (locationWakeLock != null && locationWakeLock.isHeld()) locationWakeLock.release();
        if (alertWakeLock != null && alertWakeLock.isHeld()) alertWakeLock.release();
        if (cpuWakeLock2 != null && cpuWakeLock2.isHeld()) cpuWakeLock2.release();
        if (magnetWakeLock != null && magnetWakeLock.isHeld()) magnetWakeLock.release();
        if (gyroWakeLock != null && gyroWakeLock.isHeld()) gyroWakeLock.release();
        if (accelWakeLock != null && accelWakeLock.isHeld()) accelWakeLock.release();
        if (backgroundWakeLock2 != null && backgroundWakeLock2.isHeld())
            backgroundWakeLock2.release();
        if (displayWakeLock != null && displayWakeLock.isHeld()) displayWakeLock.release();
        if (routeWakeLock != null && routeWakeLock.isHeld()) routeWakeLock.release();
        if (signalWakeLock != null && signalWakeLock.isHeld()) signalWakeLock.release();
        if (batteryWakeLock != null && batteryWakeLock.isHeld()) batteryWakeLock.release();
        if (networkWakeLock != null && networkWakeLock.isHeld()) networkWakeLock.release();
        if (screenWakeLock != null && screenWakeLock.isHeld()) screenWakeLock.release();

        isServiceRunning(NetworkBaseGpsService.class);
        isServiceRunning(ServiceSensor.class);

        // Undoes the keep-screen-on flag added in onCreate.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // running on the shared route state becomes false, which every holder of MapState.DEFAULT
        // sees.
        alertState.running = false;
        // unregisterReceiver throws for a receiver that is not registered, so these lines rely on
        // onCreate and onStart having registered all three.
        unregisterReceiver(networkChangeReceiver);
        unregisterReceiver(sensorReceiver);
        unregisterReceiver(displayReceiver);
        // Killing the process ends everything that runs in it at once.
        Process.killProcess(Process.myPid());
        super.onDestroy();
    }

    /**
     * Passes the low-memory signal on to the map view.
     */
    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) mapView.onLowMemory();
    }

    /**
     * Makes the new intent the current one, so later getIntent calls see it. It then runs the same
     * handlers onCreate runs, except the premium status check.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleDestinationExtras(intent);
        handleGeoIntent(intent);
        handleActivationIntent(intent);
    }

    /**
     * Clears resumeState and transitionState for the code that reads them, and pauses the map
     * view.
     */
    @Override
    public final void onPause() {
        resumeState = 0;
        if (mapView != null) {
            mapView.onPause();
        }
        transitionState = 0;
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 101 with its first permission granted continues; any other result does
        // nothing here.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // selectedMode selects the screen to open. 1 opens DigiSpeedActivity with alertState
            // hidden, 2 opens SpeedTextActivity and leaves alertState.visible as it was, and 3
            // opens DigiSpeedActivity with alertState visible. Any other value launches nothing.
            if (selectedMode == 1) {
                audioButtonActive = 1;

                alertState.visible = false;
                launchIntent = new Intent(this, DigiSpeedActivity.class);
                startActivity(launchIntent);
            } else if (selectedMode == 2) {
                audioButtonActive = 1;

                launchIntent = new Intent(this, SpeedTextActivity.class);
                startActivity(launchIntent);
            } else if (selectedMode == 3) {
                audioButtonActive = 1;
                alertState.visible = true;
                launchIntent = new Intent(this, DigiSpeedActivity.class);
                startActivity(launchIntent);
            }
        }
    }

    public FrameLayout adView;

    public static int refreshRequest;
    public final TelemetryReceiver displayReceiver = new TelemetryReceiver(this,2);
    public static volatile int digiSpeedActive;

    public static volatile int openMapRequest;
    public static volatile int digiSpeedClosed;
    public static volatile int digiReopenRequest;
    public static volatile int textAvgHighlight;
    public static volatile int digiAvgHighlight;
    public static volatile int uiResumed;
    public static int digiLayoutShown;
    public static int displayMode;

    public int layoutIndex;
    public Float savedFloat;
    public LatLng selectedLatLng = null;
    public final m appEvents = new m(22);
    public int routeRequestId;
    public final ArrayList listItems;
    public final ResultLauncher resultLauncher;

    /**
     * Brings the screen up to date on every resume. It re-runs the layout switch if the
     * orientation changed while the screen was away, starts GPS and adjusts the guidance icons. It
     * also uses up one-shot request flags set by other screens and shows the one-time tip. Finally
     * it refreshes the destination label and premium state and posts a deferred upgrade prompt.
     */
    @Override
    public final void onResume() {
        boolean isLand = getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        // alertsActive differs from the orientation when the orientation changed while another
        // screen was in front.
        if (alertsActive != isLand) {
            applyLandscapeLayout();
            applyBackground();
        }
        
        startGpsIfReady();

        // Guidance mode sets digitalModeActive, picks the guidance icon by premium state, and
        // hides infoPanelD: GONE in landscape, INVISIBLE in portrait.
        if (GuidanceInfo.ready) {
            digitalModeActive = 1;
            if (activeNavigationCount > 0) {
                iconU1.setImageResource(2131230865);
            } else {
                iconU1.setImageResource(2131230866);
            }
            if (alertsActive) {
                infoPanelD.setVisibility(View.GONE);
            } else {
                infoPanelD.setVisibility(View.INVISIBLE);
            }
        } else {
            iconU1.setImageResource(2131230864);
            infoPanelD.setVisibility(View.VISIBLE);
        }

        // alertStateD is a one-shot request: it is reset before the dialog opens, so each request
        // shows the premium dialog once.
        if (alertStateD > 0) {
            alertStateD = 0;
            String lang = Locale.getDefault().getLanguage();
            showPremiumDialog(lang);
        }

        // Both highlight flags are cleared on every resume.
        digiAvgHighlight = 0;
        textAvgHighlight = 0;

        // One-time smartwatch alerts tip
        if (!((SharedPreferences) settingsStore.prefs).getBoolean("aboutAppTip99", false) && activeNavigationCount > 0) {
            // The flag is written with commit before the dialog is built, so the tip shows once
            // even if the process ends while it is open.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) settingsStore.editor;
            editor.putBoolean("aboutAppTip99", true);
            editor.commit();
            String lang = Locale.getDefault().getLanguage();
            String title;
            String msg;
            if (lang.equals("tr")) {
                title = "AKILLI SAAT UYARILARI";
                msg = "Akıllı saatinizde uyarıları görmek için telefonunuzdan saatinize bildirim aktaran uyumlu bir uygulama kullanmanız gerekir. Akıllı saat bağlantısı isteğe bağlıdır; uyarılar ve bildirimler telefonunuzda çalışmaya devam eder.";
            } else if (lang.equals("de")) {
                title = "SMARTWATCH-WARNUNGEN";
                msg = "Um Warnungen auf Ihrer Smartwatch zu sehen, benötigen Sie eine kompatible App, die Benachrichtigungen von Ihrem Telefon an Ihre Uhr weiterleitet. Die Smartwatch-Verbindung ist optional; Warnungen und Benachrichtigungen funktionieren weiterhin auf Ihrem Telefon.";
            } else if (lang.equals("es")) {
                title = "ALERTAS EN SMARTWATCH";
                msg = "Para ver las alertas en su reloj inteligente, necesita una aplicación compatible que envíe las notificaciones desde su teléfono al reloj. La conexión con el reloj inteligente es opcional; las alertas y notificaciones seguirán funcionando en su teléfono.";
            } else if (lang.equals("fr")) {
                title = "ALERTES SUR MONTRE CONNECTÉE";
                msg = "Pour voir les alertes sur votre montre connectée, vous devez utiliser une application compatible qui transmet les notifications de votre téléphone à votre montre. La connexion à la montre est facultative ; les alertes et notifications continueront de fonctionner sur votre téléphone.";
            } else if (lang.equals("it")) {
                title = "AVVISI SU SMARTWATCH";
                msg = "Per visualizzare gli avvisi sullo smartwatch, è necessaria un’app compatibile che inoltri le notifiche dal telefono all’orologio. La connessione dello smartwatch è facoltativa; avvisi e notifiche continueranno a funzionare sul telefono.";
            } else if (lang.equals("pt")) {
                title = "ALERTAS NO SMARTWATCH";
                msg = "Para receber alertas no seu smartwatch, você precisa de um aplicativo compatível que encaminhe as notificações do celular para o relógio. A conexão com o smartwatch é opcional; os alertas e as notificações continuarão funcionando no celular.";
            } else {
                title = "SMARTWATCH ALERTS";
                msg = "To see alerts on your smartwatch, you need a compatible app that forwards notifications from your phone to your watch. Smartwatch connection is optional; alerts and notifications will continue to work on your phone.";
            }
            View dlgView = getLayoutInflater().inflate(2131624066, null);
            TextView dlgTitle = dlgView.findViewById(2131428481);
            TextView dlgMsg = dlgView.findViewById(2131428477);
            dlgTitle.setText(title);
            dlgMsg.setText(msg);
            dlgTitle.setTextSize(13.0f);
            dlgMsg.setTextSize(13.0f);
            Typeface dlgFont = FontLoader.load(this, 2131296310);
            dlgTitle.setTypeface(dlgFont);
            dlgMsg.setTypeface(dlgFont);
            LinearLayout root = (LinearLayout) dlgView;
            LinearLayout btnRow = new LinearLayout(this);
            btnRow.setOrientation(LinearLayout.HORIZONTAL);
            int topPad = dpToPx(14);
            btnRow.setPadding(0, topPad, 0, 0);

            // Three equal buttons, 46 dp tall, with 8 dp gaps after the first two. Their actions
            // are BatteryDialogClickListener built with 4, 5 and 6.
            Button[] btns = new Button[3];
            String[] labels = new String[]{"Wear-1", "Wear-2", "W-OS"};
            int[] colors = new int[]{0xFF1DB954, 0xFF2196F3, 0xFFFF9800};
            int minH = dpToPx(46);
            int margin = dpToPx(8);
            for (int i = 0; i < 3; i++) {
                btns[i] = new Button(this);
                btns[i].setText(labels[i]);
                btns[i].setAllCaps(false);
                btns[i].setTextColor(0xFFFFFFFF);
                btns[i].setBackgroundColor(colors[i]);
                btns[i].setTextSize(12f);
                btns[i].setTypeface(dlgFont);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, minH, 1f);
                if (i < 2) lp.rightMargin = margin;
                btnRow.addView(btns[i], lp);
            }
            root.addView(btnRow);

            // The dialog is created after the buttons, and each listener is given this dialog.
            AlertDialog dialog = new AlertDialog.Builder(this).setView(dlgView).create();
            btns[0].setOnClickListener(new BatteryDialogClickListener(this, dialog, 4));
            btns[1].setOnClickListener(new BatteryDialogClickListener(this, dialog, 5));
            btns[2].setOnClickListener(new BatteryDialogClickListener(this, dialog, 6));
            dialog.show();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setDimAmount(0.6f);
            }
        }
        if (mapView != null) {
            mapView.d();
        }

        // When the route state is enabled and has a title, the title replaces the placeholder and
        // the arrow shows. Otherwise the localized placeholder returns and the arrow is hidden.
        if (alertState.enabled && alertState.title != null) {
            destinationLabel.setText(alertState.title);
            destinationArrow.setVisibility(View.VISIBLE);
            destinationIcon.setImageResource(2131230863);
        } else {
            String lang = Locale.getDefault().getLanguage();
            if (lang.equals("tr")) {
                destinationLabel.setText("Varış noktası ➤");
            } else if (lang.equals("de")) {
                destinationLabel.setText("Ziel ➤");
            } else if (lang.equals("es")) {
                destinationLabel.setText("Destino ➤");
            } else if (lang.equals("it")) {
                destinationLabel.setText("Destinazione ➤");
            } else if (lang.equals("fr")) {
                destinationLabel.setText("Destination ➤");
            } else if (lang.equals("pt")) {
                destinationLabel.setText("Destino ➤");
            } else {
                destinationLabel.setText("Destination ➤");
            }
            destinationArrow.setVisibility(View.GONE);
        }

        // settingsStore.refresh runs on every resume.
        settingsStore.refresh();

        // openMapRequest is used up here: it is reset, blinkPhase is set to 1 and the map hub is
        // opened.
        if (openMapRequest > 0) {
            openMapRequest = 0;
            blinkPhase = 1;
            startActivity(new Intent(this, MapMainActivity.class));
        }
        // digiReopenRequest is consumed even when digiSpeedClosed is below 1; in that case no activity is
        // started.
        if (digiReopenRequest > 0) {
            digiReopenRequest = 0;
            if (digiSpeedClosed >= 1) {
                digiSpeedClosed = 0;
                digiSpeedActive = 1;
                startActivity(new Intent(this, DigiSpeedActivity.class));
            }
        }
        // uiResumed becomes 1 and foregroundState 0 on every resume.
        uiResumed = 1;
        foregroundState = 0;

        // With no speed-screen session and digitalLaunched below 1, the info panels show and the
        // weather banner is added, at most once.
        if (DigiSpeedActivity.sessionState < 1) {
            MapController mc = SpeedTextActivity.mapInstance;
            if (FirstActivity.digitalLaunched < 1) {
                infoPanelC.setVisibility(View.VISIBLE);
                infoPanelG.setVisibility(View.VISIBLE);
                infoPanelE.setVisibility(View.VISIBLE);
                showLiveWeatherBanner();
            }
        }

        if (DigiSpeedActivity.sessionState <= 0) {
            MapController mc = SpeedTextActivity.mapInstance;
        } else {
            // A speed-screen session switches to the reveal layout. The flag is cleared, the
            // panels and icons are hidden, the default background is applied and the views are
            // prepared for PanelRevealRunnable.
            FirstActivity.digitalLaunched = 0;
            View bottomBar = findViewById(2131428346);
            View centerGroup = findViewById(2131428345);
            View topLabel = findViewById(2131428344);
            View topRow = findViewById(2131428347);
            bottomBar.setVisibility(View.VISIBLE);
            infoPanelC.setVisibility(View.INVISIBLE);
            infoPanelG.setVisibility(View.INVISIBLE);
            infoPanelE.setVisibility(View.INVISIBLE);
            iconT1.setVisibility(View.INVISIBLE);
            iconU1.setVisibility(View.INVISIBLE);
            backgroundResId = 2131230918;
            if (isTablet()) {
                setBackgroundFromResource(2131230918, backgroundLayout);
            } else {
                backgroundLayout.setBackgroundResource(2131230918);
            }
            // Start values for the reveal: the group and label are transparent, the label is at 92
            // percent scale, and the top row is shifted up by its own height.
            centerGroup.setAlpha(0f);
            topLabel.setAlpha(0f);
            topLabel.setScaleX(0.92f);
            topLabel.setScaleY(0.92f);
            topRow.setAlpha(0f);
            topRow.setTranslationY(-topRow.getHeight());
            // Posted to the bottom bar, so the reveal runs after the current layout pass.
            bottomBar.post(new PanelRevealRunnable(this, bottomBar, topRow, centerGroup, topLabel, 1));
            // The ad view is detached from its parent and dropped once the reveal layout is used.
            if (adView != null) {
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeView(adView);
                }
                adView = null;
            }
            digiLayoutShown = 1;
        }

        // refreshRequest is used up here; showLiveWeatherBanner still does nothing when a banner
        // already exists.
        if (refreshRequest > 0) {
            showLiveWeatherBanner();
            refreshRequest = 0;
        }
        // The premium state is checked again on every resume, after the one-shot flags.
        checkPremiumStatus();
        updateOverlayVisibility();
        // A prompt deferred while the activity was not resumed is posted to the decor view, so it
        // runs after this method, once the lifecycle has reached RESUMED.
        if (promptPending) {
            getWindow().getDecorView().post(new ActionRunnable(this,0));
        }
        super.onResume();
    }

    /**
     * Saves the map view's state into the outgoing bundle. It goes through the map's delegate when
     * one exists, or copies the saved state that is kept when none exists yet.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            MapViewDelegate mapViewDelegate = mapView.a;
            if (mapViewDelegate.delegate != null) {
                mapViewDelegate.delegate.onSaveInstanceState(outState);
            } else if (mapViewDelegate.savedState != null) {
                outState.putAll(mapViewDelegate.savedState);
            }
        }
    }

    @Override
    public final void onStart() {
        counterO = 0;
        new Handler(Looper.getMainLooper()).postDelayed((Runnable) new ActionRunnable(this,13), 5000L);
        new Thread(new ActionRunnable(this,14)).start();
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.sensorReceiver, new IntentFilter("sensorEvent"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.sensorReceiver, new IntentFilter("sensorEvent"));
        }
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.displayReceiver, new IntentFilter("displayevent"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.displayReceiver, new IntentFilter("displayevent"));
        }
        checkPremiumStatus();
        if (getApplicationContext().getApplicationContext().getSharedPreferences("df_web_premium_v1", 0)
                .contains("session")) {
            Context ctx = getApplicationContext();
            PurchaseListener cb = new PurchaseListener(this, 1);
            Context appCtx = ctx.getApplicationContext();
            Runnable task = new TaskDispatcher(2, appCtx, cb);
            WebSessionHelper.executor.execute(task);
        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    public final void requestRoutes(LatLng destination) {
        if (destination == null) return;
        int requestId = ++routeRequestId;
        android.location.Location loc = (GpsService.lastLocationRef != null)
                ? GpsService.lastLocationRef : NetworkBaseGpsService.lastLocation;
        if (loc == null) return;
        currentLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
        String lang = Locale.getDefault().getLanguage();
        String msg = "Preparing routes..";
        if (lang.equals("tr")) {
            msg = "Rotalar hazırlanıyor..";
        } else if (lang.equals("de")) {
            msg = "Routen werden vorbereitet..";
        } else if (lang.equals("it")) {
            msg = "Preparazione percorsi..";
        } else if (lang.equals("fr")) {
            msg = "Préparation des itinéraires..";
        } else if (lang.equals("es")) {
            msg = "Preparando rutas..";
        } else if (lang.equals("pt")) {
            msg = "Preparando rotas...";
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        LatLng start = currentLatLng;
        String errorMsg = getString(2132017377);
        RouteResultCallback callback = new RouteResultCallback(this, requestId, destination, 10);
        dataCache.fetchRoute(start, destination, errorMsg, callback);
    }

    public final void restoreOrientation() {
        mainHandler.removeCallbacks(alertRunnable);
        pendingRunnable = null;
        if (orientationLocked) {
            orientationLocked = false;
            if (!isFinishing() && !isDestroyed()) {
                setRequestedOrientation(lockedOrientation);
            }
        }
    }

    public final void runPendingAction() {
        mainHandler.removeCallbacks(alertRunnable);
        Runnable action = pendingRunnable;
        pendingRunnable = null;
        if (action == null) return;

        if (!isFinishing() && !isDestroyed()) {
            action.run();
        } else {
            orientationLocked = false;
        }
    }

    public final void setBackgroundFromResource(int resId, View target) {
        Drawable drawable = DrawableLoader.load(this, resId);
        if (drawable != null) {
            target.setBackground(new WrappedDrawable(drawable, 0));
        }
    }

    // Premium upgrade dialog: builds the layout, picks localized texts and wires up the purchase buttons.
    public final void showPremiumDialog(String deviceLanguage) {
        final boolean isPortrait = isPortrait();
        final String k = deviceLanguage == null ? "" : deviceLanguage.toLowerCase(java.util.Locale.ROOT);
        String presentationLanguage = k.equals("pt-pt") ? "pt" : k;
        final Typeface appFont = FontLoader.load(this, R.font.lexend_giga);
        final Typeface UI_FONT = appFont == null ? Typeface.DEFAULT : appFont;
        final String bestValueDialogText = presentationLanguage.equals("tr") ? "EN AVANTAJLI" : (presentationLanguage.equals("de") ? "BESTES ANGEBOT" : presentationLanguage.equals("it") ? "PIÙ CONVENIENTE" : (presentationLanguage.equals("es") ? "MEJOR OFERTA" : ((presentationLanguage.equals("fr") || presentationLanguage.equals("fr-ca")) ? "MEILLEURE OFFRE" : (presentationLanguage.equals("pt") ? "MELHOR OFERTA" : "BEST VALUE"))));
        final String freeTrialDialogText = presentationLanguage.equals("tr") ? "1 AY DENEYİN" : (presentationLanguage.equals("de") ? "1 MONAT AUSPROBIEREN" : presentationLanguage.equals("it") ? "PROVALO PER 1 MESE" : (presentationLanguage.equals("es") ? "PRUÉBALO DURANTE 1 MES" : ((!presentationLanguage.equals("fr") && !presentationLanguage.equals("fr-ca")) ? (presentationLanguage.equals("pt") || presentationLanguage.equals("pt-br") ? "EXPERIMENTE POR 1 MÊS" : "TRY FOR 1 MONTH") : "ESSAYEZ PENDANT 1 MOIS")));
        final String featureTitles0, featureDescriptions0, premiumIntroduction0Text, featureTitles1, featureDescriptions1, featureTitles2, featureDescriptions2, featureTitles3, featureDescriptions3, freeVersionDialogText, loadingPriceText, cancellationDialogText, continueFreeButtonText;
        final String checkoutPeriodMonthly, checkoutPeriodYearly;
        if (presentationLanguage.equals("tr")) {
            featureTitles0 = "Otomatik Kayıt ve BlackBox";
            featureDescriptions0 = "Sensör füzyonu ile kaza ya da kritik anların otomatik sürüş kaydı • Filigransız VIDEO ve PDF";
            featureTitles1 = "Radar ve Canlı Trafik Uyarıları";
            featureDescriptions1 = "Sınırsız radar uyarıları • TomTom destekli canlı trafik";
            featureTitles2 = "Hava Koşullarına Adaptif Sürüş Uyarıları";
            featureDescriptions2 = "Ani fren • Stabilite • Gelişmiş navigasyon • Ortalama hız kontrolü";
            featureTitles3 = "Gelişmiş Android Auto";
            featureDescriptions3 = "Ekran kapalıyken direksiyon arkasındaki sürüş paneline tam entegre uyarı sistemi";
            premiumIntroduction0Text = "Sınırsız sürüş uyarıları, ekran kapalı kullanım ve BlackBox için PREMIUM'a geçin.";
            freeVersionDialogText = "Ücretsiz sürüm: Temel sürüş uyarılarını kısa süreli deneme imkanı ve temel kamera kaydı.";
            loadingPriceText = "Fiyat yükleniyor...";
            cancellationDialogText = "İstediğiniz zaman Google Play üzerinden iptal edebilirsiniz. Abonelik otomatik yenilenir.";
            continueFreeButtonText = "Ücretsiz devam et";
            checkoutPeriodMonthly = "ay";
            checkoutPeriodYearly = "yıl";
        } else if (presentationLanguage.equals("de")) {
            featureTitles0 = "Automatische Aufzeichnung und BlackBox";
            featureDescriptions0 = "Automatische Aufzeichnung der Fahrdaten bei Unfällen oder kritischen Situationen durch Sensorfusion • Videos und PDFs ohne Wasserzeichen";
            featureTitles1 = "Blitzerwarnungen und Live-Verkehr";
            featureDescriptions1 = "Unbegrenzte Blitzerwarnungen • Live-Verkehrsdaten von TomTom";
            featureTitles2 = "Wetterangepasste Fahrwarnungen";
            featureDescriptions2 = "Starkes Bremsen • Fahrstabilität • Erweiterte Navigation • Ø-Tempo-Kontrolle";
            featureTitles3 = "Erweitertes Android Auto";
            featureDescriptions3 = "Vollständig ins Kombiinstrument hinter dem Lenkrad integriertes Warnsystem – auch bei ausgeschaltetem Bildschirm";
            premiumIntroduction0Text = "Steigen Sie auf PREMIUM um – für unbegrenzte Fahrwarnungen, die Nutzung bei ausgeschaltetem Bildschirm und BlackBox.";
            freeVersionDialogText = "Kostenlose Version: Grundlegende Fahrwarnungen für kurze Zeit testen und einfache Kameraaufnahmen nutzen.";
            loadingPriceText = "Preis wird geladen...";
            cancellationDialogText = "Jederzeit über Google Play kündbar. Das Abonnement verlängert sich automatisch.";
            continueFreeButtonText = "Kostenlos fortfahren";
            checkoutPeriodMonthly = "Monat";
            checkoutPeriodYearly = "Jahr";
        } else if (presentationLanguage.equals("it")) {
            featureTitles0 = "Registrazione automatica e BlackBox";
            featureDescriptions0 = "Registrazione automatica dei dati di guida in caso di incidenti o situazioni critiche tramite fusione dei sensori • Video e PDF senza filigrana";
            featureTitles1 = "Avvisi autovelox e traffico in tempo reale";
            featureDescriptions1 = "Avvisi autovelox illimitati • Traffico in tempo reale con dati TomTom";
            featureTitles2 = "Avvisi di guida adattati alle condizioni meteo";
            featureDescriptions2 = "Frenate brusche • Stabilità • Navigazione avanzata • Controllo della velocità media";
            featureTitles3 = "Android Auto avanzato";
            featureDescriptions3 = "Sistema di avvisi completamente integrato nel quadro strumenti dietro il volante, anche a schermo spento";
            premiumIntroduction0Text = "Passa a PREMIUM per avvisi di guida illimitati, utilizzo a schermo spento e BlackBox.";
            freeVersionDialogText = "Versione gratuita: prova per un periodo limitato gli avvisi di guida di base e usa la registrazione video di base.";
            loadingPriceText = "Caricamento del prezzo...";
            cancellationDialogText = "Puoi annullare in qualsiasi momento tramite Google Play. L’abbonamento si rinnova automaticamente.";
            continueFreeButtonText = "Continua gratis";
            checkoutPeriodMonthly = "mese";
            checkoutPeriodYearly = "anno";
        } else if (presentationLanguage.equals("es")) {
            featureTitles0 = "Grabación automática y BlackBox";
            featureDescriptions0 = "Registro automático de datos de conducción en caso de accidente o situaciones críticas mediante fusión de sensores • Vídeos y PDF sin marca de agua";
            featureTitles1 = "Alertas de radares y tráfico en tiempo real";
            featureDescriptions1 = "Alertas de radares ilimitadas • Tráfico en tiempo real con datos de TomTom";
            featureTitles2 = "Alertas de conducción adaptadas al tiempo";
            featureDescriptions2 = "Frenadas bruscas • Estabilidad • Navegación avanzada • Control de velocidad media";
            featureTitles3 = "Android Auto avanzado";
            featureDescriptions3 = "Sistema de alertas totalmente integrado en el cuadro de instrumentos detrás del volante, incluso con la pantalla apagada";
            premiumIntroduction0Text = "Pásate a PREMIUM para disfrutar de alertas de conducción ilimitadas, uso con la pantalla apagada y BlackBox.";
            freeVersionDialogText = "Versión gratuita: prueba durante un tiempo limitado las alertas básicas de conducción y utiliza la grabación de vídeo básica.";
            loadingPriceText = "Cargando precio...";
            cancellationDialogText = "Puedes cancelar en cualquier momento a través de Google Play. La suscripción se renueva automáticamente.";
            continueFreeButtonText = "Continuar gratis";
            checkoutPeriodMonthly = "mes";
            checkoutPeriodYearly = "año";
        } else if (presentationLanguage.equals("fr") || presentationLanguage.equals("fr-ca")) {
            featureTitles0 = "Enregistrement automatique et BlackBox";
            featureDescriptions0 = "Enregistrement automatique des données de conduite en cas d’accident ou de situation critique par fusion des capteurs • Vidéos et PDF sans filigrane";
            featureTitles1 = "Alertes radars et trafic en temps réel";
            featureDescriptions1 = "Alertes radars illimitées • Trafic en temps réel avec les données TomTom";
            featureTitles2 = "Alertes de conduite adaptées à la météo";
            featureDescriptions2 = "Freinages brusques • Stabilité • Navigation avancée • Contrôle de la vitesse moyenne";
            featureTitles3 = "Android Auto avancé";
            featureDescriptions3 = "Système d’alertes entièrement intégré au combiné d’instruments derrière le volant, même écran éteint";
            premiumIntroduction0Text = "Passez à PREMIUM pour profiter d’alertes de conduite illimitées, du fonctionnement écran éteint et de BlackBox.";
            freeVersionDialogText = "Version gratuite : essayez les alertes de conduite de base pendant une courte période et utilisez l’enregistrement vidéo de base.";
            loadingPriceText = "Chargement du prix...";
            cancellationDialogText = "Résiliation possible à tout moment via Google Play. L’abonnement se renouvelle automatiquement.";
            continueFreeButtonText = "Continuer gratuitement";
            checkoutPeriodMonthly = "mois";
            checkoutPeriodYearly = "an";
        } else if (presentationLanguage.equals("pt-br") || presentationLanguage.equals("pt") && !"pt-pt".equalsIgnoreCase(deviceLanguage) && Locale.getDefault().getCountry().equalsIgnoreCase("BR")) {
            featureTitles0 = "Gravação automática e BlackBox";
            featureDescriptions0 = "Registro automático de dados de direção em caso de acidentes ou situações críticas com fusão de sensores • Vídeos e PDFs sem marca-d’água";
            featureTitles1 = "Alertas de radares e trânsito em tempo real";
            featureDescriptions1 = "Alertas ilimitados de radares • Trânsito em tempo real com dados da TomTom";
            featureTitles2 = "Alertas de direção adaptados ao clima";
            featureDescriptions2 = "Frenagens bruscas • Estabilidade • Navegação avançada • Controle da velocidade média";
            featureTitles3 = "Android Auto avançado";
            featureDescriptions3 = "Sistema de alertas totalmente integrado ao painel de instrumentos atrás do volante, mesmo com a tela desligada";
            premiumIntroduction0Text = "Assine o PREMIUM para ter alertas de direção ilimitados, uso com a tela apagada e BlackBox.";
            freeVersionDialogText = "Versão gratuita: experimente os alertas básicos de direção por tempo limitado e use a gravação básica da câmera.";
            loadingPriceText = "Carregando preço...";
            cancellationDialogText = "Cancele quando quiser pelo Google Play. A assinatura é renovada automaticamente.";
            continueFreeButtonText = "Continuar grátis";
            checkoutPeriodMonthly = "mês";
            checkoutPeriodYearly = "ano";
        } else if (presentationLanguage.equals("pt")) {
            featureTitles0 = "Gravação automática e BlackBox";
            featureDescriptions0 = "Registo automático dos dados de condução em caso de acidente ou situações críticas por fusão de sensores • Vídeos e PDFs sem marca de água";
            featureTitles1 = "Avisos de radares e trânsito em tempo real";
            featureDescriptions1 = "Avisos de radares ilimitados • Trânsito em tempo real com dados da TomTom";
            featureTitles2 = "Avisos de condução adaptados à meteorologia";
            featureDescriptions2 = "Travagens bruscas • Estabilidade • Navegação avançada • Controlo da velocidade média";
            featureTitles3 = "Android Auto avançado";
            featureDescriptions3 = "Sistema de avisos totalmente integrado no painel de instrumentos atrás do volante, mesmo com o ecrã desligado";
            premiumIntroduction0Text = "Adira ao PREMIUM para ter avisos de condução ilimitados, utilização com o ecrã desligado e BlackBox.";
            freeVersionDialogText = "Versão gratuita: experimente os avisos básicos de condução por um período limitado e utilize a gravação básica da câmara.";
            loadingPriceText = "A carregar o preço...";
            cancellationDialogText = "Pode cancelar a qualquer momento através do Google Play. A subscrição renova-se automaticamente.";
            continueFreeButtonText = "Continuar gratuitamente";
            checkoutPeriodMonthly = "mês";
            checkoutPeriodYearly = "ano";
        } else {
            featureTitles0 = "Automatic Recording & BlackBox";
            featureDescriptions0 = "Automatic recording of driving data during crashes or critical moments using sensor fusion • Watermark-free videos and PDFs";
            featureTitles1 = "Speed Camera & Live Traffic Alerts";
            featureDescriptions1 = "Unlimited speed camera alerts • TomTom-powered live traffic";
            featureTitles2 = "Weather-Adaptive Driving Alerts";
            featureDescriptions2 = "Hard Braking • Stability • Advanced Navigation • Average Speed Control";
            featureTitles3 = "Advanced Android Auto";
            featureDescriptions3 = "Alert system fully integrated into the instrument cluster behind the steering wheel, even with the screen off";
            premiumIntroduction0Text = "Upgrade to PREMIUM for unlimited driving alerts, screen-off use, and BlackBox.";
            freeVersionDialogText = "Free version: Try basic driving alerts for a limited time, plus basic camera recording.";
            loadingPriceText = "Loading price...";
            cancellationDialogText = "Cancel anytime through Google Play. Your subscription renews automatically.";
            continueFreeButtonText = "Continue for Free";
            checkoutPeriodMonthly = "month";
            checkoutPeriodYearly = "year";
        }

        Context context = this;

        LinearLayout dialogLayout = new LinearLayout(context);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        dialogLayout.setPadding(dpToPx(18), dpToPx(isPortrait ? 8 : 18), dpToPx(18), dpToPx(isPortrait ? 8 : 16));

        GradientDrawable dialogBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFF10151C, 0xFF0A0E13});
        dialogBackground.setCornerRadius(dpToPx(22));
        dialogBackground.setStroke(dpToPx(1), 0xFF27333B);
        dialogLayout.setBackground(dialogBackground);

        dialogLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ScrollView featureScroll = new ScrollView(context);
        featureScroll.setFillViewport(false);
        featureScroll.setVerticalScrollBarEnabled(false);
        dialogLayout.addView(featureScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout featureContent = new LinearLayout(context);
        featureContent.setOrientation(LinearLayout.VERTICAL);
        featureScroll.addView(featureContent);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER_HORIZONTAL);
        header.setPadding(0, dpToPx(3), 0, dpToPx(isPortrait ? 8 : 22));

        TextView headerHelmet = new TextView(context);
        headerHelmet.setText("✓");
        headerHelmet.setGravity(Gravity.CENTER);
        headerHelmet.setTextSize(25);
        headerHelmet.setTypeface(UI_FONT);
        headerHelmet.setTextColor(0xFF4ADE80);
        GradientDrawable headerHelmetBackground = new GradientDrawable();
        headerHelmetBackground.setColor(0xFF18382B);
        headerHelmetBackground.setCornerRadius(dpToPx(19));
        headerHelmetBackground.setStroke(dpToPx(1), 0xFF2D6449);
        headerHelmet.setBackground(headerHelmetBackground);
        LinearLayout.LayoutParams headerHelmetParams = new LinearLayout.LayoutParams(dpToPx(54), dpToPx(54));
        headerHelmetParams.bottomMargin = dpToPx(10);
        header.addView(headerHelmet, headerHelmetParams);
        if (isPortrait) {
            headerHelmet.setVisibility(View.GONE);
        }

        TextView headerTitle = new TextView(context);
        headerTitle.setText("DR.FALCON PREMIUM");
        headerTitle.setTextColor(0xFFF5F7FA);
        headerTitle.setTextSize(24);
        headerTitle.setTypeface(UI_FONT);
        headerTitle.setGravity(Gravity.CENTER);
        header.addView(headerTitle);

        TextView headerMessage = new TextView(context);
        headerMessage.setText(premiumIntroduction0Text);
        headerMessage.setTextColor(0xFFAAB4C0);
        headerMessage.setTextSize(12);
        headerMessage.setTypeface(UI_FONT);
        headerMessage.setGravity(Gravity.CENTER);
        headerMessage.setPadding(dpToPx(8), dpToPx(6), dpToPx(8), 0);
        header.addView(headerMessage);

        featureContent.addView(header);

        int[] iconIds = {R.drawable.ic_bell, R.drawable.ic_shield, R.drawable.ic_sun_cloud, R.drawable.ic_cloud_rain};
        String[] titles = {featureTitles0, featureTitles1, featureTitles2, featureTitles3};
        String[] descriptions = {featureDescriptions0, featureDescriptions1, featureDescriptions2, featureDescriptions3};

        for (int featureIndex = 0; featureIndex < titles.length; featureIndex++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dpToPx(11), dpToPx(10), dpToPx(9), dpToPx(10));
            GradientDrawable featureCardBackground = new GradientDrawable();
            featureCardBackground.setColor(0xFF171D25);
            featureCardBackground.setCornerRadius(dpToPx(13));
            featureCardBackground.setStroke(dpToPx(1), 0xFF26362F);
            row.setBackground(featureCardBackground);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rowParams.bottomMargin = dpToPx(9);
            featureContent.addView(row, rowParams);

            LinearLayout iconFrame = new LinearLayout(context);
            iconFrame.setGravity(Gravity.CENTER);
            GradientDrawable iconFrameBackground = new GradientDrawable();
            iconFrameBackground.setColor(Color.TRANSPARENT);
            iconFrameBackground.setCornerRadius(dpToPx(11));
            iconFrame.setBackground(iconFrameBackground);
            LinearLayout.LayoutParams iconFrameParams = new LinearLayout.LayoutParams(dpToPx(46), dpToPx(46));
            iconFrameParams.rightMargin = dpToPx(11);
            row.addView(iconFrame, iconFrameParams);

            ImageView iconImageView = new ImageView(context);
            iconImageView.setImageResource(iconIds[featureIndex]);
            iconImageView.clearColorFilter();
            iconImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iconFrame.addView(iconImageView, new LinearLayout.LayoutParams(dpToPx(32), dpToPx(32)));

            LinearLayout textContainer = new LinearLayout(context);
            textContainer.setOrientation(LinearLayout.VERTICAL);
            row.addView(textContainer, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

            TextView titleTextView = new TextView(context);
            titleTextView.setText(titles[featureIndex]);
            titleTextView.setTextColor(0xFFF5F7FA);
            titleTextView.setTextSize(13.5f);
            titleTextView.setTypeface(UI_FONT, Typeface.BOLD);
            textContainer.addView(titleTextView);

            TextView descriptionView = new TextView(context);
            descriptionView.setText(descriptions[featureIndex]);
            descriptionView.setTextColor(0xFFAAB4C0);
            descriptionView.setTextSize(12);
            descriptionView.setPadding(0, dpToPx(4), 0, 0);
            descriptionView.setTypeface(UI_FONT);
            textContainer.addView(descriptionView);

            TextView checkView = new TextView(context);
            checkView.setText("✓");
            checkView.setTextSize(18);
            checkView.setTextColor(0xFF4ADE80);
            checkView.setGravity(Gravity.CENTER);
            checkView.setTypeface(UI_FONT);
            LinearLayout.LayoutParams checkViewParams = new LinearLayout.LayoutParams(dpToPx(23), ViewGroup.LayoutParams.WRAP_CONTENT);
            checkViewParams.leftMargin = dpToPx(5);
            row.addView(checkView, checkViewParams);
        }

        TextView notProText = new TextView(context);
        notProText.setText(freeVersionDialogText);
        notProText.setTextColor(0xFFAAB4C0);
        notProText.setTextSize(11);
        notProText.setGravity(Gravity.CENTER);
        notProText.setTypeface(UI_FONT);
        notProText.setPadding(dpToPx(8), dpToPx(5), dpToPx(8), dpToPx(13));
        featureContent.addView(notProText);

        View divider = new View(context);
        divider.setBackgroundColor(0xFF28313A);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(1));
        dividerParams.topMargin = dpToPx(4);
        dividerParams.bottomMargin = dpToPx(9);
        dialogLayout.addView(divider, dividerParams);

        LinearLayout pricingRow = new LinearLayout(context);
        pricingRow.setOrientation(LinearLayout.HORIZONTAL);
        pricingRow.setGravity(isPortrait ? Gravity.BOTTOM : Gravity.TOP);
        dialogLayout.addView(pricingRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout monthlyColumn = new LinearLayout(context);
        monthlyColumn.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams monthlyParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        monthlyParams.rightMargin = dpToPx(6);
        pricingRow.addView(monthlyColumn, monthlyParams);

        LinearLayout yearlyColumn = new LinearLayout(context);
        yearlyColumn.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams yearlyParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        yearlyParams.leftMargin = dpToPx(6);
        pricingRow.addView(yearlyColumn, yearlyParams);

        TextView topYearlyBadge = new TextView(context);
        topYearlyBadge.setText("★  " + bestValueDialogText);
        topYearlyBadge.setTextColor(0xFF4ADE80);
        topYearlyBadge.setTextSize(10);
        topYearlyBadge.setTypeface(UI_FONT, Typeface.BOLD);
        topYearlyBadge.setGravity(Gravity.CENTER);
        topYearlyBadge.setMaxLines(2);
        topYearlyBadge.setPadding(dpToPx(5), dpToPx(3), dpToPx(5), dpToPx(3));
        GradientDrawable bestValueBadgeBackground = new GradientDrawable();
        bestValueBadgeBackground.setColor(0xFF183C2B);
        bestValueBadgeBackground.setCornerRadius(dpToPx(20));
        bestValueBadgeBackground.setStroke(dpToPx(1), 0xFF286E49);
        topYearlyBadge.setBackground(bestValueBadgeBackground);
        LinearLayout.LayoutParams topYearlyBadgeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(40));
        topYearlyBadgeParams.bottomMargin = dpToPx(7);
        monthlyColumn.addView(topYearlyBadge, topYearlyBadgeParams);

        Button takeoverButton = new Button(context);
        takeoverButton.setText(loadingPriceText + " / " + checkoutPeriodYearly);
        takeoverButton.setAllCaps(false);
        takeoverButton.setTextColor(Color.WHITE);
        takeoverButton.setTextSize(12);
        takeoverButton.setTypeface(UI_FONT, Typeface.BOLD);
        takeoverButton.setGravity(Gravity.CENTER);
        takeoverButton.setMaxLines(2);
        takeoverButton.setMinHeight(0);
        takeoverButton.setMinimumHeight(0);
        takeoverButton.setPadding(dpToPx(4), 0, dpToPx(4), 0);
        GradientDrawable topYearlyButtonBackground = new GradientDrawable();
        topYearlyButtonBackground.setColor(0xFF1DB954);
        topYearlyButtonBackground.setCornerRadius(dpToPx(12));
        takeoverButton.setBackground(topYearlyButtonBackground);
        monthlyColumn.addView(takeoverButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(51)));

        TextView topMonthlyBadge = new TextView(context);
        topMonthlyBadge.setText("★  " + freeTrialDialogText);
        topMonthlyBadge.setTextColor(0xFF81D4FA);
        topMonthlyBadge.setTextSize(10);
        topMonthlyBadge.setTypeface(UI_FONT, Typeface.BOLD);
        topMonthlyBadge.setGravity(Gravity.CENTER);
        topMonthlyBadge.setMaxLines(2);
        topMonthlyBadge.setPadding(dpToPx(5), dpToPx(3), dpToPx(5), dpToPx(3));
        GradientDrawable topMonthlyBadgeBackground = new GradientDrawable();
        topMonthlyBadgeBackground.setColor(0xFF183344);
        topMonthlyBadgeBackground.setCornerRadius(dpToPx(20));
        topMonthlyBadgeBackground.setStroke(dpToPx(1), 0xFF32799E);
        topMonthlyBadge.setBackground(topMonthlyBadgeBackground);
        LinearLayout.LayoutParams topShowBadgeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(40));
        topShowBadgeParams.bottomMargin = dpToPx(7);
        yearlyColumn.addView(topMonthlyBadge, topShowBadgeParams);

        Button monthlyButton = new Button(context);
        monthlyButton.setText(loadingPriceText + " / " + checkoutPeriodMonthly);
        monthlyButton.setAllCaps(false);
        monthlyButton.setTextColor(Color.WHITE);
        monthlyButton.setTextSize(12);
        monthlyButton.setTypeface(UI_FONT, Typeface.BOLD);
        monthlyButton.setGravity(Gravity.CENTER);
        monthlyButton.setMaxLines(2);
        monthlyButton.setMinHeight(0);
        monthlyButton.setMinimumHeight(0);
        monthlyButton.setPadding(dpToPx(4), 0, dpToPx(4), 0);
        GradientDrawable topMonthlyButtonBackground = new GradientDrawable();
        topMonthlyButtonBackground.setColor(0xFF2196F3);
        topMonthlyButtonBackground.setCornerRadius(dpToPx(12));
        topMonthlyButtonBackground.setStroke(dpToPx(1), 0xFF81D4FA);
        monthlyButton.setBackground(topMonthlyButtonBackground);
        yearlyColumn.addView(monthlyButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(51)));

        TextView topTermsNote = new TextView(context);
        topTermsNote.setText(cancellationDialogText);
        topTermsNote.setTextColor(0xFFADB4BC);
        topTermsNote.setTextSize(10);
        topTermsNote.setTypeface(UI_FONT);
        topTermsNote.setGravity(Gravity.CENTER);
        topTermsNote.setPadding(dpToPx(4), dpToPx(9), dpToPx(4), dpToPx(7));
        dialogLayout.addView(topTermsNote);

        Button closeButton = new Button(context);
        closeButton.setText(continueFreeButtonText.toUpperCase(Locale.forLanguageTag(presentationLanguage)));
        closeButton.setAllCaps(false);
        closeButton.setTextColor(Color.WHITE);
        closeButton.setTextSize(11);
        closeButton.setTypeface(UI_FONT);
        closeButton.setMinHeight(0);
        closeButton.setMinimumHeight(0);
        GradientDrawable closeButtonBackground = new GradientDrawable();
        closeButtonBackground.setColor(0xFFF28C28);
        closeButtonBackground.setCornerRadius(dpToPx(12));
        closeButtonBackground.setStroke(dpToPx(1), 0xFFFFB15E);
        closeButton.setBackground(closeButtonBackground);
        dialogLayout.addView(closeButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(43)));

        getResources().getIdentifier("allow_dodo_checkout", "bool", getPackageName());
        // The checkout texts have their own language set; anything unsupported falls back to English.
        String resolvedCheckoutLanguage;
        if (presentationLanguage.equals("pt-br") || presentationLanguage.equals("pt") && !"pt-pt".equalsIgnoreCase(deviceLanguage) && Locale.getDefault().getCountry().equalsIgnoreCase("BR")) {
            resolvedCheckoutLanguage = "pt-br";
        } else if (presentationLanguage.equals("pt") || presentationLanguage.equals("pt-pt")) {
            resolvedCheckoutLanguage = "pt-pt";
        } else if (presentationLanguage.equals("fr-ca")) {
            resolvedCheckoutLanguage = "fr";
        } else if (presentationLanguage.equals("tr") || presentationLanguage.equals("de") || presentationLanguage.equals("it") || presentationLanguage.equals("es") || presentationLanguage.equals("fr")) {
            resolvedCheckoutLanguage = presentationLanguage;
        } else {
            resolvedCheckoutLanguage = "en";
        }

        final String zoneTitle0, zoneTitle1, zoneTitle2, zoneTitle3, zoneDesc0, zoneDesc1;
        switch (resolvedCheckoutLanguage) {
            case "tr":
                zoneTitle0 = "365 GÜN PREMIUM LİSANS · %20 İNDİRİM";
                zoneTitle1 = "600 TL";
                zoneTitle2 = "SATIN AL - 480 TL";
                zoneTitle3 = "OTOMATİK YENİLEME YOK · TEK ÖDEME";
                zoneDesc0 = "Ödeme sayfası açılamadı. Lütfen tekrar deneyin.";
                zoneDesc1 = "Tekrar dene";
                break;
            case "de":
                zoneTitle0 = "365 TAGE PREMIUM · 20 % RABATT";
                zoneTitle1 = "20 €";
                zoneTitle2 = "JETZT KAUFEN - 16 €";
                zoneTitle3 = "KEINE AUTOMATISCHE VERLÄNGERUNG · EINMALZAHLUNG";
                zoneDesc0 = "Die Zahlungsseite konnte nicht geöffnet werden. Bitte erneut versuchen.";
                zoneDesc1 = "Erneut versuchen";
                break;
            case "it":
                zoneTitle0 = "365 GIORNI PREMIUM · 20% DI SCONTO";
                zoneTitle1 = "20 €";
                zoneTitle2 = "ACQUISTA - 16 €";
                zoneTitle3 = "NESSUN RINNOVO AUTOMATICO · PAGAMENTO UNICO";
                zoneDesc0 = "Impossibile aprire la pagina di pagamento. Riprova.";
                zoneDesc1 = "Riprova";
                break;
            case "es":
                zoneTitle0 = "365 DÍAS PREMIUM · 20 % DE DESCUENTO";
                zoneTitle1 = "20 €";
                zoneTitle2 = "COMPRAR - 16 €";
                zoneTitle3 = "SIN RENOVACIÓN AUTOMÁTICA · PAGO ÚNICO";
                zoneDesc0 = "No se pudo abrir la página de pago. Inténtalo de nuevo.";
                zoneDesc1 = "Reintentar";
                break;
            case "fr":
                zoneTitle0 = "365 JOURS PREMIUM · 20 % DE RÉDUCTION";
                zoneTitle1 = "20 €";
                zoneTitle2 = "ACHETER - 16 €";
                zoneTitle3 = "SANS RENOUVELLEMENT AUTOMATIQUE · PAIEMENT UNIQUE";
                zoneDesc0 = "Impossible d’ouvrir la page de paiement. Veuillez réessayer.";
                zoneDesc1 = "Réessayer";
                break;
            case "pt-br":
                zoneTitle0 = "365 DIAS PREMIUM · 20% DE DESCONTO";
                zoneTitle1 = "R$ 100";
                zoneTitle2 = "COMPRAR - R$ 80";
                zoneTitle3 = "SEM RENOVAÇÃO AUTOMÁTICA · PAGAMENTO ÚNICO";
                zoneDesc0 = "Não foi possível abrir a página de pagamento. Tente novamente.";
                zoneDesc1 = "Tentar novamente";
                break;
            case "pt-pt":
                zoneTitle0 = "365 DIAS PREMIUM · 20% DE DESCONTO";
                zoneTitle1 = "20 €";
                zoneTitle2 = "COMPRAR - 16 €";
                zoneTitle3 = "SEM RENOVAÇÃO AUTOMÁTICA · PAGAMENTO ÚNICO";
                zoneDesc0 = "Não foi possível abrir a página de pagamento. Tente novamente.";
                zoneDesc1 = "Tentar novamente";
                break;
            default:
                zoneTitle0 = "365 DAYS PREMIUM · 20% OFF";
                zoneTitle1 = "20 €";
                zoneTitle2 = "BUY NOW - 16 €";
                zoneTitle3 = "NO AUTOMATIC RENEWAL · ONE-TIME PAYMENT";
                zoneDesc0 = "Unable to open the checkout page. Please try again.";
                zoneDesc1 = "Try again";
                break;
        }
        String[] checkoutTexts = {zoneTitle0, zoneTitle1, zoneTitle2, zoneTitle3, zoneDesc0, zoneDesc1};
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(dialogLayout);

        AlertDialog dialog = builder.create();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        BillingPromptController billingPromptController = new BillingPromptController(
                this,
                dialog,
                mainHandler,
                yearlyColumn,
                monthlyParams,
                monthlyColumn,
                takeoverButton,
                topYearlyBadge,
                checkoutTexts,
                topTermsNote,
                cancellationDialogText,
                bestValueDialogText,
                loadingPriceText,
                checkoutPeriodYearly,
                monthlyButton,
                checkoutPeriodMonthly,
                resolvedCheckoutLanguage
        );
        takeoverButton.setEnabled(false);
        monthlyButton.setEnabled(false);
        closeButton.setOnClickListener(new DismissClickListener(dialog, 2));
        dialog.setOnDismissListener(new DismissAction(billingPromptController, 0));
        dialog.show();
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.70f);
            window.setGravity(Gravity.CENTER);
            dataStore = new DialogLayoutUpdater(
                    this,
                    dialog,
                    dialogLayout,
                    header,
                    headerHelmet,
                    pricingRow,
                    closeButton,
                    window
            );
            // Re-run the dialog layout update whenever the activity's own window is laid out again.
            View decorView = getWindow().getDecorView();
            RunnableLayoutListener layoutListener = new RunnableLayoutListener(dataStore, 5);
            decorView.addOnLayoutChangeListener(layoutListener);
            dialog.setOnDismissListener(new DialogDismissHandler(
                    this,
                    billingPromptController,
                    decorView,
                    layoutListener,
                    dataStore
            ));
            dataStore.run();
        }
        billingPromptController.loadPrices();
    }

    public final void showPremiumDialog() {

        // 1. Dil seçimi
        String lang = Locale.getDefault().getLanguage();
        String title;
        String message;

        if (lang.equals("tr")) {
            title = "ANDROID AUTO İLE AKILLI SÜRÜŞ";
            message = "\nDr. Falcon’u ücretsiz sürümle Android Auto’da, direksiyon arkası sürüş panelinde veya doğrudan telefonunuzda kısa süreli deneyebilirsiniz. Temel sürüş uyarıları, olası hız kamerası bildirimleri, ani fren, stabilite, trafik ve ortalama hız bilgileriyle sürüşe ilişkin temel verileri takip edebilirsiniz. Hız kamerası ve trafik uyarıları için bir varış noktası seçilmelidir.\n\nPREMIUM sürümde sınırsız anlık dinamik sürüş uyarılarının yanı sıra olası hız kamerası ve RADAR bildirimleri ekran kapalıyken bile aktif kalır. BlackBox ve PDF/VIDEO kanıt kaydı PREMIUM’da sunulur. Kaza ve kritik durumlarda konum, hız ve sürüş verileri otomatik olarak kaydedilir.";

        } else if (lang.equals("de")) {
            title = "INTELLIGENTES FAHREN MIT ANDROID AUTO";
            message = "\nSie können die kostenlose Version von Dr. Falcon für kurze Zeit über Android Auto, im Kombiinstrument hinter dem Lenkrad oder direkt auf Ihrem Smartphone testen. Mit grundlegenden Fahrwarnungen, möglichen Blitzerhinweisen sowie Informationen zu starkem Bremsen, Stabilität, Verkehr und Durchschnittsgeschwindigkeit behalten Sie die wichtigsten Fahrdaten im Blick. Für Blitzer- und Verkehrswarnungen muss ein Ziel ausgewählt werden.\n\nIn der PREMIUM-Version bleiben unbegrenzte dynamische Fahrwarnungen in Echtzeit sowie mögliche Blitzer- und Radarhinweise auch bei ausgeschaltetem Bildschirm aktiv. BlackBox und die Beweissicherung im PDF-/VIDEO-Format sind in PREMIUM verfügbar. Bei Unfällen und kritischen Situationen werden Standort, Geschwindigkeit und Fahrdaten automatisch gespeichert.";

        } else if (lang.equals("es")) {
            title = "CONDUCCIÓN INTELIGENTE CON ANDROID AUTO";
            message = "\nPuedes probar la versión gratuita de Dr. Falcon durante un tiempo limitado en Android Auto, en el cuadro de instrumentos detrás del volante o directamente en tu teléfono. Con alertas básicas de conducción, posibles avisos de radares e información sobre frenadas bruscas, estabilidad, tráfico y velocidad media, puedes consultar los datos esenciales de la conducción. Para recibir avisos de radares y tráfico, debes seleccionar un destino.\n\nEn la versión PREMIUM, las alertas dinámicas de conducción instantáneas e ilimitadas, junto con posibles avisos de radares, permanecen activas incluso con la pantalla apagada. BlackBox y el registro de pruebas en formato PDF/VÍDEO están disponibles en PREMIUM. En caso de accidente o situación crítica, la ubicación, la velocidad y los datos de conducción se guardan automáticamente.";

        } else if (lang.equals("it")) {
            title = "GUIDA INTELLIGENTE CON ANDROID AUTO";
            message = "\nPuoi provare gratuitamente Dr. Falcon per un periodo limitato su Android Auto, sul quadro strumenti dietro il volante o direttamente sul tuo smartphone. Con avvisi di guida di base, possibili segnalazioni di autovelox e informazioni su frenate brusche, stabilità, traffico e velocità media, puoi tenere sotto controllo i dati essenziali della guida. Per ricevere avvisi di autovelox e sul traffico è necessario selezionare una destinazione.\n\nNella versione PREMIUM, gli avvisi di guida dinamici, illimitati e in tempo reale, insieme alle possibili segnalazioni di autovelox e radar, rimangono attivi anche a schermo spento. BlackBox e la registrazione delle prove in formato PDF/VIDEO sono disponibili in PREMIUM. In caso di incidente o situazione critica, posizione, velocità e dati di guida vengono salvati automaticamente.";

        } else if (lang.equals("fr")) {
            title = "CONDUITE INTELLIGENTE AVEC ANDROID AUTO";
            message = "\nVous pouvez essayer gratuitement Dr. Falcon pendant une durée limitée via Android Auto, sur le combiné d’instruments derrière le volant ou directement sur votre smartphone. Grâce aux alertes de conduite de base, aux éventuelles alertes de radars, ainsi qu’aux informations sur les freinages brusques, la stabilité, le trafic et la vitesse moyenne, vous pouvez suivre les données essentielles de conduite. Pour recevoir les alertes de radars et de trafic, une destination doit être sélectionnée.\n\nAvec la version PREMIUM, les alertes de conduite dynamiques, illimitées et en temps réel, ainsi que les éventuelles alertes radar, restent actives même lorsque l’écran est éteint. BlackBox et l’enregistrement des preuves aux formats PDF/VIDÉO sont disponibles avec PREMIUM. En cas d’accident ou de situation critique, la position, la vitesse et les données de conduite sont enregistrées automatiquement.";

        } else if (lang.equals("pt")) {
            title = "DIREÇÃO INTELIGENTE COM ANDROID AUTO";
            message = "\nVocê pode experimentar a versão gratuita do Dr. Falcon por tempo limitado no Android Auto, no painel de instrumentos atrás do volante ou diretamente no seu celular. Com alertas básicos de direção, possíveis avisos de radares de velocidade e informações sobre frenagens bruscas, estabilidade, trânsito e velocidade média, você pode acompanhar os principais dados da sua viagem. Para receber alertas de radares e trânsito, é necessário selecionar um destino.\n\nNa versão PREMIUM, os alertas inteligentes de direção em tempo real e sem limites, juntamente com possíveis avisos de radares de velocidade e trânsito, continuam ativos mesmo com a tela desligada. A BlackBox e o registro de evidências em PDF e VÍDEO estão disponíveis no PREMIUM. Em caso de acidente ou situação crítica, a localização, a velocidade e os dados de direção são registrados automaticamente.";

        } else { // default (EN)
            title = "SMART DRIVING WITH ANDROID AUTO";
            message = "\nYou can try the free version of Dr. Falcon for a limited time via Android Auto, on the instrument cluster behind the steering wheel or directly on your phone. With basic driving alerts, possible speed camera notifications, hard braking, stability, traffic and average speed, you can keep track of essential driving information. For speed camera and traffic alerts, a destination must be selected.\n\nIn the PREMIUM version, unlimited real-time driving alerts plus possible speed camera alerts stay active even when the screen is off. BlackBox and PDF/VIDEO evidence recording are available in PREMIUM. During accidents and critical situations, location, speed and driving data are saved automatically.";

        }

        // 2) Custom dialog

        View dialogView = getLayoutInflater().inflate(R.layout.app_premium_custom_dialog_layout, null);

        TextView titleView = dialogView.findViewById(R.id.dialog_title);
        TextView messageView = dialogView.findViewById(R.id.dialog_message);

        titleView.setText(title);
        messageView.setText(message);

        titleView.setTextSize(13);
        messageView.setTextSize(13);

        Typeface appTypeface = ResourcesCompat.getFont(this, R.font.app_font);
        titleView.setTypeface(appTypeface);
        messageView.setTypeface(appTypeface);

        // Butonları ekle
        LinearLayout contentLayout = (LinearLayout) dialogView;

        LinearLayout buttonLayout = new LinearLayout(this);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setPadding(0, dpToPx(14), 0, 0);

        Button premiumButton = new Button(this);
        premiumButton.setText("PREMIUM");
        premiumButton.setAllCaps(false);
        premiumButton.setTextColor(Color.WHITE);
        premiumButton.setBackgroundColor(0xFF1DB954);
        premiumButton.setTextSize(12);
        premiumButton.setTypeface(appTypeface);

        Button okButton = new Button(this);
        okButton.setText("OK");
        okButton.setAllCaps(false);
        okButton.setTextColor(Color.WHITE);
        okButton.setBackgroundColor(0xFFFF9800);
        okButton.setTextSize(12);
        okButton.setTypeface(appTypeface);

        LinearLayout.LayoutParams leftParams =
                new LinearLayout.LayoutParams(0, dpToPx(46), 1f);
        leftParams.rightMargin = dpToPx(10);

        LinearLayout.LayoutParams rightParams =
                new LinearLayout.LayoutParams(0, dpToPx(46), 1f);

        buttonLayout.addView(premiumButton, leftParams);
        buttonLayout.addView(okButton, rightParams);

        // Move the inflated children into a scrollable container
        LinearLayout scrollContent = new LinearLayout(this);
        scrollContent.setOrientation(LinearLayout.VERTICAL);

        while (contentLayout.getChildCount() > 0) {
            View child = contentLayout.getChildAt(0);
            ViewGroup.LayoutParams childParams = child.getLayoutParams();
            contentLayout.removeViewAt(0);
            scrollContent.addView(child, childParams);
        }

        ScrollView scrollView = new ScrollView(this);
        scrollView.setFillViewport(false);
        scrollView.setVerticalScrollBarEnabled(true);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        scrollView.addView(scrollContent, scrollParams);

        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(
                scrollView,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0,
                        1f
                )
        );
        contentLayout.addView(
                buttonLayout,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );

        // 3) Dialog Penceresi

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(contentLayout)
                .create();

        // butona basınca kapansın
        okButton.setOnClickListener(v -> dialog.dismiss());


        premiumButton.setOnClickListener(v -> {

            dialog.dismiss();

            LicenseActivity.Companion.setOriginActivity(this);

            LicenseActivity.Companion.Start(this);

        });

        // pop up dialogu
        dialog.show();

        // Arka plan koyulaşsın
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT)
            );
            dialog.getWindow().setDimAmount(0.6f); // 0–1 arası
        }

    }

    /**
     * CameraListHolder entries, one per alternative route. The index into this list is the route index
     * used by selectedRouteIndex and by the polyline tags.
     */
    public final ArrayList<CameraListHolder> alerts;
    public int selectedRouteIndex; // 0 = best route

// Retries the pending navigation every 500 ms (up to 20 times) until a location source is ready
public final void retryPendingLocation() {
    if (lastCameraPos == null) return;

    Object rs = GpsService.currentLocation != null ? GpsService.currentLocation : NetworkBaseGpsService.lastLocation;
    if (rs == null) {
        // Twenty retries at 500 ms give up after about 10 s. alertCount is reset on success and by
        // showSharedLocation, so once it reaches 20 only a new shared location retries again.
        if (alertCount < 20) {
            alertCount++;
            getWindow().getDecorView().postDelayed(this::retryPendingLocation, 500);
        }
        return;
    }

    LatLng   pos = lastCameraPos;
    String loc = lastMessage;

    lastCameraPos =     null;
    lastMessage = null;
    alertCount = 0;

    startNavigation(pos,loc);
}


public final void updateRouteInfo() {
    if (alerts.isEmpty()) return;

    boolean routeSelected = alertsActive;

    CameraListHolder r = alerts.get(selectedRouteIndex);

    String language = Locale.getDefault().getLanguage();

    int duration = Math.max(1, r.durationSeconds / 60); // dakika
    String dist = String.format(Locale.US,"%.1f km", r.distanceMeters / 1000f);

    if (language.equals("tr")) {
        addressLabel.setText(selectedRouteIndex == 0? "EN HIZLI" : "ALTERNATİF" );
        detailText.setText(duration + " dk • " + dist );
        actionButton2.setText(!routeSelected ? "Başlat" :  "OK");
    }
    else if( language.equals("de")) {
        addressLabel.setText(selectedRouteIndex == 0? "SCHNELLSTE" : "ALTERNATIVE" );
        detailText.setText(duration + " Min • " + dist );
        actionButton2.setText(!routeSelected ? "Start" :  "OK");
    }
    else if( language.equals("es")) {
        addressLabel.setText(selectedRouteIndex == 0? "MÁS RÁPIDA" : "ALTERNATIVA" );
        detailText.setText(duration + " min • " + dist );
        actionButton2.setText(!routeSelected ? "Iniciar" :  "OK");
    }
    else if( language.equals("it")) {
        addressLabel.setText(selectedRouteIndex == 0? "PIÙ VELOCE" : "ALTERNATIVA" );
        detailText.setText(duration + " min • " + dist );
        actionButton2.setText(!routeSelected ? "Avvia" :  "OK");
    }
    else if( language.equals("fr")) {
        addressLabel.setText(selectedRouteIndex == 0? "PLUS RAPIDE" : "ALTERNATIVE" );
        detailText.setText(duration + " min • " + dist );
        actionButton2.setText(!routeSelected ? "Démarrer" :  "OK");
    }

    else if( language.equals("pt")) {
        addressLabel.setText(selectedRouteIndex == 0? "MAIS RÁPIDA" : "ALTERNATIVA" );
        detailText.setText(duration + " min • " + dist );
        actionButton2.setText(!routeSelected ? "Iniciar" :  "OK");
    }
    else {
        addressLabel.setText(selectedRouteIndex == 0? "FASTEST" : "ALTERNATIVE" );
        detailText.setText(duration + " min • " + dist );
        actionButton2.setText(!routeSelected ? "Start" :  "OK");
    }
}

public final void showPremiumDialog2() {
    String title;
    String bodyText;
    String buttonText;

    String language = Locale.getDefault().getLanguage();

    if (language.equals("tr")) {
        title = "PREMIUM KORUMA AKTİF";

        bodyText =
                "\nSürüş uyarıları artık telefonda, Android Auto'da ve aracınızın direksiyon arkasındaki sürüş panelinde tam entegre olarak kesintisiz çalışmaya devam eder.\n\n" +
                "Bir varış noktası seçtiğinizde RADAR uyarıları ve TomTom destekli canlı trafik uyarıları yolculuk boyunca aktif kalır.\n\n" +
                "Hava koşullarına adaptif uyarı sistemi ani fren, savrulma ve olası kaza durumlarını sürüş boyunca otomatik olarak takip eder ve anında uyarır.\n\n" +
                "Kritik anlar konum, hız ve sürüş verileriyle BlackBox’a otomatik kaydedilir ve PDF ile VIDEO formatında saklanır.";

        buttonText = "SÜRÜŞE BAŞLA";
    }
    else if( language.equals("de")) {
        title = "PREMIUM-SCHUTZ AKTIV";

        bodyText =
                "\nDie Fahrwarnungen bleiben jetzt durchgehend aktiv – auf Ihrem Smartphone, über Android Auto und vollständig integriert im Kombiinstrument hinter dem Lenkrad Ihres Fahrzeugs.\n\n" +
                "Sobald Sie ein Ziel auswählen, bleiben Blitzerwarnungen und TomTom-gestützte Live-Verkehrswarnungen während der gesamten Fahrt aktiv.\n\n" +
                "Das an die Wetterbedingungen angepasste Warnsystem überwacht während der gesamten Fahrt automatisch starkes Bremsen, Stabilitätsverlust und mögliche Unfallsituationen und warnt bei Bedarf sofort.\n\n" +
                "Kritische Momente werden zusammen mit Standort, Geschwindigkeit und Fahrdaten automatisch in der BlackBox aufgezeichnet und im PDF- und VIDEO-Format gespeichert.";

        buttonText = "FAHRT STARTEN";
    }
    else if( language.equals("es")) {
        title = "PROTECCIÓN PREMIUM ACTIVADA";
        bodyText =
                "\nLas alertas de conducción funcionan ahora de forma ininterrumpida en tu teléfono, en Android Auto y con plena integración en el cuadro de instrumentos situado detrás del volante de tu vehículo.\n\n" +
                        "Al seleccionar un destino, las alertas de radares y las alertas de tráfico en tiempo real proporcionadas por TomTom permanecen activas durante todo el trayecto.\n\n" +
                        "El sistema de alertas adaptado a las condiciones meteorológicas supervisa automáticamente durante todo el trayecto las frenadas bruscas, la pérdida de estabilidad y las posibles situaciones de accidente, y avisa al instante cuando es necesario.\n\n" +
                        "Los momentos críticos se registran automáticamente en la BlackBox junto con la ubicación, la velocidad y los datos de conducción, y se guardan en formato PDF y VÍDEO.";

        buttonText = "INICIAR CONDUCCIÓN";
    }
    else if( language.equals("it")) {
        title = "PROTEZIONE PREMIUM ATTIVA";
        bodyText =
                "\nGli avvisi di guida restano ora attivi senza interruzioni sullo smartphone, su Android Auto e con piena integrazione nel quadro strumenti dietro il volante del veicolo.\n\n" +
                        "Selezionando una destinazione, gli avvisi autovelox e gli avvisi sul traffico in tempo reale forniti da TomTom restano attivi per l’intero viaggio.\n\n" +
                        "Il sistema di avviso adattato alle condizioni meteo monitora automaticamente durante l’intero viaggio le frenate brusche, la perdita di stabilità e le possibili situazioni di incidente, avvisando immediatamente quando necessario.\n\n" +
                        "I momenti critici vengono registrati automaticamente nella BlackBox insieme a posizione, velocità e dati di guida e salvati in formato PDF e VIDEO.";

        buttonText = "INIZIA A GUIDARE";
    }
    else if ( language.equals("fr") || language.equals("fr-ca")) {
        title = "PROTECTION PREMIUM ACTIVÉE";
        bodyText =
                "\nLes alertes de conduite restent désormais actives sans interruption sur votre smartphone, via Android Auto et avec une intégration complète au combiné d’instruments situé derrière le volant de votre véhicule.\n\n" +
                        "Lorsque vous sélectionnez une destination, les alertes radar et les alertes de trafic en temps réel fournies par TomTom restent actives pendant tout le trajet.\n\n" +
                        "Le système d’alerte adapté aux conditions météo surveille automatiquement pendant tout le trajet les freinages brusques, les pertes de stabilité et les situations d’accident potentielles, et vous avertit immédiatement si nécessaire.\n\n" +
                        "Les moments critiques sont automatiquement enregistrés dans la BlackBox avec la localisation, la vitesse et les données de conduite, puis sauvegardés aux formats PDF et VIDÉO.";

        buttonText = "COMMENCER À ROULER";
    }
    else if( language.equals("pt")) {
        title = "PROTEÇÃO PREMIUM ATIVADA";
        bodyText =
                "\nOs alertas de direção agora funcionam sem interrupções no seu celular, no Android Auto e com integração total ao painel de instrumentos atrás do volante do seu veículo.\n\n" +
                        "Ao selecionar um destino, os alertas de radares de velocidade e os alertas de trânsito em tempo real fornecidos pela TomTom permanecem ativos durante todo o trajeto.\n\n" +
                        "O sistema de alertas adaptado às condições climáticas monitora automaticamente frenagens bruscas, perda de estabilidade e possíveis situações de acidente durante todo o trajeto, emitindo alertas imediatos sempre que necessário.\n\n" +
                        "Os momentos críticos são registrados automaticamente na BlackBox, incluindo localização, velocidade e dados de direção, e salvos em formato PDF e VÍDEO.";
        buttonText = "COMEÇAR A DIRIGIR";
    }
    else {
        title = "PREMIUM PROTECTION ACTIVE";
        bodyText =
                "\nDriving alerts now remain active without interruption on your phone, in Android Auto and directly within your vehicle’s instrument cluster behind the steering wheel, with full integration.\n\n" +
                        "When you select a destination, speed camera alerts and TomTom-powered live traffic alerts remain active throughout your journey.\n\n" +
                        "The weather-adaptive alert system automatically monitors hard braking, loss of stability and possible accident situations throughout your drive, providing an instant warning when needed.\n\n" +
                        "Critical moments are automatically recorded in the BlackBox together with location, speed and driving data and saved in PDF and VIDEO format.";
        buttonText = "START DRIVING";
    }

    View view = getLayoutInflater().inflate(R.layout.dialog_premium_info, null);

    TextView tvTitle = view.findViewById(R.id.tvTitle);
    TextView tvText = view.findViewById(R.id.tvText);

    tvTitle.setText(title);
    tvText.setText(bodyText);

    tvTitle.setTextSize(13);
    tvText.setTextSize(13);

    Typeface typeface = ResourcesCompat.getFont(this, R.font.orbitron_bold);
    tvTitle.setTypeface(typeface);
    tvText.setTypeface(typeface);


    LinearLayout root = (LinearLayout) view;


    LinearLayout buttonRow = new LinearLayout(this);
    buttonRow.setOrientation(LinearLayout.HORIZONTAL);
    buttonRow.setPadding(0, dpToPx(14), 0, 0);

    Button mainButton = new Button(this);
    mainButton.setText(buttonText);
    mainButton.setAllCaps(false);
    mainButton.setTextColor(Color.WHITE);
    mainButton.setBackgroundColor(0xFF1DB954);
    mainButton.setTextSize(12);
    mainButton.setTypeface(typeface);

    LinearLayout.LayoutParams mainParams =
            new LinearLayout.LayoutParams(
                    0,
                    dpToPx(46),
                    1f);
    mainParams.rightMargin = dpToPx(10);

    buttonRow.addView(mainButton, new LinearLayout.LayoutParams(
            0,
            dpToPx(46),
            1f));

    // Moves all children (TextView, etc.) to a new content container
    LinearLayout content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    while (root.getChildCount() > 0) {
        View child = root.getChildAt(0);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        root.removeViewAt(0);
        content.addView(child, lp);
    }

    // ScrollView to scroll only the content container
    ScrollView scroll = new ScrollView(this);
    scroll.setFillViewport(false);
    scroll.setVerticalScrollBarEnabled(true);
    scroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
    scroll.addView(content, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

    // Rebuilds root: content (scrollable) + button row
    root.setOrientation(LinearLayout.VERTICAL);
    root.addView(scroll, new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0,
            1f));
    root.addView(buttonRow, new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

    AlertDialog dialog;
    {
        dialog = new AlertDialog.Builder(this)
                .setView(root)
                .create();
    }

    mainButton.setOnClickListener(v -> {
        dialog.dismiss();
    });


    dialog.show();

    if (dialog.getWindow() != null) {
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.6f);
    }
}

public final void updateOverlayVisibility() {
    if (overlayLayout == null) return;

    boolean portrait = isPortrait();

    overlayLayout.setVisibility(portrait ? View.GONE : View.VISIBLE);
}

    // Shared flags and values that the timers, receivers, car screens and speed screens read and
    // write on this class.
    public static int adsAllowed;
    public static int adsEnabled;
    public static int alarmScreenVisible;
    public static int alarmState;
    public static int alarmTriggered;
    public static int alarmType;
    public static int alertTop;
    public static int autoLaunched;
    public static int autoOpenRequested;
    public static int autoOpened;
    public static int autoRecordState;
    public static int autoStart;
    public static int avgAlertCount;
    public static int avgCounter;
    public static int bannerAdMode;
    public static int clusterIconLevel;
    public static int avgAlarmFired;
    public static int colorIndexFF;
    public static int colorIndexG;
    public static int colorIndexH;
    public static int colorIndexHH;
    public static int avgLimitEnabled;
    public static int currentCondition;
    public static int colorIndexM;
    public static int colorIndexM2;
    public static int avgOverLimit;
    public static int corneringCheck;
    public static int countdownActive;
    public static int southTemp;
    public static int recordingBusy;
    public static int decimalMode;
    public static int defaultMode;
    public static int digiSpeedResumed;
    public static int weatherShown;
    public static int dualCameraMode;
    public static int guidanceShown;
    public static int hardEventDetected;
    public static int lastScreenMode;
    public static int launchCount;
    public static int mapReturnLock;
    public static int mapSessionReturned;
    public static int mapSessionState;
    public static int rainWarned;
    public static int peakLevel;
    public static int phoneLaunchState;
    public static int premiumFlag;
    public static int premiumUser;
    public static int radarBeeped;
    public static int radarPending;
    public static int radarTriggered;
    public static int refreshRequested;
    public static int returnPending;
    public static int returnScreen;
    public static int screenActive;
    public static int screenState;
    public static int screenSwitchFlag;
    public static int screenSwitched;
    public static int settingsChanged;
    public static int speedAlertCount;
    public static int speedAlertFlag;
    public static int speedCheckFlag;
    public static int dashboardReturnRequest;
    public static int speedLimitHintState;
    public static int carNavStopRequest;
    public static int speedLimitL;
    public static int northWestCondition;
    public static int northEastCondition;
    public static int southCondition;
    public static int startedMoving;
    public static int iceWarned;
    public static int fogWarned;
    public static int speedLimitSet;
    public static int speedLimitState;
    public static int currentTemp;
    public static int tripResetRequest;
    public static int northWestTemp;
    public static int northEastTemp;
    public static int alarmIconState;
    public static int speedScreenOpen;
    public static int speedTextSizeMode;
    public static int speedTextVisible;
    public static int supportEnabled;
    public static int uiActive;
    public static int alarmOpenerMode;
    public static int unitIndexQ;
    public static int carMessageCode;
    public static int unitIndexS;
    public static int unitIndexT;
    public static int recordRequest;
    public static int carTrafficAlertShown;
    public static int impactDetected;
    public static int warningActive;
    public static int warningHeld;
    public static int warningShown;
    public static int warningState;
    public static boolean cameraFollowPaused;
    public static boolean alertPending;
    public static boolean autoOpenBlocked;
    public static boolean centerRequested;
    public static boolean gpsReady;
    public static boolean hudActive;
    public static boolean dashcamStarted;
    public static boolean navigationPending;
    public static boolean recordingStarted;
    public static String currentCity;
    public static String northWestCity;
    public static String northEastCity;
    public static String southCity;
    public static String alarmAvgSpeed;
    public static String roadConditionLabel;
    public static String southWeatherIcon;
    public static String currentWeatherIcon;
    public static String northWestWeatherIcon;
    public static String northEastWeatherIcon;
    public static double[] northEastPoint;
    public static double[] northWestPoint;
    public static double[] southPoint;
    public static double roadConditionScale;
    public static float foldedPitch;
    public static float rawPitch;
    public static float corneringThreshold;
    public static CountDownTimer avgTimer;
    public static TextView destinationText;
    public static TextView maxLimitValue;
    public static TextView rainVisibilityValue;
    public static TextView semicircleFill;
    public static TextView sunriseTimeValue;
    public static TextView sunsetTimeValue;
    public static TextView temperatureValue;
    public static TextView weatherConditionValue;
    public static TextView weatherFeelValue;
    public static TextView firstWarningLabel;
    public static TextView secondWarningLabel;
    public static TextView thirdWarningLabel;
    public static TextView fourthWarningLabel;
    public static ImageView navigationButton;
    public static ImageView navigationIcon;
    public static ImageView firstWarningIcon;
    public static ImageView secondWarningIcon;
    public static ImageView thirdWarningIcon;
    public static ImageView fourthWarningIcon;
    public static LinearLayout badgePanel;
    public static LinearLayout gaugePanel;
    public static LinearLayout statusPanel;
    public static LinearLayout guidancePanel;
    public static LinearLayout routeInfoPanel;
    public PowerManager.WakeLock alarmScreenLock;
    public PowerManager.WakeLock alarmCpuLock;
    public PowerManager.WakeLock radarScreenLock;
    public PowerManager.WakeLock radarCpuLock;
    public PowerManager.WakeLock weatherScreenLock;
    public PowerManager.WakeLock weatherCpuLock;
    public PowerManager.WakeLock southWeatherLock;
    public ImageView alarmImage;
    public ImageView guidanceIcon;
    public ImageView modeIcon;
    public ImageView primaryIcon;
    public ImageView secondaryIcon;
    public int backgroundRes;
    public int batteryPromptShown;
    public float corneringAngle;
    public boolean overlayEnabled;
    // DelayedRecordTimer marks its automatic HUD launches on the route state that ClickAction resets.
    public final MapState navigation = routeState;
    // The billing client's acknowledge callback.
    public final m acknowledgeListener = eventLogger;

    public static void markPurchased(Context context) {
        grantPremium(context);
    }

    public static void onPurchaseConfirmed(Context context) {
        grantPremium(context);
    }

    public static PriceOption findMatchingStep(DigitalMainActivity activity, ProductOption product, String period) {
        return (PriceOption) findOfferWithPeriod(activity, product, period);
    }

    public static String getStepName(DigitalMainActivity activity, PriceOption option) {
        return getRecurringPrice(activity, option);
    }

    public static RelativeLayout getOverlayLayout(DigitalMainActivity activity) {
        return activity.overlayLayout;
    }

    /**
     * 1 is Configuration.ORIENTATION_PORTRAIT. Square or undefined orientations return false.
     */
    public final boolean isPortrait() {
        return getResources().getConfiguration().orientation == 1;
    }

    // The about screen for free users is the Android Auto info dialog with its PREMIUM button.
    public final void showAboutApp() {
        showPremiumDialog();
    }

    // The about screen for premium users is the premium-protection dialog.
    public final void showAboutAppActive() {
        showPremiumDialog2();
    }

    // Re-reads the premium state after a web licence check and updates the dialogs and flags.
    public final void refreshUi() {
        checkPremiumStatus();
    }

    // Re-syncs the guidance column with the current layout.
    public static void refreshGuidance(DigitalMainActivity activity) {
        activity.updateLayoutVisibility();
    }

    // After an impact alarm: screen on, then the timer that restores the dashboard.
    public final void handleImpactAlarm() {
        acquireBackgroundLocks();
    }

    // After an ABS, TCS or ESP alarm: the same screen-on and dashboard restore.
    public final void handleDrivingAlarm() {
        acquireBackgroundLocks();
    }
}
