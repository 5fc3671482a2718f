/*
 * Declares asset and configuration item operations as RxJava streams. Lookups, searches and
 * creation return a Single, while audit date updates, edits, associations and dissociations return
 * a Completable that only signals completion or error. The Single types are raw, so callers must
 * know and cast the emitted value. Only the coach screen pair is synchronous: a setter with no
 * argument and a boolean query.
 */
package com.talnero.helpdesk.domain.asset.interactor;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.asset.model.AssetDetailAssociationTypes;
import com.talnero.helpdesk.domain.asset.model.AssetFormFieldDomainModel;

import talnero.libraries.common.base.data.model.ModuleType;

import java.util.List;

public interface AssetInteractor {
    @NonNull
    Single getAssetList(@NonNull String filter, @Nullable String query, int page, int perPage);
    @NonNull
    Single getAssetListForRequester(@Nullable String query);
    @NonNull
    Single getAssetProperties(@NonNull String assetTypeId);
    @NonNull
    Single getAssetMainProperties();
    @NonNull
    Completable updateLastAuditDate(@NonNull String assetId);

    @NonNull
    Single getAssetAssociationList(String assetId, int page, int perPage, AssetDetailAssociationTypes associationTypes);

    /**
     * Takes the module type as a ModuleType enum, while dissociateCIsFromAModule takes it as a
     * String, so callers must supply it in the right form for each.
     */
    @NonNull
    Completable associateCIs(@NonNull ModuleType moduleType, @NonNull String moduleId, @NonNull List<String> ciIdList);

    @NonNull
    Completable dissociateCIsFromAModule(@NonNull String moduleId, @NonNull String moduleType);

    @NonNull
    Single getAssociatedCIsForAModule(@NonNull ModuleType moduleType, @NonNull String moduleId);

    @NonNull
    Single searchCIItemByCIType(@NonNull String queryText,@NonNull String ciTypeId, int page);

    @NonNull
    Single searchCIItemByRequesterId(@NonNull String queryText, @NonNull String requesterId, int page);

    @NonNull
    Single createAsset(@NonNull List<AssetFormFieldDomainModel> assetFormFieldDomainModelList);

    @NonNull
    Single getCITypes();

    @NonNull
    Single getAssetCITypeProperties(@NonNull String ciTypeId);

    @NonNull
    Single fetchAutoCompleteUsers(@Nullable String query, @NonNull String type);

    @NonNull
    Single searchAsset(@NonNull String query, int page);

    @NonNull
    Single searchAssetForScanBarcode(@NonNull String query, int page);

    @NonNull
    Completable editAsset(@NonNull String assetId, @NonNull List<AssetFormFieldDomainModel> assetFormFieldDomainModelList);

    /**
     * Unlike the methods around it, this one has no nullability annotations on its parameter or
     * result.
     */
    Single searchCIItemForRequester(String query);

    @NonNull
    Single getVendorDetails(@NonNull String vendorId);

    @NonNull
    Single getProductVendorInfo(@NonNull String productId, @NonNull String vendorId);

    void setAssetListCoachScreenShown();

    boolean isAssetListCoachScreenShown();
}
