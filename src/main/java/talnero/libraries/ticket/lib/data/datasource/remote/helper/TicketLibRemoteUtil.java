/*
 * Singleton with a private constructor and no members other than INSTANCE.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.helper;

public final class TicketLibRemoteUtil {

    public static final TicketLibRemoteUtil INSTANCE = new TicketLibRemoteUtil();

    private TicketLibRemoteUtil() {
    }

}
