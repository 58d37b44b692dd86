/*
 * Carries an activity's integer result code and optional result Intent through a Parcel, and
 * prints them in a readable form. writeToParcel writes the code, then a presence flag, then the
 * Intent. CREATOR is the static field that the Parcelable contract reads when it rebuilds an
 * instance.
 */
package app.activityresult

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

public class ActivityResult : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(26)
    }

    @JvmField
    val data: Intent?

    @JvmField
    val resultCode: Int

    constructor(data: Intent?, resultCode: Int) {
        this.resultCode = resultCode
        this.data = data
    }

    public override fun describeContents(): Int {
        return 0
    }

    public override fun toString(): String {
        // Maps -1 and 0 to their Activity constant names. Any other code prints as its number, so
        // 5 gives resultCode=5.
        val resultCodeStr: String = if (resultCode == -1) {
            "RESULT_OK" // reflects android.app.Activity.RESULT_OK
        } else if (resultCode == 0) {
            "RESULT_CANCELED" // reflects android.app.Activity.RESULT_CANCELED
        } else {
            resultCode.toString()
        }
        return "ActivityResult{resultCode=" +
                resultCodeStr +
                ", data=" +
                data +
                '}'
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        dest.writeInt(
            if (data == null) 0 else 1,
        )

        data?.writeToParcel(dest, flags)
    }
}
