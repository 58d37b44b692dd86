/*
 * Rebuilds objects from a Parcel for a kind chosen once at construction, and creates typed arrays
 * to hold them. Kinds 0 to 28 each pick a class, and every other value falls through to
 * LocationAvailability. Most kinds share one tagged pattern: k_2.H gives an end bound, then int
 * headers are read while the data position stays below that bound. Each header's id selects a k_2
 * reader, unlisted ids go to k_2.G, and k_2.p is called with the bound before the object is built.
 * createFromParcel and newArray must map each kind to the same class.
 */
package app.parcel

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import app.activityresult.IntentSenderRequest
import bytes.ByteStringValue
import com.facebook.a_2
import com.facebook.appevents.k_2
import com.facebook.r_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.location.LocationAvailability
import connection.ConnectionDescriptor
import connection.ConnectionRequest
import connection.ExtendedConnectionRequest
import connection.StatusResult
import indexed.IndexedParcel
import layout.AnchorState
import layout.SpanItem
import layout.SpanState
import location.LocationBatch
import payloads.BooleanPayload
import payloads.BundlePayload
import payloads.BundleStringPayload
import payloads.EmptyPayload
import payloads.EmptyStatePayload
import payloads.ItemDescriptor
import payloads.NoFieldPayload
import payloads.PendingIntentPayload
import records.ParcelBackedItem
import records.ParcelReaderHolder
import wrappers.ParcelWrapper
import wrappers.ParcelWrapperB

/**
 * One `Parcelable.Creator` shared by several classes; [kind] selects
 * which class is read from the parcel and which array type is created.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreatorDispatcher(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Each branch reads in sequence from the parcel's current position. The order of reads in an
     * untagged branch must therefore match the order in which the data was written, because
     * nothing in the parcel marks those values.
     */
    override fun createFromParcel(p: Parcel): Any = when (kind) {
        0 -> {
            // The value from k_2.H is used only as the end bound of the loop below. Every tagged
            // branch in this method keeps this same shape.
            val e = k_2.H(p)
            var primary: PrimaryPart? = null
            var bytePair: BytePairPart? = null
            var tertiary: TertiaryPart? = null
            var quaternary: QuaternaryPart? = null
            var value: String? = null
            // Fields may arrive in any order and any may be absent. An absent field keeps its
            // initial value, which here is null for all five.
            while (p.dataPosition() < e) {
                val h = p.readInt()
                // h.toChar() keeps only the low 16 bits of the header, so headers that differ only
                // in their upper bits select the same field. The full h is still passed to each
                // reader.
                when (h.toChar()) {
                    '\u0001' -> primary = k_2.i(p, h, PrimaryPart.CREATOR) as PrimaryPart?
                    '\u0002' -> bytePair = k_2.i(p, h, BytePairPart.CREATOR) as BytePairPart?
                    '\u0003' -> tertiary = k_2.i(p, h, TertiaryPart.CREATOR) as TertiaryPart?
                    '\u0004' -> quaternary = k_2.i(p, h, QuaternaryPart.CREATOR) as QuaternaryPart?
                    '\u0005' -> value = k_2.j(p, h)
                    else -> k_2.G(p, h)
                }
            }
            // Called with the same bound once the loop ends and before the object is built. Every
            // tagged branch does this.
            k_2.p(p, e)
            CompositeResult(primary, bytePair, tertiary, quaternary, value)
        }
        1 -> {
            val e = k_2.H(p)
            var b0: ByteArray? = null
            var b1: ByteArray? = null
            while (p.dataPosition() < e) {
                val h = p.readInt()
                when (h.toChar()) {
                    '\u0001' -> b0 = k_2.f(p, h)
                    '\u0002' -> b1 = k_2.f(p, h)
                    else -> k_2.G(p, h)
                }
            }
            k_2.p(p, e)
            // A null byte array stays null instead of becoming a value. Otherwise copyFrom is
            // given the whole array length, so a 4-byte array gives first from all 4 bytes.
            val first = if (b0 == null) null else ByteStringValue.copyFrom(b0.size, b0)
            val second = if (b1 != null) ByteStringValue.copyFrom(b1.size, b1) else null
            BytePairPart(first, second)
        }
        2 -> {
            val e = k_2.H(p)
            var b0: ByteArray? = null
            var b1: ByteArray? = null
            var b2: ByteArray? = null
            var value1: ByteArray? = null
            var value2: ByteArray? = null
            while (p.dataPosition() < e) {
                val h = p.readInt()
                // Ids start at 2 here. A header with id 1 reaches k_2.G like any other unlisted
                // id, and all five arrays stay null if absent.
                when (h.toChar()) {
                    '\u0002' -> b0 = k_2.f(p, h)
                    '\u0003' -> b1 = k_2.f(p, h)
                    '\u0004' -> b2 = k_2.f(p, h)
                    '\u0005' -> value1 = k_2.f(p, h)
                    '\u0006' -> value2 = k_2.f(p, h)
                    else -> k_2.G(p, h)
                }
            }
            k_2.p(p, e)
            ByteArrayBundle(b0, b1, b2, value1, value2)
        }
        3 -> {
            val e = k_2.H(p)
            var value = 0
            var message: String? = null
            var value2 = 0
            while (p.dataPosition() < e) {
                val h = p.readInt()
                when (h.toChar()) {
                    '\u0002' -> value = k_2.A(p, h)
                    '\u0003' -> message = k_2.j(p, h)
                    '\u0004' -> value2 = k_2.A(p, h)
                    else -> k_2.G(p, h)
                }
            }
            k_2.p(p, e)
            // The constructor order differs from the id order: id 4's int is passed second and id
            // 3's string last. Absent ints stay 0.
            CodedMessage(value, value2, message)
        }
        // Kinds 4 and 5 give the parcel to the class's own constructor, which does all of the
        // reading.
        4 -> ParcelBackedItem(p)
        5 -> ParcelReaderHolder(p)
        6 -> {
            val e = k_2.H(p)
            // No field is kept here. Every header goes to k_2.G until the bound is reached, and
            // the object is built with no arguments. Kinds 12 and 13 repeat this exactly.
            while (p.dataPosition() < e) {
                k_2.G(p, p.readInt())
            }
            k_2.p(p, e)
            EmptyPayload()
        }
        7 -> {
            val e = k_2.H(p)
            // Stays false unless a header with id 1 is present.
            var b1 = false
            while (p.dataPosition() < e) {
                val h = p.readInt()
                when (h.toChar()) {
                    '\u0001' -> b1 = k_2.v(p, h)
                    else -> k_2.G(p, h)
                }
            }
            k_2.p(p, e)
            BooleanPayload(b1)
        }
        8 -> {
            val e = k_2.H(p)
            var value: String? = null
            var bundle: Bundle? = null
            while (p.dataPosition() < e) {
                val h = p.readInt()
                when (h.toChar()) {
                    '\u0001' -> value = k_2.j(p, h)
                    '\u0002' -> bundle = k_2.e(p, h)
                    else -> k_2.G(p, h)
                }
            }
            k_2.p(p, e)
            // The argument order swaps the ids: the bundle from id 2 is passed before the string
            // from id 1.
            BundleStringPayload(bundle, value)
        }
        9 -> {
            val e = k_2.H(p)
            var bundle: Bundle? = null
            while (p.dataPosition() < e) {
                val h = p.readInt()
                when (h.toChar()) {
                    '\u0001' -> bundle = k_2.e(p, h)
                    else -> k_2.G(p, h)
                }
            }
            k_2.p(p, e)
            BundlePayload(bundle)
        }
        10 -> {
            val e = k_2.H(p)
            var arrayList: ArrayList<ItemDescriptor>? = null
            var bundle1: Bundle? = null
            var value1: String? = null
            var parcelable: ResultReceiver? = null
            while (p.dataPosition() < e) {
                val h = p.readInt()
                // Id 1 yields a list built with ItemDescriptor.CREATOR, and id 4 yields a
                // ResultReceiver. All four stay null when absent.
                when (h.toChar()) {
                    '\u0001' -> arrayList = k_2.n(p, h, ItemDescriptor.CREATOR)
                    '\u0002' -> bundle1 = k_2.e(p, h)
                    '\u0003' -> value1 = k_2.j(p, h)
                    '\u0004' -> parcelable = k_2.i(p, h, ResultReceiver.CREATOR) as ResultReceiver?
                    else -> k_2.G(p, h)
                }
            }
            k_2.p(p, e)
            GetCredentialRequest(arrayList, bundle1, value1, parcelable)
        }
        11 -> {
            val e = k_2.H(p)
            var intent: PendingIntent? = null
            while (p.dataPosition() < e) {
                val h = p.readInt()
                when (h.toChar()) {
                    '\u0001' -> intent = k_2.i(p, h, PendingIntent.CREATOR) as PendingIntent?
                    else -> k_2.G(p, h)
                }
            }
            k_2.p(p, e)
            PendingIntentPayload(intent)
        }
        12 -> {
            val e = k_2.H(p)
            while (p.dataPosition() < e) {
                k_2.G(p, p.readInt())
            }
            k_2.p(p, e)
            EmptyStatePayload()
        }
        13 -> {
            val e = k_2.H(p)
            while (p.dataPosition() < e) {
                k_2.G(p, p.readInt())
            }
            k_2.p(p, e)
            NoFieldPayload()
        }
        // Kinds 14 to 20 pass all reading to constructors that take the parcel.
        14 -> ParcelWrapper(p)
        15 -> ParcelWrapperB(p)
        16 -> MediaBrowserCompat.MediaItem(p)
        17 -> MediaMetadataCompat(p)
        18 -> a_2(p)
        19 -> r_2(p)
        20 -> MediaSessionCompat.QueueItem(p)
        // Five untagged ints fill a, c, d, e and then b, in that fixed order. There is no end
        // bound, so any extra data written after them is left unread.
        21 -> ParcelableVolumeInfo().also {
            it.a = p.readInt()
            it.c = p.readInt()
            it.d = p.readInt()
            it.e = p.readInt()
            it.b = p.readInt()
        }
        22 -> {
            val e = k_2.H(p)
            var binder: IBinder? = null
            var binder1: IBinder? = null
            var intent: PendingIntent? = null
            var value: String? = null
            var value2 = 0
            while (p.dataPosition() < e) {
                val h = p.readInt()
                // Id 5 is not listed, so it reaches k_2.G. The string comes from id 6, and the int
                // from id 1 defaults to 0.
                when (h.toChar()) {
                    '\u0001' -> value2 = k_2.A(p, h)
                    '\u0002' -> binder = k_2.z(p, h)
                    '\u0003' -> binder1 = k_2.z(p, h)
                    '\u0004' -> intent = k_2.i(p, h, PendingIntent.CREATOR) as PendingIntent?
                    '\u0006' -> value = k_2.j(p, h)
                    else -> k_2.G(p, h)
                }
            }
            k_2.p(p, e)
            ConnectionRequest(value2, binder, binder1, intent, value)
        }
        23 -> {
            val e = k_2.H(p)
            var descriptor: ConnectionDescriptor? = null
            var binder: IBinder? = null
            var binder1: IBinder? = null
            var intent: PendingIntent? = null
            var binder2: IBinder? = null
            var value: String? = null
            // value2 defaults to 1 rather than 0 when id 1 is absent. Id 7 and ids above 8 reach
            // k_2.G, and id 8 ('\b') carries the string.
            var value2 = 1
            while (p.dataPosition() < e) {
                val h = p.readInt()
                when (h.toChar()) {
                    '\u0001' -> value2 = k_2.A(p, h)
                    '\u0002' -> descriptor = k_2.i(p, h, ConnectionDescriptor.CREATOR) as ConnectionDescriptor?
                    '\u0003' -> binder = k_2.z(p, h)
                    '\u0004' -> intent = k_2.i(p, h, PendingIntent.CREATOR) as PendingIntent?
                    '\u0005' -> binder1 = k_2.z(p, h)
                    '\u0006' -> binder2 = k_2.z(p, h)
                    '\b' -> value = k_2.j(p, h)
                    else -> k_2.G(p, h)
                }
            }
            k_2.p(p, e)
            ExtendedConnectionRequest(value2, descriptor, binder, binder1, intent, binder2, value)
        }
        24 -> {
            val e = k_2.H(p)
            var status: Status? = null
            while (p.dataPosition() < e) {
                val h = p.readInt()
                when (h.toChar()) {
                    '\u0001' -> status = k_2.i(p, h, Status.CREATOR) as Status?
                    else -> k_2.G(p, h)
                }
            }
            k_2.p(p, e)
            StatusResult(status)
        }
        // The constructor reads first and index is read afterwards. The index is therefore the int
        // that follows whatever the constructor consumed.
        25 -> IndexedParcel(p).also {
            it.index = p.readInt()
        }
        26 -> {
            // The sender must be present, because a null from readParcelable throws at !!. The
            // intent may be null. The two flag ints follow both parcelables in this order.
            val sender = p.readParcelable<Parcelable>(IntentSender::class.java.classLoader)!! as IntentSender
            val intent = p.readParcelable<Intent>(Intent::class.java.classLoader)
            val flagsMask = p.readInt()
            val flagsValues = p.readInt()
            IntentSenderRequest(sender, intent, flagsMask, flagsValues)
        }
        27 -> AnchorState().also {
            it.anchorPosition = p.readInt()
            it.anchorOffset = p.readInt()
            // Only an exact 1 gives true; 0, 2 or -1 all give false.
            it.anchorFromEnd = p.readInt() == 1
        }
        28 -> SpanState().also {
            it.anchorPosition = p.readInt()
            it.visibleAnchorPosition = p.readInt()
            val offsetCount = p.readInt()
            it.offsetCount = offsetCount
            // With a count of 0 or less, no array is made and offsets keeps the new object's
            // default. With 3, an IntArray of 3 is made and readIntArray fills it. On Android this
            // requires the length stored in the parcel to also be 3, or it throws.
            if (offsetCount > 0) {
                val offsets = IntArray(offsetCount)
                it.offsets = offsets
                p.readIntArray(offsets)
            }
            // The lookup array follows the same rule right after the offsets. Both counts are
            // always read, even when they are zero.
            val lookupCount = p.readInt()
            it.lookupCount = lookupCount
            if (lookupCount > 0) {
                val lookup = IntArray(lookupCount)
                it.lookup = lookup
                p.readIntArray(lookup)
            }
            // Three flags follow in a fixed order, and each is true only for an exact 1.
            it.reverseLayout = p.readInt() == 1
            it.anchorFromEnd = p.readInt() == 1
            it.lastLayoutRtl = p.readInt() == 1
            // The list is read with SpanItem's class loader, so its elements are resolved through
            // that loader.
            it.fullSpanItems = p.readArrayList(SpanItem::class.java.classLoader)
        }
        else -> {
            // Any kind outside 0 to 28, including negatives, lands here. The result is a
            // LocationAvailability.
            val e = k_2.H(p)
            var array: Array<LocationBatch>? = null
            var value4 = 0L
            var value = 1
            var value2 = 1
            // Defaults apply to absent fields: ids 1 and 2 give 1, id 4 gives 1000, id 3's long
            // gives 0, and the array from id 5 stays null.
            var value3 = 1000
            while (p.dataPosition() < e) {
                val h = p.readInt()
                when (h.toChar()) {
                    '\u0001' -> value = k_2.A(p, h)
                    '\u0002' -> value2 = k_2.A(p, h)
                    '\u0003' -> value4 = k_2.C(p, h)
                    '\u0004' -> value3 = k_2.A(p, h)
                    '\u0005' -> array = k_2.m(p, h, LocationBatch.CREATOR) as Array<LocationBatch>?
                    // Field 6 is read and discarded.
                    '\u0006' -> k_2.v(p, h)
                    else -> k_2.G(p, h)
                }
            }
            k_2.p(p, e)
            // Id 4's value is passed first, ahead of ids 1, 2 and 3. For example, a parcel holding
            // only id 4 = 50 builds (50, 1, 1, 0, null).
            LocationAvailability(value3, value, value2, value4, array)
        }
    }

    /**
     * Must map kinds the same way as createFromParcel, including the fall-through to
     * LocationAvailability. Each array is typed for its class, so after the unchecked cast,
     * storing an object of another class throws ArrayStoreException. A negative size throws before
     * any cast.
     */
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<CompositeResult>(size)
        1 -> arrayOfNulls<BytePairPart>(size)
        2 -> arrayOfNulls<ByteArrayBundle>(size)
        3 -> arrayOfNulls<CodedMessage>(size)
        4 -> arrayOfNulls<ParcelBackedItem>(size)
        5 -> arrayOfNulls<ParcelReaderHolder>(size)
        6 -> arrayOfNulls<EmptyPayload>(size)
        7 -> arrayOfNulls<BooleanPayload>(size)
        8 -> arrayOfNulls<BundleStringPayload>(size)
        9 -> arrayOfNulls<BundlePayload>(size)
        10 -> arrayOfNulls<GetCredentialRequest>(size)
        11 -> arrayOfNulls<PendingIntentPayload>(size)
        12 -> arrayOfNulls<EmptyStatePayload>(size)
        13 -> arrayOfNulls<NoFieldPayload>(size)
        14 -> arrayOfNulls<ParcelWrapper>(size)
        15 -> arrayOfNulls<ParcelWrapperB>(size)
        16 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
        17 -> arrayOfNulls<MediaMetadataCompat>(size)
        18 -> arrayOfNulls<a_2>(size)
        19 -> arrayOfNulls<r_2>(size)
        20 -> arrayOfNulls<MediaSessionCompat.QueueItem>(size)
        21 -> arrayOfNulls<ParcelableVolumeInfo>(size)
        22 -> arrayOfNulls<ConnectionRequest>(size)
        23 -> arrayOfNulls<ExtendedConnectionRequest>(size)
        24 -> arrayOfNulls<StatusResult>(size)
        25 -> arrayOfNulls<IndexedParcel>(size)
        26 -> arrayOfNulls<IntentSenderRequest>(size)
        27 -> arrayOfNulls<AnchorState>(size)
        28 -> arrayOfNulls<SpanState>(size)
        else -> arrayOfNulls<LocationAvailability>(size)
    } as Array<Any?>
}
