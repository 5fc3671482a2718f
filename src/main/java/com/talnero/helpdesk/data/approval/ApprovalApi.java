/*
 * Exposes the helpdesk approval endpoints as RxJava Singles. Each public method wraps its work in
 * Single.fromCallable, so the request runs only when the Single is subscribed and runs again on
 * each subscription. Every callable builds the common headers from the stored domain and token and
 * gets its URL from ApprovalDataUtil. It then makes one synchronous HttpClient call that maps the
 * reply to the result class. Calls that send data serialize a body object with the shared Gson
 * instance and send it as UTF-8 JSON. Anything thrown inside a callable reaches the subscriber as
 * an error.
 */
package com.talnero.helpdesk.data.approval;

import androidx.annotation.NonNull;

import network.HttpClient;
import com.talnero.helpdesk.data.approval.model.ApprovalUpdateBody;
import com.talnero.helpdesk.data.approval.model.GetCabMembersResponse;
import com.talnero.helpdesk.data.approval.model.GetCabsResponse;
import com.talnero.helpdesk.data.approval.model.RequestApprovalBody;
import com.talnero.helpdesk.data.approval.model.RequesterCabApprovalBody;
import com.talnero.helpdesk.data.approval.parser.PublicApprovalParser;
import com.talnero.helpdesk.data.approval.util.ApprovalDataUtil;
import com.talnero.helpdesk.data.common.model.SearchRequesterResponse;
import com.talnero.helpdesk.data.common.util.DataUtil;
import com.talnero.helpdesk.domain.approval.model.ApprovalActionResult;
import com.talnero.helpdesk.domain.approval.model.ApprovalUpdateResult;
import com.talnero.helpdesk.domain.approval.model.BulkApprovalActionResult;
import com.talnero.helpdesk.domain.approval.model.ModuleApprovalResponse;
import com.talnero.helpdesk.domain.approval.model.PublicApprovalResponse;
import com.talnero.helpdesk.domain.approval.model.TemplateResponse;
import com.talnero.helpdesk.domain.approval.model.UserApprovalResponse;
import com.talnero.helpdesk.domain.approval.util.ApprovalDomainConstants;
import com.talnero.helpdesk.domain.common.model.Requester;
import com.talnero.helpdesk.domain.user.model.GenericActionResult;
import com.google.gson.Gson;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class ApprovalApi {
    /**
     * Passed as the first argument of every HttpClient call made here.
     */
    private static final String TAG = "ApprovalApi";
    /**
     * Used both for the common headers and as the base of every URL.
     */
    private String domain;
    private String authToken;
    private Gson gson;
    private HttpClient httpClient;

    public ApprovalApi(String domain, String authToken, Gson gson, HttpClient httpClient) {
        this.domain = domain;
        this.authToken = authToken;
        this.gson = gson;
        this.httpClient = httpClient;
    }

    @NonNull
    public Single<UserApprovalResponse> getApprovalsForUser(final int status) {
        return Single.fromCallable((Callable<UserApprovalResponse>) () -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = ApprovalDataUtil.getApprovalsForUserUrl(domain, status);
            return httpClient.get(TAG, headers, url, false, UserApprovalResponse.class);
        });
    }

    @NonNull
    public Single<PublicApprovalResponse> getPublicApproval(@NonNull final String approvalId) {
        return Single.fromCallable((Callable<PublicApprovalResponse>) () -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = ApprovalDataUtil.getPublicApprovalUrl(domain, approvalId);
            // Read as a raw String rather than a model class, then parsed by PublicApprovalParser
            // with the shared Gson instance.
            String response = httpClient.get(TAG, headers, url, false, String.class);
            return new PublicApprovalParser(gson).parse(response);
        });
    }

    @NonNull
    public Single<ModuleApprovalResponse> getApprovalsForModule(@NonNull String module, @NonNull String moduleId) {
        return Single.fromCallable((Callable<ModuleApprovalResponse>) () -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = ApprovalDataUtil.getApprovalsForModuleUrl(domain, module, moduleId);
            return httpClient.get(TAG, headers, url, false, ModuleApprovalResponse.class);
        });
    }

    @NonNull
    public Single<ApprovalUpdateResult> sendApprovalReminder(@NonNull String approvalId) {
        return Single.fromCallable((Callable<ApprovalUpdateResult>) () -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = ApprovalDataUtil.getApprovalReminderUrl(domain, approvalId);
            String body = null;
            String mediaType = null;
            return httpClient.put(TAG, headers, url, body, mediaType, false, ApprovalUpdateResult.class);
        });
    }

    @NonNull
    public Single<ApprovalUpdateResult> cancelApproval(@NonNull String approvalId) {
        return Single.fromCallable((Callable<ApprovalUpdateResult>) () -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = ApprovalDataUtil.getCancelApprovalUrl(domain, approvalId);
            String body = null;
            String mediaType = null;
            return httpClient.put(TAG, headers, url, body, mediaType, false, ApprovalUpdateResult.class);
        });
    }

    @NonNull
    public Single<ApprovalActionResult> approve(@NonNull String approvalId, @NonNull String comment) {
        // The status is sent as the decimal text of the enum's numeric value, produced by
        // String.valueOf.
        return updateApproval(String.valueOf(ApprovalDomainConstants.ApprovalStatus.APPROVED.getValue()), approvalId, comment);
    }

    @NonNull
    public Single<ApprovalActionResult> reject(@NonNull String approvalId, @NonNull String comment) {
        return updateApproval(String.valueOf(ApprovalDomainConstants.ApprovalStatus.REJECTED.getValue()), approvalId, comment);
    }

    /**
     * Shared by approve and reject. It PUTs a JSON body holding the status and comment to the
     * single approval's update URL.
     */
    @NonNull
    private Single<ApprovalActionResult> updateApproval(@NonNull String status,
                                                   @NonNull String approvalId,
                                                   @NonNull String comment) {
        return Single.fromCallable((Callable<ApprovalActionResult>) () -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = ApprovalDataUtil.getApprovalUpdateUrl(domain, approvalId);
            String body = getApprovalUpdateBody(status, comment);
            // The same media type string is used by every call here that sends a body.
            String mediaType = "application/json; charset=utf-8";
            return httpClient.put(TAG, headers, url, body, mediaType, false, ApprovalActionResult.class);
        });
    }

    /**
     * Uses the two-argument ApprovalUpdateBody constructor, so no id list is serialized.
     */
    private String getApprovalUpdateBody(@NonNull String status, @NonNull String comment) {
        final ApprovalUpdateBody updateBody = new ApprovalUpdateBody(status, comment);
        return gson.toJson(updateBody, ApprovalUpdateBody.class);
    }

    @NonNull
    public Single<BulkApprovalActionResult> bulkApprove(@NonNull List<String> approvalIds, @NonNull String comment) {
        return bulkUpdateApproval(String.valueOf(ApprovalDomainConstants.ApprovalStatus.APPROVED.getValue()), approvalIds, comment);
    }

    @NonNull
    public Single<BulkApprovalActionResult> bulkReject(@NonNull List<String> approvalIds, @NonNull String comment) {
        return bulkUpdateApproval(String.valueOf(ApprovalDomainConstants.ApprovalStatus.REJECTED.getValue()), approvalIds, comment);
    }

    @NonNull
    private Single<BulkApprovalActionResult> bulkUpdateApproval(@NonNull String status, @NonNull List<String> approvalIds, @NonNull String comment) {
        return Single.fromCallable((Callable<BulkApprovalActionResult>) () -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = ApprovalDataUtil.getBulkUpdateUrl(domain);
            String body = getBulkUpdateBody(status, approvalIds, comment);
            String mediaType = "application/json; charset=utf-8";
            return httpClient.put(TAG, headers, url, body, mediaType, false, BulkApprovalActionResult.class);
        });
    }

    private String getBulkUpdateBody(@NonNull String status, @NonNull List<String> approvalIds,
                                     @NonNull String comment) {
        // The three-argument constructor lets the same body type also carry the approval id list.
        final ApprovalUpdateBody updateBody = new ApprovalUpdateBody(status, comment, approvalIds);
        return gson.toJson(updateBody, ApprovalUpdateBody.class);
    }

    @NonNull
    public Single<List<Requester>> searchApprovers(@NonNull final String query) {
        return Single.fromCallable((Callable<List<Requester>>) () -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = ApprovalDataUtil.getRequestersUrl(domain, query);
            SearchRequesterResponse response = httpClient.get(TAG, headers, url, false, SearchRequesterResponse.class);
            // A null response yields an empty list.
            return response == null ? new ArrayList<Requester>() : response.getResults();
        });
    }

    @NonNull
    public Single<GenericActionResult> requestApproval(String moduleName, List<String> approverIds, int priority, String comments) {
        return Single.fromCallable((Callable<GenericActionResult>) () -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = ApprovalDataUtil.getRequestApprovalUrl(domain, moduleName);
            String body = getRequestApprovalBody(approverIds, priority, comments);
            String mediaType = "application/json; charset=utf-8";
            return httpClient.post(TAG, headers, url, body, mediaType, false, GenericActionResult.class);
        });
    }

    private String getRequestApprovalBody(List<String> approverIds, int priority, String comments) {
        final RequestApprovalBody requestApprovalBody = new RequestApprovalBody(approverIds, priority, comments);
        return gson.toJson(requestApprovalBody, RequestApprovalBody.class);
    }

    /**
     * Fetches the approval template with a plain GET and no parameters beyond the domain.
     */
    public Single<TemplateResponse> approvalTemplate() {
        return Single.fromCallable((Callable<TemplateResponse>) () -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = ApprovalDataUtil.getApprovalTemplateUrl(domain);
            return httpClient.get(TAG, headers, url, false, TemplateResponse.class);
        });
    }

    /**
     * Fetches the CAB list for the domain with a plain GET.
     */
    public Single<GetCabsResponse> getCabsResponse() {
        return Single.fromCallable((Callable<GetCabsResponse>) () -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = ApprovalDataUtil.getCabsUrl(domain);
            return httpClient.get(TAG, headers, url, false, GetCabsResponse.class);
        });
    }

    /**
     * Both the CAB id and the search text go into the URL built by ApprovalDataUtil.
     */
    public Single<GetCabMembersResponse> getCabMembersResponse(@NonNull final String cabId, @NonNull final String searchText) {
        return Single.fromCallable((Callable<GetCabMembersResponse>) () -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = ApprovalDataUtil.getCabMembersUrl(domain, cabId, searchText);
            return httpClient.get(TAG, headers, url, false, GetCabMembersResponse.class);
        });
    }

    /**
     * POSTs a CAB approval request for a change to one fixed URL. The change id, CAB type and
     * approver ids all go in the body.
     */
    public Single<GenericActionResult> requestCabApproval(@NonNull final String changeId, @NonNull final int cabType, @NonNull final List<String> approverIds) {
        return Single.fromCallable((Callable<GenericActionResult>) () -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = ApprovalDataUtil.getRequestCabApprovalUrl(domain);
            String body = getRequestCabApprovalBody(changeId, cabType, approverIds);
            String mediaType = "application/json; charset=utf-8";
            return httpClient.post(TAG, headers, url, body, mediaType, false, GenericActionResult.class);
        });
    }

    private String getRequestCabApprovalBody(@NonNull final String changeId, @NonNull final int cabType, @NonNull final List<String> approverIds) {
        // Arguments go in constructor order: approver ids, change id, the fixed module string,
        // then the CAB type.
        final RequesterCabApprovalBody requestCabApprovalBody = new RequesterCabApprovalBody(approverIds, changeId, "itil_change", cabType);
        return gson.toJson(requestCabApprovalBody, RequesterCabApprovalBody.class);
    }
}
