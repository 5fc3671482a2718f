/*
 * Holds one summary string that kotlinx.serialization encodes as a single-field object under the
 * key summary.
 */
package talnero.features.ticket.data.datasource.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
internal data class SaveTicketSummaryApiParam(
    val summary: String,
)
