package com.talnero.helpdesk.domain.task.model;

import java.util.List;

/**
 * Task list as the task calls return it; filled by Gson.
 */
public class TasksResponse {
    private List<Task> tasks;

    public List<Task> getTasks() {
        return tasks;
    }
}
