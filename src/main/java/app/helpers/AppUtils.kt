/*
 * Collects static helpers used across the app: it formats microsecond durations, requests and
 * checks runtime permissions with a separate pre-SDK-33 path for POST_NOTIFICATIONS, escapes bytes
 * into a literal, keeps a short list of recent destinations in SharedPreferences, copies and fills
 * arrays, resolves cached color state lists and builds BitmapDescriptor objects through a binder
 * factory. Recent destinations flow through saveRecentDestination. It reads the stored list with
 * loadRecentDestinations, puts the new point first and writes JSON back under the same preference
 * file and key. The four descriptor builders share one static factory field, which must be set
 * before any of them runs.
 */
package app.helpers

import app.navigation.SensorSample

import com.google.android.gms.maps.model.LatLng

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Process
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue

import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import kotlin.math.min

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Общие вспомогательные функции приложения.
 */
abstract class AppUtils {

    /**
     * These five abstract operations have no body here, so a concrete subclass must implement all
     * of them before it can be instantiated. The Boolean results of casNext, casValue and casSucc
     * are whatever that implementation returns.
     */
    abstract fun casNext(node: H0.h_2, expected: H0.g_2?, value: H0.g_2?): Boolean

    abstract fun dispatchThreadEvent(node: H0.g_2, thread: Thread?)

    abstract fun lazySetNext(node: H0.g_2, value: H0.g_2?)

    abstract fun casValue(node: H0.h_2, expected: Any?, value: Any?): Boolean

    abstract fun casSucc(node: H0.h_2, expected: H0.d_2?, value: H0.d_2?): Boolean


    companion object {

        /**
         * Shared static factory read by every newXxxBitmapDescriptor call. Each call passes it to
         * H6.D_2.j with an "is not initialized" message and then casts it to e7.k_2, so it must
         * hold an instance of that type before any descriptor is built.
         */
        @JvmField
        var mBitmapDescriptorFactory: e7.m? = null

        /** Форматирует длительность в микросекундах в "HH:MM:SS.mmm". */
        @JvmStatic
        fun formatDuration(microSeconds: Long): String {
            // The input is converted to milliseconds first, so sub-millisecond detail is dropped.
            // Each smaller unit is taken from what remains after the larger ones are removed.
            // Example: 3,723,456,000 µs gives 3,723,456 ms, then 1 h, 2 min, 3 s and 456 ms,
            // formatted as "01:02:03.456". Hours of 100 or more print with more than two digits.
            val mSeconds = TimeUnit.MICROSECONDS.toMillis(microSeconds)
            val hours = TimeUnit.MILLISECONDS.toHours(mSeconds)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(
                mSeconds - TimeUnit.HOURS.toMillis(hours)
            )
            val seconds = TimeUnit.MILLISECONDS.toSeconds(
                mSeconds - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes)
            )
            val millis = mSeconds - TimeUnit.HOURS.toMillis(hours) -
                TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.SECONDS.toMillis(seconds)
            return String.format(Locale.US, "%02d:%02d:%02d.%03d", hours, minutes, seconds, millis)
        }

        /**
         * Запрашивает разрешения кросс-версионно. До Android 33 POST_NOTIFICATIONS отфильтровывается;
         * если запрошено только оно, запрос не выполняется. Код запроса проверяется валидатором
         * активности, если она его реализует.
         */
        @JvmStatic
        fun requestPermissionsCompat(
            activity: Activity,
            permissions: Array<out String?>,
            requestCode: Int
        ) {
            // Holds indices, not values, of the POST_NOTIFICATIONS entries to drop. It stays null
            // when nothing is dropped, so the common case allocates no set.
            var permsToBeRemoved: HashSet<Int>? = null

            for (i in permissions.indices) {
                // Validation runs on every element before any filtering, so an array with an empty
                // or null entry is rejected on every SDK level.
                if (TextUtils.isEmpty(permissions.get(i))) {
                    throw IllegalArgumentException(
                        "Permission request for permissions " +
                            permissions.contentToString() + " must not contain null or empty values"
                    )
                }

                if (Build.VERSION.SDK_INT < 33
                    && TextUtils.equals(permissions.get(i), Manifest.permission.POST_NOTIFICATIONS)
                ) {
                    if (permsToBeRemoved == null) {
                        permsToBeRemoved = HashSet()
                    }
                    permsToBeRemoved.add(i)
                }
            }

            var permsToRequest: Array<out String?> = permissions
            val permsToBeRemovedSize = permsToBeRemoved?.size ?: 0

            if (permsToBeRemovedSize > 0) {
                // The result array is sized from the count of dropped indices. With [CAMERA,
                // POST_NOTIFICATIONS] on SDK 32, one index is dropped and a one-element array is
                // requested.
                val filtered = arrayOfNulls<String>(permissions.size - permsToBeRemovedSize)
                permsToRequest = filtered
                if (permsToBeRemovedSize == permissions.size) {
                    // Все запрошенные разрешения отфильтрованы — запрашивать нечего.
                    return
                }

                var index = 0
                for (i in permissions.indices) {
                    // Kept permissions are copied in their original order. index advances only on
                    // a kept entry, so it ends equal to filtered.size and leaves no null slot.
                    if (!permsToBeRemoved!!.contains(i)) {
                        filtered[index++] = permissions.get(i)
                    }
                }
            }

            // Only activities implementing R0.a_2 get the request code checked, and that check
            // happens before the system request is made.
            if (activity is R0.a_2) {
                (activity as R0.a_2).validateRequestPermissionsRequestCode(
                    requestCode
                )
            }
            // The cast holds because the original array was validated to have no null entries and
            // the filtered copy is completely filled.
            activity.requestPermissions(permsToRequest as Array<String>, requestCode)
        }

        /**
         * Экранирует байты для строкового литерала: \a, \b, \t, \n, \v, \f, \r, \\, \', \",
         * остальные непечатаемые байты — восьмеричным кодом \NNN.
         */
        @JvmStatic
        fun escapeBytesAsLiteral(bytes: g7.j0_2): String {
            // Capacity starts at the byte count; escapes make the output longer, so the builder
            // may grow.
            val builder = StringBuilder(bytes.g())

            for (i in 0 until bytes.g()) {
                // Bytes are signed, so values 128..255 arrive here as negatives. They match none
                // of the named escapes or the printable range and fall through to the octal
                // branch.
                val value = bytes.a(i).toInt()

                // A double quote (34) is handled by the final else branch; every other byte is
                // matched by the chain below.
                if (value != 34) {
                    if (value == 39) {
                        builder.append("\\'")
                    } else if (value == 92) {
                        builder.append("\\\\")
                    } else if (value == 7) {
                        builder.append("\\a")
                    } else if (value == 8) {
                        builder.append("\\b")
                    } else if (value == 9) {
                        builder.append("\\t")
                    } else if (value == 10) {
                        builder.append("\\n")
                    } else if (value == 11) {
                        builder.append("\\v")
                    } else if (value == 12) {
                        builder.append("\\f")
                    } else if (value == 13) {
                        builder.append("\\r")
                    } else if (value >= 32 && value <= 126) {
                        // Печатаемый ASCII
                        builder.append(value.toChar())
                    } else {
                        // Непечатаемый байт выводим как три восьмеричные цифры
                        // после обратного слэша.
                        builder.append('\\')
                        // The masks keep three octal digits from the low eight bits. Byte 0xFF
                        // arrives as -1 and yields digits 3, 7, 7, giving "\377"; byte 0 gives
                        // "\000".
                        builder.append((48 + (value ushr 6 and 3)).toChar())
                        builder.append((48 + (value ushr 3 and 7)).toChar())
                        builder.append((48 + (value and 7)).toChar())
                    }
                } else {
                    builder.append("\\\"")
                }
            }

            return builder.toString()
        }

        /**
         * Сохраняет место назначения первым в списке недавних, отбрасывая прежние записи
         * ближе 50 м к нему; хранится не больше 5 записей.
         */
        @JvmStatic
        fun saveRecentDestination(context: Context?, destinationName: String?, destinationPoint: LatLng?) {
            // Without a context or a point nothing is stored. A missing or blank name becomes
            // "Destination", the same default that loadRecentDestinations uses.
            if (context == null || destinationPoint == null) return

            val safeName = if (destinationName != null && !destinationName.trim().isEmpty()) {
                destinationName.trim()
            } else {
                "Destination"
            }

            val existing = loadRecentDestinations(context)
            val filtered = ArrayList<SensorSample>()
            // The new entry always goes first, so the stored list is ordered newest first.
            filtered.add(SensorSample(destinationPoint.latitude, destinationPoint.longitude, safeName))

            // Existing entries keep their stored order. Any entry within
            // RECENT_DEDUPE_RADIUS_METERS of the new point is skipped, so revisiting a spot 30 m
            // away replaces the older entry instead of adding a second one.
            for (place in existing) {
                place ?: continue
                val distanceMeters = FloatArray(1)
                Location.distanceBetween(
                    destinationPoint.latitude,
                    destinationPoint.longitude,
                    place.first,
                    place.second,
                    distanceMeters
                )
                if (distanceMeters[0] < RECENT_DEDUPE_RADIUS_METERS) continue
                filtered.add(place)
                // The loop stops once five entries are collected. With five stored entries and
                // none nearby, the oldest one is dropped.
                if (filtered.size >= MAX_RECENT_DESTINATIONS) break
            }

            try {
                val array = JSONArray()
                // The min repeats the same cap; after the break above, filtered never exceeds it.
                for (i in 0 until min(filtered.size, MAX_RECENT_DESTINATIONS)) {
                    val place = filtered[i]
                    val item = JSONObject()
                    item.put("name", place.label)
                    item.put("lat", place.first)
                    item.put("lng", place.second)
                    array.put(item)
                }

                // The whole stored array is replaced in one apply(), which writes asynchronously.
                // loadRecentDestinations reads the same file and key.
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putString(KEY_RECENT_DESTINATIONS, array.toString())
                    .apply()
            } catch (ignored: Throwable) {
                // Ошибки сохранения игнорируются.
            }
        }

        /**
         * Возвращает фиксированный список, беря данные из [args].
         */
        @JvmStatic
        fun toList(vararg args: Any?): List<Any?> {
            // asList wraps the vararg array rather than copying it, so the list has a fixed size
            // and writes through set() show up in args.
            return args.asList()
        }

        /**
         * Проверяет разрешения так же, как [android.content.Context.checkSelfPermission],
         * но кросс-версионно. До Android 33 [android.Manifest.permission.POST_NOTIFICATIONS]
         * считается выданным, только если уведомления приложения включены.
         */
        @JvmStatic
        fun checkSelfPermissionCompat(context: Context, permission: String?): Int {
            if (permission == null) {
                throw NullPointerException("permission must be non-null")
            }

            // Only POST_NOTIFICATIONS below SDK 33 takes the notification path. Every other
            // permission, and this one on newer SDKs, is checked against the current process id
            // and user id.
            return if (Build.VERSION.SDK_INT < 33
                && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)
            ) {
                if (R0.n_2(context).a.areNotificationsEnabled()) {
                    PackageManager.PERMISSION_GRANTED
                } else {
                    PackageManager.PERMISSION_DENIED
                }
            } else {
                context.checkPermission(permission, Process.myPid(), Process.myUid())
            }
        }

        /**
         * Копирует диапазон массива в другой массив начиная с указанного места назначения.
         * См. [System.arraycopy].
         */
        @JvmStatic
        fun copyObjects(
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int,
            source: Array<Any?>,
            destination: Array<Any?>
        ) {
            // The length is endIndex - startIndex, so endIndex is exclusive: (2, 1, 4, src, dst)
            // copies src[1..3] into dst[2..4]. The three copy helpers take their arguments in
            // different orders, so each call must match its own signature.
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        /**
         * Копирует диапазон массива в другой массив начиная с указанного места назначения.
         * См. [System.arraycopy].
         */
        @JvmStatic
        fun copyInts(
            destinationOffset: Int,
            startIndex: Int,
            source: IntArray,
            destination: IntArray,
            endIndex: Int
        ) {
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        /**
         * Копирует диапазон массива в другой массив начиная с указанного места назначения.
         * См. [System.arraycopy].
         */
        @JvmStatic
        fun copyBytes(
            source: ByteArray,
            destinationOffset: Int,
            destination: ByteArray,
            startIndex: Int,
            endIndex: Int
        ) {
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        /**
         * Копирует указанный диапазон указанного массива в новый массив байтов.
         */
        @JvmStatic
        fun copyOfRangeBytes(source: ByteArray, fromIndex: Int, toIndex: Int): ByteArray {
            // Because toIndex > size is rejected first, the result never gets the zero padding
            // that Arrays.copyOfRange adds past the end. Other bad ranges are left to copyOfRange
            // itself.
            checkToIndex(toIndex, source.size)
            return Arrays.copyOfRange(source, fromIndex, toIndex)
        }

        /**
         * Копирует указанный диапазон указанного массива в новый массив объектов.
         */
        @JvmStatic
        fun copyOfRangeObjects(source: Array<Any?>, fromIndex: Int, toIndex: Int): Array<Any?> {
            // Same guard as copyOfRangeBytes, so the copy never contains null padding beyond the
            // source length.
            checkToIndex(toIndex, source.size)
            return Arrays.copyOfRange(source, fromIndex, toIndex)
        }

        /**
         * Бросает [IndexOutOfBoundsException], если {@code toIndex} больше {@code size}.
         */
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size is allowed, because the end index is exclusive.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /**
         * Создает BitmapDescriptor через фабрику (код транзакции 4) без параметров.
         */
        @JvmStatic
        fun newDefaultBitmapDescriptor(): j7.a_2 {
            // Every descriptor builder follows the same steps. It reads the shared factory, writes
            // its argument into the parcel from a3(), and calls M2 with the transaction code. It
            // then reads a strong binder from the reply, recycles the reply and wraps the binder
            // in j7.a_2 with 1. A RemoteException is rethrown wrapped by I1.o_2, so callers see no
            // checked exception.
            return try {
                val iBitmapDescriptorFactory = mBitmapDescriptorFactory
                H6.D_2.j(iBitmapDescriptorFactory, "IBitmapDescriptorFactory is not initialized")
                val proxy: U6.R3_2 = iBitmapDescriptorFactory as e7.k_2

                val obtainParcel = proxy.a3()
                val transactResult = proxy.M2(obtainParcel, 4)
                val readStrongBinder = P6.d_2.C3(transactResult.readStrongBinder())
                // Recycling returns the reply parcel to the pool, so the binder has to be read out
                // before this line.
                transactResult.recycle()

                j7.a_2(readStrongBinder, 1)
            } catch (remoteException: RemoteException) {
                throw I1.o_2(remoteException)
            }
        }

        /**
         * Создает BitmapDescriptor через фабрику (код транзакции 5) по float-параметру.
         */
        @JvmStatic
        fun newBitmapDescriptorFromFloat(value: Float): j7.a_2 {
            return try {
                val iBitmapDescriptorFactory = mBitmapDescriptorFactory
                H6.D_2.j(iBitmapDescriptorFactory, "IBitmapDescriptorFactory is not initialized")
                val proxy: U6.R3_2 = iBitmapDescriptorFactory as e7.k_2

                val obtainParcel = proxy.a3()
                // Same sequence as newDefaultBitmapDescriptor, with the float written into the
                // parcel before the call.
                obtainParcel.writeFloat(value)

                val transactResult = proxy.M2(obtainParcel, 5)
                val readStrongBinder = P6.d_2.C3(transactResult.readStrongBinder())
                transactResult.recycle()

                j7.a_2(readStrongBinder, 1)
            } catch (e: RemoteException) {
                throw I1.o_2(e)
            }
        }

        /**
         * Устанавливает все элементы указанного массива, начиная с индекса [fromIndex] (включительно)
         * и заканчивая [toIndex] (исключая), в null.
         */
        @JvmStatic
        fun fillNulls(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            Arrays.fill(array, fromIndex, toIndex, null)
        }

        /**
         * Присваивает указанное целочисленное значение каждому элементу указанного массива целых чисел.
         * См. [java.util.Arrays.fill].
         */
        @JvmStatic
        fun fillInts(value: Int, array: IntArray) {
            Arrays.fill(array, 0, array.size, value)
        }

        /**
         * Присваивает null каждому элементу указанного массива объектов.
         * См. [Arrays.fill].
         */
        @JvmStatic
        fun clearArray(array: Array<Any?>) {
            fillNulls(array, 0, array.size)
        }


        /**
         * Создает BitmapDescriptor через фабрику (код транзакции 6) из указанного [bitmap].
         */
        @JvmStatic
        fun newBitmapDescriptorFromBitmap(bitmap: Bitmap): j7.a_2 {
            // The bitmap is checked before the factory field, and e7.j_2.c then writes it into the
            // request parcel.
            H6.D_2.j(bitmap, "image must not be null")
            return try {
                val iBitmapDescriptorFactory = mBitmapDescriptorFactory
                H6.D_2.j(iBitmapDescriptorFactory, "IBitmapDescriptorFactory is not initialized")
                val proxy: U6.R3_2 = iBitmapDescriptorFactory as e7.k_2

                val obtainParcel = proxy.a3()
                e7.j_2.c(obtainParcel, bitmap)

                val transactResult = proxy.M2(obtainParcel, 6)
                val readStrongBinder = P6.d_2.C3(transactResult.readStrongBinder())
                transactResult.recycle()

                j7.a_2(readStrongBinder, 1)
            } catch (remoteException: RemoteException) {
                throw I1.o_2(remoteException)
            }
        }

        /**
         * Создает BitmapDescriptor через фабрику (код транзакции 1) по int-параметру.
         */
        @JvmStatic
        fun newBitmapDescriptorFromResource(value: Int): j7.a_2 {
            return try {
                val iBitmapDescriptorFactory = mBitmapDescriptorFactory
                H6.D_2.j(iBitmapDescriptorFactory, "IBitmapDescriptorFactory is not initialized")
                val proxy: U6.R3_2 = iBitmapDescriptorFactory as e7.k_2

                val obtainParcel = proxy.a3()
                // Same sequence as the other builders, with the int written as the only argument.
                obtainParcel.writeInt(value)

                val transactResult = proxy.M2(obtainParcel, 1)
                val readStrongBinder = P6.d_2.C3(transactResult.readStrongBinder())
                transactResult.recycle()

                j7.a_2(readStrongBinder, 1)
            } catch (e: RemoteException) {
                throw I1.o_2(e)
            }
        }

        /**
         * Reads the JSON array written by saveRecentDestination. A missing key parses as "[]" and
         * yields an empty list, and a null context also gives an empty list.
         */
        @JvmStatic
        fun loadRecentDestinations(context: Context?): ArrayList<SensorSample> {
            val places = ArrayList<SensorSample>()
            if (context == null) return places

            try {
                val json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .getString(KEY_RECENT_DESTINATIONS, "[]")

                val array = JSONArray(json)
                // At most the first five entries are read, even if more are stored, and entries
                // that are not objects are skipped.
                for (i in 0 until min(array.length(), MAX_RECENT_DESTINATIONS)) {
                    val item = array.optJSONObject(i) ?: continue
                    val name = item.optString("name", "Destination")
                    // NaN marks a missing or non-numeric coordinate, and such entries are dropped
                    // instead of being placed at 0,0.
                    val latitude = item.optDouble("lat", Double.NaN)
                    val longitude = item.optDouble("lng", Double.NaN)
                    if (!latitude.isNaN() && !longitude.isNaN()) {
                        places.add(SensorSample(latitude, longitude, name))
                    }
                }
            } catch (ignored: Throwable) {
                // On any failure the entries already collected are returned, so a bad value late
                // in the array still leaves the earlier places.
                return places
            }

            return places
        }

        /**
         * Looks up a cache keyed by resources and theme first, then parses the XML itself. It
         * falls back to resources.getColorStateList when parsing is skipped or yields nothing.
         */
        @JvmStatic
        fun getColorStateListCompat(context: Context, resId: Int): ColorStateList? {
            val resources = context.resources
            val theme = context.theme
            // This value is used as the key into T0.l.b, whose entries are SparseArrays indexed by
            // resId.
            val resourcesKey = T0.i_2(resources, theme)

            synchronized(T0.l.c) {
                val array = T0.l.b.get(resourcesKey)
                if (array != null && array.size() > 0) {
                    val resourcesCacheEntry = array.get(resId)
                    if (resourcesCacheEntry != null) {
                        // A cached entry is reused only when its stored configuration equals the
                        // current one and its stored theme hash matches, with 0 standing for no
                        // theme. Otherwise it is removed so the code below rebuilds it.
                        if (resourcesCacheEntry.b == resources.configuration
                            && (theme == null && resourcesCacheEntry.c == 0
                                || theme != null && resourcesCacheEntry.c == theme.hashCode())
                        ) {
                            return resourcesCacheEntry.a
                        }
                        array.remove(resId)
                    }
                }
            }

            // One TypedValue per thread is reused across calls and created lazily on first use.
            val typedValueThreadLocal = T0.l.a
            var typedValue = typedValueThreadLocal.get()
            if (typedValue == null) {
                typedValue = TypedValue()
                typedValueThreadLocal.set(typedValue)
            }

            // resolveRefs is true, so references are followed to the final value before its type
            // is tested.
            resources.getValue(resId, typedValue, true)
            // Типы 28..31 — цветовые значения, их разбирает сам фреймворк.
            val shouldCache = typedValue.type < 28 || typedValue.type > 31

            var colorStateList: ColorStateList? = null
            // Only values outside 28..31 are parsed here. A failed parse is logged and leaves
            // colorStateList null, which sends the call to the framework below.
            if (shouldCache) {
                val xmlResourceParser = resources.getXml(resId)
                try {
                    colorStateList = T0.c_2.a(resources, xmlResourceParser, theme)
                } catch (e: Exception) {
                    Log.w(
                        "ResourcesCompat",
                        "Failed to inflate ColorStateList, leaving it to the framework",
                        e
                    )
                }
            }

            if (colorStateList != null) {
                // The cache is filled under the same monitor as the lookup. Another thread may
                // have added the same resId in between, and append then replaces that entry.
                synchronized(T0.l.c) {
                    var array2 = T0.l.b.get(resourcesKey)
                    if (array2 == null) {
                        array2 = SparseArray()
                        T0.l.b.put(resourcesKey, array2)
                    }
                    // The entry stores the configuration from resourcesKey.a and the theme, so the
                    // check above can validate it on a later call.
                    array2.append(resId, T0.h_2(colorStateList, resourcesKey.a.configuration, theme))
                }
                return colorStateList
            }

            // Color-typed values, null parse results and failed parses all fall through to the
            // framework lookup, whose result is not cached here.
            return resources.getColorStateList(resId, theme)
        }

        @JvmStatic
        fun getMainExecutor(context: Context): Executor {
            // API 28 and above use R0.m.e; older releases get Z0.e_2 built on a Handler for the
            // context's main looper.
            return if (Build.VERSION.SDK_INT >= 28) {
                R0.m.e(context)
            } else {
                Z0.e_2(Handler(context.mainLooper), 0)
            }
        }

        @JvmStatic
        fun createPlacesClient(context: Context): X6.b_2 {
            // Each call builds a new client with a fresh A6.i_2 settings object; nothing is
            // cached.
            H6.D_2.i(context)
            val clientSettings = A6.i_2()
            return X6.b_2(context, clientSettings)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseEventBinding(jsonObject: JSONObject): t5.a_2 {
            // event_name, method, event_type, app_version and path are required and raise
            // JSONException when absent; path_type, parameters, component_id and activity_name are
            // optional.
            val eventName = jsonObject.getString("event_name")
            // Upper-casing with Locale.ENGLISH makes "manual" match "MANUAL" whatever the device
            // locale is.
            val methodName = jsonObject.getString("method").uppercase(Locale.ENGLISH)
            // Способ сопоставления: 1 — MANUAL, 2 — INFERENCE.
            val methodType = when (methodName) {
                "MANUAL" -> 1
                "INFERENCE" -> 2
                else -> throw IllegalArgumentException(
                    "No enum constant com.facebook.appevents.codeless.internal.EventBinding.MappingMethod."
                        + methodName
                )
            }

            // Example: event_type "text_changed" becomes "TEXT_CHANGED" and maps to 3. An unknown
            // name throws IllegalArgumentException, not JSONException.
            val actionName = jsonObject.getString("event_type").uppercase(Locale.ENGLISH)
            // Тип действия: 1 — CLICK, 2 — SELECTED, 3 — TEXT_CHANGED.
            val actionType = when (actionName) {
                "CLICK" -> 1
                "SELECTED" -> 2
                "TEXT_CHANGED" -> 3
                else -> throw IllegalArgumentException(
                    "No enum constant com.facebook.appevents.codeless.internal.EventBinding.ActionType."
                        + actionName
                )
            }

            val appVersion = jsonObject.getString("app_version")

            val pathArray = jsonObject.getJSONArray("path")
            val path = ArrayList<t5.c_2>()
            for (i in 0 until pathArray.length()) {
                // Each path element must be an object; getJSONObject throws otherwise, which fails
                // the whole parse.
                path.add(t5.c_2(pathArray.getJSONObject(i)))
            }

            // A missing path_type defaults to "absolute", and a missing component_id or
            // activity_name becomes an empty string through optString.
            val pathType = jsonObject.optString("path_type", "absolute")

            val parameterArray = jsonObject.optJSONArray("parameters")
            val parameters = ArrayList<t5.b_2>()
            if (parameterArray != null) {
                for (i in 0 until parameterArray.length()) {
                    parameters.add(t5.b_2(parameterArray.getJSONObject(i)))
                }
            }

            val componentId = jsonObject.optString("component_id")
            val activityName = jsonObject.optString("activity_name")

            return t5.a_2(
                eventName,
                methodType,
                actionType,
                appVersion,
                path,
                parameters,
                componentId,
                pathType,
                activityName
            )
        }

        /**
         * These are thin aliases: mainExecutor, recordDestination, iconFromResource and
         * iconFromBitmap forward to the methods above, and showToast and logDebug forward to
         * NavigationUtils, so behaviour changes belong in the targets.
         */
        @JvmStatic
        fun mainExecutor(context: Context): Executor = getMainExecutor(context)

        @JvmStatic
        fun recordDestination(context: Context?, destinationName: String?, destinationPoint: LatLng?) =
            saveRecentDestination(context, destinationName, destinationPoint)

        @JvmStatic
        fun iconFromResource(value: Int): j7.a_2 = newBitmapDescriptorFromResource(value)

        @JvmStatic
        fun iconFromBitmap(bitmap: Bitmap): j7.a_2 = newBitmapDescriptorFromBitmap(bitmap)

        @JvmStatic
        fun showToast(context: Context?, message: String) = NavigationUtils.showToast(context, message)

        @JvmStatic
        fun logDebug(message: String) = NavigationUtils.logDebug(message)

        /**
         * The cap applies both when saving and when loading. The dedupe radius is in metres, as
         * returned by Location.distanceBetween.
         */
        private const val MAX_RECENT_DESTINATIONS = 5
        private const val RECENT_DEDUPE_RADIUS_METERS = 50f
        private const val PREFS_NAME = "drfalcon_recent_destinations"
        private const val KEY_RECENT_DESTINATIONS = "recent_destinations"

    }
}
