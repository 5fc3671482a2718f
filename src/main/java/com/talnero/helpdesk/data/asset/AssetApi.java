/*
 * Calls the helpdesk server's asset endpoints and turns their replies into model objects. Every
 * method follows the same steps inside its callable. Headers come from
 * DataUtil.getCommonApiHeaders with the domain and auth token supplied by the base class.
 * AssetDataUtil builds the URL and, for create, edit and associate, the request body, and the
 * shared HttpClient sends it with a class or Type that the reply is parsed into. Reads use get and
 * changes use put, post or delete; most methods emit the parsed reply unchanged, while
 * fetchAutoCompleteUsers and searchAssetTagOrSerialNumber emit only one part of it.
 */
package com.talnero.helpdesk.data.asset;

import io.reactivex.Single;

import com.google.gson.reflect.TypeToken;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.data.asset.model.AutoCompleteUsersResponse;
import com.talnero.helpdesk.data.asset.model.GetAssociatedCIsResponse;
import com.talnero.helpdesk.data.asset.model.GetCIItemsResponse;
import com.talnero.helpdesk.data.asset.util.AssetDataUtil;
import com.talnero.helpdesk.data.base.BaseAuthenticatedApi;
import com.talnero.helpdesk.data.common.util.DataUtil;
import com.talnero.helpdesk.domain.asset.model.AssetAssociationResponse;
import com.talnero.helpdesk.domain.asset.model.AssetCiTypePropertiesResponse;
import com.talnero.helpdesk.domain.asset.model.AssetCreateEditResponse;
import com.talnero.helpdesk.domain.asset.model.AssetFormFieldDomainModel;
import com.talnero.helpdesk.domain.asset.model.AssetMainPropertiesResponse;
import com.talnero.helpdesk.domain.asset.model.AssetPropertiesResponse;
import com.talnero.helpdesk.domain.asset.model.CIItem;
import com.talnero.helpdesk.domain.asset.model.CITypesResponse;
import com.talnero.helpdesk.domain.asset.model.GetVendorDetailsResponse;
import com.talnero.helpdesk.domain.asset.model.ProductVendorInfoResponse;
import com.talnero.helpdesk.domain.asset.model.SearchAssetResponse;
import com.talnero.helpdesk.domain.user.model.GenericActionResult;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Each method returns an Single whose callable reads the domain and token, builds the URL and
 * sends the request. No network work happens until that callable runs, and each run picks up the
 * domain and token current at that time.
 */
public class AssetApi extends BaseAuthenticatedApi {
    /**
     * Passed as the first argument of each HttpClient call, so every request from this class is
     * tagged with the fully qualified class name.
     */
    private static final String TAG = AssetApi.class.getName();
    /**
     * Set only in the constructor and used by every callable, so requests from several subscribed
     * Singles all go through this one client instance.
     */
    private HttpClient httpClient;

    /**
     * The repository and error handler go to BaseAuthenticatedApi, from which getDomain and
     * getAuthToken are inherited; nothing in this class reads them directly.
     */
    public AssetApi(@NonNull UserRepository userRepository, @NonNull UserNotAvailableErrorHandler errorHandler, @NonNull HttpClient httpClient) {
        super(userRepository, errorHandler);
        this.httpClient = httpClient;
    }

    @NonNull
    public Single associateCIsToAModule(@NonNull String moduleId, @NonNull String moduleType, @NonNull String ciTypeId, @NonNull List<String> assetIdList) {
        // Anything thrown while building headers, URL or body, or by the HTTP call itself, reaches
        // the subscriber as an error instead of being thrown to the caller of this method.
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getAssociateCIsToAModuleUrl(getDomain(), moduleId, moduleType);
            // The helper's result becomes the body through toString, so the text sent is exactly
            // that object's string form.
            String requestBody = AssetDataUtil.getAssociateCIsToAModuleParam(ciTypeId, assetIdList).toString();

            return httpClient.put(TAG, headers, url, requestBody, "application/json; charset=utf-8", false, GenericActionResult.class);
        });
    }

    @NonNull
    public Single createAsset(@NonNull List<AssetFormFieldDomainModel> assetFormFieldList) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getCreateAssetUrl(getDomain());
            String requestBody = AssetDataUtil.formCreateOrEditAssetParam(assetFormFieldList);

            return httpClient.post(TAG, headers, url, requestBody, "application/json; charset=utf-8", false, AssetCreateEditResponse.class);
        });
    }

    @NonNull
    public Single dissociateCIsFromAModule(@NonNull String moduleId, @NonNull String assetIdToRemove) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getDissociateCIFromAModuleUrl(getDomain(), moduleId, assetIdToRemove);

            // No body and no content type are passed, so the request carries nothing beyond the
            // URL and headers.
            return httpClient.delete(TAG, headers, url, null, null, false, GenericActionResult.class);
        });
    }

    @NonNull
    public Single editAsset(@NonNull String assetId, @NonNull List<AssetFormFieldDomainModel> assetFormFieldList) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getEditAssetUrl(getDomain(), assetId);
            String requestBody = AssetDataUtil.formCreateOrEditAssetParam(assetFormFieldList);

            return httpClient.put(TAG, headers, url, requestBody, "application/json; charset=utf-8", false, AssetCreateEditResponse.class);
        });
    }

    @NonNull
    public Single fetchAutoCompleteUsers(@Nullable String searchText, @NonNull String usersType) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getFetchAutoCompleteUsersUrl(getDomain(), searchText, usersType);

            // The reply is parsed into the wrapper type first, and the cast is needed to reach
            // getResults.
            AutoCompleteUsersResponse response = (AutoCompleteUsersResponse) httpClient.get(TAG, headers, url, false, AutoCompleteUsersResponse.class);
            // Only the results are emitted, not the wrapper; if getResults returns null, RxJava's
            // fromCallable signals a NullPointerException to the subscriber instead of emitting a
            // value.
            return response.getResults();
        });
    }

    @NonNull
    public Single getAssetAssociationsList(@NonNull String assetId, int attributeId, int pageToLoad, String searchQuery) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getAssetAssociationsListUrl(getDomain(), assetId, attributeId, pageToLoad, searchQuery);

            return httpClient.get(TAG, headers, url, false, AssetAssociationResponse.class);
        });
    }

    @NonNull
    public Single getAssetCITypeProperties(@NonNull String assetId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getAssetCITypePropertiesUrl(getDomain(), assetId);

            return httpClient.get(TAG, headers, url, false, AssetCiTypePropertiesResponse.class);
        });
    }

    @NonNull
    public Single getAssetListByCiType(@NonNull String ciTypeId, int pageToLoad) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getAllAssetListForCiType(getDomain(), ciTypeId, pageToLoad);

            return httpClient.get(TAG, headers, url, false, GetCIItemsResponse.class);
        });
    }

    @NonNull
    public Single getAssetListByRequesterId(@NonNull String requesterId, int pageToLoad) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getAssetListForAgentUrl(getDomain(), requesterId, pageToLoad);

            return httpClient.get(TAG, headers, url, false, GetCIItemsResponse.class);
        });
    }

    /**
     * Has no nullness annotations, and its reply is parsed as a JSON array rather than a wrapper
     * object, so it needs a Type instead of a class.
     */
    public Single getAssetListForRequester(String requesterId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getAssetListForRequesterUrl(getDomain(), requesterId);

            // The anonymous subclass keeps the list's element type for parsing
            Type type = new TypeToken<List<CIItem>>() {
            }.getType();
            // The Type overload of get parses straight into List<CIItem>, and that list is the
            // value the Single emits.
            return httpClient.get(TAG, headers, url, false, type);
        });
    }

    @NonNull
    public Single getAssetMainProperties() {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getAssetMainPropertiesUrl(getDomain());

            return httpClient.get(TAG, headers, url, false, AssetMainPropertiesResponse.class);
        });
    }

    @NonNull
    public Single getAssetProperties(@NonNull String assetId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getAssetPropertiesUrl(getDomain(), assetId);

            return httpClient.get(TAG, headers, url, false, AssetPropertiesResponse.class);
        });
    }

    @NonNull
    public Single getAssociatedCIsForAModule(@NonNull String moduleId, @NonNull String moduleType) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getAssociatedCIsForAModuleUrl(getDomain(), moduleId, moduleType);

            return httpClient.get(TAG, headers, url, false, GetAssociatedCIsResponse.class);
        });
    }

    @NonNull
    public Single getCITypes() {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getCITypesUrl(getDomain());

            return httpClient.get(TAG, headers, url, false, CITypesResponse.class);
        });
    }

    @NonNull
    public Single getProductVendorInfo(@NonNull String productId, @NonNull String vendorId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getProductVendorInfoUrl(getDomain(), productId, vendorId);

            return httpClient.get(TAG, headers, url, false, ProductVendorInfoResponse.class);
        });
    }

    @NonNull
    public Single getVendorDetails(@NonNull String vendorId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getVendorDetailsUrl(getDomain(), vendorId);

            return httpClient.get(TAG, headers, url, false, GetVendorDetailsResponse.class);
        });
    }

    @NonNull
    public Single searchAsset(@NonNull String query, int pageToLoad) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getSearchAssetUrl(getDomain(), query, pageToLoad);

            return httpClient.get(TAG, headers, url, false, GetCIItemsResponse.class);
        });
    }

    @NonNull
    public Single searchAssetForScanBarCode(@NonNull String query, int pageToLoad) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getSearchCIItemsForBarcodeScanUrl(getDomain(), query, pageToLoad);

            return httpClient.get(TAG, headers, url, false, GetCIItemsResponse.class);
        });
    }

    @NonNull
    public Single searchAssetTagOrSerialNumber(@NonNull String searchText, @NonNull int attributeId, @NonNull boolean isSearchExact) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getSearchAssetTagAndSerialNumberUrl(getDomain(), searchText, attributeId, isSearchExact);

            SearchAssetResponse response = (SearchAssetResponse) httpClient.get(TAG, headers, url, false, SearchAssetResponse.class);
            // Only the config item is emitted; a null config item makes the Single fail with a
            // NullPointerException instead of emitting.
            return response.getConfigItem();
        });
    }

    @NonNull
    public Single searchCIItemByCIType(@NonNull String searchText, @NonNull String ciTypeId, int pageToLoad) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getSearchCIItemsByCITypeUrl(getDomain(), searchText, ciTypeId, pageToLoad);

            return httpClient.get(TAG, headers, url, false, GetCIItemsResponse.class);
        });
    }

    @NonNull
    public Single searchCIItemByRequester(@NonNull String searchText, @NonNull String requesterId, int pageToLoad) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getSearchCIItemsByRequesterIdUrl(getDomain(), searchText, requesterId, pageToLoad);

            return httpClient.get(TAG, headers, url, false, GetCIItemsResponse.class);
        });
    }

    @NonNull
    public Single searchCIItemForRequester(@NonNull String searchText) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getSearchCIItemsForRequesterUrl(getDomain(), searchText);

            return httpClient.get(TAG, headers, url, false, GetCIItemsResponse.class);
        });
    }

    @NonNull
    public Single updateLastAuditDate(@NonNull String assetId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = AssetDataUtil.getUpdateLastAuditDateUrl(getDomain(), assetId);

            return httpClient.put(TAG, headers, url, null, null, false, GenericActionResult.class);
        });
    }
}
