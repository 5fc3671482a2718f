/*
 * Builds absolute https URLs by prefixing the host to an AssetDataConstants template and filling
 * its %s slots with String.format, plus the JSON bodies for attaching CIs to a module and for
 * creating or editing an asset. Free-text searches are encoded with Uri.encode and the tag and
 * serial search with URLEncoder, while ids go in as given. The JSON builders log any exception
 * through Logger2 and still return what was built.
 */
package com.talnero.helpdesk.data.asset.util;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.asset.model.AssetFormFieldDomainModel;

import java.net.URLEncoder;
import java.util.List;

import app.logging.Logger2;

import app.text.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssetDataUtil {

    /**
     * Log tag for errors caught in the JSON builders.
     */
    private static final String TAG = AssetDataUtil.class.getCanonicalName();

    /**
     * Encodes the query so spaces and reserved characters survive, e.g. "hp laptop" and page 2
     * give sSearch=hp%20laptop and page=2.
     */
    @NonNull
    public static String getSearchAssetUrl(@NonNull String host, @NonNull String query, int page) {
        String path = "https://" + host + AssetDataConstants.SEARCH_ASSET_PATH;
        return String.format(path, Uri.encode(query), page);
    }

    /**
     * Uses the same template as getSearchAssetUrl; a barcode ABC 1 is sent as
     * sSearch=%22ABC%201%22.
     */
    @NonNull
    public static String getSearchCIItemsForBarcodeScanUrl(@NonNull String host, @NonNull String barcode, int page) {
        String path = "https://" + host + AssetDataConstants.SEARCH_ASSET_PATH;
        // the scanned value is quoted so it is searched as one exact term
        return String.format(path, Uri.encode("\"" + barcode + "\""), page);
    }

    /**
     * URLEncoder uses form encoding, so a space becomes + rather than %20; if encoding throws, the
     * raw value is used.
     */
    @NonNull
    public static String getSearchAssetTagAndSerialNumberUrl(
            @NonNull String host, @NonNull String assetTagAndSerialNumber,
            @NonNull int page, @NonNull boolean updateLastAuditDate) {
        StringBuilder path = new StringBuilder("https://");
        path.append(host);
        path.append(AssetDataConstants.SEARCH_ASSET_TAG_AND_SERIAL_NUMBER_PATH);
        try {
            assetTagAndSerialNumber = URLEncoder.encode(assetTagAndSerialNumber, "UTF-8");
        } catch (Exception ignored) {
        }
        // The extra parameter is appended only when the flag is true, and its third slot is filled
        // with the boolean, ending in update_last_audit_date=true; when false the parameter is
        // left out, not sent as false.
        if (updateLastAuditDate) {
            path.append('&').append(AssetDataConstants.EXTRA_KEY_UPDATE_LAST_AUDIT_DATE);
            return String.format(path.toString(), assetTagAndSerialNumber, page, updateLastAuditDate);
        }
        return String.format(path.toString(), assetTagAndSerialNumber, page);
    }

    public static String getUpdateLastAuditDateUrl(String host, String item_id) {
        String path = "https://" + host + AssetDataConstants.UPDATE_LAST_AUDIT_DATE;
        return String.format(path, item_id);
    }

    /**
     * Only the relative template is formatted and the host is prefixed afterwards, so a % in the
     * host is never read as a format specifier; id 9 gives /fetch_vendor_details/9?product_id=9.
     */
    @NonNull
    public static String getVendorDetailsUrl(@NonNull String host, @NonNull String productId) {
        String path = AssetDataConstants.GET_VENDOR_DETAILS_PATH;
        return "https://" + host + String.format(path, productId, productId);
    }

    @NonNull
    public static String getProductVendorInfoUrl(@NonNull String host, @NonNull String productId, @NonNull String vendorId) {
        String path = AssetDataConstants.GET_PRODUCT_VENDOR_INFO_PATH;
        return "https://" + host + String.format(path, productId, productId, vendorId);
    }

    /**
     * Wraps the query in angle brackets before encoding, so mac is sent as sSearch=%3Cmac%3E; this
     * template has no page slot.
     */
    @NonNull
    public static String getSearchCIItemsForRequesterUrl(@NonNull String host, @NonNull String query) {
        String path = "https://" + host + AssetDataConstants.SEARCH_CI_ITEMS_FOR_REQUESTER_PATH;
        return String.format(path, Uri.encode("<"+query+">"));
    }

    /**
     * Only the query is encoded; requesterId and page are inserted as given.
     */
    @NonNull
    public static String getSearchCIItemsByRequesterIdUrl(@NonNull String host, @NonNull String query, @NonNull String requesterId, int page) {
        String path = "https://" + host + AssetDataConstants.SEARCH_CI_ITEMS_BY_REQUESTER_PATH;
        return String.format(path, Uri.encode(query), requesterId, page);
    }

    @NonNull
    public static String getAssetListForAgentUrl(@NonNull String host, @NonNull String requesterId, int page) {
        String path = "https://" + host + AssetDataConstants.GET_CI_ITEMS_FOR_AGENT_PATH;
        return String.format(path, requesterId, page);
    }

    /**
     * Only the query is encoded; ciType is inserted as given.
     */
    @NonNull
    public static String getSearchCIItemsByCITypeUrl(@NonNull String host, @NonNull String query, @NonNull String ciType, int page) {
        String path = "https://" + host + AssetDataConstants.SEARCH_CI_ITEMS_BY_CI_TYPE_PATH;
        return String.format(path, Uri.encode(query), ciType, page);
    }

    @NonNull
    public static String getAllAssetListForCiType(@NonNull String host, @NonNull String ciType, int page) {
        String path = "https://" + host + AssetDataConstants.GET_CI_ITEMS_FOR_CI_TYPE;
        return String.format(path, ciType, page);
    }

    /**
     * The template has no slots, so it is returned without formatting.
     */
    @NonNull
    public static String getCITypesUrl(@NonNull String host) {
        String path = "https://" + host + AssetDataConstants.GET_CI_TYPES_PATH;
        return path;
    }

    @NonNull
    public static String getAssetCITypePropertiesUrl(@NonNull String host, @NonNull String ciType) {
        String path = AssetDataConstants.GET_CI_TYPE_PROPERTIES_PATH;
        return "https://" + host + String.format(path, ciType);
    }

    @NonNull
    public static String getAssetMainPropertiesUrl(@NonNull String host) {
        String path = "https://" + host + AssetDataConstants.GET_ASSET_MAIN_PROPERTIES_PATH;
        return path;
    }

    @NonNull
    public static String getAssetPropertiesUrl(@NonNull String host, @NonNull String assetId) {
        String path = "https://" + host + AssetDataConstants.GET_ASSET_PROPERTIES_PATH;
        return String.format(path, assetId);
    }

    @NonNull
    public static String getCreateAssetUrl(@NonNull String host) {
        String path = "https://" + host + AssetDataConstants.CREATE_ASSET_PATH;
        return path;
    }
    @NonNull
    public static String getEditAssetUrl(@NonNull String host, @NonNull String assetId) {
        String path = AssetDataConstants.EDIT_ASSET_PATH;
        return "https://" + host + String.format(path, assetId);
    }
    /**
     * Nests the ids three levels deep, e.g. module m and ids ["5","7"] give
     * {"m":{"cmdb_requests_attributes":{"item_ids":["5","7"]}}}; an empty list gives an empty
     * item_ids array. The module key is added last, so after an exception the object comes back
     * empty.
     */
    @NonNull
    public static JSONObject getAssociateCIsToAModuleParam(@NonNull String moduleName, @NonNull List<String> selectedItemIds) {
        JSONObject param = new JSONObject();

        try {
            JSONArray jsonArrayItemId = new JSONArray();
            for(String i: selectedItemIds) {
                jsonArrayItemId.put(i);
            }

            JSONObject jsonObjectItemIds = new JSONObject();
            jsonObjectItemIds.put("item_ids", jsonArrayItemId);

            JSONObject jsonObjectCmdbRequests = new JSONObject();
            jsonObjectCmdbRequests.put("cmdb_requests_attributes", jsonObjectItemIds);

            param.put(moduleName, jsonObjectCmdbRequests);
        } catch (Exception ex) {
            Logger2.logError(TAG, ex);
        }

        return param;
    }

    /**
     * The same moduleName used in this path is the top-level key of the body from
     * getAssociateCIsToAModuleParam.
     */
    @NonNull
    public static String getAssociateCIsToAModuleUrl(@NonNull String host, @NonNull String moduleName, @NonNull String moduleId) {
        String path = "https://" + host + AssetDataConstants.ASSOCIATE_CI_TO_A_MODULE_PATH;
        return String.format(path, moduleName, moduleId);
    }

    @NonNull
    public static String getDissociateCIFromAModuleUrl(@NonNull String host, @NonNull String assetId, @NonNull String moduleId) {
        String path = "https://" + host + AssetDataConstants.DISSOCIATE_CI_FROM_A_MODULE_PATH;
        return String.format(path, assetId, moduleId);
    }

    @NonNull
    public static String getAssociatedCIsForAModuleUrl(@NonNull String host, @NonNull String moduleName, @NonNull String moduleId) {
        String path = "https://" + host + AssetDataConstants.GET_ASSOCIATED_CIS_FOR_A_MODULE_PATH;
        return String.format(path, moduleName, moduleId);
    }

    /**
     * Fields flagged isMainProperty become keys of cmdb_config_item, and the rest go into its
     * level_field_attributes object; null entries are skipped, and a repeated name keeps the last
     * value.
     */
    @NonNull
    public static String formCreateOrEditAssetParam(@NonNull List<AssetFormFieldDomainModel> formFields) {
        JSONObject param = new JSONObject();
        JSONObject cmdbConfigItem = new JSONObject();
        JSONObject levelFieldAttributes = new JSONObject();

        try {
            // A main field named name with value PC and a non-main, non-nested field ram with a
            // null value give
            // {"cmdb_config_item":{"name":"PC","level_field_attributes":{"ram":""}},"format":"json"}.
            for(AssetFormFieldDomainModel formField: formFields) {
                if(formField == null) continue;
                if (formField.isMainProperty()) {
                    // assigned_on is checked before the nested flag, so a null value is sent as
                    // "-" even if the field is nested.
                    if(StringUtils.isEqual(formField.getName(), "assigned_on")) {
                        cmdbConfigItem.put(formField.getName(), formField.getValue() != null? formField.getValue(): "-");
                        continue;
                    }
                    // a null value removes the key for nested fields
                    if (formField.isNestedField()) {
                        cmdbConfigItem.put(formField.getName(), formField.getValue() != null ? formField.getValue() : null);
                    } else {
                        // A non-nested field with no value is sent as an empty string, so its key
                        // stays present.
                        cmdbConfigItem.put(formField.getName(), formField.getValue() != null ? formField.getValue() : "");
                    }
                } else {
                    if (formField.isNestedField()) {
                        // Null handling matches the main fields: a nested field drops the key, and
                        // any other field sends an empty string.
                        levelFieldAttributes.put(formField.getName(), formField.getValue() != null ? formField.getValue() : null);
                    } else {
                        levelFieldAttributes.put(formField.getName(), formField.getValue() != null ? formField.getValue() : "");
                    }
                }
            }
            // Added after the loop, so it replaces any main field that is itself named
            // level_field_attributes.
            cmdbConfigItem.put("level_field_attributes", levelFieldAttributes);
            param.put("cmdb_config_item", cmdbConfigItem);
            param.put("format", "json");
        } catch (Exception ex) {
            Logger2.logError(TAG, ex);
        }

        return param.toString();
    }

    /**
     * A null department becomes an empty dept_id, and only the name is encoded, e.g. null and "a
     * b" give dept_id=&q=a%20b.
     */
    @NonNull
    public static String getFetchAutoCompleteUsersUrl(@NonNull String host, @Nullable String selectedDepartmentId, @NonNull String fullName) {
        String path = AssetDataConstants.FETCH_AUTO_COMPLETE_USERS_PATH;
        return "https://" + host + String.format(path, selectedDepartmentId == null? "": selectedDepartmentId, Uri.encode(fullName));
    }


    /**
     * The caller passes page before perPage, but the template wants per_page first, so the format
     * call swaps them; page 1 with perPage 20 gives per_page=20&page=1.
     */
    @NonNull
    public static String getAssetAssociationsListUrl(@NonNull String host, @NonNull String assetId, int page, int perPage, String module) {
        String path = "https://" + host + AssetDataConstants.GET_ASSET_ASSOCIATIONS_ITEMS;
        return String.format(path, assetId, perPage, page, module);
    }

    @NonNull
    public static String getAssetListForRequesterUrl(@NonNull String host, @NonNull String requesterId) {
        String path = "https://" + host + AssetDataConstants.GET_CIS_FOR_REQUESTER_PATH;
        return String.format(path, requesterId);
    }
}
