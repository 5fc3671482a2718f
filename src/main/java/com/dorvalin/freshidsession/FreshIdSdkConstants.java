/*
 * Holds fixed values shared by the session code: URL templates whose %s takes a host name, key
 * names for stored values, and the refresh margin. The private constructor leaves INSTANCE as the
 * only object.
 */
package com.dorvalin.freshidsession;

public final class FreshIdSdkConstants {
    public static final FreshIdSdkConstants INSTANCE = new FreshIdSdkConstants();
    public static final String AUTHORIZE_URL = "https://%s/oauth/authorize";
    public static final String TOKEN_URL = "https://%s/oauth/token";
    public static final String LOGOUT_URL = "https://%s/api/v2/session/invalidate?token_type=access_token";

    public static final String KEY_FRESH_ID_TOKEN = "freshid_token";
    public static final String KEY_ORG_URL = "org_url";
    public static final String KEY_LOGIN_SUCCESS = "login_success";


    /*
    * Refresh the token this long before it expires: 2 hours, in milliseconds.
    * */
    public static final int REFRESH_TOKEN_BEFORE = 2 * 60 * 60 * 1000;

    private FreshIdSdkConstants() {
    }
}
