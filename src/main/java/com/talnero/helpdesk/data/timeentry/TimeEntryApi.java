/*
 * Exposes the time-entry endpoints as deferred RxJava Singles. Every method follows one path:
 * build the common headers from the fixed domain and token, get the URL from TimeEntryDataUtil,
 * optionally build a JSON body, then call the shared HttpClient with the model class to parse the
 * reply into. Create and update share one body builder and one response type, and differ only in
 * URL and HTTP method. Work happens on subscription, and exceptions from the request surface as
 * Single errors.
 */
package com.talnero.helpdesk.data.timeentry;

import androidx.annotation.Nullable;

import network.HttpClient;
import app.logging.Logger2;
import com.talnero.helpdesk.data.common.util.DataUtil;
import com.talnero.helpdesk.domain.timeentry.model.CreateTimeEntryResponse;
import com.talnero.helpdesk.domain.timeentry.model.TimeEntryActionResult;
import com.talnero.helpdesk.domain.timeentry.model.TimeEntryFormFieldDomainModel;
import com.talnero.helpdesk.domain.timeentry.model.TimeEntryListResponse;
import com.talnero.helpdesk.domain.timeentry.model.TimeSheetPropertiesResponse;
import com.talnero.helpdesk.domain.user.model.GenericActionResult;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TimeEntryApi {
    private static final String TAG = TimeEntryApi.class.getSimpleName();

    private final HttpClient httpClient;
    private final String domain;
    private final String authToken;

    public TimeEntryApi(String domain, String authToken, HttpClient httpClient) {
        this.domain = domain;
        this.authToken = authToken;
        this.httpClient = httpClient;
    }

    public Single<TimeEntryListResponse> getTimeEntriesList(String itilType, String id) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = TimeEntryDataUtil.getUrlForTimeEntryList(domain, itilType, id);
            return httpClient.get(TAG, headers, url, false, TimeEntryListResponse.class);
        });
    }

    /**
     * Sends PUT with no body and no content type, so the entry is identified only through the URL.
     */
    public Single<TimeEntryActionResult> toggleTimer(String itilType, String id, String timeEntryId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = TimeEntryDataUtil.getUrlForToggleTimer(domain, itilType, id, timeEntryId);
            return httpClient.put(TAG, headers, url, null, null, false, TimeEntryActionResult.class);
        });
    }

    public Single<GenericActionResult> deleteTimeEntry(String itilType, String id, String timeEntryId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = TimeEntryDataUtil.getUrlForDeleteTimeEntry(domain, itilType, id, timeEntryId);
            return httpClient.delete(TAG, headers, url, null, null, false, GenericActionResult.class);
        });
    }

    /**
     * The add and edit forms are both fetched with GET and both parse into
     * TimeSheetPropertiesResponse; the edit form adds the entry id to the path.
     */
    public Single<TimeSheetPropertiesResponse> getAddTimeEntryForm(String itilType, String id) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = TimeEntryDataUtil.getUrlForAddTimeEntryForm(domain, itilType, id);
            return httpClient.get(TAG, headers, url, false, TimeSheetPropertiesResponse.class);
        });
    }

    public Single<TimeSheetPropertiesResponse> getEditTimeEntryForm(String itilType, String id, String timeEntryId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = TimeEntryDataUtil.getUrlForEditTimeEntryForm(domain, itilType, id, timeEntryId);
            return httpClient.get(TAG, headers, url, false, TimeSheetPropertiesResponse.class);
        });
    }

    /**
     * The list and create URLs are the same path; only POST versus GET tells them apart.
     */
    public Single<CreateTimeEntryResponse> createTimeEntry(String itilType, String id, List<TimeEntryFormFieldDomainModel> fields) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = TimeEntryDataUtil.getUrlForCreateTimeEntry(domain, itilType, id);
            String requestBody = getCreateOrUpdateTimeEntryBody(fields);
            return httpClient.post(TAG, headers, url, requestBody, "application/json; charset=utf-8", false, CreateTimeEntryResponse.class);
        });
    }

    /**
     * Update uses the same path as delete, and the two are told apart by PUT versus DELETE.
     */
    public Single<CreateTimeEntryResponse> updateTimeEntry(String itilType, String id, String timeEntryId, List<TimeEntryFormFieldDomainModel> fields) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = TimeEntryDataUtil.getUrlForUpdateTimeEntry(domain, itilType, id, timeEntryId);
            String requestBody = getCreateOrUpdateTimeEntryBody(fields);
            return httpClient.put(TAG, headers, url, requestBody, "application/json; charset=utf-8", false, CreateTimeEntryResponse.class);
        });
    }

    /**
     * Splits fields by isDefaultField: default fields go straight into the time_entry object, the
     * rest into its nested custom_field object. For fields [note="x" default, cf_a="y" custom] the
     * body is {"time_entry":{"note":"x","custom_field":{"cf_a":"y"}}}. A null or empty list gives
     * {"time_entry":{"custom_field":{}}}, and null entries are skipped.
     */
    private String getCreateOrUpdateTimeEntryBody(@Nullable List<TimeEntryFormFieldDomainModel> fields) {
        JSONObject reqBody = new JSONObject();
        try {
            JSONObject timesheetJson = new JSONObject();
            JSONObject cfJsonObj = new JSONObject();
            if (fields != null) {
                for (TimeEntryFormFieldDomainModel field : fields) {
                    if (field != null) {
                        if (field.isDefaultField()) {
                            // Each put replaces any earlier value, so when two fields share a name
                            // the last one wins.
                            timesheetJson.put(field.getName(), field.getValue());
                        } else {
                            cfJsonObj.put(field.getName(), field.getValue());
                        }
                    }
                }
            }

            // This is written after the loop, so a default field named custom_field is replaced by
            // the custom field object.
            timesheetJson.put("custom_field", cfJsonObj);
            reqBody.put("time_entry", timesheetJson);

        } catch (Exception e) {
            // Because time_entry is attached last, a failure anywhere leaves the body as "{}",
            // which is logged and still sent.
            Logger2.logException(TAG, e);
        }

        return reqBody.toString();
    }
}
