package com.talnero.helpdesk.domain.change.model;

/**
 * One error of a failed change update: the field it belongs to and the server's message.
 */
public class ChangeUpdateError {

    private final String field;
    private final String message;

    public ChangeUpdateError(String field, String message) {
        this.field = field;
        this.message = message;
    }
}
