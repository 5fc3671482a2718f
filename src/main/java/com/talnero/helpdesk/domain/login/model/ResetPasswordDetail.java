/*
 * Exposes the server response and reset password strings of a reset request. No constructor or
 * setter here assigns them, so they are null unless set from outside this class.
 */
package com.talnero.helpdesk.domain.login.model;

public class ResetPasswordDetail {
    private String resetPassword;
    private String serverResponse;

    public String getResetPassword() {
        return this.resetPassword;
    }

    public String getServerResponse() {
        return this.serverResponse;
    }

    @Override
    public String toString() {
        return "ResetPasswordDetail{serverResponse='" + this.serverResponse + "', resetPassword='" + this.resetPassword + "'}";
    }
}
