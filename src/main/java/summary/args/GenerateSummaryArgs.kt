/*
 * Carries a ticket ID and a summary state as screen arguments, parceled by hand. writeToParcel
 * writes the ID and then the enum name, and createFromParcel reads them back in that same order.
 * fromBundle pulls a stored instance back out of a Bundle.
 */
package summary.args

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.args.BundleConvertible
import app.args.requireParcelable

data class GenerateSummaryArgs(
    val ticketId: Long,
    val state: SummaryState
) : Parcelable, BundleConvertible {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(ticketId)
        // The enum is stored by constant name, so renaming a constant makes valueOf throw when
        // reading a parcel written earlier.
        dest.writeString(state.name)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's Parcel
     * reading looks for.
     */
    companion object CREATOR : Parcelable.Creator<GenerateSummaryArgs> {
        fun fromBundle(bundle: Bundle): GenerateSummaryArgs {
            return bundle.requireParcelable<GenerateSummaryArgs>()
        }
        override fun createFromParcel(parcel: Parcel): GenerateSummaryArgs {
            return GenerateSummaryArgs(
                ticketId = parcel.readLong(),
                state = SummaryState.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<GenerateSummaryArgs?> {
            return arrayOfNulls(size)
        }
    }

    enum class SummaryState {
        ACTION_CHOOSER,
        REGENERATE,
        EXPAND
    }
}
