/*
 * Issues the task REST calls for the signed-in user and returns them as RxJava sources. Every
 * method wraps its work in `fromCallable`, so nothing is sent until subscription. At that point
 * the method reads the domain and auth token through the base class, builds common headers, gets
 * its URL and body from `TaskDataUtil` or `TaskDataConstants`, and lets `HttpClient` parse the
 * response into the requested class. Any exception thrown inside the callable reaches the
 * subscriber as an error.
 */
package com.talnero.helpdesk.data.task;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.data.base.BaseAuthenticatedApi;
import com.talnero.helpdesk.data.common.util.DataUtil;
import com.talnero.helpdesk.domain.task.model.TaskFormFieldDomainModel;
import com.talnero.helpdesk.domain.task.model.TasksResponse;
import com.talnero.helpdesk.domain.task.model.v2.TaskFieldsApiModel;
import com.talnero.helpdesk.domain.task.model.v2.TaskResponseApiModel;
import com.talnero.helpdesk.domain.user.model.GenericActionResult;

import network.HttpClient;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TaskApi extends BaseAuthenticatedApi {
    /**
     * Passed as the first argument of every `HttpClient` call made by this class.
     */
    private static final String TAG = "TaskApi";
    /**
     * Set once in the constructor and shared by every request method.
     */
    private HttpClient httpClient;

    public TaskApi(@NonNull UserRepository userRepository, @NonNull UserNotAvailableErrorHandler userNotAvailableErrorHandler, @NonNull HttpClient httpClient) {
        // The repository and error handler go to the base class, which supplies `getDomain()` and
        // `getAuthToken()`.
        super(userRepository, userNotAvailableErrorHandler);
        this.httpClient = httpClient;
    }

    @NonNull
    public Single createTask(@NonNull String moduleType, @NonNull String parentId, @NonNull List<TaskFormFieldDomainModel> taskFormFields) {
        // Because the work is deferred, each new subscription re-reads the domain and token and
        // sends the POST again.
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String endPoint = TaskDataUtil.getTaskCreateUrl(getDomain(), moduleType, parentId);
            String body = TaskDataUtil.getCreateOrEditTaskBody(taskFormFields);
            return (TaskResponseApiModel) httpClient.post(TAG, headers, endPoint, body, "application/json; charset=utf-8", false, TaskResponseApiModel.class);
        });
    }

    @NonNull
    public Completable deleteATask(@NonNull String moduleType, @NonNull String parentId, @NonNull String taskId) {
        // `Completable.fromCallable` drops the parsed `TaskResponseApiModel`, so subscribers see
        // only completion or failure. This DELETE targets the same task properties URL that
        // `getTaskProperties` and `updateTask` use.
        return Completable.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String endPoint = TaskDataUtil.getTaskPropertiesUrl(getDomain(), moduleType, parentId, taskId);
            // A DELETE carries no body, so both the body and the content type are null.
            return (TaskResponseApiModel) httpClient.delete(TAG, headers, endPoint, null, null, false, TaskResponseApiModel.class);
        });
    }

    @NonNull
    public Single deleteTask(String moduleType, String parentId, String taskId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            // Unlike `deleteATask`, this call uses the separate `getDeleteTaskUrl` path and
            // returns the parsed `GenericActionResult` to the subscriber.
            String endPoint = TaskDataUtil.getDeleteTaskUrl(getDomain(), moduleType, parentId, taskId);
            return (GenericActionResult) httpClient.delete(TAG, headers, endPoint, null, null, false, GenericActionResult.class);
        });
    }

    @NonNull
    public Single getTaskFields(@NonNull ModuleType moduleType) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            // This method alone takes the `ModuleType` enum rather than a module type string, and
            // it needs no parent or task id.
            String endPoint = TaskDataUtil.getTaskFieldsUrl(getDomain(), moduleType);
            return (TaskFieldsApiModel) httpClient.get(TAG, headers, endPoint, false, TaskFieldsApiModel.class);
        });
    }

    @NonNull
    public Single getTaskProperties(@NonNull String moduleType, @NonNull String parentId, @NonNull String taskId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            // The URL is shared with `updateTask` and `deleteATask`; only the HTTP verb differs.
            String endPoint = TaskDataUtil.getTaskPropertiesUrl(getDomain(), moduleType, parentId, taskId);
            return (TaskResponseApiModel) httpClient.get(TAG, headers, endPoint, false, TaskResponseApiModel.class);
        });
    }

    @NonNull
    public Single getTasksForModule(String moduleType, String parentId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String endPoint = TaskDataUtil.getTasksForModuleUrl(getDomain(), moduleType, parentId);
            return (TasksResponse) httpClient.get(TAG, headers, endPoint, false, TasksResponse.class);
        });
    }

    @NonNull
    public Single getTasksForUser(String view, int page) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            // The page number goes into the URL, so each page is a separate request.
            String endPoint = TaskDataUtil.getTasksForUsersUrl(getDomain(), view, page);
            return (TasksResponse) httpClient.get(TAG, headers, endPoint, false, TasksResponse.class);
        });
    }

    @NonNull
    public Single toggleTaskStatus(String parentType, String ticketId, String taskId) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String endPoint = TaskDataUtil.getToggleTaskStatusUrl(getDomain(), ticketId);
            // The body is a form-encoded string whose values are not escaped. For example, parent
            // type `"tickets"` and task `"7"` give `module=tickets&task_id=7`. The URL itself
            // carries only the ticket id.
            String body = String.format(TaskDataConstants.TOGGLE_TASK_STATUS_PARAM, parentType, taskId);
            return (GenericActionResult) httpClient.put(TAG, headers, endPoint, body, "application/x-www-form-urlencoded; charset=UTF-8", false, GenericActionResult.class);
        });
    }

    @NonNull
    public Single updateTask(@NonNull String moduleType, @NonNull String parentId, @NonNull String taskId, @NonNull List<TaskFormFieldDomainModel> taskFormFields) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String endPoint = TaskDataUtil.getTaskPropertiesUrl(getDomain(), moduleType, parentId, taskId);
            // The body comes from the same builder `createTask` uses, but it is sent with PUT to
            // the existing task's properties URL.
            String body = TaskDataUtil.getCreateOrEditTaskBody(taskFormFields);
            return (TaskResponseApiModel) httpClient.put(TAG, headers, endPoint, body, "application/json; charset=utf-8", false, TaskResponseApiModel.class);
        });
    }
}
