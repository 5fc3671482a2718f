/*
 * Fetches form templates for changes and tickets from the server as RxJava Singles. Every method
 * follows the same path inside Single.fromCallable: it builds common headers from the current
 * domain and auth token, asks FormTemplateDataUtil for the endpoint URL, and has HttpClient GET
 * that URL and map the body to the response class. Two methods list the accessible templates for
 * an optional set of service category ids, and two search by a term. Work starts only on
 * subscription, and any thrown exception is delivered as the Single's error.
 */
package com.talnero.helpdesk.data.formtemplate;

import io.reactivex.Single;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.data.base.BaseAuthenticatedApi;
import com.talnero.helpdesk.data.common.util.DataUtil;
import com.talnero.helpdesk.data.formtemplate.util.FormTemplateDataUtil;
import com.talnero.helpdesk.domain.formtemplate.model.AccessibleFormTemplatesResponse;
import com.talnero.helpdesk.domain.formtemplate.model.SearchFormTemplatesResponse;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import java.util.List;
import java.util.Map;

public class FormTemplateApi extends BaseAuthenticatedApi {
    private static final String TAG = "FormTemplateApi";

    private final HttpClient httpClient;

    public FormTemplateApi(
            @NonNull UserRepository userRepository,
            @NonNull UserNotAvailableErrorHandler invalidUserErrorHandler,
            @NonNull HttpClient httpClient
    ) {
        super(userRepository, invalidUserErrorHandler);

        this.httpClient = httpClient;
    }

    @NonNull
    public Single<AccessibleFormTemplatesResponse> getAccessibleChangeFormTemplates(@Nullable List<String> serviceCategoryIds) {
        // The domain and token are read when the Single is subscribed, not when this method is
        // called.
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = FormTemplateDataUtil.getAccessibleChangeFormTemplatesUrl(getDomain(), serviceCategoryIds);

            return httpClient.get(TAG, headers, url, false, AccessibleFormTemplatesResponse.class);
        });
    }

    /**
     * Same flow as the change variant. Only the URL builder differs, so both methods share the
     * AccessibleFormTemplatesResponse shape.
     */
    @NonNull
    public Single<AccessibleFormTemplatesResponse> getAccessibleTicketFormTemplates(@Nullable List<String> serviceCategoryIds) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = FormTemplateDataUtil.getAccessibleTicketFormTemplatesUrl(getDomain(), serviceCategoryIds);

            return httpClient.get(TAG, headers, url, false, AccessibleFormTemplatesResponse.class);
        });
    }

    /**
     * searchTerm goes unchanged to FormTemplateDataUtil for URL building, and the result maps to
     * SearchFormTemplatesResponse instead of the accessible-list type.
     */
    @NonNull
    public Single<SearchFormTemplatesResponse> searchChangeFormTemplates(@NonNull String searchTerm) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = FormTemplateDataUtil.getSearchChangeFormTemplatesUrl(getDomain(), searchTerm);

            return httpClient.get(TAG, headers, url, false, SearchFormTemplatesResponse.class);
        });
    }

    @NonNull
    public Single<SearchFormTemplatesResponse> searchTicketFormTemplates(@NonNull String searchTerm) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String url = FormTemplateDataUtil.getSearchTicketFormTemplatesUrl(getDomain(), searchTerm);

            return httpClient.get(TAG, headers, url, false, SearchFormTemplatesResponse.class);
        });
    }
}
