package com.demo.carhudspeedometer.activity;

import update.AppUpdateHelper;

import app.recording.DecorViewHelper;

import values.ValueHolder;

import settings.SettingsStore;
import app.ads.RouteProvider;

import ads.AdManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import activityresult.PermissionRequester;
import app.callbacks.ActionRunnable;
import speedometer.AnimationEndListener;
import app.callbacks.ClickAction;
import app.callbacks.ConfigListener;
import app.callbacks.DashboardTimer;
import app.callbacks.DialogFadeRunnable;
import app.callbacks.DialogLayoutUpdater;
import app.callbacks.DigitalClickListener;
import app.callbacks.DigitalMainReadyCallback;
import app.callbacks.ExitConfirmListener;
import speedometer.FileHelper;
import app.callbacks.LocationPermissionActivity;
import app.callbacks.MainClickListener;
import app.callbacks.PaddingSnapshot;
import app.callbacks.SpeedCameraFinder;
import app.callbacks.TelemetryReceiver;
import app.car.GuidanceInfo;
import app.delegate.TaggedDelegate;
import app.helpers.NavigationUtils;
import app.navigation.MapState;

import windowstyle.WindowStyler;

import com.demo.carhudspeedometer.recevier.GpsLocationReceiver;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import com.demo.carhudspeedometer.services.ServiceSensor;
import com.facebook.appevents.m;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;

import viewcompat.ApiR30WindowController;
import viewcompat.ApiV35WindowController;
import viewcompat.ButtonAttrHelper;
import viewcompat.LegacyWindowController;
import viewcompat.SpeedActivityRef;
import viewcompat.ViewInsetsCompat;

import theme.ThemeInitializer;

import maps.MapController;

import layout.LayoutChangeListener;
import backpress.BackPressCallback;
import holder.ContextHolder;
import consent.ConsentManager;
import mapsinit.MapsInitializer;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Dashboard activity for the digital speedometer and map. The static view fields stay null until
 * onCreate assigns them, so static readers must not run before the first onCreate.
 */
public class DigitalMainActivity extends LocationPermissionActivity {
    public static LinearLayout infoPanelC;
    public static LinearLayout infoPanelD;
    public static LinearLayout infoPanelE;
    public static LinearLayout infoPanelF;
    public static LinearLayout infoPanelG;
    public static RelativeLayout backgroundLayout;
    public static TextView destinationLabel;
    public static TextView distanceValue;
    public static TextView speedTextE;
    public static TextView altitudeValue;
    public static TextView headingValue;
    public static TextView satelliteValue;
    public static TextView accuracyValue;
    public static TextView hintLabel;
    public static TextView etaValue;
    public static TextView speedTextM;
    public static TextView maxSpeedValue;
    public static ImageView iconSlot1;
    public static ImageView iconSlot2;
    public static ImageView iconSlot3;
    public static ImageView iconSlot4;
    public static ImageView destinationArrow;
    public static ImageView destinationIcon;
    public static volatile int alertStateE;
    public static int activeNavigationCount;
    public static int premiumLevel;
    public static volatile int alertStateD;
    /**
     * Keyed by view identity rather than equals(), so each view instance keeps its own
     * PaddingSnapshot. Filled only by attachViewListener.
     */
    public final IdentityHashMap originalParams = new IdentityHashMap<>();
    public final ArrayList alerts;
    public final ArrayList drawnRoutes;
    public final PermissionRequester permissionLauncher;
    public final TaggedDelegate consentListener;
    public boolean digitalModeActive;
    public int counterO;
    public int counterX;
    public int routeCounter;
    public int backgroundResId = 2131230918;
    public String lastMessage = null;
    public Location lastLocation;
    public Location networkLocation;
    public LatLng currentLatLng;
    public FirebaseAnalytics analytics;
    public Button actionButton;
    public Button actionButton2;
    public MapView mapView;
    public MapController googleMap;
    public DashboardTimer mapHelper;
    public RelativeLayout mapContainer;
    public RelativeLayout infoContainer;
    public RelativeLayout overlayLayout;
    public ImageView iconT1;
    public ImageView iconU1;
    public ImageView iconV1;
    public MapState alertState;
    public boolean routeActive;
    public TextView addressLabel;
    public TextView detailText;
    public Float headingOffset;
    public Animation slideInAnimation;
    public Animation slideOutAnimation;
    public Animation fadeAnimation;
    public SettingsStore mapController;
    /**
     * Registered in onCreate for connectivity-change broadcasts.
     */
    public final TelemetryReceiver clickListenerE = new TelemetryReceiver(this, 0);
    public final ArrayList markerList = new ArrayList<>();
    public LatLng destinationLatLng = null;
    public String destinationName = null;
    public LatLng lastCameraPos = null;
    public int selectedRouteIndex = 0;
    public DialogLayoutUpdater dataStore;
    public RouteProvider routeManager;
    public PowerManager.WakeLock gpsWakeLock;
    public PowerManager.WakeLock cpuWakeLock;
    public Runnable pendingRunnable;
    public long lastEventTime = 0L;
    public PowerManager.WakeLock locationWakeLock;
    public PowerManager.WakeLock calibrationWakeLock;
    public PowerManager.WakeLock gpsWakeLock2;
    public PowerManager.WakeLock alertWakeLock;
    public double lastLat;
    public long lastSpeedUpdate = 0L;
    public double distanceTotal;
    public AdManager adController;

    /**
     * Drops the destination, the alert lists and the map contents, then shows the info panels
     * again. It needs the static panels set by onCreate, otherwise the setVisibility calls throw.
     */
    public final void clearRoute() {
        this.routeActive = false;
        this.destinationLatLng = null;
        this.destinationName = null;
        findViewById(2131428257).setVisibility(View.GONE);
        this.alerts.clear();
        this.drawnRoutes.clear();
        this.markerList.clear();
        // The map arrives asynchronously, so it can still be null here.
        MapController map = this.googleMap;
        if (map != null) {
            map.clear();
        }

        infoPanelC.setVisibility(View.VISIBLE);
        infoPanelG.setVisibility(View.VISIBLE);
        infoPanelE.setVisibility(View.VISIBLE);
    }

    /**
     * 2 is Configuration.ORIENTATION_LANDSCAPE. Square or undefined orientations return false.
     */
    public final boolean isLandscape() {
        return getResources().getConfiguration().orientation == 2;
    }

    /**
     * True for any screen at least 600dp wide, and for every device in landscape. For example, a
     * 411dp phone returns false in portrait and true once rotated.
     */
    public final boolean isTablet() {
        Configuration config = getResources().getConfiguration();
        boolean isTablet = (config.screenWidthDp >= 600) || (config.orientation == 2);
        return isTablet;
    }

    /**
     * A null or blank name becomes "Destination", and other names are trimmed. Routes are
     * requested only when GpsService or NetworkBaseGpsService has a last location. Otherwise a
     * toast is shown and the previous destination is left unchanged.
     */
    public final void startNavigation(LatLng latLng, String str) {
        if (str == null || str.trim().isEmpty()) {
            str = "Destination";
        } else {
            str = str.trim();
        }

        // Re-read here so the check uses the services' latest values, not values cached on an
        // earlier call.
        lastLocation = GpsService.lastLocationRef;
        networkLocation = NetworkBaseGpsService.lastLocation;

        // No fix from either GPS or network provider yet
        if (lastLocation == null && networkLocation == null) {
            // Matches lower-case language codes. Any language not listed gets the English text.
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

            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            return;
        }

        // Stored only after the location check passes, so a failed attempt never overwrites an
        // earlier destination.
        this.destinationLatLng = latLng;
        this.destinationName = str;
        this.requestRoutes(latLng);
    }

    /**
     * A null or blank label becomes "Shared location". The route selection goes back to the first
     * entry before the pending location is retried.
     */
    public final void showSharedLocation(LatLng latLng, String str) {
        this.lastCameraPos = latLng;
        if (str == null || str.trim().isEmpty()) {
            str = "Shared location";
        } else {
            str = str.trim();
        }

        this.lastMessage = str;
        this.selectedRouteIndex = 0;
        this.retryPendingLocation();
    }

    /**
     * Returns quietly when the background view is not in the current layout. Tablets and landscape
     * use setBackgroundFromResource, and only portrait phones get a plain resource background.
     */
    public final void applyBackground() {
        View background = this.findViewById(2131427889);
        if (background == null) {
            return;
        }

        if (isTablet()) {
            setBackgroundFromResource(backgroundResId, background);
        } else {
            background.setBackgroundResource(backgroundResId);
        }
        WeakHashMap viewMap = ButtonAttrHelper.viewMap;
        // Insets are requested again after the background change.
        SpeedActivityRef.requestApplyInsets(background);
    }

    /**
     * Does nothing without a map or without alerts. map.clear() removes every drawn route, so
     * drawnRoutes is emptied too, keeping the list in step before the overlay is redrawn.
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
     * Records a view's padding once. Views without layout params are skipped, and a second call
     * for the same view keeps the first snapshot, so the stored values stay the originals.
     */
    public final void attachViewListener(View view) {
        if (view == null || view.getLayoutParams() == null || this.originalParams.containsKey(view)) {
            return;
        }
        this.originalParams.put(view, new PaddingSnapshot(this, view));
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {

        super.onConfigurationChanged(configuration);

        // Layout goes first, so background, overlay and dialog sizing work on the new arrangement.
        applyLandscapeLayout();
        applyBackground();
        updateOverlayVisibility();
        resizeActivationDialog();

        // Route info is refreshed only while a route is active and alerts exist.
        if (this.routeActive && !this.alerts.isEmpty()) {
            updateRouteInfo();
        }
        // A pending action runs only in portrait. In landscape it stays stored.
        if (!isLandscape()) {
            if (pendingRunnable != null) {
                runPendingAction();
            }
        }

        if (this.dataStore != null) {
            Window window = getWindow();
            View decorView = window.getDecorView();

            // Posted to the decor view, so it runs on a later main-thread turn after this callback
            // returns.
            decorView.post(new ActionRunnable(this, 4));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 3));
        // An existing subscription sets the shared flags here and in AlaramSpeedActivity to 1
        // before any UI is built.
        if (DigitalMainActivity.hasOwnSubscription(this.getApplicationContext())) {
            activeNavigationCount = 1;
            premiumLevel = 1;
            DigitalMainActivity.alertStateE = 1;
            AlaramSpeedActivity.recordingState = 1;
        }

        // The logo starts fully transparent and fades in over 300 ms inside a non-cancelable
        // dialog with a transparent window. The end action receives both the view and the dialog.
        ImageView logoView = new ImageView(this);
        logoView.setImageResource(2131231189);
        logoView.setAdjustViewBounds(true);
        logoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        logoView.setAlpha(0f);
        // Created before load() and before any preference read below.
        this.mapController = new SettingsStore(this, 27);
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
        AdManager adController = updateHelper.build();
        this.adController = adController;

        if (!adController.isReady()) {
            showAdIfReady();
        }
        this.mapHelper = null;
        final DashboardTimer adLoader = new DashboardTimer(this, 7);
        this.mapHelper = adLoader;

        // The timer starts only while counterX is below 1, and counterX becomes 1 right after, so
        // a second pass does not start it again. A value above 1 cancels it instead.
        if (this.counterX < 1) {
            adLoader.start();
            this.counterX = 1;
        }
        if (this.counterX > 1) {
            this.mapHelper.cancel();
        }
        final ConfigListener configListener = new ConfigListener();
        ConsentManager.getInstance().initialize(this, configListener);
        // Must run before the reads of prefs and editor further down.
        this.mapController.load();
        this.getWindow().addFlags(128);
        this.alertState = MapState.DEFAULT;
        this.alertState.running = true;
        ((SharedPreferences) this.mapController.prefs).getBoolean("notificationSpeed", true);
        // The speed alarm stays off when the preference has never been written.
        this.alertState.speedAlarmEnabled = ((SharedPreferences) this.mapController.prefs).getBoolean("speedAlarm", false);
        int receiverState = GpsLocationReceiver.NONE;
        ((NotificationManager) this.getApplicationContext().getSystemService(NOTIFICATION_SERVICE)).cancel(202);
        int orientation = this.getResources().getConfiguration().orientation;
        int themeId = ThemeInitializer.themeId;
        ThemeInitializer.apply(this);
        final Window window = this.getWindow();
        final View decorView = this.getWindow().getDecorView();
        final DecorViewHelper decorHelper = new DecorViewHelper(decorView);
        // The controller is picked by API level: 35 and up, 30 to 34, or the legacy path below 30.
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
        if (Build.VERSION.SDK_INT >= 29) {
            WindowStyler.applyEdgeToEdge(this.getWindow());
        }

        // Every findViewById below depends on this layout. Called earlier, the lookups would
        // return null.
        this.setContentView(2131623975);

        View viewById = this.findViewById(2131427889);
        m insetsListener = new m(23);

        WeakHashMap windowTags = ButtonAttrHelper.viewMap;

        ViewInsetsCompat.applyInsets(viewById, insetsListener);
        PowerManager systemService = (PowerManager) this.getSystemService(POWER_SERVICE);

        // Both locks are acquired without a timeout, so they stay held until release() is called
        // on them.
        this.gpsWakeLock = systemService.newWakeLock(805306394, "MyLock");
        this.gpsWakeLock.acquire();
        this.cpuWakeLock = systemService.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
        this.cpuWakeLock.acquire();

        new DashboardTimer(this, 1).start();

        SpeedCameraFinder alarmManager = SpeedCameraFinder.instance;
        Context applicationContext = this.getApplicationContext();
        // Set once per process. The application context keeps the holder from pinning this
        // activity.
        if (alarmManager.listener == null) {
            alarmManager.listener = new ContextHolder(applicationContext, 4);
        }

        // These targets are static fields, written through this.
        this.speedTextE = (TextView) this.findViewById(2131428482);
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
        this.speedTextM = (TextView) this.findViewById(2131428475);
        this.maxSpeedValue = (TextView) this.findViewById(2131428476);
        iconSlot1 = (ImageView) this.findViewById(2131427858);
        iconSlot2 = (ImageView) this.findViewById(2131427855);
        iconSlot3 = (ImageView) this.findViewById(2131427856);
        iconSlot4 = (ImageView) this.findViewById(2131427857);
        this.iconT1 = (ImageView) this.findViewById(2131427853);
        this.iconU1 = (ImageView) this.findViewById(2131427802);
        destinationLabel = (TextView) this.findViewById(2131428397);
        destinationArrow = (ImageView) this.findViewById(2131427564);
        destinationIcon = (ImageView) this.findViewById(2131428310);
        this.iconV1 = (ImageView) this.findViewById(2131427854);
        this.mapContainer = (RelativeLayout) this.findViewById(2131427554);
        infoPanelC = (LinearLayout) this.findViewById(2131427818);
        infoPanelD = (LinearLayout) this.findViewById(2131427462);
        infoPanelG = (LinearLayout) this.findViewById(2131427917);
        infoPanelE = (LinearLayout) this.findViewById(2131428274);
        infoPanelF = (LinearLayout) this.findViewById(2131428015);
        backgroundLayout = (RelativeLayout) this.findViewById(2131427889);
        this.infoContainer = (RelativeLayout) this.findViewById(2131427553);
        this.overlayLayout = (RelativeLayout) this.findViewById(2131427889);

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
        this.addressLabel = (TextView) this.findViewById(2131428479);
        this.detailText = (TextView) this.findViewById(2131428478);
        this.actionButton2 = (Button) this.findViewById(2131427563);
        this.actionButton = (Button) this.findViewById(2131427560);
        RelativeLayout mapLayout = (RelativeLayout) this.findViewById(2131427331);
        LinearLayout rootLayout = (LinearLayout) this.findViewById(2131427527);
        FrameLayout actionsLayout = (FrameLayout) this.findViewById(2131428203);
        this.mapContainer.setVisibility(View.INVISIBLE);
        this.mapContainer.setVisibility(View.INVISIBLE);
        this.fadeAnimation = AnimationUtils.loadAnimation(this, 2130772001);
        this.getWindow().addFlags(128);
        Intent serviceIntent = new Intent(this, GpsService.class);

        final TextView hintLabel = (TextView) this.findViewById(2131427863);

        // Initializer failures are swallowed so the map setup below still runs.
        try {

            MapsInitializer.initialize(this.getApplicationContext());
        } catch (Exception ignored) {
        }

        this.mapView.b(bundle);
        this.mapView.d();
        MapView mapView = this.mapView;
        DigitalMainReadyCallback readyCallback = new DigitalMainReadyCallback(this, 0);

        // The map is delivered later through the callback, which is why other methods null-check
        // googleMap.
        mapView.getMapAsync(readyCallback);
        this.actionButton.setOnClickListener(new DigitalClickListener(this, 0));

        this.actionButton2.setOnClickListener(new DigitalClickListener(this, 1));
        // Applied before the landscape background, so the background lands on the final layout.
        this.applyLandscapeLayout();

        if (this.getResources().getConfiguration().orientation == 2) {
            this.applyBackground();
        }
        this.mapView.addOnLayoutChangeListener(new LayoutChangeListener(this, 4));
        this.slideInAnimation = AnimationUtils.loadAnimation(this, 2130772034);
        this.slideOutAnimation = AnimationUtils.loadAnimation(this, 2130772035);
        this.slideInAnimation.setAnimationListener(new AnimationEndListener(this, 0));
        this.slideOutAnimation.setAnimationListener(new AnimationEndListener(this, 1));
        final TextView labelText = (TextView) this.findViewById(2131427863);
        labelText.setText(Html.fromHtml(this.getResources().getString(2132017683), 0));
        labelText.setOnClickListener(new MainClickListener(this, 8));

        // Uses the same language codes as the navigation toast. Unlisted languages get the English
        // label.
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
        // A launch from the notification shows a non-cancelable dialog. Back and outside taps do
        // nothing, and only its two listeners act on it.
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
        this.iconT1.setOnClickListener(new MainClickListener(this, 0));
        this.iconV1.setOnClickListener(new MainClickListener(this, 1));
        this.iconU1.setOnClickListener(new MainClickListener(this, 2));
        this.findViewById(2131427653).setOnClickListener(new MainClickListener(this, 3));
        this.findViewById(2131428015).setOnClickListener(new DigitalClickListener(this, 2));
        this.findViewById(2131427659).setOnClickListener(new MainClickListener(this, 4));
        this.findViewById(2131427342).setOnClickListener(new MainClickListener(this, 5));
        destinationArrow.setOnClickListener(new ClickAction(1, this, deviceLabel));
        destinationIcon.setOnClickListener(new DigitalClickListener(this, 3));
        this.findViewById(2131428292).setOnClickListener(new MainClickListener(this, 6));
        // From API 33 the receiver is registered with an extra flags argument.
        if (Build.VERSION.SDK_INT >= 33) {
            this.registerReceiver(this.clickListenerE, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), 2);
        } else {
            this.registerReceiver(this.clickListenerE, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        // The stored counter is logged, then reset to 0. commit() writes synchronously, so the
        // reset is on disk before onCreate continues.
        int destroyCounter = ((SharedPreferences) this.mapController.prefs).getInt("onDestroryCounter", 0);

        NavigationUtils.logDebug("on Destroy Counter " + destroyCounter);
        ((SharedPreferences.Editor) this.mapController.editor).putInt("onDestroryCounter", 0);
        ((SharedPreferences.Editor) this.mapController.editor).commit();
        final Context applicationContext2 = this.getApplicationContext();
        final ArrayDeque samples = FileHelper.samples;
        // The log path is assigned under the FileHelper class lock, so code synchronizing on the
        // class sees the completed assignment.
        synchronized (FileHelper.class) {
            FileHelper.logFile = new File(applicationContext2.getFilesDir(), "blackbox.csv");
        }
        // A service started this way must call startForeground within the platform time limit, or
        // the system stops it.
        this.startForegroundService(new Intent(this, ServiceSensor.class));

        // Background launches post action 11 after 300 ms instead of running it during onCreate.
        if (this.getIntent().getBooleanExtra("AA_AUTO_BACKGROUND", false)) {

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ActionRunnable(this, 11), 300L);
        }

        // The intent is handled in this order: destination extras, geo data, premium check, then
        // activation.
        handleDestinationExtras(getIntent());

        this.handleGeoIntent(getIntent());
        this.checkPremiumStatus();

        this.handleActivationIntent(this.getIntent());

        // One-time delayed action, skipped when launched in the background or from a VIEW intent
        if (!this.digitalModeActive) {
            // Set before the checks, so the delayed action is considered at most once per activity
            // instance.
            this.digitalModeActive = true;
            // Skipped entirely when GuidanceInfo is already ready.
            if (!GuidanceInfo.ready) {
                Intent intent = this.getIntent();
                if ((intent == null || !intent.getBooleanExtra("AA_AUTO_BACKGROUND", false))
                        && (intent == null || !"android.intent.action.VIEW".equals(intent.getAction()))) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new ActionRunnable(this, 7), 2500L);
                }
            }
        }
    }

}
