/*
 * Carries the suggested reply text and a refine flag inside an Intent through hand-written
 * Parcelable code.
 */
package resultcontract

import android.os.Parcel
import android.os.Parcelable

data class FreddyResponseSuggesterResult(
    val replyContent: String,
    val isRefineText: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(replyContent)
        // The flag is written as 1 or 0; reading treats any nonzero int as true.
        parcel.writeInt(if (isRefineText) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FreddyResponseSuggesterResult> {
        /**
         * Fields are read in the order writeToParcel wrote them; the !! throws if the parcel holds
         * a null string.
         */
        override fun createFromParcel(parcel: Parcel): FreddyResponseSuggesterResult {
            return FreddyResponseSuggesterResult(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FreddyResponseSuggesterResult?> {
            return arrayOfNulls(size)
        }
    }
}
