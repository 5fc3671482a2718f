package com.talnero.helpdesk.domain.user.model;

/**
 * One closure rule that blocked closing or updating a ticket, as the server lists it under
 * closure_rules_errors; errorType names the rule (for example a field that must be filled first).
 */
public class ClosureRulesError {

    private String errorType;

    public String getErrorType() {
        return errorType;
    }
}
