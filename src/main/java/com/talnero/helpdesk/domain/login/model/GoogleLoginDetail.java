/*
 * Carries the outcome of a Google sign-in: the login, the auth token, whether the user is an
 * agent, and an error code. All four are fixed at construction and exposed only through getters,
 * with no validation of how the token and error code relate.
 */
package com.talnero.helpdesk.domain.login.model;

public class GoogleLoginDetail {
    private String authToken;
    private String errorCode;

    private boolean isAgent;
    private String login;

    public GoogleLoginDetail(String login, String authToken, boolean isAgent, String errorCode) {
        this.login = login;
        this.authToken = authToken;
        this.isAgent = isAgent;
        this.errorCode = errorCode;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getLogin() {
        return this.login;
    }

    public boolean isAgent() {
        return this.isAgent;
    }

    @Override
    public String toString() {
        return "GoogleLoginDetail{login='" + this.login + "', authToken='" + this.authToken + "', isAgent=" + this.isAgent + ", errorCode='" + this.errorCode + "'}";
    }
}
