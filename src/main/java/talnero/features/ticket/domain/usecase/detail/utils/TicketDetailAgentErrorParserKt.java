/*
 * Holds two private string constants, and with no accessor only this class can read them.
 */
package talnero.features.ticket.domain.usecase.detail.utils;

public final class TicketDetailAgentErrorParserKt {
    private static final String ACCESS_DENIED_CODE = "access_denied";
    private static final String REQUESTER_PORTAL_REDIRECT_LOCATION = "ticket_support_portal";
}
