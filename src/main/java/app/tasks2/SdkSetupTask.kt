/*
 * Runs one of many unrelated startup and maintenance jobs chosen by taskId, so each instance
 * performs exactly one branch of run. Most branches use the same guard: they skip the work when
 * ExceptionHandler.isDisabled reports the owning class as disabled, and they pass any Throwable to
 * ExceptionHandler.handle instead of letting it escape. Branches change shared static state rather
 * than return results, such as RerouteState.currentSession, ModelManager, FeatureManager, the
 * GpsService counters and the j_2 store. Tasks 16 and 17 each post the next task on the main
 * looper. The highest ids log billing purchases.
 */
package app.tasks2

import android.app.ActivityManager
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import billing.InAppBilling
import billing.PurchaseTracker
import billing.SubscriptionManager
import com.demo.carhudspeedometer.activity.AlaramSpeedActivity
import com.demo.carhudspeedometer.activity.DigitalMainActivity
import com.demo.carhudspeedometer.activity.MapTrackingActivity
import com.demo.carhudspeedometer.services.GpsService
import com.facebook.appevents.c_2
import com.facebook.appevents.j_2
import com.facebook.internal.g_2
import com.facebook.internal.i_2
import com.facebook.internal.o_2
import com.facebook.internal.q_2
import com.facebook.internal.r_2
import com.facebook.k_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import container.AppContainer
import crashguard.ExceptionHandler
import eventqueue.AppEventStore
import features.FeatureManager
import integrity.IntegrityChecker
import memory.ProcessMemory
import model.ModelManager
import params.InitParams
import app.config.ModelParser
import remoteconfig.CacheStore
import remoteconfig.RemoteConfig
import app.recording.DecorViewHelper
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashSet
import java.util.UUID
import kotlin.math.max
import com.applovin.impl.x7_2

class SdkSetupTask(val taskId: Int) : Runnable {

    constructor(config: InitParams) : this(7)

    override fun run() {
        when (taskId) {
            0 -> PurchaseTracker.startTracking()
            // Restores a saved session from default shared preferences only when none is in
            // memory. The restore needs a non-zero start time, a non-zero end time and a stored
            // id; otherwise currentSession is set to null.
            1 -> if (RerouteState.currentSession == null) {
                val appContext = k_2.a()
                var session: SessionInfo? = null
                val sp1 = PreferenceManager.getDefaultSharedPreferences(appContext)
                val startTime = sp1.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
                val endTime = sp1.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
                val sessionIdStr = sp1.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                if (startTime != 0L && endTime != 0L && sessionIdStr != null) {
                    val s = SessionInfo(startTime, endTime).apply {
                        interruptionCount = sp1.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                    }
                    val sp2 = PreferenceManager.getDefaultSharedPreferences(k_2.a())
                    var appInfo: SourceAppInfo? = null
                    // Source app info is attached only when the calling package key exists;
                    // otherwise the restored session gets null.
                    if (sp2.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                        appInfo = SourceAppInfo(
                            sp2.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null),
                            sp2.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false),
                            0,
                        )
                    }
                    s.sourceApplicationInfo = appInfo
                    s.restoredAt = System.currentTimeMillis()
                    // UUID.fromString throws IllegalArgumentException on a malformed stored id,
                    // and this branch does not catch it, so currentSession then stays null.
                    val uuid = UUID.fromString(sessionIdStr)
                    s.sessionId = uuid
                    session = s
                }
                RerouteState.currentSession = session
            }
            // Reuses cached models from the MODEL_STORE preferences, or fetches fresh ones and
            // stores them with the current time. It then adds whichever set was chosen and enables
            // features.
            2 -> if (!ExceptionHandler.isDisabled(ModelManager::class.java)) {
                try {
                    val appContext = k_2.a()
                    val prefs: SharedPreferences =
                        appContext.getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
                    val modelString = prefs.getString("models", null)
                    val resultJSONObject: JSONObject =
                        if (modelString != null && modelString.isNotEmpty()) JSONObject(modelString) else JSONObject()
                    val timestamp = prefs.getLong("model_request_timestamp", 0L)
                    val modelRequestEnabled = i_2.b(g_2.ModelRequest)
                    val manager = ModelManager.instance
                    // cached models are reused for up to three days
                    val needDo =
                        modelRequestEnabled &&
                            resultJSONObject.length() != 0 &&
                            !ExceptionHandler.isDisabled(manager) &&
                            timestamp != 0L &&
                            System.currentTimeMillis() - timestamp < 3 * 24 * 60 * 60 * 1000L
                    val modelResponse: JSONObject =
                        if (!needDo) {
                            // A null fetch returns from run without adding models or enabling
                            // features, and the stored cache and timestamp stay as they were.
                            val fetched = manager.fetchModels() ?: return
                            prefs
                                .edit()
                                .putString("models", fetched.toString())
                                .putLong("model_request_timestamp", System.currentTimeMillis())
                                .apply()
                            fetched
                        } else {
                            resultJSONObject
                        }
                    manager.addModels(modelResponse)
                    manager.enableFeatures()
                } catch (e: Exception) {
                    // swallow
                } catch (e: Throwable) {
                    // The previous catch swallows ordinary exceptions silently, so only Errors and
                    // other non-Exception throwables reach the handler.
                    ExceptionHandler.handle(ModelManager::class.java, e)
                }
            }
            3 -> if (!ExceptionHandler.isDisabled(ModelManager::class.java)) {
                try {
                    FeatureManager.enable()
                } catch (e: Throwable) {
                    ExceptionHandler.handle(ModelManager::class.java, e)
                }
            }
            4 -> if (!ExceptionHandler.isDisabled(ModelManager::class.java)) {
                try {
                    // The guards are nested: a failure while setting the IntegrityChecker flags is
                    // reported against IntegrityChecker, while the outer catch reports against
                    // ModelManager. Because enabled is set before sampleEnabled, enabled stays
                    // true even if reading the sample flag throws.
                    if (!ExceptionHandler.isDisabled(IntegrityChecker::class.java)) {
                        try {
                            IntegrityChecker.enabled = true
                            IntegrityChecker.sampleEnabled =
                                com.facebook.internal.k_2.b("FBSDKFeatureIntegritySample", k_2.b(), false)
                        } catch (e: Throwable) {
                            ExceptionHandler.handle(IntegrityChecker::class.java, e)
                        }
                    }
                } catch (e: Throwable) {
                    ExceptionHandler.handle(ModelManager::class.java, e)
                }
            }
            5 -> if (!ExceptionHandler.isDisabled(FeatureManager::class.java)) {
                try {
                    val initialized = FeatureManager.initialized
                    // The flag is set before initialize runs, so a later run of this branch skips
                    // initialization even if initialize threw.
                    if (!initialized.get()) {
                        initialized.set(true)
                        FeatureManager.instance.initialize()
                    }
                } catch (e: Throwable) {
                    ExceptionHandler.handle(FeatureManager::class.java, e)
                }
            }
            6 -> if (!ExceptionHandler.isDisabled(ProcessMemory::class.java)) {
                try {
                    // Any Exception here, including a failed cast of the activity service, is
                    // swallowed without being reported; only other throwables go to the handler.
                    val am = k_2.a().getSystemService("activity") as ActivityManager
                    ProcessMemory.checkErrors(am)
                } catch (e: Exception) {
                    // swallow
                } catch (e: Throwable) {
                    ExceptionHandler.handle(ProcessMemory::class.java, e)
                }
            }
            7 -> {
                throw NullPointerException()
            }
            8 -> AlarmManagerSchedulerBroadcastReceiver.a
            9 -> j_2.d(6)
            10 -> c_2.a()
            11 -> if (!ExceptionHandler.isDisabled(j_2::class.java)) {
                try {
                    // j_2.c is cleared even when the j_2.d call is skipped because flushMode
                    // returned 2.
                    j_2.c = null
                    val loggerTag = com.facebook.appevents.l.c
                    if (DecorViewHelper.flushMode() != 2) {
                        j_2.d(2)
                    }
                } catch (e: Throwable) {
                    ExceptionHandler.handle(j_2::class.java, e)
                }
            }
            12 -> if (!ExceptionHandler.isDisabled(j_2::class.java)) {
                try {
                    // The order matters: the current j_2.a goes to k_2.t before it is replaced by
                    // a new AppEventStore(1), so k_2.t receives the old store and not the fresh
                    // one.
                    com.facebook.appevents.k_2.t(j_2.a)
                    j_2.a = AppEventStore(1)
                } catch (e: Throwable) {
                    ExceptionHandler.handle(j_2::class.java, e)
                }
            }
            13 -> {
                // Keys are collected into a HashSet, so o_2.k runs once per distinct key.a value
                // even when several keys share it. If the guard is disabled or keySet throws, keys
                // stays null and both loops run over nothing.
                val appIds = HashSet<String>()
                val store = j_2.a
                var keys: Set<com.facebook.appevents.b_2>? = null
                if (!ExceptionHandler.isDisabled(j_2::class.java)) {
                    try {
                        keys = j_2.a.keySet()
                    } catch (e: Throwable) {
                        ExceptionHandler.handle(j_2::class.java, e)
                    }
                }
                for (key in keys.orEmpty()) {
                    appIds.add(key.a)
                }
                for (appId in appIds) {
                    o_2.k(appId, true)
                }
            }
            14 -> {
                // The finally block resets updating to false whether the loop over entries
                // finishes or throws.
                val updating = r_2.c
                if (!ExceptionHandler.isDisabled(r_2::class.java)) {
                    try {
                        try {
                            val protocols = r_2.b
                            val size = protocols.size
                            var i = 0
                            while (i < size) {
                                // Each entry of r_2.b is cast to q_2 and locked while its versions
                                // are looked up. A lookup failure or a disabled guard yields null,
                                // which is handled the same way as an empty result.
                                val protocol = protocols[i] as q_2
                                i++
                                synchronized(protocol) {
                                    val nativeProtocol = r_2.a
                                    val versions: Collection<*>? =
                                        if (!ExceptionHandler.isDisabled(r_2::class.java)) {
                                            try {
                                                nativeProtocol.b(protocol)
                                            } catch (e: Throwable) {
                                                ExceptionHandler.handle(r_2::class.java, e)
                                                null
                                            }
                                        } else {
                                            null
                                        }
                                    if (versions == null || versions.isEmpty()) {
                                        // The warning is logged only when no versions were found,
                                        // the entry's a equals 1, and the app targets API 30 or
                                        // higher. The log tag is null when r_2 is disabled.
                                        if (protocol.a == 1 && k_2.a().applicationInfo.targetSdkVersion >= 30) {
                                            val tag =
                                                if (!ExceptionHandler.isDisabled(r_2::class.java)) "com.facebook.internal.r" else null
                                            Log.w(
                                                tag,
                                                "Apps that target Android API 30+ (Android 11+) cannot call Facebook native apps unless the package visibility needs are declared. Please follow https://developers.facebook.com/docs/android/troubleshooting/#faq_267321845055988 to make the declaration.",
                                            )
                                        }
                                    }
                                }
                            }
                        } finally {
                            updating.set(false)
                        }
                    } catch (e: Throwable) {
                        ExceptionHandler.handle(r_2::class.java, e)
                    }
                }
            }
            15 -> {
                // Sets all four activity state fields to 1 together, with no guard or error
                // handling.
                DigitalMainActivity.alertStateE = 1
                DigitalMainActivity.speedLimitState = 1
                DigitalMainActivity.warningState = 1
                AlaramSpeedActivity.recordingState = 1
            }
            16 -> {
                // Resets the trip fields three times: now, again after 300 ms as task 17, and
                // finally 600 ms after the first as task 18. Each step is posted on the main
                // looper.
                resetGpsStats()
                Handler(Looper.getMainLooper()).postDelayed(SdkSetupTask(17), 300)
            }
            17 -> {
                resetGpsStats()
                Handler(Looper.getMainLooper()).postDelayed(SdkSetupTask(18), 300)
            }
            18 -> {
                resetGpsStats()
            }
            19 -> try {
                // Sends only the last two path points to the route listener. With 5 points,
                // startIdx is 3 and the copy holds indices 3 and 4. The sublist is copied into a
                // new ArrayList, and any Throwable is swallowed.
                if (GpsService.routeListener != null && MapTrackingActivity.trackingMap != null) {
                    if (GpsService.pathPoints != null && GpsService.pathPoints.size >= 2) {
                        val size = GpsService.pathPoints.size - 2
                        val startIdx = max(0, size)
                        val points = GpsService.pathPoints
                        val sub = ArrayList(points.subList(startIdx, points.size))
                        GpsService.routeListener.onRouteUpdated(sub)
                    }
                }
            } catch (e: Throwable) {
                // swallow
            }
            20 -> x7_2.c()
            // Skipped entirely when the app container is limited. Otherwise RemoteConfig.enabled
            // is set to true even when the query fails, returns null or carries no JSON.
            21 -> if (!ExceptionHandler.isDisabled(RemoteConfig::class.java)) {
                try {
                    val appContainer = AppContainer.fromContext(k_2.a())
                    if (appContainer == null || !appContainer.isLimited) {
                        if (!ExceptionHandler.isDisabled(RemoteConfig.instance)) {
                            try {
                                val appId = k_2.b()
                                val queryResponse = o_2.k(appId, false)
                                if (queryResponse != null) {
                                    val json = queryResponse.i
                                    if (json != null) {
                                        try {
                                            // The cache is cleared before parsing, so a malformed
                                            // JSON string leaves it empty and the JSONException is
                                            // ignored.
                                            CacheStore.entries().clear()
                                            ModelParser.parse(JSONObject(json))
                                        } catch (e: JSONException) {
                                            // ignore
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                ExceptionHandler.handle(RemoteConfig.instance, e)
                            }
                        }
                        RemoteConfig.enabled = true
                    }
                } catch (e: Throwable) {
                    ExceptionHandler.handle(RemoteConfig::class.java, e)
                }
            }
            22 -> {
            }
            // Logs in-app purchases with the flag false, falling back to purchase history when the
            // current purchase list is empty.
            23 -> {
                val context = k_2.a()
                val purchases: ArrayList<String> =
                    InAppBilling.getPurchasesInapp(context, SubscriptionManager.billingService)
                var purchaseList: ArrayList<String>? = purchases
                if (purchases.isEmpty()) {
                    val service = SubscriptionManager.billingService
                    var history: ArrayList<String>? = null
                    if (!ExceptionHandler.isDisabled(InAppBilling::class.java)) {
                        try {
                            val empty = ArrayList<String>()
                            // History is queried only when a billing service exists and loadClass
                            // and findMethod both return non-null; otherwise an empty list is
                            // used.
                            history =
                                if (service != null) {
                                    val billing = InAppBilling.instance
                                    val serviceClass =
                                        billing.loadClass(context, "com.android.vending.billing.IInAppBillingService")
                                    if (serviceClass != null && billing.findMethod(serviceClass, "getPurchaseHistory") != null) {
                                        billing.filterPurchases(billing.getPurchaseHistoryInapp(context, service))
                                    } else {
                                        empty
                                    }
                                } else {
                                    empty
                                }
                        } catch (e: Throwable) {
                            ExceptionHandler.handle(InAppBilling::class.java, e)
                        }
                    }
                    // If the guard is disabled or the lookup throws, history stays null, and
                    // logPurchases receives null instead of a list.
                    purchaseList = history
                }
                SubscriptionManager.logPurchases(context, purchaseList, false)
            }
            else -> {
                // Any taskId not matched above logs current in-app purchases with the flag false,
                // then logs the subscription history queried with "subs" with the flag true. The
                // subscriptions list stays null if the guard is disabled or the query throws.
                val context = k_2.a()
                val purchases: ArrayList<String> =
                    InAppBilling.getPurchasesInapp(context, SubscriptionManager.billingService)
                SubscriptionManager.logPurchases(context, purchases, false)
                val service = SubscriptionManager.billingService
                var subscriptions: ArrayList<String>? = null
                if (!ExceptionHandler.isDisabled(InAppBilling::class.java)) {
                    try {
                        val billing = InAppBilling.instance
                        subscriptions = billing.filterPurchases(billing.queryPurchaseHistory(context, service, "subs"))
                    } catch (e: Throwable) {
                        ExceptionHandler.handle(InAppBilling::class.java, e)
                    }
                }
                SubscriptionManager.logPurchases(context, subscriptions, true)
            }
        }
    }

    /**
     * Resets the numeric trip fields to zero and the text fields to their starting strings in one
     * pass. It leaves pathPoints and routeListener untouched.
     */
    private fun resetGpsStats() {
        GpsService.coveredMeters = 0f
        GpsService.durationText = "00:00:00"
        GpsService.sampleCount = 0
        GpsService.startTimeMs = 0
        GpsService.maxSpeed = 0.0
        GpsService.averageSpeed = 0.0
        GpsService.currentSpeed = 0.0
        GpsService.sumSpeed = 0.0
        GpsService.tripDistance = "0"
    }
}
