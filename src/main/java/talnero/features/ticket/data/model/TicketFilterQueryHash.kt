package talnero.features.ticket.data.model

import fieldvalue.FieldValue

/**
 * value and dataSource are nullable, so callers must handle their absence.
 */
data class TicketFilterQueryHash(
    val condition: String,
    val operator: String,
    val value: FieldValue?,
    val type: String,
    val dataSource: String?
)
