/*
 * Implements one single-argument callback whose branch is fixed by the integer kind given at
 * construction. Each branch casts the captured object and the incoming argument to the types it
 * expects, so a mismatched pair fails with ClassCastException. The branches store a camera
 * provider and application context in the shared RerouteState, return a provider, build a
 * MeasurementApi, report failures and close a handle, URL-encode one JSON field, or settle a
 * future.
 */
package app.callback

import camera.CameraXProvider
import concurrent.ResultFuture
import measurement.MeasurementApi
import service.FailureResult
import service.ServiceHolder
import resource.ResourceHandle
import future.FutureHolder
import util.DrawableLoader

import android.adservices.measurement.MeasurementManager
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import java.net.URLEncoder
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

import org.json.JSONObject

/** Single-argument callback whose behaviour is selected by [kind]. */
class SwitchCallback(
    val captured: Any?, val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kinds 0 to 4 pick their own branch, and any other value falls through to the future branch.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {

            0 -> {

                val camX = value as CameraXProvider

                val r = RerouteState.instance

                r.cameraX = camX

                val activity = captured as AppCompatActivity

                val appContext = DrawableLoader.getApplicationContext(activity)

                r.appContext = appContext

                // Returns the shared instance it just changed, so later readers see the last
                // provider and context written.
                return r

            }

            1 -> {

                value as Void?

                val source = captured as CameraXProvider

                return source.provider

            }

            2 -> {

                // The argument is only cast, and the manager comes from the captured context.
                value as Context

                val parentContext = captured as Context

                val manager = MeasurementManager.get(parentContext)

                return MeasurementApi(manager)

            }

            3 -> {

                val err = value as Throwable?

                val holder = captured as ServiceHolder

                if (err != null) {

                    // The failure is queued before the handle is closed.
                    holder.failureChannel.offer(FailureResult(err))

                }

                // Only close the handle if it was ever created.
                if (holder.lazyHandle.isInitialized()) {

                    (holder.lazyHandle.value as ResourceHandle).close()

                }

                return Unit

            }

            4 -> {

                val field = value as String

                val data = captured as JSONObject

                // An absent field gives null. For example, field "a b" holding 1 gives "a+b=1".
                val entry = data.opt(field) ?: return null

                return try {

                    "${URLEncoder.encode(field, "UTF-8")}=${URLEncoder.encode(entry.toString(), "UTF-8")}"

                } catch (e: Exception) {

                    null

                }

            }

            else -> {

                val outcome = value as Throwable?

                val delegate = captured as FutureHolder

                // Null means normal completion, and require throws if the future has not finished.
                if (outcome == null) {

                    require(delegate.future.isDone)

                } else if (outcome is CancellationException) {

                    delegate.future.cancel(true)

                } else {

                    val future: ResultFuture = delegate.future

                    // Unwraps one level of cause, and falls back to the throwable itself when it
                    // has no cause.
                    future.setException(outcome.cause ?: outcome)

                }

                return Unit

            }

        }

    }

}
