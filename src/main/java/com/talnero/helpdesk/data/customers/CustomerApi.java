/*
 * Builds authenticated HTTP calls that create and search customers, and wraps each call in an
 * RxJava Single. Each method runs inside Single.fromCallable, so nothing happens until a
 * subscriber arrives. An exception thrown there reaches the subscriber as an error. Inside the
 * callable, the method builds headers from getDomain() and getAuthToken(), gets its URL from
 * CustomerUtil, and hands both to the shared HttpClient along with TAG and the expected result
 * type.
 */
package com.talnero.helpdesk.data.customers;

import io.reactivex.Single;

import com.google.gson.reflect.TypeToken;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.data.base.BaseAuthenticatedApi;
import com.talnero.helpdesk.data.common.util.DataUtil;
import com.talnero.helpdesk.data.customers.model.CreateCustomerResult;
import com.talnero.helpdesk.data.customers.model.CustomerHolder;
import com.talnero.helpdesk.data.customers.util.CustomerConstant;
import com.talnero.helpdesk.data.customers.util.CustomerUtil;
import com.talnero.helpdesk.domain.customers.model.CreateCustomer;

import network.HttpClient;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class CustomerApi extends BaseAuthenticatedApi {
    private static final String TAG = "Customers";

    private final HttpClient httpClient;

    public CustomerApi(
            @NonNull UserRepository userRepository,
            @NonNull UserNotAvailableErrorHandler invalidUserErrorHandler,
            @NonNull HttpClient httpClient
    ) {
        super(userRepository, invalidUserErrorHandler);

        this.httpClient = httpClient;
    }

    @NonNull
    public Single<CreateCustomerResult> createCustomer(@NonNull CreateCustomer newCustomer) {
        // The domain and token are read at subscription time, not when createCustomer is called. A
        // Single subscribed later therefore uses the credentials that are current at that point.
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            String customerApiUrl = CustomerUtil.createCustomerUrl(getDomain());

            // Values are encoded so that characters like '&', '=' or '+' do not corrupt the form body
            String postBody = String.format(CustomerConstant.CUSTOMER_CREATE_PARAMS,
                    Uri.encode(newCustomer.getName()),
                    Uri.encode(newCustomer.getEmail()),
                    Uri.encode(newCustomer.getJobTitle()),
                    Uri.encode(newCustomer.getPhone()),
                    Uri.encode(newCustomer.getDescription())
            );
            // The content type declares the form-encoded body built above, matching the
            // CUSTOMER_CREATE_PARAMS template rather than a JSON payload.
            String contentType = "application/x-www-form-urlencoded; charset=UTF-8";
            return httpClient.post(TAG, headers, customerApiUrl, postBody, contentType, false, CreateCustomerResult.class);
        });
    }

    public Single<List> searchCustomers(String searchQuery, int offset) {
        return Single.fromCallable(() -> {
            Map<String, String> headers = DataUtil.getCommonApiHeaders(getDomain(), getAuthToken());
            // The offset argument fills the page query parameter, so an offset of 2 produces
            // page=2.
            String customersApiUrl = CustomerUtil.getSearchCustomersUrl(getDomain(), searchQuery, offset);

            // The anonymous TypeToken subclass keeps the full List<CustomerHolder> type at
            // runtime, which List.class alone cannot express because of erasure.
            Type type = new TypeToken<List<CustomerHolder>>() {
            }.getType();

            return (List) httpClient.get(TAG, headers, customersApiUrl, false, type);
        });
    }
}
