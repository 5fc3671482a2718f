/*
 * Wraps one Task, set at construction and returned unchanged by getTask.
 */
package com.talnero.helpdesk.domain.task.model;

public class ItTask {

    private Task itTask;

    public ItTask(Task itTask) {
        this.itTask = itTask;
    }


    public Task getTask() {
        return itTask;
    }
}
