/*
 * Wraps a list of TaskFieldProperty entries; the getter returns the stored list itself, without a
 * copy.
 */
package com.talnero.helpdesk.domain.task.model;

import java.util.List;

public class TaskPropertiesResponse {
    private List<TaskFieldProperty> taskProperties;

    public List<TaskFieldProperty> getTaskProperties() {
        return taskProperties;
    }

    @Override
    public String toString() {
        return "TaskPropertiesResponse{" +
                "taskProperties=" + taskProperties +
                '}';
    }
}
