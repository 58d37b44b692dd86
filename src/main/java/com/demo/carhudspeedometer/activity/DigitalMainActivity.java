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

import mapping.MapController;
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

/**
 * Most settings and views are static, so they are shared by every instance in the process and keep
 * their values across activity recreation until the process ends.
 */
public class DigitalMainActivity extends LocationPermissionActivity {
    public static int speedLimitValue;
    public static ImageView compassIcon;
    public static int colorIndex;
    public static int themeIndex;
    public static volatile int callActive;
    public static LinearLayout speedPanel;
    public static volatile int digitalSpeedActive;
    public static volatile int cameraAlertEnabled;
    public static LinearLayout tripPanel;
    public static volatile int premiumAlertState;
    public static volatile int speedCameraCount;
    public static LinearLayout infoPanel;
    public static boolean isPremium;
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
    public static volatile int routeState;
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
     * A single background thread shared by every instance. Tasks on it run one at a time and never
     * on the main thread, so view updates from them must be posted to the main thread, e.g.
     * through mainHandler.
     */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public static volatile int foregroundState = 0;
    public static double speedMultiplier = 1.0;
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
    public Location lastLocation;
    public PowerManager.WakeLock compassWakeLock;
    public Location previousLocation;
    public PowerManager.WakeLock alarmWakeLock;
    public int selectedRouteIndex;
    public PowerManager.WakeLock unitWakeLock;
    public PowerManager.WakeLock networkWakeLock;
    public int routeCount;
    public PowerManager.WakeLock gyroWakeLock;
    public FirebaseAnalytics analytics;
    public PowerManager.WakeLock temperatureWakeLock;
    public LatLng currentLatLng;
    public PowerManager.WakeLock limitWakeLock;
    public FrameLayout adFrame;
    public PowerManager.WakeLock backgroundCpuWakeLock;
    public ValueAnimator pulseAnimator;
    public PowerManager.WakeLock screenWakeLock;
    public a_2 billing;
    public PowerManager.WakeLock lightWakeLock;
    public PowerManager.WakeLock clockWakeLock;
    public PowerManager.WakeLock magnetWakeLock;
    public PowerManager.WakeLock displayWakeLock;
    public int displayMode;
    public PowerManager.WakeLock themeWakeLock;
    public MapState alertState;
    public PowerManager.WakeLock alertWakeLock;
    public MediaPlayer alertPlayer;
    public PowerManager.WakeLock soundWakeLock;
    public PowerManager.WakeLock chartWakeLock;
    public PowerManager.WakeLock odometerWakeLock;
    public Animation fadeAnimation;
    public PowerManager.WakeLock dialWakeLock;
    public double lastLat;
    public PowerManager.WakeLock batteryWakeLock;
    public double distanceTotal;
    public PowerManager.WakeLock headingWakeLock;
    public MapView mapView;
    public PowerManager.WakeLock audioWakeLock;
    public MapController mapController;
    public PowerManager.WakeLock signalWakeLock;
    public PowerManager.WakeLock routeWakeLock;
    public FrameLayout rootFrame;
    public TextView addressLabel;
    public PowerManager.WakeLock altitudeWakeLock;
    public int screenWidth;
    public TextView etaValue;
    public PowerManager.WakeLock calibrationWakeLock;
    public int screenHeight;
    public Button secondaryButton;
    public PowerManager.WakeLock bluetoothWakeLock;
    public PowerManager.WakeLock locationWakeLock;
    public DashboardTimer dashboardTimer;
    public PowerManager.WakeLock brightnessWakeLock;
    public PowerManager.WakeLock proximityWakeLock;
    public Runnable pendingRunnable;
    public PowerManager.WakeLock voiceWakeLock;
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
    public float scaleFactor;
    public PowerManager.WakeLock hudWakeLock;
    public RelativeLayout mapContainer;
    public RouteProvider routeManager;
    public PowerManager.WakeLock mirrorWakeLock;
    public RelativeLayout overlayLayout;
    public PowerManager.WakeLock keepAliveWakeLock;
    public final TelemetryReceiver telemetryReceiver = new TelemetryReceiver(this, 0);
    public final TelemetryReceiver sensorReceiver = new TelemetryReceiver(this, 1);
    public final TelemetryReceiver statusReceiver = new TelemetryReceiver(this, 2);
    public final ArrayList markerList = new ArrayList<>();
    public boolean mapReady = false;
    public int zoomLevel = 13;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ActionRunnable alertRunnable = new ActionRunnable(this, 2);
    public int selectedBackgroundRes = 2131230918;
    public LatLng destinationLatLng = null;
    public String destinationName = null;
    public int attemptCount = 0;
    public LatLng lastCameraPos = null;
    public String lastMessage = null;
    public int alertCount = 0;
    public final SpeedCameraFinder cameraDetector = SpeedCameraFinder.instance;
    public long lastLocationMillis = 0L;
    public boolean alertsActive = false;
    // Original layout params of views, keyed by view identity
    public final IdentityHashMap originalParams = new IdentityHashMap<>();
    public long lastEventTime = 0L;
    public boolean isNavigating = false;
    public boolean isRunning = false;
    public long lastAlertMillis = 0L;
    public long lastUpdateMillis = 0L;
    public boolean adRequested = false;
    public final ActionDelegate dataCache = new ActionDelegate(25);
    public final m eventLogger = new m(22);
    public float currentSpeed = 0.0F;
    public long lastSaveTime = 0L;
    public float lastSpeed = -1.0F;
    public long lastSpeedUpdate = 0L;
    public int pageIndex;
    public final ArrayList cameraList;
    public final ArrayList alerts;
    public int alertIndex;
    public boolean alertsShown;
    public final c_2 permissionLauncher;
    public final TaggedDelegate consentListener;
    public boolean dialogShowing;
    public boolean dialogDismissed;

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
        // Registering here, before the activity is created, satisfies the rule that result
        // launchers must be registered before the STARTED state.
        permissionLauncher = registerForActivityResult(new D_2(2), new PurchaseListener(this, 0));
        consentListener = new TaggedDelegate(this, 19);
        dialogShowing = false;
        dialogDismissed = false;
    }

    public static float getScaleFactor(DigitalMainActivity activity) {
        return activity.scaleFactor;
    }

    public static Float getCachedFloat(DigitalMainActivity activity) {
        return activity.headingOffset;
    }

    /**
     * Copies layout params while keeping their concrete type.
     */
    public static ViewGroup.LayoutParams copyLayoutParams(ViewGroup.LayoutParams src) {
        // Each branch keeps the margins and rules of its own type, so the copy can be set back on
        // a view in the same kind of parent. Any other type, including other MarginLayoutParams
        // subclasses, falls back to a plain copy that keeps only width and height.
        if (src instanceof LinearLayout.LayoutParams) {
            return new LinearLayout.LayoutParams((LinearLayout.LayoutParams) src);
        }
        if (src instanceof RelativeLayout.LayoutParams) {
            return new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) src);
        }
        if (src instanceof FrameLayout.LayoutParams) {
            return new FrameLayout.LayoutParams((FrameLayout.LayoutParams) src);
        }
        return new ViewGroup.LayoutParams(src);
    }

    /**
     * Great-circle destination point 50 km from the start along the bearing, which is in degrees
     * clockwise from north. Returns {lat, lon} in degrees. The longitude is not wrapped, so
     * starting at longitude 179.9 on the equator heading 90 gives about 180.35.
     */
    public static double[] computeDestinationPoint(double startLatDeg, double startLonDeg, double bearingDeg) {
        // Angular distance of 50 km on a 6371 km Earth radius
        double angularDist = 0.007848061528802385;
        double lat1 = Math.toRadians(startLatDeg);
        double lon1 = Math.toRadians(startLonDeg);
        double bearing = Math.toRadians(bearingDeg);

        double lat2 = Math.asin(Math.cos(bearing) * (Math.sin(angularDist) * Math.cos(lat1)) +
                Math.cos(angularDist) * Math.sin(lat1));

        double lon2 = Math.atan2(
                Math.cos(lat1) * (Math.sin(angularDist) * Math.sin(bearing)),
                Math.cos(angularDist) - Math.sin(lat2) * Math.sin(lat1)
        ) + lon1;

        return new double[]{Math.toDegrees(lat2), Math.toDegrees(lon2)};
    }

    /**
     * With a location, only the text between the first '(' and the last ')' of the label is kept,
     * e.g. "41.0,29.0 (Home)" gives "Home". A label without a non-empty parenthesized part falls
     * through to the localized generic name. Without a location the trimmed label is returned as
     * is, and a null or blank label always gets the generic name.
     */
    public static String resolveLocationLabel(LatLng location, String label) {
        if (label != null && !label.trim().isEmpty()) {
            String cleaned = label.trim();
            if (location == null) {
                return cleaned;
            }
            int openParen = cleaned.indexOf('(');
            int closeParen = cleaned.lastIndexOf(')');
            if (openParen >= 0 && closeParen > openParen) {
                String inParens = cleaned.substring(openParen + 1, closeParen).trim();
                if (!inParens.isEmpty()) {
                    return inParens;
                }
            }
        }
        String lang = Locale.getDefault().getLanguage();
        if (lang.equals("tr")) return "Konum";
        if (lang.equals("de")) return "Standort";
        if (lang.equals("it")) return "Posizione";
        if (lang.equals("fr")) return "Position";
        if (lang.equals("es")) return "Ubicación";
        if (lang.equals("pt")) return "Localização";
        return "Location";
    }

    public static String parseGeoQuery(Uri data) {
        try {
            // The encoded form is split on '&' and '=' before decoding, so an encoded "%26" or
            // "%3D" inside a value stays part of that value.
            String ssp = data.getEncodedSchemeSpecificPart();
            if (ssp == null) return null;
            int qMark = ssp.indexOf('?');
            // No '?', or a '?' as the last character, means there is no query to read.
            if (qMark < 0 || qMark >= ssp.length() - 1) return null;

            String query = ssp.substring(qMark + 1);
            String[] params = query.split("&");
            for (String p : params) {
                if (p == null || p.isEmpty()) continue;
                int eq = p.indexOf('=');
                // A parameter without '=' counts as a key with an empty value, so a bare "q"
                // returns an empty string.
                String rawKey = eq >= 0 ? p.substring(0, eq) : p;
                if ("q".equalsIgnoreCase(Uri.decode(rawKey))) {
                    String rawVal = eq >= 0 ? p.substring(eq + 1) : "";
                    // The '+' replacement runs after decoding, so a "%2B" in the value also
                    // becomes a space. Only the first "q" parameter is used, and key matching
                    // ignores case.
                    String decoded = Uri.decode(rawVal).replace('+', ' ').trim();
                    return decoded;
                }
            }
        } catch (Throwable t) {
            Log.e("HUDAPP_GEO", "Geo query parse failed", t);
        }
        return null;
    }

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
        // until activatePremium has stored one.
        return context.getSharedPreferences("drive_premium_cache", 0).getBoolean("own_subscription", false);
    }

    // Unlocks the premium features and remembers the subscription
    public static void activatePremium(Context context) {
        isPremium = true;
        premiumUnlockState = 1;
        premiumFeatureState = 1;
        premiumAlertState = 1;
        AlaramSpeedActivity.premiumMode = 1;
        context.getSharedPreferences("drive_premium_cache", 0).edit().putBoolean("own_subscription", true).apply();
    }

    // Parses "lat,lng" text, optionally prefixed with "//" or "loc:" and followed by a query
    public static LatLng parseLatLng(String text) {
        if (text != null) {
            try {
                String value = text.trim();
                while (value.startsWith("//")) {
                    value = value.substring(2).trim();
                }
                if (value.regionMatches(true, 0, "loc:", 0, 4)) {
                    value = value.substring(4).trim();
                }
                int qMark = value.indexOf('?');
                String coords = qMark >= 0 ? value.substring(0, qMark).trim() : value;
                // Latitude allows at most two integer digits and longitude three. After the
                // longitude only whitespace, '(' or the end may follow, so "41,29abc" is rejected
                // while "41,29 (Home)" is accepted.
                Matcher matcher = Pattern.compile("^\\s*([-+]?\\d{1,2}(?:\\.\\d+)?)\\s*,\\s*([-+]?\\d{1,3}(?:\\.\\d+)?)(?=\\s|\\(|$).*")
                        .matcher(coords);
                if (matcher.matches()) {
                    double lat = Double.parseDouble(matcher.group(1));
                    double lng = Double.parseDouble(matcher.group(2));
                    // The regex alone admits values such as 95 or 999, so this check is what keeps
                    // the result within ±90 and ±180. Null input, a non-matching string and an
                    // out-of-range pair all yield null.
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
        if (path != null && route != null) {
            ArrayList pathPoints = path.points;
            if (pathPoints != null && pathPoints.size() >= 2) {
                ArrayList routePoints = route.points;
                if (routePoints != null && routePoints.size() >= 2) {
                    double score = Math.abs(route.distance - path.distance);
                    int[] sampleIndexes = new int[3];
                    int size = routePoints.size();
                    // Samples sit at a quarter, half and three quarters of the route. With 10
                    // points these are indexes 2, 5 and 7, and they always stay below size because
                    // size is at least 2.
                    sampleIndexes[0] = size / 4;
                    sampleIndexes[1] = size / 2;
                    sampleIndexes[2] = size * 3 / 4;
                    int pathSize = path.points.size();
                    // Only about every twelfth path point is checked. A 30-point path gives a step
                    // of 2, so 15 candidates per sample, and a path under 12 points is scanned
                    // fully.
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
                                // The longitude difference is shrunk by the cosine of the mean
                                // latitude, a flat-earth approximation that keeps east-west and
                                // north-south degrees comparable over short spans.
                                double x = Math.cos(Math.toRadians((pointLat + candidateLat) * 0.5)) * dLng;
                                double distSq = x * x + dLat * dLat;
                                if (distSq < nearest) {
                                    nearest = distSq;
                                }
                            }
                        }
                        // The offset is in degrees scaled by 1E06, so an offset of 0.001 degrees
                        // adds 1000 to the score. If every candidate is null, nearest stays at
                        // MAX_VALUE and this term becomes about 1.3E160 rather than infinity.
                        score += Math.sqrt(nearest) * 1E06;
                    }
                    return score;
                }
            }
        }
        return Double.MAX_VALUE;
    }

    /**
     * Returns the first offer with any phase whose c is 1 and whose b equals period, so period
     * must not be null. Offers with a null b or an empty phase list are skipped, and a null offer
     * list gives null.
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
     * Prefers the a of the first phase whose c is 1. If no phase has it, the a of the element that
     * ListAccess.fromEnd(1, ...) returns is used. A null b or an empty phase list gives null.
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
                return ((g_2) ListAccess.fromEnd(1, phaseList)).a;
            }
        }
        return null;
    }

    // "price / period" with the part from the slash on in a smaller size
    public static SpannableString buildPriceLabel(DigitalMainActivity activity, String price, String period) {
        // For example, "4.99" and "month" give "4.99 / month", and the span runs from index 5 (the
        // first '/') to the end, so "/ month" is drawn at 12dp. A slash inside the price would
        // move the span start there. Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE, so text appended at the
        // end takes the small size too.
        String text = price + " / " + period;
        SpannableString label = new SpannableString(text);
        int slash = text.indexOf("/");
        int length = text.length();
        label.setSpan(new AbsoluteSizeSpan(12, true), slash, length, 33);
        return label;
    }

    public static RelativeLayout getInfoContainer(DigitalMainActivity activity) {
        return activity.infoContainer;
    }
}
