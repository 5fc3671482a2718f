/*
 * Shows a set of tickets for bulk closing and removes each closed ticket until none remain. On
 * attach, every selectable Ticket is converted to a list item and added to the BulkCloseListView.
 * onTicketsClosed records the closed display ids and drops the matching tickets from the shared
 * list. It then either reloads the remaining tickets or finishes with every id closed so far.
 * Going back asks for confirmation while any tickets remain.
 */
package app.ticket.presenter;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;

import view.BulkCloseListView;

import app.ticket.mapper.TicketListItemConverter;

import app.ui.ItemsView;

import ticket.viewmodel.TicketListItemViewModel;

import com.talnero.helpdesk.domain.ticket.model.Ticket;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TicketSelectionPresenter extends BaseAccountPresenter implements ItemsView {

    /**
     * Same list object the constructor received, and onTicketsClosed removes from it. It must be
     * modifiable, and the caller's list shrinks too.
     */
    private List<Ticket> selectableTickets;
    /**
     * Closed display ids gathered across every onTicketsClosed call. Ids are appended, with no
     * check for duplicates.
     */
    private List<String> selectedTickets;
    private TicketListItemConverter ticketMapper;

    public TicketSelectionPresenter(UserInteractor userInteractor, TicketListItemConverter ticketMapper, List<Ticket> selectableTickets) {
        super(userInteractor);
        this.selectableTickets = selectableTickets;
        this.ticketMapper = ticketMapper;
        this.selectedTickets = new ArrayList<>();
    }

    private void loadSelectedTickets() {
        if (view != null) {
            ((BulkCloseListView) view).showProgress();
            // Converts every remaining ticket. Any conversion failure sends the whole batch to
            // handleLoadError as a message.
            Observable<Ticket> tq1 = Observable.fromIterable(selectableTickets);
            Disposable disposable = tq1.flatMapSingle(res -> this.ticketMapper.toSingle(res)).toList().compose(Schedulers.completableSchedulers()).subscribe(response -> showSelectedTickets(response), response -> handleLoadError(response));
            disposables.add(disposable);

        }
    }

    private void handleLoadError(Throwable error) {
        if (view != null) {
            ((BulkCloseListView) view).hideProgress();
            handleError(error, ErrorDisplay.Message);
        }
    }

    private void showSelectedTickets(List<TicketListItemViewModel> tickets) {
        if (view != null) {
            ((BulkCloseListView) view).hideProgress();
            ((BulkCloseListView) view).addItems(tickets);
        }
    }

    @Override
    public void onTicketsClosed(List<String> items) {
        // An empty id list changes nothing.
        if (view != null && items.size() > 0) {
            selectedTickets.addAll(items);

            Iterator<Ticket> iterator = selectableTickets.iterator();
            while (iterator.hasNext()) {
                Ticket selectTicket = iterator.next();
                // Matches by display id. Example: tickets A, B and C with items [B] leave A and C,
                // which are then reloaded.
                if (items.contains(selectTicket.getDisplayId())) {
                    iterator.remove();
                }
            }

            // When tickets remain, the list is rebuilt. When none remain, the accumulated
            // selectedTickets are returned.
            if (selectableTickets.size() > 0) {
                ((BulkCloseListView) view).clearItems();
                // Called after clearItems, so the rebuilt rows replace the old ones instead of
                // being added to them.
                loadSelectedTickets();
            } else {
                ((BulkCloseListView) view).finishWithClosedTickets(selectedTickets);
            }
        }
    }

    @Override
    public void onTicketClicked(TicketListItemViewModel itemToShow) {
        if (view != null) {
            ((BulkCloseListView) view).openProperties(selectableTickets, itemToShow.getDisplayId());
        }
    }

    @Override
    public void attachView(ErrorView view) {
        // Casts to BulkCloseListView, so any other view type throws ClassCastException.
        attachSelectionView((BulkCloseListView) view);
    }

    public void attachSelectionView(BulkCloseListView view) {
        super.attachView(view);
        loadSelectedTickets();
    }

    @Override
    public void onLeaveConfirmed() {
        if (view != null) {
            ((BulkCloseListView) view).finishWithClosedTickets(selectedTickets);
        }
    }

    @Override
    public void onNavigateBack() {
        if (view != null) {
            // While tickets remain, the user is asked before leaving. Otherwise the screen
            // finishes straight away.
            if (selectableTickets.size() > 0) {
                ((BulkCloseListView) view).showActionDialog();
            } else {
                ((BulkCloseListView) view).finishWithClosedTickets(selectedTickets);
            }
        }
    }
}
