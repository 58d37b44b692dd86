/*
 * Runs one of three loops for the car navigation screen, chosen by mode. Mode 0 moves a simulated
 * car along navigator.routePoints. It writes each point into the static GpsService fields and
 * reposts itself every 500 ms. Mode 1 polls every 500 ms until the car map surface is ready, then
 * centers the camera once. Any other mode runs the periodic tick. Every 3 s it updates location
 * state, shows hazard alerts and checks for going off route. Each run that reaches the end also
 * shows pending one-shot messages, builds a RoutingInfo and TravelEstimate, hands them to the
 * NavigationScreen and reposts itself after 1 s. Most state is shared through static fields of
 * GpsService, DigitalMainActivity, GuidanceInfo and NavigationHub, so every ticker instance reads
 * and writes the same values.
 */
package app.car;

import android.app.ActivityOptions;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;

import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;
import androidx.car.app.model.Distance;
import androidx.car.app.navigation.model.Lane;
import androidx.car.app.navigation.model.Maneuver;
import androidx.car.app.navigation.model.RoutingInfo;
import androidx.car.app.navigation.model.Step;
import androidx.car.app.navigation.model.TravelEstimate;
import androidx.core.graphics.drawable.IconCompat;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import com.google.android.gms.maps.model.LatLng;

import app.callbacks.CameraListHolder;
import app.callbacks.NavStep;
import app.callbacks.TripStats;
import app.constraints.IconChecker;
import app.constraints.TextChecker;
import state.AppContainer;
import app.lifecycle.LifecycleState;
import app.navigation.MapState;
import app.routing.RoutingInfoBuilder;
import app.routing.TravelEstimateBuilder;
import app.tasks2.SdkSetupTask;
import app.ui.CarMessage;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Keeps only mode and navigator. Counters, timestamps and handlers live on the NavigationScreen or
 * in static fields, so reposting the same instance carries nothing between runs except what those
 * objects hold.
 */
public final class NavigationTicker implements Runnable {

    // 0: simulated test drive step, 1: waits to center the car map once, otherwise: periodic navigation update
    public final int mode;

    /**
     * Every mode reads this screen's handlers, route points, state objects and counters, and
     * writes to them. It is not null-checked anywhere in run, so the ticker needs a non-null
     * screen.
     */
    public final NavigationScreen navigator;

    /**
     * Only stores its arguments. Nothing is scheduled until the caller posts the ticker to a
     * handler.
     */
    public NavigationTicker(NavigationScreen navigator, int mode) {

        super();

        this.mode = mode;

        this.navigator = navigator;

    }

    /**
     * Dispatches on mode. Each loop keeps itself alive by posting this same instance again on a
     * handler, so a return that skips the repost ends that loop.
     */
    @Override
    public void run() {

        // Every path through cases 0 and 1 returns, so only modes other than 0 and 1 reach the
        // periodic code after the switch.
        switch (mode) {
            case 0:

                NavigationScreen engine = navigator;

                // Without a repost these returns end the simulated drive: the flag is off, or
                // there is no route to follow. Starting again needs a fresh post once the flag is
                // set.
                if (!DriveState.testDriveActive || engine.routePoints == null || engine.routePoints.isEmpty()) {
                    return;
                }

                // Past the last point, the index is clamped back onto the last valid one, the
                // drive is switched off and "Arrived" is shown once. For example, with 120 points
                // and the index at 120, the index becomes 119 and the loop stops because nothing
                // is reposted.
                if (DriveState.testDriveIndex >= engine.routePoints.size()) {
                    DriveState.testDriveIndex = engine.routePoints.size() - 1;
                    DriveState.testDriveActive = false;
                    CarMessage.make(engine.context, "Arrived", 0).show();
                    return;
                }

                // DriveState.testDriveIndex is a static index shared across instances. It advances
                // one route point per 500 ms tick.
                LatLng routePoint = (LatLng) engine.routePoints.get(DriveState.testDriveIndex);

                // The synthetic fix uses a fixed speed of 15 m/s and an accuracy of 5 m, with a
                // wall-clock timestamp. It has no bearing until one is derived from movement
                // below.
                Location demoLocation = new Location("test_drive");
                demoLocation.setLatitude(routePoint.latitude);
                demoLocation.setLongitude(routePoint.longitude);
                demoLocation.setSpeed(15.0f);
                demoLocation.setAccuracy(5.0f);
                demoLocation.setTime(System.currentTimeMillis());

                float lastSpeed = GpsService.lastSpeed;
                try {
                    // The synthetic fix goes into the same static GpsService fields a real fix
                    // uses, so the periodic tick and the rest of the app read the simulated
                    // position as live data. trackingActive is forced on because the off-route
                    // check uses it above 30 km/h.
                    GpsService.lastLocationRef = demoLocation;
                    GpsService.latitude = demoLocation.getLatitude();
                    GpsService.longitude = demoLocation.getLongitude();
                    GpsService.trackingActive = true;

                    // Clamps negative speeds to zero. With the fixed 15 m/s this gives 15 × 3.6 =
                    // 54.0 km/h.
                    float speedMps = Math.max(0.0f, demoLocation.getSpeed());
                    GpsService.currentSpeed = speedMps;
                    GpsService.currentSpeedKmh = speedMps * 3.6;

                    // Creates the shared path list on first use so the append below never hits a
                    // null list.
                    if (GpsService.pathPoints == null) {
                        GpsService.pathPoints = new ArrayList<>();
                    }

                    LatLng currentPoint = new LatLng(demoLocation.getLatitude(), demoLocation.getLongitude());
                    // Bearing is set only after a real move of at least 0.5 m. distanceBetween
                    // writes the distance in metres to index 0 and the initial bearing to index 1.
                    // A repeated or near-identical point keeps the previous
                    // GpsService.bearingDegrees instead of producing a meaningless heading.
                    if (!GpsService.pathPoints.isEmpty()) {
                        LatLng previousPoint = (LatLng) GpsService.pathPoints.get(GpsService.pathPoints.size() - 1);
                        float[] movementResults = new float[2];
                        Location.distanceBetween(previousPoint.latitude, previousPoint.longitude, currentPoint.latitude, currentPoint.longitude, movementResults);
                        if (movementResults[0] >= 0.5f) {
                            demoLocation.setBearing(movementResults[1]);
                            GpsService.bearingDegrees = movementResults[1];
                        }
                    }
                    // The path is capped at 5000 points by dropping the oldest. When the 5001st
                    // point is added, entry 0 is removed so the size returns to 5000.
                    GpsService.pathPoints.add(currentPoint);
                    if (GpsService.pathPoints.size() > 5000) {
                        GpsService.pathPoints.remove(0);
                    }

                    // Queued on the main looper only after all the GpsService fields above are
                    // written.
                    new Handler(Looper.getMainLooper()).post(new SdkSetupTask(19));
                } catch (Throwable ignored) {
                }

                // Set outside the try, so the network fallback location is updated even when the
                // block above threw and its failure was swallowed.
                NetworkBaseGpsService.lastLocation = demoLocation;
                // Advances one route point and schedules the next step 500 ms later. A 100-point
                // route plays out in about 50 seconds.
                DriveState.testDriveIndex++;
                engine.mainHandler.postDelayed(this, 500L);
                return;
            case 1:
                // Polling stops for good, with no repost, once centering has been done or
                // requested stopped, or when the screen's lifecycle is below STARTED.
                NavigationScreen engine2 = navigator;
                if (engine2.stopRequested || engine2.lifecycle.state.compareTo(LifecycleState.STARTED) < 0) {
                    return;
                }

                // Readiness is checked only while no guidance has been announced and a car surface
                // exists. The host must be rendering, and its presentation must be live, unpaused
                // and have a map, with a GPS fix available. Any exception while reading these
                // fields leaves ready false, so polling simply continues.
                boolean ready = false;
                if (!GuidanceInfo.announced && AppContainer.activeSurface != null) {
                    CarSurfaceController hostRef = AppContainer.activeSurface;
                    CarMapPresentation presentationRef = hostRef.presentation;
                    if (hostRef.renderingActive && presentationRef != null) {
                        try {
                            ready = !presentationRef.released && presentationRef.renderingActive
                                    && !presentationRef.renderingPaused && presentationRef.map != null
                                    && GpsService.lastLocationRef != null;
                        } catch (Throwable ignored) {
                        }
                    }
                }
                // Centering happens once: the phone-side request flag is cleared, the camera is
                // centered and stopRequested is set, so a later run of this ticker returns at the
                // first check.
                if (ready) {
                    DigitalMainActivity.centerRequested = false;
                    AppContainer.centerCamera();
                    engine2.stopRequested = true;
                    Log.d("HudNav", "AA initial Center completed");
                    return;
                }

                // Not ready yet, so the same check is retried 500 ms later on the screen's alert
                // handler.
                engine2.alertHandler.postDelayed(this, 500L);
                return;
        }


        // elapsedRealtime is monotonic, so the throttles below are unaffected by wall-clock
        // changes.
        long clock = android.os.SystemClock.elapsedRealtime();
        boolean isValidLocationUpdate = false;

        // Any positive pending count becomes a single refreshState call. The count is zeroed
        // first, so requests made during the refresh are kept for the next tick.
        if (navigator.pendingRefresh > 0) {
            navigator.pendingRefresh = 0;
            navigator.refreshState();
        }
    
        // The heavy work runs only when at least 3000 ms have passed since the last time it ran.
        // With the 1 s repost this is about every third tick. For example, with lastTickTime
        // 10000, a clock of 12000 skips and 13000 runs.
        if (clock  - navigator.lastTickTime >= 3000) {
            navigator.lastTickTime = clock;
    
            Location localLocation = GpsService.lastLocationRef;
            // Prefers the GPS fix and falls back to the network location. Only the GPS value is
            // used for the off-route check further down.
            Location currentLocation = localLocation != null ? localLocation : (NetworkBaseGpsService.lastLocation );
    
            if (currentLocation != null) {
                navigator.defaultState.update(currentLocation);

                // A new route is requested at most once every 300000 ms (five minutes), and only
                // while alerts are enabled and no guidance has been announced.
                if (navigator.navigationState.enabled && !GuidanceInfo.announced && clock  - navigator.lastRouteRequest >= 300000L) {
                    navigator.requestRoute();
                }

                int alertTop = DigitalMainActivity.alertTop;
                MapState cameraState = navigator.navigationState;
                // Alert lookup happens only when alerts are enabled and the provider has a
                // non-empty camera list. Otherwise alert stays null and no hazard message is shown
                // on this check.
                CameraListHolder warningPath = cameraState.enabled ? cameraState.provider : null;
                TripStats alert = (warningPath == null || warningPath.cameras == null || warningPath.cameras.isEmpty())
                        ? null
                        : navigator.defaultState.findAlert(currentLocation, navigator.navigationState.provider.cameras);


                if (alert != null) {

                    int icon;
                    // When alertStateE is positive and activeNavigationCount is below 1, one fixed
                    // icon replaces the type icon. Otherwise alert.index picks among icons for 1,
                    // 2 and 3, and any other index shares a fourth.
                    if (DigitalMainActivity.alertStateE > 0 && DigitalMainActivity.activeNavigationCount < 1) {
                        icon = 2131230919;
                    } else {
                        int index = alert.index;
                        if (index == 1) {
                            icon = 2131230854;
                        } else if (index == 2) {
                            icon = 2131231412;
                        } else if (index == 3) {
                            icon = 2131230984;
                        } else {
                            icon = 2131231337;
                        }
                    }
                    // Kept in a static field so the icon shown below, when counterK is not 1,
                    // matches the one chosen here.
                    DigitalMainActivity.alertIconRes = icon;

                    int warningCounter = DigitalMainActivity.counterK;
                    // With counterK equal to 1, the sound and icon repeat at most once per 110000
                    // ms using navigator.lastFrameTime. An alert seen at 0 s and again at 60 s
                    // sounds only the first time, and again no earlier than 110 s.
                    if (warningCounter == 1) {
                        long nowRealtime = SystemClock.elapsedRealtime();
                        if (nowRealtime - navigator.lastFrameTime >= 110000L) {
                            navigator.lastFrameTime = nowRealtime;
                            if (DigitalMainActivity.alertStateE > 0 && DigitalMainActivity.activeNavigationCount < 1) {
                                NavigationScreen.showSafetyMapIcon(navigator, 2131230919);
                            } else {
                                NavigationScreen.playAlertSound(navigator);
                                NavigationScreen.showSafetyMapIcon(navigator, 2131231352);
                            }
                        }
                    } else if (DigitalMainActivity.alertStateE > 0 && DigitalMainActivity.activeNavigationCount < 1) {
                        // For any other counterK value, the icon, and the sound where it plays,
                        // repeat on every 3-second check that finds an alert, with no extra
                        // throttle.
                        NavigationScreen.showSafetyMapIcon(navigator, 2131230919);
                    } else {
                        NavigationScreen.playAlertSound(navigator);
                        NavigationScreen.showSafetyMapIcon(navigator, DigitalMainActivity.alertIconRes);
                    }

                    // Only tr, de, es, it, fr and pt get translated texts. Any other language,
                    // including an empty one, falls through to English.
                    String preferredLanguage = Locale.getDefault().getLanguage();

                    // Generic fallback kept when the alert type matches none of the known types
                    // below.
                    String alertMessage = preferredLanguage.equals("tr") ? "\u0130lerideki yol durumuna dikkat edin"
                            : preferredLanguage.equals("de") ? "Achten Sie auf die Stra\u00dfe voraus"
                            : preferredLanguage.equals("es") ? "Preste atenci\u00f3n a la v\u00eda m\u00e1s adelante"
                            : preferredLanguage.equals("it") ? "Prestare attenzione alla strada pi\u00f9 avanti"
                            : preferredLanguage.equals("fr") ? "Soyez attentif \u00e0 la route devant vous"
                            : preferredLanguage.equals("pt") ? "Aten\u00e7\u00e3o \u00e0 estrada mais \u00e0 frente"
                            : "Pay attention to the road ahead";
                    // Labels for the three camera types, picked by the same language test. These
                    // types are checked before the per-language hazard switches.
                    String cameraThreat = preferredLanguage.equals("tr") ? "Yak\u0131nda RADAR noktas\u0131"
                            : preferredLanguage.equals("de") ? "BLITZER in der N\u00e4he"
                            : preferredLanguage.equals("es") ? "RADAR de velocidad cercano"
                            : preferredLanguage.equals("it") ? "AUTOVELOX nelle vicinanze"
                            : preferredLanguage.equals("fr") ? "RADAR de vitesse \u00e0 proximit\u00e9"
                            : preferredLanguage.equals("pt") ? "RADAR de velocidade nas proximidades"
                            : "Nearby SPEED CAMERA";
                    String sectionControl = preferredLanguage.equals("tr") ? "Yak\u0131nda ortalama h\u0131z kontrol b\u00f6lgesi"
                            : preferredLanguage.equals("de") ? "Abschnittskontrolle in der N\u00e4he"
                            : preferredLanguage.equals("es") ? "Tramo de velocidad media cercano"
                            : preferredLanguage.equals("it") ? "Tutor nelle vicinanze"
                            : preferredLanguage.equals("fr") ? "Zone de contr\u00f4le de vitesse moyenne \u00e0 proximit\u00e9"
                            : preferredLanguage.equals("pt") ? "Zona de controlo de velocidade m\u00e9dia nas proximidades"
                            : "Nearby average speed control zone";
                    String redLightCamera = preferredLanguage.equals("tr") ? "Yak\u0131nda k\u0131rm\u0131z\u0131 \u0131\u015f\u0131k / RADAR noktas\u0131"
                            : preferredLanguage.equals("de") ? "Rotlicht- / Blitzerkamera in der N\u00e4he"
                            : preferredLanguage.equals("es") ? "C\u00e1mara de sem\u00e1foro / velocidad cercana"
                            : preferredLanguage.equals("it") ? "Telecamera semaforica / autovelox nelle vicinanze"
                            : preferredLanguage.equals("fr") ? "Radar de feu rouge / vitesse \u00e0 proximit\u00e9"
                            : preferredLanguage.equals("pt") ? "C\u00e2mara de sem\u00e1foro / velocidade nas proximidades"
                            : "Nearby red light / speed camera";

                    // Camera types are matched first with null-safe equals, so they get the same
                    // label whatever the language.
                    if ("SPEED_CAMERA".equals(alert.details)) {
                        alertMessage = cameraThreat;
                    } else if ("AVERAGE_SPEED_ZONE".equals(alert.details)) {
                        alertMessage = sectionControl;
                    } else if ("RED_LIGHT_CAMERA".equals(alert.details)) {
                        alertMessage = redLightCamera;
                    } else if (preferredLanguage.equals("tr")) {
                        String alertType = alert.details;
                        // A switch on a String throws NullPointerException when the value is null,
                        // so alert.details must be non-null once the three camera checks fail.
                        // Unknown types leave the generic text in place.
                        switch (alertType) {
                            case "POLICE":
                                alertMessage = "\u0130leride polis bildirildi";
                                break;
                            case "ACCIDENT":
                                alertMessage = "\u0130leride kaza bildirildi";
                                break;
                            case "ROADWORK":
                                alertMessage = "\u0130leride yol \u00e7al\u0131\u015fmas\u0131 var";
                                break;
                            case "TRAFFIC_JAM":
                                alertMessage = "\u0130leride s\u0131k\u0131\u015f\u0131k trafik olabilir";
                                break;
                            case "CHECKPOINT":
                            case "CONTROL":
                                alertMessage = "\u0130leride kontrol noktas\u0131 bildirildi";
                                break;
                            case "BROKEN_DOWN":
                                alertMessage = "\u0130leride ar\u0131zal\u0131 ara\u00e7 bildirildi";
                                break;
                            case "ROAD_HAZARD":
                                alertMessage = "\u0130leride yol tehlikesi bildirildi";
                                break;
                            case "LANE_CLOSED":
                                alertMessage = "\u0130leride \u015ferit kapanmas\u0131 var";
                                break;
                            case "SPEED_CAMERA":
                                alertMessage = "\u0130leride h\u0131z kontrol\u00fc bildirildi";
                                break;
                        }
                    } else if (preferredLanguage.equals("de")) {
                        String alertType = alert.details;
                        switch (alertType) {
                            case "POLICE":
                                alertMessage = "Polizei voraus gemeldet";
                                break;
                            case "ACCIDENT":
                                alertMessage = "Unfall voraus gemeldet";
                                break;
                            case "ROADWORK":
                                alertMessage = "Baustelle voraus";
                                break;
                            case "TRAFFIC_JAM":
                                alertMessage = "Stockender Verkehr voraus m\u00f6glich";
                                break;
                            case "CHECKPOINT":
                            case "CONTROL":
                                alertMessage = "Kontrollstelle voraus gemeldet";
                                break;
                            case "BROKEN_DOWN":
                                alertMessage = "Pannenfahrzeug voraus";
                                break;
                            case "ROAD_HAZARD":
                                alertMessage = "Gefahr auf der Stra\u00dfe voraus";
                                break;
                            case "LANE_CLOSED":
                                alertMessage = "Fahrspur voraus gesperrt";
                                break;
                            case "SPEED_CAMERA":
                                alertMessage = "Geschwindigkeitskontrolle voraus";
                                break;
                        }
                    } else if (preferredLanguage.equals("es")) {
                        String alertType = alert.details;
                        switch (alertType) {
                            case "POLICE":
                                alertMessage = "Polic\u00eda reportada m\u00e1s adelante";
                                break;
                            case "ACCIDENT":
                                alertMessage = "Accidente reportado m\u00e1s adelante";
                                break;
                            case "ROADWORK":
                                alertMessage = "Obras en la v\u00eda m\u00e1s adelante";
                                break;
                            case "TRAFFIC_JAM":
                                alertMessage = "Puede haber tr\u00e1fico lento m\u00e1s adelante";
                                break;
                            case "CHECKPOINT":
                            case "CONTROL":
                                alertMessage = "Punto de control m\u00e1s adelante";
                                break;
                            case "BROKEN_DOWN":
                                alertMessage = "Veh\u00edculo averiado m\u00e1s adelante";
                                break;
                            case "ROAD_HAZARD":
                                alertMessage = "Peligro en la v\u00eda m\u00e1s adelante";
                                break;
                            case "LANE_CLOSED":
                                alertMessage = "Cierre de carril m\u00e1s adelante";
                                break;
                            case "SPEED_CAMERA":
                                alertMessage = "Control de velocidad m\u00e1s adelante";
                                break;
                        }
                    } else if (preferredLanguage.equals("it")) {
                        String alertType = alert.details;
                        switch (alertType) {
                            case "POLICE":
                                alertMessage = "Polizia segnalata pi\u00f9 avanti";
                                break;
                            case "ACCIDENT":
                                alertMessage = "Incidente segnalato pi\u00f9 avanti";
                                break;
                            case "ROADWORK":
                                alertMessage = "Lavori stradali pi\u00f9 avanti";
                                break;
                            case "TRAFFIC_JAM":
                                alertMessage = "Possibile traffico rallentato pi\u00f9 avanti";
                                break;
                            case "CHECKPOINT":
                            case "CONTROL":
                                alertMessage = "Posto di controllo pi\u00f9 avanti";
                                break;
                            case "BROKEN_DOWN":
                                alertMessage = "Veicolo in avaria pi\u00f9 avanti";
                                break;
                            case "ROAD_HAZARD":
                                alertMessage = "Pericolo sulla strada pi\u00f9 avanti";
                                break;
                            case "LANE_CLOSED":
                                alertMessage = "Chiusura corsia pi\u00f9 avanti";
                                break;
                            case "SPEED_CAMERA":
                                alertMessage = "Controllo velocit\u00e0 pi\u00f9 avanti";
                                break;
                        }
                    } else if (preferredLanguage.equals("fr")) {
                        String alertType = alert.details;
                        switch (alertType) {
                            case "POLICE":
                                alertMessage = "Police signal\u00e9e plus loin";
                                break;
                            case "ACCIDENT":
                                alertMessage = "Accident signal\u00e9 plus loin";
                                break;
                            case "ROADWORK":
                                alertMessage = "Travaux sur la route plus loin";
                                break;
                            case "TRAFFIC_JAM":
                                alertMessage = "Circulation ralentie possible plus loin";
                                break;
                            case "CHECKPOINT":
                            case "CONTROL":
                                alertMessage = "Point de contr\u00f4le plus loin";
                                break;
                            case "BROKEN_DOWN":
                                alertMessage = "V\u00e9hicule en panne plus loin";
                                break;
                            case "ROAD_HAZARD":
                                alertMessage = "Danger sur la route plus loin";
                                break;
                            case "LANE_CLOSED":
                                alertMessage = "Voie ferm\u00e9e plus loin";
                                break;
                            case "SPEED_CAMERA":
                                alertMessage = "Contr\u00f4le de vitesse plus loin";
                                break;
                        }
                    } else if (preferredLanguage.equals("pt")) {
                        String alertType = alert.details;
                        switch (alertType) {
                            case "POLICE":
                                alertMessage = "Pol\u00edcia reportada mais \u00e0 frente";
                                break;
                            case "ACCIDENT":
                                alertMessage = "Acidente reportado mais \u00e0 frente";
                                break;
                            case "ROADWORK":
                                alertMessage = "Obras na via mais \u00e0 frente";
                                break;
                            case "TRAFFIC_JAM":
                                alertMessage = "Pode haver tr\u00e2nsito lento mais \u00e0 frente";
                                break;
                            case "CHECKPOINT":
                            case "CONTROL":
                                alertMessage = "Ponto de controle mais \u00e0 frente";
                                break;
                            case "BROKEN_DOWN":
                                alertMessage = "Ve\u00edculo avariado mais \u00e0 frente";
                                break;
                            case "ROAD_HAZARD":
                                alertMessage = "Perigo na estrada mais \u00e0 frente";
                                break;
                            case "LANE_CLOSED":
                                alertMessage = "Faixa encerrada mais \u00e0 frente";
                                break;
                            case "SPEED_CAMERA":
                                alertMessage = "Controle de velocidade mais \u00e0 frente";
                                break;
                        }
                    } else {
                        String alertType = alert.details;
                        switch (alertType) {
                            case "POLICE":
                                alertMessage = "Police reported ahead";
                                break;
                            case "ACCIDENT":
                                alertMessage = "Accident reported ahead";
                                break;
                            case "ROADWORK":
                                alertMessage = "Roadwork ahead";
                                break;
                            case "TRAFFIC_JAM":
                                alertMessage = "Slow traffic possible ahead";
                                break;
                            case "CHECKPOINT":
                            case "CONTROL":
                                alertMessage = "Checkpoint reported ahead";
                                break;
                            case "BROKEN_DOWN":
                                alertMessage = "Broken down vehicle ahead";
                                break;
                            case "ROAD_HAZARD":
                                alertMessage = "Road hazard ahead";
                                break;
                            case "LANE_CLOSED":
                                alertMessage = "Lane closure ahead";
                                break;
                            case "SPEED_CAMERA":
                                alertMessage = "Speed control ahead";
                                break;
                        }
                    }

                    // Marks in the shared activity state that a car traffic alert was shown.
                    DigitalMainActivity.carTrafficAlertShown = 1;
                    int warningTitle = DigitalMainActivity.alertStateE;
                    // Under the same alertStateE and activeNavigationCount condition that chose
                    // the fixed icon, the upgrade text replaces the hazard text.
                    String upsellMessage = warningTitle > 0 && DigitalMainActivity.activeNavigationCount < 1
                            ? NavigationScreen.premiumUpgradeMessage(navigator)
                            : alertMessage;
                    CarMessage.make(navigator.context, upsellMessage, 1).show();
                }
            }

            // Uses the GPS-only fix. With no GPS fix, isValidLocationUpdate stays false and the
            // off-route counter is reset below, even when a network location exists.
            Location currentLastLocation = localLocation;
            // Baseline off-route threshold in metres, used below 30 km/h. Faster speeds raise it.
            float averageSpeedTripDistanceMeters = 25.0f;
            if (currentLastLocation != null && navigator.navigationState.enabled && navigator.navigationState.position != null) {
                CameraListHolder cameras = navigator.navigationState.provider;
                if (cameras != null && cameras.cameras != null && !cameras.cameras.isEmpty()
                        && (GpsService.lastLocationRef != null || NetworkBaseGpsService.lastLocation != null)) {
                    // A fix counts as valid at 30 km/h or more only while tracking is active.
                    // Below 30 km/h it must have no accuracy or an accuracy of at most 25 m. At 20
                    // km/h with 40 m accuracy the fix is rejected and the counter resets.
                    double currentSpeedKmh = GpsService.currentSpeedKmh;
                    isValidLocationUpdate = (currentSpeedKmh >= 30.0 && GpsService.trackingActive)
                            || (currentSpeedKmh < 30.0 && (!currentLastLocation.hasAccuracy() || currentLastLocation.getAccuracy() <= 25.0f));
                }
            }

            // A rejected fix, or a recalculation already waiting, clears the counter. Confirming
            // off-route therefore needs consecutive valid readings taken outside a pending
            // recalculation.
            if (!isValidLocationUpdate || navigator.recalcPending) {
                navigator.rerouteCount = 0;
            }
    
            if (isValidLocationUpdate && !navigator.recalcPending) {
                // The value returned by o_2.f for the current GPS point and the camera list is the
                // quantity tested against the threshold.
                float distanceToNearestCameraOrRoute = com.facebook.appevents.o_2.f(new LatLng(currentLastLocation.getLatitude(), currentLastLocation.getLongitude()), navigator.navigationState.provider.cameras);
                
                double currentSpeedKmh = GpsService.currentSpeedKmh;
                // Speed bands widen the threshold. For example, 95 km/h falls in the 90 band and
                // gives 90 m, and 29 km/h keeps the 25 m baseline.
                if (currentSpeedKmh >= 150) {
                    averageSpeedTripDistanceMeters = 135.0f;
                } else if (currentSpeedKmh >= 130) {
                    averageSpeedTripDistanceMeters = 120.0f;
                } else if (currentSpeedKmh >= 110) {
                    averageSpeedTripDistanceMeters = 105.0f;
                } else if (currentSpeedKmh >= 90) {
                    averageSpeedTripDistanceMeters = 90.0f;
                } else if (currentSpeedKmh >= 70) {
                    averageSpeedTripDistanceMeters = 75.0f;
                } else if (currentSpeedKmh >= 50) {
                    averageSpeedTripDistanceMeters = 60.0f;
                } else if (currentSpeedKmh >= 30) {
                    averageSpeedTripDistanceMeters = 40.0f;
                }
    
                // Same monotonic clock as navigationState.timestamp, which is written below, so
                // the 2000 ms gap is measured consistently.
                long currentTimeMillis = android.os.SystemClock.elapsedRealtime();
                
                // Adds half the reported accuracy, capped at 30 m, so at most 15 m. At 95 km/h
                // with 12 m accuracy the threshold is 90 + 6 = 96 m. With 50 m accuracy it is 90 +
                // 15 = 105 m.
                if (currentLastLocation.hasAccuracy()) {
                    averageSpeedTripDistanceMeters += Math.min(currentLastLocation.getAccuracy(), 30.0f) * 0.5f;
                }
    
                // Counts only readings beyond the threshold while moving at 5 km/h or more. A slow
                // or in-range reading resets the streak.
                if (distanceToNearestCameraOrRoute > averageSpeedTripDistanceMeters && currentSpeedKmh >= 5.0) {
                    navigator.rerouteCount++;
                } else {
                    navigator.rerouteCount = 0;
                }
    
                // Off-route is confirmed after two consecutive counted checks, about 6 s at the
                // 3-second cadence, and at least 2000 ms after the last recorded timestamp.
                // Removing the earlier callback first leaves only one recalcRunnable queued, and
                // recalcPending blocks further confirmations until it runs.
                if (navigator.rerouteCount >= 2 && !navigator.recalcPending && (currentTimeMillis - navigator.navigationState.timestamp) >= 2000) {
                    navigator.rerouteCount = 0;
                    navigator.recalcPending = true;
                    navigator.rerouteHandler.removeCallbacks(navigator.recalcRunnable);
                    navigator.rerouteHandler.postDelayed(navigator.recalcRunnable, 10000); // 10-second cooldown
    
                    Log.d("HudNav", "Off-route confirmed! Dist: " + distanceToNearestCameraOrRoute + " threshold: " + averageSpeedTripDistanceMeters);
                    
                    // Stamps the confirmation time for the 2000 ms gap on later checks, and marks
                    // route guidance active for the next 5000 ms.
                    navigator.navigationState.timestamp = currentTimeMillis;
                    RouteGuidance.active = true;
                    RouteGuidance.uturnDetected = false;
                    RouteGuidance.activeUntilMillis = currentTimeMillis + 5000L;
    
                    // Requests new routes from the current GPS fix to the stored destination
                    // position and title. Results come back through a ServiceWrapper built around
                    // this ticker with code 1.
                    navigator.placeSearcher.fetchRoutes(
                        GpsService.lastLocationRef,
                        navigator.navigationState.position,
                        navigator.navigationState.title,
                        new ServiceWrapper(this, 1)
                    );
                }
            }
        }
    
        // carMessageCode is a one-shot event code. It is reset to 0 before the message is shown, so
        // each event shows only once. Codes 1 to 5 also play the alert sound, codes 6 to 8 only
        // show an icon.
        if (DigitalMainActivity.carMessageCode == 1) {
            DigitalMainActivity.carMessageCode = 0;
            NavigationScreen.playAlertSound(navigator);
            NavigationScreen.showSafetyMapIcon(navigator, 2131231316);
        
            String preferredLanguage = Locale.getDefault().getLanguage();
            // alarmAvgSpeed is appended through string concatenation, so its string form is shown
            // as is, with no unit added.
            String attentionMsg = preferredLanguage.equals("tr") ? "Dikkat! Ort.hız: " + DigitalMainActivity.alarmAvgSpeed
                : preferredLanguage.equals("de") ? "Achtung! Ø-Geschwindigkeit: " + DigitalMainActivity.alarmAvgSpeed
                : preferredLanguage.equals("es") ? "¡Atención! Velocidad media: " + DigitalMainActivity.alarmAvgSpeed
                : preferredLanguage.equals("it") ? "Attenzione! Velocità media: " + DigitalMainActivity.alarmAvgSpeed
                : preferredLanguage.equals("fr") ? "Attention ! Vitesse moyenne : " + DigitalMainActivity.alarmAvgSpeed
                : preferredLanguage.equals("pt") ? "Atenção! Velocidade média: " + DigitalMainActivity.alarmAvgSpeed
                : "Attention! Average speed: " + DigitalMainActivity.alarmAvgSpeed;
            CarMessage.make(navigator.context, attentionMsg, 1).show();
        
        } else if (DigitalMainActivity.carMessageCode == 2) {
            DigitalMainActivity.carMessageCode = 0;
            NavigationScreen.playAlertSound(navigator);
            NavigationScreen.showSafetyMapIcon(navigator, 2131231398);
        
            String preferredLanguage = Locale.getDefault().getLanguage();
            String attentionMsg = preferredLanguage.equals("tr") ? "Dikkat! Olası kaza uyarısı!"
                : preferredLanguage.equals("de") ? "Achtung! Mögliche Unfallgefahr!"
                : preferredLanguage.equals("es") ? "¡Atención! ¡Posible riesgo de accidente!"
                : preferredLanguage.equals("it") ? "Attenzione! Possibile rischio di incidente!"
                : preferredLanguage.equals("fr") ? "Attention ! Risque possible d'accident !"
                : preferredLanguage.equals("pt") ? "Atenção! Possível risco de acidente!"
                : "Warning! Possible accident risk!";
            CarMessage.make(navigator.context, attentionMsg, 1).show();
        
        } else if (DigitalMainActivity.carMessageCode == 3) {
            DigitalMainActivity.carMessageCode = 0;
            NavigationScreen.playAlertSound(navigator);
            NavigationScreen.showSafetyMapIcon(navigator, 2131231112);
        
            String preferredLanguage = Locale.getDefault().getLanguage();
            String attentionMsg = preferredLanguage.equals("tr") ? "Dikkat! Ani fren uyarısı!"
                : preferredLanguage.equals("de") ? "Achtung! Starkes Bremsen erkannt!"
                : preferredLanguage.equals("es") ? "¡Atención! ¡Frenada brusca detectada!"
                : preferredLanguage.equals("it") ? "Attenzione! Frenata brusca rilevata!"
                : preferredLanguage.equals("fr") ? "Attention ! Freinage brusque détecté !"
                : preferredLanguage.equals("pt") ? "Atenção! Frenagem brusca detectada!"
                : "Warning! Sudden braking detected!";
            CarMessage.make(navigator.context, attentionMsg, 1).show();
        
        } else if (DigitalMainActivity.carMessageCode == 4) {
            DigitalMainActivity.carMessageCode = 0;
            NavigationScreen.playAlertSound(navigator);
            NavigationScreen.showSafetyMapIcon(navigator, 2131231402);
        
            String preferredLanguage = Locale.getDefault().getLanguage();
            String attentionMsg = preferredLanguage.equals("tr") ? "Dikkat! Patinaj uyarısı!"
                : preferredLanguage.equals("de") ? "Achtung! Traktionsverlust erkannt!"
                : preferredLanguage.equals("es") ? "¡Atención! ¡Pérdida de tracción detectada!"
                : preferredLanguage.equals("it") ? "Attenzione! Perdita di trazione rilevata!"
                : preferredLanguage.equals("fr") ? "Attention ! Perte de traction détectée !"
                : preferredLanguage.equals("pt") ? "Atenção! Perda de tração detectada!"
                : "Warning! Traction loss detected!";
            CarMessage.make(navigator.context, attentionMsg, 1).show();
        
        } else if (DigitalMainActivity.carMessageCode == 5) {
            DigitalMainActivity.carMessageCode = 0;
            NavigationScreen.playAlertSound(navigator);
            NavigationScreen.showSafetyMapIcon(navigator, 2131231020);
        
            String preferredLanguage = Locale.getDefault().getLanguage();
            String attentionMsg = preferredLanguage.equals("tr") ? "Dikkat! Yol tutuş kaybı uyarısı!"
                : preferredLanguage.equals("de") ? "Achtung! Verlust der Fahrstabilität erkannt!"
                : preferredLanguage.equals("es") ? "¡Atención! ¡Pérdida de estabilidad detectada!"
                : preferredLanguage.equals("it") ? "Attenzione! Perdita di stabilità rilevata!"
                : preferredLanguage.equals("fr") ? "Attention ! Perte de stabilité détectée !"
                : preferredLanguage.equals("pt") ? "Atenção! Perda de estabilidade detectada!"
                : "Warning! Stability loss detected!";
            CarMessage.make(navigator.context, attentionMsg, 1).show();
        
        } else if (DigitalMainActivity.carMessageCode == 6) {
            DigitalMainActivity.carMessageCode = 0;
            NavigationScreen.showSafetyMapIcon(navigator, 2131231185);
        
            String preferredLanguage = Locale.getDefault().getLanguage();
            String attentionMsg = preferredLanguage.equals("tr") ? "Sürüş uyarıları karlı yol koşullarına optimize edildi."
                : preferredLanguage.equals("de") ? "Fahrwarnungen für Schneebedingungen optimiert."
                : preferredLanguage.equals("es") ? "Alertas de conducción optimizadas para nieve."
                : preferredLanguage.equals("it") ? "Avvisi di guida ottimizzati per condizioni di neve."
                : preferredLanguage.equals("fr") ? "Alertes de conduite optimisées pour la neige."
                : preferredLanguage.equals("pt") ? "Alertas de condução otimizados para neve."
                : "Driving alerts optimized for snow conditions.";
            CarMessage.make(navigator.context, attentionMsg, 1).show();
        
        } else if (DigitalMainActivity.carMessageCode == 7) {
            DigitalMainActivity.carMessageCode = 0;
            NavigationScreen.showSafetyMapIcon(navigator, 2131231353);
        
            String preferredLanguage = Locale.getDefault().getLanguage();
            String attentionMsg = preferredLanguage.equals("tr") ? "Sürüş uyarıları yağmur koşullarına optimize edildi."
                : preferredLanguage.equals("de") ? "Fahrwarnungen für Regenbedingungen optimiert."
                : preferredLanguage.equals("es") ? "Alertas de conducción optimizadas para lluvia."
                : preferredLanguage.equals("it") ? "Avvisi di guida ottimizzati per condizioni di pioggia."
                : preferredLanguage.equals("fr") ? "Alertes de conduite optimisées pour la pluie."
                : preferredLanguage.equals("pt") ? "Alertas de condução otimizados para chuva."
                : "Driving alerts optimized for rainy conditions.";
            CarMessage.make(navigator.context, attentionMsg, 1).show();
        
        } else if (DigitalMainActivity.carMessageCode == 8) {
            DigitalMainActivity.carMessageCode = 0;
            NavigationScreen.showSafetyMapIcon(navigator, 2131231246);
        
            String preferredLanguage = Locale.getDefault().getLanguage();
            String attentionMsg = preferredLanguage.equals("tr") ? "Sürüş uyarıları sisli koşullara optimize edildi."
                : preferredLanguage.equals("de") ? "Fahrwarnungen für Nebel optimiert."
                : preferredLanguage.equals("es") ? "Alertas de conducción optimizadas para niebla."
                : preferredLanguage.equals("it") ? "Avvisi di guida ottimizzati per condizioni di nebbia."
                : preferredLanguage.equals("fr") ? "Alertes de conduite optimisées pour le brouillard."
                : preferredLanguage.equals("pt") ? "Alertas de condução otimizados para neblina."
                : "Driving alerts optimized for fog conditions.";
            CarMessage.make(navigator.context, attentionMsg, 1).show();
        
        } else if (DigitalMainActivity.carMessageCode == 9) {
            DigitalMainActivity.carMessageCode = 0;
            Locale.getDefault().getLanguage();
        
            String preferredLanguage = Locale.getDefault().getLanguage();
            String attentionMsg = preferredLanguage.equals("tr") ? "Navigasyon ve hava durumu güncel."
                : preferredLanguage.equals("de") ? "Navigation und Wetter sind aktuell."
                : preferredLanguage.equals("it") ? "Navigazione e meteo aggiornati."
                : preferredLanguage.equals("fr") ? "Navigation et météo à jour."
                : preferredLanguage.equals("es") ? "Navegación y clima actualizados."
                : preferredLanguage.equals("pt") ? "Navegação e clima atualizados."
                : "Navigation and weather up to date.";
        
            // Code 9 plays no sound. With alerts enabled and cameras loaded, the "up to date" text
            // stays unless the upgrade condition holds. Otherwise the upgrade condition swaps in
            // the upgrade text, and failing that the user is asked to choose a destination. For
            // int values, ">= 1" and "> 0" are the same test, as are "<= 0" and "< 1".
            if (navigator.navigationState.enabled && navigator.navigationState.provider != null && navigator.navigationState.provider.cameras != null && !navigator.navigationState.provider.cameras.isEmpty()) {
                if (DigitalMainActivity.alertStateE >= 1 && DigitalMainActivity.activeNavigationCount <= 0) {
                    attentionMsg = NavigationScreen.premiumUpgradeMessage(navigator);
                    NavigationScreen.showSafetyMapIcon(navigator, 2131230919);
                }
            } else if (DigitalMainActivity.alertStateE > 0 && DigitalMainActivity.activeNavigationCount < 1) {
                attentionMsg = NavigationScreen.premiumUpgradeMessage(navigator);
                NavigationScreen.showSafetyMapIcon(navigator, 2131230919);
            } else {
                String trafficLang = Locale.getDefault().getLanguage();
                attentionMsg = trafficLang.equals("tr") ? "Trafik uyarıları için varış noktası seçin."
                    : trafficLang.equals("de") ? "Ziel für Verkehrswarnungen wählen."
                    : trafficLang.equals("es") ? "Elige un destino para alertas de tráfico."
                    : trafficLang.equals("it") ? "Seleziona una destinazione per gli avvisi sul traffico."
                    : trafficLang.equals("fr") ? "Choisissez une destination pour les alertes trafic."
                    : trafficLang.equals("pt") ? "Escolha um destino para alertas de trânsito."
                    : "Choose a destination for traffic alerts.";
            }
            // Shown with 0 as the last argument, like the "Arrived" message, while codes 1 to 8
            // pass 1.
            CarMessage.make(navigator.context, attentionMsg, 0).show();
        }
    
        // Called every tick with the GPS fix, which may be null. A null result is replaced by a
        // fresh GuidanceInfo so the fields read below are always present.
        GuidanceInfo guidanceInfo = navigator.rerouteTracker.updateGuidance(GpsService.lastLocationRef);
        if (guidanceInfo == null) {
            guidanceInfo = new GuidanceInfo();
        }
    
        // Clamped to at least 1 m so the turn distance shown is never zero or negative. A value of
        // -3 becomes 1.
        float distToTurn = Math.max(1.0f, guidanceInfo.distanceToTurn);
        float distRemaining;
        long secsRemaining;
    
        // After guidance is announced, the history entry at the current sequence supplies the trip
        // numbers, but only when that index is in range. Its cameraCount is read as remaining
        // distance and its warningCount as remaining seconds.
        if (GuidanceInfo.announced && !GuidanceInfo.history.isEmpty() && GuidanceInfo.sequence < GuidanceInfo.history.size()) {
            CameraListHolder previewRoute = (CameraListHolder) GuidanceInfo.history.get(GuidanceInfo.sequence);
            distRemaining = Math.max(1.0f, previewRoute.cameraCount);
            // Seconds are raised to at least 60, so the arrival time is never less than one minute
            // ahead. A value of 20 becomes 60.
            secsRemaining = Math.max(60L, previewRoute.warningCount);
        } else {
            distRemaining = Math.max(1.0f, guidanceInfo.remainingDistance);
            secsRemaining = Math.max(60L, guidanceInfo.remainingSeconds);
        }
    
        // Without provider warnings, maneuver stays empty and guidanceStepText stays null. Both
        // are still passed to the icon and type helpers below.
        String maneuver = "";
        NavStep guidanceStepText = null;
    
        if (navigator.navigationState.provider != null && navigator.navigationState.provider.warnings != null && !navigator.navigationState.provider.warnings.isEmpty()) {
            int routeSize = navigator.navigationState.provider.warnings.size();
            // The route index is clamped into the warnings list, and the step shown is the one
            // after it, held at the last entry. With 5 entries, a count of -2 gives index 0 and
            // next 1. A count of 2 gives next 3. A count of 10 is clamped to 4 and next stays 4.
            int currentRouteIndex = Math.max(0, navigator.navigationState.count);
    
            if (currentRouteIndex >= routeSize) {
                currentRouteIndex = routeSize - 1;
            }
    
            int nextIndex = Math.min(currentRouteIndex + 1, routeSize - 1);
            guidanceStepText = (NavStep) navigator.navigationState.provider.warnings.get(nextIndex);
    
            float distToNextStep = distToTurn;
            float distToEndOfStep = distToTurn;
    
            // Both distances come from o_2.b, using the current GPS point with, in turn, the
            // step's latitude and longitude fields and its heading and distance fields. Without a
            // GPS fix both keep distToTurn.
            if (GpsService.lastLocationRef != null) {
                distToNextStep = com.facebook.appevents.o_2.b(GpsService.lastLocationRef.getLatitude(), GpsService.lastLocationRef.getLongitude(), guidanceStepText.latitude, guidanceStepText.longitude);
                distToEndOfStep = com.facebook.appevents.o_2.b(GpsService.lastLocationRef.getLatitude(), GpsService.lastLocationRef.getLongitude(), guidanceStepText.heading, guidanceStepText.distance);
            }
    
            maneuver = guidanceStepText.type;
    
            // A step with a blank type gets a maneuver derived from its instruction text, but only
            // within 1500 m of the step.
            if ((maneuver == null || maneuver.trim().isEmpty()) && distToNextStep <= 1500.0f) {
                maneuver = NavigationScreen.maneuverFromInstruction(navigator, guidanceStepText.instruction);
            }
    
            // Beyond 1500 m the display always shows straight ahead, overriding both the step type
            // and the derived maneuver.
            if (distToNextStep > 1500.0f) {
                maneuver = "straight";
            }
    
            // If still blank, the guidance maneuver is used, or straight when that is empty too.
            if (maneuver == null || maneuver.trim().isEmpty()) {
                if (guidanceInfo.maneuver != null && !guidanceInfo.maneuver.isEmpty()) {
                    maneuver = guidanceInfo.maneuver;
                } else {
                    maneuver = "straight";
                }
            } else {
                // Lowercasing with Locale.US keeps the result independent of the device locale. In
                // a Turkish default locale, "I" would otherwise not lowercase to "i", and the
                // phrases below would not match.
                maneuver = maneuver.trim().toLowerCase(Locale.US);
                if (maneuver.isEmpty()) {
                    maneuver = "straight";
                } else {
                    // Replaces phrases with hyphenated keys anywhere in the string, in the order
                    // listed. Longer forms such as "take exit right" come before "exit right", so
                    // "Take Exit Right" becomes "exit-right" rather than "take exit-right".
                    maneuver = maneuver
                        .replace("bear right", "bear-right")
                        .replace("bear left", "bear-left")
                        .replace("keep right", "keep-right")
                        .replace("keep left", "keep-left")
                        .replace("merge right", "merge-right")
                        .replace("merge left", "merge-left")
                        .replace("use the right lane", "use-right-lane")
                        .replace("use the left lane", "use-left-lane")
                        .replace("turn sharp right", "turn-sharp-right")
                        .replace("turn sharp left", "turn-sharp-left")
                        .replace("slight right", "slight-right")
                        .replace("slight left", "slight-left")
                        .replace("sharp right", "sharp-right")
                        .replace("sharp left", "sharp-left")
                        .replace("take exit right", "exit-right")
                        .replace("take exit left", "exit-left")
                        .replace("take the exit right", "exit-right")
                        .replace("take the exit left", "exit-left")
                        .replace("exit right", "exit-right")
                        .replace("exit left", "exit-left")
                        .replace("take the exit on the right", "exit-right")
                        .replace("take the exit on the left", "exit-left")
                        .replace("exit on the right", "exit-right")
                        .replace("exit on the left", "exit-left")
                        .replace("take the right exit", "exit-right")
                        .replace("take the left exit", "exit-left")
                        .replace("use the right exit", "exit-right")
                        .replace("use the left exit", "exit-left")
                        .replace("take ramp right", "ramp-right")
                        .replace("take ramp left", "ramp-left")
                        .replace("take the ramp right", "ramp-right")
                        .replace("take the ramp left", "ramp-left")
                        .replace("ramp right", "ramp-right")
                        .replace("ramp left", "ramp-left")
                        .replace("take the ramp on the right", "ramp-right")
                        .replace("take the ramp on the left", "ramp-left")
                        .replace("take the right ramp", "ramp-right")
                        .replace("take the left ramp", "ramp-left")
                        .replace("use the right ramp", "ramp-right")
                        .replace("use the left ramp", "ramp-left");
                }
            }
    
            // Only on the last step, and when the distance from its heading and distance fields is
            // under 150 m, does the maneuver switch to arrive.
            if (nextIndex == routeSize - 1 && distToEndOfStep < 150.0f) {
                maneuver = "arrive";
            }
        }
    
        // The resource for the maneuver text can be replaced by getRoundaboutIcon, which receives
        // the step. That step is null when there are no warnings.
        int maneuverRes = NavigationScreen.maneuverIconRes(navigator, maneuver);
        int bestManeuverRes = NavStep.getRoundaboutIcon(guidanceStepText, maneuver, maneuverRes);
        int navigationManeuverType = NavigationScreen.maneuverType(navigator, maneuver);

        // An invalid type throws out of run before the repost at the end, so the periodic loop
        // does not continue after such a failure.
        if (!Maneuver.isValidType(navigationManeuverType)) {
            throw new IllegalArgumentException("Maneuver must have a valid type");
        }

        // Built from the application context.
        IconCompat maneuverIconCompat =
                IconCompat.createWithResource(navigator.context.getApplicationContext(), bestManeuverRes);
        IconChecker.DEFAULT.check(maneuverIconCompat);
        CarIcon maneuverIcon = new CarIcon(maneuverIconCompat, null, 1);

        // Types that need a roundabout exit number or exit angle are rejected. This tick supplies
        // no roundabout exit data, so any such type stops the run with an exception.
        if (Maneuver.isExitNumberRequired(navigationManeuverType)) {
            throw new IllegalArgumentException("Maneuver missing roundaboutExitNumber");
        }

        if (Maneuver.isValidTypeWithExitAngle(navigationManeuverType)) {
            throw new IllegalArgumentException("Maneuver missing roundaboutExitAngle");
        }

        Maneuver carManeuver = new Maneuver(navigationManeuverType, 0, 0, maneuverIcon);

        String remainingStr = NavigationScreen.formatTripSummary(navigator, distRemaining, secsRemaining);
        // The lane list is always empty, so the lanes-image check below cannot throw for steps
        // built here.
        ArrayList<Lane> emptyLanesList = new ArrayList<>();
        // Fails fast with NullPointerException if the trip summary formatter returns null, before
        // CarText.create receives it.
        Objects.requireNonNull(remainingStr);
        CarText carText = CarText.create(remainingStr);
        TextChecker.DEFAULT.check(carText);
        Step step = new Step(carManeuver, emptyLanesList, null, carText, null);

        // The next-turn distance shown in the routing card uses the clamped distToTurn, not the
        // step distances measured above.
        Distance displayDist = NavigationScreen.formatDistance(distToTurn);
        RoutingInfoBuilder builder = new RoutingInfoBuilder();
        builder.step = step;
        Objects.requireNonNull(displayDist);
        builder.distance = displayDist;

        Step currentStep = builder.step;
        if (!currentStep.getLanes().isEmpty() && currentStep.getLanesImage() == null) {
            throw new IllegalStateException("Current step must have a lanes image if the lane information is set");
        }

        // Stored on the screen so the trip update at the end of the tick uses the same routing
        // info.
        navigator.routingInfo = new RoutingInfo(builder);

        // Routing info is published only while alerts are enabled, map listeners exist and
        // premiumLevel is below 1. Otherwise a previously published value is cleared, and screens
        // are notified only when there was one, so repeated ticks do not notify again.
        if (navigator.navigationState.enabled && navigator.navigationState.provider != null && !NavigationHub.mapListeners.isEmpty() && DigitalMainActivity.premiumLevel < 1) {
            NavigationHub.setRoutingInfo(navigator.routingInfo);
        } else if (NavigationHub.currentRoutingInfo != null) {
            NavigationHub.currentRoutingInfo = null;
            NavigationHub.notifyScreens();
        }

        boolean hasCameras = navigator.navigationState.enabled && navigator.navigationState.provider != null;
        // Actions change only when the alerts-enabled state flips, not on every tick.
        if (hasCameras != NavigationScreen.isAlertsEnabled(navigator)) {
            NavigationScreen.setAlertsEnabled(navigator, hasCameras);
            boolean isLocationLost = (GpsService.lastLocationRef == null);
            // && binds tighter than ||, so this reads (speed not exactly 54.0 and above 10 km/h
            // and a GPS fix present), or the speed-camera helper is active, or active navigations
            // exist. An exact 54.0 km/h, which is what the simulated drive writes, does not
            // satisfy the first clause.
            if (GpsService.currentSpeedKmh != 54.0 && GpsService.currentSpeedKmh > 10.0 && !isLocationLost || navigator.speedCameraHelper.isActive() || DigitalMainActivity.activeNavigationCount > 0) {
                NavigationScreen.showNavigationActions(navigator);

                // The flag is set before the launch attempt and stays set even if startActivity
                // throws. The activity is launched at most once per reset of digitalModeActive.
                if (DigitalMainActivity.digitalModeActive < 1 && !navigator.speedCameraHelper.isActive()) {
                    DigitalMainActivity.digitalModeActive = 1;
                    try {
                        Intent intent = new Intent(navigator.context, DigitalMainActivity.class);
                        intent.putExtra("AA_AUTO_BACKGROUND", true);
                        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
                        // non-Activity context. SINGLE_TOP and CLEAR_TOP reuse an existing
                        // instance instead of stacking another one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ActivityOptions opts = ActivityOptions.makeBasic();
                        // Targets the device's built-in display rather than the car display the
                        // screen renders on.
                        opts.setLaunchDisplayId(Display.DEFAULT_DISPLAY);
                        navigator.context.startActivity(intent, opts.toBundle());
                        Log.d("FBAudienceNetwork", "DigitalMainActivity launched on PHONE display");
                    } catch (Throwable t) {
                        Log.e("FBAudienceNetwork", "DigitalMainActivity launch failed", t);
                    }
                }
            } else {
                NavigationScreen.showIdleActions(navigator);
            }
        }

        Distance tripDisplayDist = NavigationScreen.toDistance(navigator, distRemaining);
        // Arrival is the current time in the default zone plus the remaining seconds. With 600
        // seconds it is ten minutes from now.
        ZonedDateTime arrivalTime = ZonedDateTime.now().plusSeconds(secsRemaining);

        TravelEstimateBuilder estimateBuilder = new TravelEstimateBuilder(tripDisplayDist, arrivalTime);
        // Both the time and the distance use the default car color.
        CarColor carColor = CarColor.DEFAULT;

        estimateBuilder.setTimeColor(carColor);
        estimateBuilder.setDistanceColor(carColor);

        TravelEstimate estimate = estimateBuilder.build();

        // carNavStopRequest is a one-shot flag. It is cleared before resetNavigationOf runs, so each
        // request causes one reset.
        if (DigitalMainActivity.carNavStopRequest > 0) {
            DigitalMainActivity.carNavStopRequest = 0;
            // The stop runs before updateTrip, and this tick still passes the step and estimate
            // built above.
            NavigationScreen.stopNavigation(navigator);
        }

        // Pushes the step, turn distance, remaining time and estimate to the screen, then requests
        // a redraw. The repost after 1000 ms on the alert handler is unconditional: this method
        // never ends the periodic loop except through an exception thrown earlier in the run.
        NavigationScreen.updateTrip(navigator, step, distToTurn, secsRemaining, estimate);
        NavigationScreen.requestRefresh(navigator);
        NavigationScreen.getAlertHandler(navigator).postDelayed(this, 1000L);

    
    }
}
