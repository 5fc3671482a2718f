/*
 * Returns the current user's default portal as the ticket interactor reports it, with no fallback
 * and no state of its own.
 */
package app.factory5

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor

import talnero.libraries.common.business.data.model.Portal

abstract class TicketPortalFactory2 {
    companion object {
        fun getDefaultPortal(ticketInteractor: TicketInteractor): Portal {
            return ticketInteractor.defaultPortalForTheUser
        }
    }
}
