/*
 * Holds the user details that LoginSsoCookieParser pulls from an SSO cookie: user type, email and
 * auth token. The parser creates one only when it found a token, so userType and email may still
 * be null in an instance it returns.
 */
package com.talnero.helpdesk.domain.login.model;

import talnero.libraries.user.data.model.user.User;

public class LoginSsoUserDetail {
    private String authToken;
    private String email;
    private User.UserType userType;

    public LoginSsoUserDetail(User.UserType userType, String email, String authToken) {
        this.userType = userType;
        this.email = email;
        this.authToken = authToken;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public String getEmail() {
        return this.email;
    }

    public User.UserType getUserType() {
        return this.userType;
    }

    @Override
    public String toString() {
        return "LoginSsoDetail{userType=" + this.userType + ", email='" + this.email + "', authToken='" + this.authToken + "'}";
    }
}
