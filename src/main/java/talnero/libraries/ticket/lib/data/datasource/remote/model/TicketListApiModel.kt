/*
 * Serializable wrapper around a list of TicketApiModel entries; the list may be null.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class TicketListApiModel(
    val tickets: List<TicketApiModel>?
)
