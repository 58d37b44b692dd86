/*
 * Receives a ready controller object and sets it up for one of four screens, chosen by mode:
 * SpeedTextActivity (1), DigiSpeedActivity (0), CarMapPresentation (2) and ClusterPresentation
 * (any other value). Each branch stores the controller on its owner and applies a fixed series of
 * settings. It then restores the saved route and destination marker, or refreshes the route state,
 * and passes the newest known location to the controller, preferring GpsService over
 * NetworkBaseGpsService. The two activity branches and the car branch also publish the controller
 * in MapTrackingActivity.map, the car branch only while rendering is active and unpaused. These
 * three branches finish with GpsService.updatePathIndex().
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.demo.carhudspeedometer.R;
import com.demo.carhudspeedometer.activity.DigiSpeedActivity;
import com.demo.carhudspeedometer.activity.MapTrackingActivity;
import com.demo.carhudspeedometer.activity.SpeedTextActivity;
import com.demo.carhudspeedometer.services.GpsService;
import com.demo.carhudspeedometer.services.NetworkBaseGpsService;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Calendar;

import alerts.AlertHolder;
import app.car.CarMapPresentation;
import app.car.ClusterPresentation;
import app.car.GuidanceInfo;
import app.car.NavigationHub;
import app.car.TrafficInfo;
import j7.h_2;
import kotlin.comparisons.ComparisonsKt;

public final class MapReadyHandler2 implements h_2 {

    /**
     * Owner of the controller. Its required class depends on mode, and a mismatch throws
     * ClassCastException inside a().
     */
    public final Object value;

    /**
     * Chooses the branch in a(). Any value other than 0, 1 or 2 goes to the cluster branch.
     */
    public final int mode;

    public MapReadyHandler2(Object target, int mode) {
        this.mode = mode;
        this.value = target;
    }

    @Override
    public final void a(f4.f_2 controller) {
        Object target = this.value;

        switch (this.mode) {
            case 1:
            {
                // The controller is kept in a static field, so it is shared by all
                // SpeedTextActivity instances and replaced on each new callback.
                SpeedTextActivity activity = (SpeedTextActivity) target;
                SpeedTextActivity.mapInstance = controller;
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // Night covers hours 18 through 5. Hours 18, 23 and 5 pick minimal_style_112,
                // while hours 6 through 17 pick minimal_style_122.
                boolean nightMode = hour >= 18 || hour < 6;
                SpeedTextActivity.mapInstance.I(1);
                // A failure while loading or applying the style is swallowed, so the rest of the
                // setup still runs without that style.
                try {
                    SpeedTextActivity.mapInstance.H(l7.f_2.j(
                            activity.getApplicationContext(),
                            nightMode ? R.raw.minimal_style_112 : R.raw.minimal_style_122));
                } catch (Throwable ignored) {
                }

                i5.o_2 uiSettings = SpeedTextActivity.mapInstance.y();
                uiSettings.x(false);
                uiSettings.z(false);
                uiSettings.A();
                uiSettings.B();
                uiSettings.t(false);
                uiSettings.v();
                uiSettings.w();
                uiSettings.u();
                uiSettings.y();
                SpeedTextActivity.mapInstance.F();
                // The route flag and guidance readiness are read once, at this moment, and handed
                // to the smoother together with the controller.
                activity.speedSmoother.attachMap(
                        SpeedTextActivity.mapInstance,
                        activity.routeState.enabled,
                        GuidanceInfo.ready);
                SpeedTextActivity.mapInstance.G();
                SpeedTextActivity.mapInstance.P(750, 375);
                // Whichever screen publishes last owns MapTrackingActivity.map, so other code
                // reading that field gets this controller until another branch replaces it.
                MapTrackingActivity.map = SpeedTextActivity.mapInstance;

                // A route is restored only when it is enabled, has a provider and a points list,
                // and that list holds at least two points. A single point or an empty list draws
                // nothing.
                if (activity.routeState.enabled && activity.routeState.provider != null && activity.routeState.provider.points != null) {
                    if (activity.routeState.provider.points.size() > 1) {
                        activity.drawRoutePolylines(activity.routeState.provider.points);
                        activity.updateRouteStats(activity.routeState.provider);
                        // For example, GuidanceInfo.ready true with offRoute true hides the stats
                        // panel, and every other combination shows it.
                        int visibility = (!GuidanceInfo.ready || !GuidanceInfo.offRoute) ? View.VISIBLE : View.GONE;

                        activity.findViewById(R.id.route_stats_panel).setVisibility(visibility);
                        if (activity.routeState.position != null) {
                            // Any earlier stored destination result gets d() before the field is
                            // replaced by the result of the new o call.
                            if (activity.navigationHelper != null) {
                                activity.navigationHelper.d();
                            }

                            l7.h_2 markerOptions = new l7.h_2();
                            markerOptions.j(activity.routeState.position);
                            // The marker title falls back to "Destination" when the route has no
                            // title.
                            markerOptions.b = (activity.routeState.title != null) ? activity.routeState.title : "Destination";
                            activity.navigationHelper = SpeedTextActivity.mapInstance.o(markerOptions);
                        }
                    }
                }

                // The GPS fix wins when both services hold a location. With neither, no location
                // is passed on, and any exception in this block is swallowed.
                try {
                    if (GpsService.lastLocationRef != null) {
                        LatLng loc = new LatLng(
                                GpsService.lastLocationRef.getLatitude(),
                                GpsService.lastLocationRef.getLongitude());
                        SpeedTextActivity.mapInstance.z(ComparisonsKt.m(loc, 16.0F));
                    } else if (NetworkBaseGpsService.lastLocation != null) {
                        LatLng loc = new LatLng(
                                NetworkBaseGpsService.lastLocation.getLatitude(),
                                NetworkBaseGpsService.lastLocation.getLongitude());
                        SpeedTextActivity.mapInstance.z(ComparisonsKt.m(loc, 16.0F));
                    }

                } catch (Throwable ignored) {
                }

                // Runs after the location step whether or not that step threw.
                GpsService.updatePathIndex();
            }
            break;
            case 0:
            {
                // Same setup as mode 1, except for the values passed to P, the listener attached
                // (sensorTracker with appSettings.enabled) and the route panel handling below.
                DigiSpeedActivity activity = (DigiSpeedActivity) target;
                f4.f_2 previousMap = DigiSpeedActivity.googleMap;

                // A static field, so every DigiSpeedActivity instance sees the controller from the
                // latest callback.
                DigiSpeedActivity.googleMap = controller;

                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                boolean nightMode = (hour >= 18) || (hour < 6);

                DigiSpeedActivity.googleMap.I(1);

                try {
                    DigiSpeedActivity.googleMap.H(l7.f_2.j(
                            activity.getApplicationContext(),
                            nightMode ? R.raw.minimal_style_112 : R.raw.minimal_style_122));
                } catch (Throwable ignored) {
                }

                i5.o_2 uiSettings = DigiSpeedActivity.googleMap.y();
                uiSettings.x(false);
                uiSettings.z(false);
                uiSettings.A();
                uiSettings.B();
                uiSettings.t(false);
                uiSettings.v();
                uiSettings.w();
                uiSettings.u();
                uiSettings.y();
                DigiSpeedActivity.googleMap.F();
                activity.sensorTracker.attachMap(DigiSpeedActivity.googleMap, activity.appSettings.enabled, GuidanceInfo.ready);
                DigiSpeedActivity.googleMap.G();
                DigiSpeedActivity.googleMap.P(0, 500);
                MapTrackingActivity.map = DigiSpeedActivity.googleMap;

                if (activity.appSettings.enabled && activity.appSettings.provider != null && activity.appSettings.provider.points != null) {
                    if (activity.appSettings.provider.points.size() > 1) {
                        activity.updateMapRoute(activity.appSettings.provider.points);
                        activity.updateRouteInfo(activity.appSettings.provider);
                        // Unlike mode 1, the stats panel is always shown here and the status
                        // subtitle is hidden once a route is restored, whatever the guidance
                        // state.
                        activity.findViewById(R.id.route_stats_panel).setVisibility(View.VISIBLE);

                        activity.statusSubtitle.setVisibility(View.GONE);

                        if (activity.appSettings.position != null) {
                            if (activity.mapLayer != null) {
                                activity.mapLayer.d();
                            }

                            l7.h_2 markerOptions = new l7.h_2();
                            markerOptions.j(activity.appSettings.position);
                            markerOptions.b = (activity.appSettings.title != null) ? activity.appSettings.title : "Destination";
                            // mapLayer now holds the new marker result, with d() already called on
                            // any previous one.
                            activity.mapLayer = DigiSpeedActivity.googleMap.o(markerOptions);
                        }
                    }
                }

                try {
                    if (GpsService.lastLocationRef != null) {
                        LatLng loc = new LatLng(
                                GpsService.lastLocationRef.getLatitude(),
                                GpsService.lastLocationRef.getLongitude());
                        DigiSpeedActivity.googleMap.z(ComparisonsKt.m(loc, 16.0F));
                    } else if (NetworkBaseGpsService.lastLocation != null) {
                        LatLng loc = new LatLng(
                                NetworkBaseGpsService.lastLocation.getLatitude(),
                                NetworkBaseGpsService.lastLocation.getLongitude());
                        DigiSpeedActivity.googleMap.z(ComparisonsKt.m(loc, 16.0F));
                    }

                } catch (Throwable ignored) {
                }

                GpsService.updatePathIndex();
            }
            break;
            case 2:
            {
                // Nothing in this branch runs when the presentation's mapView is null, and that
                // includes storing the controller.
                CarMapPresentation presentation = (CarMapPresentation) target;
                if (presentation.mapView != null) {
                    presentation.map = controller;
                    controller.y().t(false);
                    controller.y().v();
                    controller.y().w();
                    controller.y().x(false);
                    controller.y().z(true);
                    controller.y().y();
                    controller.y().B();
                    controller.y().A();
                    controller.F();
                    // The car branch and the cluster branch make the same settings calls in the
                    // same order, except that this one passes true to S and uses 350 rather than
                    // 400 in P. Both pass true to z, where the activity branches pass false.
                    controller.S(true);
                    controller.G();
                    controller.P(0, 350);
                    // Three MultiCallbackHandler instances with modes 5, 6 and 7 are registered
                    // through M, L and K on each ready callback.
                    presentation.map.M(new MultiCallbackHandler(5));
                    presentation.map.L(new MultiCallbackHandler(6));
                    presentation.map.K(new MultiCallbackHandler(7));
                    presentation.updateMapStyle();
                    // While rendering is inactive or paused, MapTrackingActivity.map keeps
                    // whatever controller another screen last published.
                    if (presentation.renderingActive && !presentation.renderingPaused) {
                        MapTrackingActivity.map = presentation.map;
                    }

                    if (presentation.routeState.enabled) {
                        CameraListHolder routeInfo = presentation.routeState.provider;
                        if (routeInfo != null) {
                            ArrayList points = routeInfo.points;
                            if (points != null) {
                                if (points.size() > 1) {
                                    // Alternatives are cleared before borders are drawn for the
                                    // current points list.
                                    presentation.clearAlternatives();
                                    presentation.showRouteBorders(presentation.routeState.provider.points);
                                    TrafficInfo trafficInfo = AlertHolder.trafficInfo;
                                    // Traffic is drawn only when AlertHolder holds traffic info
                                    // and GuidanceInfo.announced is false.
                                    if (trafficInfo != null && !GuidanceInfo.announced) {
                                        presentation.drawTraffic(trafficInfo);
                                    }

                                    if (presentation.routeState.position != null) {
                                        l7.g_2 markerOverlay = presentation.markerOverlay;
                                        // A null markerOverlay is skipped. Otherwise d() is called
                                        // on it before the new marker result takes its place.
                                        if (markerOverlay != null) {
                                            markerOverlay.d();
                                        }

                                        f4.f_2 map = presentation.map;
                                        l7.h_2 markerOptions = new l7.h_2();
                                        markerOptions.j(presentation.routeState.position);
                                        String title = presentation.routeState.title;
                                        markerOptions.b = title != null ? title : "Destination";
                                        presentation.markerOverlay = map.o(markerOptions);
                                    }
                                }
                            }
                        }
                    }
                    try {
                        if (GpsService.lastLocationRef != null) {
                            LatLng userLatLng = new LatLng(
                                    GpsService.lastLocationRef.getLatitude(),
                                    GpsService.lastLocationRef.getLongitude());

                            presentation.map.z(ComparisonsKt.m(userLatLng, 16.0F));
                        } else if (NetworkBaseGpsService.lastLocation != null) {
                            LatLng userLatLng = new LatLng(
                                    NetworkBaseGpsService.lastLocation.getLatitude(),
                                    NetworkBaseGpsService.lastLocation.getLongitude());
                            presentation.map.z(ComparisonsKt.m(userLatLng, 16.0F));
                        }

                    } catch (Throwable ignored) {
                    }

                    GpsService.updatePathIndex();
                }
            }
            break;
            default:
            {
                // The cluster is skipped entirely once it is destroyed or when its mapView is
                // null.
                ClusterPresentation cluster = (ClusterPresentation) target;
                if (!cluster.destroyed && cluster.mapView != null) {
                    cluster.googleMap = controller;
                    // Unlike the other branches, a failure in these settings is logged under
                    // SampleCluster, and setup continues with the listener registration.
                    try {
                        controller.y().t(false);
                        cluster.googleMap.y().v();
                        cluster.googleMap.y().w();
                        cluster.googleMap.y().x(false);
                        cluster.googleMap.y().z(true);
                        cluster.googleMap.y().y();
                        cluster.googleMap.y().B();
                        cluster.googleMap.y().A();
                        cluster.googleMap.F();
                        cluster.googleMap.S(false);
                        cluster.googleMap.G();
                        cluster.googleMap.P(0, 400);
                    } catch (Throwable error) {
                        Log.e("SampleCluster", "configureMap failed", error);
                    }
                    // Adds the cluster to the static NavigationHub.mapListeners collection on
                    // every callback that passes the guard above.
                    NavigationHub.mapListeners.add(cluster);
                    Boolean nightMode = NavigationHub.nightMode;
                    // A null NavigationHub.nightMode skips setNightMode, and errors from
                    // setNightMode are ignored. applyNightModeStyle runs in every case.
                    if (nightMode != null) {
                        try {
                            cluster.setNightMode(nightMode);
                        } catch (Throwable ignored) {
                        }
                    }
                    cluster.applyNightModeStyle();
                    cluster.refreshRouteState();
                    TrafficInfo trafficInfo = AlertHolder.trafficInfo;
                    if (trafficInfo != null) {
                        cluster.updateTraffic(trafficInfo);
                    }
                    // googleMap is checked again before the location step. The location is chosen
                    // the same way as in the other branches, and nothing is passed on when neither
                    // service has a fix.
                    if (cluster.googleMap != null) {
                        try {
                            LatLng location = null;
                            if (GpsService.lastLocationRef != null) {
                                location = new LatLng(
                                        GpsService.lastLocationRef.getLatitude(),
                                        GpsService.lastLocationRef.getLongitude());
                            } else if (NetworkBaseGpsService.lastLocation != null) {
                                location = new LatLng(
                                        NetworkBaseGpsService.lastLocation.getLatitude(),
                                        NetworkBaseGpsService.lastLocation.getLongitude());
                            }
                            if (location != null) {
                                cluster.googleMap.z(ComparisonsKt.m(location, 16.0F));
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    Log.d("SampleCluster", ">>> CLUSTER GOOGLE MAP READY <<<");
                }
            }
        }
    }
}
