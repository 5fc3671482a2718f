/*
 * Carries one success flag, read through isSuccess; no setter or constructor sets it, so it
 * defaults to false.
 */
package com.talnero.helpdesk.domain.settings.model;

public class UserSettingsResponse {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "UserSettingsResponse{" +
                "success=" + success +
                '}';
    }
}
