/*
 * Device registration depends on an earlier identity step: irisSetUp stores the Iris id returned
 * by /identify, and registerDevice builds its pipes URL from that stored id, then stores the pipe
 * id found in the reply. Helpdesk calls send headers from DataUtil.getCommonApiHeaders, while Iris
 * calls send a JWT header built from getIrisJwtToken. Private helpers build the JSON bodies and
 * URLs, and the returned Single and Completable run their network call only when subscribed.
 */
package com.talnero.helpdesk.data.settings;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.google.gson.reflect.TypeToken;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ralrolor.httpclient.HttpClientException;
import com.talnero.helpdesk.data.base.BaseAuthenticatedApi;
import com.talnero.helpdesk.data.common.util.DataUtil;
import com.talnero.helpdesk.data.settings.util.SettingsDataUtil;
import com.talnero.helpdesk.domain.notifications.model.NotificationSettingViewModel;
import com.talnero.helpdesk.domain.settings.model.CreateSupportRequestResponse;
import com.talnero.helpdesk.domain.settings.model.IrisDeclareIdentityResponse;
import com.talnero.helpdesk.domain.settings.model.LogoutResponse;
import com.talnero.helpdesk.v2.data.user.extension.UserRepositoryExtensionKt;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import network.HttpClient;

import iris.IrisSetupHelper;
import app.core.UserNotificationPrefs;

import java.util.List;
import java.util.Map;

import app.logging.Logger2;

import app.notifications.NotificationUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Talks to the helpdesk domain for logout and support requests. Talks to the Iris service for
 * identity, device registration and notification preferences. Public methods wrap their HTTP work
 * in lambdas handed to Single or Completable rather than calling out directly.
 */
public class SettingsApi extends BaseAuthenticatedApi {
    private static final String TAG = SettingsApi.class.getCanonicalName();
    /**
     * Reads add pipe=android as a query parameter; updates use the bare path below and send pipe
     * inside the JSON body instead.
     */
    private static final String PATH_GET_NOTIFICATION_PREFERENCE = "/config/users/preferences?pipe=android";
    private static final String PATH_GET_NOTIFICATION_PREFERENCE_WITHOUT_PIPE = "/config/users/preferences";
    private static final String PATH_IDENTIFY = "/identify";
    /**
     * %s is filled with the stored Iris id in getUrlForRegisterDevice.
     */
    private static final String PATH_REGISTER_DEVICE = "/config/users/%s/pipes";
    private final Context context;
    private final HttpClient httpClient;

    public SettingsApi(@NonNull UserRepository userRepository, @NonNull UserNotAvailableErrorHandler userNotAvailableErrorHandler,
                       @NonNull Context context, @NonNull HttpClient httpClient) {
        super(userRepository, userNotAvailableErrorHandler);
        this.context = context;
        this.httpClient = httpClient;
    }

    /**
     * Runs synchronously and is reached only through irisSetUp. An HttpClientException leaves the
     * response null, so no Iris id is stored and a later registerDevice has no id to build its URL
     * from.
     */
    private void declareAndFetchIdentity() {
        Map<String, String> identifyHeaders = DataUtil.getIrisApiHeader(getIrisJwtToken());
        String path = getUrlForDeclareAndFetchIdentity();
        String params = formDeclareIdentityParamsJson();
        IrisDeclareIdentityResponse declareIdentityResponse = null;
        Logger2.debug(TAG, "Initiating declareIdentity API");
        try {
            declareIdentityResponse = httpClient.post(TAG, identifyHeaders, path, params,
                    "application/json", false, IrisDeclareIdentityResponse.class);
        } catch (HttpClientException e) {
            e.printStackTrace();
        }
        Logger2.debug(TAG, "declareIdentity response - " + declareIdentityResponse);
        if (declareIdentityResponse != null) {
            storeIrisId(declareIdentityResponse.getIrisId());
        }
    }

    @NonNull
    public Single logout(@NonNull String irisToken) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String path = SettingsDataUtil.getLogoutUrl(getDomain(), irisToken);
            return httpClient.get(TAG, headers, path, false, LogoutResponse.class);
        });
    }

    @NonNull
    public Single logout(@NonNull String domain, @NonNull String authToken, @NonNull String irisToken) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(domain, authToken);
            String path = SettingsDataUtil.getLogoutUrl(domain, irisToken);
            return httpClient.get(TAG, headers, path, false, LogoutResponse.class);
        });
    }

    private String formDeclareIdentityParamsJson() {
        JSONObject object = new JSONObject();
        try {
            // A JSONException is logged and whatever was put before it is still returned as the
            // body.
            object.put("account_id", getAccountID());
            object.put("identifier", getUserID());
        } catch (JSONException e) {
            Logger2.error(TAG, e);
        }
        return object.toString();
    }

    private String formRegisterDeviceParamsJson(String token) {
        // Builds: [{"type":"android", "data":"<token>", "extra":{"description": "This is an mobile device token"}}]
        JSONArray json = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("type", "android");
            object.put("data", token);
            JSONObject extra = new JSONObject();
            extra.put("description", "This is an mobile device token");
            object.put("extra", extra);
            json.put(object);
        } catch (JSONException e) {
            Logger2.error(TAG, e);
        }
        return json.toString();
    }

    /**
     * Builds the body for a single notification type; updateNotificationSetting calls it once per
     * type of a group.
     */
    private String formUpdateNotificationParamsJson(String group, boolean enable) {
        JSONObject object = new JSONObject();
        try {
            object.put("account_id", getAccountID());
            object.put("user_id", getUserID());
            object.put("notification_type", group);
            object.put("enabled", enable);
            object.put("pipe", "android");
        } catch (JSONException e) {
            Logger2.error(TAG, e);
        }
        return object.toString();
    }

    private String getIrisId() {
        return UserRepositoryExtensionKt.getCurrentUserIrisIDSync(getUserRepository());
    }

    private String getNotificationPreferenceUrl() {
        return getIrisUrl() + PATH_GET_NOTIFICATION_PREFERENCE;
    }

    private String getNotificationPreferenceUrlWithoutPipe() {
        return getIrisUrl() + PATH_GET_NOTIFICATION_PREFERENCE_WITHOUT_PIPE;
    }

    private String getUrlForDeclareAndFetchIdentity() {
        return getIrisUrl() + PATH_IDENTIFY;
    }

    /**
     * Returns an empty string when no Iris id is stored yet, e.g. before irisSetUp has finished
     * its identity step.
     */
    private String getUrlForRegisterDevice() {
        String irisId = getIrisId();
        if (!TextUtils.isEmpty(irisId)) {
            return getIrisUrl() + String.format(PATH_REGISTER_DEVICE, irisId);
        }
        return "";
    }

    private void registerDevice(String token) {
        Map<String, String> identifyHeaders = DataUtil.getIrisApiHeader(getIrisJwtToken());
        String path = getUrlForRegisterDevice();
        String params = formRegisterDeviceParamsJson(token);
        // Starts empty so a failed post leaves it empty and parseResponseAndStorePipeId skips
        // parsing.
        String response = "";
        try {
            response = httpClient.post(TAG, identifyHeaders, path, params,
                    "application/json", false, String.class);
        } catch (HttpClientException e) {
            e.printStackTrace();
        }
        Logger2.debug(TAG, "register device response -  " + response);
        parseResponseAndStorePipeId(response);
    }

    /**
     * Expects a JSON array of pipes; each element whose type equals android, ignoring case, has
     * its id stored, so with several matches the last one stays stored and is returned. An empty
     * or non-array reply stores nothing and returns an empty string.
     */
    private String parseResponseAndStorePipeId(String response) {
        String pipeId = "";
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject JSONObject = jsonArray.getJSONObject(i);
                    if (JSONObject != null) {
                        String type = JSONObject.optString("type");
                        if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase("android")) {
                            pipeId = JSONObject.optString("id");
                            storePipeId(pipeId);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return pipeId;
    }

    private void storeIrisId(String irisId) {
        UserRepositoryExtensionKt.saveCurrentUserIrisIDSync(getUserRepository(), irisId);
    }

    private void storePipeId(String pipeId) {
        UserRepositoryExtensionKt.saveCurrentUserPipeIDSync(getUserRepository(), pipeId);
    }

    /**
     * Posts a form-encoded ticket with the current user's helpdesk headers; only ccToEmail is
     * URI-encoded, while subject and description are placed in the body as passed.
     */
    public Single createSupportRequest(@NonNull String ccToEmail, @NonNull String subject,
                                    @NonNull String description) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String path = SettingsDataUtil.getCreateSupportRequestUrl();
            String encodeccToEmail = Uri.encode(ccToEmail);
            String params = String.format("helpdesk_ticket[email]=%s&helpdesk_ticket[subject]=%s&helpdesk_ticket[ticket_body_attributes[description_html]]=%s",
                    encodeccToEmail, subject, description);
            return httpClient.post(TAG, headers, path, params, "application/x-www-form-urlencoded; charset=UTF-8",
                    false, CreateSupportRequestResponse.class);
        });
    }

    public Single getNotificationSettings() {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getIrisApiHeader(getIrisJwtToken());
            String path = getNotificationPreferenceUrl();
            // The anonymous TypeToken subclass keeps the generic type, so the reply is parsed as a
            // List of NotificationSettingViewModel rather than a raw list.
            return httpClient.get(TAG, headers, path, false, new TypeToken<List<NotificationSettingViewModel>>() {
            }.getType());
        });
    }

    /**
     * The steps run in this order: the Iris helper is initialised with URL and JWT, notification
     * preferences are synced, then the identity is declared and the Iris id stored. Any exception
     * is logged and swallowed, so the Completable completes normally even when setup stops part
     * way.
     */
    public Completable irisSetUp(final Boolean isPersonalizedEnabled) {
        return Completable.fromAction(() -> {
            try {
                IrisSetupHelper.INSTANCE.initialize(context, getIrisUrl(), getIrisJwtToken());
                UserNotificationPrefs.syncUserNotifPrefs(isPersonalizedEnabled, getUserRepository());
                declareAndFetchIdentity();
            } catch (Exception e) {
                Logger2.error(TAG, e);
            }
        });
    }

    /**
     * Needs the Iris id stored by irisSetUp to build its URL; the token is wrapped in the
     * one-element array built by formRegisterDeviceParamsJson.
     */
    public Completable updateFcmTokenInIris(@NonNull String token) {
        return Completable.fromAction(() -> registerDevice(token));
    }

    /**
     * A group maps to several types through NotificationUtils.typesForGroup, and each type is
     * posted separately. If a post throws, the loop stops and the Completable errors while types
     * already posted stay changed; an empty type list posts nothing.
     */
    public Completable updateNotificationSetting(@NonNull String group, @NonNull boolean enable) {
        return Completable.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getIrisApiHeader(getIrisJwtToken());
            String path = getNotificationPreferenceUrlWithoutPipe();
            List<String> types = NotificationUtils.typesForGroup(group);
            for (String type : types) {
                String params = formUpdateNotificationParamsJson(type, enable);
                JSONObject jsonObject = httpClient.post(TAG, headers, path, params, "application/json; charset=utf-8", false, JSONObject.class);
            }
            return Completable.complete();
        });
    }
}
