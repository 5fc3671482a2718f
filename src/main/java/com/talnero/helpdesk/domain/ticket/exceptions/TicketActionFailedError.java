/*
 * Checked Throwable subclass for a failed ticket action, with an optional message.
 */
package com.talnero.helpdesk.domain.ticket.exceptions;

public class TicketActionFailedError extends Throwable {

    public TicketActionFailedError() {
    }

    public TicketActionFailedError(String message) {
        super(message);
    }
}
