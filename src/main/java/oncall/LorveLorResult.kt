/*
 * Carries one data-loaded flag as a hand-written Parcelable that stores it as an int and reads it
 * back through a nested creator.
 */
package oncall

import android.os.Parcel
import android.os.Parcelable

data class LorveLorResult(val isDataLoadedSuccessfully: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The flag is written as 1 or 0; the creator turns any nonzero int back into true, so
        // writing and reading must stay in step.
        dest.writeInt(if (isDataLoadedSuccessfully) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
         * unmarshalling looks for the creator.
         */
        @field:JvmField
        val CREATOR: Parcelable.Creator<LorveLorResult> = LorveLorResultCreator()
    }

    class LorveLorResultCreator : Parcelable.Creator<LorveLorResult> {

        override fun createFromParcel(parcel: Parcel): LorveLorResult {
            return LorveLorResult(isDataLoadedSuccessfully = parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LorveLorResult?> {
            return arrayOfNulls(size)
        }
    }
}
