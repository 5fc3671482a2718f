/*
 * Shows the tickets of a bulk move grouped under their headings. When a view attaches, groups with
 * no tickets are dropped. The rest are converted into one flat list of heading and item entries,
 * and that list is handed to the view. If no group has tickets, an empty list is shown at once.
 * Tapping an item opens its ticket detail, and hideLoading either shows the action dialog or
 * finishes, based on the groups passed in.
 */
package app.ticket.presenter

import app.presenter.BaseAccountPresenter
import app.presenter.Schedulers
import app.presenter.ErrorView
import app.ticket.mapper.TicketListItemConverter
import com.talnero.helpdesk.domain.ticket.model.Ticket
import app.ui.ItemDetailView
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import io.reactivex.Observable
import io.reactivex.ObservableSource
import ticket.viewmodel.MoveErrorGroup
import ticket.viewmodel.TicketGroup
import ticket.viewmodel.TicketListItemViewModel
import view.BulkMoveListView

class TicketGroupsPresenter(
    userInteractor: UserInteractor,
    private val ticketConverter: TicketListItemConverter,
    private val ticketGroups: List<TicketGroup>
) : BaseAccountPresenter<BulkMoveListView>(userInteractor), ItemDetailView {

    private fun showTicketGroups(ticketGroups: List<MoveErrorGroup>) {
        view?.let { view ->
            view.hideProgress()
            view.showGroupedTickets(ticketGroups)
        }
    }

    private fun loadTicketGroups() {
        view?.let { view ->
            view.showProgress()
            // Example: groups A with 2 tickets, B with 0 and C with 1 become A and C. If nothing
            // is left, takeIf yields null and the run branch below hides progress and shows an
            // empty list.
            ticketGroups.filter { ticketGroup -> ticketGroup.tickets.isNotEmpty() }
                .takeIf { it.isNotEmpty() }
                ?.let {
                    // The subscription is kept in disposables. A failed conversion of any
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
                        .also { disposable -> disposables.add(disposable) }
                }
                ?: run {
                    view.hideProgress()
                    view.showGroupedTickets(emptyList<MoveErrorGroup>())
                }
        }
    }

    // Emits the group's heading followed by its converted tickets.
    private fun buildTicketGroupViewModel(ticketGroup: TicketGroup): ObservableSource<MoveErrorGroup> {
        val heading = MoveErrorGroup.MoveErrorGroupHeading(ticketGroup.heading)
        // Example: a group with heading H and tickets t1 and t2 emits H, then an item for t1 and
        // one for t2. startWith puts the heading first. Each ticket is cast to Ticket before
        // conversion.
        return Observable.fromIterable(ticketGroup.tickets)
            .flatMapSingle { ticket -> ticketConverter.convert(ticket as Ticket) }
            .map<MoveErrorGroup> { ticket -> MoveErrorGroup.MoveErrorGroupListItems(ticket) }
            .startWith(heading)
    }

    private fun convertTicketsToViewModelFailure(e: Throwable) {
        view?.let { view ->
            view.hideProgress()
            // The base class reports the error as a message. The view has already stopped showing
            // progress.
            handleError(e, BaseAccountPresenter.ErrorDisplay.Message)
        }
    }

    override fun showItem(ticket: TicketListItemViewModel) {
        view?.openTicketDetail(ticket.displayId)
    }

    override fun showLoading() {
        view?.finishAfterMove()
    }

    override fun hideLoading() {
        view?.let { view ->
            if (ticketGroups.isNotEmpty()) view.showActionDialog() else view.finishAfterMove()
        }
    }

    override fun attachView(view: ErrorView?) {
        super.attachView(view)
        // Loading starts only after the base attach, because loadTicketGroups does nothing while
        // no view is attached.
        loadTicketGroups()
    }
}
