/*
 * Builds absolute endpoint URLs and form-style key=value parameter strings for the helpdesk API,
 * plus two WorkManager requests and a stream-to-bytes helper. Every URL builder formats a path
 * template from FSCommonDataConstants and prefixes DataConstants.PROTOCOL and the domain, so
 * domain must be a bare host with no scheme or trailing slash. Free search text goes through
 * Uri.encode before it reaches a template, while ids and module names are inserted as given. The
 * save and update filter-view builders share field names and both fix ordering to creation date
 * descending.
 */
package com.talnero.helpdesk.data.common.util;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.PeriodicWorkRequest;

import com.talnero.helpdesk.domain.common.model.FilterViewItemDomainModel;
import com.talnero.helpdesk.ui.user.dashboard.service.DWUpdateWorker;
import com.google.gson.Gson;

import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.formfield.VisibilityOption;

import app.text.StringUtils;

public class FSCommonDataUtil {
    private static final String TAG = FSCommonDataUtil.class.getName();

    @NonNull
    public static String getAttachmentUrl(@NonNull String domain, @NonNull String attachmentId) {
        String path = String.format(FSCommonDataConstants.GET_ATTACHMENT_URL_PATH, attachmentId);
        return DataConstants.PROTOCOL + domain + path;
    }

    /**
     * Reads until read returns -1, copying up to 1024 bytes per pass, and returns everything read;
     * an empty stream gives an empty array. Only the internal ByteArrayOutputStream is closed
     * here, so the caller still owns and must close is. An IOException from read propagates.
     */
    public static byte[] getBytesFromInputStream(InputStream is) throws IOException {
        try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[1024];
            for (int len; (len = is.read(buffer)) != -1; ) {
                os.write(buffer, 0, len);
            }

            return os.toByteArray();
        }
    }

    @NonNull
    public static String getDeactivatedAgentsListV2Url(@NonNull String domain, int page) {
        String path = String.format(FSCommonDataConstants.DEACTIVATED_AGENTS_V2_PATH, page);
        return DataConstants.PROTOCOL + domain + path;
    }

    /**
     * Query, field name, item id and module are substituted without encoding; only the optional
     * field_hash entries are encoded. Each entry becomes &field_hash[key]=value with the brackets
     * percent-encoded as well: key city and value Main Office give
     * &field_hash%5Bcity%5D=Main%20Office. Entries follow the map's iteration order.
     */
    @NonNull
    public static String getLookupChoicesUrl(@NonNull String domain, @NonNull String query, @NonNull String fieldName, long itemId, @NonNull String module, @Nullable Map<String, String> fieldHashList) {
        StringBuilder uriBuilder = new StringBuilder();
        uriBuilder.append(DataConstants.PROTOCOL);
        uriBuilder.append(domain);
        uriBuilder.append(String.format(FSCommonDataConstants.GET_LOOKUP_CHOICES_PATH, query, fieldName, itemId, module));
        if (fieldHashList != null) {
            for (Map.Entry<String, String> entry : fieldHashList.entrySet()) {
                String encodedKey = "field_hash[" + entry.getKey() + "]";
                String encodedValue = entry.getValue();
                uriBuilder.append("&");
                uriBuilder.append(Uri.encode(encodedKey));
                uriBuilder.append("=");
                uriBuilder.append(Uri.encode(encodedValue));
            }
        }
        return uriBuilder.toString();
    }

    /**
     * Asks for an expedited run of DWUpdateWorker. RUN_AS_NON_EXPEDITED_WORK_REQUEST makes
     * WorkManager run it as ordinary work instead of rejecting it when the app's expedited quota
     * is used up.
     */
    public static OneTimeWorkRequest getOneTimeDWWorkRequest() {
        return new OneTimeWorkRequest.Builder(DWUpdateWorker.class)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build();
    }

    /**
     * Repeats DWUpdateWorker every 12 hours with no constraints. Each call builds a new request,
     * so enqueueing the result several times without a unique work name schedules separate
     * repetitions.
     */
    public static PeriodicWorkRequest getPeriodicDWWorkRequest() {
        return new PeriodicWorkRequest.Builder(DWUpdateWorker.class, 12, TimeUnit.HOURS).build();
    }

    /**
     * module and itemId fill the two slots in that order, unencoded. Example: module tickets and
     * id 7 give /itil/tickets/7/rhs_menu.json after the domain.
     */
    @NonNull
    public static String getRhsMenuListUrl(@NonNull String domain, @NonNull String module, @NonNull String itemId) {
        String path = String.format(FSCommonDataConstants.GET_RHS_MENU_LIST_PATH, module, itemId);
        return DataConstants.PROTOCOL + domain + path;
    }

    /**
     * Values are Uri.encode'd but bracketed keys such as visibility[user_id] stay literal, unlike
     * the field_hash keys in getLookupChoicesUrl. Sort order is always creation date, descending.
     * The filter items are serialized to JSON with the given Gson and sent encoded as data_hash.
     * workspace_id is added only when workspaceId is non-empty.
     */
    @NonNull
    public static String getSaveNewFilterViewParam(@NonNull String filterViewName,
                                                   @NonNull List<FilterViewItemDomainModel> filterViewItemList,
                                                   @NonNull VisibilityOption visibilityOption,
                                                   @NonNull String userId, @NonNull String groupId,
                                                   @NonNull String dataModel,
                                                   @NonNull Gson gson,
                                                   @Nullable String workspaceId) {
        StringBuilder builder = new StringBuilder();

        builder.append("filter_name=");
        builder.append(Uri.encode(filterViewName));

        builder.append("&wf_order=");
        builder.append(Uri.encode(TicketSortOrderBy.DATE_CREATED.getValue()));

        builder.append("&wf_order_type=");
        builder.append(Uri.encode(TicketSortOrderType.DESCENDING.getValue()));

        builder.append("&wf_model=");
        builder.append(Uri.encode(dataModel));

        builder.append("&visibility[visibility]=");
        // The visibility id is appended as returned by getVisibilityId, without Uri.encode.
        builder.append(visibilityOption.getVisibilityId());

        builder.append("&visibility[user_id]=");
        builder.append(Uri.encode(userId));

        builder.append("&visibility[group_id]=");
        builder.append(Uri.encode(groupId));

        builder.append("&data_hash=");
        builder.append(Uri.encode(gson.toJson(filterViewItemList)));

        if (StringUtils.isNotEmpty(workspaceId)) {
            builder.append("&workspace_id=");
            builder.append(Uri.encode(workspaceId));
        }

        return builder.toString();
    }

    @NonNull
    public static String getSaveNewFilterViewUrl(@NonNull String domain) {
        return DataConstants.PROTOCOL + domain + FSCommonDataConstants.GET_SAVE_NEW_FILTER_VIEW_PATH;
    }

    /**
     * Encoding before formatting keeps special characters in the search text from adding
     * parameters: a&b becomes v=a%26b.
     */
    @NonNull
    public static String getSearchDepartmentsForAgentUrl(@NonNull String domain, @NonNull String searchQueryString) {
        String path = String.format(FSCommonDataConstants.SEARCH_DEPARTMENTS_FOR_AGENT_PATH, Uri.encode(searchQueryString));
        return DataConstants.PROTOCOL + domain + path;
    }

    /**
     * byPortal takes priority: it adds &user_id=, otherwise a non-null forPortal adds &email_id=,
     * and if both are null nothing is added. Neither value is Uri.encode'd.
     */
    @NonNull
    public static String getSearchDepartmentsForRequesterUrl(@NonNull String domain, @NonNull String searchQueryString, @Nullable String byPortal, @Nullable String forPortal) {
        StringBuilder uriBuilder = new StringBuilder();
        uriBuilder.append(DataConstants.PROTOCOL);
        uriBuilder.append(domain);
        uriBuilder.append(String.format(FSCommonDataConstants.SEARCH_DEPARTMENTS_FOR_REQUESTER_PATH, Uri.encode(searchQueryString)));
        if (byPortal != null) {
            uriBuilder.append("&user_id=");
            uriBuilder.append(byPortal);
        } else if (forPortal != null) {
            uriBuilder.append("&email_id=");
            uriBuilder.append(forPortal);
        }
        return uriBuilder.toString();
    }

    @NonNull
    public static String getSearchRequestersForSupportPortalUrl(@NonNull String domain, @NonNull String query) {
        String path = String.format(FSCommonDataConstants.SEARCH_REQUESTERS_FOR_SUPPORT_PORTAL_PATH, Uri.encode(query));
        return DataConstants.PROTOCOL + domain + path;
    }

    @NonNull
    public static String getSearchRequestersUrl(@NonNull String domain, @NonNull String query) {
        String path = String.format(FSCommonDataConstants.SEARCH_REQUESTERS_PATH, Uri.encode(query));
        return DataConstants.PROTOCOL + domain + path;
    }

    @NonNull
    public static String getSearchTagsUrl(@NonNull String domain, @NonNull String query, @Nullable String workspaceId) {
        StringBuilder uriBuilder = new StringBuilder();
        if (StringUtils.isNotEmpty(workspaceId)) {
            uriBuilder.append(DataConstants.PROTOCOL);
            uriBuilder.append(domain);
            uriBuilder.append(String.format(FSCommonDataConstants.SEARCH_TAGS_WITH_WORKSPACE_PATH, workspaceId, Uri.encode(query)));
            if (StringUtils.areEqual(workspaceId, "1")) {
                uriBuilder.append(FSCommonDataConstants.TAGGABLE_TYPE_PARAM);
            }
            return uriBuilder.toString();
        } else {
            String path = String.format(FSCommonDataConstants.SEARCH_TAGS_PATH, Uri.encode(query));
            return DataConstants.PROTOCOL + domain + path;
        }
    }

    /**
     * Same encoding and fixed sort order as the save builder, but it adds the filter id and omits
     * the visibility and workspace fields.
     */
    @NonNull
    public static String getUpdateFilterViewParam(@NonNull String filterViewId,
                                                  @NonNull String filterViewName,
                                                  @NonNull List<FilterViewItemDomainModel> filterViewItemList,
                                                  @NonNull String dataModel,
                                                  @NonNull Gson gson) {
        return "filter_name=" + Uri.encode(filterViewName) +
                "&id=" + Uri.encode(filterViewId) +
                "&wf_order=" + Uri.encode(TicketSortOrderBy.DATE_CREATED.getValue()) +
                "&wf_order_type=" + Uri.encode(TicketSortOrderType.DESCENDING.getValue()) +
                "&wf_model=" + Uri.encode(dataModel) +
                "&data_hash=" + Uri.encode(gson.toJson(filterViewItemList));
    }

    @NonNull
    public static String getUpdateFilterViewUrl(@NonNull String domain) {
        return DataConstants.PROTOCOL + domain + FSCommonDataConstants.GET_UPDATE_FILTER_VIEW_PATH;
    }

    /**
     * The encoded query comes before format=json here, the reverse order of the other search
     * templates.
     */
    @NonNull
    public static String getsearchCcUserForSupportPortalUrl(@NonNull String domain, @NonNull String query) {
        String path = String.format(FSCommonDataConstants.SEARCH_CC_USER_FOR_SUPPORT_PORTAL_PATH, Uri.encode(query));
        return DataConstants.PROTOCOL + domain + path;
    }
}
