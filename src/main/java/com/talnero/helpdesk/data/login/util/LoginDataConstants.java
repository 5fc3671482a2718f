package com.talnero.helpdesk.data.login.util;

public class LoginDataConstants {

    /**
     * System property naming the central sign-in service (host or host:port) that looks up
     * helpdesk domains and mails forgotten ones. Tests and the start command set it to the
     * stand-in server; without it the default host below is used.
     */
    public static final String CENTRAL_HOST_PROPERTY = "helpdesk.central.host";
    public static final String CENTRAL_HOST_DEFAULT = "login.vendor.example";

    /**
     * Central paths, appended to the central or regional host.
     */
    public static final String DOMAIN_DETAIL_PATH = "/mobile/domain_details";
    /**
     * Takes one %s, the URL-encoded email.
     */
    public static final String SEND_USER_DOMAIN_DETAILS_PATH = "/mobile/send_user_domain_details?email=%s";

    /**
     * Per-helpdesk paths, appended to the helpdesk domain. The agent and requester paths differ
     * only by the leading /support segment.
     */
    public static final String LOGIN_PATH = "/mobile/login";
    public static final String GOOGLE_LOGIN_PATH = "/mobile/google_login";
    public static final String MOBILE_AUTH_TOKEN_FRESHID_V2_PATH = "/mobile/user_auth_token";
    public static final String RESET_PASSWORD_PATH = "/mobile/password_reset";
    public static final String USER_ACCOUNT_DETAIL_FOR_AGENT_PATH = "/mobile/preloader";
    public static final String USER_ACCOUNT_DETAIL_FOR_REQUESTER_PATH = "/support/mobile/preloader";

    /**
     * Web client id that Google Sign-In puts in the audience of its ID token.
     */
    public static final String GOOGLE_SIGN_IN_SERVER_CLIENT_ID = "helpdesk-server.apps.googleusercontent.com";

    /**
     * Hosts whose certificates the HTTP client checks for transparency: the helpdesk accounts'
     * domains.
     */
    public static final String APP_TRANSPARENCY_CHECK_URL = "*.helpdesk.example";
}
