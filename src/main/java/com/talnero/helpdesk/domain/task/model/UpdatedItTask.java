/*
 * Wraps one UpdatedTask in the itTask field, set by the constructor.
 */
package com.talnero.helpdesk.domain.task.model;

public class UpdatedItTask {

    private UpdatedTask itTask;

    public UpdatedItTask(UpdatedTask task) {
        itTask = task;
    }
}
