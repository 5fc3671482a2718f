/*
 * Wraps a list of ticket filters together with their metadata; either part may be null.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class TicketFilterApiResponse(val ticketFilters: List<TicketFilterApiModel>?, val meta: TicketFilterMetaApiModel?)
