/*
 * Serves asset and configuration item (CI) requests for the domain layer by calling AssetApi and
 * reshaping the reactive results. Plain lookups either return the API Single unchanged or map a
 * response object down to its list. Write actions turn a success or status flag into a Completable
 * that either completes or fails with AssetActionFailedError. Associating CIs and a barcode scan
 * that finds items also run the app review use case before completing. The current user, read
 * through BaseAuthenticatedInteractor, decides which scan endpoint is called, and AppStore holds
 * the coach screen flag.
 */
package com.talnero.helpdesk.domain.asset.interactor.impl;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.data.asset.AssetApi;
import com.talnero.helpdesk.data.asset.model.GetAssociatedCIsResponse;
import com.talnero.helpdesk.data.asset.model.GetCIItemsResponse;
import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.domain.asset.exception.AssetActionFailedError;
import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.asset.model.AssetCreateEditResponse;
import com.talnero.helpdesk.domain.asset.model.AssetDetailAssociationTypes;
import com.talnero.helpdesk.domain.asset.model.AssetFormFieldDomainModel;
import com.talnero.helpdesk.domain.asset.model.CIItem;
import com.talnero.helpdesk.domain.asset.model.CITypesResponse;
import com.talnero.helpdesk.domain.asset.model.ProductVendorInfoResponse;
import com.talnero.helpdesk.domain.asset.util.AssetDomainUtil;
import com.talnero.helpdesk.domain.base.BaseAuthenticatedInteractor;
import com.talnero.helpdesk.domain.user.model.GenericActionResult;
import com.talnero.helpdesk.v2.domain.base.extension.NonFailableUseCaseExtensionKt;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import org.apache.commons.lang.StringUtils;

import java.util.List;

public class AssetInteractorImpl extends BaseAuthenticatedInteractor implements AssetInteractor {
    /**
     * Invoked only by associateCIs and searchAssetForScanBarcode, to record a user action for the
     * app review prompt.
     */
    private final AppReviewUseCase appReviewUseCase;
    /**
     * Backing store for the coach screen flag, which this class reads and sets.
     */
    private AppStore appStore;
    private AssetApi assetApi;

    /**
     * All four dependencies are stored as given; the user interactor goes to the base class, which
     * supplies getCurrentUser().
     */
    public AssetInteractorImpl(@NonNull AuthenticatedUserInteractor authenticatedUserInteractor, @NonNull AssetApi assetApi, @NonNull AppStore appStore, @NonNull AppReviewUseCase appReviewUseCase) {
        super(authenticatedUserInteractor);
        this.assetApi = assetApi;
        this.appStore = appStore;
        this.appReviewUseCase = appReviewUseCase;
    }

    /**
     * The module type is used twice: as the module string in the request and, through
     * AssetDomainUtil, as the parameter key for the list of asset ids. A successful result becomes
     * the completion of the app review use case for AssociateAsset; any other result fails with
     * AssetActionFailedError.
     */
    @Override
    @NonNull
    public Completable associateCIs(@NonNull ModuleType moduleType, @NonNull String displayId, @NonNull List<String> registeredAssetIds) {
        return assetApi.associateCIsToAModule(moduleType.getModuleString(), displayId, AssetDomainUtil.getModuleApiParamKeyStr(moduleType), registeredAssetIds)
            .flatMapCompletable(genericActionResult -> {
                // The API Single is raw, so the emitted item must be cast before its flag can be
                // read.
                if (((GenericActionResult) genericActionResult).isSuccess()) {
                    return NonFailableUseCaseExtensionKt.invokeRXCompletable(appReviewUseCase, new AppReviewUseCase.Param(AppReviewUseCase.UserAction.AssociateAsset));
                } else {
                    return Completable.error(new AssetActionFailedError());
                }
            });
    }

    /**
     * Unlike editAsset, the create response is passed through as is, so callers must inspect the
     * status flag themselves.
     */
    @Override
    @NonNull
    public Single createAsset(@NonNull List<AssetFormFieldDomainModel> fieldList) {
        return assetApi.createAsset(fieldList);
    }

    /**
     * Same success check as associateCIs, but a successful dissociation does not touch the app
     * review use case.
     */
    @Override
    @NonNull
    public Completable dissociateCIsFromAModule(@NonNull String cmdbId, @NonNull String displayId) {
        return assetApi.dissociateCIsFromAModule(cmdbId, displayId)
            .flatMapCompletable(genericActionResult -> {
                if (((GenericActionResult) genericActionResult).isSuccess()) {
                    return Completable.complete();
                } else {
                    return Completable.error(new AssetActionFailedError());
                }
            });
    }

    /**
     * Success comes from AssetCreateEditResponse.isStatus(); the returned item and error text are
     * dropped, and a false status becomes AssetActionFailedError.
     */
    @Override
    @NonNull
    public Completable editAsset(@NonNull String assetId, @NonNull List<AssetFormFieldDomainModel> fieldList) {
        return assetApi.editAsset(assetId, fieldList)
            .flatMapCompletable(assetCreateEditResponse -> {
                if (((AssetCreateEditResponse) assetCreateEditResponse).isStatus()) {
                    return Completable.complete();
                } else {
                    return Completable.error(new AssetActionFailedError());
                }
            });
    }

    @Override
    @NonNull
    public Single fetchAutoCompleteUsers(@Nullable String keyword, @NonNull String ids) {
        return assetApi.fetchAutoCompleteUsers(keyword, ids);
    }

    /**
     * The association type enum is sent as its value, not as its name.
     */
    @Override
    @NonNull
    public Single getAssetAssociationList(String assetId, int pageNumber, int pageSize, AssetDetailAssociationTypes type) {
        return assetApi.getAssetAssociationsList(assetId, pageNumber, pageSize, type.getValue());
    }

    @Override
    @NonNull
    public Single getAssetCITypeProperties(@NonNull String ciTypeId) {
        return assetApi.getAssetCITypeProperties(ciTypeId);
    }

    @Override
    @NonNull
    public Single getAssetList(@NonNull String ciTypeId, @Nullable String requesterId, int page, int pageSize) {
        // When StringUtils.isNotBlank(requesterId) holds, the list comes from the requester endpoint and ciTypeId
        // is not sent.
        if (StringUtils.isNotBlank(requesterId)) {
            return assetApi.getAssetListByRequesterId(requesterId, page).map(response -> ((GetCIItemsResponse) response).getResults());
        }
        // A null, empty or whitespace-only requesterId reaches this call; for example "  " is
        // blank, so the list is fetched by ciTypeId.
        return assetApi.getAssetListByCiType(ciTypeId, page)
            .map(response -> ((GetCIItemsResponse) response).getResults());
    }

    @Override
    @NonNull
    public Single getAssetListForRequester(@Nullable String requesterId) {
        return assetApi.getAssetListForRequester(requesterId);
    }

    @Override
    @NonNull
    public Single getAssetMainProperties() {
        return assetApi.getAssetMainProperties();
    }

    @Override
    @NonNull
    public Single getAssetProperties(@NonNull String id) {
        return assetApi.getAssetProperties(id);
    }

    /**
     * The module is identified by its module string and display id; only the CMDB request list is
     * emitted.
     */
    @Override
    @NonNull
    public Single getAssociatedCIsForAModule(@NonNull ModuleType moduleType, @NonNull String moduleDisplayId) {
        return assetApi.getAssociatedCIsForAModule(moduleType.getModuleString(), moduleDisplayId).map(response -> ((GetAssociatedCIsResponse) response).getCmdbRequests());
    }

    @Override
    @NonNull
    public Single getCITypes() {
        return assetApi.getCITypes().map(response -> ((CITypesResponse) response).getCiTypes());
    }

    @Override
    @NonNull
    public Single getProductVendorInfo(@NonNull String productIds, @NonNull String vendorIds) {
        return assetApi.getProductVendorInfo(productIds, vendorIds).map(response -> ((ProductVendorInfoResponse) response).getProductVendor());
    }

    @Override
    @NonNull
    public Single getVendorDetails(@NonNull String vendorId) {
        return assetApi.getVendorDetails(vendorId);
    }

    /**
     * Reads the persisted flag; it becomes true once setAssetListCoachScreenShown has run.
     */
    @Override
    public boolean isAssetListCoachScreenShown() {
        return appStore.isAssetListCoachScreenShown();
    }

    @Override
    @NonNull
    public Single searchAsset(@NonNull String assetName, int page) {
        return assetApi.searchAsset(assetName, page).map(response -> ((GetCIItemsResponse) response).getResults());
    }

    /**
     * Agents get the paged barcode search; other users get the requester CI search, which takes no
     * page number, so page is ignored for them.
     */
    @Override
    @NonNull
    public Single searchAssetForScanBarcode(@NonNull String searchData, int page) {
        Single scanAssetSearchSingle;

        // getCurrentUser() is read when this method is called, not when the returned Single is
        // subscribed.
        if (getCurrentUser().isAgent()) {
            scanAssetSearchSingle = assetApi.searchAssetForScanBarCode(searchData, page);
        } else {
            scanAssetSearchSingle = assetApi.searchCIItemForRequester(searchData);
        }

        // A scan that finds assets counts towards the app review prompt; the search result is emitted afterwards.
        return scanAssetSearchSingle.flatMapCompletable(getCIItemsResponse -> {
            List<CIItem> results = ((GetCIItemsResponse) getCIItemsResponse).getResults();

            // A null or empty result list completes at once without recording a ScanAsset action.
            if (results != null && !results.isEmpty()) {
                return NonFailableUseCaseExtensionKt.invokeRXCompletable(appReviewUseCase, new AppReviewUseCase.Param(AppReviewUseCase.UserAction.ScanAsset));
            }

            return Completable.complete();
        })
            .andThen(scanAssetSearchSingle)
            .map(response -> ((GetCIItemsResponse) response).getResults());
    }

    @Override
    @NonNull
    public Single searchCIItemByCIType(@NonNull String ciTypeId, @NonNull String searchText, int pageNumber) {
        return assetApi.searchCIItemByCIType(ciTypeId, searchText, pageNumber).map(response -> ((GetCIItemsResponse) response).getResults());
    }

    @Override
    @NonNull
    public Single searchCIItemByRequesterId(@NonNull String ciTypeId, @NonNull String searchText, int pageNumber) {
        return assetApi.searchCIItemByRequester(ciTypeId, searchText, pageNumber).map(response -> ((GetCIItemsResponse) response).getResults());
    }

    /**
     * Takes no page number and emits only the results list of the requester search.
     */
    @Override
    public Single searchCIItemForRequester(String barcode) {
        return assetApi.searchCIItemForRequester(barcode).map(response -> ((GetCIItemsResponse) response).getResults());
    }

    /**
     * Always stores true; no method here clears the flag.
     */
    @Override
    public void setAssetListCoachScreenShown() {
        appStore.setAssetListCoachScreenShown(true);
    }

    /**
     * A false success flag from the audit date update fails with AssetActionFailedError; success
     * completes with no further action.
     */
    @Override
    @NonNull
    public Completable updateLastAuditDate(@NonNull String assetId) {
        return assetApi.updateLastAuditDate(assetId)
            .flatMapCompletable(genericActionResult -> {
                if (((GenericActionResult) genericActionResult).isSuccess()) {
                    return Completable.complete();
                } else {
                    return Completable.error(new AssetActionFailedError());
                }
            });
    }

}
