package com.talnero.helpdesk.data.timeentry;

import androidx.annotation.Nullable;

import com.ralrolor.httpclient.b_2;
import com.ralrolor.logger.a_2;
import com.talnero.helpdesk.data.common.util.DataUtil;
import com.talnero.helpdesk.domain.timeentry.model.CreateTimeEntryResponse;
import com.talnero.helpdesk.domain.timeentry.model.TimeEntryActionResult;
import com.talnero.helpdesk.domain.timeentry.model.TimeEntryFormFieldDomainModel;
import com.talnero.helpdesk.domain.timeentry.model.TimeEntryListResponse;
import com.talnero.helpdesk.domain.timeentry.model.TimeSheetPropertiesResponse;
import com.talnero.helpdesk.domain.user.model.GenericActionResult;

import io.reactivex.w;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each request's headers, URL and body are built inside its lambda, not when the method is called.
 */
public class TimeEntryApi {
    private static final String TAG = TimeEntryApi.class.getSimpleName();

    private final b_2 httpClient;
    private final String domain;
    private final String authToken;

    public TimeEntryApi(String domain, String authToken, b_2 httpClient) {
        this.domain = domain;
        this.authToken = authToken;
        this.httpClient = httpClient;
    }

    public w<TimeEntryListResponse> getTimeEntriesList(String itilType, String id) {
        return w.b(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = TimeEntryDataUtil.getUrlForTimeEntryList(domain, itilType, id);
            return httpClient.a(TAG, headers, url, false, TimeEntryListResponse.class);
        });
    }

    public w<TimeEntryActionResult> toggleTimer(String itilType, String id, String timeEntryId) {
        return w.b(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = TimeEntryDataUtil.getUrlForToggleTimer(domain, itilType, id, timeEntryId);
            // No body or content type is passed; the URL alone identifies the entry.
            return httpClient.b(TAG, headers, url, null, null, false, TimeEntryActionResult.class);
        });
    }

    public w<GenericActionResult> deleteTimeEntry(String itilType, String id, String timeEntryId) {
        return w.b(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = TimeEntryDataUtil.getUrlForDeleteTimeEntry(domain, itilType, id, timeEntryId);
            return httpClient.c(TAG, headers, url, null, null, false, GenericActionResult.class);
        });
    }

    public w<TimeSheetPropertiesResponse> getAddTimeEntryForm(String itilType, String id) {
        return w.b(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = TimeEntryDataUtil.getUrlForAddTimeEntryForm(domain, itilType, id);
            return httpClient.a(TAG, headers, url, false, TimeSheetPropertiesResponse.class);
        });
    }

    public w<TimeSheetPropertiesResponse> getEditTimeEntryForm(String itilType, String id, String timeEntryId) {
        return w.b(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = TimeEntryDataUtil.getUrlForEditTimeEntryForm(domain, itilType, id, timeEntryId);
            return httpClient.a(TAG, headers, url, false, TimeSheetPropertiesResponse.class);
        });
    }

    public w<CreateTimeEntryResponse> createTimeEntry(String itilType, String id, List<TimeEntryFormFieldDomainModel> fields) {
        return w.b(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = TimeEntryDataUtil.getUrlForCreateTimeEntry(domain, itilType, id);
            // Create and update share one body builder, so a given field list yields the same JSON
            // for both.
            String requestBody = getCreateOrUpdateTimeEntryBody(fields);
            return httpClient.a(TAG, headers, url, requestBody, "application/json; charset=utf-8", false, CreateTimeEntryResponse.class);
        });
    }

    public w<CreateTimeEntryResponse> updateTimeEntry(String itilType, String id, String timeEntryId, List<TimeEntryFormFieldDomainModel> fields) {
        return w.b(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String url = TimeEntryDataUtil.getUrlForUpdateTimeEntry(domain, itilType, id, timeEntryId);
            String requestBody = getCreateOrUpdateTimeEntryBody(fields);
            return httpClient.b(TAG, headers, url, requestBody, "application/json; charset=utf-8", false, CreateTimeEntryResponse.class);
        });
    }

    /**
     * Default fields go directly into "time_entry"; all others go under its "custom_field" object,
     * which is always present. Example: default "note"="x" plus custom "cf_a"="1" give
     * {"time_entry":{"note":"x","custom_field":{"cf_a":"1"}}}. A null or empty list gives
     * {"time_entry":{"custom_field":{}}}.
     */
    private String getCreateOrUpdateTimeEntryBody(@Nullable List<TimeEntryFormFieldDomainModel> fields) {
        JSONObject reqBody = new JSONObject();
        try {
            JSONObject timesheetJson = new JSONObject();
            JSONObject cfJsonObj = new JSONObject();
            if (fields != null) {
                for (TimeEntryFormFieldDomainModel field : fields) {
                    // Null entries are skipped. A repeated name keeps the last value because put
                    // replaces it, and a null value removes the key.
                    if (field != null) {
                        if (field.isDefaultField()) {
                            timesheetJson.put(field.getName(), field.getValue());
                        } else {
                            cfJsonObj.put(field.getName(), field.getValue());
                        }
                    }
                }
            }

            timesheetJson.put("custom_field", cfJsonObj);
            reqBody.put("time_entry", timesheetJson);

        } catch (Exception e) {
            // Reached when a field name is null, since put throws then; "time_entry" was never
            // attached, so the body sent is "{}".
            a_2.a(TAG, e);
        }

        return reqBody.toString();
    }
}
