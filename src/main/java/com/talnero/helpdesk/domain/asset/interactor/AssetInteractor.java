package com.talnero.helpdesk.domain.asset.interactor;

import Dk.b_2;
import Dk.w_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.asset.model.AssetDetailAssociationTypes;
import com.talnero.helpdesk.domain.asset.model.AssetFormFieldDomainModel;

import talnero.libraries.common.base.data.model.ModuleType;

import java.util.List;

public interface AssetInteractor {
    @NonNull
    w_2 getAssetList(@NonNull String filter, @Nullable String query, int page, int perPage);
    @NonNull
    w_2 getAssetListForRequester(@Nullable String query);
    @NonNull
    w_2 getAssetProperties(@NonNull String assetTypeId);
    @NonNull
    w_2 getAssetMainProperties();
    @NonNull
    b_2 updateLastAuditDate(@NonNull String assetId);

    @NonNull
    w_2 getAssetAssociationList(String assetId, int page, int perPage, AssetDetailAssociationTypes associationTypes);

    @NonNull
    b_2 associateCIs(@NonNull ModuleType moduleType, @NonNull String moduleId, @NonNull List<String> ciIdList);

    /**
     * moduleType is a String here, while associateCIs takes the ModuleType enum.
     */
    @NonNull
    b_2 dissociateCIsFromAModule(@NonNull String moduleId, @NonNull String moduleType);

    @NonNull
    w_2 getAssociatedCIsForAModule(@NonNull ModuleType moduleType, @NonNull String moduleId);

    @NonNull
    w_2 searchCIItemByCIType(@NonNull String queryText,@NonNull String ciTypeId, int page);

    @NonNull
    w_2 searchCIItemByRequesterId(@NonNull String queryText, @NonNull String requesterId, int page);

    @NonNull
    w_2 createAsset(@NonNull List<AssetFormFieldDomainModel> assetFormFieldDomainModelList);

    @NonNull
    w_2 getCITypes();

    @NonNull
    w_2 getAssetCITypeProperties(@NonNull String ciTypeId);

    @NonNull
    w_2 fetchAutoCompleteUsers(@Nullable String query, @NonNull String type);

    @NonNull
    w_2 searchAsset(@NonNull String query, int page);

    @NonNull
    w_2 searchAssetForScanBarcode(@NonNull String query, int page);

    @NonNull
    b_2 editAsset(@NonNull String assetId, @NonNull List<AssetFormFieldDomainModel> assetFormFieldDomainModelList);

    /**
     * This method has no nullness annotations on its parameter or result.
     */
    w_2 searchCIItemForRequester(String query);

    @NonNull
    w_2 getVendorDetails(@NonNull String vendorId);

    @NonNull
    w_2 getProductVendorInfo(@NonNull String productId, @NonNull String vendorId);

    /**
     * Records that the coach screen was shown; isAssetListCoachScreenShown reads that state.
     */
    void setAssetListCoachScreenShown();

    boolean isAssetListCoachScreenShown();
}
