/*
 * Returns the user's default portal straight from the ticket interactor, keeping no state here.
 */
package app.factory5

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor
import talnero.libraries.common.business.data.model.Portal

abstract class TicketPortalLookup {
    companion object {
        fun getDefaultPortal(ticketInteractor: TicketInteractor): Portal = ticketInteractor.getDefaultPortalForTheUser()
    }
}
