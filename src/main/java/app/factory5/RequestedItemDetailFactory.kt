package app.factory5

import assets.RequestedItemArgs
import app.ticket.mapper2.RequestedCatalogItemMapper
import app.ticket.presenter.RequestedItemDetailPresenter
import app.ticket.presenter.RequestedItemSummaryPresenter
import app.ui.RefreshView
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.libraries.ticket.lib.domain.usecase.GetRequestedItemDetailUseCase
import ticket.viewmodel.TicketRequestedItemDetail

object RequestedItemDetailFactory {
    fun create(
        userInteractor: UserInteractor,
        getRequestedItemDetailUseCase: GetRequestedItemDetailUseCase,
        ticketRequestedItemDetailMapper: RequestedCatalogItemMapper,
        ticketRequestedItemArgs: RequestedItemArgs,
    ): RefreshView {
        // Only an agent requested item gets the detail presenter, which needs the use case and the
        // mapper. Every other item type falls to the summary presenter, which receives only the
        // user interactor and the args.
        return when (ticketRequestedItemArgs.requestedItem) {
            is TicketRequestedItemDetail.TicketRequestedItemDetailAgent -> {
                RequestedItemDetailPresenter(
                    userInteractor,
                    getRequestedItemDetailUseCase,
                    ticketRequestedItemDetailMapper,
                    ticketRequestedItemArgs,
                )
            }

            else -> {
                RequestedItemSummaryPresenter(
                    userInteractor,
                    ticketRequestedItemArgs,
                )
            }
        }
    }
}
