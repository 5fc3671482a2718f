/*
 * Builds and sends the HTTP calls for the notification service: listing notifications, marking
 * some or all of them as read, and removing a device's registration for a given user. Each public
 * method wraps its work in an RxJava Single or Completable, so headers, token and URL are read
 * only when the caller subscribes, and a thrown exception reaches the subscriber as an error.
 * Private helpers assemble URLs from the account's configured notification base URL and turn ids
 * into JSON request bodies, which the public methods hand to the shared HttpClient. Only
 * unRegisterDevice reads user data before subscription, because it looks up one stored user by
 * key.
 */
package com.talnero.helpdesk.data.notifications;

import io.reactivex.Completable;
import io.reactivex.Single;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.data.base.BaseAuthenticatedApi;
import com.talnero.helpdesk.data.common.util.DataUtil;
import com.talnero.helpdesk.domain.notifications.model.NotificationListResponse;
import com.talnero.helpdesk.v2.data.user.extension.UserRepositoryExtensionKt;

import network.HttpClient;

import talnero.libraries.user.data.datasource.local.db.entity.UserEntity;
import talnero.libraries.user.data.model.UserAccountInfo;
import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import java.util.ArrayList;
import java.util.Map;

import app.logging.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationApi extends BaseAuthenticatedApi {

    /**
     * Passed as the tag argument of every HttpClient call and debug log in this class; the error
     * logs write the same text inline.
     */
    private static final String TAG = "FsNotificationApi";

    /**
     * Query fragments filled in with String.format; each starts with an ampersand because the
     * notifications path already opens the query string.
     */
    private static final String PAGE_PARAM = "&page=%s";
    private static final String READ_FILTER_PARAM = "&read=%s";
    private static final String PIPE_FILTER_PARAM = "&pipe=%s";

    /**
     * Fixed page size of 50 results; the question mark here is why every later parameter is
     * appended with an ampersand.
     */
    private static final String PATH_NOTIFICATIONS       = "/notifications?results=50";
    /**
     * Filled with the user id and then the pipe id, and appended straight after the domain with no
     * separator added.
     */
    private static final String PATH_UNREGISTER_DEVICE   = "/config/users/%s/pipes/%s";
    private static final String MARK_READ                = "/notifications/read";
    private static final String MARK_READ_ALL            = "/notifications/read/all?apns_set_badge=false";

    private final HttpClient httpClient;

    public NotificationApi(@NonNull UserRepository userRepository,
                           @NonNull UserNotAvailableErrorHandler userNotAvailableErrorHandler , @NonNull HttpClient httpClient) {
        super(userRepository, userNotAvailableErrorHandler);
        this.httpClient = httpClient;
    }

    /**
     * Builds the body for marking everything read: read set to true plus the current user id and
     * account id. If a put throws, the exception is logged and the object holding whatever keys
     * were already added is still returned.
     */
    private String formMarkAllNotificationsAsReadParamsJson() {
        JSONObject jsonObject = new JSONObject();
        getUserAccountInfo();
        try {
            jsonObject.put("read", true);
            jsonObject.put("user", getUserID());
            jsonObject.put("account_id", getAccountID());

        } catch (Exception ex) {
            Logger2.error("FsNotificationApi", ex);
        }
        return jsonObject.toString();
    }

    /**
     * Turns string ids into a JSON array of objects, each holding read true and the numeric id. An
     * id that Long.parseLong rejects is logged and skipped, so input "12", "x", "7" yields two
     * objects, for 12 and 7; an empty list yields "[]".
     */
    private String formMarkAsReadParamsJson(@NonNull ArrayList<String> ids) {
        JSONArray jsonArray = new JSONArray();

        if (!ids.isEmpty()) {
            for (String str_id: ids) {
                try {

                    long id = Long.parseLong(str_id);
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("read", true);
                    jsonObject.put("id", id);

                    jsonArray.put(jsonObject);
                } catch (Exception ex) {
                    Logger2.error("FsNotificationApi", ex);
                }
            }
        }
        return jsonArray.toString();
    }

    /**
     * With fetchNextPage false, lastKnownNotificationIdString "120" and both filter flags true,
     * the result is the base URL followed by
     * /notifications?results=50&page=120&pipe=android&read=true. The page parameter is added only
     * when fetchNextPage is false and the id is non-empty; the read parameter is added only when
     * shouldFilterByPropertyNow is true and carries isFilterActive as true or false.
     */
    private String getNotificationsListUrl(boolean fetchNextPage,
                                           boolean shouldFilterByPropertyNow,
                                           boolean isFilterActive, String lastKnownNotificationIdString) {
        UserAccountInfo userAccountInfo = getUserAccountInfo();

        StringBuilder listUrl = new StringBuilder(userAccountInfo.getAccountInfo().getConfiguration().getIrisNotificationUrl());
        listUrl.append(PATH_NOTIFICATIONS);

        if (!TextUtils.isEmpty(lastKnownNotificationIdString) && !fetchNextPage) {
            listUrl.append(String.format(PAGE_PARAM, lastKnownNotificationIdString));
        }

        // The pipe filter is present on every list URL and fixed to android.
        listUrl.append(String.format(PIPE_FILTER_PARAM, "android"));

        if (shouldFilterByPropertyNow) {
            listUrl.append(String.format(READ_FILTER_PARAM, isFilterActive));
        }

        return listUrl.toString();
    }

    private String getUrlForAllNotificationsAsRead() {
        return getIrisUrl() + MARK_READ_ALL;
    }

    private String getUrlForMarkAsRead() {
        return getIrisUrl() + MARK_READ;
    }

    /**
     * Returns an empty string unless all three values are non-empty; with user id 7 and pipe id 3
     * the result is the domain followed by /config/users/7/pipes/3.
     */
    private String getUrlForUnregisterDevice(String irisId, String irisPipeId, String irisDomain){

        if(!TextUtils.isEmpty(irisId) && !TextUtils.isEmpty(irisPipeId)
                && !TextUtils.isEmpty(irisDomain)){
            return irisDomain + String.format(PATH_UNREGISTER_DEVICE, irisId, irisPipeId);
        }
        return "";
    }

    public Single<NotificationListResponse> getNotificationListWithReadFilter(@NonNull boolean fetchNextPage,
                                                                              @NonNull boolean shouldFilterByPropertyNow,
                                                                              @NonNull boolean isFilterActive,
                                                                              String lastKnownNotificationIdString) {
        // Deferred with fromCallable, so the token and URL are read again on each subscription,
        // and any exception from the request is delivered to the subscriber as an error.
        return Single
                .fromCallable(() -> {

                    final Map<String, String> headers = DataUtil.getIrisApiHeader(getIrisJwtToken());
                    final String url = getNotificationsListUrl(fetchNextPage, shouldFilterByPropertyNow, isFilterActive, lastKnownNotificationIdString);
                    return httpClient.get(TAG, headers, url, false, NotificationListResponse.class);
                });
    }

    public Completable markAllNotificationsAsRead() {
        return Completable.fromAction(() -> {

            final Map<String, String> headers = DataUtil.getIrisApiHeader(getIrisJwtToken());
            final String url = getUrlForAllNotificationsAsRead();
            // This body carries the current user and account ids rather than notification ids, and
            // it is sent with PUT, while the per-id call below uses POST.
            final String inputRequestBody = formMarkAllNotificationsAsReadParamsJson();


            Logger2.debug(TAG, "Initiate call to mark notifications as read");
            String apiResponse = httpClient.put(TAG, headers, url, inputRequestBody,  "application/json", false, String.class);
        });
    }

    public Completable markTheseNotificationsAsRead(@NonNull ArrayList<String> selectedIds) {
        return Completable.fromAction(() -> {

            final Map<String, String> headers = DataUtil.getIrisApiHeader(getIrisJwtToken());
            final String url = getUrlForMarkAsRead();
            // An empty selection, or one where every id fails to parse, still sends a request,
            // with "[]" as the body.
            final String inputRequestBody = formMarkAsReadParamsJson(selectedIds);


            Logger2.debug(TAG, "Initiate call to mark notifications as read");
            String apiResponse = httpClient.post(TAG, headers, url,
                    inputRequestBody, "application/json", false, String.class);
        });
    }

    /**
     * Both lookups run synchronously when this method is called, not inside the lambda. If either
     * comes back null, Completable.complete() is returned and no request is built.
     */
    public Completable unRegisterDevice(long selectedUserId){
        UserEntity selectedUserEntity =  UserRepositoryExtensionKt.getUserEntityForPKSync(getUserRepository(), selectedUserId);
        UserAccountInfo userAccountInfo = UserRepositoryExtensionKt.getUserAccountInfoForPKSync(getUserRepository(), selectedUserId);
        if(selectedUserEntity != null && userAccountInfo != null){
            // Token and domain come from the looked-up user's own stored account info instead of
            // getIrisJwtToken and getIrisUrl, which the other methods use.
            String irisJwtToken = userAccountInfo.getUserInfo().getUserDetail().getIrisJwtToken();
            String irisDomain = userAccountInfo.getAccountInfo().getConfiguration().getIrisNotificationUrl();
            return unRegisterDevice(irisJwtToken, selectedUserEntity.getIrisId(), selectedUserEntity.getMainProjectPipeId(), irisDomain);
        }
        return Completable.complete();
    }
    /**
     * Sends a DELETE with an empty JSON body to the pipe registration URL; when the pipe id is
     * null the Completable finishes without making any request.
     */
    private Completable unRegisterDevice(String irisBearerToken, String irisId, @Nullable String irisPipeId, String irisDomain) {
        return Completable.fromAction(() -> {
            if (irisPipeId != null) {
                final Map<String, String> headers = DataUtil.getIrisApiHeader(irisBearerToken);
                final String url = getUrlForUnregisterDevice(irisId, irisPipeId, irisDomain);
                final String inputRequestBody = "";
                Logger2.debug(TAG, "Initiate call to unregister device");
                httpClient.delete(TAG, headers, url, inputRequestBody, "application/json", false, String.class);
            }
        });
    }
}
