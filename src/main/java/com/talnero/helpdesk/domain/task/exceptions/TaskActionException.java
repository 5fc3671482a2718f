/*
 * Signals a task action that the server reported as unsuccessful; it extends Throwable directly,
 * so catching Exception misses it.
 */
package com.talnero.helpdesk.domain.task.exceptions;

public class TaskActionException extends Throwable {
    public TaskActionException() {
    }
}
