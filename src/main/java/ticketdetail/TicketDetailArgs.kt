package ticketdetail

import app.args.BundleConvertible
import kotlinx.parcelize.Parcelize

/** Opens the ticket detail screen for one ticket display id. */
@Parcelize
data class TicketDetailArgs(val ticketDisplayId: String) : BundleConvertible
