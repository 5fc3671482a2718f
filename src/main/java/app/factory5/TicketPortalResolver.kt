/*
 * Passes straight through to the ticket interactor to get the user's default portal.
 */
package app.factory5

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor
import talnero.libraries.common.business.data.model.Portal

abstract class TicketPortalResolver {
    companion object {
        fun getDefaultPortal(ticketInteractor: TicketInteractor): Portal = ticketInteractor.getDefaultPortalForTheUser()
    }
}
