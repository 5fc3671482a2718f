/*
 * Error that carries an optional text message for a failed change action; the no-argument
 * constructor leaves the message null.
 */
package com.talnero.helpdesk.domain.change.exceptions;

public class ChangeActionError extends Throwable {
    private String errorMessage;

    public ChangeActionError() {
    }

    public ChangeActionError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
