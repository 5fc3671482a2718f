/*
 * Drives a screen for picking tickets to attach as children of the ticket named by ticketId. Text
 * passed to showError feeds a PublishSubject that attachDetailView sets up. After a one-second
 * debounce, each query cancels the previous search, clears the list and runs the search use case.
 * Its ticket list is expanded item by item, mapped through the detail mapper in order and
 * collected back into one list for the view. dismissDialog sends the view's selected display ids
 * to the associate use case, and updateItem keeps the selected count or add button in step; every
 * callback checks view for null before touching it.
 */
package app.ticket.presenter;

import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import app.logging.Logger2;

import app.mapping.SuspendMapperKt;

import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;

import app.ticket.detail.AddChildTicketView;

import app.ticket.mapper.TicketDetailMapper;

import app.ui.ReplyComposerView;

import kotlin.Unit;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.features.ticket.data.model.AssociateChildTicketsParam;
import talnero.features.ticket.domain.model.PostRelatedTicketsError;
import talnero.features.ticket.domain.usecase.AssociateChildTicketsUseCase;
import talnero.features.ticket.domain.usecase.relatedtickets.GetSearchedRelatedTicketsUseCase;
import talnero.libraries.ticket.lib.data.model.Ticket2;

import ticket.viewmodel.TicketListItemViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class RelatedTicketsPresenter2 extends BaseAccountPresenter implements ReplyComposerView {
    /**
     * Log tag passed to Logger2.error when the search query stream fails.
     */
    private static final String TAG = "S4.j";
    /**
     * Parent ticket id kept as text and parsed with Long.parseLong for each search and association
     * call, so a non-numeric value throws there before any use case runs.
     */
    private String ticketId;
    private AssociateChildTicketsUseCase associateChildTicketsUseCase;
    /**
     * Mapper applied to each searched Ticket2 through mapBlocking in fetchTicketDetails.
     */
    private TicketDetailMapper getTicketDetailsUseCase;
    private GetSearchedRelatedTicketsUseCase getSearchedRelatedTicketsUseCase;
    /**
     * Source of raw query strings; it stays null until observeSearchQuery runs from
     * attachDetailView, so showError must not be called before the view is attached.
     */
    private PublishSubject searchSubject;
    /**
     * Subscription of the latest search, kept so a newer query can dispose it and stop older
     * results from reaching the view.
     */
    private Disposable searchDisposable;

    public RelatedTicketsPresenter2(
            UserInteractor userInteractor,
            String ticketId,
            GetSearchedRelatedTicketsUseCase getSearchedRelatedTicketsUseCase,
            TicketDetailMapper getTicketDetailsUseCase,
            AssociateChildTicketsUseCase associateChildTicketsUseCase
    ) {
        super(userInteractor);
        this.ticketId = ticketId;
        this.associateChildTicketsUseCase = associateChildTicketsUseCase;
        this.getSearchedRelatedTicketsUseCase = getSearchedRelatedTicketsUseCase;
        this.getTicketDetailsUseCase = getTicketDetailsUseCase;
    }

    /**
     * Builds the association request from the view's selected items and reports the outcome
     * through onAssociateSuccess or onAssociateError. For example, selected items with display ids
     * 12 and 15 under parent ticket 7 send Param(7, [12, 15]).
     */
    private void associateChildTickets(List<TicketListItemViewModel> selectedTickets) {
        List<Long> childTicketIds = selectedTickets.stream()
                .map(RelatedTicketsPresenter2::toTicketId)
                .collect(Collectors.toList());

        AssociateChildTicketsParam associateChildTicketsParam
                = new AssociateChildTicketsParam(childTicketIds);

        Disposable disposable = UseCaseExtensionKt.invokeRX(
                        associateChildTicketsUseCase,
                        new AssociateChildTicketsUseCase.Param(
                                Long.parseLong(ticketId),
                                associateChildTicketsParam
                        )
                )
                .compose(Schedulers.completableSchedulers())
                .subscribe(
                        unitValue -> onAssociateSuccess((Unit) unitValue),
                        throwable -> onAssociateError((Throwable) throwable)
                );

        // Tracked in the inherited disposables collection alongside the presenter's other
        // subscriptions.
        disposables.add(disposable);
    }

    /**
     * The progress dialog is hidden in both branches; a ValidationFailed error gets the view's
     * fixed error toast, while any other error goes to the inherited handleError as a message.
     */
    private void onAssociateError(Throwable throwable) {
        if (view != null) {
            ((AddChildTicketView) view).hideProgressDialog();
            if (throwable instanceof PostRelatedTicketsError.ValidationFailed) {
                ((AddChildTicketView) view).showErrorToast(2131886527);
            } else {
                handleError(throwable, ErrorDisplay.Message);
            }
        }
    }

    private void onAssociateSuccess(Unit unitValue) {
        if (view != null) {
            ((AddChildTicketView) view).hideProgressDialog();
            ((AddChildTicketView) view).onAddSuccess();
        }
    }

    /**
     * debounce(1000 ms) passes a query only after no newer one has arrived for a second, so typing
     * "a", "ab", "abc" quickly yields one search for "abc". Results are observed on the main
     * thread because onSearchQueryChanged touches the view. Calling this again replaces the
     * subject and leaves the earlier subscription on the old one.
     */
    private void observeSearchQuery() {
        this.searchSubject = PublishSubject.create();
        Disposable disposable = this.searchSubject.debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(
                        stringValue -> onSearchQueryChanged((String) stringValue),
                        throwable -> logError((Throwable) throwable)
                );

        disposables.add(disposable);
    }

    /**
     * Disposing the previous search first keeps a slow earlier query from overwriting the list
     * once the new one starts. The view is then reset to a loading, empty state with the add
     * button hidden.
     */
    private void onSearchQueryChanged(String query) {
        if (view != null) {
            if (searchDisposable != null) {
                searchDisposable.dispose();
            }
            ((AddChildTicketView) view).showLoading();
            ((AddChildTicketView) view).hideAddButton();
            ((AddChildTicketView) view).clearTickets();
            searchRelatedTickets(ticketId, query);
        }
    }

    /**
     * Stops the loading indicator before passing the failure to the inherited handleError as a
     * message.
     */
    private void onSearchError(Throwable throwable) {
        if (view != null) {
            ((AddChildTicketView) view).hideLoading();
            handleError(throwable, ErrorDisplay.Message);
        }
    }

    /**
     * Receives the mapped items in the order the search returned them, since concatMapSingle keeps
     * source order.
     */
    private void onSearchResults(List searchResultList) {
        if (view != null) {
            ((AddChildTicketView) view).hideLoading();
            ((AddChildTicketView) view).showTickets(searchResultList);
        }
    }

    /**
     * Turns an item's display id into the Long child id used in the association request.
     */
    private static Long toTicketId(TicketListItemViewModel ticketViewModel) {
        return Long.valueOf(ticketViewModel.getDisplayId());
    }

    private static void logError(Throwable throwable) {
        Logger2.error(TAG, throwable);
    }

    /**
     * Lets concatMapIterable treat the search's single List result as a stream of its elements.
     */
    private static Iterable toIterable(List value) {
        return value;
    }

    /**
     * Runs the detail mapper for one ticket through mapBlocking and returns the SingleSource it
     * produces for concatMapSingle.
     */
    private SingleSource fetchTicketDetails(Ticket2 ticket) {
        return SuspendMapperKt.mapBlocking(getTicketDetailsUseCase, new TicketDetailMapper.TicketDetailInput(ticket));
    }

    /**
     * The use case yields one list of Ticket2, which is flattened to single tickets, mapped one
     * after another and gathered back with toList. A single mapper failure therefore fails the
     * whole search and goes to onSearchError. An empty result gives an empty list to showTickets.
     */
    private void searchRelatedTickets(String ticketId, String query) {
        this.searchDisposable = UseCaseExtensionKt.invokeRX(
                        getSearchedRelatedTicketsUseCase,
                        new GetSearchedRelatedTicketsUseCase.Param(
                                Long.parseLong(ticketId),
                                query
                        )
                )
                .toObservable().concatMapIterable(value -> toIterable((List) value))
                .concatMapSingle(value -> fetchTicketDetails((Ticket2) value))
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(
                        it -> onSearchResults((List) it),
                        throwable -> onSearchError((Throwable) throwable)
                );

        disposables.add(searchDisposable);
    }

    @Override
    public void showError(String error) {
        // Queries of exactly one character are dropped. Empty text and anything of two or more
        // characters pass on, so clearing the field still triggers a search with an empty query.
        if (error.length() != 1) {
            searchSubject.onNext(error);
        }
    }

    @Override
    public void dismissDialog() {
        // Association starts only when the view exists and has at least one selected ticket; a
        // null or empty selection does nothing.
        if (view != null) {
            List<TicketListItemViewModel> selectedTickets = ((AddChildTicketView) view).getSelectedTickets();
            if (selectedTickets != null && selectedTickets.size() > 0) {
                associateChildTickets(selectedTickets);
            }
        }
    }

    /**
     * The view is attached first, and observeSearchQuery must run here so that showError has a
     * subject to push into.
     */
    public void attachDetailView(AddChildTicketView ticketDetailView) {
        super.attachView(ticketDetailView);
        observeSearchQuery();
    }

    @Override
    public void attachView(ErrorView errorView) {
        // Any ErrorView that is not an AddChildTicketView fails here with ClassCastException.
        attachDetailView((AddChildTicketView) errorView);
    }

    @Override
    public void updateItem(int position, TicketListItemViewModel ticketViewModel) {
        // After the view updates the item at position, the refreshed selected count decides the
        // button state: a positive count is shown, and zero hides the add button.
        if (view != null) {
            ((AddChildTicketView) view).onSelectionCountChanged(position);
            int count = ((AddChildTicketView) view).getSelectedCount();
            if (count > 0) {
                ((AddChildTicketView) view).showSelectedCount(count);
            } else {
                ((AddChildTicketView) view).hideAddButton();
            }
        }
    }
}
