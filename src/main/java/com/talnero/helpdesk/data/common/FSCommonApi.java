/*
 * Wraps shared help-desk endpoints as RxJava Singles: attachment links, deactivated agents, lookup
 * choices, department, requester, CC and tag searches, and saving or updating filter views. Each
 * method defers its work until subscription. FSCommonDataUtil then turns the domain and arguments
 * into a URL (and, for filter views, a form body), and the shared HttpClient sends the request and
 * parses the reply into the given response class. Most methods then unwrap one list or field from
 * the parsed response. The HTTP call runs on whichever thread subscribes, so callers pick the
 * scheduler.
 */
package com.talnero.helpdesk.data.common;

import io.reactivex.Single;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.data.base.BaseAuthenticatedApi;
import com.talnero.helpdesk.data.common.model.CommonResultsResponse;
import com.talnero.helpdesk.data.common.model.LookupChoicesResponse;
import com.talnero.helpdesk.data.common.model.SaveNewFilterResponse;
import com.talnero.helpdesk.data.common.model.SearchCcUserResponse;
import com.talnero.helpdesk.data.common.model.SearchRequesterResponse;
import com.talnero.helpdesk.data.common.model.SearchTagResponse;
import com.talnero.helpdesk.data.common.model.v2.AgentsListResponse;
import com.talnero.helpdesk.data.common.util.DataUtil;
import com.talnero.helpdesk.data.common.util.FSCommonDataUtil;
import com.talnero.helpdesk.domain.common.model.AttachmentUrl;
import com.talnero.helpdesk.domain.common.model.FilterViewItemDomainModel;
import com.google.gson.Gson;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import app.formfield.VisibilityOption;

import java.util.List;
import java.util.Map;

/**
 * Every endpoint sends one HTTP request inside Single.fromCallable. The headers come from the base class's
 * getDomain() and getAuthToken(), the URL is built from getDomain(), and TAG goes with every
 * request.
 */
public class FSCommonApi extends BaseAuthenticatedApi {
    private static final String TAG = "CommonApi";
    private final Context context;
    private final HttpClient httpClient;
    /**
     * Used only when building the filter-view request bodies; responses are parsed by HttpClient
     * from the class argument passed with each call.
     */
    private final Gson gson;

    public FSCommonApi(
        @NonNull UserRepository userRepository,
        @NonNull UserNotAvailableErrorHandler userNotAvailableErrorHandler,
        @NonNull Context context,
        @NonNull HttpClient httpClient,
        @NonNull Gson gson
    ) {
        super(userRepository, userNotAvailableErrorHandler);
        this.context = context;
        this.httpClient = httpClient;
        this.gson = gson;
    }

    public Single getAttachmentUrl(@NonNull String contentId) {
        // Because the work sits inside fromCallable, domain and token are read again on every
        // subscription, so a retry or resubscribe uses the current values. Any exception from them
        // or from the HTTP call reaches the subscriber as the Single's error instead of being
        // thrown here.
        return Single.fromCallable(() -> {
            Map<String, String> headerParams = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken() );
            String url = FSCommonDataUtil.getAttachmentUrl( getDomain(), contentId );
            // Emits the parsed AttachmentUrl whole, whereas the other methods unwrap a field from
            // their response.
            return (AttachmentUrl) httpClient.get( TAG, headerParams, url, false, AttachmentUrl.class );
        });
    }

    @NonNull
    public Single getDeactivatedAgentsList(int page) {
        return Single.fromCallable(() -> {
            Map<String, String> headerParams = DataUtil.getCommonApiHeaders( getDomain(), getAuthToken() );
            // page goes straight to the V2 URL builder, and no range check happens here.
            String url = FSCommonDataUtil.getDeactivatedAgentsListV2Url( getDomain(), page );
            AgentsListResponse response = (AgentsListResponse) httpClient.get( TAG, headerParams, url, false, AgentsListResponse.class );
            // If the parsed response is null, this getter call throws and the Single errors. A
            // null list is also an error, since RxJava 2's fromCallable does not allow a null
            // result. The same holds for every unwrapping method below.
            return response.getAgents();
        });
    }

    public Single getLookupChoices(@NonNull String fsUrl, @NonNull String dependentOn, long parentId, @NonNull String deasId, @Nullable Map<String, String> params) {
        return Single.fromCallable(() -> {
            Map<String, String> headerParams = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken() );
            // params may be null and is forwarded as is, together with the parent id and the
            // dependent-field name.
            String url = FSCommonDataUtil.getLookupChoicesUrl( getDomain(), fsUrl, dependentOn, parentId, deasId, params );
            LookupChoicesResponse response = (LookupChoicesResponse) httpClient.get( TAG, headerParams, url, false, LookupChoicesResponse.class );
            return response.getResults();
        });
    }

    @NonNull
    public Single saveNewFilterView(@NonNull String title, @NonNull List<FilterViewItemDomainModel> viewItems, @NonNull VisibilityOption visibilityOption, @NonNull String entityType, @NonNull String query, @NonNull String order, @Nullable String groupIds) {
        return Single.fromCallable(() -> {
            Map<String, String> headerParams = DataUtil.getCommonApiHeaders( getDomain(), getAuthToken() );
            String url = FSCommonDataUtil.getSaveNewFilterViewUrl( getDomain() );
            // The form body combines title, items, visibility, entity type, query, order and the
            // optional groupIds, with gson handed to the helper alongside them.
            String param = FSCommonDataUtil.getSaveNewFilterViewParam( title, viewItems, visibilityOption, entityType, query, order, gson, groupIds );
            // Sent as a POST with a form-urlencoded UTF-8 content type, so the body string is sent
            // as form data, not as JSON.
            return (SaveNewFilterResponse) httpClient.post( TAG, headerParams, url, param, "application/x-www-form-urlencoded; charset=UTF-8", false, SaveNewFilterResponse.class );
        });
    }

    @NonNull
    public Single searchCcUserForSupportPortal(String query) {
        return Single.fromCallable(() -> {
            Map<String, String> headerParams = DataUtil.getCommonApiHeaders( getDomain(), getAuthToken() );
            String url = FSCommonDataUtil.getsearchCcUserForSupportPortalUrl( getDomain(), query );
            SearchCcUserResponse response = (SearchCcUserResponse) httpClient.get( TAG, headerParams, url, false, SearchCcUserResponse.class );
            // Only the CC email list is kept from the response.
            return response.getCcEmails();
        });
    }

    @NonNull
    public Single searchDepartmentsForAgent(@NonNull String searchTerm) {
        return Single.fromCallable(() -> {
            Map<String, String> headerParams = DataUtil.getCommonApiHeaders( getDomain(), getAuthToken() );
            String url = FSCommonDataUtil.getSearchDepartmentsForAgentUrl( getDomain(), searchTerm );
            // Shares CommonResultsResponse with the requester variant below, so both department
            // searches emit the same result type.
            CommonResultsResponse response = (CommonResultsResponse) httpClient.get( TAG, headerParams, url, false, CommonResultsResponse.class );
            return response.getResults();
        });
    }

    @NonNull
    public Single searchDepartmentsForRequester(@NonNull String searchQuery, @Nullable String defaultEmail, @Nullable String userId) {
        return Single.fromCallable(() -> {
            Map<String, String> headerParams = DataUtil.getCommonApiHeaders( getDomain(), getAuthToken() );
            // defaultEmail and userId are optional and are passed to the URL builder as they are,
            // null included.
            String url = FSCommonDataUtil.getSearchDepartmentsForRequesterUrl( getDomain(), searchQuery, defaultEmail, userId );
            CommonResultsResponse response = (CommonResultsResponse) httpClient.get( TAG, headerParams, url, false, CommonResultsResponse.class );
            return response.getResults();
        });
    }

    @NonNull
    public Single searchRequesters(String query) {
        return Single.fromCallable(() -> {
            Map<String, String> headerParams = DataUtil.getCommonApiHeaders( getDomain(), getAuthToken() );
            // Same response class as the support-portal variant below; the two differ only in
            // which URL builder shapes the request.
            String url = FSCommonDataUtil.getSearchRequestersUrl( getDomain(), query );
            SearchRequesterResponse response = (SearchRequesterResponse) httpClient.get( TAG, headerParams, url, false, SearchRequesterResponse.class );
            return response.getResults();
        });
    }

    @NonNull
    public Single searchRequestersForSupportPortal(String query) {
        return Single.fromCallable(() -> {
            Map<String, String> headerParams = DataUtil.getCommonApiHeaders( getDomain(), getAuthToken() );
            String url = FSCommonDataUtil.getSearchRequestersForSupportPortalUrl( getDomain(), query );
            SearchRequesterResponse response = (SearchRequesterResponse) httpClient.get( TAG, headerParams, url, false, SearchRequesterResponse.class );
            return response.getResults();
        });
    }

    @NonNull
    public Single searchTags(String query, @Nullable String size) {
        return Single.fromCallable(() -> {
            Map<String, String> headerParams = DataUtil.getCommonApiHeaders( getDomain(), getAuthToken() );
            // size is an optional string rather than a number and is forwarded unparsed.
            String url = FSCommonDataUtil.getSearchTagsUrl( getDomain(), query, size );
            SearchTagResponse response = (SearchTagResponse) httpClient.get( TAG, headerParams, url, false, SearchTagResponse.class );
            return response.getResults();
        });
    }

    @NonNull
    public Single updateFilterView(@NonNull String viewId, @NonNull String title, @NonNull List<FilterViewItemDomainModel> viewItems, @NonNull String groupIds) {
        return Single.fromCallable(() -> {
            Map<String, String> headerParams = DataUtil.getCommonApiHeaders( getDomain(), getAuthToken() );
            // The URL depends only on the domain; the view being changed is named by viewId inside
            // the form body.
            String url = FSCommonDataUtil.getUpdateFilterViewUrl( getDomain() );
            String param = FSCommonDataUtil.getUpdateFilterViewParam( viewId, title, viewItems, groupIds, gson );
            // Uses PUT with the same content type and response class as saveNewFilterView. Unlike
            // that method, groupIds must not be null here.
            return (SaveNewFilterResponse) httpClient.put( TAG, headerParams, url, param, "application/x-www-form-urlencoded; charset=UTF-8", false, SaveNewFilterResponse.class );
        });
    }
}
