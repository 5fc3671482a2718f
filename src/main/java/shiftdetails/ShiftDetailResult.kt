/*
 * Parcelable result holding two success flags, one for delegation and one for marking seen.
 */
package shiftdetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShiftDetailResult(
    val isDelegateSuccessful: Boolean,
    val isShiftDetailSeenSuccessfully: Boolean
) : Parcelable {
    companion object
}
