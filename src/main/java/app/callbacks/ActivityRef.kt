/*
 * Fetches the current weather on a background thread for one of four places and writes the parsed
 * city, temperature, condition and icon name into DigitalMainActivity's static fields. When given
 * a GraphRequestBatch instead, it runs that batch, with ExceptionHandler checks around each step.
 * The constructor fixes weatherTaskMode, and every override branches on it. Modes 0, 1 and 2 read
 * the north-west, north-east and south points; mode 3 reads the activity's last position and also
 * sets carMessageCode and posts toasts; mode 4 runs the batch. Before each weather fetch, the mode
 * releases the activity's previous wake locks for that place and acquires fresh ones. The two
 * untyped fields change role with the mode: sunOverlayView holds the activity or a batch failure,
 * and tts holds the weather description or the batch.
 */
package app.callbacks

import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.PowerManager

import com.demo.carhudspeedometer.activity.DigitalMainActivity
import com.facebook.GraphRequestBatch

import app.helpers.ServerAddress
import app.recording.DecorViewHelper

import crash.ExceptionHandler

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

// Modes 0-3 fetch the weather for the activity; any other mode executes a batch of requests.
class ActivityRef : AsyncTask<Any?, Any?, Any?> {
    /**
     * Set once by the constructor. The activity constructor passes its own number (0 to 3 pick a
     * weather place) and the batch constructor always passes 4. doInBackground, onPreExecute,
     * onPostExecute and toString all branch on it, and any value outside 0 to 3 takes the batch
     * path in doInBackground.
     */
    @JvmField
    val weatherTaskMode: Int

    /**
     * In the weather modes this is the DigitalMainActivity the results are written for, and each
     * branch casts it back. In batch mode it starts null, and realDoInBackground puts an Exception
     * here when running the batch throws; realOnPostExecute then reads it.
     */
    @JvmField
    var sunOverlayView: Any? = null

    /**
     * In the weather modes it starts as an empty string and becomes the weather description that
     * the condition checks search. In batch mode it holds the GraphRequestBatch, which
     * onPreExecute, realDoInBackground and toString cast back.
     */
    @JvmField
    var tts: Any? = null

    /**
     * Weather task: i chooses the place, with 0 for north-west, 1 for north-east, 2 for south and
     * 3 for the activity's own last position.
     */
    @Suppress("unused")
    constructor(activity: DigitalMainActivity, i: Int) {
        this.weatherTaskMode = i
        this.sunOverlayView = activity
        this.tts = ""
    }

    /**
     * Batch task: mode 4 leaves sunOverlayView null, so a non-null value there later can only be a
     * failure from running the batch.
     */
    @Suppress("unused")
    constructor(requests: GraphRequestBatch) : super() {
        this.weatherTaskMode = 4
        this.tts = requests
    }

    /**
     * Runs off the main thread. Each weather branch writes its results straight into
     * DigitalMainActivity's statics and returns null, so onPostExecute gets nothing from those
     * branches; only the batch branch returns a value.
     */
    override fun doInBackground(vararg params: Any?): Any? {
        return when (weatherTaskMode) {
            0 -> {
                val target = sunOverlayView as DigitalMainActivity
                val pm = target.getSystemService("power") as PowerManager
                // The locks held in this place's fields are released first, so running the same
                // mode again replaces the pair instead of leaving the old locks held.
                target.northWestWeatherLock?.let { if (it.isHeld) it.release() }
                target.northWestWeatherCpuLock?.let { if (it.isHeld) it.release() }
                target.northWestWeatherLock = pm.newWakeLock(805306394, "MyLock")
                target.northWestWeatherLock.acquire()
                target.northWestWeatherCpuLock = pm.newWakeLock(1, "MyCpuLock")
                target.northWestWeatherCpuLock.acquire()
                // Only IOException and JSONException are caught and printed, and values set before
                // a failure stay set. A failed icon download still leaves the new city,
                // temperature and condition in place, while a failure on the first request changes
                // nothing.
                try {
                    val url = URL(
                        ServerAddress.resolve("http://api.openweathermap.org/data/2.5/weather?APPID=YOUR_APP_ID_1&lat=", "weather") +
                                "${DigitalMainActivity.northWestPoint[0]}&lon=${DigitalMainActivity.northWestPoint[1]}"
                    )
                    val reader = BufferedReader(InputStreamReader(url.openStream()))
                    var result = ""
                    var line: String?
                    try {
                        // Lines are joined without separators, which is enough for a JSON body.
                        while (reader.readLine().also { line = it } != null) {
                            result += line
                        }
                    } finally {
                        reader.close()
                    }
                    // Only the first entry of the weather array is used. An empty array makes
                    // getJSONObject throw JSONException, which is caught below.
                    val responseObject = JSONObject(result)
                    val weatherArray = responseObject.getJSONArray("weather")
                    val weatherObject = weatherArray.getJSONObject(0)
                    weatherObject.getString("main")
                    tts = weatherObject.getString("description")
                    DigitalMainActivity.northWestWeatherIcon = weatherObject.getString("icon")
                    // The condition is reset to 0 before the description checks, so a description
                    // matching none of them clears the previous run's value.
                    DigitalMainActivity.northWestCondition = 0
                    val temp = responseObject.getJSONObject("main").getDouble("temp")
                    DigitalMainActivity.northWestCity = responseObject.getString("name")
                    // Names over 16 characters keep only their first 16, so a 20-character city
                    // name loses its last 4.
                    if (DigitalMainActivity.northWestCity!!.length > 16) {
                        DigitalMainActivity.northWestCity = DigitalMainActivity.northWestCity!!.substring(0, 16)
                    }
                    // Kelvin to whole degrees Celsius
                    DigitalMainActivity.northWestTemp =
                        (temp - 273).toInt()
                    // The checks run in the order snow, rain, drizzle, thunderstorm, mist, and
                    // each match overwrites the one before, so the last match wins. "light rain
                    // and snow" gives 2, not 1, and any description containing "mist" ends at 3.
                    if ((tts as String).contains("snow")) {
                        DigitalMainActivity.northWestCondition = 1
                    }
                    if ((tts as String).contains("rain")) {
                        DigitalMainActivity.northWestCondition = 2
                    }
                    if ((tts as String).contains("drizzle")) {
                        DigitalMainActivity.northWestCondition = 2
                    }
                    if ((tts as String).contains("thunderstorm")) {
                        DigitalMainActivity.northWestCondition = 2
                    }
                    if ((tts as String).contains("mist")) {
                        DigitalMainActivity.northWestCondition = 3
                    }
                    // The icon name from the answer picks the image, and use closes the stream
                    // after decoding.
                    val weatherImageUrl = URL(
                        ServerAddress.resolve("http://openweathermap.org/img/w/", "weather") + 
                                "${DigitalMainActivity.northWestWeatherIcon}.png"
                    )
                    weatherImageUrl.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Results travel through the statics, not through the task result.
                null
            }
            // Same steps as mode 0, on the north-east point, writing the northEast fields and its
            // own wake-lock pair.
            1 -> {
                val target = sunOverlayView as DigitalMainActivity
                val pm = target.getSystemService("power") as PowerManager
                target.northEastWeatherLock?.let { if (it.isHeld) it.release() }
                target.northEastWeatherCpuLock?.let { if (it.isHeld) it.release() }
                target.northEastWeatherLock = pm.newWakeLock(805306394, "MyLock")
                target.northEastWeatherLock.acquire()
                target.northEastWeatherCpuLock = pm.newWakeLock(1, "MyCpuLock")
                target.northEastWeatherCpuLock.acquire()
                try {
                    val url = URL(
                        ServerAddress.resolve("http://api.openweathermap.org/data/2.5/weather?APPID=YOUR_APP_ID_2&lat=", "weather") +
                                "${DigitalMainActivity.northEastPoint[0]}&lon=${DigitalMainActivity.northEastPoint[1]}"
                    )
                    val reader = BufferedReader(InputStreamReader(url.openStream()))
                    var result = ""
                    var line: String?
                    try {
                        while (reader.readLine().also { line = it } != null) {
                            result += line
                        }
                    } finally {
                        reader.close()
                    }
                    val responseObject = JSONObject(result)
                    val weatherArray = responseObject.getJSONArray("weather")
                    val weatherObject = weatherArray.getJSONObject(0)
                    weatherObject.getString("main")
                    tts = weatherObject.getString("description")
                    DigitalMainActivity.northEastWeatherIcon = weatherObject.getString("icon")
                    DigitalMainActivity.northEastCondition = 0
                    val temp = responseObject.getJSONObject("main").getDouble("temp")
                    DigitalMainActivity.northEastCity = responseObject.getString("name")
                    if (DigitalMainActivity.northEastCity!!.length > 16) {
                        DigitalMainActivity.northEastCity = DigitalMainActivity.northEastCity!!.substring(0, 16)
                    }
                    // toInt truncates toward zero after subtracting 273. A temp of 275.9 gives 2,
                    // and 272.5 gives -0.5, which becomes 0.
                    DigitalMainActivity.northEastTemp =
                        (temp - 273).toInt()
                    if ((tts as String).contains("snow")) {
                        DigitalMainActivity.northEastCondition = 1
                    }
                    if ((tts as String).contains("rain")) {
                        DigitalMainActivity.northEastCondition = 2
                    }
                    if ((tts as String).contains("drizzle")) {
                        DigitalMainActivity.northEastCondition = 2
                    }
                    if ((tts as String).contains("thunderstorm")) {
                        DigitalMainActivity.northEastCondition = 2
                    }
                    if ((tts as String).contains("mist")) {
                        DigitalMainActivity.northEastCondition = 3
                    }
                    val weatherImageUrl = URL(
                        ServerAddress.resolve("http://openweathermap.org/img/w/", "weather") + 
                                "${DigitalMainActivity.northEastWeatherIcon}.png"
                    )
                    weatherImageUrl.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                null
            }
            // Same steps again, on the south point, writing the south fields and their lock pair.
            2 -> {
                val target = sunOverlayView as DigitalMainActivity
                val pm = target.getSystemService("power") as PowerManager
                target.southWeatherLock?.let { if (it.isHeld) it.release() }
                target.southWeatherCpuLock?.let { if (it.isHeld) it.release() }
                target.southWeatherLock = pm.newWakeLock(805306394, "MyLock")
                target.southWeatherLock.acquire()
                target.southWeatherCpuLock = pm.newWakeLock(1, "MyCpuLock")
                target.southWeatherCpuLock.acquire()
                try {
                    val url = URL(
                        ServerAddress.resolve("http://api.openweathermap.org/data/2.5/weather?APPID=YOUR_APP_ID_2&lat=", "weather") +
                                "${DigitalMainActivity.southPoint[0]}&lon=${DigitalMainActivity.southPoint[1]}"
                    )
                    val reader = BufferedReader(InputStreamReader(url.openStream()))
                    var result = ""
                    var line: String?
                    try {
                        while (reader.readLine().also { line = it } != null) {
                            result += line
                        }
                    } finally {
                        reader.close()
                    }
                    val responseObject = JSONObject(result)
                    val weatherArray = responseObject.getJSONArray("weather")
                    val weatherObject = weatherArray.getJSONObject(0)
                    weatherObject.getString("main")
                    tts = weatherObject.getString("description")
                    DigitalMainActivity.southWeatherIcon = weatherObject.getString("icon")
                    DigitalMainActivity.southCondition = 0
                    val temp = responseObject.getJSONObject("main").getDouble("temp")
                    DigitalMainActivity.southCity = responseObject.getString("name")
                    if (DigitalMainActivity.southCity!!.length > 16) {
                        DigitalMainActivity.southCity = DigitalMainActivity.southCity!!.substring(0, 16)
                    }
                    DigitalMainActivity.southTemp =
                        (temp - 273).toInt()
                    if ((tts as String).contains("snow")) {
                        DigitalMainActivity.southCondition = 1
                    }
                    if ((tts as String).contains("rain")) {
                        DigitalMainActivity.southCondition = 2
                    }
                    if ((tts as String).contains("drizzle")) {
                        DigitalMainActivity.southCondition = 2
                    }
                    if ((tts as String).contains("thunderstorm")) {
                        DigitalMainActivity.southCondition = 2
                    }
                    if ((tts as String).contains("mist")) {
                        DigitalMainActivity.southCondition = 3
                    }
                    val weatherImageUrl = URL(
                        ServerAddress.resolve("http://openweathermap.org/img/w/", "weather") + 
                                "${DigitalMainActivity.southWeatherIcon}.png"
                    )
                    weatherImageUrl.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                null
            }
            // Mode 3 fills the current-place fields. Unlike modes 0-2, it also sets carMessageCode
            // and posts a localized toast for each matching condition.
            3 -> {
                val target = sunOverlayView as DigitalMainActivity
                val pw = target.getSystemService("power") as PowerManager
                target.currentWeatherLock?.let { if (it.isHeld) it.release() }
                target.currentWeatherCpuLock?.let { if (it.isHeld) it.release() }
                target.currentWeatherLock = pw.newWakeLock(805306394, "MyLock")
                target.currentWeatherLock.acquire()
                target.currentWeatherCpuLock = pw.newWakeLock(1, "MyCpuLock")
                target.currentWeatherCpuLock.acquire()
                try {
                    // Unlike modes 0-2, the query uses the activity's lastLat as lat and its
                    // lastLng as lon.
                    val url = URL(
                        ServerAddress.resolve("http://api.openweathermap.org/data/2.5/weather?APPID=YOUR_APP_ID_1&lat=", "weather") +
                                "${target.lastLat}&lon=${target.lastLng}"
                    )
                    val reader = BufferedReader(InputStreamReader(url.openStream()))
                    var result = ""
                    var line: String?
                    try {
                        while (reader.readLine().also { line = it } != null) {
                            result += line
                        }
                    } finally {
                        reader.close()
                    }
                    val responseObject = JSONObject(result)
                    val weatherArray = responseObject.getJSONArray("weather")
                    val weatherObject = weatherArray.getJSONObject(0)
                    weatherObject.getString("main")
                    tts = weatherObject.getString("description")
                    DigitalMainActivity.currentWeatherIcon = weatherObject.getString("icon")
                    // Only currentCondition is reset here. carMessageCode keeps whatever the last
                    // matching run set, so a clear-sky answer leaves the previous code in place.
                    DigitalMainActivity.currentCondition = 0
                    val temp = responseObject.getJSONObject("main").getDouble("temp")
                    DigitalMainActivity.currentCity = responseObject.getString("name")
                    if (DigitalMainActivity.currentCity!!.length > 16) {
                        DigitalMainActivity.currentCity = DigitalMainActivity.currentCity!!.substring(0, 16)
                    }
                    DigitalMainActivity.currentTemp =
                        (temp - 273).toInt()
                    // Mode 3 checks in a different order, mist first and snow last, so snow wins
                    // currentCondition. Each match posts its own toast, so one description can show up
                    // to two.
                    if ((tts as String).contains("mist")) {
                        DigitalMainActivity.currentCondition = 3
                        // A later rain-type match overwrites this with 7, and snow below 3 degrees
                        // overwrites it with 6, because each check assigns in turn.
                        DigitalMainActivity.carMessageCode = 8
                        val country = Locale.getDefault().language
                        // The language is the two-letter code of the default locale. fr, es, de,
                        // it, pt and tr get their own text; every other language gets the English
                        // one.
                        val message = when (country) {
                            "fr" -> "Alertes de conduite optimis\u00e9es pour le brouillard."
                            "es" -> "Alertas de conducci\u00f3n optimizadas para niebla."
                            "de" -> "Fahrwarnungen f\u00fcr Nebel optimiert."
                            "it" -> "Avvisi di guida ottimizzati per condizioni di nebbia."
                            "pt" -> "Alertas de condu\u00e7\u00e3o otimizados para neblina."
                            "tr" -> "S\u00fcr\u00fc\u015f uyar\u0131lar\u0131 sisli ko\u015fullara optimize edildi."
                            else -> "Driving alerts optimized for fog conditions."
                        }
                        // doInBackground runs off the main thread, so each toast is handed to
                        // runOnUiThread. The last argument differs per condition, from 0 to 4.
                        target.runOnUiThread(ToastRunnable(this, message, 0))
                    }
                    if ((tts as String).contains("rain")) {
                        DigitalMainActivity.currentCondition = 2
                        DigitalMainActivity.carMessageCode = 7
                        val country = Locale.getDefault().language
                        val message = when (country) {
                            "fr" -> "Alertes de conduite optimis\u00e9es pour la pluie."
                            "es" -> "Alertas de conducci\u00f3n optimizadas para lluvia."
                            "de" -> "Fahrwarnungen f\u00fcr Regenbedingungen optimiert."
                            "it" -> "Avvisi di guida ottimizzati per condizioni di pioggia."
                            "pt" -> "Alertas de condu\u00e7\u00e3o otimizados para chuva."
                            "tr" -> "S\u00fcr\u00fc\u015f uyar\u0131lar\u0131 ya\u011fmur ko\u015fullar\u0131na optimize edildi."
                            else -> "Driving alerts optimized for rainy conditions."
                        }
                        target.runOnUiThread(ToastRunnable(this, message, 1))
                    }
                    if ((tts as String).contains("drizzle")) {
                        DigitalMainActivity.currentCondition = 2
                        DigitalMainActivity.carMessageCode = 7
                        val country = Locale.getDefault().language
                        val message = when (country) {
                            "fr" -> "Alertes de conduite optimis\u00e9es pour la pluie."
                            "es" -> "Alertas de conducci\u00f3n optimizadas para lluvia."
                            "de" -> "Fahrwarnungen f\u00fcr Regenbedingungen optimiert."
                            "it" -> "Avvisi di guida ottimizzati per condizioni di pioggia."
                            "pt" -> "Alertas de condu\u00e7\u00e3o otimizados para chuva."
                            "tr" -> "S\u00fcr\u00fc\u015f uyar\u0131lar\u0131 ya\u011fmur ko\u015fullar\u0131na optimize edildi."
                            else -> "Driving alerts optimized for rainy conditions."
                        }
                        // Rain, drizzle and thunderstorm share code 7 and the same text.
                        // "thunderstorm with light drizzle" therefore posts the same message
                        // twice, once with index 2 and once with index 3.
                        target.runOnUiThread(ToastRunnable(this, message, 2))
                    }
                    if ((tts as String).contains("thunderstorm")) {
                        DigitalMainActivity.currentCondition = 2
                        DigitalMainActivity.carMessageCode = 7
                        val country = Locale.getDefault().language
                        val message = when (country) {
                            "fr" -> "Alertes de conduite optimis\u00e9es pour la pluie."
                            "es" -> "Alertas de conducci\u00f3n optimizadas para lluvia."
                            "de" -> "Fahrwarnungen f\u00fcr Regenbedingungen optimiert."
                            "it" -> "Avvisi di guida ottimizzati per condizioni di pioggia."
                            "pt" -> "Alertas de condu\u00e7\u00e3o otimizados para chuva."
                            "tr" -> "S\u00fcr\u00fc\u015f uyar\u0131lar\u0131 ya\u011fmur ko\u015fullar\u0131na optimize edildi."
                            else -> "Driving alerts optimized for rainy conditions."
                        }
                        target.runOnUiThread(ToastRunnable(this, message, 3))
                    }
                    if ((tts as String).contains("snow")) {
                        DigitalMainActivity.currentCondition = 1
                        // Snow sets currentCondition to 1 at any temperature, but carMessageCode and the
                        // toast change only below 3 degrees, e.g. at 2 but not at 3.
                        if (DigitalMainActivity.currentTemp < 3) {
                            // currentTemp is the truncated value, so a temp of 275.9 gives 2 and
                            // passes this test, while 276.2 gives 3 and does not.
                            DigitalMainActivity.carMessageCode = 6
                            val country = Locale.getDefault().language
                            val message = when (country) {
                                "fr" -> "Alertes de conduite optimis\u00e9es pour la neige."
                                "es" -> "Alertas de conducci\u00f3n optimizadas para nieve."
                                "de" -> "Fahrwarnungen f\u00fcr Schneebedingungen optimiert."
                                "it" -> "Avvisi di guida ottimizzati per condizioni di neve."
                                "pt" -> "Alertas de condu\u00e7\u00e3o otimizados para neve."
                                "tr" -> "S\u00fcr\u00fc\u015f uyar\u0131lar\u0131 karl\u0131 yol ko\u015fullar\u0131na optimize edildi."
                                else -> "Driving alerts optimized for snow conditions."
                            }
                            target.runOnUiThread(ToastRunnable(this, message, 4))
                        }
                    }
                    val weatherImageUrl = URL(
                        ServerAddress.resolve("http://openweathermap.org/img/w/", "weather") + 
                                "${DigitalMainActivity.currentWeatherIcon}.png"
                    )
                    weatherImageUrl.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                null
            }
            else -> realDoInBackground(*params)
        }
    }

    /**
     * Batch path. If ExceptionHandler reports this task as stopped, it returns null without
     * running anything; otherwise DecorViewHelper.execute runs the batch in tts and its list is
     * returned.
     */
    private fun realDoInBackground(vararg params: Any?): List<*>? {
        var result: List<*>? = null
        if (ExceptionHandler.isStopped(this)) {
            return result
        }

        try {
            if (ExceptionHandler.isStopped(this)) {
                return result
            }
            val tempParams = params as Array<out Any?>
            // Each wrapped layer checks once more before running the batch
            if (ExceptionHandler.isStopped(this)) {
                return result
            }
            if (ExceptionHandler.isStopped(this)) {
                return result
            }
            try {
                // An Exception from running the batch is kept in sunOverlayView for onPostExecute,
                // and the result stays null. Any other Throwable, an Error included, reaches the
                // outer catch and goes to ExceptionHandler.report.
                val requests = tts as GraphRequestBatch
                result = DecorViewHelper.execute(requests)
            } catch (e: Exception) {
                sunOverlayView = e
            }
        } catch (t: Throwable) {
            ExceptionHandler.report(this, t)
        }

        return result
    }

    /**
     * Runs on the main thread. Only mode 4 uses the result; the weather modes pass their null on
     * to the base method.
     */
    override fun onPostExecute(result: Any?) {
        when (weatherTaskMode) {
            4 -> {
                if (ExceptionHandler.isStopped(this)) {
                    return
                }

                try {
                    if (ExceptionHandler.isStopped(this)) {
                        return
                    }

                    // Anything thrown while handling the batch result, the cast included, is
                    // reported instead of reaching the caller.
                    realOnPostExecute(result as List<*>)
                } catch (t: Throwable) {
                    ExceptionHandler.report(this, t)
                }
            }
            else -> super.onPostExecute(result)
        }
    }

    /**
     * After the base call, it reads sunOverlayView as the background failure; a null there means
     * the batch ran without throwing an Exception.
     */
    private fun realOnPostExecute(response: List<*>) {
        if (ExceptionHandler.isStopped(this)) {
            return
        }

        try {
            if (ExceptionHandler.isStopped(this)) {
                return
            }
            super.onPostExecute(response)
            val exception = sunOverlayView as Exception?

            if (exception != null) {
                String.format(
                    "onPostExecute: exception encountered during request: %s",
                    exception.message
                )
            }
        } catch (t: Throwable) {
            ExceptionHandler.report(this, t)
        }
    }

    /**
     * Runs before doInBackground, on the thread that calls execute. In mode 4 it gives the batch a
     * callback handler when the batch has none.
     */
    override fun onPreExecute() {
        when (weatherTaskMode) {
            4 -> {
                val requests = tts as GraphRequestBatch?
                if (ExceptionHandler.isStopped(this)) {
                    return
                }
                try {
                    if (ExceptionHandler.isStopped(this)) {
                        return
                    }
                    try {
                        super.onPreExecute()

                        // A batch that already has a handler keeps it. Otherwise, on a
                        // HandlerThread the no-argument Handler binds to that thread's looper, so
                        // callbacks return there; any other thread gets the main looper.
                        if (requests!!.callbackHandler == null) {
                            requests.callbackHandler = if (Thread.currentThread() is HandlerThread) {
                                Handler()
                            } else {
                                Handler(Looper.getMainLooper())
                            }
                        }
                    } catch (t: Throwable) {
                        ExceptionHandler.report(this, t)
                    }
                } catch (t: Throwable) {
                    ExceptionHandler.report(this, t)
                }
            }
            else -> super.onPreExecute()
        }
    }

    /**
     * Mode 4 describes the batch held in tts, and the connection part always prints the literal
     * null. The other modes use the inherited text.
     */
    override fun toString(): String {
        return when (weatherTaskMode) {
            4 -> "{RequestAsyncTask:  connection: " + 
                    null + ", requests: " + 
                    tts + "}"
            else -> super.toString()
        }
    }
}
