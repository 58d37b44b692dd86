/*
 * Handles a ready map for one of four screens chosen by mode: 0 CalculateAreaActivity, 1
 * FindDistanceActivity, 2 LocationActivity, any other value MapTrackingActivity. Each branch casts
 * activity to that type, so a mismatched mode throws ClassCastException. Every branch swaps the
 * location-button icon when mapView holds the looked-up view, then stores the map on the activity.
 * Only with fine or coarse location permission does a branch call the same run of map methods and
 * hand the map an object built from this handler. The tracking branch also redraws a saved route
 * and passes the last known fix to the map.
 */
package app.callbacks;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.activity.CalculateAreaActivity;
import com.demo.carhudspeedometer.activity.FindDistanceActivity;
import com.demo.carhudspeedometer.activity.LocationActivity;
import com.demo.carhudspeedometer.activity.MapTrackingActivity;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.Calendar;

import kotlin.comparisons.ComparisonsKt;

import app.helpers.AppUtils;
import app.delegate.TaggedDelegate;
import app.tracking.TrackingMode;

public final class MapReadyHandler implements j7.h_2 {

    /**
     * Fixed at construction; it picks the branch in a and so the type that activity is cast to.
     */
    public final int mode;
    public final LocationPermissionActivity activity;
    public final SupportMapFragment mapFragment;

    public MapReadyHandler(LocationPermissionActivity activity, SupportMapFragment mapFragment, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.mapFragment = mapFragment;
    }

    /**
     * Runs exactly one branch per call, and each branch reads and writes fields of the cast
     * activity rather than of this handler.
     */
    @Override
    public void a(f4.f_2 map) {
        switch (mode) {
            case 0: {
                CalculateAreaActivity self = (CalculateAreaActivity) activity;

                // Swap the icon of the map's built-in location button.
                View mapView = self.mapView;
                // The guard looks in mapView, while the button itself is found through
                // mapFragment.getView(); the icon is changed on the sibling looked up by id inside
                // the button's parent.
                if (mapView != null && mapView.findViewById(Integer.parseInt("1")) != null) {
                    View locationButton = (View) mapFragment.getView().findViewById(Integer.parseInt("1")).getParent();
                    ImageView locationImage = locationButton.findViewById(Integer.parseInt("2"));
                    locationImage.setImageResource(2131231188);
                }
                // The map is stored before the permission check, so the activity holds it even
                // when permission is missing and the calls below are skipped.
                self.mapDelegate = map;
                map.I(1);
                // Either grant is enough; with neither, only I(1) runs after storing the map and
                // no marker drag listener is registered.
                if (AppUtils.checkSelfPermissionCompat(self, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || AppUtils.checkSelfPermissionCompat(self, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    self.mapDelegate.J(true);
                    self.mapDelegate.y().A();
                    self.mapDelegate.y().s();
                    self.mapDelegate.y().t(true);
                    self.mapDelegate.y().x(true);

                    // The integer passed to TaggedDelegate differs per branch: 18 here, 21 for
                    // distance and 22 for location.
                    self.mapDelegate.O(new TaggedDelegate(this, 18));
                    // A dragged vertex marker reshapes its polygon when the drag ends.
                    map.setOnMarkerDragListener(new com.google.android.gms.maps.GoogleMap.OnMarkerDragListener() {
                        public void onMarkerDragStart(com.google.android.gms.maps.model.Marker marker) {}
                        public void onMarkerDrag(com.google.android.gms.maps.model.Marker marker) {}
                        public void onMarkerDragEnd(com.google.android.gms.maps.model.Marker marker) { self.updateMarkerPosition((app.mapmodel.MapMarker) marker); }
                    });
                }
                break;
            }
            case 1: {
                // Same sequence as mode 0, but the map goes into self.map and no marker drag
                // listener is set.
                FindDistanceActivity self = (FindDistanceActivity) activity;

                View mapView = self.mapView;
                if (mapView != null && mapView.findViewById(Integer.parseInt("1")) != null) {
                    View locationButton = (View) mapFragment.getView().findViewById(Integer.parseInt("1")).getParent();
                    ImageView locationImage = locationButton.findViewById(Integer.parseInt("2"));
                    locationImage.setImageResource(2131231188);
                }
                self.map = map;
                map.I(1);
                if (AppUtils.checkSelfPermissionCompat(self, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || AppUtils.checkSelfPermissionCompat(self, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    self.map.J(true);
                    self.map.y().A();
                    self.map.y().s();
                    self.map.y().t(true);
                    self.map.y().x(true);

                    self.map.O(new TaggedDelegate(this, 21));
                }
                break;
            }
            case 2: {
                LocationActivity self = (LocationActivity) activity;

                View mapView = self.mapView;
                if (mapView != null && mapView.findViewById(Integer.parseInt("1")) != null) {
                    View locationButton = (View) mapFragment.getView().findViewById(Integer.parseInt("1")).getParent();
                    ImageView locationImage = locationButton.findViewById(Integer.parseInt("2"));
                    locationImage.setImageResource(2131231188);

                }
                self.mapController = map;
                map.I(1);
                if (AppUtils.checkSelfPermissionCompat(self, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || AppUtils.checkSelfPermissionCompat(self, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {


                    self.mapController.J(true);
                    // Only this branch passes firstLoad, read from the activity at the moment the
                    // map becomes ready.
                    self.mapController.S(self.firstLoad);
                    self.mapController.y().A();
                    self.mapController.y().s();
                    self.mapController.y().t(true);
                    self.mapController.y().x(true);

                    self.mapController.O(new TaggedDelegate(this, 22));
                }
                break;
            }
            default: {
                MapTrackingActivity self = (MapTrackingActivity) activity;

                View mapView = self.mapView;
                // The icon swap runs before the finishing check, so it happens even for an
                // activity that is closing.
                if (mapView != null && mapView.findViewById(Integer.parseInt("1")) != null) {
                    View locationButton = (View) mapFragment.getView().findViewById(Integer.parseInt("1")).getParent();
                    ImageView locationImage = locationButton.findViewById(Integer.parseInt("2"));
                    locationImage.setImageResource(2131231188);
                }

                // Returning here leaves attachedMap and map untouched, so a map delivered to a
                // finishing or destroyed activity is never stored or set up.
                if ((self.isFinishing() || self.isDestroyed())) {
                    return;
                }
                self.attachedMap = map;
                // attachedMap and map receive the same object.
                self.map = map;
                if (self.appSettings.enabled) {
                    CameraListHolder route = self.appSettings.provider;
                    // A route needs at least two points: with a null provider, null points or a
                    // single point, nothing is drawn and go_btn keeps its visibility.
                    if (route != null && route.points != null && route.points.size() > 1) {

                        MapTrackingActivity.drawRoute(self, self.appSettings.provider.points);
                        MapTrackingActivity.showRouteSummary(self, self.appSettings.provider);
                        self.findViewById(R.id.go_btn).setVisibility(View.VISIBLE);

                        if (self.appSettings.position != null) {
                            // The previous routeOverlay, if any, has d() called before the value
                            // returned by map2.o replaces the field.
                            if (self.routeOverlay != null) self.routeOverlay.d();

                            l7.h_2 opts = new l7.h_2();
                            opts.j(self.appSettings.position);
                            // A null saved title falls back to the literal "Destination".
                            opts.b = self.appSettings.title != null ? self.appSettings.title : "Destination";

                            f4.f_2 map2 = self.map;
                            self.routeOverlay = map2.o(opts);
                        }
                    }
                }

                try {
                    // GpsService's fix takes priority over NetworkBaseGpsService's, and each uses
                    // its own second value (16.5 or 16.0). With neither fix nothing is passed; any
                    // exception is swallowed so the rest of setup still runs.
                    if (GpsService.lastLocationRef != null) {
                        LatLng currentLatLng = new LatLng(GpsService.lastLocationRef.getLatitude(), GpsService.lastLocationRef.getLongitude());
                        self.map.z(ComparisonsKt.m(currentLatLng, 16.5F));
                    } else if (NetworkBaseGpsService.lastLocation != null) {
                        LatLng currentLatLng = new LatLng(NetworkBaseGpsService.lastLocation.getLatitude(), NetworkBaseGpsService.lastLocation.getLongitude());
                        self.map.z(ComparisonsKt.m(currentLatLng, 16.0F));
                    }
                } catch (Throwable ignored) {
                }

                // The enabled flag passed here is the same one that gated the route redraw above.
                self.trackingController.attach(self.map, self.appSettings.enabled, TrackingMode.DEFAULT);

                self.map.F();
                self.map.G();
                GpsService.updatePathIndex();

                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // Night covers hours 18 to 23 and 0 to 5: hour 17 gives false, 18 true, 5 true and
                // 6 false.
                boolean isNight = hour >= 18 || hour < 6;

                self.map.I(1);
                if (isNight) {
                    // A failure here is ignored, so a problem with the resource never blocks the
                    // permission setup below.
                    try {
                        self.map.H(l7.f_2.j(self.getApplicationContext(), 2131951624));
                    } catch (Throwable ignored) {
                    }
                }

                self.map.P(0, 700);
                if (AppUtils.checkSelfPermissionCompat(self, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || AppUtils.checkSelfPermissionCompat(self, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    // Unlike the other branches J receives false, and the object passed to O is a
                    // MultiTargetCallback with 2 instead of a TaggedDelegate.
                    self.map.J(false);
                    self.map.y().A();
                    self.map.y().s();
                    self.map.y().t(true);
                    self.map.y().x(true);

                    self.map.O(new MultiTargetCallback(this, 2));
                }

                break;
            }
        }
    }
}
