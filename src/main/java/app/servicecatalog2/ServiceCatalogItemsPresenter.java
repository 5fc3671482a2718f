/*
 * Drives a paged, category-filtered list of service catalog items, plus a category picker, for a
 * SearchResultsView. Attaching the view creates a PublishSubject of page numbers observed on the
 * main thread and selects a synthetic "all items" category; refreshItems, category changes and
 * loadNextPage then push page numbers into that subject. Each page request cancels the previous
 * one, loads items through a use case for agents or a V2 interactor for other users, maps every
 * item to a list view model and hands the whole page to the view. currentPage is shared by the
 * request and render steps and advances only after a non-empty page arrives.
 */
package app.servicecatalog2;

import io.reactivex.SingleSource;
import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import account.Option;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import app.customer.view2.SearchResultsView;
import app.logging.Logger2;
import app.mapping.SuspendMapperKt;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.service.CatalogItemRecord;
import app.servicecatalog.contract.ServiceCatalogItemsContract;
import app.servicecatalog.viewmodel.ServiceCatalogListItemViewModel;

import com.talnero.helpdesk.domain.servicecatalog.interactor.ServiceCatalogInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.servicecatalog.interactor.ServiceCatalogFlutterInteractorExtensionKt;

import talnero.libraries.ticket.lib.data.model.servicecatalog.Category;
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogItem;

import servicecatalog.mapper.CategoryMapper;
import servicecatalog.mapper.ItemMapper;
import servicecatalog.mapper2.ServiceCatalogItemMapper;

import ticketfields.TicketFieldsEvent;

import java.util.List;

public class ServiceCatalogItemsPresenter extends BaseAccountPresenter implements ServiceCatalogItemsContract {
    /**
     * Tag that logError passes to Logger2 when the page-request stream reports an error.
     */
    private static final String TAG = "n4.m";
    private Context context;
    private ServiceCatalogInteractor serviceCatalogInteractor;
    private AnalyticsTracker analyticsTracker;
    private CategoryMapper categoryMapper;
    private ItemMapper itemMapper;

    /**
     * Next page to request: reset to 1 on refresh and increased after each non-empty page, so
     * loadNextPage asks for the same page again if the last request failed.
     */
    private int currentPage;
    /**
     * Created in attachItemsView; refreshItems and loadNextPage emit into it directly, so they
     * depend on attach having run first.
     */
    private PublishSubject pageSubject;
    private Option selectedCategory;
    /**
     * The page request in flight, kept apart from disposables so that a new page request can
     * cancel only this one.
     */
    private Disposable requestDisposable;

    private servicecatalog.ServiceCatalogInteractor itemsUseCase;
    private ServiceCatalogItemMapper detailMapper;

    public ServiceCatalogItemsPresenter(UserInteractor userInteractor, Context context, ServiceCatalogInteractor serviceCatalogInteractor,
                                        AnalyticsTracker analyticsTracker, CategoryMapper categoryMapper, ItemMapper itemMapper,
                                        servicecatalog.ServiceCatalogInteractor itemsUseCase, ServiceCatalogItemMapper detailMapper) {
        super(userInteractor);

        this.context = context;
        this.serviceCatalogInteractor = serviceCatalogInteractor;
        this.analyticsTracker = analyticsTracker;
        this.categoryMapper = categoryMapper;
        this.itemMapper = itemMapper;
        this.itemsUseCase = itemsUseCase;
        this.detailMapper = detailMapper;
    }

    /**
     * The view check comes first, so a selection made while detached leaves selectedCategory
     * unchanged; otherwise the choice replaces the current filter and reloads from page 1.
     */
    @Override
    public void onCategorySelected(Option category) {
        // Don't render selected category if the view is not attached
        if (this.view == null) {
            return;
        }

        this.selectedCategory = category;
        showSelectedCategory();
        refreshItems();
    }

    @Override
    public void attachView(ErrorView view) {
        attachItemsView((SearchResultsView) view);
    }

    public void attachItemsView(SearchResultsView view) {
        super.attachView(view);
        analyticsTracker.setScreenName(TicketFieldsEvent.ITEMS_SCREEN_OPENED);
        // The page subject must exist before any refresh; setting up the default category only
        // shows its name and does not load a page.
        observePageRequests();
        setupAllItemsCategory();
    }

    private void observePageRequests() {
        pageSubject = PublishSubject.create();

        Disposable subscription = pageSubject
            .observeOn(Schedulers.mainThreadScheduler())
            .subscribe(e -> fetchItemsPage((Integer) e), e -> logError((Throwable) e));

        disposables.add(subscription);
    }

    @Override
    public void refreshItems() {
        if (this.view == null) {
            return;
        }
        currentPage = 1;
        pageSubject.onNext(currentPage);
    }

    /**
     * Disposing the previous request first means only the latest page's results reach the view,
     * even if an older request finishes later. Nothing loads while no category is selected, and
     * page 1 clears the list before the loading indicator is shown.
     */
    private void fetchItemsPage(int page) {
        if (this.view != null) {
            if (requestDisposable != null) {
                requestDisposable.dispose();
            }

            if (selectedCategory != null) {
                if (page == 1) {
                    ((SearchResultsView) this.view).clearItems();
                }
                ((SearchResultsView) this.view).showPageLoading(page);

                if (userInteractor.isUserAgent()) {
                    loadItemsViaFlutter(page);
                } else {
                    loadItemsViaV2(page);
                }
            }
        }
    }

    private void loadItemsViaFlutter(int page) {
        String categoryId = selectedCategory.getId();
        Long categoryIdLong = null;
        // The synthetic all-items id becomes a null category, which means no filter; any other id
        // must be numeric, e.g. "42" becomes 42L, otherwise Long.parseLong throws before the
        // request is built.
        if (!"CATEGORY_ID_FOR_ALL_ITEMS".equals(categoryId)) {
            categoryIdLong = Long.parseLong(categoryId);
        }

        // concatMapIterable and concatMapSingle keep the items in the order received, and toList
        // waits for every item's mapping, so the view gets the page as one list; a page without
        // items gives an empty list.
        Disposable subscription = ServiceCatalogFlutterInteractorExtensionKt.getServiceCatalogItems(itemsUseCase, page, categoryIdLong, "")
            .toObservable()
            .concatMapIterable(items -> toIterable((List<CatalogItemRecord>) items))
            .concatMapSingle(catalogItem -> createDetailsRequest((CatalogItemRecord) catalogItem))
            .toList()
            .compose(Schedulers.completableSchedulers())
            .subscribe(items -> showPageItems((List<ServiceCatalogListItemViewModel>) items), e -> showPageError((Throwable) e));

        requestDisposable = subscription;
        disposables.add(subscription);
    }

    private SingleSource createDetailsRequest(CatalogItemRecord catalogItem) {
        ServiceCatalogItemMapper.Input serviceCatalogDetailMapperInput = new ServiceCatalogItemMapper.Input(catalogItem);
        // Wraps the record in the mapper's Input and maps it with SuspendMapperKt.mapBlocking,
        // returning one SingleSource per item for the concat step above.
        return SuspendMapperKt.mapBlocking(detailMapper, serviceCatalogDetailMapperInput);
    }

    private void loadItemsViaV2(int page) {
        Observable source = serviceCatalogInteractor.getServiceCatalogItemsV2ForRequesters(selectedCategory.getId(), page).toObservable()
            .flatMapIterable(items -> toIterableV2((List<ServiceCatalogItem>) items));

        // flatMapSingle may emit mapped items in completion order rather than source order, unlike
        // the concatMapSingle in the agent path.
        Disposable subscription = source
            .flatMapSingle(item -> itemMapper.map((ServiceCatalogItem) item))
            .toList()
            .compose(Schedulers.completableSchedulers())
            .subscribe(items -> showPageItems((List<ServiceCatalogListItemViewModel>) items), e -> showPageError((Throwable) e));

        requestDisposable = subscription;
        disposables.add(subscription);
    }

    /**
     * A non-empty page is appended and advances currentPage, e.g. page 1 with 20 items leaves
     * currentPage at 2 for the next loadNextPage; an empty page marks the list as fully loaded and
     * leaves currentPage unchanged.
     */
    private void showPageItems(List<ServiceCatalogListItemViewModel> items) {
        if (this.view == null) {
            return;
        }

        ((SearchResultsView) this.view).hidePageLoading(currentPage);

        if (items == null) {
            return;
        }

        if (items.size() > 0) {
            ((SearchResultsView) this.view).addItems(items);
            currentPage += 1;
        } else {
            ((SearchResultsView) this.view).showAllLoaded();
        }
    }

    private void showPageError(Throwable throwable) {
        if (this.view != null) {
            ((SearchResultsView) this.view).hidePageLoading(currentPage);
            // A failure on the first page is shown in the view itself, since there is no list to
            // keep; on later pages a message appears and the items already shown stay.
            handleError(throwable, currentPage == 1 ? ErrorDisplay.View : ErrorDisplay.Message);
        }
    }

    private void setupAllItemsCategory() {
        // Its id matches the value loadItemsViaFlutter checks for, so choosing this option asks
        // for items without a category filter.
        selectedCategory = new Option(context.getString(2131886587), "CATEGORY_ID_FOR_ALL_ITEMS", -1);
        showSelectedCategory();
    }

    /**
     * Category loading is separate from paging: it uses the full loading state and is not stored
     * in requestDisposable, so a page request never cancels it. Each category is mapped to an
     * Option before the whole list is shown.
     */
    @Override
    public void loadCategories() {
        if (this.view != null) {
            ((SearchResultsView) this.view).showLoading();

            Observable source = serviceCatalogInteractor.getAllCategories().toObservable()
                .flatMapIterable(categories -> toIterableForCategories((List<Category>) categories));

            Disposable subscription = source
                .flatMapSingle(category -> categoryMapper.map((Category) category))
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(categories -> showItems((List<Option>) categories), e -> showError((Throwable) e));

            disposables.add(subscription);
        }
    }

    private void showItems(List<Option> categories) {
        if (this.view != null) {
            ((SearchResultsView) this.view).hideLoading();
            ((SearchResultsView) this.view).showCategories(categories);
        }
    }

    private void showError(Throwable throwable) {
        if (this.view != null) {
            ((SearchResultsView) this.view).hideLoading();
            handleError(throwable, ErrorDisplay.Message);
        }
    }

    private void showSelectedCategory() {
        if (this.view != null && this.selectedCategory != null) {
            ((SearchResultsView) this.view).showCategoryName(this.selectedCategory.getName());
        }
    }

    /**
     * The flag is ignored; the view always receives the same fixed error string.
     */
    @Override
    public void onNotSupported(boolean arg) {
        if (this.view != null) {
            SearchResultsView itemsView = (SearchResultsView) this.view;
            String errorMessage = context.getString(2131887283);
            itemsView.showError(errorMessage);
        }
    }

    /**
     * Emits currentPage, which already points past the last page shown, so no increment is needed
     * here.
     */
    @Override
    public void loadNextPage() {
        if (this.view != null) {
            pageSubject.onNext(currentPage);
        }
    }

    @Override
    public void onItemClicked(ServiceCatalogListItemViewModel item) {
        if (view != null) {
            ((SearchResultsView) view).openItem(
                item.getDisplayId(),
                userInteractor.isHybridWeb(),
                item.getId()
            );
        }
    }

    /**
     * These helpers only retype a List as an Iterable for the flattening operators.
     */
    private static Iterable toIterable(List list) {
        return list;
    }

    private static Iterable toIterableForCategories(List list) {
        return list;
    }

    private static Iterable toIterableV2(List list) {
        return list;
    }

    private static void logError(Throwable e) {
        Logger2.error(TAG, e);
    }
}
