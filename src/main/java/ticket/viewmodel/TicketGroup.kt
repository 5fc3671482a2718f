/*
 * Groups tickets under a heading and parcels them as heading, count, then each ticket.
 */
package ticket.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class TicketGroup(
	val heading: String,
	var tickets: List<Parcelable>,
): Parcelable {
	override fun describeContents(): Int = 0
	
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(heading)
		dest.writeInt(tickets.size)
		tickets.forEach {
			// writeParcelable also stores each item's class, so mixed Parcelable types can be
			// rebuilt.
			dest.writeParcelable(it, flags)
		}
	}
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TicketGroup> = TicketGroupCreator()
	}
}
