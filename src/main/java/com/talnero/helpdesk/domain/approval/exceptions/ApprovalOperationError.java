/*
 * Throwable whose getMessage always returns a fixed invalid approval API response text.
 */
package com.talnero.helpdesk.domain.approval.exceptions;

public class ApprovalOperationError extends Throwable {
    @Override
    public String getMessage() {
        return "Approval api call gave an invalid response.";
    }
}
