/*
 * Immutable filter clause: a condition and operator with an optional JSON value and data source.
 */
package talnero.features.ticket.data.model

import kotlinx.serialization.json.JsonElement

data class TicketFilterQueryHash(
    val condition: String,
    val operator: String,
    val value: JsonElement?,
    val type: String,
    val dataSource: String?
)
