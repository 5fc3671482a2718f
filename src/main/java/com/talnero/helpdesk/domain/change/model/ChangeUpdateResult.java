/*
 * Extends GenericActionResult, which takes the success flag, message and details in its
 * constructor, with the updated change and any update errors. change has no setter, so it stays
 * null unless filled reflectively. Errors can be attached after construction through setErrors.
 */
package com.talnero.helpdesk.domain.change.model;

import com.talnero.helpdesk.domain.user.model.GenericActionResult;

public class ChangeUpdateResult extends GenericActionResult {

    //region private fields
    private ItilChangeHolder change;
    private ChangeUpdateResponseErrors errors;
    //endregion

    //region constructor

    public ChangeUpdateResult(boolean success, String message, String details) {
        super(success, message, details);
    }

    //endregion

    //region public methods

    public ItilChangeHolder getChange() {
        return change;
    }

    public ChangeUpdateResponseErrors getErrors() {
        return errors;
    }

    public void setErrors(ChangeUpdateResponseErrors errors) {
        this.errors = errors;
    }

    @Override
    public String toString() {
        return "ChangeUpdateResult{" + "change=" + change + ", errors=" + errors + '}';
    }

    //endregion

}
