/*
 * Parcelable ticket summary used when choosing tickets to merge. writeToParcel and
 * createFromParcel must handle the six fields in the same order, because a Parcel stores no field
 * names.
 */
package talnero.features.ticket.data.model.actions

import android.os.Parcel
import android.os.Parcelable
import talnero.features.ticket.data.model.TicketType
import java.time.ZonedDateTime

data class TicketMerge2(
    val id: Long,
    val displayId: Long,
    val subject: String,
    val ticketType: TicketType,
    val createdAt: ZonedDateTime?,
    val requesterName: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(displayId)
        parcel.writeString(subject)
        // The enum is stored by name and rebuilt with TicketType.valueOf, so renaming a constant
        // breaks parcels that were already written.
        parcel.writeString(ticketType.name)
        // Stored with Java serialization, so a null createdAt survives the round trip.
        parcel.writeSerializable(createdAt)
        parcel.writeString(requesterName)
    }

    companion object CREATOR : Parcelable.Creator<TicketMerge2> {
        override fun createFromParcel(parcel: Parcel): TicketMerge2 {
            return TicketMerge2(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                TicketType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TicketMerge2?> {
            return arrayOfNulls(size)
        }
    }
}
