package ticket.resolution2

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.args.BundleConvertible
import app.args.requireParcelableExtra
import kotlinx.parcelize.Parcelize

/**
 * Args for the TicketEditResolutionNotes screen.
 *
 * @property [ticketID] id of the ticket
 * @property [ticketWorkspaceId] workspace id of the ticket
 * @property [resolutionNotes] resolution notes of the ticket
 * @property [isConversationsEmpty] true if there are no conversations on the ticket
 */
@Parcelize
data class TicketEditResolutionNotesArgs(
    val ticketID: Long,
    val ticketWorkspaceId: Long?,
    val resolutionNotes: String?,
    val isConversationsEmpty: Boolean,
) : Parcelable, BundleConvertible {
    /**
     * fromIntent is the reverse of building the intent: it reads the extras back with getArgs,
     * typed as this class, so both sides must use this same args type.
     */
    companion object {
        /** Convenience mechanism to obtain the args when created via an intent */
        fun fromIntent(intent: Intent) = intent.requireParcelableExtra<TicketEditResolutionNotesArgs>()
    }
}
