/*
 * Carries one success flag, read through isSuccess; nothing here sets it, so it stays false by
 * default.
 */
package com.talnero.helpdesk.domain.settings.model;

public class CreateSupportRequestResponse {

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
