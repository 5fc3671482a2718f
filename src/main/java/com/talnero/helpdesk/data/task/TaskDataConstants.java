/*
 * Holds relative path templates and one form-body template for the task endpoints, with `%s`
 * placeholders filled by `String.format`. Newer endpoints sit under `/api/_/`, while list, delete
 * and toggle calls use `/itil/` paths.
 */
package com.talnero.helpdesk.data.task;

public class TaskDataConstants {
    public static final String CREATE_TASK_PATH = "/api/_/%s/%s/tasks";
    public static final String DELETE_TASK_PATH = "/itil/%s/%s/it_tasks/%s.json";
    public static final String GET_CHANGE_TASK_FIELDS = "/api/_/change_task_fields?include_deleted_choices=true";
    public static final String GET_TASKS_FOR_MODULE_PATH = "/itil/%s/%s/it_tasks.json";
    /**
     * The page placeholder is `%s`, so a boxed integer prints as its plain digits.
     */
    public static final String GET_TASKS_FOR_USER_PATH = "/itil/my_tasks/%s.json?page=%s";
    public static final String GET_TICKET_TASK_FIELDS = "/api/_/ticket_task_fields?include_deleted_choices=true";
    public static final String TASK_PROPERTIES_PATH = "/api/_/%s/%s/tasks/%s";
    /**
     * `TaskApi.toggleTaskStatus` fills this template with the parent type and then the task id,
     * and sends it as a form-urlencoded PUT body.
     */
    public static final String TOGGLE_TASK_STATUS_PARAM = "module=%s&task_id=%s";
    public static final String TOGGLE_TASK_STATUS_PATH = "/itil/it_tasks/%s/mark_as_completed";
}
