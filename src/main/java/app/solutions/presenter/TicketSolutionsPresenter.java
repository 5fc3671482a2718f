/*
 * Shows the solutions linked to one ticket and lets the user search, preview or share them.
 * loadTicketSolutions and the debounced searchSolutions run the same pipeline. Each calls the
 * ticket-solution use case with the ticket id and a query (null for the first load), keeps only
 * published entries, maps each entry to an item view model and collects them into one list for the
 * view. Search text flows through a subject created in attachView, so onSearchChanged needs the
 * view attached first. The first load hides the search field until it ends, on success or on
 * failure.
 */
package app.solutions.presenter;

import app.contract.TicketSummaryScopeProvider;
import app.logging.Logger2;
import app.mapper.TicketSolutionMapper;
import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;
import app.solutions.viewmodel.SearchSolutionItemViewModel;
import app.view.ChangeDetailsView;

import com.talnero.helpdesk.domain.solutions.interactor.SolutionsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.features.ticket.data.model.TicketSolution;
import talnero.features.ticket.domain.usecase.GetTicketSolutionUseCase;

import account.SolutionDetailViewModel;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TicketSolutionsPresenter extends BaseAccountPresenter<ChangeDetailsView> implements TicketSummaryScopeProvider {

    private static final String TAG = "A4.t";
    /**
     * Kept as text and parsed to a long on every request; a non-numeric value makes Long.parseLong
     * throw out of the calling method instead of reaching the error handlers.
     */
    private String ticketId;
    /**
     * Carries raw query strings and stays null until observeSearchQuery runs.
     */
    private PublishSubject searchSubject;
    /**
     * Tracks only the latest search; the first load is held in disposables alone, so a search does
     * not cancel it.
     */
    private Disposable searchDisposable;

    private SolutionsInteractor solutionsInteractor;
    private TicketSolutionMapper mapper;
    private GetTicketSolutionUseCase getTicketSolutionUseCase;

    public TicketSolutionsPresenter(UserInteractor userInteractor, SolutionsInteractor solutionsInteractor, TicketSolutionMapper mapper,
                                    String ticketId, GetTicketSolutionUseCase getTicketSolutionUseCase) {
        super(userInteractor);

        this.ticketId = ticketId;
        this.solutionsInteractor= solutionsInteractor;
        this.mapper = mapper;
        this.getTicketSolutionUseCase = getTicketSolutionUseCase;
    }

    @Override
    public void onSolutionClicked(SearchSolutionItemViewModel viewModel) {
        if (view == null) {
            return;
        }

        // The preview is built from the list item alone, so both attachment lists are null and no
        // request is made.
        String solutionUrl = solutionsInteractor.getUrlForTheSolution(viewModel.getId());
        SolutionDetailViewModel detail = new SolutionDetailViewModel(viewModel.getId(), viewModel.getTitle(), viewModel.getDescriptionHtml(), solutionUrl, null, null);
        view.showPreview(detail);
    }

    @Override
    public void onShareSolution(SearchSolutionItemViewModel viewModel) {
        if (view == null) {
            return;
        }

        String solutionUrl = solutionsInteractor.getUrlForTheSolution(viewModel.getId());
        // Produces an HTML anchor whose href is the solution URL and whose text is the item title,
        // then returns it to the view.
        String link = String.format("<a href=\"%1$s\">%2$s</a>", solutionUrl, viewModel.getTitle());
        view.returnSolutionLink(link);
    }

    @Override
    public void onSearchChanged(String query) {
        // No view check is needed here because the text is only queued and the debounced
        // subscriber checks the view; the subject must already exist, or this call throws a
        // NullPointerException.
        searchSubject.onNext(query);
    }

    @Override
    public void loadTicketSolutions() {
        if (view == null) {
            return;
        }
        // Cleared first so that stale items are not shown while the ticket's solutions reload.
        view.clearItems();

        // The search field stays hidden until showSearchResults or showSearchError brings it back.
        view.hideSearch();
        view.showLoading();

        // Only published solutions are shown
        Disposable disposable = UseCaseExtensionKt.invokeRX(getTicketSolutionUseCase, new GetTicketSolutionUseCase.Param(Long.parseLong(ticketId) , null)).toObservable()
                .flatMapIterable(list -> listToIterable((List) list))
                .filter(solution -> isPublishedSolution((TicketSolution) solution))
                .flatMapSingle(solution -> mapper.toSolutionSingle((TicketSolution) solution))
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(items -> showSearchResults((List) items), throwable -> showSearchError((Throwable) throwable));
        // This chain is disposed only with the shared disposables, so a later search can run
        // alongside it. toList emits even when nothing passes the filter, which gives the view an
        // empty list. flatMapSingle may merge mapped items in completion order rather than input
        // order.
        disposables.add(disposable);
    }

    public void observeSearchQuery() {
        searchSubject = PublishSubject.create();
        // Search input is debounced by one second before querying
        Disposable disposable = searchSubject.debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(query -> searchSolutions((String)query), throwable -> logError((Throwable) throwable));
        disposables.add(disposable);
    }

    private void searchSolutions(String query) {
        if (view == null) {
            return;
        }

        // Cancels the previous search so that its results cannot overwrite the newer query's list.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }

        view.clearItems();
        view.showLoading();

        // Same pipeline as the first load, but the typed text is passed as the Param query; once
        // typing pauses for one second, the last text entered is what gets sent.
        searchDisposable = UseCaseExtensionKt.invokeRX(getTicketSolutionUseCase, new GetTicketSolutionUseCase.Param(Long.parseLong(ticketId), query)).toObservable()
                .flatMapIterable(list -> listAsIterable((List) list))
                .filter(solution -> isPublished((TicketSolution) solution))
                .flatMapSingle(solution -> mapper.toSolutionSingle((TicketSolution) solution))
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(items -> showSolutions((List) items), throwable -> showError((Throwable) throwable));
        disposables.add(searchDisposable);
    }

    private void showError(Throwable throwable) {
        if (view == null) {
            return;
        }

        view.hideLoading();

        // Search failures are reported as a message rather than by replacing the view.
        handleError(throwable, ErrorDisplay.Message);
    }

    private void showSolutions(List<SearchSolutionItemViewModel> items) {
        if (view == null) {
            return;
        }

        view.hideLoading();
        view.showItems(items);
    }

    /**
     * Ends the first load; unlike showSolutions, it also restores the search field hidden in
     * loadTicketSolutions.
     */
    private void showSearchResults(List<SearchSolutionItemViewModel> items) {
        if (view == null) {
            return;
        }

        view.showSearch();
        view.hideLoading();
        view.showItems(items);
    }

    private void showSearchError(Throwable throwable) {
        if (view == null) {
            return;
        }
        // The search field is restored on failure too, as on the success path.
        view.showSearch();
        view.hideLoading();

        handleError(throwable, ErrorDisplay.Message);
    }

    private static void logError(Throwable throwable) {
        Logger2.logException(TAG, throwable);
    }

    public void attachView(ChangeDetailsView view) {
        super.attachView(view);

        // A new debounce chain is built on every attach and added to disposables.
        observeSearchQuery();
    }

    private static boolean isPublished(TicketSolution solution) {
        // Returns the solution's published flag; entries with false are dropped by the filter in
        // searchSolutions.
        if (solution.isPublished() == true)
            return true;

        return false;
    }

    private static Iterable listAsIterable(List list) {
        // Returns the list unchanged, typed as Iterable, so flatMapIterable emits its elements one
        // by one.
        return list;
    }

    private static boolean isPublishedSolution(TicketSolution solution) {
        // Same published check, used by the first-load pipeline.
        if (solution.isPublished() == true)
            return true;

        return false;
    }

    private static Iterable listToIterable(List list) {
        // Same pass-through, used by loadTicketSolutions.
        return list;
    }
}
