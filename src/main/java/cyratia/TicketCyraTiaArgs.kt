/*
 * Parcelable arguments carrying a ticket display ID and an optional workspace ID; fromIntent reads
 * them back from an Intent's extras.
 */
package cyratia

import android.content.Intent
import app.args.BundleConvertible
import app.args.requireParcelableExtra
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketCyraTiaArgs(
    val ticketDisplayID: Long,
    val workspaceID: Long?
): BundleConvertible {

    companion object {

        fun fromIntent(intent: Intent): TicketCyraTiaArgs = intent.requireParcelableExtra()
    }
}
