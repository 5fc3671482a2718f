/*
 * Builds HTTPS URLs for the customer endpoints by prefixing the caller's domain to the paths and
 * templates in CustomerConstant.
 */
package com.talnero.helpdesk.data.customers.util;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

public class CustomerUtil {
    @NonNull
    public static String createCustomerUrl(String domain) {
        return "https://" + domain + CustomerConstant.CUSTOMER_CREATE_PATH;
    }
    @NonNull
    private static StringBuilder getIdsParamString(@NonNull List<String> customerIds) {
        StringBuilder resultString = new StringBuilder();
        for (String customerId : customerIds) {
            resultString.append(String.format(CustomerConstant.CUSTOMER_ID_ARRAY_PARAM, customerId));
        }

        return resultString;
    }

    @NonNull
    public static String getSearchCustomersUrl(String domain, String searchQuery, int offset) {
        // The query is URI-encoded before formatting, so "a&b" becomes "a%26b" and cannot split
        // the query string. An offset of 3 yields page=3.
        return "https://" + domain + String.format(CustomerConstant.GET_SEARCH_CUSTOMERS, Uri.encode(searchQuery), String.valueOf(offset));
    }
}
