/*
 * Throwable with no message or fields, emitted when a note action reports failure.
 */
package com.talnero.helpdesk.domain.note.exceptions;

public class NoteActionError extends Throwable {

}
