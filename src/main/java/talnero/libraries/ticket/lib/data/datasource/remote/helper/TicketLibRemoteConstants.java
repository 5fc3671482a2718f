/*
 * Constant holder with a ticket list path and a long default id of -1, plus a singleton INSTANCE
 * behind a private constructor.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.helper;

public final class TicketLibRemoteConstants {

    public static final TicketLibRemoteConstants INSTANCE = new TicketLibRemoteConstants();

    private TicketLibRemoteConstants() {
    }

    public static final String GET_TICKET_LIST_PATH = "/api/_/tickets";

    public static final long DEFAULT_ID = -1;
}
