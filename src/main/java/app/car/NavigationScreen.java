/*
 * Runs a navigation screen for a car display. The constructor builds a fixed set of actions, each
 * tied to a CarActionListener by a numeric code, and hooks a RouteGuidanceListener into the
 * navigation manager. The template method d() returns one of three things: a permission message, a
 * navigation template with the current routingInfo, or an idle template. Its action strips are
 * rebuilt by buildNavigationActions or buildIdleActions, depending on speed, the settings helper
 * and active navigation. A destination can come from Places autocomplete, a geo URI or a synthetic
 * test drive, and each one ends in fetchRoutes or calculateRoute with a callback that holds this
 * screen. State is shared with static fields of DriveState, NavigationHub, AppContainer,
 * GpsService and DigitalMainActivity, and requestId is incremented on every request and every
 * clear.
 */
package app.car;

import app.ads.RouteProvider;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;
import androidx.car.app.model.Distance;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.model.ParkedOnlyOnClickListener;
import androidx.car.app.navigation.model.Destination;
import androidx.car.app.navigation.model.RoutingInfo;
import androidx.car.app.navigation.model.Step;
import androidx.car.app.navigation.model.TravelEstimate;
import androidx.core.graphics.drawable.IconCompat;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.car.DrFalconCarAppService;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import app.callbacks.SpeedCameraFinder;
import app.callbacks.CameraListHolder;
import app.callbacks.CompletionListener;
import alerts.AlertHolder;
import state.AppContainer;
import app.helpers.AppUtils;
import app.navigation.MapState;
import app.dispatch4.TaskRunnable;
import app.activityresult.Holder;
import app.settings.SettingsStore;
import app.text.Strings;

import java.net.URLDecoder;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

import r0.X_2;

public final class NavigationScreen extends h0.m {
    /**
     * Static, so it is shared by every instance. updateTrip and startNavigation set it right after
     * calling navigationManager.a(), and they call a() only while it is false. selectSearchResult
     * and resetNavigation clear it, so a() runs once per trip.
     */
    public static boolean navigationStarted;
    /** Cleared while a newly chosen route is fetched; set again once it is applied or fails. */
    public static boolean followLocation = true;
    /**
     * Used only by fetchFirstPlace; searchPlaces goes through placeSearcher's own client instead.
     */
    public final PlacesClient placesClient;
    /**
     * Holds the MapState.DEFAULT reference itself, not a private copy. The writes in
     * selectSearchResult and resetNavigation are therefore seen by any other code that reads
     * MapState.DEFAULT.
     */
    public final MapState navigationState;
    public final RouteProvider routeService;
    /**
     * isActive() is one of the conditions that switch the screen to navigation actions. refresh()
     * is called from d() whenever DigitalMainActivity.settingsChanged is positive.
     */
    public final SettingsStore speedCameraHelper;
    public final RouteFetcher placeSearcher;
    public final Handler mainHandler;
    /**
     * Ticker with code 0, run on mainHandler. startTestDrive posts it, and release and
     * resetNavigation remove it.
     */
    public final NavigationTicker navigationCheckRunnable;
    public final RouteGuidance rerouteTracker = new RouteGuidance();
    public final Handler rerouteHandler;
    /**
     * Ticker with code 2, run on alertHandler. The constructor posts it when fine location is
     * granted, and release removes it.
     */
    public final NavigationTicker locationRunnable;
    public final Handler alertHandler;
    public final NavigationTicker alertRunnable;
    public int pendingRefresh;
    /**
     * Must be non-null for d() to return the navigation template. resetNavigation clears it.
     */
    public RoutingInfo routingInfo;
    public boolean navigationManagerReady;
    /**
     * Recomputed from DigitalMainActivity.recordingBusy on every d() call. The icon it selects is
     * fixed in the constructor, however.
     */
    public boolean premiumActive;
    public int retryCount = 0;
    public MediaPlayer alertPlayer;
    public AudioManager audioManager;
    /**
     * handleGeoIntent puts a single entry here. selectSearchResult and fetchFirstPlace read
     * entries by index, so callers must keep the index inside the list.
     */
    public final ArrayList<PlaceInfo> searchResults = new ArrayList<>();
    public androidx.car.app.navigation.b_2 navigationManager;
    /**
     * Always built together with panActionStrip by buildNavigationActions or buildIdleActions. d()
     * builds both only when either one is null, while refreshState rebuilds them on every call
     * that passes its throttle.
     */
    public ActionStrip mapActionStrip;
    public ActionStrip panActionStrip;
    public int errorCount = 0;
    /**
     * d() moves this between 0 (idle template) and 1 (navigation template). It rewrites the value
     * only when it holds the other of those two, so any other value is left unchanged.
     */
    public volatile int templateMode;
    public final Action closeAction;
    public final Action searchAction;
    public final Action zoomInAction;
    public final Action zoomOutAction;
    public final Action muteAction;
    public final Action testDriveAction;
    public final Action grantCameraAction;
    public final Action cameraAction;
    public final Action testDriveStopAction;
    public final Action testDriveSkipAction;
    public final Action reportAction;
    public final Action reportCancelAction;
    public final Action alertsAction;
    public final Action settingsAction;
    public final ArrayList<String> requiredPermissions = new ArrayList<>();
    public boolean alertsEnabled = false;
    public boolean spareFlag = false;
    /**
     * Ticker with code 0, run on rerouteHandler. release and resetNavigation remove it and clear
     * recalcPending and rerouteCount together with it.
     */
    public final ControllerTask recalcRunnable;
    public volatile boolean recalcPending = false;
    public int rerouteCount = 0;
    public TaskRunnable pendingRunnable;
    /**
     * Set to the current provider's camera point list when a test drive starts from an existing
     * route.
     */
    public ArrayList<LatLng> routePoints;
    public ArrayList pendingActions = new ArrayList<>();
    public final SpeedCameraFinder defaultState = SpeedCameraFinder.instance;
    /**
     * Time of the last refreshState pass, used by its 750 ms throttle.
     */
    public long lastScreenCheck = 0;
    /**
     * Stamped by requestRoute and zeroed by clearRouteState and resetNavigation.
     */
    public long lastRouteRequest = 0;
    /**
     * Incremented by requestRoute, clearRouteState and resetNavigation. The value taken at request
     * time is passed to TrafficCallback.
     */
    public int requestId = 0;
    public long lastFrameTime = 0;
    public long lastTickTime = 0;
    /**
     * Used by playAlertSound to keep alerts at least 1200 ms apart.
     */
    public long lastBeepTime = 0;
    /**
     * Used by refreshNavigationThrottled to call c() at most once every 500 ms.
     */
    public long lastLocationUpdate = 0;
    public boolean stopRequested = false;

    public NavigationScreen(androidx.car.app.j_2 carContext) {
        super(carContext);
        // Shared state: see the navigationState field.
        this.navigationState = MapState.DEFAULT;
        this.recalcRunnable = new ControllerTask(this, 0);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.navigationCheckRunnable = new NavigationTicker(this, 0);
        this.rerouteHandler = new Handler(Looper.getMainLooper());
        this.alertHandler = new Handler(Looper.getMainLooper());
        this.alertRunnable = new NavigationTicker(this, 1);
        this.navigationManagerReady = false;
        this.locationRunnable = new NavigationTicker(this, 2);
        this.speedCameraHelper = new SettingsStore(carContext.getApplicationContext(), 27);
        this.requiredPermissions.add("android.permission.CAMERA");
        b.a(new ScreenLifecycleObserver(this, 1));
        // Computed before any icon is created, because it selects the resource for iconPrimary
        // below.
        this.premiumActive = DigitalMainActivity.recordingBusy > 0;
        int displayMode = DigitalMainActivity.displayMode;
        // The Places SDK is set up only once per process; later constructions reuse it, and the
        // string resource is passed as the API key.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(carContext.getApplicationContext(), carContext.getString(2132017377));
        }
        placesClient = Places.createClient(carContext);
        // Created here so the first alert does not have to build the player.
        initAlertPlayer();
        placeSearcher = new RouteFetcher(carContext.getApplicationContext());
        routeService = new RouteProvider(carContext.getApplicationContext(), 27);
        // This one icon is used by both grantCameraAction and cameraAction, so the two look the
        // same and differ only in their listener.
        IconCompat iconPrimary = IconCompat.createWithResource(carContext.getApplicationContext(), premiumActive ? 2131231361 : 2131231362);
        s0.d_2 iconFactory = s0.d_2.b;
        iconFactory.a(iconPrimary);
        CarIcon carIconPrimary = new CarIcon(iconPrimary, null, 1);
        IconCompat iconZoomIn = IconCompat.createWithResource(carContext.getApplicationContext(), 2131230973);
        iconFactory.a(iconZoomIn);
        CarIcon carIconZoomIn = new CarIcon(iconZoomIn, null, 1);
        IconCompat iconZoomOut = IconCompat.createWithResource(carContext.getApplicationContext(), 2131230974);
        iconFactory.a(iconZoomOut);
        CarIcon carIconZoomOut = new CarIcon(iconZoomOut, null, 1);
        IconCompat iconSettings = IconCompat.createWithResource(carContext.getApplicationContext(), 2131231147);
        iconFactory.a(iconSettings);
        CarIcon carIconSettings = new CarIcon(iconSettings, null, 1);
        IconCompat iconMute = IconCompat.createWithResource(carContext.getApplicationContext(), 2131230986);
        iconFactory.a(iconMute);
        CarIcon carIconMute = new CarIcon(iconMute, null, 1);
        // Every action follows the same pattern: the icon goes through iconBlender.b, then is set
        // as b, and c gets a click delegate around a CarActionListener. The codes are close 0,
        // grant 1, camera 2, stop 3, skip 4, report 5, report cancel 6, search 7, alerts 8,
        // settings 9, zoom in 10, zoom out 11, mute 12 and test drive 13.
        r0.a_2 builderZoomIn = new r0.a_2();
        s0.d_2 iconBlender = s0.d_2.c;
        iconBlender.b(carIconZoomIn);
        builderZoomIn.b = carIconZoomIn;
        builderZoomIn.c = OnClickDelegateImpl.create(new CarActionListener(this, 10));
        zoomInAction = builderZoomIn.a();
        r0.a_2 builderZoomOut = new r0.a_2();
        iconBlender.b(carIconZoomOut);
        builderZoomOut.b = carIconZoomOut;
        builderZoomOut.c = OnClickDelegateImpl.create(new CarActionListener(this, 11));
        zoomOutAction = builderZoomOut.a();
        r0.a_2 builderMute = new r0.a_2();
        iconBlender.b(carIconMute);
        builderMute.b = carIconMute;
        builderMute.c = OnClickDelegateImpl.create(new CarActionListener(this, 12));
        muteAction = builderMute.a();
        r0.a_2 builderTestDrive = new r0.a_2();
        // The test-drive action carries text only and has no icon.
        builderTestDrive.a = CarText.create("TEST DRIVE");
        builderTestDrive.c = OnClickDelegateImpl.create(new CarActionListener(this, 13));
        testDriveAction = builderTestDrive.a();
        r0.a_2 builderClose = new r0.a_2();
        IconCompat iconClose = IconCompat.createWithResource(carContext.getApplicationContext(), 2131230983);
        iconFactory.a(iconClose);
        CarIcon carIconClose = new CarIcon(iconClose, null, 1);
        iconBlender.b(carIconClose);
        builderClose.b = carIconClose;
        builderClose.c = OnClickDelegateImpl.create(new CarActionListener(this, 0));
        closeAction = builderClose.a();
        r0.a_2 builderGrant = new r0.a_2();
        iconBlender.b(carIconPrimary);
        builderGrant.b = carIconPrimary;
        // Wrapped in ParkedOnlyOnClickListener, so the grant handler runs only while the car is
        // parked.
        builderGrant.c = OnClickDelegateImpl.create(ParkedOnlyOnClickListener.create(new CarActionListener(this, 1)));
        grantCameraAction = builderGrant.a();
        r0.a_2 builderCamera = new r0.a_2();
        iconBlender.b(carIconPrimary);
        builderCamera.b = carIconPrimary;
        builderCamera.c = OnClickDelegateImpl.create(new CarActionListener(this, 2));
        cameraAction = builderCamera.a();
        r0.a_2 builderTestDriveStop = new r0.a_2();
        // Uses the same drawable as reportAction; the two actions differ only in listener code (3
        // versus 5).
        IconCompat iconStop = IconCompat.createWithResource(carContext.getApplicationContext(), 2131231421);
        iconFactory.a(iconStop);
        CarIcon carIconStop = new CarIcon(iconStop, null, 1);
        iconBlender.b(carIconStop);
        builderTestDriveStop.b = carIconStop;
        builderTestDriveStop.c = OnClickDelegateImpl.create(new CarActionListener(this, 3));
        testDriveStopAction = builderTestDriveStop.a();
        r0.a_2 builderTestDriveSkip = new r0.a_2();
        // Uses the same drawable as reportCancelAction; the listener codes are 4 versus 6.
        IconCompat iconSkip = IconCompat.createWithResource(carContext.getApplicationContext(), 2131231244);
        iconFactory.a(iconSkip);
        CarIcon carIconSkip = new CarIcon(iconSkip, null, 1);
        iconBlender.b(carIconSkip);
        builderTestDriveSkip.b = carIconSkip;
        builderTestDriveSkip.c = OnClickDelegateImpl.create(new CarActionListener(this, 4));
        testDriveSkipAction = builderTestDriveSkip.a();
        r0.a_2 builderReport = new r0.a_2();
        IconCompat iconReport = IconCompat.createWithResource(carContext.getApplicationContext(), 2131231421);
        iconFactory.a(iconReport);
        CarIcon carIconReport = new CarIcon(iconReport, null, 1);
        iconBlender.b(carIconReport);
        builderReport.b = carIconReport;
        builderReport.c = OnClickDelegateImpl.create(new CarActionListener(this, 5));
        reportAction = builderReport.a();
        r0.a_2 builderReportCancel = new r0.a_2();
        IconCompat iconReportCancel = IconCompat.createWithResource(carContext.getApplicationContext(), 2131231244);
        iconFactory.a(iconReportCancel);
        CarIcon carIconReportCancel = new CarIcon(iconReportCancel, null, 1);
        iconBlender.b(carIconReportCancel);
        builderReportCancel.b = carIconReportCancel;
        builderReportCancel.c = OnClickDelegateImpl.create(new CarActionListener(this, 6));
        reportCancelAction = builderReportCancel.a();
        r0.a_2 builderSearch = new r0.a_2();
        IconCompat iconSearch = IconCompat.createWithResource(a, 2131231181);
        iconFactory.a(iconSearch);
        CarIcon carIconSearch = new CarIcon(iconSearch, null, 1);
        iconBlender.b(carIconSearch);
        builderSearch.b = carIconSearch;
        builderSearch.c = OnClickDelegateImpl.create(new CarActionListener(this, 7));
        searchAction = builderSearch.a();
        r0.a_2 builderAlerts = new r0.a_2();
        IconCompat iconAlerts = IconCompat.createWithResource(carContext.getApplicationContext(), 2131230863);
        iconFactory.a(iconAlerts);
        CarIcon carIconAlerts = new CarIcon(iconAlerts, null, 1);
        iconBlender.b(carIconAlerts);
        builderAlerts.b = carIconAlerts;
        builderAlerts.c = OnClickDelegateImpl.create(new CarActionListener(this, 8));
        alertsAction = builderAlerts.a();
        r0.a_2 builderSettings = new r0.a_2();
        iconBlender.b(carIconSettings);
        builderSettings.b = carIconSettings;
        builderSettings.c = OnClickDelegateImpl.create(new CarActionListener(this, 9));
        settingsAction = builderSettings.a();
        // Any failure in this block is swallowed. navigationManager may then be null and
        // navigationManagerReady stays false, which is why every later use checks the manager for
        // null.
        try {
            navigationManager = (androidx.car.app.navigation.b_2) a.b(androidx.car.app.navigation.b_2.class);
            if (navigationManager != null && !navigationManagerReady) {
                RouteGuidanceListener guidanceListener = new RouteGuidanceListener(this);
                A0.e_2.a();
                // The listener is given an executor built from navigationManager.a, and both are
                // stored on the manager before the ready flag is set.
                Executor executor = AppUtils.mainExecutor(navigationManager.a);
                A0.e_2.a();
                navigationManager.e = executor;
                navigationManager.d = guidanceListener;
                if (navigationManager.g) {
                    navigationManager.b();
                }
                navigationManagerReady = true;
            }
        } catch (Throwable ignored) {}

        // Removing the callback before posting ensures only one copy of the location ticker is
        // queued.
        if (a.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0) {
            alertHandler.removeCallbacks(locationRunnable);
            alertHandler.post(locationRunnable);
        }
    }

    /**
     * Values below 1 m are raised to 1. At 10 km or more it rounds to whole kilometres with unit
     * code 2, so 12,345 m becomes 12. From 1 km up it keeps a fractional kilometre value with unit
     * code 3, so 1,234 m becomes 1.234. From 100 m up it rounds to tens of metres, so 456 m
     * becomes 460. Below that it rounds to whole metres, so 0.3 m becomes 1.
     */
    public static Distance formatDistance(float distanceMeters) {
        float floorMeters = Math.max(1f, distanceMeters);
        if (floorMeters >= 10_000f) {
            return Distance.create(Math.round(floorMeters / 1_000f), 2);
        }
        if (floorMeters >= 1_000f) {
            return Distance.create(floorMeters / 1_000f, 3);
        }
        if (floorMeters >= 100f) {
            return Distance.create(Math.round(floorMeters / 10f) * 10, 1);
        }
        return Distance.create(Math.round(floorMeters), 1);
    }

    // Compares three sample points of the candidate route with the current route.
    public static double routeDeviation(CameraListHolder routeInfo, TrafficInfo cameraEntry) {
        if (routeInfo == null || cameraEntry == null || routeInfo.cameras == null || routeInfo.cameras.size() < 2) {
            return Double.MAX_VALUE;
        }
        ArrayList<LatLng> cameraPoints = cameraEntry.points;
        if (cameraPoints == null || cameraPoints.size() < 2) {
            return Double.MAX_VALUE;
        }
        double deviation = Math.abs(cameraEntry.length - routeInfo.cameraCount);
        // With 100 candidate points, the samples are at indices 25, 50 and 75.
        int[] samples = new int[]{cameraPoints.size() / 4, cameraPoints.size() / 2, cameraPoints.size() * 3 / 4};
        // Only every step-th route point is checked, which bounds the work at about 12 points per
        // sample. A 60-point route gives step 5, and a route under 24 points checks every point.
        int step = Math.max(1, routeInfo.cameras.size() / 12);

        for (int sampleIndex = 0; sampleIndex < samples.length; sampleIndex++) {
            LatLng point = cameraPoints.get(Math.min(cameraPoints.size() - 1, samples[sampleIndex]));
            double minDistance = Double.MAX_VALUE;

            for (int routeIndex = 0; routeIndex < routeInfo.cameras.size(); routeIndex += step) {
                LatLng routePoint = (LatLng) routeInfo.cameras.get(routeIndex);
                if (routePoint != null) {
                    double deltaLat = point.a - routePoint.a;
                    // Longitude differences are multiplied by the cosine of the mean latitude.
                    // This keeps east-west gaps comparable with north-south gaps away from the
                    // equator.
                    double deltaLng = (point.b - routePoint.b) * Math.cos(
                            Math.toRadians((point.a + routePoint.a) * 0.5));
                    double candidate = deltaLat * deltaLat + deltaLng * deltaLng;
                    if (candidate < minDistance) {
                        minDistance = candidate;
                    }
                }
            }

            // If every route point checked was null, minDistance is still MAX_VALUE and the
            // deviation becomes enormous, so this candidate loses any comparison.
            deviation += Math.sqrt(minDistance) * 1_000_000.0;
        }

        return deviation;
    }

    public static void requestRefresh(NavigationScreen screen) {
        screen.refreshState();
    }

    public static Handler getAlertHandler(NavigationScreen screen) {
        return screen.alertHandler;
    }

    /**
     * Takes the GPS fix first and falls back to the network fix; with neither, it logs and
     * returns. The icon is drawn on the central surface only when AppContainer.visibleArea is set.
     * It is drawn on each cluster presentation only when clusterIconLevel is at least 1 and that
     * presentation is neither destroyed nor inactive.
     */
    public static void showSafetyMapIcon(NavigationScreen screen, int iconRes) {
        try {
            Location location;
            if (GpsService.lastLocationRef != null) {
                location = GpsService.lastLocationRef;
            } else {
                location = NetworkBaseGpsService.lastLocation;
            }
            if (location == null) {
                Log.d("AcmeIcon", "NO LOCATION");
                return;
            }
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            CarSurfaceController display = AppContainer.activeSurface;
            if (display != null && AppContainer.visibleArea) {
                try {
                    CarMapPresentation viewController = display.presentation;
                    if (viewController != null) {
                        viewController.showMarker(latitude, longitude, iconRes);
                    }
                } catch (Throwable ignored) {}
            }
            CopyOnWriteArraySet presentations = NavigationHub.mapListeners;
            if (!presentations.isEmpty()) {
                try {
                    if (DigitalMainActivity.clusterIconLevel >= 1) {
                        for (ClusterPresentation presentation : (CopyOnWriteArraySet<ClusterPresentation>) presentations) {
                            if (presentation == null) {
                                continue;
                            }
                            // Each presentation has its own try block, so one failing presentation
                            // does not stop the icon from reaching the rest.
                            try {
                                if (presentation.destroyed || !presentation.renderingActive) {
                                    continue;
                                }
                                presentation.showTemporarySafetyIcon(latitude, longitude, iconRes);
                            } catch (Throwable ignored) {}
                        }
                    }
                } catch (Throwable ignored) {}
            }
            Log.d("AcmeIcon", "ICON center=" + (AppContainer.activeSurface != null)
                    + " cluster=" + !NavigationHub.mapListeners.isEmpty() + " res=" + iconRes);
        } catch (Throwable error) {
            Log.e("AcmeIcon", "showSafetyMapIcon failed", error);
        }
    }

    /**
     * lastBeepTime is updated before the player is checked, so even a failed attempt holds off the
     * next one for 1200 ms. For example, calls at 0, 800 and 1300 ms sound at 0 and 1300 only.
     */
    public static void playAlertSound(NavigationScreen screen) {
        try {
            long now = SystemClock.elapsedRealtime();
            if (now - screen.lastBeepTime >= 1200L) {
                screen.lastBeepTime = now;
                if (screen.alertPlayer == null) {
                    screen.initAlertPlayer();
                }
                MediaPlayer player = screen.alertPlayer;
                if (player != null) {
                    try {
                        // Rewinding first makes a repeated alert play from the start, including
                        // after an earlier one has completed.
                        player.seekTo(0);
                    } catch (Throwable ignored) {}
                    try {
                        if (screen.audioManager == null) {
                            screen.audioManager = (AudioManager) screen.a.getApplicationContext()
                                    .getSystemService(Context.AUDIO_SERVICE);
                        }
                        AudioManager manager = screen.audioManager;
                        if (manager != null) {
                            // Requests transient focus that lets other audio duck instead of
                            // stopping. A failed request is ignored and playback still starts.
                            manager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
                        }
                    } catch (Throwable ignored) {}
                    screen.alertPlayer.start();
                }
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Matches only the bare language code, so regional locales such as pt-BR still get the
     * Portuguese text. Any language not listed gets English.
     */
    public static String premiumUpgradeMessage(NavigationScreen screen) {
        String language = Locale.getDefault().getLanguage();
        if (language.equals("tr")) {
            return "T\u00fcm uyar\u0131lar\u0131 a\u00e7mak i\u00e7in PREMIUM\u2019a ge\u00e7in";
        }
        if (language.equals("de")) {
            return "Wechsle zu PREMIUM, um alle Warnungen zu aktivieren";
        }
        if (language.equals("es")) {
            return "P\u00e1sate a PREMIUM para activar todas las alertas";
        }
        if (language.equals("it")) {
            return "Passa a PREMIUM per attivare tutti gli avvisi";
        }
        if (language.equals("fr")) {
            return "Passez \u00e0 PREMIUM pour activer toutes les alertes";
        }
        if (language.equals("pt")) {
            return "Passe para o PREMIUM para ativar todos os alertas";
        }
        return "Upgrade to PREMIUM to enable all alerts";
    }

    // Maps a spoken route instruction to a maneuver key.
    public static String maneuverFromInstruction(NavigationScreen screen, String instruction) {
        if (instruction == null) {
            return "straight";
        }
        // Lower-cases with a fixed locale, turns curly apostrophes into straight ones and en or em
        // dashes into hyphens, then collapses runs of whitespace. This way "U–turn" and "u-turn"
        // test the same.
        String text = instruction.toLowerCase(Locale.US).replace("\u2019", "'").replace("\u2013", "-")
                .replace("\u2014", "-").trim().replaceAll("\\s+", " ");
        if (text.contains("u-turn") || text.contains("uturn")) {
            if (text.contains("right")) {
                return "uturn-right";
            }
            if (text.contains("left")) {
                return "uturn-left";
            }
            return "uturn";
        }
        if (text.contains("roundabout") || text.contains("rotary")) {
            if (text.contains("right")) {
                return "roundabout-right";
            }
            if (text.contains("left")) {
                return "roundabout-left";
            }
            return "roundabout";
        }
        if ((text.contains("keep right") || text.contains("keep to the right") || text.contains("stay right")
                || text.contains("use the right lane")) && (text.contains("exit") || text.contains("ramp"))) {
            return "exit-right";
        }
        if ((text.contains("keep left") || text.contains("keep to the left") || text.contains("stay left")
                || text.contains("use the left lane")) && (text.contains("exit") || text.contains("ramp"))) {
            return "exit-left";
        }
        // An exit phrase without a side defaults to the right. "Take the exit toward the airport"
        // gives exit-right, and only an explicit "left" gives exit-left.
        if (text.contains("take the exit toward") || text.contains("take exit toward")
                || text.contains("take the exit to") || text.contains("take exit to")
                || text.contains("take the exit for") || text.contains("take exit for")
                || text.contains("exit toward") || text.contains("exit to")
                || text.contains("exit for")) {
            if (!text.contains("left")) {
                return "exit-right";
            }
            return "exit-left";
        }
        if ((text.contains("take the exit") || text.contains("take exit")) && text.contains("right")) {
            return "exit-right";
        }
        if ((text.contains("take the exit") || text.contains("take exit")) && text.contains("left")) {
            return "exit-left";
        }
        if (text.contains("take the right exit") || text.contains("use the right exit")
                || text.contains("exit on the right") || text.contains("exit right")) {
            return "exit-right";
        }
        if (text.contains("take the left exit") || text.contains("use the left exit")
                || text.contains("exit on the left") || text.contains("exit left")) {
            return "exit-left";
        }
        if (text.contains("take the ramp on the right") || text.contains("ramp right")) {
            return "ramp-right";
        }
        if (text.contains("take the ramp on the left") || text.contains("ramp left")) {
            return "ramp-left";
        }
        if (text.contains("fork right") || text.contains("take the right fork")) {
            return "fork-right";
        }
        if (text.contains("fork left") || text.contains("take the left fork")) {
            return "fork-left";
        }
        if (text.contains("merge right")) {
            return "merge-right";
        }
        if (text.contains("merge left")) {
            return "merge-left";
        }
        // Plain "merge" is checked only after both sided forms, so "merge right" never reaches
        // this line.
        if (text.contains("merge")) {
            return "merge";
        }
        if (text.contains("keep right") || text.contains("keep to the right") || text.contains("stay right")
                || text.contains("use the right lane") || text.contains("bear right")) {
            return "keep-right";
        }
        if (text.contains("keep left") || text.contains("keep to the left") || text.contains("stay left")
                || text.contains("use the left lane") || text.contains("bear left")) {
            return "keep-left";
        }
        if (text.contains("turn sharp right") || text.contains("sharp right")) {
            return "turn-sharp-right";
        }
        if (text.contains("turn sharp left") || text.contains("sharp left")) {
            return "turn-sharp-left";
        }
        if (text.contains("slight right") || text.contains("slightly right")) {
            return "turn-slight-right";
        }
        if (text.contains("slight left") || text.contains("slightly left")) {
            return "turn-slight-left";
        }
        if (text.contains("turn right") || text.contains("make a right")) {
            return "turn-right";
        }
        if (text.contains("turn left") || text.contains("make a left")) {
            return "turn-left";
        }
        // Turn phrases are checked before these. "Turn left, destination is on the right"
        // therefore gives turn-left.
        if (text.contains("destination will be on the right") || text.contains("destination is on the right")) {
            return "arrive-right";
        }
        if (text.contains("destination will be on the left") || text.contains("destination is on the left")) {
            return "arrive-left";
        }
        if (text.contains("destination") || text.contains("you have arrived")) {
            return "arrive";
        }
        // These are plain substring tests, so "head" also matches words such as "ahead".
        if (text.contains("continue") || text.contains("head") || text.contains("depart")) {
            return "straight";
        }
        // The last fallback: any remaining mention of a side, such as "Go right onto the bridge",
        // counts as a plain turn.
        if (text.contains("right")) {
            return "turn-right";
        }
        if (text.contains("left")) {
            return "turn-left";
        }
        return "straight";
    }

    // Drawable resource for a maneuver key.
    public static int maneuverIconRes(NavigationScreen screen, String maneuver) {
        if (maneuver != null && !maneuver.isEmpty()) {
            switch (maneuver) {
                case "turn-right":
                case "sharp-right":
                case "turn-sharp-right":
                case "right":
                    return 2131231175;
                case "turn-left":
                case "left":
                case "sharp-left":
                case "turn-sharp-left":
                    return 2131231174;
                case "arrive":
                case "arrive-left":
                case "arrive-right":
                case "destination":
                case "destination-left":
                case "destination-right":
                    return 2131231109;
                case "exit-right":
                case "take-exit-right":
                case "exit-ramp-right":
                case "off-ramp-right":
                    return 2131231024;
                case "exit-left":
                case "take-exit-left":
                case "exit-ramp-left":
                case "off-ramp-left":
                    return 2131231023;
                case "keep-right":
                case "bear-right":
                case "fork-right":
                case "ramp-right":
                case "turn-slight-right":
                case "slight-right":
                case "take-ramp-right":
                    return 2131231201;
                case "keep-left":
                case "fork-left":
                case "bear-left":
                case "ramp-left":
                case "turn-slight-left":
                case "slight-left":
                case "take-ramp-left":
                    return 2131231200;
                case "uturn-left":
                case "u-turn":
                case "uturn":
                    return 2131231178;
                case "uturn-right":
                    return 2131231177;
                case "roundabout":
                case "rotary":
                case "roundabout-left":
                case "roundabout-right":
                    return 2131231176;
                case "merge-right":
                    return 2131231241;
                case "merge-left":
                    return 2131231240;
                case "merge":
                case "continue":
                case "continue-straight":
                case "head":
                case "depart":
                case "straight":
                default:
                    break;
            }
        }
        return 2131231173;
    }

    // Car App maneuver type for a maneuver key.
    public static int maneuverType(NavigationScreen screen, String maneuver) {
        if (maneuver != null && !maneuver.isEmpty()) {
            switch (maneuver) {
                case "turn-right":
                case "sharp-right":
                case "right":
                case "turn-sharp-right":
                    return 8;
                case "turn-left":
                case "sharp-left":
                case "left":
                case "turn-sharp-left":
                    return 7;
                case "exit-right":
                case "take-exit-right":
                case "exit-ramp-right":
                case "off-ramp-right":
                case "keep-right":
                case "fork-right":
                case "ramp-right":
                case "take-ramp-right":
                case "merge-right":
                case "bear-right":
                case "use-right-lane":
                case "turn-slight-right":
                case "slight-right":
                    return 6;
                case "exit-left":
                case "take-exit-left":
                case "exit-ramp-left":
                case "off-ramp-left":
                case "keep-left":
                case "fork-left":
                case "ramp-left":
                case "take-ramp-left":
                case "merge-left":
                case "bear-left":
                case "use-left-lane":
                case "turn-slight-left":
                case "slight-left":
                    return 5;
                case "uturn":
                case "uturn-right":
                    return 12;
                case "uturn-left":
                    return 11;
                case "arrive":
                case "arrive-left":
                case "arrive-right":
                case "destination":
                    return 39;
                case "roundabout":
                case "roundabout-left":
                case "roundabout-right":
                case "continue":
                case "keep-straight":
                case "merge":
                case "straight":
                default:
                    break;
            }
        }
        return 36;
    }

    // Remaining distance, duration and arrival time as one line.
    public static String formatTripSummary(NavigationScreen screen, float distanceMeters, long seconds) {
        int kilometers = Math.round(distanceMeters / 1000.0F);
        // Durations never show below 1 minute, so 0 s reads "1 m". Exactly 60 minutes reads "1 h"
        // with no minutes part.
        int totalMinutes = Math.max(1, Math.round(seconds / 60.0F));
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        String duration = hours > 0
                ? minutes > 0 ? hours + " h " + minutes + " m" : Strings.concat(hours, " h")
                : Strings.concat(minutes, " m");
        ZonedDateTime arrival = ZonedDateTime.now().plusSeconds(seconds);
        return kilometers + " km \u2022 " + duration + " \u2022 "
                + String.format(Locale.getDefault(), "%02d:%02d", arrival.getHour(), arrival.getMinute());
    }

    public static Distance toDistance(NavigationScreen screen, float distanceMeters) {
        return formatDistance(distanceMeters);
    }

    public static boolean isAlertsEnabled(NavigationScreen screen) {
        return screen.alertsEnabled;
    }

    public static void setAlertsEnabled(NavigationScreen screen, boolean enabled) {
        screen.alertsEnabled = enabled;
    }

    public static void showNavigationActions(NavigationScreen screen) {
        screen.buildNavigationActions();
    }

    public static void showIdleActions(NavigationScreen screen) {
        screen.buildIdleActions();
    }

    public static void stopNavigation(NavigationScreen screen) {
        screen.resetNavigation();
    }

    /**
     * Does nothing without a navigation manager or while the state is disabled. On the first call
     * of a trip it also calls manager.a() and sets navigationStarted. Every failure is swallowed,
     * so a bad step never reaches the caller.
     */
    public static void updateTrip(NavigationScreen screen, Step step, float distanceMeters, long seconds,
            TravelEstimate stepEstimate) {
        androidx.car.app.navigation.b_2 manager = screen.navigationManager;
        if (manager != null) {
            MapState stateSnapshot = screen.navigationState;
            if (stateSnapshot.enabled) {
                try {
                    if (!navigationStarted) {
                        manager.a();
                        navigationStarted = true;
                    }
                    String name = stateSnapshot.title;
                    // A null or blank stored title becomes "Destination", so the empty-name check
                    // below cannot reject it.
                    String title = name == null || name.trim().isEmpty() ? "Destination" : name;
                    v0.a_2 destinationBuilder = new v0.a_2();
                    CarText titleText = CarText.create(title);
                    destinationBuilder.a = titleText;
                    if (titleText == null || titleText.isEmpty()) {
                        throw new IllegalStateException("Both name and address cannot be null or empty");
                    }
                    Destination destination = new Destination(destinationBuilder);
                    // The arrival time is at least 10 s in the future, so a remaining time of zero
                    // or less never gives an arrival time at or before now.
                    v0.n_2 estimateBuilder = new v0.n_2(formatDistance(distanceMeters),
                            ZonedDateTime.now().plusSeconds(Math.max(10L, seconds)));
                    TravelEstimate destinationEstimate = new TravelEstimate(estimateBuilder);
                    // The builder pairs a with c (destination) and b with d (step): the caller's
                    // remaining-trip estimate is the destination's, the one built here the step's.
                    v0.o_2 tripBuilder = new v0.o_2();
                    tripBuilder.a.add(destination);
                    tripBuilder.c.add(stepEstimate);
                    tripBuilder.b.add(step);
                    tripBuilder.d.add(destinationEstimate);
                    manager.c(tripBuilder.a());
                } catch (Throwable ignored) {}
            }
        }
    }

    /**
     * Runs once per trip, guarded by navigationStarted and requiring a manager. The destination is
     * recorded only outside a test drive and only when a position is set. Clearing
     * navigationPending and calling refreshState let the screen rebuild right away.
     */
    public static void startNavigation(NavigationScreen screen) {
        try {
            if (screen.navigationManager != null && !navigationStarted) {
                if (!DriveState.testDriveActive) {
                    LatLng destination = screen.navigationState.position;
                    if (destination != null) {
                        AppUtils.recordDestination(screen.a.getApplicationContext(),
                                screen.navigationState.title,
                                destination);
                    }
                }
                screen.navigationManager.a();
                navigationStarted = true;
                DigitalMainActivity.navigationPending = false;
                screen.refreshState();
            }
        } catch (Throwable ignored) {}
    }

    @Override
    public final X_2 d() {
        // The strips are built here only when one is missing, such as on the first call. Later
        // rebuilds come from refreshState.
        if (mapActionStrip == null || panActionStrip == null) {
            // Navigation actions are shown when moving faster than 10 with a GPS fix (excluding a
            // reading of exactly 54.0), when the helper is active, or when activeNavigationCount is
            // positive. Otherwise the idle actions are shown.
            boolean gpsUnavailable = GpsService.lastLocationRef == null;
            if (GpsService.currentSpeed != 54.0d && GpsService.currentSpeed > 10.0d && !gpsUnavailable
                    || speedCameraHelper.isActive() || DigitalMainActivity.activeNavigationCount > 0) {
                buildNavigationActions();
                // phoneLaunchState is set to 1 before the launch is tried, so the phone activity
                // is started at most once even if the launch throws. It is also skipped while the
                // settings helper is active.
                if (DigitalMainActivity.phoneLaunchState < 1 && !speedCameraHelper.isActive()) {
                    DigitalMainActivity.phoneLaunchState = 1;
                    try {
                        Intent launchIntent = new Intent(a, DigitalMainActivity.class);
                        launchIntent.putExtra("AA_AUTO_BACKGROUND", true);
                        launchIntent.addFlags(872415232);
                        ActivityOptions options = ActivityOptions.makeBasic();
                        // Display 0 is requested so the activity opens on the phone rather than on
                        // the car screen.
                        options.setLaunchDisplayId(0);
                        a.startActivity(launchIntent, options.toBundle());
                        Log.d("FBAudienceNetwork", "DigitalMainActivity launched on PHONE display");
                    } catch (Throwable launchError) {
                        Log.e("FBAudienceNetwork", "DigitalMainActivity launch failed", launchError);
                    }
                }
            } else {
                buildIdleActions();
            }
        }
        // Without fine location, a message template is returned in place of any map template. The
        // grant action passes the permission list through ParkedOnlyOnClickListener, so it only
        // works while parked, and notification permission is added on API 33 and above.
        if (a.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) {
            ArrayList<String> permissions = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= 33) {
                permissions.add("android.permission.POST_NOTIFICATIONS");
            }
            permissions.add("android.permission.ACCESS_FINE_LOCATION");

            r0.u_2 messageBuilder = new r0.u_2();
            ArrayList<Action> actions = new ArrayList<>();
            messageBuilder.f = actions;
            CarText message = messageBuilder.b = CarText.create(
                    "Please grant permissions on your phone only when safely parked.");
            CarIcon errorIcon = CarIcon.ERROR;
            s0.d_2 iconFactory = s0.d_2.c;
            Objects.requireNonNull(errorIcon);
            iconFactory.b(errorIcon);
            messageBuilder.d = errorIcon;
            Action appIcon = Action.APP_ICON;
            s0.b_2 messageStrip = s0.b_2.l;
            Objects.requireNonNull(appIcon);
            messageStrip.a(Collections.singletonList(appIcon));
            messageBuilder.e = appIcon;
            CarText title = messageBuilder.a = CarText.create("Permission Required");
            s0.e_2.e.b(title);

            r0.a_2 grantBuilder = new r0.a_2();
            grantBuilder.a = CarText.create("GRANT PERMISSIONS");
            grantBuilder.c = OnClickDelegateImpl.create(
                    ParkedOnlyOnClickListener.create(new PlaceClickListener(this, permissions, 2)));
            actions.add(grantBuilder.a());

            s0.b_2.m.a(actions);
            if (message.isEmpty()) {
                throw new IllegalStateException("Message cannot be empty");
            }
            String stackTrace = "" + Log.getStackTraceString(null);
            if (!stackTrace.isEmpty()) {
                messageBuilder.c = CarText.create(stackTrace);
            }
            return new MessageTemplate(messageBuilder);
        }

        // Refreshed on every call so that later code reading premiumActive sees the current
        // recording state.
        premiumActive = DigitalMainActivity.recordingBusy > 0;
        if (DigitalMainActivity.settingsChanged > 0) {
            speedCameraHelper.refresh();
        }

        MapState stateSnapshot = navigationState;
        // The navigation template needs all three: an enabled state, a provider and a routingInfo.
        // If any is missing, the idle template below is used, even during a trip whose routing
        // info has not arrived yet.
        boolean showNavigation = stateSnapshot.enabled && stateSnapshot.provider != null && routingInfo != null;
        if (showNavigation) {
            if (templateMode == 0) {
                templateMode = 1;
            }
            v0.g_2 navigationTemplate = new v0.g_2();
            RoutingInfo routing = routingInfo;
            Objects.requireNonNull(routing);
            navigationTemplate.a = routing;

            ActionStrip mapStrip = mapActionStrip;
            s0.b_2 navigationStrip = s0.b_2.n;
            Objects.requireNonNull(mapStrip);
            navigationStrip.a(mapStrip.getActions());
            navigationTemplate.b = mapStrip;

            ActionStrip panStrip = panActionStrip;
            s0.b_2 idleStrip = s0.b_2.o;
            Objects.requireNonNull(panStrip);
            idleStrip.a(panStrip.getActions());
            navigationTemplate.c = panStrip;

            // Code 2 marks the navigation template's callbacks; the idle template uses code 1.
            navigationTemplate.b(new PlaceCallbacks(this, 2));
            return navigationTemplate.a();
        }

        if (templateMode == 1) {
            templateMode = 0;
        }

        v0.g_2 idleTemplate = new v0.g_2();
        ActionStrip mapStrip = mapActionStrip;
        s0.b_2 navigationStrip = s0.b_2.n;
        Objects.requireNonNull(mapStrip);
        navigationStrip.a(mapStrip.getActions());
        idleTemplate.b = mapStrip;

        ActionStrip panStrip = panActionStrip;
        s0.b_2 idleStrip = s0.b_2.o;
        Objects.requireNonNull(panStrip);
        idleStrip.a(panStrip.getActions());
        idleTemplate.c = panStrip;

        idleTemplate.b(new PlaceCallbacks(this, 1));
        return idleTemplate.a();
    }

    /**
     * Stops the reroute, recalculation and location runnables and resets the test-drive statics.
     * The alert player is then released and set to null, so initAlertPlayer or playAlertSound will
     * create a new one if an alert is needed later.
     */
    public final void release() {
        recalcPending = false;
        rerouteCount = 0;
        rerouteHandler.removeCallbacks(recalcRunnable);
        alertHandler.removeCallbacks(locationRunnable);
        TaskRunnable pending = pendingRunnable;
        if (pending != null) {
            rerouteHandler.removeCallbacks(pending);
            pendingRunnable = null;
        }
        DriveState.testDriveActive = false;
        DriveState.testDriveIndex = 0;
        try {
            if (alertPlayer != null) {
                alertPlayer.release();
                alertPlayer = null;
            }
        } catch (Throwable ignored) {}
        mainHandler.removeCallbacks(navigationCheckRunnable);
    }

    /**
     * Returns unless b.d.a(STARTED) holds. Calls within 750 ms of the last pass are dropped, not
     * deferred: calls at 0, 400 and 800 ms run at 0 and 800 only. Past the throttle it always
     * rebuilds both strips using the same rule as d(), then passes through the separate 500 ms
     * throttle of refreshNavigationThrottled.
     */
    public final void refreshState() {
        if (!b.d.a(M1.o_2.STARTED)) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (now - lastScreenCheck < 750L) {
            return;
        }
        lastScreenCheck = now;

        boolean gpsUnavailable = GpsService.lastLocationRef == null;
        if (GpsService.currentSpeed != 54.0d && GpsService.currentSpeed > 10.0d && !gpsUnavailable
                || speedCameraHelper.isActive() || DigitalMainActivity.activeNavigationCount > 0) {
            buildNavigationActions();
            if (DigitalMainActivity.phoneLaunchState < 1 && !speedCameraHelper.isActive()) {
                DigitalMainActivity.phoneLaunchState = 1;
                try {
                    Intent launchIntent = new Intent(a, DigitalMainActivity.class);
                    launchIntent.putExtra("AA_AUTO_BACKGROUND", true);
                    launchIntent.addFlags(872415232);
                    ActivityOptions options = ActivityOptions.makeBasic();
                    options.setLaunchDisplayId(0);
                    a.startActivity(launchIntent, options.toBundle());
                    Log.d("FBAudienceNetwork", "DigitalMainActivity launched on PHONE display");
                } catch (Throwable launchError) {
                    Log.e("FBAudienceNetwork", "DigitalMainActivity launch failed", launchError);
                }
            }
        } else {
            buildIdleActions();
        }

        refreshNavigationThrottled();
    }

    /** Follows the car again after a route request ended, and refreshes the template. */
    public final void resumeTracking() {
        // Sets followLocation back to true before the throttled call, so it takes effect even if
        // that call is dropped.
        followLocation = true;
        refreshNavigationThrottled();
    }

    /**
     * Calls c() at most once every 500 ms; calls in between are dropped, not queued. Exceptions
     * from c() are swallowed.
     */
    public final void refreshNavigationThrottled() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastLocationUpdate >= 500L) {
            lastLocationUpdate = now;
            try {
                c();
            } catch (Throwable ignored) {}
        }
    }

    /**
     * In report mode the map strip holds stop, skip and close. Otherwise it holds camera (or
     * grant, while CAMERA is not granted), settings, then alerts when a route provider is set or
     * search when not, and close last. The pan strip is the same in both builders.
     */
    public final void buildNavigationActions() {
        r0.b_2 actionBuilder = new r0.b_2();
        if (DriveState.reportMode) {
            actionBuilder.a(testDriveStopAction);
            actionBuilder.a(testDriveSkipAction);
        } else {
            if (a.checkSelfPermission("android.permission.CAMERA") != 0) {
                actionBuilder.a(grantCameraAction);
            } else {
                actionBuilder.a(cameraAction);
            }
            actionBuilder.a(settingsAction);
            MapState stateSnapshot = navigationState;
            if (stateSnapshot.enabled && stateSnapshot.provider != null) {
                actionBuilder.a(alertsAction);
            } else {
                actionBuilder.a(searchAction);
            }
        }

        actionBuilder.a(closeAction);
        mapActionStrip = actionBuilder.b();

        r0.b_2 panBuilder = new r0.b_2();
        panBuilder.a(Action.PAN);
        panBuilder.a(zoomInAction);
        panBuilder.a(zoomOutAction);
        panBuilder.a(muteAction);
        panActionStrip = panBuilder.b();
    }

    /**
     * The test-drive action appears only while no test drive is running. Report mode adds report
     * and cancel in place of alerts or search, and close always comes last, so the strip holds at
     * most four actions.
     */
    public final void buildIdleActions() {
        r0.b_2 actionBuilder = new r0.b_2();
        if (!DriveState.testDriveActive) {
            actionBuilder.a(testDriveAction);
        }

        if (DriveState.reportMode) {
            actionBuilder.a(reportAction);
            actionBuilder.a(reportCancelAction);
        } else {
            MapState stateSnapshot = navigationState;
            if (stateSnapshot.enabled && stateSnapshot.provider != null) {
                actionBuilder.a(alertsAction);
            } else {
                actionBuilder.a(searchAction);
            }
        }

        actionBuilder.a(closeAction);
        mapActionStrip = actionBuilder.b();

        r0.b_2 panBuilder = new r0.b_2();
        panBuilder.a(Action.PAN);
        panBuilder.a(zoomInAction);
        panBuilder.a(zoomOutAction);
        panBuilder.a(muteAction);
        panActionStrip = panBuilder.b();
    }

    /**
     * Needs a GPS or network fix; without one, the message is passed to G4.m.n and no request is
     * made. Each query gets a new session token. The success and failure listeners share the same
     * holder with code 2.
     */
    public final void searchPlaces(String query) {
        if (GpsService.lastLocationRef == null && NetworkBaseGpsService.lastLocation == null) {
            G4.m.n(a, "GPS not ready", 0).u();
        } else {
            RouteFetcher fetcher = placeSearcher;
            Holder resultHolder = new Holder(this, 2);
            AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
            FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                    .setSessionToken(token)
                    .setQuery(query)
                    .build();
            fetcher.placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener(new AutocompleteCallback(resultHolder))
                    .addOnFailureListener(new AutocompleteCallback(resultHolder));
        }
    }

    /**
     * An empty list is ignored, but an index past its end is not checked. The state is disabled
     * and the old route cleared before the fetch, and the origin is the GPS fix alone, with no
     * network fallback here.
     */
    public final void selectSearchResult(int index) {
        if (searchResults.isEmpty()) {
            return;
        }
        PlaceInfo item = searchResults.get(index);
        if (item == null || item.latLng == null) {
            return;
        }

        navigationStarted = false;
        navigationState.enabled = false;
        // Increments requestId and clears overlays before the new route is fetched.
        clearRouteState();
        placeSearcher.fetchRoutes(GpsService.lastLocationRef,
                item.latLng,
                item.name,
                new RouteResultCallback(this, false, item, 6));
    }

    /**
     * Needs a location fix. The URI is decoded, everything after the first "q=" is kept, a leading
     * "geo:" is removed in any case, and quotes, "?" and "&" are trimmed from both ends. A bare
     * "lat,lng" pair such as "geo:12.5,-3.25" is routed directly. Anything else, including a pair
     * with a space after the comma, becomes a search. Decoding or parsing errors are ignored.
     */
    public final void handleGeoIntent(String rawUri) {
        if (GpsService.lastLocationRef == null && NetworkBaseGpsService.lastLocation == null) {
            return;
        }
        try {
            String decoded = URLDecoder.decode(rawUri, "UTF-8").trim();
            if (decoded.contains("q=")) {
                decoded = decoded.substring(decoded.indexOf("q=") + 2);
            }

            String cleaned = decoded.toLowerCase().startsWith("geo:")
                    ? decoded.substring(4)
                    : decoded;
            cleaned = cleaned.replaceAll("^[?&\"']+|[?&\"']+$", "").trim();

            if (cleaned.matches("^-?\\d+(\\.\\d+)?,-?\\d+(\\.\\d+)?$")) {
                String[] parts = cleaned.split(",");
                double latitude = Double.parseDouble(parts[0].trim());
                double longitude = Double.parseDouble(parts[1].trim());
                // The list is replaced with a single entry so that selectSearchResult(0) picks
                // this coordinate.
                searchResults.clear();

                ArrayList<PlaceInfo> bucket = searchResults;
                LatLng target = new LatLng(latitude, longitude);
                PlaceInfo place = new PlaceInfo();
                place.name = "Hedef";
                place.latLng = target;
                bucket.add(place);
                selectSearchResult(0);
                return;
            }

            searchPlaces(cleaned);
        } catch (Exception ignored) {}
    }

    /**
     * Returns without a request when the route service is missing, the state is disabled, or there
     * is no destination or location fix. The GPS fix is preferred, then the network fix.
     */
    public final void requestRoute() {
        if (routeService == null || !navigationState.enabled) {
            return;
        }
        LatLng destination = navigationState.position;
        if (destination == null) {
            return;
        }

        Location origin = GpsService.lastLocationRef != null
                ? GpsService.lastLocationRef
                : NetworkBaseGpsService.lastLocation;
        if (origin == null) {
            return;
        }

        lastRouteRequest = SystemClock.elapsedRealtime();
        // The new id and the destination coordinates go to the callback together with the camera
        // flag, so each response is tied to the request that made it.
        int requestIdValue = ++requestId;
        double destinationLat = destination.a;
        double destinationLng = destination.b;
        LatLng originPoint = new LatLng(origin.getLatitude(), origin.getLongitude());
        // Speed cameras are requested only outside a test drive and only when
        // DriveState.alertLevel is above zero.
        boolean showSpeedCameras = !DriveState.testDriveActive && DriveState.alertLevel > 0;
        routeService.calculateRoute(originPoint,
                destination,
                showSpeedCameras,
                new TrafficCallback(this, requestIdValue, destinationLat, destinationLng, showSpeedCameras));
    }

    /**
     * Clears the trip in full: routing info (notifying other screens only if the hub still held
     * some), pending alerts, overlays on the surface and every cluster, test-drive and reroute
     * state, and the navigation state fields. The ending event is sent only when the manager
     * exists, navigationStarted is set and manager.f is still true; f is cleared first.
     */
    public final void resetNavigation() {
        routingInfo = null;
        if (NavigationHub.currentRoutingInfo != null) {
            NavigationHub.currentRoutingInfo = null;
            NavigationHub.notifyScreens();
        }

        requestId++;
        lastRouteRequest = 0L;
        AlertHolder.pending = null;

        if (AppContainer.activeSurface != null) {
            CarMapPresentation viewController = AppContainer.activeSurface.presentation;
            if (viewController != null) {
                viewController.clearOverlays();
            }
        }

        for (ClusterPresentation listener : (CopyOnWriteArraySet<ClusterPresentation>) NavigationHub.mapListeners) {
            if (listener == null) {
                continue;
            }
            try {
                listener.clearOverlays();
            } catch (Throwable ignored) {}
        }

        // Taken once here and written to resetTime further down, after the rest of the teardown.
        long now = SystemClock.elapsedRealtime();
        DriveState.testDriveActive = false;
        rerouteCount = 0;
        DriveState.testDriveIndex = 0;
        recalcPending = false;
        rerouteHandler.removeCallbacks(recalcRunnable);
        mainHandler.removeCallbacks(navigationCheckRunnable);

        try {
            androidx.car.app.navigation.b_2 manager = navigationManager;
            if (manager != null && navigationStarted) {
                A0.e_2.a();
                if (manager.f) {
                    manager.f = false;
                    u0.a_2 event = new u0.a_2(0);
                    manager.c.a("navigation", "navigationEnded", event);
                }
            }
        } catch (Throwable ignored) {}

        DigitalMainActivity.navigationPending = false;
        navigationStarted = false;
        DriveState.reportMode = false;
        DriveState.alertLevel = 0;
        DriveState.reportedItems.clear();

        if (AppContainer.activeSurface != null) {
            CarMapPresentation viewController = AppContainer.activeSurface.presentation;
            if (viewController != null) {
                viewController.reset();
            }
        }

        MapState stateSnapshot = navigationState;
        stateSnapshot.enabled = false;
        stateSnapshot.count = 0;
        stateSnapshot.resetTime = now;
        stateSnapshot.provider = null;
        stateSnapshot.position = null;
        stateSnapshot.title = null;

        rerouteTracker.reset();
        RouteGuidance.rerouting = false;
        RouteGuidance.offRoute = false;
        RouteGuidance.lastRerouteTime = 0L;
        rerouteTracker.lastCheckTime = 0L;

        // This call is still subject to the 750 ms throttle, so a reset soon after another refresh
        // does not rebuild the strips here.
        refreshState();
    }

    /**
     * A smaller version of resetNavigation. It increments requestId, drops the pending alert and
     * clears the map overlays, but leaves navigationState, routingInfo and the runnables as they
     * are. Callers use it right before fetching a new route.
     */
    public final void clearRouteState() {
        requestId++;
        lastRouteRequest = 0L;
        AlertHolder.pending = null;

        if (AppContainer.activeSurface != null) {
            CarMapPresentation viewController = AppContainer.activeSurface.presentation;
            if (viewController != null) {
                viewController.clearOverlays();
            }
        }

        for (ClusterPresentation listener : (CopyOnWriteArraySet<ClusterPresentation>) NavigationHub.mapListeners) {
            if (listener == null) {
                continue;
            }
            try {
                listener.clearOverlays();
            } catch (Throwable ignored) {}
        }
    }

    /**
     * Needs a location fix, and the list must not be empty because entry 0 is read directly. Only
     * the coordinates and the name are requested; the callbacks use code 4 for success and code 5
     * for failure.
     */
    public final void fetchFirstPlace() {
        if (GpsService.lastLocationRef == null && NetworkBaseGpsService.lastLocation == null) {
            return;
        }
        PlaceInfo place = searchResults.get(0);
        List<Place.Field> fields = Arrays.asList(Place.Field.LAT_LNG, Place.Field.NAME);
        FetchPlaceRequest request = FetchPlaceRequest.builder(place.placeId, fields).build();
        placesClient.fetchPlace(request)
                .addOnSuccessListener(new PlaceCallbacks(this, 4))
                .addOnFailureListener(new PlaceCallbacks(this, 5));
    }

    /**
     * If a route provider with camera points already exists, its points are reused and a route is
     * requested, then the test-drive ticker is posted. Otherwise a short route from the current
     * fix is fetched.
     */
    public final void startTestDrive() {
        try {
            DrFalconCarAppService service = DrFalconCarAppService.instance;
            if (service != null) {
                service.prepareSession();
            }
        } catch (Throwable ignored) {}

        if (navigationState.provider != null && navigationState.provider.cameras != null
                && !navigationState.provider.cameras.isEmpty()) {
            routePoints = navigationState.provider.cameras;
            // Set before requestRoute runs, so that request is made with speed cameras turned off.
            DriveState.testDriveActive = true;
            DriveState.testDriveIndex = 0;
            clearRouteState();
            requestRoute();
            G4.m.n(a, "Test Drive Mode Active", 1).u();
            // Removing the ticker before posting keeps only one copy queued when a test drive is
            // started again.
            mainHandler.removeCallbacks(navigationCheckRunnable);
            mainHandler.post(navigationCheckRunnable);
            return;
        }

        Location origin = GpsService.lastLocationRef != null
                ? GpsService.lastLocationRef
                : NetworkBaseGpsService.lastLocation;
        if (origin == null) {
            G4.m.n(a, "GPS not ready", 0).u();
            return;
        }

        // The target is 0.0105 degrees north (about 1.17 km) and 0.012 degrees east of the fix.
        // The eastward distance shrinks with latitude: about 0.94 km at 45 degrees.
        LatLng destination = new LatLng(origin.getLatitude() + 0.0105,
                origin.getLongitude() + 0.012);
        placeSearcher.fetchRoutes(origin,
                destination,
                "TEST DRIVE",
                new StatusCallbacks(this, destination, 1));
    }

    /**
     * Creates the audio manager and the player once each and reuses them afterwards. If creation
     * fails, the player stays null and playAlertSound tries again on its next allowed alert.
     */
    public final void initAlertPlayer() {
        try {
            Context appContext = a.getApplicationContext();
            if (audioManager == null) {
                audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            }
            if (alertPlayer == null) {
                alertPlayer = MediaPlayer.create(appContext, 2131951630);
                if (alertPlayer != null) {
                    // Marks the sound as navigation guidance and a sonification, so the system can
                    // route and mix it as a driving cue.
                    alertPlayer.setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build());
                    alertPlayer.setOnCompletionListener(new CompletionListener(this, 3));
                }
            }
        } catch (Throwable ignored) {}
    }
}
