/*
 * Lets the user pick entries from a list of UserItem shown in a TicketAddWatchersView, filter them
 * by text, and submit the choice through WatchTicketsUseCase. Attaching shows the full list.
 * showMessageDialog replaces it with the entries whose display name contains the text, ignoring
 * case. showSelector updates one row and shows or hides the add button by the view's count.
 * hideSelector shows progress and submits the selected ids through watchTickets. Success hides
 * progress and calls onSelectionDone, while failure hides progress and shows a message.
 */
package app.ticket.presenter;

import io.reactivex.disposables.Disposable;

import app.args.UserItem;

import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;

import view.TicketAddWatchersView;

import app.ui.SelectorView;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.features.ticket.domain.usecase.actions.WatchTicketsUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class WatchTicketsPresenter extends BaseAccountPresenter implements SelectorView {

    /**
     * Parsed with Long.parseLong as the first use-case argument, so it must be a decimal number.
     */
    private String watchedQuery;
    private List<UserItem> watchableTickets;
    private TicketInteractor ticketInteractor;

    private WatchTicketsUseCase watchTicketsUseCase;

    public WatchTicketsPresenter(UserInteractor userInteractor, TicketInteractor ticketInteractor,
                                 String watchedQuery, List<UserItem> watchableTickets,
                                 WatchTicketsUseCase watchTicketsUseCase) {
        super(userInteractor);
        this.watchedQuery = watchedQuery;
        this.watchableTickets = watchableTickets;
        this.ticketInteractor = ticketInteractor;
        this.watchTicketsUseCase = watchTicketsUseCase;
    }

    @Override
    public void attachView(ErrorView view) {
        attachWatchView((TicketAddWatchersView) view);
    }

    private List<UserItem> filterTickets(List<UserItem> tickets, String query) {
        final List<UserItem> filteredTickets = new ArrayList<>();
        for (UserItem response : tickets) {
            // Entries with a null display name are never matched, and an empty query matches every
            // other entry. Example: "an" matches "Dana" and "ANNE".
            if (response.getDisplayName() != null && response.getDisplayName().toLowerCase().contains(query.toLowerCase())) {
                filteredTickets.add(response);
            }
        }
        return filteredTickets;
    }

    private void handleWatchError(Throwable throwable) {
        if (view != null) {
            ((TicketAddWatchersView) view).hideProgressDialog();
            handleError(throwable, ErrorDisplay.Message);
        }
    }

    private void handleWatchSuccess() {
        if (view != null) {
            ((TicketAddWatchersView) view).hideProgressDialog();
            ((TicketAddWatchersView) view).onSelectionDone();
        }
    }

    public void watchTickets(List<String> tickets) {
        // A non-numeric id throws NumberFormatException here, synchronously, so it reaches the
        // caller instead of handleWatchError.
        WatchTicketsUseCase.Param param = new WatchTicketsUseCase.Param(Long.parseLong(watchedQuery), tickets.stream().map(Long::valueOf).collect(Collectors.toList()));
        // Completion calls handleWatchSuccess, and an error calls handleWatchError.
        Disposable disposable = UseCaseExtensionKt.invokeRXCompletable(watchTicketsUseCase, param)
            .compose(Schedulers.observableSchedulers())
            .subscribe(
                this::handleWatchSuccess,
                this::handleWatchError
            );
        disposables.add(disposable);
    }

    public void attachWatchView(final TicketAddWatchersView view) {
        super.attachView(view);
        // The view is set first, because showWatchableTickets does nothing while view is null.
        showWatchableTickets();
    }

    private void showWatchableTickets() {
        if (view != null) {
            ((TicketAddWatchersView) view).showAgents(watchableTickets);
        }
    }

    @Override
    public void showSelector(final int position, final UserItem itemToShow) {
        if (view != null) {
            ((TicketAddWatchersView) view).updateItemAt(position, itemToShow);
            // The count comes from the view, so the button follows the view's own selection state.
            if (((TicketAddWatchersView) view).getWatcherCount() > 0) {
                ((TicketAddWatchersView) view).showAddButton();
            } else {
                ((TicketAddWatchersView) view).hideActionButton();
            }
        }
    }

    @Override
    public void showMessageDialog(final String message) {
        if (view != null) {
            final List<UserItem> filteredTopics = filterTickets(watchableTickets, message);
            ((TicketAddWatchersView) view).clearWatchers();
            ((TicketAddWatchersView) view).showAgents(filteredTopics);
        }
    }

    @Override
    public void hideSelector() {
        if (view != null) {
            ((TicketAddWatchersView) view).showProgressDialog();
            final List<String> selectedTickets = ((TicketAddWatchersView) view).getSelectedWatchers();
            // Only a non-empty selection is submitted. The progress dialog shown above is hidden
            // by handleWatchSuccess or handleWatchError.
            if (selectedTickets.size() > 0) {
                watchTickets(selectedTickets);
            }
        }
    }
}
