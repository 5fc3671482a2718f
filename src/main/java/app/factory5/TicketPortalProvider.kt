/*
 * Gives a static lookup of the current user's default portal, taken from the ticket interactor.
 */
package app.factory5

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor
import talnero.libraries.common.business.data.model.Portal

abstract class TicketPortalProvider {
    companion object {
        fun getDefaultPortal(ticketInteractor: TicketInteractor): Portal = ticketInteractor.getDefaultPortalForTheUser()
    }
}
