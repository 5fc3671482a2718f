/*
 * Carries the result of closing a ticket: a success flag and the closure rule errors that go with
 * it. Both values can be passed to the constructor at once, or the instance can be built empty and
 * filled in through the setters.
 */
package com.talnero.helpdesk.domain.ticket.model;

import com.talnero.helpdesk.domain.user.model.ClosureRulesError;

import java.util.List;

public class TicketCloseResponse {
    private boolean success;
    private List<ClosureRulesError> closureRulesErrors;

    @SuppressWarnings("unused")
    public TicketCloseResponse() {
    }

    public TicketCloseResponse(boolean success, List<ClosureRulesError> closureRulesErrors) {
        this.success = success;
        this.closureRulesErrors = closureRulesErrors;
    }

    public List<ClosureRulesError> getClosureRulesErrors() {
        return closureRulesErrors;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setClosureRulesErrors(List<ClosureRulesError> closureRulesErrors) {
        this.closureRulesErrors = closureRulesErrors;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
