/*
 * Runs one of many small deferred jobs from a single Runnable: a constructor stores an integer
 * kind and four untyped arguments, and run() switches on kind, casts the arguments to the types
 * that branch expects, and does the job. Many branches only pass the casts on to a static helper.
 * Others animate views, relay camera capture callbacks, post a sign-in request and store the
 * session, run a model prediction, release a preview surface or an audio track, or invoke a method
 * reflectively through a dynamic proxy. Callers must pair each kind with arguments of matching
 * types and positions, because a mismatch only shows up as a ClassCastException when run()
 * executes, not when the task is built.
 */
package app.tasks

import camera.SurfaceRequest

import concurrent.SurfaceListener

import lifecycle.LifecycleOwner
import lifecycle.LifecycleRegistry
import lifecycle.LifecycleState

import app.callbacks.PurchaseListener
import app.callbacks.TaskDispatcher
import app.callbacks.WebSessionHelper
import app.delegate.TaggedDelegate
import app.helpers.ServerAddress
import app.dispatch.CaptureHolder
import app.dispatch3.DispatchRunnable

import features.Detector
import features.FeatureUtils
import features.LabelStore

import guard.ExceptionHandler

import model.ModelManager

import logging.DebugLog

import interop.BridgeHandler
import interop.CallArgs
import interop.DrawableLoader
import interop.ExtendedBridge
import interop.ReflectiveBridge

import preview.TextureViewImpl

import audio.AudioOutput
import audio.AudioTrackInfo

import animation.ViewEndAction

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.car.app.IOnDoneCallback
import androidx.car.app.utils.f_2

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.g1_2
import com.applovin.impl.h3_2
import com.applovin.impl.i2_2
import com.applovin.impl.i_2
import com.applovin.impl.j2_2
import com.applovin.impl.j_2
import com.applovin.impl.m0_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.h_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.s2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.t1_2
import com.applovin.impl.y2_2
import com.applovin.impl.privacy.cmp.a_2
import com.applovin.impl.sdk.d_2
import com.applovin.impl.sdk.l
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinAd
import com.facebook.internal.u_2
import com.facebook.k_2
import com.google.android.ump.FormError

import java.io.File
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Locale

import org.json.JSONObject

/**
 * Runs one of several deferred tasks, chosen by [kind], with up to four captured arguments.
 */
class TaskRunnable : Runnable {
    /**
     * Selects the branch in run(). Every value from 0 through 24 has its own branch, and any other
     * value, including negatives, runs the ExtendedBridge branch under else.
     */
    val kind: Int
    /**
     * The four slots have no fixed type, so each branch decides what a slot holds: first is a View
     * in kind 17 but a JSONObject in kind 1.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        // Stores each argument in the slot of the same name, in call order.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Kotlin picks the most specific overload, so a call whose second argument is typed String?
     * binds here. That String is stored in third and the third argument in second, which swaps the
     * two slots compared with the first constructor.
     */
    constructor(first: Any?, third: String?, second: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
    }

    /**
     * A call whose first argument is typed String? binds here, and that String lands in third, not
     * first.
     */
    constructor(third: String?, first: Any?, second: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
        this.fourth = fourth
    }

    override fun run() {
        // Casts made outside a try are not caught anywhere in run(), so a wrongly typed slot
        // throws out of the task.
        when (kind) {
            17 -> {
                val view = first as View
                val height = view.height.toFloat()
                val movingView = second as View
                // Pixel offsets: the moving view starts 20 px above its resting place.
                val startOffset = -20.0f
                movingView.translationY = startOffset
                (third as View).animate().alpha(0.35f).setDuration(140L).start()
                (fourth as View).animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(3000L).setStartDelay(80L).start()
                // Made fully opaque at once so it is visible during the 180 ms delay before it
                // moves.
                movingView.alpha = 1.0f
                // It moves down to 20 px past the anchor's height. For example, a height of 600
                // gives a path from -20 to 620, which is 640 px over 2000 ms. ViewEndAction(1,
                // view) runs when the motion ends.
                movingView.animate().translationY(height + 20.0f).setDuration(2000L).setStartDelay(180L).withEndAction(ViewEndAction(1, view)).start()
            }
            // One-line branches cast each slot to the helper's parameter type and pass it straight
            // on, but slot order and parameter order do not always match.
            6 -> g1_2.d(first as g1_2?, second as com.applovin.impl.adview.a_2?, third as Activity?, fourth as Uri?)
            13 -> h_2.o(first as h_2?, second as MaxAdapter.OnCompletionListener?, third as MaxAdapterInitializationParameters?, fourth as Activity?)
            // third is passed before second, matching the String-typed overloads that swap those
            // two slots.
            16 -> MaxFullscreenAdImpl.m(first as MaxFullscreenAdImpl?, third as String?, second as String?, fourth as Activity?)
            // The holder's callback is cast when each event is delivered, so it must be a
            // CameraCaptureSession.CaptureCallback by then.
            21 -> ((first as CaptureHolder).callback as CameraCaptureSession.CaptureCallback).onCaptureCompleted(second as CameraCaptureSession, third as CaptureRequest, fourth as TotalCaptureResult)
            22 -> ((first as CaptureHolder).callback as CameraCaptureSession.CaptureCallback).onCaptureProgressed(second as CameraCaptureSession, third as CaptureRequest, fourth as CaptureResult)
            23 -> ((first as CaptureHolder).callback as CameraCaptureSession.CaptureCallback).onCaptureFailed(second as CameraCaptureSession, third as CaptureRequest, fourth as CaptureFailure)
            11 -> y2_2.j(first as AppLovinAdViewEventListener?, second as AppLovinAd?, third as AppLovinAdView?, fourth as AppLovinAdViewDisplayErrorCode?)
            // Slots are passed in the order third, fourth, first, second.
            18 -> a_2.f(third as m0_2?, fourth as a_2.a_3?, first as a_2?, second as FormError?)
            14 -> {
                val format = third as MaxAdFormat?
                h_2.h(first as h_2?, second as MaxAdapterResponseParameters?, format, fourth as Activity?)
            }
            19 -> d_2.b(first as d_2?, second as File?, third as d_2.c_2?, fourth as d_2.a_2?)
            0 -> {
                val msg = third as String
                val result = fourth as ResultPayload
                // A non-null owner is cast to LifecycleRegistry for the state check below, so an
                // owner of any other type throws there.
                val registry = first as LifecycleOwner?
                val brokerCb = second as IOnDoneCallback

                // Check that the lifecycle is at least created before dispatching the result
                if (registry != null && (registry as LifecycleRegistry).state.compareTo(LifecycleState.CREATED) >= 0) {
                    // The check passes for CREATED or any state declared after it. Only then do
                    // the callback, message and result go to f_2.c, and run() returns.
                    f_2.c( brokerCb, msg, result)
                    return
                }
                // Reached with a null owner or an earlier state. The result is not passed on, and
                // f_2.f gets an IllegalStateException that names it instead.
                val error: Throwable = IllegalStateException("Lifecycle is not at least created when dispatching $result")
                f_2.f( brokerCb, msg,  error)
            }
            8 -> {
                val jsonData = fourth as JSONObject?
                j2_2.a(first as j2_2?, third as String?, second as i2_2?, jsonData)
            }
            20 -> {
                val sdk = first as l?
                val imgUrl = second as ImageView?
                val referer = third as String?
                ImageViewUtils.c(referer, sdk, imgUrl, fourth as Uri?)
            }
            7 -> j_2.a(first as j_2?, second as j_2.b_2?, third as String?, fourth as String?)
            12 -> {
                // third must be a non-null Long, because the cast unboxes it and a null throws
                // before the helper is called.
                val timeMs = third as Long
                MediationServiceImpl.f(first as MediationServiceImpl?, second as h3_2?, timeMs, fourth as MaxAdListener?)
            }
            5 -> g1_2.c(first as g1_2?, second as AppLovinNativeAdImpl?, third as Activity?, fourth as Uri?)
            // third is passed before second here too.
            10 -> t1_2.e(first as t1_2?, third as String?, second as String?, fourth as Throwable?)
            1 -> {
                val taskInput = first as JSONObject?
                val taskDate = third as String
                val taskDelegate = second as Detector
                val taskIdentifier = fourth as String?
                if (!ExceptionHandler.isDisabled(Detector::class.java)) {
                    // There are two handlers. The inner catch swallows any Exception from the
                    // pipeline and ends the task silently. Throwables that are not Exceptions
                    // reach the outer catch and are reported against Detector.
                    try {
                        try {
                            val unsentTasks = k_2.a()
                            // The serialized data is lowercased with the default locale before it
                            // feeds both feature extraction and the text feature.
                            val serializedTasks = u_2.j(unsentTasks).lowercase(Locale.getDefault())
                            val tasks = FeatureUtils.extractFeatures(serializedTasks, taskInput)
                            val taskData = FeatureUtils.buildTextFeature(taskDate, taskDelegate.detectorName, serializedTasks)

                            // A null feature array means nothing is predicted or stored.
                            if (tasks != null) {
                                // Fetch the prediction from the model
                                val current_result = ModelManager.predict(2, arrayOf(tasks), arrayOf(taskData)) ?: return

                                // predict gets one feature row and one text row, so only the first
                                // label is read. A null result has already ended the task.
                                val prediction = current_result[0]
                                // The label is stored under taskIdentifier whatever its value,
                                // including "other".
                                LabelStore.storePrediction(taskIdentifier, prediction)

                                // Only labels other than "other" go on to processPrediction with
                                // the date and features.
                                if (prediction != "other") {
                                    val total = Detector.seen

                                    FeatureUtils.processPrediction(prediction, taskDate, tasks)
                                }
                            }
                        } catch (e: Exception) {
                            return
                        }
                    } catch (t: Throwable) {
                        ExceptionHandler.handleThrowable(Detector::class.java, t)
                    }
                }
            }
            4 -> {
                val authToken = third as String?
                val deviceId = first as String?
                val ctx = second as Context?
                val cb = fourth as PurchaseListener?
                var conn: HttpURLConnection? = null
                // A network failure, an unreadable reply, a missing context or an empty session
                // token all end in the catch below, which reports 4.
                try {
                    val body = JSONObject()
                        .put("id_token", authToken)
                        .put("device_id", deviceId)
                    // The endpoint is resolved through ServerAddress with the key "premium" and
                    // opened as a POST.
                    conn = WebSessionHelper.createConnection(ServerAddress.resolve("https://premium.example/wp-json/df-premium/v1/mobile/session", "premium"), "POST", null)
                    conn.doOutput = true
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    // The body is written as UTF-8 and the stream is closed by use before
                    // responseCode is read, which sends the request.
                    conn.outputStream.use { it.write(body.toString().toByteArray(StandardCharsets.UTF_8)) }
                    val code = conn.responseCode
                    if (code == 200) {
                        val obj = JSONObject(WebSessionHelper.readStream(conn.inputStream))
                        val session = obj.optString("session_token", "")
                        // An empty or missing session_token is thrown as an error so it ends as
                        // result 4, and the stored preferences are left unchanged.
                        if (session.isEmpty()) throw IllegalStateException("Empty session")
                        val prefs: SharedPreferences = ctx!!.applicationContext.getSharedPreferences("df_web_premium_v1", Context.MODE_PRIVATE)
                        // Only the encrypted form of the session is stored, and apply() writes it
                        // asynchronously.
                        prefs.edit().putString("session", WebSessionHelper.encryptSession(session)).apply()
                        // Once the session is saved, TaskDispatcher kind 2 runs on
                        // WebSessionHelper.executor with the application context and the listener.
                        WebSessionHelper.executor.execute(TaskDispatcher(2, ctx.applicationContext, cb))
                    } else {
                        val prefs: SharedPreferences = ctx!!.applicationContext.getSharedPreferences("df_web_premium_v1", Context.MODE_PRIVATE)
                        // Any status other than 200 wipes every key in that preference file. It
                        // then reports 3 for 409 and 6 for any other status, so 500 gives 6.
                        prefs.edit().clear().apply()
                        WebSessionHelper.notifyResult(cb, if (code == 409) 3 else 6)
                    }
                } catch (e: Exception) {
                    Log.w("DF_WEB", "Sign-in failed", e)
                    WebSessionHelper.notifyResult(cb, 4)
                } finally {
                    // Runs on every path. conn is still null if creating the connection failed.
                    conn?.disconnect()
                }
            }
            9 -> {
                // Passed in the order first, third, fourth, second.
                val adViewObserver = fourth as AppLovinFullscreenAdViewObserver?
                val container = second as ViewGroup?
                s2.e(first as s2?, third as Activity?, adViewObserver, container)
            }
            3 -> {
                val textureView = first as TextureViewImpl
                DebugLog.debug("TextureViewImpl", "Safe to release surface.")
                val listener = textureView.surfaceReleaseListener
                // The listener is cleared right after it is called, so it is notified at most
                // once.
                if (listener != null) {
                    listener.onSurfaceReleased()
                    textureView.surfaceReleaseListener = null
                }
                (second as Surface).release()
                // Only clear the references if they still point at the released ones
                if (textureView.surfaceReleaseFuture === third as SurfaceListener?) {
                    textureView.surfaceReleaseFuture = null
                }
                if (textureView.surfaceRequest === fourth as SurfaceRequest?) {
                    textureView.surfaceRequest = null
                }
            }
            15 -> MaxFullscreenAdImpl.r(first as MaxFullscreenAdImpl?, second as Activity?, third as Context?, fourth as i_2?)
            2 -> {
                val track = first as AudioTrack?
                val tag = second as TaggedDelegate?
                val handler = third as Handler?
                val callbacks = fourth as AudioTrackInfo?
                try {
                    // track!! throws if no track was given, but the finally block still posts the
                    // callback and updates the counter.
                    track!!.flush()
                    track.release()
                } finally {
                    // The callback is posted only when a tag exists and the handler's looper
                    // thread is still alive. A non-null tag needs a non-null handler.
                    if (tag != null && handler!!.looper.thread.isAlive) {
                        handler.post(DispatchRunnable(14, tag, callbacks))
                    }
                    synchronized(AudioOutput.releaseLock) {
                        // The count is shared by pending releases and changed only under
                        // releaseLock. With three pending it goes 3, 2, 1, 0, and the task that
                        // reaches 0 shuts the executor down and drops it.
                        val remaining = AudioOutput.pendingReleaseCount - 1
                        AudioOutput.pendingReleaseCount = remaining
                        if (remaining == 0) {
                            AudioOutput.releaseExecutor.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                }
            }
            24 -> {
                val killSwitchBridge = first as ReflectiveBridge
                val completion = second as Runnable?
                val injection = third as CallArgs?
                val transitions = fourth as ArrayList<*>?
                if (!ExceptionHandler.isDisabled(ReflectiveBridge::class.java)) {
                    try {
                        val rangeIds = killSwitchBridge.interfaceClass
                        // Builds a proxy that implements the bridge's interface and routes its
                        // calls to BridgeHandler with completion and mode 0.
                        val proxy = Proxy.newProxyInstance(
                            rangeIds.classLoader,
                            arrayOf(rangeIds),
                            BridgeHandler(killSwitchBridge, completion, 0)
                        )
                        // Arguments for the call are built from injection and transitions. Unlike
                        // the else branch, the call goes ahead even if this result is null.
                        val resolved = killSwitchBridge.resolver.resolve(injection, transitions)
                        // The target is null when this bridge instance is disabled or reading it
                        // throws. That error is reported against the instance, not the class, and
                        // the call still goes ahead.
                        val target: Any? = if (ExceptionHandler.isDisabled(killSwitchBridge)) {
                             null
                        } else {
                            try {
                                killSwitchBridge.target
                            } catch (e: Throwable) {
                                ExceptionHandler.handleThrowable(killSwitchBridge, e)
                                null
                            }
                        }
                        // The proxy is passed along with the resolved arguments.
                        DrawableLoader.invokeMethod(killSwitchBridge.ownerClass, killSwitchBridge.method, target, resolved, proxy)
                        return
                    } catch (e: Throwable) {
                        // Any failure is reported against ReflectiveBridge and ends the task.
                        ExceptionHandler.handleThrowable(ReflectiveBridge::class.java, e)
                        return
                    }
                }
                return
            }
            else -> {
                // These casts run before the try, so a first slot that is not an ExtendedBridge,
                // or a null second slot, throws out of run().
                val bridge = first as ExtendedBridge
                val onWrite = second as Runnable
                val args = third as CallArgs?
                val objects = fourth as ArrayList<*>?
                if (!ExceptionHandler.isDisabled(ExtendedBridge::class.java)) {
                    try {
                        val msgClass = bridge.interfaceClass
                        // Here the handler gets onWrite wrapped in a one-element array and mode 1.
                        val callback = Proxy.newProxyInstance(
                            msgClass.classLoader,
                            arrayOf(msgClass),
                            BridgeHandler(
                                bridge,
                                arrayOf<Any?>(onWrite),
                                1
                            )
                        )
                        val presence = bridge.resolve(args, objects)
                        // The reflective call is skipped entirely when resolve returns null.
                        if (presence != null) {
                            val ownerClass = bridge.ownerClass
                            val method = bridge.method

                            // The target is resolved as in kind 24, with errors reported against
                            // this bridge instance.
                            val target: Any? = if (ExceptionHandler.isDisabled(bridge)) {
                                null
                            } else {
                                try {
                                    bridge.target
                                } catch (e: Throwable) {
                                    ExceptionHandler.handleThrowable(bridge, e)
                                    null
                                }
                            }

                            DrawableLoader.invokeMethod(ownerClass, method, target, presence, callback)
                        }
                        return
                    } catch (e: Throwable) {
                        // Any failure, including one from building the proxy, is reported against
                        // ExtendedBridge.
                        ExceptionHandler.handleThrowable(ExtendedBridge::class.java, e)
                        return
                    }
                }
                return
            }
        }
    }
}
