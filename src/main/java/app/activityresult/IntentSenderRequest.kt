/*
 * Holds an IntentSender, an optional fill-in Intent and a flag mask and value pair, and flattens
 * them into a Parcel. writeToParcel writes the sender, fill-in intent, mask and values in that
 * order, so anything reading them back through CREATOR must use the same order.
 */
package app.activityresult

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorDispatcher

class IntentSenderRequest : Parcelable {
    @JvmField
    val intentSender: IntentSender

    @JvmField
    val fillInIntent: Intent?

    @JvmField
    val flagsMask: Int

    @JvmField
    val flagsValues: Int

    constructor(
        intentSender: IntentSender,
        fillInIntent: Intent?,
        flagsMask: Int,
        flagsValues: Int,
    ) {
        this.intentSender = intentSender
        this.fillInIntent = fillInIntent
        this.flagsMask = flagsMask
        this.flagsValues = flagsValues
    }

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        // A null fill-in intent goes through writeParcelable's own null marker, with no separate
        // presence flag.
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorDispatcher(26)
    }
}
