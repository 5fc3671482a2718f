/*
 * Bare checked Throwable, with no message or fields, for a failed ticket response.
 */
package com.talnero.helpdesk.domain.ticket.exceptions;

public class TicketResponseFailedError extends Throwable {
}
