/*
 * Wraps a list of Long ids, which kotlinx.serialization encodes as an ids array; an empty list is
 * still sent.
 */
package talnero.features.ticket.data.datasource.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
internal data class TicketActionParam(
    val ids: List<Long>
)
