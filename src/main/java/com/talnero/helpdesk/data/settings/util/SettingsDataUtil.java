/*
 * Builds the full support-request and logout URLs from the pieces in SettingsDataConstants.
 */
package com.talnero.helpdesk.data.settings.util;

public class SettingsDataUtil {
    private static String TAG = SettingsDataUtil.class.getCanonicalName();

    public static String getCreateSupportRequestUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append(SettingsDataConstants.CREATE_SUPPORT_REQUEST_DOMAIN);
        builder.append(SettingsDataConstants.CREATE_SUPPORT_REQUEST_PATH);
        return builder.toString();
    }

    public static String getLogoutUrl(String domain, String registrationKey) {
        return "https://" + domain + String.format(SettingsDataConstants.LOGOUT, new Object[]{registrationKey});
    }
}
