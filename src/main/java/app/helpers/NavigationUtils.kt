/*
 * Groups unrelated static helpers: a long toast and a debug log line, finishing a ListBuilder, an
 * HDR capability check on the default display, running a task against a future it can complete, a
 * store lookup with a default, parent-activity resolution from the manifest, layer factories
 * around W3.n_2.a, and a compare-and-set retry. Parent resolution goes from getParentIntent or
 * getParentActivityIntent into getParentActivityName. That method is called twice: once for the
 * activity itself and once for the parent, to decide the shape of the intent.
 */
package app.helpers

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.os.Build
import android.util.Log
import android.view.Display
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import java.io.Serializable
import java.util.Collections
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import builders.ListBuilder

/**
 * Общие вспомогательные функции.
 */
abstract class NavigationUtils {

    companion object {

        @JvmStatic
        fun showToast(context: Context?, message: String) {
            // The duration is always LENGTH_LONG; AppUtils.showToast also ends up here.
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }

        @JvmStatic
        fun build(builder: ListBuilder<*>): ListBuilder<*> {
            // j() runs and c is set before the size test. A builder whose b is 0 or less is
            // replaced by the shared ListBuilder.d instead of being returned.
            builder.j()
            builder.c = true
            return if (builder.b > 0) builder else ListBuilder.d
        }

        @JvmStatic
        fun isHdrSupported(context: Context): Boolean {
            // Returns true only when the default display reports HDR and lists
            // HDR_TYPE_DOLBY_VISION among its types; a missing display manager or display gives
            // false.
            val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
            var display: Display? = null

            if (displayManager != null) {
                display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
            }

            if (display != null && display.isHdr) {
                val types = display.hdrCapabilities.supportedHdrTypes
                for (type in types) {
                    if (type == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                        return true
                    }
                }
            }

            return false
        }

        /**
         * Передаёт задаче завершитель и возвращает future с её результатом;
         * исключение задачи записывается в future.
         */
        @JvmStatic
        fun runTask(task: H0.j_2): H0.l {
            // The holder is wired before the task runs: c gets the completer, b the future and a
            // the task's class. A non-null return from f replaces a, and an exception thrown by f
            // goes to future.b.k instead of propagating.
            val holder = H0.i_2()
            val completer = H0.m()
            holder.c = completer

            val future = H0.l(holder)
            holder.b = future
            holder.a = task.javaClass

            try {
                val result = task.f(holder)
                if (result != null) {
                    holder.a = result
                }
            } catch (e: Exception) {
                future.b.k(e)
            }

            return future
        }

        @JvmStatic
        fun getOrDefault(store: B1.b_2, key: B1.f_2, defaultValue: Serializable?): Any? {
            // Null values fall back to defaultValue. Byte arrays are cloned so callers cannot
            // change the stored array, and other values are returned as they are.
            val value = store.a.get(key)

            val finalValue = when (value) {
                null -> defaultValue
                is ByteArray -> value.clone()
                else -> value
            }

            return finalValue
        }

        @JvmStatic
        fun getParentIntent(activity: AppCompatActivity): Intent? {
            // The platform's parent intent wins; the manifest lookup runs only when it is null.
            val parentIntent = activity.parentActivityIntent
            if (parentIntent != null) {
                return parentIntent
            }

            val compName = activity.componentName
            val parentActivity: String?

            try {
                parentActivity = getParentActivityName(activity, compName)
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing manifest entry for this activity is rethrown unchecked, while a
                // missing entry for the parent below is only logged and yields null.
                throw IllegalArgumentException(e)
            }

            if (parentActivity == null) {
                return null
            }

            val parentComponentName = ComponentName(activity, parentActivity)

            return try {
                // The parent's own parent decides the intent. With none, a main-activity intent
                // for the parent is built; otherwise a plain component intent is built.
                val componentName = getParentActivityName(activity, parentComponentName)
                if (componentName == null) {
                    Intent.makeMainActivity(parentComponentName)
                } else {
                    Intent().setComponent(parentComponentName)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e(
                    "NavUtils",
                    "getParentActivityIntent: bad parentActivityName '$parentActivity' in manifest"
                )
                null
            }
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityIntent(activity: AppCompatActivity, componentName: ComponentName): Intent? {
            // Uses the same two-step resolution as getParentIntent, but builds the parent from
            // componentName's package and lets lookup errors propagate to the caller.
            val parentActivityName = getParentActivityName(activity, componentName)
                ?: return null

            val parentComponentName = ComponentName(componentName.packageName, parentActivityName)

            return if (getParentActivityName(activity, parentComponentName) == null) {
                Intent.makeMainActivity(parentComponentName)
            } else {
                Intent().setComponent(parentComponentName)
            }
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityName(context: Activity, componentName: ComponentName): String? {
            // Метаданные активности, включая отключённые компоненты.
            val flags = if (Build.VERSION.SDK_INT >= 29) {
                269222528
            } else {
                787072
            }

            val info = context.getPackageManager()
                .getActivityInfo(componentName, flags)
            // The manifest parentActivityName attribute takes precedence over the
            // android.support.PARENT_ACTIVITY meta-data entry.
            val parentActivityName = info.parentActivityName
            if (parentActivityName != null) {
                return parentActivityName
            }

            val metaData = info.metaData
            if (metaData != null) {
                val parentActivity = metaData.getString("android.support.PARENT_ACTIVITY")
                if (parentActivity != null) {
                    // A name starting with '.' is relative to the package: ".Home" becomes the
                    // package name followed by ".Home".
                    return if (parentActivity[0] == '.') {
                        context.getPackageName() + parentActivity
                    } else {
                        parentActivity
                    }
                }
            }

            return null
        }

        @JvmStatic
        fun singletonList2(element: Any?): List<Any?> =
            Collections.singletonList(element)

        @JvmStatic
        fun logDebug(message: String) {
            Log.d("gpsSpeedometer", message)
        }

        /**
         * The four layer builders all call W3.n_2.a with the geometry or contour, the transform, a
         * float and a W3.e_2 constant, then wrap the result. They differ in the integer given to
         * the wrapper (0, 3, 2 and 3) and in those last two arguments.
         */
        @JvmStatic
        fun createBaseLayer(geometry: X3.b_2, transform: M3.f_2): S3.a_2 =
            S3.a_2(0, W3.n_2.a(
                geometry,
                transform,
                1.0f,
                W3.e_2.b
            ))

        /**
         * Only the overlay chooses its float at call time: Y3.f_2.c() when isLandscape is true,
         * otherwise 1.0f.
         */
        @JvmStatic
        fun createOverlayLayer(contour: X3.a_2, transform: M3.f_2, isLandscape: Boolean): S3.b_2 =
            S3.b_2(W3.n_2.a(
                contour,
                transform,
                if (isLandscape) Y3.f_2.c() else 1.0f,
                W3.e_2.c
            ), 3)

        @JvmStatic
        fun createSecondLayer(geometry: X3.b_2, transform: M3.f_2): S3.a_2 =
            S3.a_2(2, W3.n_2.a(
                geometry,
                transform,
                1.0f,
                W3.e_2.d
            ))

        @JvmStatic
        fun createThirdLayer(geometry: X3.b_2, transform: M3.f_2): S3.a_2 =
            S3.a_2(3, W3.n_2.a(
                geometry,
                transform,
                Y3.f_2.c(),
                W3.e_2.f
            ))

        @JvmStatic
        fun compareAndSetField(
            updater: AtomicReferenceFieldUpdater<app.ipc.protocol.E1_2, Any?>,
            obj: app.ipc.protocol.E1_2,
            expect: Any?,
            update: Any?
        ): Boolean {
            // The loop retries only while the field still holds expect by identity, so a failed
            // compareAndSet is tried again when no other value was seen. Once another value is
            // present, it returns false.
            do {
                if (updater.compareAndSet(obj, expect, update))
                    return true
            } while (updater.get(obj) === expect || updater.get(obj) === expect)
            return false
        }
    }
}
