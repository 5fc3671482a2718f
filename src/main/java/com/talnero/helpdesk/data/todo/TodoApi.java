package com.talnero.helpdesk.data.todo;

import io.reactivex.Single;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.data.base.BaseAuthenticatedApi;
import com.talnero.helpdesk.data.common.util.DataUtil;
import com.talnero.helpdesk.data.todo.model.OverdueCountResponseHolder;
import com.talnero.helpdesk.data.todo.util.TodoDataUtil;
import com.talnero.helpdesk.domain.todo.model.OverdueCountResponse;
import com.talnero.helpdesk.domain.todo.model.TodoCountResponse;
import com.talnero.helpdesk.domain.todo.model.TodoResponse;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import java.time.LocalDate;
import java.util.Date;
import java.util.Map;

public class TodoApi extends BaseAuthenticatedApi {
    private static final String TAG = "TodoApi";
    private final HttpClient httpClient;

    public TodoApi(@NonNull UserRepository userRepository, @NonNull UserNotAvailableErrorHandler userNotAvailableErrorHandler, @NonNull HttpClient ticketDetailHttpClient) {
        super(userRepository, userNotAvailableErrorHandler);
        this.httpClient = ticketDetailHttpClient;
    }

    @NonNull
    public Single getOverdueItems() {
        return Single.fromCallable(() -> {
            // Domain and token are fetched inside the callable, so each subscription uses whatever
            // values are current at that moment.
            final Map<String, String> headers = DataUtil.getCommonApiHeaders(this.getDomain(), this.getAuthToken());
            final String url = TodoDataUtil.getOverdueItemsUrl(this.getDomain());

            return this.httpClient.get(TAG, headers, url, false, TodoResponse.class);
        });
    }

    @NonNull
    public Single getOverdueItemsCount() {
        return Single.fromCallable(() -> {
            final Map<String, String> headers = DataUtil.getCommonApiHeaders(this.getDomain(), this.getAuthToken());
            final String url = TodoDataUtil.getOverdueItemsCountUrl(this.getDomain());
            // The count endpoint's body is parsed into a wrapper, and only its results field is
            // emitted. A null results value makes fromCallable signal a NullPointerException as an
            // error.
            OverdueCountResponseHolder result = this.httpClient.get(TAG, headers, url, false, OverdueCountResponseHolder.class);

            return result.getResults();
        });
    }

    @NonNull
    public Single getTodoCount(@NonNull final Date date) {
        return Single.fromCallable(() -> {
            final Map<String, String> headers = DataUtil.getCommonApiHeaders(this.getDomain(), this.getAuthToken());
            final String url = TodoDataUtil.getTodoCountUrl(this.getDomain(), date);

            return this.httpClient.get(TAG, headers, url, false, TodoCountResponse.class);
        });
    }

    @NonNull
    public Single getTodoItems(@NonNull final LocalDate date) {
        return Single.fromCallable(() -> {
            final Map<String, String> headers = DataUtil.getCommonApiHeaders(this.getDomain(), this.getAuthToken());
            final String url = TodoDataUtil.getTodoUrl(this.getDomain(), date);

            return this.httpClient.get(TAG, headers, url, false, TodoResponse.class);
        });
    }
}
