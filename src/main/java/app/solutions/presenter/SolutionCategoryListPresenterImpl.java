/*
 * Pages through solution categories and shows the visible ones in a ChangeListView. attachView
 * calls startPaging, which creates a PublishSubject of page numbers and sends page 1. Each number
 * reaches loadCategories on the main thread, which fetches that page, drops categories the user
 * may not see and maps the rest with the SolutionCategoryMapper. A page with visible items
 * advances page, and only agents can request further pages through loadNextPage.
 */
package app.solutions.presenter;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import app.logging.Logger2;
import app.mapper.SolutionCategoryMapper;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.solutions.contract.SolutionCategoryListPresenter;
import app.solutions.viewmodel.SolutionCategoryItemViewModel;
import app.view.ChangeListView;
import com.talnero.helpdesk.domain.solutions.interactor.SolutionsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import talnero.libraries.common.business.data.model.solution.SolutionCategory;
import talnero.libraries.user.data.model.user.User;
import java.util.List;

public class SolutionCategoryListPresenterImpl
        extends BaseAccountPresenter
        implements SolutionCategoryListPresenter {

    private SolutionsInteractor solutionsInteractor;
    private SolutionCategoryMapper categoryMapper;
    private PublishSubject<Integer> pageSubject;
    /**
     * Read once at construction from the UserInteractor; isVisible and loadNextPage both decide
     * based on this instance.
     */
    private User user;
    private int page;

    public SolutionCategoryListPresenterImpl(UserInteractor userInteractor,
                                             SolutionsInteractor solutionsInteractor,
                                             SolutionCategoryMapper categoryMapper) {
        super(userInteractor);
        this.solutionsInteractor = solutionsInteractor;
        this.categoryMapper = categoryMapper;
        user = userInteractor.getUser();
    }


    private void subscribePages() {
        pageSubject = PublishSubject.create();

        Disposable pageDisposable = pageSubject
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(this::loadCategories, SolutionCategoryListPresenterImpl::logError);

        disposables.add(pageDisposable);
    }

    /**
     * Page 1 clears the view's filter first. showCount gets the requested page number, while the
     * callbacks pass the page field to showPage.
     */
    private void loadCategories(int page) {
        if (view == null) return;

        if (page == 1) {
            ((ChangeListView) view).clearFilter();
        }

        ((ChangeListView) view).showCount(page);

        // A category that fails isVisible is skipped before mapping, so a page whose categories
        // are all hidden comes back as an empty list.
        Single<List<SolutionCategoryItemViewModel>> single = solutionsInteractor.getSolutionCategories(page)
                .toObservable()
                .flatMapIterable(it -> toIterable((List<SolutionCategory>) it))
                .filter(c -> isVisible((SolutionCategory) c))
                .flatMapSingle(c -> categoryMapper.toSingle((SolutionCategory) c))
                .toList();

        Disposable categoryDisposable = single.
                compose(Schedulers.completableSchedulers())
                .subscribe(this::onCategoriesLoaded, this::onLoadError);

        disposables.add(categoryDisposable);
    }

    private void onLoadError(Throwable throwable) {
        if (view == null) return;

        ((ChangeListView) view).showPage(page);

        handleError(throwable, BaseAccountPresenter.ErrorDisplay.View);
    }

    /**
     * Visible items are shown and page moves on, so page 1 with 5 items leaves page at 2; an empty
     * list calls showRefresh and keeps page unchanged.
     */
    private void onCategoriesLoaded(List<SolutionCategoryItemViewModel> items) {
        if (view == null) return;

        ((ChangeListView) view).showPage(page);

        if (items.size() > 0) {
            ((ChangeListView) view).showChanges(items);
            page++;
        } else {
            ((ChangeListView) view).showRefresh();
        }
    }

    private static void logError(Throwable throwable) {
        Logger2.error(SolutionCategoryListPresenterImpl.class.getSimpleName(), throwable);
    }

    private static Iterable<SolutionCategory> toIterable(List<SolutionCategory> solutionCategories) {
        return solutionCategories;
    }

    /**
     * Agents see every category. Other users see only categories whose folder count is non-null
     * and above zero, so a count of null or 0 hides a category and a count of 3 shows it.
     */
    private boolean isVisible(SolutionCategory category) {
        return user.isAgent() || (category.getFoldersCount() != null && category.getFoldersCount() > 0);
    }

    private void startPaging() {
        if (view == null) return;

        subscribePages();

        page = 1;

        pageSubject.onNext(page);
    }

    @Override
    public void onCategorySelected(SolutionCategoryItemViewModel category) {
        if (view == null) return;

        ((ChangeListView) view).showFilter(category);
    }

    /**
     * Only agents page further; for other users, page 1 from startPaging is the only request.
     */
    @Override
    public void loadNextPage() {
        if (user.isAgent()) {
            pageSubject.onNext(page);
        }
    }

    /**
     * Each attach starts paging again from page 1 with a new subject.
     */
    public void attachView(ChangeListView changeListView) {
        super.attachView(changeListView);

        startPaging();
    }

    @Override
    public void attachView(ErrorView view) {
        // The cast throws ClassCastException unless the view is a ChangeListView.
        attachView((ChangeListView) view);
    }
}
