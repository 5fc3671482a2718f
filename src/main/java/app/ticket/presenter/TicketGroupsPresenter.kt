package app.ticket.presenter

import app.presenter.BaseAccountPresenter
import app.presenter.Schedulers
import app.ticket.detail.TicketGroupView
import app.ticket.mapper.TicketMapper
import app.ui.ItemDetailView
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import io.reactivex.Observable
import io.reactivex.ObservableSource
import ticket.viewmodel.MoveErrorGroup
import ticket.viewmodel.TicketGroup
import ticket.viewmodel.TicketListItemViewModel

/**
 * Builds one flat list for the view: each non-empty group's heading followed by one row per ticket
 * in that group.
 */
class TicketGroupsPresenter(
    userInteractor: UserInteractor,
    private val ticketConverter: TicketMapper,
    private val ticketGroups: List<TicketGroup>
) : BaseAccountPresenter<TicketGroupView>(userInteractor), ItemDetailView {

    private fun showTicketGroups(ticketGroups: List<MoveErrorGroup>) {
        view?.let { view ->
            view.hideLoading()
            view.showGroups(ticketGroups)
        }
    }

    private fun loadTicketGroups() {
        view?.let { view ->
            view.showLoading()
            // Groups without tickets are dropped so no heading shows alone. If none remain, the Rx
            // chain is skipped and an empty list is shown directly.
            ticketGroups.filter { ticketGroup -> ticketGroup.tickets.isNotEmpty() }
                .takeIf { it.isNotEmpty() }
                ?.let {
                    // The subscription is kept in compositeDisposable. A failed conversion of any
                    // ticket ends the whole load through convertTicketsToViewModelFailure, and no
                    // partial list is shown.
                    Observable.fromIterable(it)
                        .flatMap { ticketGroup -> buildTicketGroupViewModel(ticketGroup) }
                        .toList()
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(
                            { ticketGroupViewModels -> showTicketGroups(ticketGroupViewModels) },
                            this::convertTicketsToViewModelFailure
                        )
                        .also { disposable -> compositeDisposable.add(disposable) }
                }
                ?: run {
                    view.hideLoading()
                    view.showGroups(emptyList())
                }
        }
    }

    // Emits the group's heading followed by its converted tickets.
    private fun buildTicketGroupViewModel(ticketGroup: TicketGroup): ObservableSource<MoveErrorGroup> {
        // startWith puts the heading first. A group with three tickets yields four items: the
        // heading and then three list items.
        val heading = MoveErrorGroup.MoveErrorGroupHeading(ticketGroup.heading)
        return Observable.fromIterable(ticketGroup.tickets)
            .flatMapSingle(ticketConverter::convert)
            .map<MoveErrorGroup> { ticket -> MoveErrorGroup.MoveErrorGroupListItems(ticket) }
            .startWith(heading)
    }

    private fun convertTicketsToViewModelFailure(e: Throwable) {
        view?.let { view ->
            view.hideLoading()
            handleError(e, BaseAccountPresenter.ErrorDisplay.Message)
        }
    }

    override fun showItem(ticket: TicketListItemViewModel) {
        view?.openTicket(ticket.displayId)
    }

    override fun showLoading() {
        view?.showEmptyState()
    }

    override fun hideLoading() {
        view?.let { view ->
            if (ticketGroups.isNotEmpty()) view.showContent() else view.showEmptyState()
        }
    }

    fun attachView(view: TicketGroupView) {
        super.attachView(view)
        // Loading starts on every attach, so re-attaching rebuilds the list from ticketGroups.
        loadTicketGroups()
    }
}
