/*
 * Wraps one Long userId, which kotlinx.serialization encodes as a single-field object.
 */
package talnero.features.ticket.data.datasource.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
internal data class TicketWatcherParam(
    val userId: Long
)
