/*
 * Declares an empty class with no fields or methods.
 */
package com.talnero.helpdesk.domain.ticket.model;

public class TicketDetailAction {
}
