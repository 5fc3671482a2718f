/*
 * Exposes the helpdesk's ticket endpoints (listing, search, close, create, update, notes, canned
 * responses, OCS actions, change associations, due-by updates) as lazy RxJava Singles. Most public
 * methods build a URL and, where needed, a body through TicketDataUtil, take headers from DataUtil
 * using the domain and auth token supplied by BaseAuthenticatedApi, and hand the request to the
 * shared HttpClient, which deserializes the response into the given class or Gson type. Agent,
 * requester and public variants differ only in the URL they build and then delegate to private
 * helpers such as closeTicket, updateTicket, createTicket, getTicketAdditionalNotes and
 * getTicketDetail. Work inside Single.fromCallable runs only on subscription, and anything thrown
 * there reaches subscribers as an error.
 */
package com.talnero.helpdesk.data.ticket;

import io.reactivex.Single;

import com.google.gson.reflect.TypeToken;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.action.model.FieldActionProvider;

import com.talnero.helpdesk.data.base.BaseAuthenticatedApi;
import com.talnero.helpdesk.data.common.model.FilterViewItemsResponse;
import com.talnero.helpdesk.data.common.model.v2.BusinessRulesResponseHolder;
import com.talnero.helpdesk.data.common.util.DataUtil;
import com.talnero.helpdesk.data.ticket.model.CannedResponseHolder;
import com.talnero.helpdesk.data.ticket.model.OcsDetailEmptyResponseError;
import com.talnero.helpdesk.data.ticket.model.TicketCreateFormResponse;
import com.talnero.helpdesk.data.ticket.model.TicketNoteHolder;
import com.talnero.helpdesk.data.ticket.util.TicketDataUtil;
import com.talnero.helpdesk.domain.common.model.Attachment;
import com.talnero.helpdesk.domain.common.model.FilterViewItemDomainModel;
import com.talnero.helpdesk.domain.ticket.model.AssociatedTicketListResponse;
import com.talnero.helpdesk.domain.ticket.model.SearchAssociatedTicketsResponse;
import com.talnero.helpdesk.domain.ticket.model.TicketCloseResponse;
import com.talnero.helpdesk.domain.ticket.model.TicketCreateResponse;
import com.talnero.helpdesk.domain.ticket.model.TicketDetailResponse;
import com.talnero.helpdesk.domain.ticket.model.TicketDueByOption;
import com.talnero.helpdesk.domain.ticket.model.TicketListResponse;
import com.talnero.helpdesk.domain.ticket.model.TicketResponse;
import com.talnero.helpdesk.domain.ticket.model.TicketSummary;
import com.talnero.helpdesk.domain.ticket.model.TicketUpdateResult;
import com.talnero.helpdesk.domain.ticket.model.v2.OcsActionResult;
import com.talnero.helpdesk.domain.ticket.model.v2.OcsActionStatus;
import com.talnero.helpdesk.domain.ticket.model.v2.OcsDetailsResponse;
import com.talnero.helpdesk.domain.ticket.model.v2.OcsGroupResponse;
import com.talnero.helpdesk.domain.ticket.model.v2.OcsNotificationsResponse;
import com.talnero.helpdesk.domain.user.model.GenericActionResult;
import com.google.gson.Gson;

import network.HttpClient;

import org.apache.http.entity.mime.MultipartEntity;

import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType;
import talnero.libraries.ticket.lib.data.model.support.form.TicketFieldHolder;
import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no mutable state; the context, Gson and HttpClient injected at construction are shared by
 * every request, and the domain and token are read again on each call.
 */
public class TicketApi extends BaseAuthenticatedApi {
    /**
     * Passed as the first argument of every HttpClient call made here.
     */
    private static final String TAG = "Ticket";
    private static final int AGENT = 22;
    private static final int REQUESTER = 32;

    /**
     * Used only when building the multipart entity for ticket creation.
     */
    private final Context context;
    /**
     * Used only to serialize the custom-search request body.
     */
    private final Gson gson;
    private final HttpClient httpClient;

    public TicketApi(@NonNull UserRepository userRepository, @NonNull UserNotAvailableErrorHandler userNotAvailableErrorHandler, @NonNull Context context, @NonNull Gson gson, @NonNull HttpClient httpClientArg) {
        super(userRepository, userNotAvailableErrorHandler);
        this.context = context;
        this.gson = gson;
        httpClient = httpClientArg;
    }

    /**
     * Fetches one page of the agent ticket list; the last id, sort field, sort direction, page
     * size and page number all go into the URL, so the request is a bodiless GET.
     */
    @NonNull
    public Single<TicketListResponse> getTicketListForAgent(@NonNull String last_id, @NonNull TicketSortOrderBy sortBy, @NonNull TicketSortOrderType sortType, int perPage, int page) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getTicketListUrlForAgent(getDomain(), last_id, sortBy, sortType, perPage, page);
                    return httpClient.get(TAG, headers, uri, false, TicketListResponse.class);
                }
        );
    }

    /**
     * Unlike the plain list, this search sends its criteria as a form-encoded POST body that
     * TicketDataUtil builds with Gson from the query, filter items, sort and page; the URL depends
     * only on the domain, and no page size is sent.
     */
    @NonNull
    public Single<TicketListResponse> getTicketListCustomSearchForAgent(@NonNull String query, List<FilterViewItemDomainModel> filterViewItemsList, @NonNull TicketSortOrderBy sortBy, @NonNull TicketSortOrderType sortType, int page) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getTicketListCustomSearchUrlForAgent(getDomain());
                    String requestBodyParam = TicketDataUtil.getTicketListCustomSearchParam(query, filterViewItemsList, sortBy, sortType, page, gson);
                    return httpClient.post(TAG, headers, uri, requestBodyParam, "application/x-www-form-urlencoded; charset=UTF-8", false, TicketListResponse.class);
                }
        );
    }

    /**
     * Shared by the agent and requester close calls, which differ only in the URL; the POST is
     * sent with a null body and a null content type.
     */
    @NonNull
    private Single<TicketCloseResponse> closeTicket(@NonNull String uri) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    return httpClient.post(TAG, headers, uri, null, null, false, TicketCloseResponse.class);
                }
        );
    }

    /**
     * The URL, and therefore getDomain(), is evaluated when this method is called rather than on
     * subscription, so a failure there surfaces from this call instead of through the returned
     * Single.
     */
    @NonNull
    public Single<TicketCloseResponse> closeTicketForAgent(@NonNull String ticketDisplayId) {
        String uri = TicketDataUtil.getCloseTicketUrlForAgent(getDomain(), ticketDisplayId);
        return closeTicket(uri);
    }

    /**
     * Same eager URL building as the agent variant, with the requester close path.
     */
    @NonNull
    public Single<TicketCloseResponse> closeTicketForRequester(@NonNull String ticketDisplayId) {
        String uri = TicketDataUtil.getCloseTicketUrlForRequester(getDomain(), ticketDisplayId);
        return closeTicket(uri);
    }

    /**
     * A GET whose URL depends only on the domain, deserialized straight into TicketSummary.
     */
    @NonNull
    public Single<TicketSummary> getTicketSummary() {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getTicketSummaryUrl(getDomain());
                    return httpClient.get(TAG, headers, uri, false, TicketSummary.class);
                }
        );
    }

    /**
     * The id is nullable and passed through to the URL builder along with audience and mode;
     * unlike the other GETs here, true is passed as the fourth HttpClient argument.
     */
    @NonNull
    public Single<BusinessRulesResponseHolder> getTicketBusinessRules(@NonNull FieldActionProvider.FormAudience formAudience, @NonNull FieldActionProvider.FormMode formMode, @Nullable String id) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getTicketBusinessRulesUrl(getDomain(), formAudience, formMode, id);
                    return httpClient.get(TAG, headers, uri, true, BusinessRulesResponseHolder.class);
                }
        );
    }

    /**
     * Builds the agent update URL eagerly at call time, then delegates to updateTicket for the
     * form-encoded PUT of the changed fields.
     */
    public Single<TicketUpdateResult> updateTicketForAgent(String ticketDisplayId, List<FormFieldDomainModel> updatedFormFieldDomainModels) {
        String uri = TicketDataUtil.getUpdateTicketUrlForAgent(getDomain(), ticketDisplayId);
        return updateTicket(uri, updatedFormFieldDomainModels);
    }

    /**
     * Issues a DELETE with no body or content type; both ticket and user ids are encoded into the
     * URL.
     */
    @NonNull
    public Single<GenericActionResult> unWatchTicket(@NonNull String ticketId, @NonNull String userId) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getUnWatchTicketUrl(getDomain(), ticketId, userId);
                    return httpClient.delete(TAG, headers, uri, null, null, false, GenericActionResult.class);
                }
        );
    }

    /**
     * Delegates with the AGENT constant as the user type; the URL is built from the search value,
     * page and the flag controlling domain encoding.
     */
    @NonNull
    public Single<List<TicketResponse>> searchTicketsForAgents(@NonNull String value, boolean shouldNotEncodeDomain, int page) {
        return searchItems(value, shouldNotEncodeDomain, page, AGENT);
    }

    // userType is not part of the request
    private Single<List<TicketResponse>> searchItems(@NonNull String value, boolean shouldNotEncodeDomain, int page, int userType) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getSearchTicketsForAgentsUrl(getDomain(), value, shouldNotEncodeDomain, page);
                    // An anonymous TypeToken subclass keeps the generic element type so Gson can
                    // deserialize a JSON array into List<TicketResponse>; a plain class literal
                    // would lose it.
                    return httpClient.get(TAG, headers, uri, false, new TypeToken<List<TicketResponse>>() {
                    }.getType());
                }
        );
    }

    /**
     * Only the changed form fields are serialized into the form-encoded body; the URL is supplied
     * by the caller.
     */
    private Single<TicketUpdateResult> updateTicket(@NonNull String uri, List<FormFieldDomainModel> updatedFormFieldDomainModels) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String body = TicketDataUtil.getEditTicketParam(updatedFormFieldDomainModels);
                    return httpClient.put(TAG, headers, uri, body, "application/x-www-form-urlencoded; charset=UTF-8", false, TicketUpdateResult.class);
                }
        );
    }

    /**
     * The multipart entity carries both form field values and attachment files, and the context is
     * needed to build it.
     */
    private Single<TicketCreateResponse> createTicket(@NonNull String uri, List<FormFieldDomainModel> value, List<Attachment> attachments) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    MultipartEntity formEntity = TicketDataUtil.formEntityForTicketCreate(context, value, attachments);
                    // The content type is read from the entity itself so the header carries the
                    // multipart boundary that matches the body.
                    return httpClient.postEntity(TAG, headers, uri, formEntity, formEntity.getContentType().getValue(), false, TicketCreateResponse.class);
                }
        );
    }

    /**
     * Paged by last_id in the URL, and the JSON array is deserialized through a TypeToken into a
     * list of holders.
     */
    @NonNull
    public Single<List<CannedResponseHolder>> getCannedResponses(@NonNull String last_id) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getCannedResponsesPath(getDomain(), last_id);
                    return httpClient.get(TAG, headers, uri, false, new TypeToken<List<CannedResponseHolder>>() {
                    }.getType());
                }
        );
    }

    /**
     * Asks HttpClient for String.class, so the response is returned as text rather than mapped to
     * a model.
     */
    @NonNull
    public Single<String> getCannedResponseContent(@NonNull String id, @NonNull String cannedResponseId) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getCannedResponseContentPath(getDomain(), id, cannedResponseId);
                    return httpClient.get(TAG, headers, uri, false, String.class);
                }
        );
    }

    /**
     * Resolves the requester notes URL eagerly, then shares the GET and list parsing with the
     * agent variant.
     */
    @NonNull
    public Single<List<TicketNoteHolder>> getTicketAdditionalNotesForRequester(@NonNull String ticketDisplayId, @NonNull String fetchId) {
        String uri = TicketDataUtil.getTicketNotesUrlForRequester(getDomain(), ticketDisplayId, fetchId);
        return getTicketAdditionalNotes(uri);
    }

    /**
     * Returns the raw field holders of the create form for the given use case id, parsed from a
     * JSON array.
     */
    public Single<List<TicketFieldHolder>> getTicketCreateForm(String useCaseId) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getTicketCreateFormUrl(getDomain(), useCaseId);
                    return httpClient.get(TAG, headers, uri, false, new TypeToken<List<TicketFieldHolder>>() {
                    }.getType());
                }
        );
    }

    /**
     * Unlike getTicketCreateForm, this returns the wrapped TicketCreateFormResponse for a form
     * with the given template applied.
     */
    @NonNull
    public Single<TicketCreateFormResponse> getTicketCreateFormByApplyingGivenTemplate(@NonNull String ticketTemplateId) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getTicketCreateFormByApplyingGivenTemplateUrl(getDomain(), ticketTemplateId);
                    return httpClient.get(TAG, headers, uri, false, TicketCreateFormResponse.class);
                }
        );
    }

    /**
     * Builds the agent create URL eagerly, then delegates to createTicket for the multipart POST.
     */
    public Single<TicketCreateResponse> createTicketForAgent(List<FormFieldDomainModel> value, List<Attachment> attachments) {
        String uri = TicketDataUtil.getCreateTicketUrlForAgent(getDomain());
        return createTicket(uri, value, attachments);
    }

    /**
     * The title is optional and passed through to the URL builder with the filter name.
     */
    @NonNull
    public Single<FilterViewItemsResponse> getTicketFilterViewItemsForAgent(@NonNull String filterName, @Nullable String title) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getTicketFilterViewItemsUrl(getDomain(), filterName, title);
                    return httpClient.get(TAG, headers, uri, false, FilterViewItemsResponse.class);
                }
        );
    }

    /**
     * The ticket code goes into a public detail URL; the request itself is the shared
     * getTicketDetail GET with the common headers.
     */
    @NonNull
    public Single<TicketDetailResponse> getPublicTicketDetail(@NonNull String ticketCode) {
        return getTicketDetail(TicketDataUtil.getPublicTicketDetailUrl(getDomain(), ticketCode));
    }

    /**
     * Same flow as the requester variant, with the agent notes path keyed by id and fetchId.
     */
    @NonNull
    public Single<List<TicketNoteHolder>> getTicketAdditionalNotesForAgent(@NonNull String id, @NonNull String fetchId) {
        String uri = TicketDataUtil.getTicketNotesUrlForAgent(getDomain(), id, fetchId);
        return getTicketAdditionalNotes(uri);
    }

    /**
     * Shared by both notes variants; the caller supplies the full URL and the response is parsed
     * as a list of note holders.
     */
    @NonNull
    private Single<List<TicketNoteHolder>> getTicketAdditionalNotes(@NonNull String uri) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    return httpClient.get(TAG, headers, uri, false, new TypeToken<List<TicketNoteHolder>>() {
                    }.getType());
                }
        );
    }

    /**
     * Caller supplies the complete URL, so this helper never calls TicketDataUtil itself.
     */
    @NonNull
    private Single<TicketDetailResponse> getTicketDetail(@NonNull String uri) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    return httpClient.get(TAG, headers, uri, false, TicketDetailResponse.class);
                }
        );
    }

    /**
     * The TypeToken names ArrayList, so Gson builds an ArrayList, which satisfies the declared
     * List return type.
     */
    @NonNull
    public Single<List<OcsGroupResponse>> getOcsGroups(String id) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getOcsGroupsUrl(getDomain(), id);
                    return httpClient.get(TAG, headers, uri, false, new TypeToken<ArrayList<OcsGroupResponse>>() {
                    }.getType());
                }
        );
    }

    /**
     * Uses the same URL as performOcsAction but as a GET, with no domain or auth-token headers;
     * for a jobId of "abc" the only header sent is Authorization: Bearer abc.
     */
    @NonNull
    public Single<OcsActionStatus> getOcsActionStatus(String id, String jobId) {
        return Single.fromCallable(
                () -> {
                    // Authorized with the given bearer token instead of the common headers
                    Map<String, String> header = new HashMap<>();
                    header.put(
                            "Authorization",
                            String.format("Bearer %s", jobId)
                    );
                    String uri = TicketDataUtil.getOcsActionUrl(getDomain(), id);
                    return httpClient.get(TAG, header, uri, false, OcsActionStatus.class);
                }
        );
    }

    /**
     * A GET for the OCS notifications of the given id, parsed into one response object.
     */
    @NonNull
    public Single<OcsNotificationsResponse> getOcsNotifications(String id) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getOcsNotificationsUrl(getDomain(), id);
                    return httpClient.get(TAG, headers, uri, false, OcsNotificationsResponse.class);
                }
        );
    }

    /**
     * RxJava 2 rejects a null value from fromCallable with a NullPointerException, so a missing
     * body is turned into the dedicated OcsDetailEmptyResponseError before that can happen.
     */
    @NonNull
    public Single<OcsDetailsResponse> getOcsDetail(String id, String ocsId) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getOcsDetailUrl(getDomain(), id, ocsId);
                    OcsDetailsResponse response = httpClient.get(TAG, headers, uri, false, OcsDetailsResponse.class);
                    if (response != null) {
                        return response;
                    }
                    // The same shared instance is thrown on every empty response, so subscribers
                    // can tell it apart from transport failures by identity.
                    throw OcsDetailEmptyResponseError.INSTANCE;
                }
        );
    }

    /**
     * The caller's body string is passed through TicketDataUtil.getOcsActionBody and sent as a
     * JSON PUT to the OCS action URL.
     */
    @NonNull
    public Single<OcsActionResult> performOcsAction(String id, String body) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getOcsActionUrl(getDomain(), id);
                    String params = TicketDataUtil.getOcsActionBody(body);
                    return httpClient.put(TAG, headers, uri, params, "application/json; charset=utf-8", false, OcsActionResult.class);
                }
        );
    }

    /**
     * The search query and change id both go into the URL of this GET; results use the same model
     * as the associated-ticket list.
     */
    @NonNull
    public Single<AssociatedTicketListResponse> getTicketsForAssociatingItToChange(@NonNull String changeId, @NonNull String query) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getTicketsForAssociatingItToChangeUrl(getDomain(), changeId, query);
                    return httpClient.get(TAG, headers, uri, false, AssociatedTicketListResponse.class);
                }
        );
    }

    /**
     * A GET of the tickets currently associated with the change, sharing the response model with
     * the archived and search-for-association calls.
     */
    @NonNull
    public Single<AssociatedTicketListResponse> getAssociatedTicketsForChange(@NonNull String changeId) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getAssociatedTicketsForChangeUrl(getDomain(), changeId);
                    return httpClient.get(TAG, headers, uri, false, AssociatedTicketListResponse.class);
                }
        );
    }

    /**
     * The ticket ids and workspace id go into a JSON body; the change id is the only input in the
     * URL.
     */
    @NonNull
    public Single<GenericActionResult> associateTicketsToChange(@NonNull String changeId, @NonNull List<String> workspaceTicketIds, @NonNull String workspaceId) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getAssociateTicketsToChangeUrl(getDomain(), changeId);
                    String body = TicketDataUtil.getAssociateTicketsToChangeParam(workspaceTicketIds, workspaceId);
                    return httpClient.put(TAG, headers, uri, body, "application/json; charset=utf-8", false, GenericActionResult.class);
                }
        );
    }

    /**
     * Here the ticket id forms the URL, while the change and workspace ids travel in the JSON
     * body, the reverse of associateTicketsToChange.
     */
    @NonNull
    public Single<GenericActionResult> disAssociateTicketFromChange(@NonNull String ticketId, @NonNull String changeId, @NonNull String workspaceId) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getDisAssociateTicketFromChangeUrl(getDomain(), ticketId);
                    String body = TicketDataUtil.getDisAssociateTicketFromChangeParam(changeId, workspaceId);
                    return httpClient.put(TAG, headers, uri, body, "application/json; charset=utf-8", false, GenericActionResult.class);
                }
        );
    }

    /**
     * Every filter, including owner, workspace and free text, is encoded into the URL of a GET; no
     * body is sent.
     */
    @NonNull
    public Single<SearchAssociatedTicketsResponse> searchTicketsForAssociatingItToChange(@NonNull String changeId, @NonNull String ownerId, @NonNull String workspaceId, @NonNull String text) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getSearchTicketsForAssociatingItToChangeUrl(getDomain(), changeId, ownerId, workspaceId, text);
                    return httpClient.get(TAG, headers, uri, false, SearchAssociatedTicketsResponse.class);
                }
        );
    }

    /**
     * Mirrors getAssociatedTicketsForChange with the archived path, returning the same model.
     */
    @NonNull
    public Single<AssociatedTicketListResponse> getArchivedAssociatedTicketsForChange(@NonNull String changeId) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.getArchivedAssociatedTicketsForChangeUrl(getDomain(), changeId);
                    return httpClient.get(TAG, headers, uri, false, AssociatedTicketListResponse.class);
                }
        );
    }

    /**
     * The dueByDate argument is used to build the URL, while the mapped due-by type and the
     * ZonedDateTime day form the form-encoded body.
     */
    @NonNull
    public Single<GenericActionResult> updateDueByDate(@Nullable TicketDueByOption.Type dueByType, @NonNull String dueByDate, @NonNull ZonedDateTime day) {
        return Single.fromCallable(
                () -> {
                    Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
                    String uri = TicketDataUtil.updateDueByDateUrl(getDomain(), dueByDate);
                    // The type is mapped to its text form inside the callable, so it happens on
                    // subscription; a null type becomes "specific".
                    String body = TicketDataUtil.updateDueByDateBody(getStringForDueByType(dueByType), day);
                    return httpClient.put(TAG, headers, uri, body, "application/x-www-form-urlencoded; charset=UTF-8", false, GenericActionResult.class);
                }
        );
    }

    /**
     * Maps the due-by option to the text sent to the server; for example TOMORROW yields
     * "tomorrow" and THIS_WEEK yields "thisweek".
     */
    @NonNull
    private String getStringForDueByType(@Nullable TicketDueByOption.Type dueByType) {
        // Default kept for a null type and for any constant not listed in the switch.
        String stringForDueByType = "specific";

        if (dueByType != null) {
            switch (dueByType) {
                case TODAY:
                    stringForDueByType = "today";
                    break;
                case TOMORROW:
                    stringForDueByType = "tomorrow";
                    break;
                case THIS_WEEK:
                    stringForDueByType = "thisweek";
                    break;
                case NEXT_WEEK:
                    stringForDueByType = "nextweek";
                    break;
                // Other constants fall through here and keep the "specific" default.
                default:
                    break;
            }
        }
        return stringForDueByType;
    }
}
