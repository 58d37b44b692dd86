/*
 * Rebuilds many unrelated Parcelable types from a Parcel through one Parcelable.Creator whose
 * integer kind, fixed at construction, picks both the reading routine in createFromParcel and the
 * element type in newArray. Most kinds read a tagged layout: they loop while the data position is
 * below an end value, read an int tag, match its low 16 bits against field ids, and store each
 * match in a local that starts at a default, then build the result from those locals. The other
 * kinds read values in a fixed order or hand the parcel to another constructor or framework
 * CREATOR. Any kind outside 0 to 28 is read as a TimedValue.
 */
package app.parcel

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.activityresult.ActivityResult
import app.bundle.BundleUnwrapper
import app.bytes.ByteStringValue
import app.child.ChildItem
import app.entry.ItemEntry
import app.floatlist.FloatListData
import app.intent.IntentFlagHolder
import app.intent.IntentParcel
import app.item.ItemInfo
import app.location.ConnectionDescriptor
import app.location.ListingInfo
import app.media.MediaDescriptionHelper
import app.media.MediaUriHelper
import app.parceldata.ParcelDataHolder
import app.payload.BooleanPayload
import app.payload.BundlePayload2
import app.payload.BundleStringPayload
import app.payload.BundleWrapper
import app.payload.EmptyPayload2
import app.payload.FlagPayload
import app.payload.IntentPayload
import app.payload.IntentWrapper
import app.payload.ItemDescriptor
import app.payload.NoArgPayload
import app.remote.RemoteConstants
import app.remote.RemoteHolder
import app.remote.RemoteInterface
import app.remote.RemoteProxy
import app.state.ParcelReader
import app.timed.TimedValue
import com.facebook.x_2
import com.google.android.gms.location.LocationRequest
import java.util.ArrayList

class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any?> {
    // Switch dispatch over parcel reconstruction kind. The kind value is fixed per creator instance.
    override fun createFromParcel(parcel: Parcel): Any? {
        // Each branch must consume exactly the bytes its writer produced, in the writer's order.
        // Reading too few or too many values leaves the parcel position wrong for whatever the
        // caller reads next.
        when (kind) {
            // In the tagged branches, fields can appear in any order because each one is matched
            // by id inside the loop. A field id that never appears leaves its local at the initial
            // value. A repeated id overwrites the earlier value, so the last occurrence wins.
            0 -> {
                // The loop below stops once dataPosition reaches end. After the loop, end is
                // passed to p as well, so the same value both bounds the loop and closes the read.
                val end: Int = com.facebook.appevents.k_2.H(parcel)
                var currentVal: Int = 0
                var actionCode: Short = 0
                var offset: Short = 0
                while (parcel.dataPosition() < end) {
                    val tag: Int = parcel.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> currentVal = com.facebook.appevents.k_2.A(parcel, tag)
                        '\u0002' -> {
                            com.facebook.appevents.k_2.J(parcel, tag, 4)
                            // The full int is narrowed to Short, so only its low 16 bits survive.
                            // A written 70000 comes back as 4464, and 40000 comes back as -25536.
                            actionCode = parcel.readInt().toShort()
                        }
                        '\u0003' -> {
                            com.facebook.appevents.k_2.J(parcel, tag, 4)
                            offset = parcel.readInt().toShort()
                        }
                        else -> com.facebook.appevents.k_2.G(parcel, tag)
                    }
                }
                // The result is built only after the loop, so a missing field reaches AppSettings
                // as 0.
                com.facebook.appevents.k_2.p(parcel, end)
                return AppSettings(currentVal, actionCode, offset)
            }
            1 -> {
                val end: Int = com.facebook.appevents.k_2.H(parcel)
                var dataFlag: Boolean = false
                while (parcel.dataPosition() < end) {
                    val tag: Int = parcel.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> dataFlag = com.facebook.appevents.k_2.v(parcel, tag)
                        else -> com.facebook.appevents.k_2.G(parcel, tag)
                    }
                }
                com.facebook.appevents.k_2.p(parcel, end)
                // An absent field 1 produces ExtraPayloadData(false).
                return ExtraPayloadData(dataFlag)
            }
            2 -> {
                val end: Int = com.facebook.appevents.k_2.H(parcel)
                var secFlag: Boolean = false
                var rawBytes: ByteArray? = null
                while (parcel.dataPosition() < end) {
                    val tag: Int = parcel.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> secFlag = com.facebook.appevents.k_2.v(parcel, tag)
                        '\u0002' -> rawBytes = com.facebook.appevents.k_2.f(parcel, tag)
                        else -> com.facebook.appevents.k_2.G(parcel, tag)
                    }
                }
                com.facebook.appevents.k_2.p(parcel, end)
                // The byte field is optional. When id 2 never appears, rawBytes stays null and
                // CallbackInfo receives a null ByteStringValue instead of an empty one.
                val byteValue: ByteStringValue?
                if (rawBytes != null) {
                    // The ByteStringValue is built with the array's own length, so it covers every
                    // byte read.
                    byteValue = ByteStringValue.copyFrom(rawBytes.size, rawBytes)
                } else {
                    byteValue = null
                }
                return CallbackInfo(secFlag, byteValue)
            }
            3 -> {
                val end: Int = com.facebook.appevents.k_2.H(parcel)
                var firstArr: ByteArray? = null
                var secondArr: ByteArray? = null
                var thirdArr: ByteArray? = null
                var strings: Array<String>? = null
                while (parcel.dataPosition() < end) {
                    val tag: Int = parcel.readInt()
                    // There is no case for id 1, so if the writer emits it, it takes the default
                    // branch like any unknown id. Each of the three byte arrays and the string
                    // array stays null when its id is absent.
                    when (tag.toChar()) {
                        '\u0002' -> firstArr = com.facebook.appevents.k_2.f(parcel, tag)
                        '\u0003' -> secondArr = com.facebook.appevents.k_2.f(parcel, tag)
                        '\u0004' -> thirdArr = com.facebook.appevents.k_2.f(parcel, tag)
                        '\u0005' -> strings = com.facebook.appevents.k_2.k(parcel, tag)
                        else -> com.facebook.appevents.k_2.G(parcel, tag)
                    }
                }
                com.facebook.appevents.k_2.p(parcel, end)
                return UpdateTask(firstArr, secondArr, thirdArr, strings)
            }
            4 -> {
                // This kind has no tagged layout: a single int code is the whole payload.
                val code: Int = parcel.readInt()
                try {
                    // If fromCode rejects the code with StatusException, the caller receives an
                    // IllegalArgumentException wrapping it instead.
                    return Status.fromCode(code)
                } catch (e: StatusException) {
                    throw IllegalArgumentException(e)
                }
            }
            5 -> {
                // The ParcelReader constructor does all the reading from the current position.
                return ParcelReader(parcel)
            }
            6 -> {
                val end: Int = com.facebook.appevents.k_2.H(parcel)
                // Kinds 6 and 7 read the same single-boolean layout and differ only in the class
                // they return.
                var inputVar: Boolean = false
                while (parcel.dataPosition() < end) {
                    val tag: Int = parcel.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> inputVar = com.facebook.appevents.k_2.v(parcel, tag)
                        else -> com.facebook.appevents.k_2.G(parcel, tag)
                    }
                }
                com.facebook.appevents.k_2.p(parcel, end)
                return BooleanPayload(inputVar)
            }
            7 -> {
                val end: Int = com.facebook.appevents.k_2.H(parcel)
                var outVal: Boolean = false
                while (parcel.dataPosition() < end) {
                    val tag: Int = parcel.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> outVal = com.facebook.appevents.k_2.v(parcel, tag)
                        else -> com.facebook.appevents.k_2.G(parcel, tag)
                    }
                }
                com.facebook.appevents.k_2.p(parcel, end)
                return FlagPayload(outVal)
            }
            8 -> {
                val end: Int = com.facebook.appevents.k_2.H(parcel)
                // Both fields are read through framework or class CREATORs and stay null when
                // their ids are absent, so IntentPayload must accept nulls for either.
                var intentObj: PendingIntent? = null
                var payloadObj: BundleStringPayload? = null
                while (parcel.dataPosition() < end) {
                    val tag: Int = parcel.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> intentObj = com.facebook.appevents.k_2.i(
                            parcel,
                            tag,
                            PendingIntent.CREATOR
                        ) as PendingIntent?
                        '\u0002' -> payloadObj = com.facebook.appevents.k_2.i(
                            parcel,
                            tag,
                            BundleStringPayload.CREATOR
                        ) as BundleStringPayload?
                        else -> com.facebook.appevents.k_2.G(parcel, tag)
                    }
                }
                com.facebook.appevents.k_2.p(parcel, end)
                return IntentPayload(intentObj, payloadObj)
            }
            9 -> {
                val end: Int = com.facebook.appevents.k_2.H(parcel)
                // The three required texts start as empty strings, while optionalText starts as
                // null. A missing id 1, 5 or 6 therefore yields "", but a missing id 4 yields
                // null, unless the read itself returns null.
                var firstText: String? = ""
                var secondText: String? = ""
                var thirdText: String? = ""
                var firstBundle: Bundle? = null
                var secondBundle: Bundle? = null
                var optionalText: String? = null
                while (parcel.dataPosition() < end) {
                    val tag: Int = parcel.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> firstText = com.facebook.appevents.k_2.j(parcel, tag)
                        '\u0002' -> firstBundle = com.facebook.appevents.k_2.e(parcel, tag)
                        '\u0003' -> secondBundle = com.facebook.appevents.k_2.e(parcel, tag)
                        '\u0004' -> optionalText = com.facebook.appevents.k_2.j(parcel, tag)
                        '\u0005' -> secondText = com.facebook.appevents.k_2.j(parcel, tag)
                        '\u0006' -> thirdText = com.facebook.appevents.k_2.j(parcel, tag)
                        else -> com.facebook.appevents.k_2.G(parcel, tag)
                    }
                }
                com.facebook.appevents.k_2.p(parcel, end)
                // The constructor argument order differs from the field id order: optionalText (id
                // 4) comes fourth, and the texts for ids 5 and 6 come after it.
                return ItemDescriptor(
                    firstText,
                    firstBundle,
                    secondBundle,
                    optionalText,
                    secondText,
                    thirdText
                )
            }
            10 -> {
                val end: Int = com.facebook.appevents.k_2.H(parcel)
                // Kinds 10 and 11 share the same one-bundle layout and differ only in the wrapper
                // class returned. A missing id 1 passes a null bundle.
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val tag: Int = parcel.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> bundle = com.facebook.appevents.k_2.e(parcel, tag)
                        else -> com.facebook.appevents.k_2.G(parcel, tag)
                    }
                }
                com.facebook.appevents.k_2.p(parcel, end)
                return BundlePayload2(bundle)
            }
            11 -> {
                val end: Int = com.facebook.appevents.k_2.H(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val tag: Int = parcel.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> bundle = com.facebook.appevents.k_2.e(parcel, tag)
                        else -> com.facebook.appevents.k_2.G(parcel, tag)
                    }
                }
                com.facebook.appevents.k_2.p(parcel, end)
                return BundleWrapper(bundle)
            }
            12 -> {
                val end: Int = com.facebook.appevents.k_2.H(parcel)
                // Field 1 is read with PendingIntent.CREATOR and is null when absent.
                var pendingIntent: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val tag: Int = parcel.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> pendingIntent = com.facebook.appevents.k_2.i(
                            parcel,
                            tag,
                            PendingIntent.CREATOR
                        ) as PendingIntent?
                        else -> com.facebook.appevents.k_2.G(parcel, tag)
                    }
                }
                com.facebook.appevents.k_2.p(parcel, end)
                return IntentWrapper(pendingIntent)
            }
            13 -> {
                val end: Int = com.facebook.appevents.k_2.H(parcel)
                // Every tag goes straight to G without any case matching, so no field is kept.
                // Whatever the writer put in this block is consumed and discarded before the
                // no-argument object is built.
                while (parcel.dataPosition() < end) {
                    com.facebook.appevents.k_2.G(parcel, parcel.readInt())
                }
                com.facebook.appevents.k_2.p(parcel, end)
                return NoArgPayload()
            }
            14 -> {
                val end: Int = com.facebook.appevents.k_2.H(parcel)
                while (parcel.dataPosition() < end) {
                    com.facebook.appevents.k_2.G(parcel, parcel.readInt())
                }
                com.facebook.appevents.k_2.p(parcel, end)
                // This block is consumed exactly like kind 13's. Only the class returned differs.
                return EmptyPayload2()
            }
            15 -> {
                // The ParcelDataHolder constructor does all the reading from the current position.
                return ParcelDataHolder(parcel)
            }
            16 -> {
                // The FloatListData constructor reads first, then the fields below are read in a
                // fixed, untagged order: two floats, a list, a float and a boolean array.
                val state: FloatListData = FloatListData(parcel)
                state.valueFrom = parcel.readFloat()
                state.valueTo = parcel.readFloat()
                state.values = ArrayList<Float>()
                // readList appends into the fresh list, using the class loader of java.lang.Float
                // to resolve the stored elements.
                parcel.readList(state.values, Float::class.javaObjectType.classLoader)
                state.stepSize = parcel.readFloat()
                // The writer must store the focus flag as a boolean array with at least one
                // element. Only element 0 is used, and a null array throws through the !!
                // operator.
                state.hasFocus = parcel.createBooleanArray()!![0]
                return state
            }
            17 -> {
                // The framework MediaDescription CREATOR reads the payload. The compat object is
                // then rebuilt from its parts, and a null description makes this kind return null.
                val description: MediaDescription? = MediaDescription.CREATOR.createFromParcel(parcel)
                if (description != null) {
                    val mediaId: String? = MediaDescriptionHelper.getMediaId(description)
                    val title: CharSequence? = MediaDescriptionHelper.getTitle(description)
                    val subtitle: CharSequence? = MediaDescriptionHelper.getSubtitle(description)
                    val descriptionText: CharSequence? = MediaDescriptionHelper.getDescription(description)
                    val iconBitmap: Bitmap? = MediaDescriptionHelper.getIconBitmap(description)
                    val iconUri: Uri? = MediaDescriptionHelper.getIconUri(description)
                    var extras: Bundle? = MediaDescriptionHelper.getExtras(description)
                    if (extras != null) {
                        // The extras pass through BundleUnwrapper.unwrap before any keys are
                        // looked up in them.
                        extras = BundleUnwrapper.unwrap(extras)
                    }
                    // The media URI may be stored inside the extras under this support-library key
                    // instead of as its own field.
                    val mediaUri: Uri? = extras?.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                    if (mediaUri != null) {
                        // When the extras hold only the URI key and the null-bundle flag, they
                        // exist only to carry the URI, so they are dropped entirely. For example,
                        // a bundle with just those two keys becomes null, while one with a third
                        // key keeps that key and loses the other two.
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") &&
                            extras.size() == 2
                        ) {
                            extras = null
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    // When the extras carried no URI, the URI comes from
                    // MediaUriHelper.getMediaUri(description) instead.
                    val resolvedUri: Uri? = if (mediaUri == null) MediaUriHelper.getMediaUri(description) else mediaUri
                    val compat = MediaDescriptionCompat(
                        mediaId,
                        title,
                        subtitle,
                        descriptionText,
                        iconBitmap,
                        iconUri,
                        extras,
                        resolvedUri
                    )
                    // The compat object keeps a reference to the framework description it was
                    // built from.
                    compat.mDescriptionFwk = description
                    return compat
                }
                return null
            }
            18 -> {
                // The style is read before the value, so the writer must use the same order.
                val ratingStyle: Int = parcel.readInt()
                val ratingValue: Float = parcel.readFloat()
                return RatingCompat(ratingStyle, ratingValue)
            }
            19 -> {
                // The parcel supplies three ints and then four strings, in exactly this order. The
                // last three constructor arguments are fixed at null, null and false rather than
                // read.
                return com.facebook.j_2(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    null,
                    null,
                    false
                )
            }
            20 -> {
                return x_2(parcel)
            }
            21 -> {
                // A null class loader is passed, so the stored Parcelable is resolved without a
                // loader from this app's classes. Whatever it yields, including null, is wrapped
                // in the token.
                val reference: Parcelable? = parcel.readParcelable<Parcelable>(null)
                return MediaSessionCompat.Token(reference)
            }
            22 -> {
                // The PlaybackStateCompat constructor does all the reading from the current
                // position.
                return PlaybackStateCompat(parcel)
            }
            23 -> {
                val end: Int = com.facebook.appevents.k_2.H(parcel)
                var longValue: Long = Long.MAX_VALUE
                var firstFlag: Boolean = false
                var secondFlag: Boolean = false
                var thirdFlag: Boolean = false
                var fourthFlag: Boolean = false
                var locationReq: LocationRequest? = null
                var updatesList: ArrayList<ChildItem>? = null
                while (parcel.dataPosition() < end) {
                    val tag: Int = parcel.readInt()
                    // The escaped ids here are 8 ('\b'), 9 ('\t'), 11, 12, 13 ('\r') and 14. Ids 2
                    // to 4, 6, 7 and 10 have no case and take the default branch.
                    when (tag.toChar()) {
                        '\u0001' -> locationReq = com.facebook.appevents.k_2.i(
                            parcel,
                            tag,
                            LocationRequest.CREATOR
                        ) as LocationRequest?
                        '\u0005' -> updatesList = com.facebook.appevents.k_2.n(parcel, tag, ChildItem.CREATOR)
                        '\b' -> firstFlag = com.facebook.appevents.k_2.v(parcel, tag)
                        '\t' -> secondFlag = com.facebook.appevents.k_2.v(parcel, tag)
                        '\u000b' -> thirdFlag = com.facebook.appevents.k_2.v(parcel, tag)
                        '\u000c' -> fourthFlag = com.facebook.appevents.k_2.v(parcel, tag)
                        // The string field is read only to advance past it.
                        '\r' -> com.facebook.appevents.k_2.j(parcel, tag)
                        '\u000e' -> longValue = com.facebook.appevents.k_2.C(parcel, tag)
                        else -> com.facebook.appevents.k_2.G(parcel, tag)
                    }
                }
                com.facebook.appevents.k_2.p(parcel, end)
                // The value read for id 13 is not part of the result. Each flag keeps false and
                // each object field keeps null when its id is missing.
                return ConnectionDescriptor(
                    locationReq,
                    updatesList,
                    firstFlag,
                    secondFlag,
                    thirdFlag,
                    fourthFlag,
                    longValue
                )
            }
            24 -> {
                val end: Int = com.facebook.appevents.k_2.H(parcel)
                var intValue: Int = 0
                var firstText: String? = null
                var secondText: String? = null
                var thirdText: String? = null
                var requestList: ArrayList<ItemInfo>? = null
                // Field 7 is another ListingInfo read through ListingInfo.CREATOR, so one listing
                // can contain another.
                var nested: ListingInfo? = null
                while (parcel.dataPosition() < end) {
                    val tag: Int = parcel.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> intValue = com.facebook.appevents.k_2.A(parcel, tag)
                        '\u0003' -> firstText = com.facebook.appevents.k_2.j(parcel, tag)
                        '\u0004' -> secondText = com.facebook.appevents.k_2.j(parcel, tag)
                        '\u0006' -> thirdText = com.facebook.appevents.k_2.j(parcel, tag)
                        '\u0007' -> nested = com.facebook.appevents.k_2.i(
                            parcel,
                            tag,
                            ListingInfo.CREATOR
                        ) as ListingInfo?
                        '\b' -> requestList = com.facebook.appevents.k_2.n(parcel, tag, ItemInfo.CREATOR)
                        else -> com.facebook.appevents.k_2.G(parcel, tag)
                    }
                }
                com.facebook.appevents.k_2.p(parcel, end)
                // Ids 2 and 5 have no case here, so they are handled by the default branch.
                return ListingInfo(intValue, firstText, secondText, thirdText, requestList, nested)
            }
            25 -> {
                val holder: RemoteHolder = RemoteHolder()
                // A null binder leaves receiver null on the returned holder.
                val binderObj: IBinder? = parcel.readStrongBinder()
                // Read only for its side effect; the value is unused.
                val initMarker: Int = RemoteConstants.initMarker
                var remoteInstance: RemoteInterface? = null
                if (binderObj != null) {
                    // If the binder belongs to this process and implements RemoteInterface under
                    // its descriptor, the local object is used directly.
                    val candidate: IInterface? = binderObj.queryLocalInterface(RemoteInterface.DESCRIPTOR)
                    if (candidate != null && candidate is RemoteInterface) {
                        remoteInstance = candidate
                    } else {
                        // Otherwise the binder is wrapped in a RemoteProxy, whose remote field
                        // holds it.
                        val proxy: RemoteProxy = RemoteProxy()
                        remoteInstance = proxy
                        proxy.remote = binderObj
                    }
                }
                holder.receiver = remoteInstance
                return holder
            }
            26 -> {
                // The result code comes first, and then an int marks whether an Intent follows.
                // For example, the sequence -1, 0 yields ActivityResult(null, -1) and reads no
                // Intent.
                val resultCode: Int = parcel.readInt()
                var data: Intent? = null
                if (parcel.readInt() != 0) {
                    // The Intent is read only when the marker is nonzero, so the writer must skip
                    // writing the Intent whenever it writes 0.
                    data = Intent.CREATOR.createFromParcel(parcel)
                }
                return ActivityResult(data, resultCode)
            }
            27 -> {
                val pendingIntent: PendingIntent? =
                    parcel.readParcelable<PendingIntent>(IntentParcel::class.java.classLoader)
                val flag: Int = parcel.readInt()
                // Any nonzero int becomes true. For example, both 1 and 5 give true, and 0 gives
                // false.
                return IntentFlagHolder(pendingIntent, flag != 0)
            }
            28 -> {
                val entry: ItemEntry = ItemEntry()
                entry.position = parcel.readInt()
                entry.gapDirection = parcel.readInt()
                // Only an exact 1 becomes true. A stored 2 or -1 gives false, unlike the nonzero
                // test used by kind 27.
                entry.hasUnwantedGapAfter = parcel.readInt() == 1
                val count: Int = parcel.readInt()
                // When count is 0 or negative, no array is allocated and gapPerSpan keeps whatever
                // ItemEntry starts with.
                if (count > 0) {
                    entry.gapPerSpan = IntArray(count)
                    // readIntArray reads its own length prefix and throws if it differs from the
                    // array's size. The writer must therefore emit count and then the array with
                    // its own length, for example 3 followed by 3, a, b, c.
                    parcel.readIntArray(entry.gapPerSpan)
                }
                return entry
            }
            else -> {
                // Every kind not listed above, including negative values, lands here and is read
                // as a TimedValue.
                val end: Int = com.facebook.appevents.k_2.H(parcel)
                // As in kind 23, the long defaults to Long.MAX_VALUE when id 1 is missing. Field 5
                // is a ListingInfo and stays null when absent.
                var counterVal: Long = Long.MAX_VALUE
                var intValue: Int = 0
                var flag: Boolean = false
                var listing: ListingInfo? = null
                while (parcel.dataPosition() < end) {
                    val tag: Int = parcel.readInt()
                    when (tag.toChar()) {
                        '\u0001' -> counterVal = com.facebook.appevents.k_2.C(parcel, tag)
                        '\u0002' -> intValue = com.facebook.appevents.k_2.A(parcel, tag)
                        '\u0003' -> flag = com.facebook.appevents.k_2.v(parcel, tag)
                        '\u0005' -> listing = com.facebook.appevents.k_2.i(
                            parcel,
                            tag,
                            ListingInfo.CREATOR
                        ) as ListingInfo?
                        else -> com.facebook.appevents.k_2.G(parcel, tag)
                    }
                }
                com.facebook.appevents.k_2.p(parcel, end)
                return TimedValue(counterVal, intValue, flag, listing)
            }
        }
    }

    // Switch: returns an empty array of the expected element type for this creator kind.
    override fun newArray(size: Int): Array<out Any?> {
        // The kind numbers here line up with the branches in createFromParcel, so a new kind needs
        // a matching case in both methods.
        when (kind) {
            0 -> return arrayOfNulls<AppSettings>(size)
            1 -> return arrayOfNulls<ExtraPayloadData>(size)
            2 -> return arrayOfNulls<CallbackInfo>(size)
            3 -> return arrayOfNulls<UpdateTask>(size)
            4 -> return arrayOfNulls<Status>(size)
            5 -> return arrayOfNulls<ParcelReader>(size)
            6 -> return arrayOfNulls<BooleanPayload>(size)
            7 -> return arrayOfNulls<FlagPayload>(size)
            8 -> return arrayOfNulls<IntentPayload>(size)
            9 -> return arrayOfNulls<ItemDescriptor>(size)
            10 -> return arrayOfNulls<BundlePayload2>(size)
            11 -> return arrayOfNulls<BundleWrapper>(size)
            12 -> return arrayOfNulls<IntentWrapper>(size)
            13 -> return arrayOfNulls<NoArgPayload>(size)
            14 -> return arrayOfNulls<EmptyPayload2>(size)
            15 -> return arrayOfNulls<ParcelDataHolder>(size)
            16 -> return arrayOfNulls<FloatListData>(size)
            17 -> return arrayOfNulls<MediaDescriptionCompat>(size)
            18 -> return arrayOfNulls<RatingCompat>(size)
            // The arrays are filled with nulls and sized exactly as requested, so a size of 0
            // gives an empty array of the kind's element type.
            19 -> return arrayOfNulls<com.facebook.j_2>(size)
            20 -> return arrayOfNulls<x_2>(size)
            21 -> return arrayOfNulls<MediaSessionCompat.Token>(size)
            22 -> return arrayOfNulls<PlaybackStateCompat>(size)
            23 -> return arrayOfNulls<ConnectionDescriptor>(size)
            24 -> return arrayOfNulls<ListingInfo>(size)
            25 -> return arrayOfNulls<RemoteHolder>(size)
            26 -> return arrayOfNulls<ActivityResult>(size)
            27 -> return arrayOfNulls<IntentParcel>(size)
            28 -> return arrayOfNulls<ItemEntry>(size)
            else -> return arrayOfNulls<TimedValue>(size)
        }
    }
}
