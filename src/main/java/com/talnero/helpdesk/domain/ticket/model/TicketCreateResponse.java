/*
 * The reply to a ticket create request: a failure flag, which stays false when the reply omits it,
 * and the closure rules listed under closure_rules_errors.
 */
package com.talnero.helpdesk.domain.ticket.model;

import com.google.gson.annotations.SerializedName;

import com.talnero.helpdesk.domain.user.model.ClosureRulesError;

import java.util.List;

public class TicketCreateResponse {

    private boolean failure;
    @SerializedName("closure_rules_errors")
    private List<ClosureRulesError> closureRulesErrors;

    public List<ClosureRulesError> getClosureRulesErrors() {
        return closureRulesErrors;
    }

    public boolean isFailure() {
        return failure;
    }
}
