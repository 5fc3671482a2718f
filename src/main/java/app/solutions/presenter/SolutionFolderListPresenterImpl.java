/*
 * Pages through the folders of one parent category and opens the articles of a picked folder.
 * attachView calls startPaging, which creates a PublishSubject of page numbers and sends page 1
 * when the parent category has a non-empty id. Each number reaches loadFolders on the main thread,
 * which fetches that page of folders for the category and maps each one with the
 * SolutionFolderMapper. A page with items advances page, and loadNextPage sends the current value
 * again.
 */
package app.solutions.presenter;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import app.logging.Logger2;
import app.mapper.SolutionFolderMapper;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.solutions.contract.SolutionFolderListPresenter;
import app.solutions.viewmodel.SolutionCategoryItemViewModel;
import app.solutions.viewmodel.SolutionFolderItemViewModel;
import app.view.ChangeFormView;
import com.talnero.helpdesk.domain.solutions.interactor.SolutionsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import talnero.libraries.common.business.data.model.solution.SolutionFolder;
import java.util.List;
import org.apache.commons.lang.StringUtils;

public class SolutionFolderListPresenterImpl
        extends BaseAccountPresenter
        implements SolutionFolderListPresenter {

    private static final String tag = "A4.K";

    private SolutionsInteractor solutionsInteractor;

    /**
     * Its id is both the key for every folder request and the category id passed on when a folder
     * is opened.
     */
    private SolutionCategoryItemViewModel parentCategory;
    private SolutionFolderMapper mapper;
    private PublishSubject<Integer> pageSubject;
    /**
     * The request started by the latest loadFolders call, disposed before a new one starts so an
     * older page cannot reach the callbacks.
     */
    private Disposable disposable;
    private int page;

    public SolutionFolderListPresenterImpl(UserInteractor userInteractor,
                                           SolutionsInteractor solutionsInteractor,
                                           SolutionFolderMapper mapper,
                                           SolutionCategoryItemViewModel parentCategory) {
        super(userInteractor);
        this.parentCategory = parentCategory;
        this.solutionsInteractor = solutionsInteractor;
        this.mapper = mapper;
    }

    private void subscribePages() {
        pageSubject = PublishSubject.create();

        Disposable pageDisposable =
                pageSubject
                    .observeOn(Schedulers.mainThreadScheduler())
                    .subscribe(this::loadFolders, SolutionFolderListPresenterImpl::logError);

        disposables.add(pageDisposable);
    }

    /**
     * The page argument drives the request, and page 1 clears the view's folders. The callbacks
     * read the page field, which equals the argument because callers pass the field.
     */
    private void loadFolders(int page) {
        if (view == null) return;

        if (disposable != null) {
            disposable.dispose();
        }

        if (page == 1) {
            ((ChangeFormView) view).clearFolders();
        }

        ((ChangeFormView) view).showPageLoading(page);

        Single<List<SolutionFolderItemViewModel>> single = solutionsInteractor.getSolutionFolders(parentCategory.getId(), page)
                .toObservable()
                .flatMapIterable(it -> toIterable((List<SolutionFolder>) it))
                .flatMapSingle(folder -> mapper.toSingle((SolutionFolder) folder))
                .toList();

        disposable = single
                .compose(Schedulers.completableSchedulers())
                .subscribe(this::onFoldersLoaded, this::onLoadError);

        disposables.add(disposable);
    }

    /**
     * page is not advanced on error, so the next loadNextPage retries the same page.
     */
    private void onLoadError(Throwable throwable) {
        if (view == null) return;

        ((ChangeFormView) view).hidePageLoading(page);

        handleError(throwable, BaseAccountPresenter.ErrorDisplay.View);
    }

    /**
     * Items are appended and page moves on, so page 2 with 10 folders leaves page at 3; an empty
     * list calls showAllLoaded and keeps page unchanged.
     */
    private void onFoldersLoaded(List<SolutionFolderItemViewModel> items) {
        if (view == null) return;

        ((ChangeFormView) view).hidePageLoading(page);

        if (items.size() > 0) {
            ((ChangeFormView) view).addFolders(items);
            page++;
        } else {
            ((ChangeFormView) view).showAllLoaded();
        }
    }

    private static void logError(Throwable throwable) {
        Logger2.error(tag, throwable);
    }

    private static Iterable<SolutionFolder> toIterable(List<SolutionFolder> solutionFolders) {
        return solutionFolders;
    }

    private void startPaging() {
        // Paging starts only with an attached view, a parent category, and an id for which StringUtils.isNotEmpty
        // is true. Otherwise nothing is requested.
        if (view == null || parentCategory == null || !StringUtils.isNotEmpty(parentCategory.getId())) {
            return;
        }

        subscribePages();

        page = 1;

        pageSubject.onNext(page);
    }

    /**
     * String.valueOf turns the folder id into the string form that openArticles takes, next to the
     * parent category id and the folder name.
     */
    @Override
    public void onFolderSelected(SolutionFolderItemViewModel folder) {
        if (view == null) return;

        ((ChangeFormView) view).openArticles(parentCategory.getId(), String.valueOf(folder.getId()), folder.getName());
    }

    @Override
    public void loadNextPage() {
        // pageSubject stays null when startPaging returned early, so this guard makes loadNextPage
        // do nothing when the parent category or its id is missing or empty.
        if (view == null || pageSubject == null) return;

        pageSubject.onNext(page);
    }

    public void attachView(ChangeFormView changeFormView) {
        super.attachView(changeFormView);

        startPaging();
    }

    @Override
    public void attachView(ErrorView view) {
        attachView((ChangeFormView) view);
    }

}
