/*
 * Handles taps on the digital dashboard's route controls, with the kind chosen at construction
 * selecting the action. Kind 0 cycles through the candidate routes in activity.alerts, kind 1
 * commits the selected route into the activity's alertState and opens the speed screen, kind 2
 * hands a SearchActivity intent to permissionLauncher.a, and any other kind re-requests routes to
 * the saved target or falls back to search. All work reads and writes fields and statics of
 * DigitalMainActivity; the listener keeps no state of its own.
 */
package app.callbacks;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import app.car.GuidanceInfo;
import app.car.TrafficInfo;
import app.helpers.AppUtils;
import app.navigation.MapState;
import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.demo.carhudspeedometer.activity.DigitalMainActivity;
import com.demo.carhudspeedometer.activity.SearchActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

public final class DigitalClickListener implements View.OnClickListener {
    public final int kind;
    public final DigitalMainActivity activity;

    public DigitalClickListener(DigitalMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DigitalMainActivity activity = this.activity;
                // Cycling needs at least two routes; with a null list or a single route the tap is
                // ignored.
                if (activity.alerts != null && activity.alerts.size() > 1) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Taps within 300 ms of the last accepted one are dropped, and lastCheckTime
                    // moves only on accepted taps, so rapid tapping advances at most once per 300
                    // ms.
                    if (elapsedRealtime - activity.lastCheckTime < 300) {
                        return;
                    }
                    activity.lastCheckTime = elapsedRealtime;
                    // Wraps around: with three routes, index 2 becomes (2 + 1) % 3 = 0.
                    activity.selectedRouteIndex = (activity.selectedRouteIndex + 1) % activity.alerts.size();
                    activity.resetRoute();
                    return;
                }
                return;
            case 1:
                DigitalMainActivity activity2 = this.activity;
                if (!activity2.alerts.isEmpty()) {
                    activity2.routeRequestId++;
                    CameraListHolder selectedRoute = (CameraListHolder) activity2.alerts.get(activity2.selectedRouteIndex);
                    // Parking info is optional: it is taken only when markerList has an entry at
                    // the selected index, otherwise it is null.
                    TrafficInfo parkingInfo = activity2.selectedRouteIndex < activity2.markerList.size() ? (TrafficInfo) activity2.markerList.get(activity2.selectedRouteIndex) : null;
                    // A freshly picked destination is copied into alertState before the two fields
                    // are cleared below; when none is pending, alertState keeps its earlier
                    // position and title. A null or blank name is shown as "Destination".
                    if (activity2.destinationLatLng != null) {
                        MapState currentAlert = activity2.alertState;
                        currentAlert.position = activity2.destinationLatLng;
                        String str = activity2.destinationName;
                        currentAlert.title = (str == null || str.trim().isEmpty()) ? "Destination" : activity2.destinationName;
                    }
                    activity2.destinationLatLng = null;
                    activity2.destinationName = null;
                    // Without parking info the shared traffic info is cleared and gpsReady is set.
                    if (parkingInfo != null) {
                        alerts.AlertHolder.trafficInfo = parkingInfo;
                    } else {
                        alerts.AlertHolder.trafficInfo = null;
                        DigitalMainActivity.gpsReady = true;
                    }
                    activity2.clearRoute();
                    int routeIndex = activity2.selectedRouteIndex;
                    // A route needs at least two points; otherwise only a toast appears and no
                    // speed screen opens, although the previous route has already been cleared
                    // above.
                    if (selectedRoute == null || selectedRoute.points == null || selectedRoute.points.size() < 2) {
                        Toast.makeText(activity2, "Route is empty", Toast.LENGTH_SHORT).show();
                    } else {
                        // Starting a route resets its counter and timestamp to zero and marks it
                        // enabled, with index recording which candidate was chosen.
                        MapState currentAlert2 = activity2.alertState;
                        currentAlert2.index = routeIndex;
                        currentAlert2.provider = selectedRoute;
                        currentAlert2.count = 0;
                        currentAlert2.timestamp = 0L;
                        currentAlert2.enabled = true;
                        LatLng position = currentAlert2.position;
                        // The destination is saved to the recent list only when alertState has a
                        // position.
                        if (position != null) {
                            AppUtils.saveRecentDestination(activity2.getApplicationContext(), activity2.alertState.title, position);
                        }
                        DigitalMainActivity.destinationLabel.setText(activity2.alertState.title);
                        DigitalMainActivity.destinationArrow.setVisibility(View.VISIBLE);
                        DigitalMainActivity.destinationIcon.setImageResource(2131230863);
                        // Both branches open SpeedTextActivity in portrait and DigiSpeedActivity
                        // otherwise; GuidanceInfo.ready only decides whether alertState.visible is
                        // set and whether the language-specific toast is shown.
                        if (GuidanceInfo.ready) {
                            // Toast text follows the device language for tr, de, it, fr, es and
                            // pt, with English for every other code.
                            String lang = Locale.getDefault().getLanguage();
                            Toast.makeText(activity2, lang.equals("tr") ? "Android Auto etkin. Araç ekranında harita aktif." : lang.equals("de") ? "Android Auto aktiv. Karte auf dem Fahrzeugdisplay aktiv." : lang.equals("it") ? "Android Auto attivo. Mappa attiva sul display dell’auto." : lang.equals("fr") ? "Android Auto actif. Carte active sur l’écran du véhicule." : lang.equals("es") ? "Android Auto activo. Mapa activo en la pantalla del vehículo." : lang.equals("pt") ? "Android Auto ativo. Mapa ativo na tela do veículo." : "Android Auto active. Map active on the car display.", Toast.LENGTH_SHORT).show();
                            DigitalMainActivity.digiSpeedActive = 1;
                            activity2.alertState.visible = true;
                            activity2.launchIntent = new Intent(activity2, activity2.isPortrait() ? SpeedTextActivity.class : DigiSpeedActivity.class);
                            activity2.startActivity(activity2.launchIntent);
                        } else {
                            DigitalMainActivity.digiSpeedActive = 1;
                            activity2.alertState.visible = false;
                            activity2.launchIntent = new Intent(activity2, activity2.isPortrait() ? SpeedTextActivity.class : DigiSpeedActivity.class);
                            activity2.startActivity(activity2.launchIntent);
                        }
                    }
                    // Reset on every tap that finds at least one route, whether or not that route
                    // was usable.
                    DigitalMainActivity.carNavStopRequest = 0;
                    return;
                }
                return;
            case 2:
                int searchState = DigitalMainActivity.alertStateD;
                DigitalMainActivity activity3 = this.activity;
                Intent intent = new Intent(activity3, SearchActivity.class);
                activity3.permissionLauncher.a(intent);
                return;
            default:
                DigitalMainActivity activity4 = this.activity;
                MapState routeState = activity4.alertState;
                // Routes are re-requested only while a route is enabled and has a target; enabled
                // without a position does nothing, and disabled opens the search screen the same
                // way kind 2 does.
                if (routeState.enabled) {
                    LatLng target = routeState.position;
                    if (target != null) {
                        activity4.requestRoutes(target);
                    }
                } else {
                    Intent searchIntent = new Intent(activity4, SearchActivity.class);
                    activity4.permissionLauncher.a(searchIntent);
                }
                return;
        }
    }
}
