/*
 * Groups string constants used by the login flow: an error code, the signup address, URL path
 * fragments for Google, org V2 and SSO login, a URL scheme prefix, and a success marker.
 */
package com.talnero.helpdesk.domain.login.util;

public class LoginDomainConstants {
    public static final String ERROR_CODE_EMAIL_ADDRESS_NOT_REGISTRIED_IN_TALNERO = "2113";
    public static final String FS_MOBILE_SIGNUP_URL = "https://helpdesk.example/signup?utm_source=mobile_app&utm_medium=login_screen";
    public static final String GOOGLE_SSO_LOGIN_PATH = "/google/login";
    public static final String NEW_FRESHID_ORG_V2_LOGIN_PATH = "/login";
    public static final String SSO_LOGIN_PATH = "/support/login";
    public static final String SSO_LOGIN_PROTOCOL = "http://";
    public static final String SUCCESS = "success";
}
