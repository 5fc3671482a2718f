/*
 * Outcome of a task update: a success flag plus the updated task wrapped in an ItTask, both
 * exposed read-only.
 */
package com.talnero.helpdesk.domain.task.model;

public class TaskUpdateResponse {

    private boolean success;

    private ItTask item;

    public boolean isSuccess() {
        return success;
    }

    public ItTask getItem() {
        return item;
    }

    @Override
    public String toString() {
        return "TaskUpdateResponse{" +
                "success=" + success +
                ", item=" + item +
                '}';
    }
}
