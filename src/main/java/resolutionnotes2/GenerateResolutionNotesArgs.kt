/*
 * Passes one ticket display ID as a Long through a Parcel, with fromBundle recovering the instance
 * from a Bundle via requireParcelable.
 */
package resolutionnotes2

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.args.BundleConvertible
import app.args.requireParcelable

data class GenerateResolutionNotesArgs(val ticketDisplayID: Long) : BundleConvertible {

    companion object {
        fun fromBundle(bundle: Bundle): GenerateResolutionNotesArgs {
            return requireParcelable(bundle)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GenerateResolutionNotesArgs> =
            object : Parcelable.Creator<GenerateResolutionNotesArgs> {
                // Reads back the single long that writeToParcel writes; adding a field means
                // adding its read and write in matching order.
                override fun createFromParcel(parcel: Parcel): GenerateResolutionNotesArgs =
                    GenerateResolutionNotesArgs(parcel.readLong())

                override fun newArray(size: Int): Array<GenerateResolutionNotesArgs?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(ticketDisplayID)
    }
}
