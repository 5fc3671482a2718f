/*
 * Drives the asset list screen: it loads the asset type options, pages through the assets of the
 * chosen type, and handles barcode scans and the add-asset flow. Type options come from a V2 or
 * legacy source picked by the ASSET_API_V2 flag. showCITypes puts a default option first and
 * selects it, which resets paging. Page numbers pass through a PublishSubject that attachView
 * creates, so attachView must run before any paging call. A scan either opens the matching asset
 * or list, or falls through to the create form with the barcode put into the asset_tag field.
 */
package asset.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.analytics2.AnalyticsTracker;
import app.asset.converter.AssetTypeMapper;
import app.asset.converter.CiItemConverter;
import app.asset.converter.CiTypeConverter;
import app.channel.PGAssetType;
import app.mapping.SuspendMapperKt;
import app.modules.repository.ModuleRepository;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.template.TemplateRenderer;
import app.view2.AssetMainView;

import account.Option;

import assetdetail.AssetScreens;

import asset.contract.AssetPresenter;
import asset.model.AssetListItemViewModel;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.asset.model.AssetFieldProperty;
import com.talnero.helpdesk.domain.asset.model.AssetFieldSectionProperty;
import com.talnero.helpdesk.domain.asset.model.AssetMainPropertiesResponse;
import com.talnero.helpdesk.domain.asset.model.CIItem;
import com.talnero.helpdesk.domain.asset.model.CIType;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.asset.interactor.AssetFlutterInteractorExtensionKt;

import talnero.libraries.feature.flag.FeatureFlag;
import talnero.libraries.feature.flag.FeatureFlagManager;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import app.logging.Logger2;

import app.text.StringUtils;

import java.util.List;

public class AssetListPresenter extends BaseAccountPresenter implements AssetPresenter {
    private static final String TAG = "G2.m0";
    private AssetInteractor assetInteractor;
    private CiItemConverter ciItemMapper;
    private CiTypeConverter ciTypeMapper;
    private final AssetTypeMapper assetTypeUseCase;
    private final ModuleRepository assetTypeSource;
    private AnalyticsTracker analytics;
    /**
     * Null until selectCIType runs; while it is null, loadAssetPage cancels the request in flight
     * but starts no new one.
     */
    private Option selectedCiType;
    private Context context;
    /**
     * Cached type options with the default option at index 0, added by showCITypes; null until the
     * first getCITypes succeeds.
     */
    private List ciTypes;
    /**
     * Created only in attachView(AssetMainView); resetPaging and loadNextPage push into it, so
     * they need that call to have happened.
     */
    private PublishSubject pageSubject;
    /**
     * Next page to request: resetPaging sets it to 1 and each non-empty page adds one, so after
     * pages 1 and 2 load it holds 3.
     */
    private int page;
    /**
     * The page request in flight, kept apart from disposables so the next page request can cancel
     * just this one.
     */
    private Disposable listDisposable;

    public AssetListPresenter(Context context, UserInteractor interactor, AssetInteractor assetInteractor,
                              final ModuleRepository assetTypeSource,
                              AnalyticsTracker analytics, CiItemConverter ciItemMapper,
                              CiTypeConverter ciTypeMapper,
                              AssetTypeMapper assetTypeUseCase) {
        super(interactor);
        this.context = context;
        this.assetInteractor = assetInteractor;
        this.assetTypeSource = assetTypeSource;
        this.ciItemMapper = ciItemMapper;
        this.ciTypeMapper = ciTypeMapper;
        this.assetTypeUseCase = assetTypeUseCase;
        this.analytics = analytics;
    }

    @Override
    public void openAsset(AssetListItemViewModel assetListItem) {
        if (view == null) return;
        ((AssetMainView) view).openAssetDetail(assetListItem);
    }

    @Override
    public void onFetchComplete(boolean refresh, String error) {
        if (view == null) return;
        // A refresh restarts at page 1, which clears the shown assets before reloading.
        if (refresh) resetPaging();
        if (!TextUtils.isEmpty(error)) {
            ((AssetMainView) view).showError(error);
        }
    }

    @Override
    public void onAddAssetFlow() {
        // A null barcode means no asset_tag prefill, and openCreateAsset receives true.
        fetchAssetDetails(null);
    }

    @Override
    public void onAssetCreated(String assetId) {
        if (view == null) return;
        ((AssetMainView) view).showError(TemplateRenderer.INSTANCE.render(context.getString(2131886249)));
    }

    @Override
    public void getCITypes() {
        if (view == null) return;

        // The flag picks the source; both branches yield a Single list of type options that
        // showCITypes receives.
        Single fetchTypes = FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.ASSET_API_V2)
                ? fetchAssetTypes()
                : fetchCITypesLegacy();

        Disposable disposable = fetchTypes
                .compose(Schedulers.completableSchedulers())
                .subscribe(types -> showCITypes((List) types), error -> onBarcodeError((Throwable) error));
        disposables.add(disposable);
    }

    @Override
    public void attachView(ErrorView view) {
        this.attachView((AssetMainView) view);
    }

    @Override
    public void selectDefaultCIType() {
        // Index 0 is the default option added by showCITypes, so ciTypes must already be filled by
        // a successful getCITypes.
        selectCIType((Option) ciTypes.get(0));
    }

    /**
     * Search by Barcode started
     */
    @Override
    public void searchByBarcode(String barcode) {
        if (view == null) return;

        ((AssetMainView) view).closeEditor();
        // Each scan match is converted to a list item model, and all of them are gathered into one
        // list before the view sees any.
        Disposable disposable = assetInteractor.searchAssetForScanBarcode(barcode, 1)
                .toObservable()
                .flatMapIterable(it -> (List) it)
                .flatMapSingle(item -> ciItemMapper.convertItem((CIItem) item))
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe((result) -> onBarcodeResults(barcode, (List) result), error -> onBarcodeFailed((Throwable) error));
        disposables.add(disposable);
    }

    private void onBarcodeResults(String barcode, List result) {
        showBarcodeResult(result, barcode);
    }

    private void onBarcodeError(Throwable error) {
        if (view != null) handleError(error, ErrorDisplay.Message);
    }

    private void onBarcodeFailed(Throwable error) {
        if (view == null) return;
        ((AssetMainView) view).hideMainLoading();
        handleError(error, ErrorDisplay.Message);
    }

    private void showBarcodeResult(List result, String barcode) {
        if (view == null) return;
        ((AssetMainView) view).hideMainLoading();
        // Zero matches open the create form prefilled with the barcode, one match opens that
        // asset, and several open a list for the barcode; for example, barcode "A1" with no match
        // leads to fetchAssetDetails("A1").
        if (result.isEmpty()) {
            fetchAssetDetails(barcode);
        } else if (result.size() == 1) {
            ((AssetMainView) view).openScannedAsset((AssetListItemViewModel) result.get(0), true);
        } else {
            ((AssetMainView) view).openAssetList(result, barcode);
        }
    }



    /**
     * Besides attaching, sets the list screen name and creates a new page subject, which paging
     * needs before any page is requested.
     */
    public void attachView(AssetMainView view) {
        super.attachView(view);
        analytics.setScreenName(AssetScreens.ASSET_LIST);
        observeListCount();
    }

    @Override
    public void resetPaging() {
        if (view == null) return;
        page = 1;
        pageSubject.onNext(page);
    }

    @Override
    public void loadNextPage() {
        // Emits the page field as it stands; after an empty page showAllLoaded ran and the field
        // did not advance, so the same page is asked for again.
        if (view != null) pageSubject.onNext(page);
    }

    @Override
    public void restoreList() {
        if (view == null) return;
        // Shows the cached types again without a request; does nothing before the first load.
        if (ciTypes != null) ((AssetMainView) view).showCiTypes(ciTypes);
    }

    @Override
    public void selectCIType(Option ciType) {
        if (view == null) return;
        selectedCiType = ciType;
        ((AssetMainView) view).showCiTypeName(ciType.getName());
        // Changing the type restarts at page 1, which clears the assets of the previous type.
        resetPaging();
    }

    private void observeListCount() {
        pageSubject = PublishSubject.create();
        Disposable disposable = pageSubject
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(data -> this.loadAssetPage((int) data), error -> logError((Throwable) error));
        disposables.add(disposable);
    }

    private void logError(Throwable throwable) {
        Logger2.error(TAG, throwable);
    }

    @Override
    public void onAddAssetClicked() {
        if (view == null) return;
        analytics.setScreenName(AssetScreens.ASSET_EMPTY);
        ((AssetMainView) view).openBarcodeScanner();
    }

    /**
     * Helper Methods
     */
    private void fetchAssetDetails(String barcode) {
        if (view == null) return;
        analytics.setScreenName(AssetScreens.ASSET_DETAIL);
        // Without manage rights in at least one workspace, only an error string is shown and no
        // properties are fetched.
        if (userInteractor.canManageCiForAtleastOneWorkspace()) {
            ((AssetMainView) view).showMainLoading();
            // Success leads to the create form; failure goes through onCITypesError to
            // showListError, which shows the editor again and reports a message.
            Disposable disposable = assetInteractor.getAssetMainProperties()
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                        result -> onAssetPropertiesLoaded(barcode, (AssetMainPropertiesResponse) result),
                        throwable -> onCITypesError((Throwable) throwable)
                );
            disposables.add(disposable);
        } else {
            ((AssetMainView) view).showError(context.getString(2131886516));
        }
    }

    private void onAssetPropertiesLoaded(String barcode, AssetMainPropertiesResponse result) {
        showAssetProperties(barcode, result);
    }

    private void showAssetProperties(String barcode, AssetMainPropertiesResponse result) {
        if (view == null) return;
        ((AssetMainView) view).showEditor();
        // A null response still shows the editor but opens no create form.
        if (result != null) {
            applyAssetTag(barcode, result.getItemProperties());
        }
    }

    /**
     * Legacy source: each CIType is converted with ciTypeMapper, and the results are gathered into
     * one list.
     */
    private Single fetchCITypesLegacy() {
        return assetInteractor.getCITypes()
                .toObservable()
                .flatMapIterable(city -> (List) city)
                .flatMapSingle(cityCIType -> ciTypeMapper.convertType((CIType) cityCIType))
                .toList();
    }

    /**
     * V2 source: concatMap converts one asset type at a time in source order, so the options keep
     * the repository's order.
     */
    private Single fetchAssetTypes() {
        return AssetFlutterInteractorExtensionKt.getAssetTypesRx(assetTypeSource)
                .toObservable()
                .concatMapIterable(it -> (List) it)
                .concatMapSingle(item -> runAssetTypeUseCase((PGAssetType) item))
                .toList();
    }

    private SingleSource runAssetTypeUseCase(PGAssetType item) {
        // Wraps the mapper call for one asset type as a SingleSource that concatMapSingle can
        // chain.
        return SuspendMapperKt.mapBlocking(assetTypeUseCase, new AssetTypeMapper
                .Input(item));
    }

    /**
     * Fields are changed in place, then the same sections are wrapped in a new response. The
     * second openCreateAsset argument is true when no barcode was given.
     */
    private void applyAssetTag(String barcode, List<AssetFieldSectionProperty> itemProperties) {
        // Only the first "asset_tag" field found is filled with the barcode
        sections:
        for (AssetFieldSectionProperty eachAssetMainProperty : itemProperties) {
            // Null sections and null fields are skipped instead of stopping the search.
            if (eachAssetMainProperty == null) continue;
            for (AssetFieldProperty eachAssetField : eachAssetMainProperty.getFields()) {
                if (eachAssetField != null) {
                    if ("asset_tag".equals(eachAssetField.getFieldName())) {
                        // On the add-asset path barcode is null, so the field's value is set to
                        // null.
                        eachAssetField.setFieldValue(barcode);
                        break sections;
                    }
                }
            }
        }
        if (view != null) {
            // Built from the same edited section list, so the view receives the changed asset_tag
            // value.
            AssetMainPropertiesResponse assetMainPropertiesResponse = new AssetMainPropertiesResponse(itemProperties);
            ((AssetMainView) view).openCreateAsset(assetMainPropertiesResponse, StringUtils.isNullOrEmpty(barcode));
        }
    }

    private void onCITypesError(Throwable throwable) {
        showListError(throwable);
    }

    private void showListError(Throwable throwable) {
        if (view == null) return;
        ((AssetMainView) view).showEditor();
        handleError(throwable, ErrorDisplay.Message);
    }

    private void loadAssetPage(int page) {
        if (view == null) return;

        // Cancelling the earlier request first keeps an older page from landing after a newer one,
        // such as a reset to page 1 while page 3 is still loading.
        if (listDisposable != null) {
            listDisposable.dispose();
        }

        // This check comes after the cancel, so even with no type selected any earlier request is
        // stopped.
        if (selectedCiType == null) return;

        // Page 1 clears the view first, so a reset replaces the list instead of appending to it.
        if (page == 1) ((AssetMainView) view).clearAssets();
        ((AssetMainView) view).showPageLoading(page);
        // Requests 30 items for the selected type's id and the given page, converting each CIItem
        // to a list item model.
        Disposable disposable = assetInteractor.getAssetList(selectedCiType.getId(), null, page, 30)
                .toObservable()
                .flatMapIterable(assetList -> (List) assetList)
                .flatMapSingle(asset -> ciItemMapper.convertItem((CIItem) asset))
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(items -> showAssetPage((List) items), error -> showPageError((Throwable) error));
        listDisposable = disposable;
        disposables.add(listDisposable);
    }

    private void showPageError(Throwable throwable) {
        if (view == null) return;
        ((AssetMainView) view).hidePageLoading(page);
        // A failure does not advance the field page, so it still names the failed page: a page 1
        // failure shows in the view, a later page's failure as a message.
        handleError(throwable, page == 1 ? ErrorDisplay.View : ErrorDisplay.Message);
    }

    private void showAssetPage(List<AssetListItemViewModel> items) {
        if (view == null) return;
        ((AssetMainView) view).hidePageLoading(page);
        if (items.size() > 0) {
            ((AssetMainView) view).addAssets(items);
            // Only a non-empty page advances the counter.
            page++;
        } else {
            ((AssetMainView) view).showAllLoaded();
        }
        // The coach mark follows the first page result, and the flag is stored through the
        // interactor, so it is skipped while isAssetListCoachScreenShown returns true.
        if (!assetInteractor.isAssetListCoachScreenShown()) {
            ((AssetMainView) view).showCoachMark();
            assetInteractor.setAssetListCoachScreenShown();
        }
    }

    private void showCITypes(List<Option> tiCities) {
        if (view == null) return;
        // Puts a default option, built from a string resource, at the top of the fetched list and
        // selects it, which starts paging at page 1.
        Option defaultValueOption = new Option(context.getString(2131886553), "", -1);
        tiCities.add(0, defaultValueOption);
        ciTypes = tiCities;
        selectCIType((Option) tiCities.get(0));
    }

}
