/*
 * String keys for task form fields and task list filters, plus the status values named open and
 * completed.
 */
package com.talnero.helpdesk.domain.task.util;

public class TaskDomainConstants {

    public static final String TASK_FORM_FIELD_NAME_DUE_BY_DATE = "due_by_date";

    public static final String TASK_FORM_FIELD_NAME_DUE_BY_TIME = "due_by_time";

    public static final String TASK_FORM_AGENT_FIELD_NAME = "owner_id";

    /**
     * The unresolved filter uses the id "all".
     */
    public static final String TASK_FILTER_ID_UNRESOLVED = "all";

    public static final String TASK_FILTER_ID_COMPLETED = "completed";


    public static final String TASK_STATUS_OPEN_VALUE = "1";

    public static final String TASK_STATUS_COMPLETED_VALUE = "3";

}
