/*
 * Wraps each helpdesk change-management endpoint in an RxJava Single or Completable. On
 * subscription, each one builds the common auth headers from getDomain() and getAuthToken(), asks
 * ChangeDataUtil for the URL and any request body, and calls the shared HttpClient with the type
 * the response should be decoded into. No request is sent until a caller subscribes. Any exception
 * thrown inside a callable, whether from the HTTP call or from decoding, reaches the subscriber as
 * an error. The injected Context is used only when building the request entities for creating a
 * change and updating a plan.
 */
package com.talnero.helpdesk.data.change;

import app.action.model.FieldActionProvider;

import io.reactivex.Completable;
import io.reactivex.Single;

import change.ChangePlanItemViewModel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.data.base.BaseAuthenticatedApi;
import com.talnero.helpdesk.data.change.model.ChangeBlackoutWindowConflictResponse;
import com.talnero.helpdesk.data.change.model.ChangePropertiesResponse;
import com.talnero.helpdesk.data.change.model.ChangeStateFlowResponse;
import com.talnero.helpdesk.data.change.model.ChangeStateFlowResponseNew;
import com.talnero.helpdesk.data.change.model.ChangeStateFlowResponseOld;
import com.talnero.helpdesk.data.change.model.ChangeWindowHolder;
import com.talnero.helpdesk.data.change.model.v2.ChangeFormFieldsResponseHolder;
import com.talnero.helpdesk.data.change.util.ChangeDataUtil;
import com.talnero.helpdesk.data.common.model.v2.BusinessRulesResponseHolder;
import com.talnero.helpdesk.data.common.util.DataUtil;
import com.talnero.helpdesk.domain.change.model.ChangeListResponse;
import com.talnero.helpdesk.domain.change.model.ChangeMatchingLifeCycleResponse;
import com.talnero.helpdesk.domain.change.model.ChangeUpdateResult;
import com.talnero.helpdesk.domain.change.model.ItilChangeHolder;
import com.talnero.helpdesk.domain.change.model.PlanUpdateResponse;
import com.talnero.helpdesk.domain.change.model.ResultHolder;
import com.talnero.helpdesk.domain.change.model.StateFlow;
import com.talnero.helpdesk.domain.common.model.Attachment;
import com.talnero.helpdesk.domain.user.model.GenericActionResult;
import com.google.gson.Gson;

import network.HttpClient;

import com.google.gson.reflect.TypeToken;

import org.apache.http.HttpEntity;

import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;
import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeApi extends BaseAuthenticatedApi {

    /**
     * Passed as the first argument to every HttpClient call in this class.
     */
    private static final String TAG = "ChangeApi";

    /**
     * Header name added only by getChangePropertiesV2, and only when a locale id is supplied.
     */
    private static final String ACCEPT_LANGUAGE = "Accept-Language";

    private HttpClient httpClient;
    /**
     * Used only by the ChangeDataUtil entity builders in createChange and updatePlan.
     */
    private Context context;

    public ChangeApi(@NonNull UserRepository defaultUserRepository,
                     @NonNull UserNotAvailableErrorHandler userNotAvailableErrorHandler,
                     @NonNull Context context,
                     @NonNull HttpClient httpClient) {
        super(defaultUserRepository, userNotAvailableErrorHandler);
        this.context = context;
        this.httpClient = httpClient;
    }

    @NonNull
    public Single changeDetail(@NonNull String id) {
        // The headers and URL are built inside the callable, so the domain and token are read at
        // subscription time rather than when the Single is created, and a resubscription reads
        // them again.
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = ChangeDataUtil.getUrlForDetail(getDomain(), id);
            return httpClient.get(TAG, headers, url, false, ItilChangeHolder.class);
        });
    }

    @NonNull
    public Single changeList(@NonNull String filterApi, int pageNo) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = ChangeDataUtil.getUrlForList(getDomain(), filterApi, pageNo);
            return httpClient.get(TAG, headers, url, false, ChangeListResponse.class);
        });
    }

    @NonNull
    public Single checkChangeBlackoutWindowConflict(@Nullable String changeId, @Nullable List<FormFieldDomainModel> formFields) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = ChangeDataUtil.getChangeMatchingWindowsUrl(getDomain());
            String param = ChangeDataUtil.formChangeMatchingWindowsParam(changeId, formFields, false);
            return httpClient.post(TAG, headers, url, param, "application/json; charset=utf-8", false, ChangeBlackoutWindowConflictResponse.class);
        });
    }

    @NonNull
    public Single close(@NonNull String changeId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = ChangeDataUtil.getUrlForClose(getDomain(), changeId);
            // Close sends a POST with a null body and a null content type; the change id travels
            // only in the URL.
            return httpClient.post(TAG, headers, url, null, null, false, GenericActionResult.class);
        });
    }

    @NonNull
    public Single createChange(@NonNull List<FormFieldDomainModel> formFields, @Nullable List<ChangePlanItemViewModel> changePlanItemList, @Nullable List<Attachment> attachmentList) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = ChangeDataUtil.getCreateChangeUrl(getDomain());
            HttpEntity requestEntity = ChangeDataUtil.formEntityForCreateChange(context, formFields, changePlanItemList, attachmentList);
            // The content type is read from the built entity itself rather than fixed as a string,
            // so the header always matches how formEntityForCreateChange encoded the fields, plan
            // items and attachments.
            return httpClient.postEntity(TAG, headers, url, requestEntity, requestEntity.getContentType().getValue(), false, ChangeUpdateResult.class);
        });
    }

    @NonNull
    public Single delete(@NonNull List<String> changeIds) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            // All ids are encoded into one URL by getUrlForDelete, so the whole list is removed
            // with a single DELETE request.
            String url = ChangeDataUtil.getUrlForDelete(getDomain(), changeIds);
            return httpClient.delete(TAG, headers, url, null, null, false, GenericActionResult.class);
        });
    }

    @NonNull
    public Single deletePlan(@NonNull String changeId, @NonNull String planId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = ChangeDataUtil.getUrlForDeletePlan(getDomain(), changeId);
            // The change id goes in the URL while the plan id is sent as a form-urlencoded body,
            // which matches the content type passed on the next line.
            String param = ChangeDataUtil.getParamForDeletePlan(planId);
            return httpClient.post(TAG, headers, url, param, "application/x-www-form-urlencoded; charset=UTF-8", false, GenericActionResult.class);
        });
    }

    @NonNull
    public Single getChangeBusinessRules(@NonNull FieldActionProvider.FormMode formMode, @Nullable String changeId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            // The form mode and a possibly null change id are both handed to the URL builder.
            String url = ChangeDataUtil.getChangeBusinessRulesUrl(getDomain(), formMode, changeId);
            return httpClient.get(TAG, headers, url, true, BusinessRulesResponseHolder.class);
        });
    }

    @NonNull
    public Single getChangeCreateForm(String changeTypeId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = ChangeDataUtil.getChangeCreateFormUrl(getDomain(), changeTypeId);
            return httpClient.get(TAG, headers, url, false, ChangePropertiesResponse.class);
        });
    }

    @NonNull
    public Single getChangeCreateFormByApplyingGivenTemplate(@NonNull String templateId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = ChangeDataUtil.getChangeCreateFormByApplyingGivenTemplateUrl(getDomain(), templateId);
            return httpClient.get(TAG, headers, url, false, ChangePropertiesResponse.class);
        });
    }

    @NonNull
    public Single getChangeEditForm(@NonNull String changeId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = ChangeDataUtil.getChangeEditFormUrl(getDomain(), changeId);
            return httpClient.get(TAG, headers, url, false, ChangePropertiesResponse.class);
        });
    }

    @NonNull
    public Single getChangeMatchingLifecycle(@NonNull String changeId, @Nullable String lifecycleId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            // The lifecycle id, which may be null, selects the URL; the change id goes into the
            // JSON body built on the next line.
            String url = ChangeDataUtil.getChangeMatchingLifecycleUrl(getDomain(), lifecycleId);
            String params = ChangeDataUtil.getMatchingLifecycleParam(changeId);
            Gson gson = new Gson();
            // The body is requested as a raw String so it can be parsed twice: once by Gson into
            // the typed response, and once by org.json to pull out state_properties.
            String jsonResponse = httpClient.post(TAG, headers, url, params, "application/json; charset=utf-8", false, String.class);
            ChangeMatchingLifeCycleResponse changeMatchingLifeCycleResponse = gson.fromJson(jsonResponse, ChangeMatchingLifeCycleResponse.class);
            try {
                JSONObject rootJSONObject = new JSONObject(jsonResponse);
                // Both org.json getJSONObject calls throw JSONException when the key is missing or
                // is not an object, which sends control to the catch below.
                JSONObject stateFlowJsonObj = rootJSONObject.getJSONObject("state_flow");
                JSONObject statePropertiesJSONObj = null;
                if (stateFlowJsonObj != null) {
                    statePropertiesJSONObj = stateFlowJsonObj.getJSONObject("state_properties");
                }
                StateFlow refinedStateFlow = changeMatchingLifeCycleResponse.getStateFlow();
                // Hands the raw state_properties JSONObject to the StateFlow that Gson produced,
                // then stores that StateFlow back on the response.
                refinedStateFlow.setStateProperties(statePropertiesJSONObj);
                changeMatchingLifeCycleResponse.setStateFlow(refinedStateFlow);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return changeMatchingLifeCycleResponse;
        });
    }

    @NonNull
    public Single getChangePropertiesV2(@Nullable String changeType, @Nullable String localeId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            // Only a non-empty locale id adds the header. For example, "fr" sends Accept-Language:
            // fr, while null or "" leaves the default headers unchanged.
            if (localeId != null && !localeId.isEmpty())
                headers.put(ACCEPT_LANGUAGE, localeId);
            String url = ChangeDataUtil.getChangePropertiesV2Url(getDomain(), changeType);
            return httpClient.get(TAG, headers, url, true, ChangeFormFieldsResponseHolder.class);
        });
    }

    @NonNull
    public Single getMatchingChangeMaintenanceWindows(@Nullable String changeId, @Nullable List<FormFieldDomainModel> allFormFields) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = ChangeDataUtil.getChangeMatchingWindowsUrl(getDomain());
            String param = ChangeDataUtil.formChangeMatchingWindowsParam(changeId, allFormFields, true);
            // The anonymous TypeToken subclass keeps the generic type List<ChangeWindowHolder> at
            // runtime, which a plain class literal cannot express, so the response decodes into a
            // typed list.
            Type windowHolderListType = new TypeToken<List<ChangeWindowHolder>>() {
            }.getType();
            return httpClient.post(TAG, headers, url, param, "application/json; charset=utf-8", false, windowHolderListType);
        });
    }

    @NonNull
    public Single getStateFlowList(String changeTypeId) {
        return Single.fromCallable(() -> {
            ChangeStateFlowResponse changeStateFlowResponse = null;
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = ChangeDataUtil.getStateflowListUrl(getDomain(), changeTypeId);
            try {
                // The newer response shape is tried first. Any exception, including a network
                // failure, triggers a second GET that decodes into the older shape, so a failing
                // server costs two requests and only the second error reaches the subscriber.
                changeStateFlowResponse = httpClient.get(TAG, headers, url, false, ChangeStateFlowResponseNew.class);
            } catch (Exception e) {
                changeStateFlowResponse = httpClient.get(TAG, headers, url, false, ChangeStateFlowResponseOld.class);
            }
            return changeStateFlowResponse;
        });
    }

    @NonNull
    public Completable mapMaintenanceWindowToChanges(@NonNull List<String> changes, @NonNull String windowId) {
        // Completable.fromCallable discards the decoded JSONObject; subscribers see only
        // completion or the error.
        return Completable.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = ChangeDataUtil.getChangeMaintenanceWindowMapUrl(getDomain());
            String param = ChangeDataUtil.formMapMaintenanceWindowParam(changes, windowId);
            return httpClient.post(TAG, headers, url, param, "application/json; charset=utf-8", false, JSONObject.class);
        });
    }

    @NonNull
    public Single pickup(@NonNull List<String> changeIds) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = ChangeDataUtil.getUrlForPickup(getDomain(), changeIds);
            // Pickup sends a PUT with no body; every id is carried in the URL built by
            // getUrlForPickup.
            return httpClient.put(TAG, headers, url, null, null, false, GenericActionResult.class);
        });
    }

    @NonNull
    public Single restore(@NonNull List<String> changeIds) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = ChangeDataUtil.getUrlForRestore(getDomain(), changeIds);
            // Like pickup, restore sends a body-less PUT with all ids in the URL.
            return httpClient.put(TAG, headers, url, null, null, false, GenericActionResult.class);
        });
    }

    @NonNull
    public Single searchChange(@NonNull String searchText, int pageNo) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            // The search text and page number are both encoded into the URL; the result is decoded
            // as a ResultHolder rather than the ChangeListResponse used by changeList.
            String url = ChangeDataUtil.getUrlForSearch(getDomain(), searchText, pageNo);
            return httpClient.get(TAG, headers, url, false, ResultHolder.class);
        });
    }

    @NonNull
    public Single updateChange(@NonNull String changeId, @NonNull List<FormFieldDomainModel> formFields) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = ChangeDataUtil.getUpdateChangeUrl(getDomain(), changeId);
            String param = ChangeDataUtil.formUpdateChangeParam(formFields);
            // The updated fields are sent form-urlencoded, while createChange sends a
            // multipart HttpEntity.
            return httpClient.put(TAG, headers, url, param, "application/x-www-form-urlencoded; charset=UTF-8", false, ChangeUpdateResult.class);
        });
    }

    @NonNull
    public Single updatePlan(@NonNull String changeId, @NonNull String planId, @NonNull String description, @Nullable List<Attachment> attachmentList) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = ChangeDataUtil.getUrlForUpdatePlan(getDomain(), changeId);
            // The plan id, description and attachments go into the request entity while the change
            // id goes in the URL. As in createChange, the content type is taken from the entity
            // itself.
            HttpEntity requestEntity = ChangeDataUtil.formEntityForUpdatePlan(context, planId, description, attachmentList);
            return httpClient.postEntity(TAG, headers, url, requestEntity, requestEntity.getContentType().getValue(), false, PlanUpdateResponse.class);
        });
    }
}
