/*
 * Rebuilds a TicketGroup by reading heading, count and tickets in write order.
 */
package ticket.viewmodel

import android.os.Parcel
import android.os.Parcelable

class TicketGroupCreator : Parcelable.Creator<TicketGroup> {
	@Suppress("UNCHECKED_CAST")
	override fun createFromParcel(parcel: Parcel): TicketGroup = TicketGroup(
		parcel.readString()!!,
		(0 until parcel.readInt()).map { parcel.readParcelable<Parcelable>(TicketGroup::class.java.classLoader) } as List<Parcelable>,
	)
	
	override fun newArray(size: Int): Array<TicketGroup?> = arrayOfNulls(size)
}
