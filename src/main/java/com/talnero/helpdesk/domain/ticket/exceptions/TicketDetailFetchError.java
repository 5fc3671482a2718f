/*
 * Bare checked Throwable, with no message or fields, for a failed ticket detail fetch.
 */
package com.talnero.helpdesk.domain.ticket.exceptions;

public class TicketDetailFetchError extends Throwable {
}
