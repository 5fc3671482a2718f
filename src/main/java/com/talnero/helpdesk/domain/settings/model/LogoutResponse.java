/*
 * Wraps one logout string, returned unchanged by isSuccess and printed under the success label by
 * toString.
 */
package com.talnero.helpdesk.domain.settings.model;

public class LogoutResponse {

    private String logout;

    public String isSuccess() {
        return logout;
    }

    @Override
    public String toString() {
        return "LogoutSuccess{" +
                "success=" + logout +
                '}';
    }
}
