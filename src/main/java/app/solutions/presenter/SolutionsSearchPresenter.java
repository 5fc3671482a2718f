/*
 * Drives a paged solution search for a view and opens the result the user picks. Query changes and
 * next-page requests both push a page number into one subject. After a one-second quiet period,
 * the latest number reaches fetchPage, which calls the subclass's searchSolutions and hands the
 * result to showPage or showPageError. The page field is shared state: it is set to 1 for a new
 * query and advances only when a page returns items. attachView must run before any search call,
 * because it is what creates the subject.
 */
package app.solutions.presenter;

import android.text.TextUtils;

import app.contract.ConversationNoteProvider;
import app.logging.Logger2;
import app.mapper.SolutionDetailMapper;
import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;
import app.solutions.viewmodel.SearchSolutionItemViewModel;
import app.solutions.viewmodel.SolutionItemViewModel;
import app.view.ChangeApprovalView;

import com.talnero.helpdesk.domain.solutions.interactor.SolutionsInteractor;
import com.talnero.helpdesk.domain.solutions.model.Solution;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import account.SolutionDetailViewModel;

import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;

/**
 * Subclasses decide where results come from by implementing searchSolutions; paging, cancelling
 * and article opening all stay here.
 */
public abstract class SolutionsSearchPresenter extends BaseAccountPresenter<ChangeApprovalView> implements ConversationNoteProvider {

    private static final String TAG = "A4.h";

    protected SolutionsInteractor solutionsInteractor;

    /**
     * Starts empty, so a fetch before any onSearchChanged only clears the list and requests
     * nothing.
     */
    protected String query = "";

    // Next page to request; reset to 1 when the query changes
    protected int page;
    /**
     * Carries Integer page numbers and stays null until observeSearchQuery runs.
     */
    private PublishSubject searchSubject;
    /**
     * Holds the one in-flight page request so that a newer request can cancel it.
     */
    protected Disposable searchDisposable;
    private SolutionDetailMapper solutionMapper;

    public SolutionsSearchPresenter(UserInteractor userInteractor, SolutionsInteractor solutionsInteractor, SolutionDetailMapper solutionMapper) {
        super(userInteractor);

        this.solutionsInteractor= solutionsInteractor;
        this.solutionMapper = solutionMapper;
    }

    @Override
    public void onSolutionClicked(SearchSolutionItemViewModel viewModel) {
        if (view == null) {
            return;
        }

        loadSolutionArticle(viewModel);
    }

    @Override
    public void loadNextPage() {
        if (view == null) {
            return;
        }

        // Re-emits the current page, which showPage has already moved past the last loaded one;
        // repeated calls within a second collapse into a single fetch.
        searchSubject.onNext(page);
    }

    @Override
    public void onSearchChanged(String query) {
        if (view == null) {
            return;
        }

        // Cancels any running fetch so that results for the old query cannot be appended under the
        // new one.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }

        this.query = query;
        this.page = 1;
        searchSubject.onNext(page);
    }

    public void observeSearchQuery() {
        // Each call replaces any earlier subject, so emissions reach only the newest chain.
        searchSubject = PublishSubject.create();
        // Page requests are debounced by one second before fetching
        Disposable disposable = searchSubject.debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe((value) ->{
                    // Values are the page numbers pushed by loadNextPage and onSearchChanged.
                    int pageNumber = (int) value;
                    fetchPage(pageNumber);
                }, throwable -> logError((Throwable) throwable));
        disposables.add(disposable);
    }

    public void fetchPage(int pageNumber) {
        if (view == null) {
            return;
        }

        if (searchDisposable != null) {
            searchDisposable.dispose();
        }

        // Page 1 starts a new result list; a new query emits 1, so old items are removed before
        // loading.
        if (pageNumber == 1) {
            view.clearItems();
        }

        // With an empty query nothing is requested and no loading indicator is shown.
        if (TextUtils.isEmpty(query) == false) {
            view.showPageLoading(pageNumber);
            searchDisposable = searchSolutions(query, pageNumber)
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(items -> showPage((List) items), throwable -> showPageError((Throwable) throwable));
            disposables.add(searchDisposable);
        } else {
            view.clearItems();
        }
    }

    public abstract Single searchSolutions(String query, int page);

    protected void showPage(List<SearchSolutionItemViewModel> items) {
        if (view == null) {
            return;
        }

        // Uses the field rather than the fetched number; the two match because page moves only
        // here, after the fetch for that same number succeeds. For example, with page 1, ten items
        // arrive, indicator 1 is hidden and page becomes 2; an empty page instead shows the end of
        // the list and leaves page unchanged.
        view.hidePageLoading(page);

        if (items.size() > 0) {
            view.addItems(items);
            page++;
        } else {
            view.showAllLoaded();
        }
    }

    protected void showPageError(Throwable throwable) {
        if (view == null) {
            return;
        }

        view.hidePageLoading(page);

        // A failure on the first page replaces the view content, while a failure on a later page
        // shows as a message over the items already listed.
        handleError(throwable, page == 1 ? ErrorDisplay.View : ErrorDisplay.Message);
    }

    @Override
    public void attachView(ChangeApprovalView view) {
        super.attachView(view);

        observeSearchQuery();
    }

    private void loadSolutionArticle(SearchSolutionItemViewModel solution) {
        if (view == null) {
            return;
        }

        // Reuses the first-page loading indicator while the article is fetched and mapped.
        view.showPageLoading(1);

        Disposable disposable = this.solutionsInteractor.getSolutionArticle(solution.getId())
                .flatMap(result -> solutionMapper.toSingle((Solution) result))
                .compose(Schedulers.completableSchedulers())
                .subscribe(article -> onArticleLoaded(solution, (SolutionItemViewModel) article),
                        throwable -> showArticleError((Throwable) throwable));

        disposables.add(disposable);
    }

    private void onArticleLoaded(SearchSolutionItemViewModel solution, SolutionItemViewModel solutionDetailViewModel) {
        showArticle(solution, solutionDetailViewModel);
    }

    private void showArticle(SearchSolutionItemViewModel solution, SolutionItemViewModel solutionDetailViewModel) {
        if (view == null) {
            return;
        }

        view.hidePageLoading(1);
        // When StringUtils.isNotBlank accepts the article URL, the view is given that URL alone.
        if (StringUtils.isNotBlank(solutionDetailViewModel.getUrl())) {
            view.openUrl(solutionDetailViewModel.getUrl());
        } else {
            // Otherwise a preview is assembled: id and title come from the clicked search item,
            // body and both attachment lists from the loaded article, and the URL from the
            // interactor.
            String solutionUrl = solutionsInteractor.getUrlForTheSolution(solution.getId());
            SolutionDetailViewModel detail = new SolutionDetailViewModel(solution.getId(), solution.getTitle(), solutionDetailViewModel.getDescriptionHtml(), solutionUrl, solutionDetailViewModel.getAttachments(), solutionDetailViewModel.getCloudAttachments());
            view.openSolutionPreview(detail);
        }
    }

    private void showArticleError(Throwable throwable) {
        if (view == null) {
            return;
        }

        view.hidePageLoading(1);
        handleError(throwable, ErrorDisplay.View);
    }

    private static void logError(Throwable throwable) {
        Logger2.logException(TAG, throwable);
    }

}
