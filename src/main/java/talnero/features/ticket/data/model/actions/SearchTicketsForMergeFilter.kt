/*
 * Lists the fields a merge ticket search can filter on. It is made Parcelable by writing the
 * constant's name and restoring it with valueOf.
 */
package talnero.features.ticket.data.model.actions

import android.os.Parcel
import android.os.Parcelable

enum class SearchTicketsForMergeFilter : Parcelable {

    SUBJECT,
    DISPLAY_ID,
    REQUESTER;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SearchTicketsForMergeFilter> {
        override fun createFromParcel(parcel: Parcel): SearchTicketsForMergeFilter {
            // A missing or unknown name throws here, so parcels must come from writeToParcel.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SearchTicketsForMergeFilter?> {
            return arrayOfNulls(size)
        }
    }
}
