/*
 * String constants shared by the data layer: the https scheme that URL builders put before a bare
 * domain, HTTP header names and values, and the field keys and fixed values that DataUtil packs
 * into the Request-Id header.
 */
package com.talnero.helpdesk.data.common.util;

public class DataConstants {

    public static final String PROTOCOL = "https://";

    public static final String EMPTY = "";

    public static final String PIPE = "android";

    //Headers
    public static final String API_HEADER_KEY_ACCEPT = "Accept";
    public static final String API_HEADER_KEY_USER_AGENT = "User-Agent";
    public static final String API_HEADER_KEY_AUTHORIZATION = "Authorization";
    public static final String API_HEADER_KEY_REQUEST_ID = "Request-Id";
    public static final String API_HEADER_KEY_SAFETYNET_JWS_TOKEN = "jws-token";
    public static final String API_HEADER_KEY_JWT = "jwt";

    public static final String API_HEADER_VALUE_ACCEPT = "application/json";
    public static final String API_HEADER_VALUE_USER_AGENT = "Talnero_Native_Android";

    /**
     * These are keys inside the JSON object serialized into the Request-Id header, not HTTP header
     * names themselves.
     */
    public static final String API_HEADER_KEY_MOBILE_TYPE = "mobile_type";
    public static final String API_HEADER_KEY_DEVICE_DESC = "device_desc";
    public static final String API_HEADER_KEY_OS_VERSION = "os_version";
    public static final String API_HEADER_KEY_APP_VERSION = "app_version";
    public static final String API_HEADER_KEY_API_VERSION = "api_version";
    public static final String API_HEADER_KEY_DOMAIN_NAME = "domain_name";

    /**
     * Both are strings, not numbers, so they appear quoted in the Request-Id JSON.
     */
    public static final String API_HEADER_VALUE_MOBILE_TYPE = "1";
    public static final String API_HEADER_VALUE_API_VERSION = "1";
}
