/*
 * Searches assets by a text query and pages the results into an AssetSelectionView. Query changes
 * and next-page requests both go into one debounced subject, created on attach, which hands page
 * numbers to fetchPage on the main thread only after a second of quiet. fetchPage runs the search
 * for the current query and converts each CIItem, and onItemsLoaded advances pageCount, the next
 * page to request.
 */
package asset.presenter;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import app.analytics2.AnalyticsTracker;

import android.text.TextUtils;

import assetdetail.AnalyticsScreens;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.asset.model.CIItem;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import contract.AssetSelectionPresenter;

import app.asset.converter.CiItemConverter;

import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.logging.Logger2;

import app.view2.AssetSelectionView;

import asset.model.AssetListItemViewModel;

public class AssetSearchPresenter extends BaseAccountPresenter implements AssetSelectionPresenter {

    private static final String TAG = "G2.u0";

    /**
     * Next page to request: reset to 1 on each new query and increased only after a non-empty
     * page; it is 0 before any query.
     */
    private int pageCount;
    private Disposable searchDisposable;
    private PublishSubject<Integer> debounceSubject;
    private AssetInteractor assetInteractor;
    private CiItemConverter ciItemMapper;
    private AnalyticsTracker analytics;

    /**
     * Empty until onQueryChanged; while it stays empty, fetchPage only clears the list.
     */
    private String query = "";

    public AssetSearchPresenter(UserInteractor userInteractor, AssetInteractor assetInteractor,
                                CiItemConverter ciItemMapper, AnalyticsTracker analytics) {
        super(userInteractor);
        this.assetInteractor = assetInteractor;
        this.ciItemMapper = ciItemMapper;
        this.analytics = analytics;
    }

    @Override
    public void attachView(ErrorView errorView) {
        attachView((AssetSelectionView) errorView);
    }

    public void attachView(AssetSelectionView view) {
        super.attachView(view);
        subscribeQueries();
    }

    private static Iterable<CIItem> toIterable(List<CIItem> iterable) {
        return iterable;
    }

    private void fetchPage(int page) {
        if (view == null) return;
        if (searchDisposable != null) searchDisposable.dispose();

        if (page == 1) ((AssetSelectionView) view).clearAssets();

        if (!TextUtils.isEmpty(query)) {
            ((AssetSelectionView) view).showPageLoading(page);
            searchDisposable =
                    assetInteractor.searchAsset(query, page).toObservable()
                    .flatMapIterable(it -> toIterable((List<CIItem>) it))
                    .flatMapSingle(item -> ciItemMapper.convertItem((CIItem) item)).toList()
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(items -> onItemsLoaded((List) items), e -> onLoadError((Throwable) e));

            disposables.add(searchDisposable);
        } else {
            ((AssetSelectionView) view).clearAssets();
        }
    }

    private void onItemsLoaded(List assets) {
        if (view == null) return;
        ((AssetSelectionView) view).hidePageLoading(pageCount);
        if (assets.size() > 0) {
            ((AssetSelectionView) view).addAssets(assets);
            // An empty page ends paging: after pages 1 and 2 return items pageCount is 3, and an
            // empty page 3 shows all loaded without advancing.
            pageCount++;
        } else {
            ((AssetSelectionView) view).showAllLoaded();
        }
    }

    private void onLoadError(Throwable e) {
        if (view == null) return;
        ((AssetSelectionView) view).hidePageLoading(pageCount);
        // A failure while pageCount is still 1 means the first page failed, so it gets a full
        // error view; later pages get a message.
        handleError(e, pageCount == 1 ? ErrorDisplay.View : ErrorDisplay.Message);
    }

    private static void logError(Throwable e) {
        Logger2.error(TAG, e);
    }

    @Override
    public void loadNextPage() {
        if (view != null) {
            // pageCount is already the next page; before any query it is 0, and fetchPage then
            // only clears the list.
            debounceSubject.onNext(pageCount);
        }
    }

    @Override
    public void onQueryChanged(String text) {
        if (view != null) {
            analytics.setScreenName(AnalyticsScreens.SEARCH);

            // The running search is dropped at once rather than after the debounce, so results for
            // the old query stop arriving while the user types.
            if (searchDisposable != null) searchDisposable.dispose();

            query = text;
            pageCount = 1;
            debounceSubject.onNext(1);
        }
    }

    public void subscribeQueries() {
        debounceSubject = PublishSubject.create();
        // Emissions closer than 1000 ms apart replace each other, so fast typing fires one search;
        // a page request also waits out this second.
        Disposable disposable = debounceSubject
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(this::fetchPage, AssetSearchPresenter::logError);

        disposables.add(disposable);
    }

    @Override
    public void openAsset(AssetListItemViewModel asset) {
        if (view != null) {
            analytics.setScreenName(AnalyticsScreens.SELECTION);
            ((AssetSelectionView) view).openAssetDetail(asset);
        }
    }
}
