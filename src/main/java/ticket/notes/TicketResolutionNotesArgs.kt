/*
 * Holds the arguments for a ticket resolution-notes screen and passes them through a Bundle as a
 * Parcelable. The creator must read fields in exactly the order writeToParcel writes them, or
 * every later value shifts.
 */
package ticket.notes

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.args.BundleConvertible
import app.args.requireParcelable

data class TicketResolutionNotesArgs(
    val ticketId: Long,
    val ticketWorkspaceId: Long?,
    val ticketSessionId: String,
    val isConversationsEmpty: Boolean,
    val disabledBRAction: Boolean,
    val hideBrAction: Boolean,
    val mandateBrAction: Boolean
) : BundleConvertible {
    companion object {
        fun fromBundle(bundle: Bundle): TicketResolutionNotesArgs = bundle.requireParcelable()

        @JvmField
        val CREATOR: Parcelable.Creator<TicketResolutionNotesArgs> = TicketResolutionNotesArgsCreator()
    }

    class TicketResolutionNotesArgsCreator : Parcelable.Creator<TicketResolutionNotesArgs> {
        override fun createFromParcel(parcel: Parcel): TicketResolutionNotesArgs =
            TicketResolutionNotesArgs(
                parcel.readLong(),
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readLong() },
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<TicketResolutionNotesArgs?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(ticketId)
            // For example, 42 writes 1 then 42, while null writes only 0.
            ticketWorkspaceId?.run {
                writeInt(1)
                writeLong(this)
            } ?: writeInt(0)
            writeString(ticketSessionId)
            // Each boolean is stored as 1 or 0 and read back as a nonzero check.
            writeInt(if (isConversationsEmpty) 1 else 0)
            writeInt(if (disabledBRAction) 1 else 0)
            writeInt(if (hideBrAction) 1 else 0)
            writeInt(if (mandateBrAction) 1 else 0)
        }
    }
}
