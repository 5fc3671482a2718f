/*
 * Drives the ticket-merge search screen. Typed queries go into a subject and are debounced, and
 * each query that survives runs the merge search use case with the fixed filter. Results are
 * flattened, tickets whose display id is in excludedIds are dropped, and each remaining ticket is
 * mapped to a view item in order; the collected list then replaces the view's items. A new search
 * disposes the previous one, so only one is live at a time. Selection toggling and the add-button
 * count go through the attached TicketMergeSearchView, which every view call casts to.
 */
package app.ticket.presenter;

import app.mapping.SuspendMapperKt;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;

import app.ticket.detail.TicketMergeSearchView;
import app.ticket.mapper2.TicketMergeMapper;

import app.ui.AttachmentView;

import io.reactivex.ObservableSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import app.logging.Logger2;

import ticket.viewmodel.TicketMergeSearchItemViewModel;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.features.ticket.data.model.actions.SearchTicketsForMergeFilter;
import talnero.features.ticket.data.model.actions.TicketMerge2;
import talnero.features.ticket.domain.usecase.actions.SearchTicketsForMergeUseCase;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MergeTicketSearchPresenter extends BaseAccountPresenter implements AttachmentView {

    private static final String logTag = "S4.p5";

    private SearchTicketsForMergeFilter searchFilter;
    private SearchTicketsForMergeUseCase searchUseCase;
    private TicketMergeMapper mergeMapper;
    /**
     * Holds the running search so the next query can cancel it before starting. It stays null
     * until the first search.
     */
    private Disposable searchDisposable;
    private PublishSubject<String> searchSubscription;
    /**
     * Display ids, as strings, of tickets to hide from the results. Null means nothing is hidden.
     */
    private List<String> excludedIds;

    public MergeTicketSearchPresenter(
            UserInteractor userInteractor, SearchTicketsForMergeUseCase searchUseCase,
            TicketMergeMapper mergeMapper, SearchTicketsForMergeFilter searchFilter,
            List<String> excludedIds
    ) {
        super(userInteractor);
        this.searchUseCase = searchUseCase;
        this.mergeMapper = mergeMapper;
        this.searchFilter = searchFilter;
        this.excludedIds = excludedIds;
    }

    public void attachSearchView(TicketMergeSearchView view) {
        // Calls super rather than attachView, because this class overrides attachView to land here
        // and a plain call would recurse.
        super.attachView(view);
        startQueryDebounce();
    }

    private void startQueryDebounce() {
        // Search keys are debounced so only the last one typed within a second is searched.
        searchSubscription = PublishSubject.create();
        // Results move to the main thread because searchTickets touches the view.
        disposables.add(searchSubscription
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(this::searchTickets, MergeTicketSearchPresenter::logError));
    }

    private static void logError(Throwable throwable) {
        Logger2.logException(logTag, throwable);
    }

    private void searchTickets(String searchKey) {
        if (view == null) return;

        // Disposing the previous search keeps a slower, older query from replacing newer results.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        ((TicketMergeSearchView) view).clearItems();
        ((TicketMergeSearchView) view).showLoading();
        searchDisposable = UseCaseExtensionKt
                .invokeRX(searchUseCase, new SearchTicketsForMergeUseCase.Param(searchFilter, searchKey))
                .toObservable()
                .flatMapIterable(MergeTicketSearchPresenter::toIterable)
                .filter(this::isNotExcluded)
                .concatMap(this::mapTicket)
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(this::showSearchResults, this::showSearchError);
        disposables.add(searchDisposable);
    }

    private static Iterable<? extends TicketMerge2> toIterable(List<? extends TicketMerge2> searchResult) {
        return searchResult;
    }

    private void showSearchError(Throwable throwable) {
        if (view != null) {
            ((TicketMergeSearchView) view).hideLoading();
            handleError(throwable, ErrorDisplay.Message);
        }
    }

    /**
     * Receives the final mapped list and shows it only while a view is attached.
     */
    private void showSearchResults(List searchResult) {
        if (view != null) {
            ((TicketMergeSearchView) view).hideLoading();
            ((TicketMergeSearchView) view).addItems(searchResult);
        }
    }

    private boolean isNotExcluded(TicketMerge2 canMergeTicket) {
        return excludedIds == null || !excludedIds.contains(String.valueOf(canMergeTicket.getDisplayId()));
    }


    private ObservableSource<?> mapTicket(TicketMerge2 ticketToMerge) {
        return SuspendMapperKt.mapBlocking(mergeMapper, ticketToMerge).toObservable();
    }

    @Override
    public void addSelectedTickets() {
        if (view == null) return;

        List<TicketMergeSearchItemViewModel> tickets = ((TicketMergeSearchView) view).getSelectedTickets();
        // A null selection means nothing is reported to the view.
        if (tickets != null) {
            ((TicketMergeSearchView) view).onTicketsSelected(tickets);
        }
    }

    @Override
    public void attachView(ErrorView view) {
        attachSearchView((TicketMergeSearchView) view);
    }

    @Override
    public void toggleTicket(int position, TicketMergeSearchItemViewModel ticket) {
        // Tickets already added for merge can't be toggled.
        if (view == null || ticket.isTicketAlreadyAddedForMerge()) return;

        ((TicketMergeSearchView) view).toggleSelection(position);
        int selectedCount = ((TicketMergeSearchView) view).getSelectedCount();
        // Example: selecting two tickets shows the button with count 2, and deselecting both hides
        // it.
        if (selectedCount > 0) {
            ((TicketMergeSearchView) view).showAddTicketsButton(selectedCount);
        } else {
            ((TicketMergeSearchView) view).hideAddTicketsButton();
        }

    }

    @Override
    public void onSearchQueryChanged(String query) {
        // Queries that arrive while no view is attached are dropped.
        if (view != null) {
            // The query is pushed into the debounced subject as a search key.
            searchSubscription.onNext(query);
        }
    }
}
