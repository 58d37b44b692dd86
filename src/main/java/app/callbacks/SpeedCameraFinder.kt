/*
 * Keeps a shared list of speed-camera records and picks at most one to alert on, based on the
 * current location, speed and route. requestCamerasNear refills the data from three places: an
 * Overpass POST, a NearbyCameraLoader thread started when a listener is set, and a TomTom
 * incidents GET, each handing its results to callbacks bound to this finder. findNearestCamera
 * filters the list by expiry, per-source cooldown, speed, distance, heading and distance from the
 * route. It then marks the winner used and starts its source's cooldown. Companion helpers prune
 * the list, and extension properties map camera fields onto TripStats fields.
 */
package app.callbacks

import app.ads.RouteProvider
import app.body.ByteArrayBody
import app.call.HttpCall
import app.checks.RangeChecks
import app.context.ContextHolder
import app.delegate.TaggedDelegate
import app.helpers.ServerAddress
import app.http.ContentType
import app.http.ContentTypeParser
import app.http.HttpClient
import app.maps.ActionDelegate
import app.request.RequestBuilder
import app.response.ResponseCallback
import app.text.StringConcat
import com.demo.carhudspeedometer.activity.DigitalMainActivity
import com.demo.carhudspeedometer.services.GpsService
import com.google.android.gms.maps.model.LatLng
import android.location.Location
import android.os.SystemClock
import java.net.URLEncoder
import java.nio.charset.Charset

/**
 * Kamera listesini tutar, kaynaklardan (Overpass, [ContextHolder], TomTom) yeniden çeker
 * ve konuma göre uyarılacak kamerayı seçer.
 */
class SpeedCameraFinder {

    companion object {
        @JvmField
        val instance = SpeedCameraFinder()

        @JvmStatic
        fun removeCamerasBySource(finder: SpeedCameraFinder, sourceToRemove: String) {
            // Walks from the end so that removeAt never shifts an index still to be visited; null
            // entries are kept here.
            for (i in finder.cameras.indices.reversed()) {
                val camera = finder.cameras[i]
                if (camera != null && sourceToRemove == camera.source) {
                    finder.cameras.removeAt(i)
                }
            }
        }

        /** Boş kayıtları, aynı kimlikli kameraları ve aynı türden 50 m'den yakın kameraları siler. */
        @JvmStatic
        fun removeDuplicateCameras(finder: SpeedCameraFinder) {
            // Each entry is compared only with the entries before it, so the earliest copy
            // survives and later ones are removed. After removeAt(i) the inner loop breaks, and
            // indices below i are unchanged.
            for (i in finder.cameras.indices.reversed()) {
                val currentCam = finder.cameras[i]
                if (currentCam == null) {
                    finder.cameras.removeAt(i)
                    continue
                }
                for (j in 0 until i) {
                    val prevCam = finder.cameras[j] ?: continue
                    val currentCamId = currentCam.id
                    // A non-null id equal to an earlier camera's id removes this camera; a null id
                    // never matches.
                    if (currentCamId != null && currentCamId == prevCam.id) {
                        finder.cameras.removeAt(i)
                        break
                    }
                    if (currentCam.type != null && currentCam.type == prevCam.type) {
                        val dLat = prevCam.latitude - currentCam.latitude
                        val dLng = prevCam.longitude - currentCam.longitude
                        val lat1Rad = Math.toRadians(currentCam.latitude)
                        val lat2Rad = Math.toRadians(prevCam.latitude)
                        val dLatRad = Math.toRadians(dLat)
                        val dLngRad = Math.toRadians(dLng)
                        // atan2(√a, √(1−a)) times the diameter equals 2·R·atan2, which is the
                        // great-circle distance. Two same-type cameras 0.0003° of latitude apart
                        // are about 33 m apart, so the later one is dropped.
                        val haversineTerm = (Math.sin(dLatRad / 2.0) * Math.sin(dLatRad / 2.0)) +
                                (Math.cos(lat1Rad) * Math.cos(lat2Rad) * Math.sin(dLngRad / 2.0) * Math.sin(dLngRad / 2.0))
                        // Haversine; dünya çapı metre cinsinden.
                        if ((Math.atan2(Math.sqrt(haversineTerm), Math.sqrt(1.0 - haversineTerm)) * 1.2742E7) < 50.0) {
                            finder.cameras.removeAt(i)
                            break
                        }
                    }
                }
            }
        }
    }

    @JvmField
    var listener: ContextHolder? = null
    @JvmField
    val tomTomClient = CameraCallback(4)
    @JvmField
    val overpassClient = TaggedDelegate(23)

    // --- Kaynak-başına cooldown zamanları (ms) ---
    @JvmField
    var lastTomTomTime: Long = 0
    /**
     * Each last*Time holds the elapsedRealtime at which a camera of that source was last chosen.
     * Zero means never and turns off that source's cooldown check.
     */
    @JvmField
    var lastScdbTime: Long = 0
    @JvmField
    var lastOsmTime: Long = 0

    // --- Yeniden-çekme throttle ---
    @JvmField
    var lastFetchTime: Long = 0
    @JvmField
    var lastFetchLocation: Location? = null

    @JvmField
    val cameras = ArrayList<CameraAlert?>()

    /**
     * Güzergaha yakın, hıza göre menzil içindeki en yakın kamerayı seçer,
     * kullanıldı olarak işaretler ve kaynağının cooldown süresini başlatır.
     */
    fun findNearestCamera(location: Location, routeBounds: ArrayList<LatLng?>?): CameraAlert? {
        // With no route there is no alert, so no camera is marked used and no cooldown starts.
        if (routeBounds == null || routeBounds.isEmpty()) return null

        // Cooldowns use elapsedRealtime, which does not jump when the wall clock changes. Expiry,
        // by contrast, compares expiresAt with currentTimeMillis.
        val now = SystemClock.elapsedRealtime()
        synchronized(cameras) {
            var nearestDist = Float.MAX_VALUE
            var bestCamera: CameraAlert? = null

            for (cam in cameras) {
                if (cam == null || cam.used || System.currentTimeMillis() > cam.expiresAt) continue

                // Kaynak-başına cooldown.
                if ("TOMTOM" == cam.source) {
                    // TomTom cameras wait 150 s after the last TomTom alert, and SCDB and OSM wait
                    // 120 s each. A source outside these three has no cooldown.
                    if (lastTomTomTime != 0L && (now - lastTomTomTime) < 150000L) continue
                } else if ("SCDB" == cam.source) {
                    if (lastScdbTime != 0L && (now - lastScdbTime) < 120000L) continue
                } else if ("OSM" == cam.source) {
                    if (lastOsmTime != 0L && (now - lastOsmTime) < 120000L) continue
                }

                val results = FloatArray(1)
                Location.distanceBetween(location.latitude, location.longitude, cam.latitude, cam.longitude, results)
                val distance = results[0]
                val speedKmh = GpsService.currentSpeedKmh

                // Yavaş giderken uyarı yok (TomTom için 30, diğerleri için 50 altı).
                if (speedKmh < (if ("TOMTOM" == cam.source) 30.0 else 50.0)) continue

                // Hıza göre en fazla uyarı mesafesi (m).
                val maxRange = if (speedKmh >= 130.0) 1000f
                else if (speedKmh >= 110.0) 900f
                else if (speedKmh >= 90.0) 700f
                else if (speedKmh >= 70.0) 500f
                else 300f
                // At 95 km/h the range is 700 m, so a camera 750 m away is skipped. Below 70 km/h
                // only 300 m is allowed.
                if (distance > maxRange) continue

                // Yönlü OSM kameralarında gidiş yönüyle fark 120°'yi aşarsa atla.
                if ("OSM" == cam.source && cam.minBearing >= 0 && location.hasBearing()) {
                    // The difference is folded into 0–180°. A heading of 350° against minBearing
                    // 10° gives 340, which folds to 20 and is kept. A heading of 200° against 10°
                    // gives 190, which folds to 170 and is skipped.
                    var bearingDiff = Math.abs(location.bearing - cam.minBearing) % 360.0f
                    if (bearingDiff > 180.0f) {
                        bearingDiff = 360.0f - bearingDiff
                    }
                    if (bearingDiff > 120.0f) continue
                }

                // Güzergaha uzaklık sınırı: hız/kırmızı ışık/ortalama hız kameralarında 200 m, diğerlerinde 150 m.
                val routeDistance = com.facebook.appevents.o_2.f(LatLng(cam.latitude, cam.longitude), routeBounds)
                val type = cam.type
                // Only SPEED_CAMERA, AVERAGE_SPEED_ZONE and RED_LIGHT_CAMERA get 200 m; a null
                // type or any other type gets 150 m.
                val maxRouteDistance = if (type == null || "SPEED_CAMERA" != type && "AVERAGE_SPEED_ZONE" != cam.type
                    && "RED_LIGHT_CAMERA" != cam.type) 150f else 200f
                if (!(routeDistance > maxRouteDistance) && distance < nearestDist) {
                    nearestDist = distance
                    bestCamera = cam
                }
            }

            // Marking the camera used stops it from being returned again. Stamping the source time
            // starts the cooldown for every camera of that source.
            bestCamera?.let {
                it.used = true
                val tNow = SystemClock.elapsedRealtime()
                if ("TOMTOM" == it.source) lastTomTomTime = tNow
                else if ("SCDB" == it.source) lastScdbTime = tNow
                else if ("OSM" == it.source) lastOsmTime = tNow
                // counterK becomes 1 when the chosen camera comes from OSM or SCDB, and 0 for any
                // other source.
                DigitalMainActivity.counterK = if ("OSM" == it.source || "SCDB" == it.source) 1 else 0
            }
            return bestCamera
        }
    }

    // The names the screens and the car navigator call.
    fun findNearby(location: Location, routeBounds: ArrayList<LatLng?>?): CameraAlert? = findNearestCamera(location, routeBounds)
    fun findAlert(location: Location, routeBounds: ArrayList<LatLng?>?): CameraAlert? = findNearestCamera(location, routeBounds)
    fun update(location: Location) = requestCamerasNear(location)

    /** Konuma yakın kameraları zaman ve mesafe sınırıyla yeniden çeker. */
    fun requestCamerasNear(location: Location) {
        val nowMs = SystemClock.elapsedRealtime()
        // The first call is not throttled by time. Later calls wait 290 s after the last fetch.
        val timeSinceLast = nowMs - lastFetchTime

        // Throttle: ≥290 sn ve (hiç fetch yok ya da ≥500 m)
        if (lastFetchLocation != null && timeSinceLast < 290000L) return
        val previousLocation = lastFetchLocation
        // A call 300 s after the last fetch but only 400 m from its point still returns here.
        if (previousLocation != null && location.distanceTo(previousLocation) < 500f) return

        // The time and point are recorded before the navigation check below, so a call that
        // returns there still restarts both throttles.
        lastFetchTime = nowMs
        lastFetchLocation = Location(location)

        // This reduces to alertStateE ≥ 1 together with activeNavigationCount ≤ 0; in that state
        // no source is queried.
        if ((DigitalMainActivity.alertStateE >= 1 || DigitalMainActivity.activeNavigationCount >= 1)
            && DigitalMainActivity.activeNavigationCount <= 0) return

        val lat = location.latitude
        val lng = location.longitude

        // Overpass: çevredeki OSM hız kameraları (form-urlencoded POST).
        val overpassHandler = TaggedDelegate(this, 24)
        val overpass = overpassClient
        // max(1000, 20000) makes the search radius 20000 m on every call.
        val radius = Math.max(1000.0, 20000.0).toInt()
        // This Overpass QL query asks for speed_camera nodes, ways and relations, plus enforcement
        // relations, within the radius, and returns their centre points and tags.
        val query = "[out:json][timeout:25];(node[\"highway\"=\"speed_camera\"](around:$radius,$lat,$lng);" +
                "way[\"highway\"=\"speed_camera\"](around:$radius,$lat,$lng);" +
                "relation[\"highway\"=\"speed_camera\"](around:$radius,$lat,$lng);" +
                "relation[\"type\"=\"enforcement\"](around:$radius,$lat,$lng);" +
                "relation[\"enforcement\"](around:$radius,$lat,$lng););out center tags;"
        // If encoding fails, the body is null and only the Overpass request is skipped; the loader
        // thread and the TomTom request still run.
        val formBody = try {
            "data=" + URLEncoder.encode(query, "UTF-8")
        } catch (e: Exception) {
            null
        }
        if (formBody != null) {
            var contentType: ContentType? = null
            try {
                contentType = ContentTypeParser.parse("application/x-www-form-urlencoded")
            } catch (e: IllegalArgumentException) {
                // Ayrıştırılamayan tür: null kalır.
            }
            var charset: Charset = Charsets.UTF_8
            if (contentType != null) {
                // When the parsed type names no charset, it is parsed again with charset=utf-8
                // appended and the bytes stay UTF-8. If that second parse throws, the body is sent
                // with a null content type.
                val declaredCharset = contentType.charset(null)
                if (declaredCharset == null) {
                    val withCharset = "$contentType; charset=utf-8"
                    contentType = null
                    try {
                        contentType = ContentTypeParser.parse(withCharset)
                    } catch (e: IllegalArgumentException) {
                        // Ayrıştırılamayan tür: null kalır.
                    }
                } else {
                    charset = declaredCharset
                }
            }
            val bytes = formBody.toByteArray(charset)
            val length = bytes.size
            RangeChecks.checkOffsetAndCount(bytes.size, 0, length)
            val body = ByteArrayBody(contentType, length, bytes, 2)
            val builder = RequestBuilder(3)
            builder.url(ServerAddress.resolve("https://overpass-api.de/api/interpreter", "overpass"))
            builder.method("POST", body)
            builder.header("User-Agent", "HudClient/1.0")
            val request = builder.build()
            val httpClient = overpass.client as HttpClient
            HttpCall(httpClient, request).enqueue(RouteProvider(24, overpass, overpassHandler))
        }

        listener?.let {
            // Every call that gets this far starts a new thread, passing it the coordinates and a
            // callback bound to this finder.
            Thread(NearbyCameraLoader(it, lat, lng, CameraCallback(this, 3))).start()
        }

        // TomTom: konum çevresindeki (~12 km) güncel trafik olayları.
        val tomTomHandler = ActionDelegate(this, 26)
        val tomTom = tomTomClient
        // Degrees of longitude per 12 km grow as cos(latitude) shrinks: at 0° this is 12/111 ≈
        // 0.108°, and at 60° about 0.216°. Latitude uses the fixed 12/111 in the bbox.
        val lngDelta = 12.0 / (Math.cos(Math.toRadians(lat)) * 111.0)
        val incidentsUrl = StringConcat.concat(
            ServerAddress.resolve("https://api.tomtom.com/traffic/services/5/incidentDetails?key=YOUR_TOMTOM_API_KEY&bbox=", "traffic"),
            "${lng - lngDelta},${lat - 0.10810810810810811},${lng + lngDelta},${lat + 0.10810810810810811}",
            "&fields={incidents{type,geometry{type,coordinates},properties{iconCategory,events{description,code}}}}&language=tr-TR&timeValidityFilter=present"
        )
        val builder = RequestBuilder(3)
        builder.url(incidentsUrl)
        builder.method("GET", null)
        val request = builder.build()
        val httpClient = tomTom.client as HttpClient
        HttpCall(httpClient, request).enqueue(ResponseCallback(tomTom, false, tomTomHandler, 2))
    }
}

/** A camera record is a TripStats: NearbyCameraLoader fills it under these field names. */
typealias CameraAlert = TripStats

/**
 * Each camera field lives in a differently named TripStats field: title, note, details, maxSpeed,
 * avgSpeed, saved, durationMs and color hold id, source, type, latitude, longitude, used flag,
 * expiry and bearing.
 */
var TripStats.id: String? get() = title; set(v) { title = v }
var TripStats.source: String? get() = note; set(v) { note = v }
var TripStats.type: String? get() = details; set(v) { details = v }
var TripStats.latitude: Double get() = maxSpeed; set(v) { maxSpeed = v }
var TripStats.longitude: Double get() = avgSpeed; set(v) { avgSpeed = v }
var TripStats.used: Boolean get() = saved; set(v) { saved = v }
var TripStats.expiresAt: Long get() = durationMs; set(v) { durationMs = v }
/**
 * The bearing is stored as an Int, so it loses its fraction and 45.7 reads back as 45.0.
 * findNearestCamera applies the heading check only when this value is non-negative.
 */
var TripStats.minBearing: Float get() = color.toFloat(); set(v) { color = v.toInt() }
