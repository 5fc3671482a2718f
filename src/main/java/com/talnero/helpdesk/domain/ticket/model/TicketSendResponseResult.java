/*
 * Result of sending a ticket response: a success flag, a list of closure-rule errors and a
 * business-rule error string. The flag and the closure errors have setters. businessRulesErrors
 * has only a getter, so nothing in this class assigns it.
 */
package com.talnero.helpdesk.domain.ticket.model;

import com.talnero.helpdesk.domain.user.model.ClosureRulesError;

import java.util.List;

public class TicketSendResponseResult {

    private boolean serverResponse;
    private List<ClosureRulesError> closureRulesErrors;
    private String businessRulesErrors;

    /**
     * Returns the stored flag, which is false until setSuccessServerResponse is called.
     */
    public boolean isSuccessServerResponse() {return serverResponse;}

    public void setSuccessServerResponse(boolean serverResponse) { this.serverResponse = serverResponse; }

    public List<ClosureRulesError> getClosureRulesErrors() {
       return closureRulesErrors;
    }

    public void setClosureRulesErrors(List<ClosureRulesError> closureRulesErrors) {
        this.closureRulesErrors = closureRulesErrors;
    }

    public String getBusinessRulesErrors() {
        return businessRulesErrors;
    }

    @Override
    public String toString() {
        return "TicketSendResponseResult{" +
                "serverResponse=" + serverResponse +
                ", closureRulesErrors=" + closureRulesErrors +
                ", businessRulesErrors=" + businessRulesErrors +
                '}';
    }
}
