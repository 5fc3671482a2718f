package com.talnero.helpdesk.data.login.util;

import android.net.Uri;

import com.talnero.helpdesk.data.common.util.DataConstants;
import com.talnero.helpdesk.data.common.util.DataUtil;

import java.util.Map;

public class LoginDataUtil {

    /**
     * Read on every call, so a setting made after start applies to the next lookup.
     */
    private static String getCentralHost() {
        return System.getProperty(LoginDataConstants.CENTRAL_HOST_PROPERTY, LoginDataConstants.CENTRAL_HOST_DEFAULT);
    }

    /**
     * Sends no Authorization header and no domain_name in Request-Id: no helpdesk is known yet.
     */
    public static Map<String, String> getHeadersForDomainDetailsApi() {
        return DataUtil.getCommonApiHeaders();
    }

    /**
     * The lookup goes to the central service whatever the host; the host travels in the body as
     * cname.
     */
    public static String getDomainDetailUrl(String host) {
        return DataConstants.PROTOCOL + getCentralHost() + LoginDataConstants.DOMAIN_DETAIL_PATH;
    }

    public static String getRegionalDomainDetailUrl(String regionalHost) {
        return DataConstants.PROTOCOL + regionalHost + LoginDataConstants.DOMAIN_DETAIL_PATH;
    }

    /**
     * Called with the email of the user who forgot their helpdesk's address.
     */
    public static String getSendUserDomainDetailsUrl(String email) {
        return DataConstants.PROTOCOL + getCentralHost() + String.format(LoginDataConstants.SEND_USER_DOMAIN_DETAILS_PATH, Uri.encode(email));
    }

    public static String getLoginUrl(String domain) {
        return DataConstants.PROTOCOL + domain + LoginDataConstants.LOGIN_PATH;
    }

    public static String getGoogleLoginUrl(String domain) {
        return DataConstants.PROTOCOL + domain + LoginDataConstants.GOOGLE_LOGIN_PATH;
    }

    public static String getMobileAuthTokenFreshIdV2Url(String domain) {
        return DataConstants.PROTOCOL + domain + LoginDataConstants.MOBILE_AUTH_TOKEN_FRESHID_V2_PATH;
    }

    public static String getResetPasswordUrl(String domain) {
        return DataConstants.PROTOCOL + domain + LoginDataConstants.RESET_PASSWORD_PATH;
    }

    public static String getUserAccountDetailForAgentUrl(String domain) {
        return DataConstants.PROTOCOL + domain + LoginDataConstants.USER_ACCOUNT_DETAIL_FOR_AGENT_PATH;
    }

    public static String getUserAccountDetailForRequesterUrl(String domain) {
        return DataConstants.PROTOCOL + domain + LoginDataConstants.USER_ACCOUNT_DETAIL_FOR_REQUESTER_PATH;
    }
}
