/*
 * Calls the service catalog endpoints: evaluating business-rule conditions for a requester and
 * requested-for users, fetching business rules for an item, submitting an item request with
 * attachments, and searching items. Each request runs inside Single.fromCallable, so common
 * headers built from the domain and auth token are read on subscription and errors reach the
 * subscriber. URLs come from ServiceCatalogDataUtil; the two agent-facing public methods compute
 * theirs immediately and pass them to private helpers that perform the request.
 */
package com.talnero.helpdesk.data.servicecatalog;

import app.action.model.FieldActionProvider;

import io.reactivex.Single;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.data.base.BaseAuthenticatedApi;
import com.talnero.helpdesk.data.common.model.v2.BusinessRulesResponseHolder;
import com.talnero.helpdesk.data.common.util.DataUtil;
import com.talnero.helpdesk.data.servicecatalog.model.RequestedForRequesterFieldBody;
import com.talnero.helpdesk.data.servicecatalog.util.ServiceCatalogDataUtil;
import com.talnero.helpdesk.domain.common.model.Attachment;
import com.talnero.helpdesk.domain.servicecatalog.model.ServiceCatalogRequestItemResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import network.HttpClient;

import org.apache.http.HttpEntity;

import talnero.libraries.common.business.domain.model.servicecatalog.ServiceCatalogRequestItemDomainModel;
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogItem;
import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

public class ServiceCatalogApi extends BaseAuthenticatedApi {
    /**
     * Fully qualified class name, passed as the tag of every HttpClient call.
     */
    private static final String TAG = ServiceCatalogApi.class.getName();

    private HttpClient httpClient;
    /**
     * Passed to formEntityForRequestItem when building the request-item entity; no other method
     * here reads it.
     */
    private Context context;
    /**
     * Used only to serialize the requester and requested-for request body.
     */
    private Gson gson;

    public ServiceCatalogApi(@NonNull UserRepository userRepository, @NonNull UserNotAvailableErrorHandler userNotAvailableErrorHandler, @NonNull Context context, @NonNull HttpClient httpClient, @NonNull Gson gson) {
        super(userRepository, userNotAvailableErrorHandler);
        this.context = context;
        this.httpClient = httpClient;
        this.gson = gson;
    }

    /**
     * Wraps the three values in RequestedForRequesterFieldBody and serializes it with Gson against
     * that class.
     */
    private String getRequesterRequestedForFieldBody(String requesterId, List<String> requestedForIds,
                                                     String requesterRequestedForFieldKey) {
        RequestedForRequesterFieldBody requesterFieldBody = new RequestedForRequesterFieldBody(requesterId, requestedForIds,
                requesterRequestedForFieldKey);
        return gson.toJson(requesterFieldBody, RequestedForRequesterFieldBody.class);
    }

    @NonNull
    public Single<JsonObject> getEvaluateBrConditionForUser(String requesterId, List<String> requestedForIds,
                                                                  String requesterRequestedForFieldKey) {
        // The same three arguments feed both the URL and the JSON body; the response comes back as
        // a raw JsonObject, leaving its interpretation to the caller.
        return Single.fromCallable(() -> {
            final Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            final String url = ServiceCatalogDataUtil.getRequestedForUserDetailsUrl(getDomain(), requesterId, requestedForIds,
                    requesterRequestedForFieldKey);
            final String inputRequestBody = getRequesterRequestedForFieldBody(requesterId, requestedForIds,
                    requesterRequestedForFieldKey);

            return httpClient.post(TAG, headers, url, inputRequestBody, "application/json; charset=utf-8", false, JsonObject.class);
        });
    }

    @NonNull
    public Single<BusinessRulesResponseHolder> getServiceCatalogBusinessRules(String itemId, @NonNull FieldActionProvider.FormAudience audience) {
        return Single.fromCallable(() -> {
            final Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            final String url = ServiceCatalogDataUtil.getServiceCatalogBusinessRulesUrl(getDomain(), itemId, audience);

            return httpClient.get(TAG, headers, url, true, BusinessRulesResponseHolder.class);
        });
    }

    @NonNull
    private Single<ServiceCatalogRequestItemResponse> requestItem(@NonNull String url, @NonNull ServiceCatalogRequestItemDomainModel requestItemDomainModel,
                                                                  @Nullable List<Attachment> attachments) {
        return Single.fromCallable(() -> {
            final Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            // Built inside the callable, so a new entity is created on each subscription rather
            // than once when the Single is made.
            HttpEntity formEntity = ServiceCatalogDataUtil.formEntityForRequestItem(context, requestItemDomainModel, attachments);

            // Uses the content type reported by the entity itself, so the header matches however
            // the entity encoded its parts.
            return httpClient.postEntity(TAG, headers, url, formEntity, formEntity.getContentType().getValue(), false, ServiceCatalogRequestItemResponse.class);
        });
    }

    private Single<List<ServiceCatalogItem>> searchItems(@NonNull String url) {
        return Single.fromCallable(() -> {

            final Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());

            // An anonymous TypeToken keeps the List element type, which a plain Class argument
            // would lose to erasure, so the response is parsed into ServiceCatalogItem objects.
            Type type = new TypeToken<List<ServiceCatalogItem>>() {
            }.getType();
            return httpClient.get(TAG, headers, url, false, type);
        });
    }

    @NonNull
    public Single<ServiceCatalogRequestItemResponse> requestItemForAgent(@NonNull ServiceCatalogRequestItemDomainModel requestItemDomainModel,
                                                                         @Nullable List<Attachment> attachments) {
        // Domain and URL are resolved now, when the method is called, while headers are resolved
        // later on subscription.
        String url = ServiceCatalogDataUtil.getRequestItemUrlForAgent(getDomain(), requestItemDomainModel.getPrimaryItemDisplayId());
        return requestItem(url, requestItemDomainModel, attachments);
    }

    public Single<List<ServiceCatalogItem>> searchItemsForAgent(String searchText, int limit) {
        // The URL is built now from the current domain, then the request is deferred to
        // subscription, as in requestItemForAgent.
        String url = ServiceCatalogDataUtil.getSearchItemsUrlForAgent(getDomain(), searchText, limit);
        return searchItems(url);
    }
}
