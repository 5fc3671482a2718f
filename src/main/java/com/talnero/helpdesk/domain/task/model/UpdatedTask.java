package com.talnero.helpdesk.domain.task.model;

/**
 * Task fields sent when a task is updated; wrapped by UpdatedItTask.
 */
public class UpdatedTask {
}
