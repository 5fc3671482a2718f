/*
 * Converts a Ticket2Requester into a TicketRequester, with the id turned into its string form.
 */
package app.date

import talnero.features.ticket.data.model.TicketRequester
import talnero.libraries.ticket.lib.data.model.Ticket2Requester

fun Ticket2Requester.toTicketRequester(): TicketRequester {
    return TicketRequester(
        email, this.id.toString(), this.name, avatarUrl, this.deleted
    )
}
