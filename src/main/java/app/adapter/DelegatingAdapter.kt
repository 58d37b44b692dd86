package app.adapter

import S1.l0_2

import S8.o_2

import U.z_2

import U6.R3_2
import U6.rs
import U6.wp

import Y2.e0_2
import Y2.h0_2
import Y2.v_2

import Z1.c0_2

import app.dispatch3.w_2

import android.app.Application
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.os.ResultReceiver
import android.util.Log
import android.view.ContentInfo
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Toast

import androidx.profileinstaller.ProfileInstallReceiver

import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.billingclient.api.Purchase
import com.android.installreferrer.api.ReferrerDetails
import com.demo.carhudspeedometer.activity.AlaramSpeedActivity
import com.demo.carhudspeedometer.activity.DigiSpeedActivity
import com.demo.carhudspeedometer.activity.DigitalMainActivity
import com.facebook.ads.AdView
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.ump.ConsentForm
import com.google.firebase.analytics.FirebaseAnalytics

import app.callbacks.P_2

import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.Buffer
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

import l8.I0_2
import l8.T_2

/**
 * One object stands in for many listener and callback interfaces. The wrapped object sits in
 * delegate, and kind picks the branch in methods that serve more than one use. Most methods cast
 * delegate to the one type they expect, so calling a method on an instance built around a
 * different type throws ClassCastException. The secondary constructors fix the kind for each
 * wrapped type: 3, 24, 17, 4, 19, 20 and 23 are set here, while 1, 11 and 26 are only tested.
 */
class DelegatingAdapter(@JvmField var delegate: Any?, @JvmField val kind: Int)
    : o_2, J.c_2, G6.n_2, Y2.g0_2, S1.n0_2, h.b_2, a7.M_2, com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener, a7.L_2, com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener, W5.b_2, com.facebook.ads.internal.api.AdViewParentApi, d1.f_2, com.google.android.gms.tasks.OnCompleteListener<Any?>, g3.b_2, a4.b_2,
    a4.k_2 {

    /**
     * The delegate starts as null; C later replaces it with the value it derives from a product
     * list.
     */
    constructor(kind: Int) : this(null, kind)

    /** The delegate under the name TaggedDelegate reads. */
    val target: Any? get() = delegate

    /**
     * Only options is kept as the delegate, which accept later casts back to A6.f_2. The client
     * argument is dropped.
     */
    constructor(client: X6.b_2, options: A6.f_2) : this(options, 3)

    /**
     * The handler goes to Z0.e_2 together with 3, and the result becomes the delegate. z casts it
     * back and calls execute on it.
     */
    constructor(handler: Handler) : this(Z0.e_2(handler, 3), 24)

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the delegate is the access-token preferences file opened
     * privately.
     */
    constructor() : this(com.facebook.k_2.a().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0), 17)

    /**
     * The builder receives the array length and then the array itself. The result gets kind 4, the
     * same kind the list constructor produces.
     */
    constructor(inputs: Array<v_2>) : this(kotlin.run {
        val builder: rs = T_2(4, 1)
        builder.c(inputs.size, inputs)
        builder
    }, 4)

    /**
     * Same builder setup as the array constructor, but filled from a list through d, so both
     * constructors give equivalent kind-4 delegates.
     */
    constructor(list: ArrayList<*>) : this(kotlin.run {
        val builder: rs = T_2(4, 1)
        builder.d(list)
        builder
    }, 4)

    /**
     * Only the referrer client is stored; the listener is discarded. x later casts the delegate
     * back to c4.b_2 to read and close it.
     */
    constructor(referrerClient: c4.b_2, listener: b2.d_2) : this(referrerClient, 19)

    /**
     * Kind 20 wraps a ContentInfo, which a, j, k, m and toString read directly.
     */
    constructor(info: ContentInfo) : this(info, 20)

    companion object {
        @JvmStatic
        fun v(rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int, selected: Boolean): DelegatingAdapter {
            // The fifth argument of CollectionItemInfo.obtain is the heading flag, which is always
            // false here. For example, v(2, 1, 0, 3, true) describes a selected, non-heading cell
            // at row 2, column 0, spanning three columns.
            return DelegatingAdapter(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected) as Any, 23)
        }
    }

    private fun noOp() {
    }

    fun A(e: d2.e_2?) {
    }

    fun B(s: String?): Boolean {
        return false
    }

    /**
     * Forwards to C, so callers using either name get the same validation.
     */
    fun setProductList(productList: I0_2?) {
        C(productList)
    }

    /**
     * Rejects null or empty lists, then gathers each product's b type and ignores
     * "play_pass_subs". More than one distinct remaining type is rejected. For example, [subs,
     * subs, play_pass_subs] gives the set {subs} and passes, while [subs, inapp] gives size 2 and
     * throws. Elements that are not a4.l fail the cast. The delegate is replaced only after every
     * check passes.
     */
    fun C(productList: I0_2?) {
        if (productList == null || productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<Any?>()
        val iterator = productList.listIterator(0)
        while (iterator.hasNext()) {
            val product = iterator.next() as a4.l
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        this.delegate = g7.q_2.m(productList)
    }

    public override final fun a(): ClipData? = (this.delegate as ContentInfo).clip

    /**
     * The completion source is wrapped in a binder, written into the parcel before the options,
     * and sent with code 1. The write order fixes the layout of the outgoing parcel.
     */
    public override final fun accept(client: Any?, completionSource: Any?) {
        val clientImpl: H6.f_2 = client as X6.c_2
        val taskCompletionSource: TaskCompletionSource<*> = completionSource as TaskCompletionSource<*>
        val binder: C6.l = C6.l(taskCompletionSource)
        val service: R3_2 = clientImpl.w() as X6.j_2
        val options: A6.f_2 = this.delegate as A6.f_2
        val parcel: Parcel = service.x()
        parcel.writeStrongBinder(binder)
        X6.g_2.c(parcel, options)
        service.h2(parcel, 1)
    }

    public override fun b(value: l0_2?) {
        val frameProcessor: e0_2 = this.delegate as e0_2
        // A null value is swapped for l0_2.a(null) before forwarding, so the delegate's e field
        // never receives null directly.
        val resolved: l0_2 = if (value == null) l0_2.a(value) else value
        frameProcessor.e.b(resolved)
    }

    public override final fun c(i: Int, j: Int) {
        val frameProcessor: e0_2 = this.delegate as e0_2
        frameProcessor.e.c(i, j)
    }

    public override fun d(context: Context?, config: S1.i_2?, provider: S1.k_2?, listener: Y2.l0_2?, executor: c0_2?, effects: MutableList<S1.l_2>?, timestamp: Long, enabled: Boolean): h0_2 {
        return e0_2(timestamp, config, provider, listener, this.delegate as Z1.v_2, executor, context, effects, enabled)
    }

    /**
     * A presentation time of exactly 0 also sets the w flag. The time is then stored in v, where y
     * reads it back, and forwarded to e.
     */
    public override fun e(presentationTimeUs: Long) {
        if (presentationTimeUs == 0L) {
            (this.delegate as e0_2).w = true
        }
        val frameProcessor: e0_2 = this.delegate as e0_2
        frameProcessor.v = presentationTimeUs
        (this.delegate as e0_2).e.e(presentationTimeUs)
    }

    public override fun f(state: Int, data: Serializable?) {
        // Codes 9, 0 and any unlisted value map to an empty message.
        val message: String = when (state) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so data must be null
        // or a Throwable there. All other codes log at debug level. The result code is set on the
        // receiver in every case.
        if (state != 6 && state != 7 && state != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (this.delegate as ProfileInstallReceiver).setResultCode(state)
    }

    public override fun g(billingResult: a4.e_2, list: MutableList<Purchase?>?) {
        // Only the first purchase is examined. The handler goes on only when the response code is
        // 0, the list is non-empty, and that purchase's a() returns 1.
        if (billingResult.a != 0 || list == null || list.isEmpty() || (list.get(0) as Purchase).a() != 1) {
            return
        }
        val digiSpeedActivity: DigiSpeedActivity = this.delegate as DigiSpeedActivity
        // The app is marked purchased before the acknowledged check, so a purchase already
        // acknowledged still gets marked.
        DigitalMainActivity.markPurchased(digiSpeedActivity.getApplicationContext())
        val purchase: Purchase = list.get(0) as Purchase
        // When c() is true, acknowledgement, the toast and the analytics event are all skipped.
        if (purchase.c()) {
            return
        }
        val token: String = purchase.b() ?: throw IllegalArgumentException("Purchase token must be set")
        val params: A.c_2 = A.c_2()
        params.a = token
        digiSpeedActivity.billingClient.a(params, digiSpeedActivity.acknowledgeListener)
        val locale: Locale = Locale.getDefault()
        val a2: String = locale.getLanguage()
        // The message is chosen by the device's language code. Any language not listed falls back
        // to the English text.
        val str: String =
            if (a2 == "tr") "Abonelik do\u011fruland\u0131" else
                if (a2 == "de") "Abonnement best\u00e4tigt" else
                    if (a2 == "it") "Abbonamento verificato" else
                        if (a2 == "es") "Suscripci\u00f3n verificada" else
                            if (a2 == "fr") "Abonnement v\u00e9rifi\u00e9" else
                                if (a2 == "pt") "Subscri\u00e7\u00e3o verificada" else "Subscription verified"
        Toast.makeText(digiSpeedActivity, str, Toast.LENGTH_SHORT).show()
        digiSpeedActivity.firebaseAnalytics = FirebaseAnalytics.getInstance(digiSpeedActivity.getApplicationContext())
        val bundle: Bundle = Bundle()
        // The country_code entry actually holds the language code, the same value used to pick the
        // message.
        bundle.putString("country_code", locale.getLanguage())
        digiSpeedActivity.firebaseAnalytics.a(bundle, "SUBSING")
    }

    public override final fun get(): Any {
        // Builds a new b6.j_2 on every call from the context held in the delegate's b field, using
        // the fixed events name and b6.j_2.d.
        val context: Context = (this.delegate as W5.c_2).b as Context
        return b6.j_2(context, "com.google.android.datatransport.events", b6.j_2.d)
    }

    public override final fun h() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    public override fun i(billingResult: a4.e_2) {
        // For kind 26 the subscription query runs without checking the billing result.
        if (kind == 26) {
            val billingClient: a4.a_2 = (this.delegate as AlaramSpeedActivity).billingClient
            val m: a4.m = a4.m(0)
            m.b = "subs"
            billingClient.d(m.a(), Y2.t_2(this, 16))
        } else {
            val digitalMainActivity = this.delegate as DigitalMainActivity
            digitalMainActivity.isConnecting = false
            // Each failure increments retryCount and schedules a reconnect on the main thread
            // after 3000 ms, while the count stays below 3. The first and second failures retry;
            // the third reaches 3 and stops. A success resets the count to 0.
            if (billingResult.a != 0) {
                // retry the connection a limited number of times
                if (++digitalMainActivity.retryCount < 3) {
                    Handler(Looper.getMainLooper()).postDelayed(P_2(digitalMainActivity, 15), 3000L)
                }
                return
            }
            digitalMainActivity.retryCount = 0
            val billingClient: a4.a_2 = digitalMainActivity.billingClient
            val m: a4.m = a4.m(0)
            m.b = "subs"
            billingClient.d(m.a(), b2.c_2(this, 11))
        }
    }

    public override final fun j(): Int {
        return (this.delegate as ContentInfo).flags
    }

    public override final fun k(): ContentInfo? {
        return this.delegate as ContentInfo
    }

    public override final fun l(result: Any?) {
        val activityResult: h.a_2 = result as h.a_2
        val proxyBillingActivityV2: ProxyBillingActivityV2 = this.delegate as ProxyBillingActivityV2
        val data: Intent? = activityResult.b
        // The billing response code comes from the result intent via g7.s_2.e. It is sent, with
        // the intent extras, to the activity's receiver when one is set.
        val responseCode: Int = g7.s_2.e(data, "ProxyBillingActivityV2").a
        val receiver: ResultReceiver? = proxyBillingActivityV2.f
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }
        val resultCode: Int = activityResult.a
        // A result code of -1 is Activity.RESULT_OK. Any other result code, or a non-zero billing
        // code, is logged, but the activity finishes either way.
        if (resultCode != -1 || responseCode != 0) {
            g7.s_2.h(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
            )
        }
        proxyBillingActivityV2.finish()
    }

    public override final fun m(): Int {
        return (this.delegate as ContentInfo).source
    }

    public override fun n() {
        // Shares retryCount with i, so disconnections and failed setups count toward the same
        // limit of three attempts. Kind 26 ignores disconnection.
        if (this.kind != 26) {
            val digitalMainActivity: DigitalMainActivity = this.delegate as DigitalMainActivity
            digitalMainActivity.isConnecting = false
            if (++digitalMainActivity.retryCount < 3) {
                Handler(Looper.getMainLooper()).postDelayed(P_2(digitalMainActivity, 16), 3000L)
            }
        }
    }

    fun o(e: d2.e_2?) {
    }

    public override fun onComplete(task: Task<Any?>) {
        // A successful task does nothing here. A failed task passes its exception to the
        // completion source, and trySetException leaves an already-completed source unchanged. A
        // failed task with no exception throws NullPointerException.
        if (!task.isSuccessful) {
            val exception: Exception? = task.exception
            if (exception != null) {
                (this.delegate as TaskCompletionSource<*>).trySetException(exception)
            } else {
                throw NullPointerException()
            }
        }
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        AdView.`access$001`(this.delegate as AdView, configuration)
    }

    /**
     * Each loaded form overwrites the previous one in the shared reference.
     */
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        (this.delegate as AtomicReference<ConsentForm?>).set(consentForm)
    }

    public override fun onConsentInfoUpdateSuccess() {
        val consentManager: a7.P_2 = this.delegate as a7.P_2
        // The g flag is cleared while holding the monitor of the manager's e field.
        synchronized(consentManager.e) {
            consentManager.g = false
        }
    }

    override fun onFailure(error: Throwable) {
        // Kind 1 first asserts that a recording is in progress. It then passes 8 to i when z is
        // null, and 6 otherwise. Every other kind reports the error to the delegate with code 0.
        when (this.kind) {
            1 -> {
                val recorder: z_2 = this.delegate as z_2
                A4.b_2.f("In-progress recording shouldn't be null", recorder.n != null)
                O6.a_2.h("Recorder", "Encodings end with error: $error")
                recorder.i(if (recorder.z == null) 8 else 6)
            }
            else -> {
                (this.delegate as a0.v_2).a("Unable to acquire InputBuffer.", 0, error)
            }
        }
    }

    override fun onSuccess(inputBufferData: Any?) {
        when (this.kind) {
            1 -> {
                O6.a_2.h("Recorder", "Encodings end successfully.")
                val recorder: z_2 = this.delegate as z_2
                // Kind 1 ends with the status held in the recorder's O field.
                recorder.i(recorder.O)
            }
            else -> {
                val inputBuffer: w_2 = inputBufferData as w_2
                val encoder: a0.v_2 = this.delegate as a0.v_2
                val presentationTimeUs: Long = U.v_2.H()
                // The f flag is checked before each field write, so a buffer already submitted or
                // canceled is never changed.
                if (inputBuffer.f.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                // A negative timestamp fails this check before g is written.
                A4.b_2.b(presentationTimeUs >= 0L)
                inputBuffer.g = presentationTimeUs
                if (inputBuffer.f.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                // h is set unconditionally, so the flags argument passed to queueInputBuffer below
                // is always 4.
                inputBuffer.h = true
                val completer: H0.i_2 = inputBuffer.e
                val buffer: Buffer = inputBuffer.c
                // getAndSet makes submission happen once. If f was already true, nothing is queued
                // and the completer is left untouched. The buffer's position and limit become the
                // offset and size.
                if (!inputBuffer.f.getAndSet(true)) {
                    try {
                        inputBuffer.a.queueInputBuffer(
                            inputBuffer.b,
                            buffer.position(),
                            buffer.limit(),
                            inputBuffer.g,
                            if (inputBuffer.h) 4 else 0
                        )
                        completer.b(null)
                    } catch (e: IllegalStateException) {
                        // Queueing errors go to the completer instead of propagating to the
                        // caller.
                        completer.d(e)
                    }
                }
                // Runs whether or not this call queued the buffer: a callback is attached to the
                // future from inputBuffer.d and run on the encoder's h executor.
                J.k_2.a(
                    J.k_2.f(inputBuffer.d),
                    Y2.t_2(this, 2),
                    encoder.h
                )
            }
        }
    }

    public fun p(): Y1.a_2? {
        return null
    }

    public fun q(): d2.c_2? {
        return this.delegate as d2.c_2?
    }

    public fun r(): UUID? {
        return S1.g_2.a
    }

    override final fun s() {
        // s is set before b() runs, so b sees the flag already raised.
        val frameProcessor: e0_2 = this.delegate as e0_2
        frameProcessor.s = true
        frameProcessor.b()
    }

    /**
     * Calls the stored no-argument constructor. InvocationTargetException is unwrapped so the
     * RuntimeException carries the constructor's own failure. The other two exceptions are wrapped
     * as they are.
     */
    public override fun t(): Any? {
        val constructor: Constructor<*> = this.delegate as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + V8.c_2.b(constructor) + "' with no args",
                e
            )
        } catch (e2: InvocationTargetException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + V8.c_2.b(constructor) + "' with no args",
                e2.cause
            )
        } catch (e3: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e3
            )
        }
    }

    override fun toString(): String {
        // Only kind 20 gets a custom form, showing the wrapped ContentInfo. Every other kind uses
        // the default Object string.
        return when (this.kind) {
            20 -> "ContentInfoCompat{" + this.delegate as ContentInfo + "}"
            else -> super.toString()
        }
    }

    public fun u(): Int {
        return 1
    }

    public fun x(i: Int) {
        // When K5.a_2.b reports this object, the call returns without touching the referrer client
        // or preferences.
        if (K5.a_2.b(this)) {
            return
        }
        val referrerClient: c4.b_2 = this.delegate as c4.b_2
        try {
            // Code 2 only marks the referrer as updated. Codes other than 0 and 2 change nothing,
            // and every code except the RemoteException path below ends the connection afterwards.
            if (i != 0) {
                if (i == 2) {
                    com.facebook.k_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean(
                        "is_referrer_updated",
                        true
                    ).apply()
                }
            } else {
                val referrerDetails: ReferrerDetails = try {
                    referrerClient.b()
                } catch (e: RemoteException) {
                    try { referrerClient.a() } catch (e2: Exception) { }
                    return
                }
                val str: String? = referrerDetails.a.getString("install_referrer")
                // The referrer is stored only when v9.k_2.v matches it against "fb" or "facebook",
                // and the appevents class is not reported by K5.a_2.b. A failed write is passed to
                // K5.a_2.a for that class.
                if (str != null && (v9.k_2.v(str, "fb") || v9.k_2.v(str, "facebook")) && !K5.a_2.b(com.facebook.appevents.l::class.java)) {
                    try {
                        com.facebook.k_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putString(
                            "install_referrer",
                            str
                        ).apply()
                    } catch (th: Throwable) {
                        K5.a_2.a(com.facebook.appevents.l::class.java, th)
                    }
                }
                com.facebook.k_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean(
                    "is_referrer_updated",
                    true
                ).apply()
            }
            try {
                referrerClient.a()
            } catch (e: Exception) {
                // failures while ending the connection are ignored
            }
        } catch (th: Throwable) {
            // Any other throwable, including one raised while ending the connection outside its
            // own catch, is handed to K5.a_2.a with this object.
            K5.a_2.a(this, th)
        }
    }

    public override fun y() {
        val frameProcessor: e0_2 = this.delegate as e0_2
        // Replays the last presentation time that e stored in v.
        frameProcessor.e.g(frameProcessor.v)
    }

    public fun z(request: e4.n_2, response: e4.r_2, callback: wp) {
        // The request is marked delivered and tagged before the response task is queued, so those
        // steps happen on the calling thread first.
        request.markDelivered()
        request.addMarker("post-response")
        (this.delegate as Z0.e_2).execute(B3.d_2(request, response, callback, 10))
    }

    public override final fun zza(): Any {
        // Kind 11 builds a7.d_2 from the delegate's a field. Every other kind treats the
        // delegate's a field as the Application for a7.p_2.
        return when (kind) {
            11 -> {
                a7.d_2((this.delegate as a7.c_2).a as a7.c_2)
            }
            else -> {
                val application: Application = (this.delegate as Y7.d_2).a as Application
                a7.p_2(application)
            }
        }
    }
}
