/*
 * Drives a paged list of an asset's associations, split by type, for an AssetListView. Attaching a
 * view creates a page subject that runs fetchPage on the main thread; refresh() and
 * selectAssociationType() feed it page 1, and loadNextPage() feeds it the next page. Page 1
 * fetches tickets, archived tickets and changes together and replaces the whole model. Later pages
 * fetch only the selected type and merge through associationHelper, which also holds the per-type
 * counts that pick the next page number.
 */
package asset.presenter;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import account.ModuleType2;
import account.Option;

import app.analytics2.AnalyticsTracker;

import android.text.TextUtils;

import assetdetail.AnalyticsScreens;
import assetdetail.AssetAssociationMapper;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.asset.model.AssetAssociation;
import com.talnero.helpdesk.domain.asset.model.AssetAssociationResponse;
import com.talnero.helpdesk.domain.asset.model.AssetDetailAssociationTypes;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import contract.AssetDetailAssociationsPresenter;

import app.asset.converter.AssetAssociationItemConverter;
import app.asset.converter.AssetDetailAssociationViewModelConverter;

import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;

import java.util.List;

import app.logging.Logger2;

import app.view2.AssetListView;

import asset.model.AssetAssociationViewModel;
import asset.model.AssetDetailAssociationsViewModel;

public class AssetAssociationsPresenter extends BaseAccountPresenter implements AssetDetailAssociationsPresenter {

    private static final String TAG = "G2.q";

    /**
     * The current page request; fetchPage disposes it before starting another, so an older
     * response does not reach the view after a newer request has started.
     */
    private Disposable disposable;
    /**
     * Created in subscribePageRequests, so refresh() and loadNextPage() depend on attachView
     * having run first.
     */
    private PublishSubject<Integer> pageSubject;
    private String assetId;
    private AssetInteractor assetInteractor;
    private AnalyticsTracker analytics;
    private AssetAssociationItemConverter associationMapper;
    private AssetDetailAssociationViewModelConverter associationLoader;
    private AssetAssociationMapper associationHelper;
    private AssetDetailAssociationsViewModel associations;
    /**
     * Null until a page-1 load resolves a type or the user picks one; while null, requests for
     * pages above 1 fetch nothing.
     */
    private AssetDetailAssociationTypes associationTypes;

    public AssetAssociationsPresenter(UserInteractor userInteractor, AssetInteractor assetInteractor,
                                      AnalyticsTracker analytics, AssetAssociationItemConverter associationMapper,
                                      AssetDetailAssociationViewModelConverter associationLoader,
                                      AssetAssociationMapper associationHelper, String assetId) {
        super(userInteractor);
        this.associations = new AssetDetailAssociationsViewModel();
        this.assetId = assetId;
        this.assetInteractor = assetInteractor;
        this.analytics = analytics;
        this.associationMapper = associationMapper;
        this.associationLoader = associationLoader;
        this.associationHelper = associationHelper;
    }

    /**
     * Runs on every attach with a fresh subject, and its subscription joins disposables.
     */
    private void subscribePageRequests() {
        // observeOn moves each emitted page number to the main thread, because fetchPage calls the
        // view directly.
        pageSubject = PublishSubject.create();
        Disposable pageSubscription = pageSubject.observeOn(Schedulers.mainThreadScheduler())
                .subscribe(this::fetchPage, AssetAssociationsPresenter::logError);

        disposables.add(pageSubscription);
    }

    private void onLoadError(Throwable e) {
        if (view != null) {
            // The helper's count for the current type is reused as the shown total and to pick the
            // error style: a count of 1 gives a full error view, any other count only a message.
            int currentCount = associationHelper.countFor(associations, associationTypes);
            ((AssetListView) view).showTotalCount(currentCount);

            handleError(e, currentCount == 1 ? ErrorDisplay.View : ErrorDisplay.Message);
        }
    }

    private void onAssociationsLoaded(List items) {
        if (view != null) {
            // The count is read before the merge, so the total shown is one more than the stored
            // count; for example, a stored count of 2 displays 3.
            int totalCount = associationHelper.countFor(associations, associationTypes);
            if (!items.isEmpty()) {
                ((AssetListView) view).showTotalCount(totalCount + 1);
                // Order matters: the items are merged, the list for the type is appended to the
                // view, and only then is the count advanced, so the next loadNextPage asks for the
                // page after this one.
                associations = associationHelper.addToList(associations, associationTypes, items);
                showAssociations();
                associations = associationHelper.incrementCount(associations, associationTypes);
            } else {
                ((AssetListView) view).showTotalCount(totalCount + 1);
                ((AssetListView) view).showListLoading();
            }
        }
    }

    private void fetchPage(int page) {
        if (view == null || TextUtils.isEmpty(assetId)) return;
        if (disposable != null) disposable.dispose();

        if (page == 1) {
            ((AssetListView) view).showEmptyList();
        }

        ((AssetListView) view).showPage(page);

        // the first page loads all association types at once
        if (page == 1) {
            // zip emits only after all three page-1 requests succeed, each asking for 30 items of
            // one type; if any one fails, the error goes to onLoadError and none of the results is
            // used.
            disposable =
                    Single.zip(
                            assetInteractor.getAssetAssociationList(assetId, page, 30, AssetDetailAssociationTypes.TICKETS),
                            assetInteractor.getAssetAssociationList(assetId, page, 30, AssetDetailAssociationTypes.ARCHIVED_TICKETS),
                            assetInteractor.getAssetAssociationList(assetId, page, 30, AssetDetailAssociationTypes.CHANGES),
                            (tickets, archivedTickets, changes) -> new AssetDetailAssociationViewModelConverter.AssetDetailAssociationViewModelConverterRequest(
                                    (AssetAssociationResponse) tickets, (AssetAssociationResponse) archivedTickets, (AssetAssociationResponse) changes)
                    )
                    .flatMap(request -> loadAssociations((AssetDetailAssociationViewModelConverter.AssetDetailAssociationViewModelConverterRequest) request))
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(associations -> onAssociationTypesLoaded((AssetDetailAssociationsViewModel) associations), throwable -> onLoadError((Throwable) throwable));
            // subsequent paging is only for current type
        } else if (associationTypes != null) {
            // Later pages fetch 30 items of the selected type only, convert each AssetAssociation
            // through associationMapper and collect them into one list, so the view receives a
            // page as a whole.
            disposable =
                    assetInteractor.getAssetAssociationList(assetId, page, 30, associationTypes).toObservable()
                    .flatMapIterable(response -> ((AssetAssociationResponse) response).getAssetAssociationViewModelList())
                    .flatMapSingle(association -> associationMapper.convert((AssetAssociation) association)).toList()
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(items -> onAssociationsLoaded((List) items), throwable -> onLoadError((Throwable) throwable));
        }

        disposables.add(disposable);
    }

    private static void logError(Throwable e) {
        Logger2.error(TAG, e);
    }

    private SingleSource<AssetDetailAssociationsViewModel> loadAssociations(AssetDetailAssociationViewModelConverter.AssetDetailAssociationViewModelConverterRequest assetResponse) {
        return associationLoader.convert(assetResponse);
    }

    private void onAssociationTypesLoaded(AssetDetailAssociationsViewModel associations) {
        this.associations = associations;
        // The current selection is passed to resolveType, so the helper decides whether it
        // survives a reload; the filter switch is enabled only when the model offers more than one
        // option.
        this.associationTypes = associationHelper.resolveType(this.associations, this.associationTypes);
        ((AssetListView) view).setFilter(associationHelper.labelFor(associationTypes), this.associations.getOptions().size() > 1);
        ((AssetListView) view).showTotalCount(1);

        showAssociations();
    }

    private void showAssociations() {
        ((AssetListView) view).appendItems(associationHelper.listFor(associations, associationTypes));
    }

    @Override
    public void refresh() {
        if (view != null) {
            // Drops all cached associations before asking for page 1, which reloads all three
            // types.
            associations = associationHelper.createEmptyState();
            pageSubject.onNext(1);
        }
    }

    @Override
    public void restoreList() {
        if (view != null) {
            if (associations != null) {
                ((AssetListView) view).showItems(associations.getOptions());
            }
        }
    }

    @Override
    public void selectAssociationType(Option option) {
        if (view != null) {
            // The option id is mapped back to a type, and any cached items for that type are shown
            // directly; only when that cache is empty does refresh() reload every type from page
            // 1.
            associationTypes = AssetDetailAssociationTypes.Companion.from(option.getId());

            ((AssetListView) view).setFilter(associationHelper.labelFor(associationTypes), associations.getOptions().size() > 1);
            ((AssetListView) view).showEmptyList();
            List items = associationHelper.listFor(associations, associationTypes);
            if (items.isEmpty()) {
                refresh();
            } else {
                ((AssetListView) view).appendItems(items);
            }
        }
    }

    @Override
    public void loadNextPage() {
        if (view != null) {
            // The next page is one past the helper's count for the current type; with a count of 2
            // this emits page 3.
            int currentCount = associationHelper.countFor(associations, associationTypes);
            pageSubject.onNext(currentCount + 1);
        }
    }

    @Override
    public void showModuleTitle(AssetAssociationViewModel assetAssociation) {
        // Only TICKETS and CHANGES modules with both a module and a display id update the view,
        // the first as a search hint and the second as a title; any other case does nothing.
        ModuleType2 module = assetAssociation.getModule();
        String displayId = assetAssociation.getModuleDisplayID();
        if (module != null && displayId != null) {
            switch (module) {
                case TICKETS:
                    ((AssetListView) view).showSearchHint(displayId);
                    break;
                case CHANGES:
                    ((AssetListView) view).showTitle(displayId);
                    break;
            }
        }
    }

    @Override
    public boolean isESMEnabled() {
        return userInteractor.isESMEnabled();
    }

    @Override
    public void attachView(ErrorView errorView) {
        // The view must be an AssetListView; any other ErrorView fails this cast with a
        // ClassCastException.
        attachView((AssetListView) errorView);
    }

    public void attachView(AssetListView view) {
        super.attachView(view);
        analytics.setScreenName(AnalyticsScreens.ASSOCIATIONS);
        subscribePageRequests();
    }
}
