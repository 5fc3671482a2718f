/*
 * Drives a paged list of solution articles for one category and folder and opens an article when
 * one is picked. startPaging creates a PublishSubject of page numbers and sends page 1. Each
 * number reaches loadPage on the main thread, which fetches that page, maps every Solution with
 * the SolutionDetailMapper and builds one SolutionsScreenViewModel with the SolutionListMapper.
 * Non-empty pages are merged into articleResult and advance page, which loadNextPage sends through
 * the subject again. Every view call casts view to ChangeNotesView.
 */
package app.solutions.presenter;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import account.SolutionDetailViewModel;
import app.logging.Logger2;
import app.mapper.SolutionDetailMapper;
import app.mapper.SolutionListMapper;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.solutions.contract.SolutionArticleListPresenter;
import app.solutions.viewmodel.SolutionItemViewModel;
import app.solutions.viewmodel.SolutionsScreenViewModel;
import app.view.ChangeNotesView;
import com.talnero.helpdesk.domain.solutions.interactor.SolutionsInteractor;
import com.talnero.helpdesk.domain.solutions.model.Solution;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.lang.StringUtils;

public class SolutionArticleListPresenterImpl
        extends BaseAccountPresenter
        implements SolutionArticleListPresenter {

    private static final String tag = "A4.V";

    private SolutionsInteractor solutionsInteractor;

    private String folderId;
    private String categoryId;
    private String title;
    private SolutionListMapper articleMapper;
    /**
     * Running result of all non-empty pages, grown in place by mergeResult; it stays null until
     * the first non-empty page arrives.
     */
    private SolutionsScreenViewModel articleResult;
    private SolutionDetailMapper solutionMapper;
    private PublishSubject<Integer> pageSubject;
    /**
     * The request started by the most recent loadPage call, disposed before the next one starts.
     */
    private Disposable disposable;
    /**
     * Number of the next page to request; it starts at 1 in startPaging and grows only after a
     * page with items.
     */
    private int page;

    public SolutionArticleListPresenterImpl(UserInteractor userInteractor,
                                            SolutionsInteractor solutionsInteractor,
                                            SolutionDetailMapper solutionMapper,
                                            SolutionListMapper articleMapper,
                                            String folderId, String categoryId, String title) {
        super(userInteractor);
        this.folderId = folderId;
        this.categoryId = categoryId;
        this.title = title;
        this.solutionsInteractor = solutionsInteractor;
        this.solutionMapper = solutionMapper;
        this.articleMapper = articleMapper;
    }

    /**
     * Each call replaces pageSubject with a new subject. Page numbers pushed into it reach
     * loadPage on the main thread scheduler, and an error in the subject chain is only logged.
     */
    private void subscribePages() {
        pageSubject = PublishSubject.create();

        Disposable pageDisposable =
                pageSubject
                        .observeOn(Schedulers.mainThreadScheduler())
                        .subscribe(this::loadPage, SolutionArticleListPresenterImpl::logError);

        disposables.add(pageDisposable);
    }

    /**
     * Fetches one article by id, maps it with the SolutionDetailMapper and hands the view model to
     * onArticleLoaded. The loading indicator uses index 1 here, not the page counter.
     */
    private void loadArticle(String articleId) {
        if (view == null) return;

        ((ChangeNotesView) view).showLoading(1);

        Disposable articleDisposable = solutionsInteractor.getSolutionArticle(articleId)
                .flatMap(s -> solutionMapper.toSingle((Solution) s))
                .compose(Schedulers.completableSchedulers())
                .subscribe(item -> onArticleLoaded((SolutionItemViewModel) item), e -> onArticleError((Throwable) e));

        disposables.add(articleDisposable);
    }

    private void onArticleError(Throwable throwable) {
        if (view == null) return;

        ((ChangeNotesView) view).hideLoading(1);

        handleError(throwable, BaseAccountPresenter.ErrorDisplay.View);
    }

    private void onArticleLoaded(SolutionItemViewModel item) {
        if (view == null) return;

        ((ChangeNotesView) view).hideLoading(1);

        // Articles whose external URL passes StringUtils.isNotBlank open that URL. Others get a detail model that
        // carries the interactor's URL for the article.
        if (StringUtils.isNotBlank(item.getUrl())) {
            ((ChangeNotesView) view).openUrl(item.getUrl());
        } else {
            // Reached only when the article has no external URL, so the preview still carries a
            // link that the interactor builds from the article id.
            String url = solutionsInteractor.getUrlForTheSolution(item.getId());

            SolutionDetailViewModel detailModel = new SolutionDetailViewModel(item.getId(),
                    item.getTitle(),
                    item.getDescriptionHtml(),
                    url,
                    item.getAttachments(),
                    item.getCloudAttachments());

            ((ChangeNotesView) view).openPreview(detailModel);
        }
    }

    /**
     * page is not advanced on failure, so the next loadNextPage asks for the same page again.
     */
    private void onPageError(Throwable throwable) {
        if (view == null) return;

        ((ChangeNotesView) view).hideLoading(page);

        handleError(throwable, BaseAccountPresenter.ErrorDisplay.View);
    }

    /**
     * A page counts as empty when getAllSolutions has no items. A page with items is merged, the
     * view gets both the running total and this page, and page moves on; for example, page 1 with
     * 20 items leaves page at 2. An empty page calls showAllLoaded with the unchanged page number.
     */
    private void onPageLoaded(SolutionsScreenViewModel items) {
        if (view == null) return;

        ((ChangeNotesView) view).hideLoading(page);

        if (items.getAllSolutions().size() > 0) {
            mergeResult(items);

            ((ChangeNotesView) view).showTabs(articleResult, items);

            page++;
        } else {
            ((ChangeNotesView) view).showAllLoaded(page);
        }
    }

    private static void logError(Throwable throwable) {
        Logger2.error(tag, throwable);
    }

    private static Iterable<Solution> toIterable(List<Solution> solutions) {
        return solutions;
    }

    /**
     * The page argument shadows the field: the request uses the argument, while onPageLoaded and
     * onPageError read the field, and the two agree because callers pass the field. Disposing the
     * earlier request first stops an older page from reaching the callbacks after a newer one.
     * Page 1 also clears the view's lists.
     */
    public void loadPage(int page) {
        if (view == null) return;

        if (disposable != null) {
            disposable.dispose();
        }

        if (page == 1) {
            ((ChangeNotesView) view).resetLists();
        }

        ((ChangeNotesView) view).showLoading(page);

        // concatMapIterable flattens the returned list. Each Solution becomes a
        // SolutionItemViewModel through its own Single, toList gathers them, and the
        // SolutionListMapper turns the whole list into one screen model.
        Single<SolutionsScreenViewModel> single = solutionsInteractor.getSolutionArticles(categoryId, folderId, page)
                .toObservable()
                .concatMapIterable(solutions -> toIterable((List<Solution>) solutions))
                .flatMapSingle(solution -> (Single) solutionMapper.toSingle((Solution) solution))
                .toList()
                .flatMap(items -> articleMapper.toSingle((List) items));

        disposable = single
                .compose(Schedulers.completableSchedulers())
                .subscribe(this::onPageLoaded, this::onPageError);

        disposables.add(disposable);
    }

    /**
     * The first page with items becomes articleResult itself. Later pages are appended to
     * articleResult's own lists in place, with a new ArrayList used where articleResult's list is
     * null, and the draft-and-published flag is set if either side has it. For example, 20 items
     * in articleResult plus 15 in result give 35 in all solutions.
     */
    private void mergeResult(SolutionsScreenViewModel result) {
        if (articleResult == null) {
            articleResult = result;
        } else {
            boolean isShowDrafts = articleResult.isShowDraftAndPublishedSolutions()
                    || result.isShowDraftAndPublishedSolutions();

            List<SolutionItemViewModel> allSolutions = articleResult.getAllSolutions() != null ?
                            articleResult.getAllSolutions() : new ArrayList<>();

            if (result.getAllSolutions() != null) {
                allSolutions.addAll(result.getAllSolutions());
            }

            List<SolutionItemViewModel> draftSolutions = articleResult.getDraftSolutions() != null ?
                    articleResult.getDraftSolutions() : new ArrayList<>();

            if (result.getDraftSolutions() != null) {
                draftSolutions.addAll(result.getDraftSolutions());
            }

            List<SolutionItemViewModel> publishedSolutions = articleResult.getPublishedSolutions() != null ?
                    articleResult.getPublishedSolutions() : new ArrayList<>();

            if (result.getPublishedSolutions() != null) {
                publishedSolutions.addAll(result.getPublishedSolutions());
            }

            articleResult.setShowDraftAndPublishedSolutions(isShowDrafts);

            articleResult.setAllSolutions(allSolutions);
            articleResult.setDraftSolutions(draftSolutions);
            articleResult.setPublishedSolutions(publishedSolutions);
        }
    }

    /**
     * pageSubject is created only by startPaging, so this must come after it; it requests the page
     * that the last non-empty load advanced to.
     */
    @Override
    public void loadNextPage() {
        if (view == null) return;

        pageSubject.onNext(page);
    }

    @Override
    public void startPaging() {
        if (view == null) return;

        subscribePages();

        page = 1;

        pageSubject.onNext(page);
    }

    /**
     * Items with a non-blank URL open it directly. Other items are first fetched in full by id,
     * and onArticleLoaded then applies the same URL check to the fetched copy.
     */
    @Override
    public void onArticleSelected(SolutionItemViewModel item) {
        if (view == null) return;

        if (StringUtils.isNotBlank(item.getUrl())) {
            ((ChangeNotesView) view).openUrl(item.getUrl());
        } else {
            loadArticle(item.getId());
        }
    }

    /**
     * Shows the title given at construction; paging does not start here and waits for a
     * startPaging call.
     */
    public void attachView(ChangeNotesView changeNotesView) {
        super.attachView(changeNotesView);

        changeNotesView.showTitle(title);
    }

    /**
     * Routes the ErrorView overload to the ChangeNotesView one; the cast throws ClassCastException
     * for any other view type.
     */
    @Override
    public void attachView(ErrorView changeNotesView) {
        attachView((ChangeNotesView) changeNotesView);
    }

}
