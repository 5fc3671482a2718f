/*
 * Builds the HTTP header maps sent with API calls and converts between comma-joined strings and
 * string lists. The three getCommonApiHeaders overloads all route to composeHeaders, differing
 * only in whether a domain and a basic auth token are passed, and each call returns a fresh
 * HashMap. getIrisApiHeader builds a separate, smaller map carrying only the user agent and a jwt.
 */
package com.talnero.helpdesk.data.common.util;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.common.util.DomainUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataUtil {

    public static Map<String, String> getCommonApiHeaders() {
        return DataUtil.composeHeaders(null, null);
    }

    public static Map<String, String> getCommonApiHeaders(String domain) {
        return DataUtil.composeHeaders(domain, null);
    }

    public static Map<String, String> getCommonApiHeaders(String domain, String basicAuthToken) {
        return DataUtil.composeHeaders(domain, basicAuthToken);
    }

    /**
     * Always sets Accept, User-Agent and Request-Id. Authorization is added only for a non-null,
     * non-empty token, which is first turned into its header value by
     * DomainUtil.getBasicAuthorizationToken.
     */
    private static Map<String, String> composeHeaders(String domain, String basicAuthToken) {
        Map<String, String> headers = new HashMap<>();
        headers.put(DataConstants.API_HEADER_KEY_ACCEPT, DataConstants.API_HEADER_VALUE_ACCEPT);
        headers.put(DataConstants.API_HEADER_KEY_USER_AGENT, DataConstants.API_HEADER_VALUE_USER_AGENT);

        if (basicAuthToken != null && !basicAuthToken.isEmpty()) {
            basicAuthToken = DomainUtil.getBasicAuthorizationToken(basicAuthToken);
            headers.put(DataConstants.API_HEADER_KEY_AUTHORIZATION, basicAuthToken);
        }

        // Request-Id carries a JSON object describing the client: mobile type, device model, OS
        // release, app version, API version and, only when a non-empty domain is given, the domain
        // name.
        JSONObject requestId = new JSONObject();
        // A JSONException is swallowed, so the header is still sent with whatever fields were put
        // before the failure.
        try {
            requestId.put(DataConstants.API_HEADER_KEY_MOBILE_TYPE, DataConstants.API_HEADER_VALUE_MOBILE_TYPE);
            requestId.put(DataConstants.API_HEADER_KEY_DEVICE_DESC, Build.MODEL);
            requestId.put(DataConstants.API_HEADER_KEY_OS_VERSION, Build.VERSION.RELEASE);
            requestId.put(DataConstants.API_HEADER_KEY_APP_VERSION, "8.4.1");
            requestId.put(DataConstants.API_HEADER_KEY_API_VERSION, DataConstants.API_HEADER_VALUE_API_VERSION);
            if (domain != null && !domain.isEmpty()) {
                requestId.put(DataConstants.API_HEADER_KEY_DOMAIN_NAME, domain);
            }
        } catch (JSONException e) {
        }
        headers.put(DataConstants.API_HEADER_KEY_REQUEST_ID, requestId.toString());

        return headers;
    }

    /**
     * Joins with commas and no spaces; null yields null and an empty list yields an empty string.
     * Example: [a, b, c] gives a,b,c.
     */
    @Nullable
    public static String convertStringListToStringSeparatedByComma(@Nullable List<String> list) {
        String strings = null;
        if (list != null) {
            StringBuilder uriBuilder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (i != 0) {
                    uriBuilder.append(",");
                }
                uriBuilder.append(list.get(i));
            }
            strings = uriBuilder.toString();
        }
        return strings;
    }

    /**
     * Null or empty input returns null rather than an empty list. Example: a,b gives [a, b];
     * String.split drops trailing empty pieces, so a,b, also gives [a, b], while a,,b keeps an
     * empty middle entry.
     */
    @Nullable
    public static List<String> convertStringSeparatedByCommaToStringList(@Nullable String list) {
        List<String> ids = null;
        if (!TextUtils.isEmpty(list)) {
            ids = new ArrayList<>();
            Collections.addAll(ids, list.split(","));
        }
        return ids;
    }

    /**
     * Unlike the common headers, this map has no Accept, Authorization or Request-Id entry.
     */
    public static Map<String, String> getIrisApiHeader(String jwt) {
        Map<String, String> headers = new HashMap<>();
        headers.put(DataConstants.API_HEADER_KEY_USER_AGENT, DataConstants.API_HEADER_VALUE_USER_AGENT);
        headers.put(DataConstants.API_HEADER_KEY_JWT, jwt);
        return headers;
    }
}
