/*
 * Ticket library repository whose two session hooks return at once, touching neither source.
 */
package talnero.libraries.ticket.lib.data.repository.impl

import talnero.libraries.ticket.lib.data.datasource.local.TicketLibLocalDataSource
import talnero.libraries.ticket.lib.data.datasource.remote.TicketLibRemoteDataSource
import talnero.libraries.ticket.lib.data.repository.TicketLibRepository

/**
 * Both data sources are injected through the constructor and kept private.
 */
class TicketLibRepositoryImpl(
    private val ticketLibRemoteDS: TicketLibRemoteDataSource,
    private val ticketLibLocalDS: TicketLibLocalDataSource
) : TicketLibRepository {

    // Nothing to clear for this repository
    override suspend fun onUserLoggedOut() {
    }

    // Nothing to clear for this repository
    override suspend fun onUserSwitched() {
    }
}
