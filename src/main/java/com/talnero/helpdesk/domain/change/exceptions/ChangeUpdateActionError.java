/*
 * Error that carries a list of per-field change update errors; the list is stored by reference and
 * can be replaced later through the setter.
 */
package com.talnero.helpdesk.domain.change.exceptions;

import com.talnero.helpdesk.domain.change.model.ChangeUpdateError;

import java.util.List;

public class ChangeUpdateActionError extends Throwable {
    private List<ChangeUpdateError> errors;

    public ChangeUpdateActionError(List<ChangeUpdateError> errors) {
        this.errors = errors;
    }

    public List<ChangeUpdateError> getErrors() {
        return errors;
    }

    public void setErrors(List<ChangeUpdateError> errors) {
        this.errors = errors;
    }
}
