package com.demo.carhudspeedometer.activity;

import alerts.AlertHolder;

import settings.SettingsStore;
import app.ads.RouteProvider;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import com.google.android.gms.maps.model.LatLng;
import app.callbacks.LocationPermissionActivity;
import app.callbacks.BeepRunnable;
import app.callbacks.DialogLayoutUpdater;
import app.callbacks.TripStats;
import app.callbacks.SpeedCameraFinder;
import app.callbacks.CameraListHolder;

import app.car.GuidanceInfo;
import handlers.AlertCallback;
import app.navigation.MapState;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Screen that turns the current location fix into roadside alerts: a styled toast, an optional
 * beep with a wake-up notification, or a short sound clip. Most of its state lives in public
 * fields and static flags that other code reads and writes.
 */
public class DigitalMainActivity extends LocationPermissionActivity {
    public FrameLayout adFrame;
    public SettingsStore mapController;
    public LatLng destinationLatLng = null;
    public LatLng lastCameraPos = null;
    public RouteProvider routeManager;
    public MapState alertState;
    public RelativeLayout overlayLayout;
    public int alertCount = 0;
    public long lastLocationMillis = 0L;
    public final ArrayList<Object> alerts;
    public final SpeedCameraFinder cameraDetector = SpeedCameraFinder.instance;
    public PowerManager.WakeLock alertWakeLock;
    public boolean alertsActive = false;
    public long lastEventTime = 0L;
    public static volatile int alertStateE;
    public static volatile int colorIndexE;
    public static volatile int colorIndexW2;
    public static volatile int colorIndexT2;
    public PowerManager.WakeLock cpuWakeLock2;
    public static int counterK;
    public int counterJ;
    public static volatile int callActive;
    public static int notificationsEnabled;
    public static int alertPlaying;
    public static volatile int alertIconRes = 2131230919;
    public static volatile int alertShown;
    public long lastAlertMillis = 0L;
    public PowerManager.WakeLock screenWakeLock;
    public PowerManager.WakeLock navWakeLock;
    public static int activeNavigationCount;
    public float currentSpeed = 0f;
    public DialogLayoutUpdater dataStore;
    public float lastSpeed = -1f;
    public String lastMessage = null;
    public PowerManager.WakeLock bluetoothWakeLock;
    public static int currentRouteIndex;
    public FrameLayout rootFrame;
    public PowerManager.WakeLock backgroundCpuWakeLock;

    // ---------------- Static methods ----------------

    public static void updateNearbyAlert(DigitalMainActivity activity) {
        int icon;

        Location location;
        // A fix from GpsService is preferred. The network-based fix is used only when no GPS fix
        // is held.
        if (GpsService.lastLocationRef != null) {
            location = GpsService.lastLocationRef;
        } else {
            location = NetworkBaseGpsService.lastLocation;
        }
        if (location == null) return;

        long now = SystemClock.elapsedRealtime();
        // The fix is checked at most once every 5000 ms, measured on the elapsed-realtime clock so
        // that wall-clock changes have no effect. For example, a call at 12000 ms after a check at
        // 8000 ms returns here. The stamp is stored before the camera lookup, so a check that
        // finds nothing still starts the next 5 s wait.
        if (now - activity.lastLocationMillis < 5000L) return;
        activity.lastLocationMillis = now;

        // The detector sees every throttled fix, even when no camera list is loaded.
        activity.cameraDetector.update(location);
        TripStats tripStatsResult = null;

        MapState ms = activity.alertState;
        // findNearby is reached only when alerts are enabled and the provider holds a non-empty
        // camera list. Otherwise tripStatsResult stays null and the method ends without any alert.
        if (ms.enabled && ms.provider != null) {
            java.util.ArrayList<?> cameras = ms.provider.cameras;
            if (cameras != null && !cameras.isEmpty()) {
                tripStatsResult = activity.cameraDetector.findNearby(location, activity.alertState.provider.cameras);
            }
        }
        if (tripStatsResult == null) return;

        // This gate is the same one used for the toast text and for the beep branch below.
        // alertStateE <= 0 and alertStateE < 1 are equal for an int. Change all three together, or
        // the icon, the text and the sound will disagree.
        if (alertStateE <= 0 || activeNavigationCount >= 1) {
            switch (tripStatsResult.iconType) {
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
            // Fixed resource id, the same value that alertIconRes starts with.
            icon = 2131230919;
        }
        alertIconRes = icon;

        // Only the bare language code is compared. Any language other than tr, de, es, it, fr or
        // pt falls back to English.
        String lang = Locale.getDefault().getLanguage();
        String text;
        // The three camera categories get "nearby" wording. All other categories get the "ahead"
        // wording chosen per language below. The equals calls are written constant-first, so a
        // null category does not throw here.
        if ("SPEED_CAMERA".equals(tripStatsResult.category)) {
            if (lang.equals("tr")) text = "Yakında RADAR noktası";
            else if (lang.equals("de")) text = "BLITZER in der Nähe";
            else if (lang.equals("es")) text = "RADAR de velocidad cercano";
            else if (lang.equals("it")) text = "AUTOVELOX nelle vicinanze";
            else if (lang.equals("fr")) text = "RADAR de vitesse à proximité";
            else if (lang.equals("pt")) text = "RADAR de velocidade nas proximidades";
            else text = "Nearby SPEED CAMERA";
        } else if ("AVERAGE_SPEED_ZONE".equals(tripStatsResult.category)) {
            if (lang.equals("tr")) text = "Yakında ortalama hız kontrol bölgesi";
            else if (lang.equals("de")) text = "Abschnittskontrolle in der Nähe";
            else if (lang.equals("es")) text = "Tramo de velocidad media cercano";
            else if (lang.equals("it")) text = "Tutor nelle vicinanze";
            else if (lang.equals("fr")) text = "Zone de contrôle de vitesse moyenne à proximité";
            else if (lang.equals("pt")) text = "Zona de controlo de velocidade média nas proximidades";
            else text = "Nearby average speed control zone";
        } else if ("RED_LIGHT_CAMERA".equals(tripStatsResult.category)) {
            if (lang.equals("tr")) text = "Yakında kırmızı ışık / RADAR noktası";
            else if (lang.equals("de")) text = "Rotlicht- / Blitzerkamera in der Nähe";
            else if (lang.equals("es")) text = "Cámara de semáforo / velocidad cercana";
            else if (lang.equals("it")) text = "Telecamera semaforica / autovelox nelle vicinanze";
            else if (lang.equals("fr")) text = "Radar de feu rouge / vitesse à proximité";
            else if (lang.equals("pt")) text = "Câmara de semáforo / velocidade nas proximidades";
            else text = "Nearby red light / speed camera";
        } else {
            // A switch on a String throws NullPointerException when cat is null. In that case no
            // toast is shown.
            String cat = tripStatsResult.category;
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
                    // CHECKPOINT and CONTROL share one message in every language.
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

        // When the gate above is closed, the upgrade message replaces the localized text, but the
        // toast is still shown.
        Toast toast = Toast.makeText(activity, (alertStateE > 0 && activeNavigationCount < 1) ? getPremiumUpgradeMessage() : text, Toast.LENGTH_LONG);
        // getView() can return null for text toasts on newer Android versions. In that case the
        // default look is kept and only the position below applies.
        View layout = toast.getView();
        if (layout != null) {
            layout.setBackgroundResource(R.drawable.toast_bg);
            TextView textView = layout.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(15f);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(24, 18, 24, 18);
            }
        }
        // Anchored top-center, 90 dp down.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, activity.dpToPx(90));
        toast.show();

        alertShown = 1;

        // The beep path needs counterK to be exactly 1 and the same gate as the icon. Every other
        // case plays the raw clip instead and clears alertPlaying.
        if (counterK == 1 && (alertStateE < 1 || activeNavigationCount > 0)) {
            // The flag is set even when the 110 s window below suppresses the beep.
            alertPlaying = 1;

            long nowMs = SystemClock.elapsedRealtime();
            // The beep and notification fire at most once per 110 s. For example, with
            // lastEventTime at 0, calls at 100000 ms are skipped and the call at 110000 ms fires.
            // Because lastEventTime starts at 0, the first alert after boot-relative time passes
            // 110 s always fires.
            if (nowMs - activity.lastEventTime >= 110_000L) {
                activity.lastEventTime = nowMs;

                // Full volume on the alarm stream. The tone is played by BeepRunnable on its own
                // thread, so this method does not wait for it.
                ToneGenerator tg = new ToneGenerator(AudioManager.STREAM_ALARM, 100);

                Thread soundThread = new Thread(new BeepRunnable(tg, 1));
                soundThread.start();

                if (notificationsEnabled > 0) {
                    // The screen is woken and the notification is posted only when notifications
                    // are on and all four static flags are below 1.
                    if (colorIndexW2 < 1 && colorIndexT2 < 1 && callActive < 1 && colorIndexE < 1) {
                        PowerManager pm = (PowerManager) activity.getSystemService(POWER_SERVICE);
                        // These locks are acquired without a timeout, so each one stays held until
                        // release() is called on the same object through these fields.
                        activity.alertWakeLock = pm.newWakeLock(
                                PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,
                                "MyLock"
                        );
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
                        // The cast requires ic_ale to be a bitmap drawable. Any other drawable
                        // type throws ClassCastException.
                        Bitmap largeIcon = ((BitmapDrawable) resources.getDrawable(R.drawable.ic_ale, null)).getBitmap();

                        // The channel id "0" must match the channel created just below.
                        Notification notification = new Notification.Builder(activity)
                                .setLargeIcon(largeIcon)
                                .setSmallIcon(R.drawable.ic_ale)
                                .setContentTitle("🚦 RADAR")
                                .setContentText("🕒 " + time + "\n📈 Speed: " + (int) GpsService.currentSpeedKmh + " km/h")
                                .setChannelId("0")
                                .build();

                        // Creating a channel whose id already exists does not change its
                        // importance. The first registration keeps its settings.
                        NotificationChannel channel = new NotificationChannel("0", "Watch Alarm2", NotificationManager.IMPORTANCE_HIGH);
                        nm.createNotificationChannel(channel);
                        // Notification id 0 replaces the previous alert notification instead of
                        // stacking a new one.
                        nm.notify(0, notification);
                    }
                }
            }
        } else {
            MediaPlayer.create(activity.getApplicationContext(), R.raw.ale).start();
            alertPlaying = 0;
        }
    }

    /**
     * Asks routeManager for a route from the current fix to the alert target. The result arrives
     * later through AlertCallback. Nothing is requested while GuidanceInfo.ready is set or before
     * routeManager exists.
     */
    public static void showAlert(DigitalMainActivity activity) {
        if (GuidanceInfo.ready || activity.routeManager == null) return;
        MapState ms = activity.alertState;
        if (!ms.enabled) {
            // Disabling alerts also clears the shared alert held in AlertHolder.
            AlertHolder.alert = null;
            return;
        }
        CameraListHolder holder = ms.provider;
        LatLng dest = ms.position;
        // Both the camera provider and the target position are required. When either is missing,
        // the shared alert is left unchanged.
        if (holder == null || dest == null) return;

        Location loc = GpsService.lastLocationRef != null
                ? GpsService.lastLocationRef
                : NetworkBaseGpsService.lastLocation;
        if (loc == null) return;

        LatLng current = new LatLng(loc.getLatitude(), loc.getLongitude());
        // An index above 0 marks an existing route, and that flag is passed on to both the request
        // and the callback.
        boolean hasRoute = activity.alertState.index > 0;

        activity.routeManager.requestRoute(current, dest, hasRoute,
                new AlertCallback(activity, holder, dest, hasRoute));
    }

    /**
     * Static accessors that take the instance explicitly, so that callers outside the activity can
     * read and write these fields.
     */
    public static long getLastAlertMillis(DigitalMainActivity activity) {
        return activity.lastAlertMillis;
    }

    public static void setLastAlertMillis(DigitalMainActivity activity, long value) {
        activity.lastAlertMillis = value;
    }

    public static boolean getAlertsActive(DigitalMainActivity activity) {
        return activity.alertsActive;
    }

}
