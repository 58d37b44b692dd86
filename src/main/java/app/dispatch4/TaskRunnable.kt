/*
 * Runs one deferred action chosen by an integer kind. It casts the stored target and argument to
 * the types that kind expects, then calls the matching handler. Most kinds hand straight off to a
 * single method. The larger branches apply route guidance results, attach a car map presentation
 * to a virtual display, replace search results, show a localized save message, run a task under a
 * lock, swap an output surface, and smooth the follow-camera bearing and zoom from GPS points.
 * Several branches read and write shared static state on GuidanceInfo, GpsService, CameraSync,
 * DigitalMainActivity and AppContainer, so each result depends on what earlier tasks left there.
 */
package app.dispatch4

import analytics.Action2
import auth.CredentialResponseHandler
import camera.CameraMath
import car.CameraSync
import app.car.CarMapPresentation
import app.car.CarSurfaceController
import app.car.ControllerRef
import app.car.GuidanceInfo
import app.car.NavigationScreen
import app.car.RouteListener as RouteCallback
import app.car.RouteFetcher
import app.car.RouteListener
import cluster.ClusterState
import com.applovin.impl.h3_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.mediation.c_2
import com.applovin.impl.mediation.h_2
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinAd
import com.demo.carhudspeedometer.activity.DigitalMainActivity
import com.demo.carhudspeedometer.activity.MapTrackingActivity
import com.demo.carhudspeedometer.services.GpsService
import com.demo.carhudspeedometer.services.NetworkBaseGpsService
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import android.graphics.SurfaceTexture
import android.hardware.display.DisplayManager
import android.location.Location
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import android.webkit.WebView
import androidx.car.app.SurfaceContainer
import androidx.car.app.hardware.common.CarResultStub
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import config.CameraConfig
import app.ads.LockHolder
import credential.CredentialCallback
import credential.CredentialFailure
import app.gps.GpsLocationListener
import holder.Holder
import kotlin.jvm.internal.Ref
import java.util.concurrent.CopyOnWriteArrayList
import media.Route
import platform.AppConfig
import player.ResultCallback
import player.ServiceHolder
import provider.Provider
import relay.EventRelay
import app.routing.RouteRequest
import signin.SignInResponse
import state.AppContainer
import sync.Lock2
import texture.TextureHolder
import ui.Snackbar
import util.ListUtils

// Runs one of several deferred tasks, selected by kind, on the given target and argument.
class TaskRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Whoever builds the runnable must pair each kind with a matching target and argument, or
        // a cast here throws ClassCastException. Any kind not listed, including negative values
        // and values above 28, runs the else branch.
        when (kind) {
            0 -> { com.applovin.impl.adview.a_2.s(target as com.applovin.impl.adview.a_2, argument as WebView) }
            1 -> { com.applovin.impl.adview.a_2.o(target as com.applovin.impl.adview.a_2, argument as AppLovinAd) }
            // The fetcher's fetching flag is cleared before the listener is told, so a new fetch
            // can start. A null listener still gets the flag reset.
            2 -> { val ctrl = target as RouteRequest; val l = argument as RouteCallback?; (ctrl.fetcher as RouteFetcher).fetching = false; l?.onRoutesFailed() }
            3 -> {
                val routes = target as ArrayList<Any?>
                val st = argument as ClusterState
                // An empty list clears the announcement flag and asks for a throttled refresh. A
                // non-empty list is applied only when the state's token equals the screen's
                // errorCount, so results carrying any other token are dropped without a refresh.
                if (routes.isEmpty()) {
                    GuidanceInfo.announcementChecked = false
                    (st.returnAddress as NavigationScreen).refreshNavigationThrottled()
                } else if (st.token == (st.returnAddress as NavigationScreen).errorCount) {
                    // The shared history list is cleared and refilled in place, so every holder of
                    // that list sees the new routes.
                    val history = GuidanceInfo.history
                    history.clear()
                    history.addAll(routes)
                    val selected = (st.returnAddress as NavigationScreen).navigationState.count
                    // An out-of-range selection falls back to the first route. With 2 routes
                    // (indices 0..1), a count of 3 gives 0 and a count of 1 stays 1.
                    GuidanceInfo.sequence = if (selected in routes.indices) selected else 0
                    GuidanceInfo.announcementChecked = true

                    // This runs only while a car surface is active. It pauses phone camera
                    // following and draws the routes with the chosen index highlighted.
                    AppContainer.activeSurface?.apply {
                        DigitalMainActivity.cameraFollowPaused = true
                        presentation?.showRoutes(GuidanceInfo.sequence, history)
                    }

                    // Request alternative routes from the current position to the destination.
                    val st2 = (st.returnAddress as NavigationScreen)
                    if (st2.routeService != null && history != null && history.isNotEmpty()) {
                        // The start point prefers the GPS service's last fix and falls back to the
                        // network-based one. If either endpoint is null, no request is sent and
                        // retryCount is left unchanged.
                        val fromLoc = GpsService.lastLocationRef ?: NetworkBaseGpsService.lastLocation
                        val toLoc = st2.navigationState.position
                        if (fromLoc != null && toLoc != null) {
                            // retryCount is pre-incremented, so the first request after a reset
                            // carries 1.
                            val attempt = ++st2.retryCount
                            st2.routeService!!.requestRoutes(
                                LatLng(fromLoc.latitude, fromLoc.longitude), toLoc, true,
                                Snackbar(st2, attempt, history, 15))
                        }
                    }
                    (st.returnAddress as NavigationScreen).refreshState()
                }
            }

            4 -> {
                val _ctrl = target as CarSurfaceController; val _data = argument as SurfaceContainer
                // Nothing is built unless the container's surface exists and is still valid.
                // Otherwise only the cancel message is logged.
                if (_data.surface != null && _data.surface!!.isValid) {
                    // The static width and height set here size the virtual display created below.
                    CarSurfaceController.referenceWidth = _data.width; CarSurfaceController.screenHeight = _data.height
                    val _dpi = _data.dpi
                    Log.d("CarSurfaceController", "onSurfaceAvailable: ${CarSurfaceController.referenceWidth}x${CarSurfaceController.screenHeight} dpi=$_dpi")
                    val _dm = _ctrl.context.getSystemService(DisplayManager::class.java)
                    if (_dm == null) {
                        Log.e("CarSurfaceController", "DisplayManager is null")
                    } else {
                        try {
                            // The virtual display renders straight onto the car-provided surface,
                            // at its size and dpi, with flags 0.
                            val vd = _dm.createVirtualDisplay("DrFalconCarMap", CarSurfaceController.referenceWidth,
                                CarSurfaceController.screenHeight, _dpi, _data.surface, 0)
                            // The display is stored before the null check, so a null result also
                            // clears any earlier reference.
                            _ctrl.virtualDisplay = vd
                            if (vd == null) { Log.e("CarSurfaceController", "createVirtualDisplay returned null"); return }
                            // Night mode and map style are set before show(), so the first frame
                            // already uses them.
                            _ctrl.presentation = CarMapPresentation(_ctrl.context, vd.display)
                            _ctrl.presentation!!.nightMode = _ctrl.nightMode
                            _ctrl.presentation!!.updateMapStyle()
                            _ctrl.presentation!!.show()
                            _ctrl.presentation!!.setRenderingActive(_ctrl.renderingActive)
                            // activeSurface is published only after every step succeeded. Kind 3
                            // uses it to draw routes.
                            AppContainer.activeSurface = _ctrl
                        } catch (e: Throwable) {
                            // Any failure releases everything the controller holds and returns,
                            // which also skips the rendering call below.
                            Log.e("CarSurfaceController", "onSurfaceAvailable failed", e)
                            _ctrl.releaseAll()
                            return
                        }
                        // The current visible area is applied last. Errors here are swallowed, so
                        // the presentation stays up.
                        try { _ctrl.setRendering(AppContainer.visibleArea) } catch (e2: Throwable) { /* ignored */ }
                    }
                } else {
                    Log.d("CarSurfaceController", "Surface no longer valid, create cancelled")
                }
            }

            5 -> {
                val _nav = target as NavigationScreen; val _lang = argument as String
                // Both flags are cleared before the message, whatever language is passed.
                _nav.premiumActive = false; DigitalMainActivity.recordingBusy = 0
                // The language code must match exactly. "tr-TR" or "en" gets the English text.
                val _msg = when {
                    _lang.equals("tr") -> "Video galeriye kaydediliyor..."
                    _lang.equals("de") -> "Video wird in der Galerie gespeichert..."
                    _lang.equals("es") -> "El vídeo se está guardando en la galería..."
                    _lang.equals("it") -> "Il video viene salvato nella galleria..."
                    _lang.equals("fr") -> "La vidéo est en cours d’enregistrement dans la galerie..."
                    _lang.equals("pt") -> "O vídeo está a ser guardado na galeria..."
                    else -> "Saving video to gallery..."
                }
                Snackbar.make(_nav.context, _msg, 0).show()
                _nav.refreshState()
            }

            6 -> {
                val taskTask = target as Holder
                val list = taskTask.returnAddress as NavigationScreen
                // If clearing fails, the screen falls back to a throttled refresh and stops.
                try {
                    list.searchResults.clear()
                } catch (e: Throwable) {
                    list.refreshNavigationThrottled()
                    return
                }
                val results = list.searchResults
                val L = argument as ArrayList<app.car.PlaceInfo>
                // Once results are added, an empty list returns with no refresh, and a non-empty
                // one fetches the first place. If adding or fetching throws, control reaches the
                // throttled refresh below.
                try {
                    results.addAll(L)
                    if (results.isEmpty()) {
                        return
                    }
                    list.fetchFirstPlace()
                    return
                } catch (e: Throwable) {
                }
                list.refreshNavigationThrottled()
            }

            7 -> {
                // Same whitespace rule as java.lang.String.trim()
                (target as ControllerRef).controller.handleGeoIntent((argument as String).trim { it <= ' ' })
            }

            8 -> { (target as RouteListener).onRoutesLoaded(argument as ArrayList<Any?>) }
            9 -> { (target as RouteListener?)?.onError(argument as String) }

            // The finally block releases the lock even when the task throws. The exception still
            // propagates to the caller.
            10 -> {
                val task = argument as Runnable
                val lock = target as Lock2
                try {
                    task.run()
                } finally {
                    lock.release()
                }
            }
            // Kinds 11 through 18 only cast target and argument and pass them to one static method
            // each. Kind 15 passes its argument uncast.
            11 -> { MediationServiceImpl.b_2.a(target as MediationServiceImpl.b_2, argument as MaxAd) }
            12 -> { com.applovin.impl.mediation.b_2.a(target as com.applovin.impl.mediation.b_2, argument as h3_2) }
            13 -> { c_2.a(target as c_2, argument as h3_2) }
            14 -> { h_2.g(target as h_2, argument as Runnable) }
            15 -> { CarResultStub.x(target as Map.Entry<*, *>, argument) }
            16 -> { MaxFullscreenAdImpl.o(target as MaxFullscreenAdImpl, argument as Long?) }
            17 -> { MaxFullscreenAdImpl.b_2.c(target as MaxFullscreenAdImpl.b_2, argument as MaxAd) }
            18 -> { MaxFullscreenAdImpl.b_2.d(target as MaxFullscreenAdImpl.b_2, argument as h3_2) }

            // Smooth the travel bearing from the last two points and move the follow camera.
            19 -> {
                val listener = target as GpsLocationListener
                val points = argument as ArrayList<Any?>
                // While the tracking activity exists, the points only update its map. Camera work
                // happens only when it is absent and CameraSync is enabled.
                if (MapTrackingActivity.instance != null) {
                    listener.service.updateTrackingMap(points)
                } else if (CameraSync.isEnabled()) {
                    val service = listener.service
                    val lastBearing = GpsService.bearingDegrees
                    // At least one subscriber and two points are needed, because the bearing comes
                    // from the last two points.
                    if (!CameraSync.subscribers.isEmpty() && points.size >= 2) {
                        val previous = ListUtils.fromEnd(2, points) as LatLng
                        val latest = ListUtils.fromEnd(1, points) as LatLng
                        val distance = FloatArray(1)
                        Location.distanceBetween(previous.latitude, previous.longitude, latest.latitude, latest.longitude, distance)
                        var bearing: Float
                        // A bearing is trusted only when the points are at least 2 m apart. Closer
                        // points give NaN, which triggers the fallback below.
                        if (distance[0] >= 2.0f) {
                            val result = FloatArray(2)
                            // With a two-element array, result[1] receives the initial bearing in
                            // degrees.
                            Location.distanceBetween(previous.latitude, previous.longitude, latest.latitude, latest.longitude, result)
                            bearing = result[1]
                        } else {
                            bearing = Float.NaN
                        }
                        // The fallback order is the smoothed bearing, then the last camera
                        // bearing, then 0.
                        if (bearing.isNaN()) {
                            bearing = if (!GpsService.smoothedBearing.isNaN()) {
                                GpsService.smoothedBearing
                            } else {
                                service.cameraPosition?.bearing ?: 0.0f
                            }
                        }
                        // Hold the previous bearing at low speed when the change is small.
                        if (!bearing.isNaN() && GpsService.currentSpeed < 12.0 && !GpsService.smoothedBearing.isNaN()
                            && Math.abs((bearing - GpsService.smoothedBearing + 540.0f) % 360.0f - 180.0f) < 25.0f) {
                            // Example: smoothed 350 and new 5 give (5-350+540)%360-180 = 15. Since
                            // 15 < 25 at low speed, 350 is kept.
                            bearing = GpsService.smoothedBearing
                        }
                        // The first bearing is adopted as is, and so is any jump of 45° or more.
                        // Smaller changes move 40% along the shortest signed difference.
                        if (GpsService.smoothedBearing.isNaN()) {
                            GpsService.smoothedBearing = bearing
                        } else if (Math.abs((bearing - GpsService.smoothedBearing + 540.0f) % 360.0f - 180.0f) >= 45.0f) {
                            GpsService.smoothedBearing = bearing
                        } else {
                            val current = GpsService.smoothedBearing
                            // Example: current 350 and new 20 give a difference of
                            // (20-350+540)%360-180 = 30. Then 30*0.4 = 12, and (12+350+360)%360 =
                            // 2.
                            GpsService.smoothedBearing = (((bearing - current + 540.0f) % 360.0f - 180.0f) * 0.4f + current + 360.0f) % 360.0f
                        }
                        val now = SystemClock.elapsedRealtime()
                        val lastFrame = service.lastFrameTime
                        // A first frame (lastFrameTime 0) is treated as 250 ms, which passes the
                        // 220 ms gate.
                        val interval = if (lastFrame == 0L) 250L else now - lastFrame
                        // Frames arriving sooner than 220 ms are skipped, and lastFrameTime stays
                        // put, so the interval keeps growing.
                        if (interval >= 220L) {
                            service.lastFrameTime = now
                            // Example: a 1000 ms interval gives 950 (clamped to 300..1050), and 60
                            // km/h adds 42 (clamped to 20..120), for a duration of 992.
                            val duration = Math.max(300.0f, Math.min(1050.0f, interval * 0.95f)).toInt() +
                                Math.max(20.0, Math.min(120.0, GpsService.currentSpeedKmh * 0.699999988079071)).toInt()
                            // Example: 992*0.62 = 615, which lies inside the 240..650 clamp.
                            val minGap = Math.max(240L, Math.min(650L, (duration * 0.62f).toLong()))
                            // When the gap is too short the camera is still dispatched, but with
                            // animate false.
                            val animate = now - service.lastAnimateTime >= minGap
                            if (animate) {
                                service.lastAnimateTime = now
                            }
                            val spd = GpsService.currentSpeedKmh.toFloat()
                            // Zoom steps down as speed rises, so 60 km/h targets 16.2.
                            val zoom = when { spd < 30.0f -> 17.0f; spd < 50.0f -> 16.6f; spd < 70.0f -> 16.2f; spd < 90.0f -> 15.8f; spd < 110.0f -> 15.4f; spd < 130.0f -> 15.0f; spd < 150.0f -> 14.6f; spd < 180.0f -> 14.2f; else -> 14.0f }
                            // With no earlier camera, the current zoom equals the target.
                            val currentZoom = service.cameraPosition?.zoom ?: zoom
                            // The weight grows with speed clamped to 0..150 km/h. It runs from 0.3
                            // at rest to 0.42 at 150, and is 0.348 at 60 km/h.
                            val newZoom = CameraMath.blend(zoom, currentZoom,
                                Math.max(0.0, Math.min(150.0, GpsService.currentSpeedKmh)).toFloat() / 150.0f * 0.12f + 0.3f,
                                currentZoom)
                            val bearingNow = GpsService.smoothedBearing
                            // The follow camera is tilted 45° and uses the smoothed bearing.
                            val position = CameraPosition(latest, newZoom, 45.0f, bearingNow)
                            // Storing the position gives the next frame its fallback bearing and
                            // current zoom.
                            service.cameraPosition = position
                            CameraSync.dispatch(latest, GpsService.smoothedBearing, interval, position, animate, duration, GpsService.cameraRatio)
                        }
                    }
                }
            }
            // Kinds 20 and 21 pass the callback, plus a holder or an exception, to static helpers
            // on CredentialProviderPlayServicesImpl.
            20 -> { CredentialProviderPlayServicesImpl.`$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o`(target as CredentialCallback, argument as Ref.ObjectRef<*>) }
            21 -> { CredentialProviderPlayServicesImpl.`$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I`(target as CredentialCallback, argument as Exception) }
            22 -> {
                val relay = target as EventRelay
                val apiLevel = AppConfig.apiLevel
                val host = (relay.listener as ServiceHolder).host
                val config = argument as CameraConfig
                // The config is stored on the host before listeners get event 25, so any listener
                // reading the host sees the new config.
                host.config = config
                host.listeners.send(25, ResultCallback(config))
            }
            23 -> {
                val relay = target as EventRelay
                val counters = argument as LockHolder
                synchronized(counters) {}
                val serviceHolder = relay.listener as ServiceHolder
                val apiLevel = AppConfig.apiLevel
                val binder = serviceHolder.host.analytics
                // The analytics event is built from the tracker's current route and sent with code
                // 1020 and an Action2 carrying the counters.
                val event = binder.createEvent(binder.tracker.currentRoute as Route)
                binder.dispatch(event, 1020, Action2(event, counters, 1))
            }
            24 -> { (target as CredentialResponseHandler).deliverResult(argument) }
            25 -> { (target as CredentialResponseHandler).deliverError(argument as CredentialFailure) }
            // This swaps in a new output surface wrapping the received texture, while keeping
            // references to the old ones for release.
            26 -> {
                val cntr = target as TextureHolder
                val surfaceOut = cntr.surfaceTexture; val surfaceOut2 = cntr.surface
                val receivedTexture = argument as SurfaceTexture
                val surface = Surface(receivedTexture)
                cntr.surfaceTexture = receivedTexture
                cntr.surface = surface
                // Every holder's host is switched to the new surface before the old pair is
                // released. The copy-on-write list lets holders change during the loop without an
                // exception.
                for (req in cntr.holders as CopyOnWriteArrayList<ServiceHolder>) {
                    req.host.setOutputSurface(surface)
                }
                // On the first swap the old texture and surface may be null, and the safe calls
                // skip them.
                surfaceOut?.release()
                surfaceOut2?.release()
            }
            27 -> { ((target as Provider).provideCallback() as CredentialResponseHandler).deliverResult(argument as SignInResponse) }
            28 -> { ((target as Provider).provideCallback() as CredentialResponseHandler).deliverError(argument as CredentialFailure) }
            else -> {
                // The else branch unwraps the element from the ObjectRef and delivers it as a
                // successful result.
                val callback = (target as Provider).provideCallback()
                val value = (argument as Ref.ObjectRef<*>).element
                (callback as CredentialResponseHandler).deliverResult(value)
            }
        }
    }
}
