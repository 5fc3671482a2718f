package ticket.attachment

import android.os.Parcel
import android.os.Parcelable

/**
 * One attachment row: a file picked on the device, a helpdesk file or a cloud file. displaySize is
 * the line shown under the name.
 */
abstract class AttachmentItem(
    open val name: String,
    open val size: Long,
    open val displaySize: String
) : Parcelable {

    /**
     * Each subclass writes its own fields; this part writes nothing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0
}
