/*
 * Picks which of three ticket detail presenters stands behind the ticket form view, and reads the
 * current user from the user interactor. Two caller flags decide first. Only when neither decides
 * does the user's agent status choose the presenter. The result is returned through its shared
 * base presenter type as a TicketFormView.
 */
package app.factory5

import app.ticket.presenter.BaseTicketDetailPresenter
import app.ticket.presenter.TicketDetailPresenter
import app.ticket.presenter.TicketDetailPresenter2
import app.ticket.presenter.TicketDetailPresenter3

import com.talnero.helpdesk.domain.user.interactor.UserInteractor

import app.ui.TicketFormView

import talnero.libraries.user.data.model.user.User

object TicketDetailPresenterFactory {
    fun selectPresenter(
            ticketDetailRequesterPresenterImpl: TicketDetailPresenter3,
            ticketDetailAgentPresenterImpl: TicketDetailPresenter,
            ticketDetailPresenterPublicImpl: TicketDetailPresenter2,
            userInteractor: UserInteractor,
            isPublic: Boolean,
            keepRequester: Boolean
    ): TicketFormView {
        var selectedPresenter:BaseTicketDetailPresenter = ticketDetailRequesterPresenterImpl
        // keepRequester overrides everything, so the requester presenter comes back even for a
        // public ticket or an agent user. Otherwise isPublic is tested before the agent check. A
        // public request therefore never reads the user from the interactor.
        if (!keepRequester) {
            selectedPresenter = when {
                isPublic -> ticketDetailPresenterPublicImpl
                userInteractor.user.isAgent() -> ticketDetailAgentPresenterImpl
                else -> ticketDetailRequesterPresenterImpl
            }

        }
        return selectedPresenter
    }

    fun getCurrentUser(userInteractor: UserInteractor): User =userInteractor.user

}
