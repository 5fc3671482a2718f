/*
 * Reads an SSO login cookie, made of name=value pairs separated by semicolons. It extracts the
 * email, agent flag and mobile access token into a LoginSsoUserDetail, or returns null when no
 * token is present.
 */
package com.talnero.helpdesk.domain.login.util;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.login.model.LoginSsoUserDetail;

import talnero.libraries.user.data.model.user.User;

public class LoginSsoCookieParser {
    @Nullable
    public LoginSsoUserDetail parseCookieToGetUserDetails(@Nullable String cookie) {
        LoginSsoUserDetail loginSsoUserDetail = null;
        if (cookie != null) {
            User.UserType userType = null;
            String email = null;
            String authToken = null;
            for (String part : cookie.split(";")) {
                if (part != null) {
                    // Splitting at the first equals sign only keeps later '=' characters inside
                    // the value, so mobile_access_token=ab== yields ab==. Parts without '=' are
                    // skipped.
                    String[] keyValue = part.split("=", 2);
                    if (keyValue.length == 2) {
                        String key = keyValue[0].trim();
                        if ("fd_mobile_email".equalsIgnoreCase(key)) {
                            email = Uri.decode(keyValue[1].trim());
                        } else if ("is_agent".equalsIgnoreCase(key)) {
                            // Boolean.valueOf is true only for "true" in any letter case, so
                            // is_agent=TRUE gives AGENT, while 1, yes or an empty value give
                            // REQUESTER.
                            userType = Boolean.valueOf(Uri.decode(keyValue[1].trim())).booleanValue() ? User.UserType.AGENT : User.UserType.REQUESTER;
                        } else if ("mobile_access_token".equalsIgnoreCase(key)) {
                            authToken = keyValue[1].trim();
                        }
                    }
                    // Stops once all three are known; a key repeated before then overwrites the
                    // earlier value.
                    if (email != null && userType != null && authToken != null) {
                        break;
                    }
                }
            }
            // Email and userType may be null here; an empty cookie also returns null.
            if (authToken != null) {
                loginSsoUserDetail = new LoginSsoUserDetail(userType, email, authToken);
            }
        }
        return loginSsoUserDetail;
    }
}
